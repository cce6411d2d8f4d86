/*
 * Maps a business card to ORMLite columns named as in each field's annotation. ORMLite uses the
 * no-argument constructor to build an object for each row it reads. The generated id is the only
 * private field and is reached through getId and setId. The contact fields and five custom columns
 * are public strings, each with a setter that only assigns it.
 */
package com.lansatia.applock.model.walletModels;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * Each instance is one business card, one row of tblBusinessCard. It is Serializable because the list screen
 * hands it to the edit screen as an intent extra.
 */
@DatabaseTable(tableName = "tblBusinessCard")
public class BusinessCard implements Serializable {

    /**
     * The database chooses this value when the row is inserted; it stays 0, the int default, until
     * then.
     */
    @DatabaseField(generatedId=true, columnName = "id")
    private int id;

    @DatabaseField(columnName = "name")
    public String name;

    @DatabaseField(columnName = "company")
    public String company;

    /**
     * Phone-like values are text, so a leading plus sign, spaces or leading zeros are stored just
     * as entered.
     */
    @DatabaseField(columnName = "cell")
    public String cell;

    @DatabaseField(columnName = "telephone")
    public String telephone;

    @DatabaseField(columnName = "email")
    public String email;

    @DatabaseField(columnName = "fax")
    public String fax;

    @DatabaseField(columnName = "address")
    public String address;

    @DatabaseField(columnName = "url")
    public String url;

    /**
     * custom1 to custom5 are extra text columns with no fixed meaning in this class; they are
     * stored like the named fields.
     */
    @DatabaseField(columnName = "custom1")
    public String custom1;

    @DatabaseField(columnName = "custom2")
    public String custom2;

    @DatabaseField(columnName = "custom3")
    public String custom3;

    @DatabaseField(columnName = "custom4")
    public String custom4;

    @DatabaseField(columnName = "custom5")
    public String custom5;


    public BusinessCard() {
    }

    public int getId() {
        return id;
    }

    /**
     * Giving an existing row's id lets id-based updates and deletes reach that row.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCell(String cell) {
        this.cell = cell;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCustom1(String custom1) {
        this.custom1 = custom1;
    }

    public void setCustom2(String custom2) {
        this.custom2 = custom2;
    }

    public void setCustom3(String custom3) {
        this.custom3 = custom3;
    }

    public void setCustom4(String custom4) {
        this.custom4 = custom4;
    }

    public void setCustom5(String custom5) {
        this.custom5 = custom5;
    }
}
