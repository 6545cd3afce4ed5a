/*
 * Stand-in for MPAndroidChart's ChartData: MPAndroidChart is served only outside the registries
 * used here. What a chart shows: here always one data set.
 */
package com.github.mikephil.charting.data;

public abstract class ChartData<T extends DataSet<?>> {

    private final T dataSet;

    public ChartData(T dataSet) {
        this.dataSet = dataSet;
    }

    /**
     * @return the data set for index 0, null for any other index
     */
    public T getDataSetByIndex(int index) {
        return index == 0 ? dataSet : null;
    }
}
