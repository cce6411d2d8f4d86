/*
 * Maps one bank account record to a row of tblBankAccount through ORMLite annotations, with every
 * value kept as a String column named after its field. Callers fill the public fields directly or
 * through the setters, which store the argument unchanged, and then hand the object to an ORMLite
 * DAO. Only the id has a getter; every other field is read directly because it is public.
 */
package com.lansatia.applock.model.walletModels;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * Each instance is one bank account, one row of tblBankAccount. It is Serializable because the list screen
 * hands it to the edit screen as an intent extra.
 */
@DatabaseTable(tableName = "tblBankAccount")
public class BankAccount implements Serializable {

    /**
     * ORMLite fills this in when the row is created. Until then it holds the int default of 0.
     */
    @DatabaseField(generatedId=true, columnName = "id")
    private int id;

    /**
     * The columnName strings fix the stored column names, so renaming a Java field keeps existing
     * rows readable, while editing a columnName points the mapping at a different column.
     */
    @DatabaseField(columnName = "bankName")
    public String bankName;

    @DatabaseField(columnName = "accountNumber")
    public String accountNumber;

    @DatabaseField(columnName = "accountHolder")
    public String accountHolder;

    @DatabaseField(columnName = "accountType")
    public String accountType;

    @DatabaseField(columnName = "pin")
    public String pin;

    @DatabaseField(columnName = "email")
    public String email;

    @DatabaseField(columnName = "motherName")
    public String motherName;

    @DatabaseField(columnName = "surname")
    public String surname;

    /**
     * sortCode, swiftCode and abaRoutingNumber are plain text with no format checks here, so a
     * code typed as 000123 keeps its leading zeros.
     */
    @DatabaseField(columnName = "sortCode")
    public String sortCode;

    @DatabaseField(columnName = "swiftCode")
    public String swiftCode;

    @DatabaseField(columnName = "abaRoutingNumber")
    public String abaRoutingNumber;

    /**
     * pin2 is its own column, separate from pin, and the two are set and stored independently.
     */
    @DatabaseField(columnName = "pin2")
    public String pin2;

    @DatabaseField(columnName = "url")
    public String url;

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
    public BankAccount() {
    }

    public int getId() {
        return id;
    }

    /**
     * ORMLite's update and delete find the row by this id, so changing it before such a call makes
     * the call act on a different row, or on none if no row has that id.
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Like each setter below, this assigns the argument as given, null included, and a null field
     * is written as an empty (NULL) column.
     */
    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAccountHolder(String accountHolder) {
        this.accountHolder = accountHolder;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setSortCode(String sortCode) {
        this.sortCode = sortCode;
    }

    public void setSwiftCode(String swiftCode) {
        this.swiftCode = swiftCode;
    }

    public void setAbaRoutingNumber(String abaRoutingNumber) {
        this.abaRoutingNumber = abaRoutingNumber;
    }

    public void setPin2(String pin2) {
        this.pin2 = pin2;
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
