package com.lansatia.applock.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * A photo moved into the vault, persisted by ORMLite in the table tblImage. Rows are grouped and
 * looked up by the parentDir column (the name of the folder the photo came from).
 */
@DatabaseTable(tableName = "tblImage")
public class HidePhoto implements Serializable {

    /**
     * Generated primary key. It stays 0 until ORMLite inserts the row.
     */
    @DatabaseField(generatedId = true)
    public int imageId;

    /**
     * The MediaStore id of the photo; a separate plain column, not the generated key imageId.
     */
    @DatabaseField
    private Long id;

    @DatabaseField
    private String title;
    @DatabaseField
    private String displayName;
    @DatabaseField
    private String mimeType;
    @DatabaseField
    private String oldPathUrl;
    @DatabaseField
    private String newPathUrl;
    @DatabaseField
    private Long size;
    @DatabaseField
    private Long moveDate;
    @DatabaseField
    private String parentDir;

    /**
     * No-arg constructor that ORMLite uses when it loads rows.
     */
    public HidePhoto() {
    }

    /**
     * Sets every stored field except imageId, which the insert assigns.
     */
    public HidePhoto(Long id, String title, String displayName, String mimeType, String oldPathUrl, String newPathUrl, Long size, Long moveDate, String parentDir) {
        this.id = id;
        this.title = title;
        this.displayName = displayName;
        this.mimeType = mimeType;
        this.oldPathUrl = oldPathUrl;
        this.newPathUrl = newPathUrl;
        this.size = size;
        this.moveDate = moveDate;
        this.parentDir = parentDir;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getNewPathUrl() {
        return newPathUrl;
    }

    public String getOldPathUrl() {
        return oldPathUrl;
    }

    public String getParentDir() {
        return parentDir;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
