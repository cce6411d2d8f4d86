/*
 * Maps an ATM card to ORMLite columns, with each annotated field stored under the column name
 * given in its annotation. ORMLite fills the fields through the no-argument constructor when it
 * reads a row. Only the id is private and reached through getId and setId. Every other field is
 * public and also has a plain setter, so writing the field and calling the setter do the same
 * thing.
 */
package com.lansatia.applock.model.walletModels;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * Each instance is one ATM card, one row of tblATM. It is Serializable because the list screen
 * hands it to the edit screen as an intent extra.
 */
@DatabaseTable(tableName = "tblATM")
public class ATM implements Serializable {

    /**
     * The database assigns this value on insert; a new ATM holds the int default 0 until its row
     * is created.
     */
    @DatabaseField(generatedId=true, columnName = "id")
    private int id;

    @DatabaseField(columnName = "cardName")
    public String cardName;

    @DatabaseField(columnName = "bankName")
    public String bankName;

    /**
     * The PIN is kept as text, so a value such as "0042" keeps its leading zeros, which an int
     * column would turn into 42.
     */
    @DatabaseField(columnName = "pin")
    public String pin;

    @DatabaseField(columnName = "holderName")
    public String holderName;

    /**
     * The card number is also text, because a 16-digit card number would not fit in an int, whose
     * largest value has 10 digits.
     */
    @DatabaseField(columnName = "cardNumber")
    public String cardNumber;

    @DatabaseField(columnName = "accountNumber")
    public String accountNumber;

    @DatabaseField(columnName = "phoneNumber")
    public String phoneNumber;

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
     * ORMLite needs this no-argument constructor to build one object for each row it reads.
     */
    public ATM() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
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
