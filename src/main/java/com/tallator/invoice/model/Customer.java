/*
 * Stores one customer as a Realm object: an int id, contact details, tax registration number, a
 * note, and a three-line address plus a separate three-line shipping address.
 */
package com.tallator.invoice.model;

import io.realm.RealmObject;

/**
 * A customer of the shop. Invoices link to it, so a customer that an invoice uses is not
 * deleted.
 */
public class Customer extends RealmObject {

    /**
     * Plain int with no primary-key annotation here, so Realm itself does not stop two customers
     * from sharing an id; a new object starts at 0.
     */
    private int id;

    private String name;

    private String email;

    private String phoneNumber;

    private String taxRegNo;

    private String additionalInformation;

    /**
     * Address lines are flat strings here rather than a linked Address object, so unlike
     * CompanyInformation no linked object can be null; an unset line is just a null String.
     */
    private String address1;

    private String address2;

    private String address3;

    /**
     * Kept apart from address1 to address3, so the shipping address may differ from the billing
     * one; nothing in this class copies one into the other.
     */
    private String shippingAddress1;

    private String shippingAddress2;

    private String shippingAddress3;

    /**
     * Realm uses this public no-argument constructor to build the customers it reads back.
     */
    public Customer() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getTaxRegNo() {
        return taxRegNo;
    }

    public void setTaxRegNo(String taxRegNo) {
        this.taxRegNo = taxRegNo;
    }

    public String getAdditionalInformation() {
        return additionalInformation;
    }

    public void setAdditionalInformation(String additionalInformation) {
        this.additionalInformation = additionalInformation;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getAddress3() {
        return address3;
    }

    public void setAddress3(String address3) {
        this.address3 = address3;
    }

    public String getShippingAddress1() {
        return shippingAddress1;
    }

    public void setShippingAddress1(String shippingAddress1) {
        this.shippingAddress1 = shippingAddress1;
    }

    public String getShippingAddress2() {
        return shippingAddress2;
    }

    public void setShippingAddress2(String shippingAddress2) {
        this.shippingAddress2 = shippingAddress2;
    }

    public String getShippingAddress3() {
        return shippingAddress3;
    }

    public void setShippingAddress3(String shippingAddress3) {
        this.shippingAddress3 = shippingAddress3;
    }
}
