/*
 * Stand-in for MPAndroidChart's IndexAxisValueFormatter: MPAndroidChart is served only outside the
 * registries used here. The x value, rounded, indexes a fixed list of labels.
 */
package com.github.mikephil.charting.formatter;

public class IndexAxisValueFormatter extends ValueFormatter {

    private final String[] values;

    public IndexAxisValueFormatter(String[] values) {
        this.values = values != null ? values : new String[0];
    }

    /**
     * @return the label at the rounded value, or "" outside the list
     */
    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        return index >= 0 && index < values.length ? values[index] : "";
    }
}
