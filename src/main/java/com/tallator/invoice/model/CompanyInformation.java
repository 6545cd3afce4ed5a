/*
 * Holds the company's contact details, note, business number and address as a Realm object linked
 * from Company. Both linked objects start as new empty instances, so their getters return a
 * non-null object until a setter stores null.
 */
package com.tallator.invoice.model;

import io.realm.RealmObject;

public class CompanyInformation extends RealmObject {

    private String name;

    private String email;

    private String phoneNumber;

    private String additionalInformation;

    /**
     * Created from the start, like the address: BeginActivity sets only the address, and
     * PdfHelper and CompanyInformationActivity.doSave use both without a null check.
     */
    private BusinessNumber businessNumber = new BusinessNumber();

    /**
     * Created for the same reason as businessNumber: BeginActivity writes address lines straight
     * into this object.
     */
    private Address address = new Address();

    public CompanyInformation() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getAdditionalInformation() {
        return additionalInformation;
    }

    public void setAdditionalInformation(String additionalInformation) {
        this.additionalInformation = additionalInformation;
    }

    public BusinessNumber getBusinessNumber() {
        return businessNumber;
    }

    /**
     * Replacing the object drops the one made at construction; passing null here brings back the
     * null case that the field initialisers avoid.
     */
    public void setBusinessNumber(BusinessNumber businessNumber) {
        this.businessNumber = businessNumber;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }
}
