/*
 * Stand-in for MPAndroidChart's Description: MPAndroidChart is served only outside the registries
 * used here. The small caption drawn in a chart's upper right corner.
 */
package com.github.mikephil.charting.components;

public class Description {

    private String text = "";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
