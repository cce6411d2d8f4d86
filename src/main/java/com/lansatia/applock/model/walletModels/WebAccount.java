/*
 * Maps one row of tblWebAccount for ORMLite, which reads and writes each annotated field under the
 * column name given. The id is generated by the database; the other nine columns are plain
 * strings.
 */
package com.lansatia.applock.model.walletModels;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * Each instance is one web account, one row of tblWebAccount. It is Serializable because the list screen
 * hands it to the edit screen as an intent extra.
 */
@DatabaseTable(tableName = "tblWebAccount")
public class WebAccount implements Serializable {

    /**
     * Stays 0 until the row is created; ORMLite then writes the generated id back into this field.
     */
    @DatabaseField(generatedId=true, columnName = "id")
    private int id;

    @DatabaseField(columnName = "websiteName")
    public String websiteName;

    @DatabaseField(columnName = "username")
    public String username;

    @DatabaseField(columnName = "password")
    public String password;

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
     * ORMLite builds each loaded row through this no-argument constructor before filling its
     * fields, so it has to stay.
     */
    public WebAccount() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The string fields are public, so these setters do the same as assigning the fields directly.
     */
    public void setWebsiteName(String websiteName) {
        this.websiteName = websiteName;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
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

    public void setCustom4(String custom4) {
        this.custom4 = custom4;
    }

    public void setCustom5(String custom5) {
        this.custom5 = custom5;
    }
}
