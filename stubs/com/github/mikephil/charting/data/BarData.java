/*
 * Stand-in for MPAndroidChart's BarData: MPAndroidChart is served only outside the registries used
 * here. The data set of a bar chart.
 */
package com.github.mikephil.charting.data;

public class BarData extends ChartData<BarDataSet> {

    public BarData(BarDataSet dataSet) {
        super(dataSet);
    }
}
