/*
 * ORMLite entity for one capture, recording the app's package and name, the stored file with its
 * size, the time, and the location as latitude and longitude. Rows are written through the full
 * constructor and read back only through three getters.
 */
package com.lansatia.applock.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * One photo taken on a wrong unlock try, persisted by ORMLite in the table tblIntruder.
 */
@DatabaseTable(tableName = "tblIntruder")
public class Intruder implements Serializable {

    /**
     * The id is assigned on insert and stays 0 on an object made with the full constructor until
     * that insert runs.
     */
    @DatabaseField(columnName = "id", generatedId = true)
    private int id;
    @DatabaseField(columnName = "appPackageName")
    private String appPackageName;
    @DatabaseField(columnName = "appName")
    private String appName;
    @DatabaseField(columnName = "filePath")
    private String filePath;
    @DatabaseField(columnName = "size")
    private long size;
    @DatabaseField(columnName = "time")
    private long time;
    @DatabaseField(columnName = "latitude")
    private double latitude;
    @DatabaseField(columnName = "longitude")
    private double longitude;

    /**
     * ORMLite uses this no-arg constructor to build objects for loaded rows.
     */
    public Intruder() {
    }

    /**
     * This constructor sets every column except the generated id.
     */
    public Intruder(String appPackageName, String appName, String filePath, long size, long time, double latitude, double longitude) {
        this.appPackageName = appPackageName;
        this.appName = appName;
        this.filePath = filePath;
        this.size = size;
        this.time = time;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getTime() {
        return time;
    }
}
