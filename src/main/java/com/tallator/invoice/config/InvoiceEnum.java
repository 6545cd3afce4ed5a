/*
 * Names invoice, customer and item actions as constants. Each constant carries a string spelled
 * the same as the constant itself, and getValue returns that string, so name() and getValue() give
 * equal text.
 */
package com.tallator.invoice.config;

public enum InvoiceEnum {

    INVOICE_ADD_CUSTOMER("INVOICE_ADD_CUSTOMER"),
    INVOICE_UPDATE_CUSTOMER("INVOICE_UPDATE_CUSTOMER"),

    INVOICE_UPDATE_INVOICE("INVOICE_UPDATE_INVOICE"),

    INVOICE_ADD_INVOICE("INVOICE_ADD_INVOICE"),

    INVOICE_ADD_ITEM("INVOICE_ADD_ITEM"),

    INVOICE_ADD_NEW_ITEM("INVOICE_ADD_NEW_ITEM"),
    INVOICE_UPDATE_ITEM("INVOICE_UPDATE_ITEM"),
    INVOICE_DELETE_ITEM("INVOICE_DELETE_ITEM"),

    ITEM_UPDATE_ITEM("ITEM_UPDATE_ITEM"),
    ITEM_ADD("ITEM_ADD");


    private final String value;

    private InvoiceEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
