package com.tallator.invoice.config;

/**
 * Type of an item. CONFIG marks a catalogue item, the only kind the Items tab lists; INVOICE marks
 * a line that belongs to one invoice. Each constant's value is the same text as its own name, so
 * getValue() and name() return identical strings.
 */
public enum ItemEnum {

    CONFIG("CONFIG"),
    INVOICE("INVOICE");

    private final String value;

    private ItemEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
