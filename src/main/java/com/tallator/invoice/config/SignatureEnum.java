package com.tallator.invoice.config;

/**
 * Whose signature SignatureActivity captures: the company's shared one, or the customer's for one
 * invoice. Each constant's value is the same text as its own name, so getValue() and name() return
 * identical strings.
 */
public enum SignatureEnum {

    COMPANY("COMPANY"),
    CUSTOMER("CUSTOMER");

    private final String value;

    private SignatureEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
