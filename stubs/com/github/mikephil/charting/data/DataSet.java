/*
 * Stand-in for MPAndroidChart's DataSet: MPAndroidChart is served only outside the registries used
 * here. The entries of one series, its label and the colours its entries are drawn in.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<E> {

    private final List<E> entries;
    private final String label;
    /** One light blue until colours are set, as in MPAndroidChart. */
    private final List<Integer> colors = new ArrayList<>();

    public DataSet(List<E> entries, String label) {
        this.entries = entries != null ? entries : new ArrayList<E>();
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
    }

    public int getEntryCount() {
        return entries.size();
    }

    public E getEntryForIndex(int index) {
        return entries.get(index);
    }

    public String getLabel() {
        return label;
    }

    /**
     * The entries take these colours in turn, starting over when there are more entries.
     */
    public void setColors(int... colors) {
        this.colors.clear();
        for (int color : colors) {
            this.colors.add(color);
        }
    }

    public int getColor(int index) {
        return colors.get(index % colors.size());
    }
}
