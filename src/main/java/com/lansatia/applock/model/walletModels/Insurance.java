/*
 * Maps an insurance card to ORMLite columns, one per annotated field, under the names given in the
 * annotations. The id is private, generated when the row is inserted, and reached through getId
 * and setId. Every other field is a public String whose setter only assigns it: the member
 * details, both dates, the address and the five custom columns. ORMLite creates an object for each
 * row it reads through the no-argument constructor.
 */
package com.lansatia.applock.model.walletModels;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * Each instance is one insurance card, one row of tblInsurance. It is Serializable because the list screen
 * hands it to the edit screen as an intent extra.
 */
@DatabaseTable(tableName = "tblInsurance")
public class Insurance implements Serializable {

    /**
     * The id holds 0 on a new object until the insert assigns the generated key.
     */
    @DatabaseField(generatedId=true, columnName = "id")
    private int id;

    @DatabaseField(columnName = "cardName")
    public String cardName;

    @DatabaseField(columnName = "companyName")
    public String companyName;

    @DatabaseField(columnName = "coverageType")
    public String coverageType;

    @DatabaseField(columnName = "memberName")
    public String memberName;

    @DatabaseField(columnName = "memberNumber")
    public String memberNumber;

    /**
     * Gender is free text, and no set of allowed values is enforced here.
     */
    @DatabaseField(columnName = "gender")
    public String gender;

    /**
     * Both dates are stored as the text entered, so nothing checks that either one parses as a
     * date or that expiry comes after issue.
     */
    @DatabaseField(columnName = "dateOfIssue")
    public String dateOfIssue;

    @DatabaseField(columnName = "dateOfExpiry")
    public String dateOfExpiry;

    @DatabaseField(columnName = "address")
    public String address;

    /**
     * custom1 to custom5 are spare text columns with no meaning fixed by this class.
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


    public Insurance() {
    }

    public int getId() {
        return id;
    }

    /**
     * Setting an existing row's id lets id-based updates and deletes reach that row.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCoverageType(String coverageType) {
        this.coverageType = coverageType;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setMemberNumber(String memberNumber) {
        this.memberNumber = memberNumber;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setDateOfIssue(String dateOfIssue) {
        this.dateOfIssue = dateOfIssue;
    }

    public void setDateOfExpiry(String dateOfExpiry) {
        this.dateOfExpiry = dateOfExpiry;
    }

    public void setAddress(String address) {
        this.address = address;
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
