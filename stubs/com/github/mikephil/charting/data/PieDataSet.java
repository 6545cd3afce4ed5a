/*
 * Stand-in for MPAndroidChart's PieDataSet: MPAndroidChart is served only outside the registries
 * used here. The slices of a pie.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }
}
