/*
 * Stores a business number and its abbreviation as a Realm object that CompanyInformation links
 * and creates empty from the start, so its fields can be set at once.
 */
package com.tallator.invoice.model;

import io.realm.RealmObject;

public class BusinessNumber extends RealmObject {

    private String businessNumber;

    private String abbreviation;

    public BusinessNumber() {
    }

    public String getBusinessNumber() {
        return businessNumber;
    }

    public void setBusinessNumber(String businessNumber) {
        this.businessNumber = businessNumber;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }
}
