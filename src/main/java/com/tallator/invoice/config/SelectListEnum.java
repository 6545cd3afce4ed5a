package com.tallator.invoice.config;

/**
 * Which list SelectListActivity shows, and so how its caller parses the answer. Each constant's
 * value is the same text as its own name, so getValue() and name() return identical strings.
 */
public enum SelectListEnum {

    CURRENCY("CURRENCY"),
    DATE("DATE");

    private final String value;

    private SelectListEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
