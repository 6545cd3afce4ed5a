/*
 * Stand-in for MPAndroidChart's ValueFormatter: MPAndroidChart is served only outside the
 * registries used here. It turns an axis value into the text drawn for it.
 */
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {

    public abstract String getFormattedValue(float value);
}
