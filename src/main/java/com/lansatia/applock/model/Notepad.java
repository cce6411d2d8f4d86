/*
 * ORMLite entity that pairs a note's title and body with a voice memo described by four m-prefixed
 * columns, plus a date kept as text. Every column except id and mTime has both a getter and a
 * setter. mTime can only be set, and id is assigned on insert.
 */
package com.lansatia.applock.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * One secure note with its optional voice memo, persisted by ORMLite in the table tblNotepad.
 * mFilePath, mName, mLength and mTime describe the recording; mLength is "00:00" when there is none.
 */
@DatabaseTable(tableName = "tblNotepad")
public class Notepad implements Serializable {

    @DatabaseField(columnName = "id", generatedId = true)
    private int id;
    @DatabaseField(columnName = "title")
    private String title;
    @DatabaseField(columnName = "body")
    private String body;
    @DatabaseField(columnName = "mFilePath")
    private String mFilePath;
    @DatabaseField(columnName = "mName")
    private String mName;
    @DatabaseField(columnName = "mLength")
    private String mLength;
    @DatabaseField(columnName = "mTime")
    private long mTime;
    /**
     * The date is stored as a String, so its format is whatever the code that writes it supplies.
     */
    @DatabaseField(columnName = "date")
    private String date;

    /**
     * ORMLite builds rows through this no-arg constructor. A new note starts with null strings and
     * a zero mTime until the setters fill it.
     */
    public Notepad() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getmFilePath() {
        return mFilePath;
    }

    public void setmFilePath(String mFilePath) {
        this.mFilePath = mFilePath;
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public String getmLength() {
        return mLength;
    }

    public void setmLength(String mLength) {
        this.mLength = mLength;
    }

    public void setmTime(long mTime) {
        this.mTime = mTime;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
