/*
 * Maps one email account record to a row of tblEmailAccount through ORMLite annotations, with each
 * setting held as a String column. Values go in through the public fields or the assigning setters
 * and come out through the public fields; getId is the only getter.
 */
package com.lansatia.applock.model.walletModels;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * Each instance is one email account, one row of tblEmailAccount. It is Serializable because the list screen
 * hands it to the edit screen as an intent extra.
 */
@DatabaseTable(tableName = "tblEmailAccount")
public class EmailAccount implements Serializable {

    /**
     * ORMLite fills this in when the row is created. Until then it holds the int default of 0.
     */
    @DatabaseField(generatedId=true, columnName = "id")
    private int id;

    /**
     * These columnName values are the names used in the database, so they must stay stable for
     * rows already saved.
     */
    @DatabaseField(columnName = "title")
    public String title;

    @DatabaseField(columnName = "type")
    public String type;

    @DatabaseField(columnName = "userId")
    public String userId;

    @DatabaseField(columnName = "password")
    public String password;

    @DatabaseField(columnName = "website")
    public String website;

    @DatabaseField(columnName = "server")
    public String server;

    /**
     * port is text, so a value such as 993 is stored as the characters "993" and any numeric use
     * needs parsing by the caller.
     */
    @DatabaseField(columnName = "port")
    public String port;

    /**
     * usesSSL is a String, not a boolean, so its meaning depends entirely on the text the caller
     * writes.
     */
    @DatabaseField(columnName = "usesSSL")
    public String usesSSL;

    @DatabaseField(columnName = "authenticationMethod")
    public String authenticationMethod;

    @DatabaseField(columnName = "provider")
    public String provider;

    @DatabaseField(columnName = "note")
    public String note;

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


    /**
     * ORMLite needs this no-argument constructor to build objects from query results before it
     * sets the columns.
     */
    public EmailAccount() {
    }

    public int getId() {
        return id;
    }

    /**
     * Changing the id makes ORMLite update and delete calls act on the row that has the new id.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public void setPort(String port) {
        this.port = port;
    }

    /**
     * Setters such as this assign the argument directly; null is accepted and leaves the field
     * unset.
     */
    public void setUsesSSL(String usesSSL) {
        this.usesSSL = usesSSL;
    }

    public void setAuthenticationMethod(String authenticationMethod) {
        this.authenticationMethod = authenticationMethod;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    /**
     * note is a single String column, and the setter stores it whole, line breaks included.
     */
    public void setNote(String note) {
        this.note = note;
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
