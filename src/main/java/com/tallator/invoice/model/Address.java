/*
 * Holds up to three free-text address lines as a Realm object, which CompanyInformation creates
 * and links for the company.
 */
package com.tallator.invoice.model;

import io.realm.RealmObject;

public class Address extends RealmObject {

    private String address1;

    private String address2;

    private String address3;

    /**
     * Realm needs this public no-argument constructor to rebuild objects it reads back.
     */
    public Address() {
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
}
