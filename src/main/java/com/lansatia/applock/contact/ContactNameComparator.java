/*
 * Orders Contacts by contact name ignoring case; each argument is cast, so a non-Contacts element
 * throws ClassCastException.
 */
package com.lansatia.applock.contact;

import com.lansatia.applock.model.Contacts;

import java.util.Comparator;

public final class ContactNameComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return ((Contacts) o1).getContactName().compareToIgnoreCase(((Contacts) o2).getContactName());
    }
}
