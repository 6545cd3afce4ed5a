package com.tallator.invoice.model;

import io.realm.RealmObject;

/**
 * Invoice defaults. Id 1 is the template; each new invoice stores its own copy under a new id.
 */
public class InvoiceConfig extends RealmObject {

    private int id;

    /**
     * Days from the invoice date to its due date.
     */
    private int dueInDays;

    /**
     * The default tax percentage of a new item. Never null, since the settings and item
     * screens format it as a number.
     */
    private Double tax = 0d;

    private String defaultNote;

    public InvoiceConfig() {
    }

    public InvoiceConfig(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDueInDays() {
        return dueInDays;
    }

    public void setDueInDays(int dueInDays) {
        this.dueInDays = dueInDays;
    }

    public Double getTax() {
        return tax;
    }

    public void setTax(Double tax) {
        this.tax = tax;
    }

    public String getDefaultNote() {
        return defaultNote;
    }

    public void setDefaultNote(String defaultNote) {
        this.defaultNote = defaultNote;
    }
}
