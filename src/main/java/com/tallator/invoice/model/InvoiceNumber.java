package com.tallator.invoice.model;

import io.realm.RealmObject;

/**
 * The invoice numbering, stored once with id 1.
 */
public class InvoiceNumber extends RealmObject {

    private int id;

    private String prefix;

    /**
     * The number the next new invoice gets; it moves on when that invoice is first saved.
     */
    private int next;

    public InvoiceNumber() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public int getNext() {
        return next;
    }

    public void setNext(int next) {
        this.next = next;
    }

    /**
     * The prefix followed by the next number: "TallaTor" and 1 give "TallaTor1".
     */
    public String getInvoiceNumber() {
        return prefix + next;
    }
}
