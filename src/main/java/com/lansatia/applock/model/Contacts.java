/*
 * Plain ORMLite entity with three mapped columns and a getter and setter for each, with no other
 * logic.
 */
package com.lansatia.applock.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * One entry of the private address book, persisted by ORMLite in the table tblContacts.
 */
@DatabaseTable(tableName = "tblContacts")
public class Contacts implements Serializable {

    /**
     * The database assigns contactId on insert, and the field stays 0 on a new object until then.
     */
    @DatabaseField(columnName = "contactId", generatedId = true)
    public int contactId;
    @DatabaseField(columnName = "contactName")
    public String contactName;
    @DatabaseField(columnName = "contactNumber")
    public String contactNumber;

    /**
     * ORMLite builds each loaded row through this no-arg constructor and then fills the fields.
     */
    public Contacts() {
    }

    public int getContactId() {
        return contactId;
    }

    public void setContactId(int contactId) {
        this.contactId = contactId;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }
}
