/*
 * Maps one licence to ORMLite columns: seventeen text columns plus a generated int key, with a
 * public no-argument constructor so query results can be built field by field. Every text field is
 * public and also has a plain setter, so callers may assign either way. Only the id is private and
 * is read through getId. No setter checks, trims or converts its value, so whatever text, empty
 * string or null a caller passes is what gets written to the column.
 */
package com.lansatia.applock.model.walletModels;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * Each instance is one licence, one row of tblLicense. It is Serializable because the list screen
 * hands it to the edit screen as an intent extra.
 */
@DatabaseTable(tableName = "tblLicense")
public class License implements Serializable {

    /**
     * ORMLite fills this in when the row is created. Until then it holds the int default of 0.
     */
    @DatabaseField(generatedId=true, columnName = "id")
    private int id;

    @DatabaseField(columnName = "licenseName")
    public String licenseName;

    @DatabaseField(columnName = "licenseHolder")
    public String licenseHolder;

    @DatabaseField(columnName = "idNumber")
    public String idNumber;

    @DatabaseField(columnName = "cityLocation")
    public String cityLocation;

    /**
     * Both dates are plain strings, so the table does no date checking. Sorting or comparing on
     * these columns compares text, not time, and the format a caller writes is the format that
     * comes back.
     */
    @DatabaseField(columnName = "dateIssued")
    public String dateIssued;

    @DatabaseField(columnName = "expirationDate")
    public String expirationDate;

    @DatabaseField(columnName = "nic")
    public String nic;

    @DatabaseField(columnName = "stateProvince")
    public String stateProvince;

    @DatabaseField(columnName = "licenseClass")
    public String licenseClass;

    @DatabaseField(columnName = "phoneNumber")
    public String phoneNumber;

    @DatabaseField(columnName = "address")
    public String address;

    /**
     * Stored exactly as typed; nothing here checks that it is a well-formed link.
     */
    @DatabaseField(columnName = "url")
    public String url;

    /**
     * The five custom columns have no fixed meaning in this class and hold whatever extra text
     * callers put in them.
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


    /**
     * ORMLite needs this no-argument constructor to build objects from query results before it
     * sets the columns.
     */
    public License() {
    }

    public int getId() {
        return id;
    }

    /**
     * ORMLite updates and deletes find the row by this id, so giving an object another row's id
     * makes those calls act on that other row.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setLicenseName(String licenseName) {
        this.licenseName = licenseName;
    }

    public void setLicenseHolder(String licenseHolder) {
        this.licenseHolder = licenseHolder;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setCityLocation(String cityLocation) {
        this.cityLocation = cityLocation;
    }

    public void setDateIssued(String dateIssued) {
        this.dateIssued = dateIssued;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setNic(String nic) {
        this.nic = nic;
    }

    public void setStateProvince(String stateProvince) {
        this.stateProvince = stateProvince;
    }

    public void setLicenseClass(String licenseClass) {
        this.licenseClass = licenseClass;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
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
