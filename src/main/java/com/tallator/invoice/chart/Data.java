package com.tallator.invoice.chart;

/**
 * One labelled value of a report chart, such as the paid or the unpaid sum.
 */
public class Data {

    private final String label;
    private final Double value;

    public Data(String label, Double value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public Double getValue() {
        return value;
    }
}
