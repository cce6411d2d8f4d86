/*
 * Maps a social network account to ORMLite columns, each named as in its annotation: a title,
 * login details, website, note and three spare text columns. The private id is generated on insert
 * and reached through getId and setId. The other fields are public Strings whose setters only
 * assign them.
 */
package com.lansatia.applock.model.walletModels;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * Each instance is one social network account, one row of tblSocialNetwork. It is Serializable because the list screen
 * hands it to the edit screen as an intent extra.
 */
@DatabaseTable(tableName = "tblSocialNetwork")
public class SocialNetwork implements Serializable {

    /**
     * The id is 0 on a new object until the database assigns it at insert.
     */
    @DatabaseField(generatedId=true, columnName = "id")
    private int id;

    @DatabaseField(columnName = "title")
    public String title;

    @DatabaseField(columnName = "username")
    public String username;

    @DatabaseField(columnName = "password")
    public String password;

    @DatabaseField(columnName = "website")
    public String website;

    @DatabaseField(columnName = "note")
    public String note;

    /**
     * custom1 to custom3 are the only spare columns in this record, and no meaning is fixed for
     * them here.
     */
    @DatabaseField(columnName = "custom1")
    public String custom1;

    @DatabaseField(columnName = "custom2")
    public String custom2;

    @DatabaseField(columnName = "custom3")
    public String custom3;


    /**
     * ORMLite needs this no-argument constructor to build an object for each row it reads.
     */
    public SocialNetwork() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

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
}
