package com.tallator.invoice.model;

import io.realm.RealmObject;

/**
 * The user's own company, stored once with id 1.
 */
public class Company extends RealmObject {

    private int id;

    /**
     * Path of the logo image file.
     */
    private String logo;

    /**
     * Path of the company signature PNG.
     */
    private String signature;

    private CompanyInformation companyInformation;

    public Company() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public CompanyInformation getCompanyInformation() {
        return companyInformation;
    }

    public void setCompanyInformation(CompanyInformation companyInformation) {
        this.companyInformation = companyInformation;
    }
}
