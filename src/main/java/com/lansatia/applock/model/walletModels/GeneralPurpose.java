/*
 * Maps a general purpose record to ORMLite columns: a title plus seven spare text columns, custom1
 * to custom7, each named as in its annotation. The private id is generated on insert and is read
 * or set through getId and setId. Every other field is a public String whose setter only assigns
 * it.
 */
package com.lansatia.applock.model.walletModels;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * Each instance is one general purpose record, one row of tblGeneralPurpose. It is Serializable because the list screen
 * hands it to the edit screen as an intent extra.
 */
@DatabaseTable(tableName = "tblGeneralPurpose")
public class GeneralPurpose implements Serializable {

    /**
     * The id is 0 on a new object until the database assigns it at insert.
     */
    @DatabaseField(generatedId=true, columnName = "id")
    private int id;

    @DatabaseField(columnName = "title")
    public String title;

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

    @DatabaseField(columnName = "custom6")
    public String custom6;

    /**
     * Only fields with the DatabaseField annotation are stored; custom7 is the last of the seven
     * spare columns.
     */
    @DatabaseField(columnName = "custom7")
    public String custom7;


    /**
     * ORMLite builds one object per row it reads through this constructor.
     */
    public GeneralPurpose() {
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

    public void setCustom6(String custom6) {
        this.custom6 = custom6;
    }

    public void setCustom7(String custom7) {
        this.custom7 = custom7;
    }
}
