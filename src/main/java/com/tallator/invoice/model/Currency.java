package com.tallator.invoice.model;

/**
 * One entry of the invoice_currencys JSON, filled by Gson: {"name": .., "code": .., "symbol": ..}.
 * Not stored: the chosen code and symbol are kept in the preferences.
 */
public class Currency {

    private String name;

    private String code;

    private String symbol;

    /**
     * "name|code|symbol", for example "Euro|EUR|€". The select list shows and returns this text,
     * and the settings and setup screens split it at '|' for the code and the symbol.
     */
    @Override
    public String toString() {
        return name + "|" + code + "|" + symbol;
    }
}
