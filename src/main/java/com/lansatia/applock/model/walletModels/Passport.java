/*
 * Holds one passport record as a flat set of string fields that ORMLite maps to the tblPassport
 * table, with one column per field. The database generates the id when a row is created, so a new
 * object keeps the int default of 0 until it is saved. Every other value, including the dates and
 * gender, is stored as free text with no parsing or checks. The public fields and the matching
 * getters and setters read and write the same state. Implementing Serializable lets a whole record
 * be passed through Java serialization.
 */
package com.lansatia.applock.model.walletModels;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * Queries and DAOs built from this class use the table name tblPassport. Changing it points the
 * class at a different table, and rows already stored under the old name would no longer be read.
 */
@DatabaseTable(tableName = "tblPassport")
public class Passport implements Serializable {

    /**
     * With generatedId=true, the key is chosen by the database on insert and written back into
     * this field afterwards. Unlike the other fields it is private, so it is reached only through
     * getId and setId.
     */
    @DatabaseField(generatedId=true, columnName = "id")
    private int id;

    
    /**
     * Each columnName equals its field name. Renaming a column means rows stored under the old
     * column name no longer map onto this field.
     */
    @DatabaseField(columnName = "passportCardNumber")
    public String passportCardNumber;

    
    @DatabaseField(columnName = "givenName")
    public String givenName;

    
    @DatabaseField(columnName = "surname")
    public String surname;

    @DatabaseField(columnName = "passportNumber")
    public String passportNumber;

    
    /**
     * Issue, expiry and birth dates are plain strings with no enforced format, so any comparison
     * or sorting on them is textual rather than by date.
     */
    @DatabaseField(columnName = "dateOfIssue")
    public String dateOfIssue;
    
    @DatabaseField(columnName = "dateOfExpiry")
    public String dateOfExpiry;

    
    @DatabaseField(columnName = "gender")
    public String gender;

    
    @DatabaseField(columnName = "dateOfBirth")
    public String dateOfBirth;
    
    @DatabaseField(columnName = "placeOfBirth")
    public String placeOfBirth;

    
    @DatabaseField(columnName = "authority")
    public String authority;
    
    @DatabaseField(columnName = "type")
    public String type;

    
    /**
     * custom1 through custom5 are five extra free-text columns that this class gives no fixed
     * meaning.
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
     * ORMLite needs a no-argument constructor to build an object for each row it reads before
     * filling the fields.
     */
    public Passport() {
    }

    public String getAuthority() {
        return authority;
    }

    public String getCustom1() {
        return custom1;
    }

    public String getCustom2() {
        return custom2;
    }

    public String getCustom3() {
        return custom3;
    }

    public String getCustom4() {
        return custom4;
    }

    public String getCustom5() {
        return custom5;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getDateOfExpiry() {
        return dateOfExpiry;
    }

    public String getDateOfIssue() {
        return dateOfIssue;
    }

    public String getGender() {
        return gender;
    }

    public String getGivenName() {
        return givenName;
    }

    public int getId() {
        return id;
    }

    public String getPassportCardNumber() {
        return passportCardNumber;
    }

    public String getPassportNumber() {
        return passportNumber;
    }

    public String getPlaceOfBirth() {
        return placeOfBirth;
    }

    public String getSurname() {
        return surname;
    }

    public String getType() {
        return type;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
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

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setDateOfExpiry(String dateOfExpiry) {
        this.dateOfExpiry = dateOfExpiry;
    }

    public void setDateOfIssue(String dateOfIssue) {
        this.dateOfIssue = dateOfIssue;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    /**
     * Updates and deletes find rows by this id. Changing it on an object that is already stored
     * makes those calls target a different row or none.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setPassportCardNumber(String passportCardNumber) {
        this.passportCardNumber = passportCardNumber;
    }

    public void setPassportNumber(String passportNumber) {
        this.passportNumber = passportNumber;
    }

    public void setPlaceOfBirth(String placeOfBirth) {
        this.placeOfBirth = placeOfBirth;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Lists every field, id first, with each string wrapped in single quotes. For example,
        // givenName "Ann" prints as givenName='Ann', while a null field prints as
        // givenName='null'.
        return "Passport{" +
                "id=" + id +
                ", passportCardNumber='" + passportCardNumber + '\'' +
                ", givenName='" + givenName + '\'' +
                ", surname='" + surname + '\'' +
                ", passportNumber='" + passportNumber + '\'' +
                ", dateOfIssue='" + dateOfIssue + '\'' +
                ", dateOfExpiry='" + dateOfExpiry + '\'' +
                ", gender='" + gender + '\'' +
                ", dateOfBirth='" + dateOfBirth + '\'' +
                ", placeOfBirth='" + placeOfBirth + '\'' +
                ", authority='" + authority + '\'' +
                ", type='" + type + '\'' +
                ", custom1='" + custom1 + '\'' +
                ", custom2='" + custom2 + '\'' +
                ", custom3='" + custom3 + '\'' +
                ", custom4='" + custom4 + '\'' +
                ", custom5='" + custom5 + '\'' +
                '}';
    }

    /**
     * Parameters follow the field declaration order, and all of them except id are Strings.
     * Swapping two adjacent string arguments, such as givenName and surname, still compiles and
     * silently stores them in the wrong columns.
     */
    public Passport(int id, String passportCardNumber, String givenName, String surname, String passportNumber, String dateOfIssue, String dateOfExpiry, String gender, String dateOfBirth, String placeOfBirth, String authority, String type, String custom1, String custom2, String custom3, String custom4, String custom5) {
        this.id = id;
        this.passportCardNumber = passportCardNumber;
        this.givenName = givenName;
        this.surname = surname;
        this.passportNumber = passportNumber;
        this.dateOfIssue = dateOfIssue;
        this.dateOfExpiry = dateOfExpiry;
        this.gender = gender;
        this.dateOfBirth = dateOfBirth;
        this.placeOfBirth = placeOfBirth;
        this.authority = authority;
        this.type = type;
        this.custom1 = custom1;
        this.custom2 = custom2;
        this.custom3 = custom3;
        this.custom4 = custom4;
        this.custom5 = custom5;
    }
}
