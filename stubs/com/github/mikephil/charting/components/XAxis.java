/*
 * Stand-in for MPAndroidChart's XAxis: MPAndroidChart is served only outside the registries used
 * here. It names the bars: the formatter turns each bar's x value into its label.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class XAxis {

    private ValueFormatter valueFormatter;
    private float granularity = 1f;

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    /** Null until one is set; the chart then prints the x value itself. */
    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    /**
     * The smallest step between labels. Each bar gets its own label here, so it is only kept.
     */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

}
