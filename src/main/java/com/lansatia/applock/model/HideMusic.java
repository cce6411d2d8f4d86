/*
 * ORMLite entity for the tblMusic table, recording a hidden audio file's metadata and its old and
 * new paths. id is the database-generated key. The constructor's id argument goes into musicId
 * instead. isSelected is a plain field with no column, and whichVault is set only through its
 * setter.
 */
package com.lansatia.applock.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "tblMusic")
public class HideMusic implements Serializable {

    @DatabaseField
    private String album;
    @DatabaseField
    private String artist;
    @DatabaseField
    private String displayName;
    @DatabaseField
    private long duration;
    /**
     * Generated by the database on insert. It stays 0 on constructed objects until they are
     * created.
     */
    @DatabaseField(generatedId = true)
    private int id = 0;
    /**
     * This field has no DatabaseField annotation, so it is never stored and is false on every
     * object loaded from the table.
     */
    private boolean isSelected = false;
    @DatabaseField
    private String mimeType;
    @DatabaseField
    private Long moveDate;
    /**
     * Holds the constructor's id argument, kept apart from the generated key.
     */
    @DatabaseField
    private int musicId = 0;
    @DatabaseField
    private String newPathUrl;
    @DatabaseField
    private String oldPathUrl;
    @DatabaseField
    private String parentDir;
    @DatabaseField
    private Long size;
    @DatabaseField
    private String title;
    /**
     * No constructor sets this, so it is null until setWhichVault is called.
     */
    @DatabaseField
    private String whichVault;

    /**
     * ORMLite needs this no-argument constructor to build objects from query rows.
     */
    public HideMusic() {
    }

    /**
     * mimeType is set to an empty string, and parentPath is stored as parentDir.
     */
    public HideMusic(int id, String title, String displayName, String oldPathUrl, String newPathUrl, Long size, Long moveDate, String parentPath, long duration, String album, String artist) {
        this.musicId = id;
        this.title = title;
        this.displayName = displayName;
        this.mimeType = "";
        this.oldPathUrl = oldPathUrl;
        this.newPathUrl = newPathUrl;
        this.size = size;
        this.moveDate = moveDate;
        this.parentDir = parentPath;
        this.duration = duration;
        this.album = album;
        this.artist = artist;
    }


    public String getAlbum() {
        return album;
    }

    public String getArtist() {
        return artist;
    }

    public String getDisplayName() {
        return displayName;
    }

    public long getDuration() {
        return duration;
    }

    public int getId() {
        return id;
    }

    public String getMimeType() {
        return mimeType;
    }

    public Long getMoveDate() {
        return moveDate;
    }

    public int getMusicId() {
        return musicId;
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

    public Long getSize() {
        return size;
    }

    public String getTitle() {
        return title;
    }

    public String getWhichVault() {
        return whichVault;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setMoveDate(Long moveDate) {
        this.moveDate = moveDate;
    }

    public void setMusicId(int musicId) {
        this.musicId = musicId;
    }

    public void setNewPathUrl(String newPathUrl) {
        this.newPathUrl = newPathUrl;
    }

    public void setOldPathUrl(String oldPathUrl) {
        this.oldPathUrl = oldPathUrl;
    }

    public void setParentDir(String parentDir) {
        this.parentDir = parentDir;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWhichVault(String whichVault) {
        this.whichVault = whichVault;
    }

    @Override
    public String toString() {
        // Lists both id and musicId, plus the unstored isSelected flag. whichVault is not
        // included.
        return "HideMusic{id=" + this.id + ", musicId=" + this.musicId + ", title='" + this.title + '\'' + ", displayName='" + this.displayName + '\'' + ", mimeType='" + this.mimeType + '\'' + ", oldPathUrl='" + this.oldPathUrl + '\'' + ", newPathUrl='" + this.newPathUrl + '\'' + ", size=" + this.size + ", moveDate=" + this.moveDate + ", parentDir='" + this.parentDir + '\'' + ", duration=" + this.duration + ", album='" + this.album + '\'' + ", artist='" + this.artist + '\'' + ", isSelected=" + this.isSelected + '}';
    }
    
}
