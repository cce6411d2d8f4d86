/*
 * Orders Contacts by name ignoring case, used to sort search results when the query is cleared;
 * numbers are not compared.
 */
package com.lansatia.applock.contact;

import com.lansatia.applock.model.Contacts;

import java.util.Comparator;

public final class ContactNameNumberComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return ((Contacts) o1).getContactName().compareToIgnoreCase(((Contacts) o2).getContactName());
    }
}
