/*
 * Maps one ID card record to a row of tblIdCard through ORMLite annotations, with personal
 * details, dates and measurements all stored as String columns. The public fields are read and
 * written directly or through the setters, which only assign, and an ORMLite DAO writes the object
 * to the table. getId is the only getter.
 */
package com.lansatia.applock.model.walletModels;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * Each instance is one ID card, one row of tblIdCard. It is Serializable because the list screen
 * hands it to the edit screen as an intent extra.
 */
@DatabaseTable(tableName = "tblIdCard")
public class IdCard implements Serializable {

    /**
     * ORMLite fills this in when the row is created. Until then it holds the int default of 0.
     */
    @DatabaseField(generatedId=true, columnName = "id")
    private int id;

    /**
     * Each columnName string fixes the stored column name, so renaming a Java field keeps saved
     * rows readable, but editing a columnName maps the field to a different column.
     */
    @DatabaseField(columnName = "cardName")
    public String cardName;

    @DatabaseField(columnName = "countryOrg")
    public String countryOrg;

    @DatabaseField(columnName = "email")
    public String email;

    /**
     * idNumber is text, so letters, dashes and leading zeros are kept exactly as entered.
     */
    @DatabaseField(columnName = "idNumber")
    public String idNumber;

    @DatabaseField(columnName = "firstName")
    public String firstName;

    @DatabaseField(columnName = "lastName")
    public String lastName;

    /**
     * dateOfBirth, dateOfIssue and expiryDate are strings with no parsing here, so comparing or
     * sorting them compares characters rather than dates.
     */
    @DatabaseField(columnName = "dateOfBirth")
    public String dateOfBirth;

    @DatabaseField(columnName = "dateOfIssue")
    public String dateOfIssue;

    @DatabaseField(columnName = "expiryDate")
    public String expiryDate;

    @DatabaseField(columnName = "address")
    public String address;

    /**
     * sex is free text, with no fixed set of values enforced here.
     */
    @DatabaseField(columnName = "sex")
    public String sex;

    @DatabaseField(columnName = "eyesColor")
    public String eyesColor;

    @DatabaseField(columnName = "hairColor")
    public String hairColor;

    /**
     * height and weight are text with no unit attached, so a stored 180 carries a unit only if the
     * caller writes one into the string.
     */
    @DatabaseField(columnName = "height")
    public String height;

    @DatabaseField(columnName = "weight")
    public String weight;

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
    public IdCard() {
    }

    public int getId() {
        return id;
    }

    /**
     * ORMLite's update and delete locate the row by this id, so setting it makes those calls act
     * on the row with the new value.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCountryOrg(String countryOrg) {
        this.countryOrg = countryOrg;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setDateOfIssue(String dateOfIssue) {
        this.dateOfIssue = dateOfIssue;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setEyesColor(String eyesColor) {
        this.eyesColor = eyesColor;
    }

    public void setHairColor(String hairColor) {
        this.hairColor = hairColor;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setWeight(String weight) {
        this.weight = weight;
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

    /**
     * As with the other setters, the argument is assigned unchanged, and null clears the field.
     */
    public void setCustom5(String custom5) {
        this.custom5 = custom5;
    }
}
