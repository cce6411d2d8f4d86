/*
 * ORMLite entity for the tblVideo table, recording a hidden video's metadata along with its old
 * and new file paths. videoId is the database-generated key and id is a separate stored Long. One
 * constructor takes every field. The shorter one fills beyondGroupId with 0 and album and artist
 * with empty strings. Being Serializable, an instance can be put into a Bundle or Intent as a
 * whole.
 */
package com.lansatia.applock.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "tblVideo")
public class HideMovie implements Serializable {

    @DatabaseField
    private String album;
    @DatabaseField
    private String artist;
    @DatabaseField
    private Integer beyondGroupId;
    @DatabaseField
    private String displayName;
    /**
     * duration is a primitive long, so it is never null and defaults to 0.
     */
    @DatabaseField
    private long duration;

    /**
     * The database assigns this on insert. Objects built by either constructor keep 0 until they
     * are created in the table.
     */
    @DatabaseField(generatedId = true)
    public int videoId;

    /**
     * A nullable Long kept apart from the generated key. Each constructor copies its id argument
     * here, not into videoId.
     */
    @DatabaseField
    private Long id;

    @DatabaseField
    private String mimeType;
    @DatabaseField
    private Long moveDate;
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
     * ORMLite needs a no-argument constructor to build objects from query rows.
     */
    public HideMovie() {
    }

    public HideMovie(Long id, Integer beyondGroupId, String title, String displayName, String mimeType, String oldPathUrl, String newPathUrl, Long size, Long moveDate, String parentDir, long duration, String album, String artist) {
        this.id = id;
        this.beyondGroupId = beyondGroupId;
        this.title = title;
        this.displayName = displayName;
        this.mimeType = mimeType;
        this.oldPathUrl = oldPathUrl;
        this.newPathUrl = newPathUrl;
        this.size = size;
        this.moveDate = moveDate;
        this.parentDir = parentDir;
        this.duration = duration;
        this.album = album;
        this.artist = artist;
    }

    /**
     * Used when no group, album or artist is known.
     */
    public HideMovie(Long id, String title, String displayName, String mimeType, String oldPathUrl, String newPathUrl, Long size, Long moveDate, String parentDir, long duration) {
        this.id = id;
        // Stored as an autoboxed 0 rather than null, so getBeyondGroupId returns 0 for these
        // objects.
        beyondGroupId = 0;
        this.title = title;
        this.displayName = displayName;
        this.mimeType = mimeType;
        this.oldPathUrl = oldPathUrl;
        this.newPathUrl = newPathUrl;
        this.size = size;
        this.moveDate = moveDate;
        this.parentDir = parentDir;
        this.duration = duration;
        // album and artist are empty strings, not null, so toString prints album='' and artist=''.
        this.album = "";
        this.artist = "";
    }

    public String getAlbum() {
        return album;
    }

    public String getArtist() {
        return artist;
    }

    public Integer getBeyondGroupId() {
        return beyondGroupId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public long getDuration() {
        return duration;
    }

    public Long getId() {
        return id;
    }

    public String getMimeType() {
        return mimeType;
    }

    public Long getMoveDate() {
        return moveDate;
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

    /**
     * Returns the generated key, which is 0 before the row has been inserted.
     */
    public int getVideoId() {
        return videoId;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setBeyondGroupId(Integer beyondGroupId) {
        this.beyondGroupId = beyondGroupId;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setMoveDate(Long moveDate) {
        this.moveDate = moveDate;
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

    public void setSize(Long size) {
        this.size = size;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    @Override
    public String toString() {
        // Lists videoId and id separately because they are different values.
        return "HideMovie{videoId=" + this.videoId + ", id=" + this.id + ", beyondGroupId=" + this.beyondGroupId + ", title='" + this.title + '\'' + ", displayName='" + this.displayName + '\'' + ", mimeType='" + this.mimeType + '\'' + ", oldPathUrl='" + this.oldPathUrl + '\'' + ", newPathUrl='" + this.newPathUrl + '\'' + ", size=" + this.size + ", moveDate=" + this.moveDate + ", parentDir='" + this.parentDir + '\'' + ", duration=" + this.duration + ", album='" + this.album + '\'' + ", artist='" + this.artist + '\'' + '}';
    }
}
