/*
 * Stand-in for iText 7's Border. iText is AGPL and is not used here; the com.itextpdf classes
 * keep the layout API that PdfHelper is written against and hand the drawing to OpenPDF.
 */
package com.itextpdf.layout.border;

import com.itextpdf.kernel.color.Color;

/** A solid box around an element. */
public class Border {

    /** As in iText, "no border" is null: setBorder(NO_BORDER) removes a cell's default box. */
    public static final Border NO_BORDER = null;

    private final Color color;
    private final float width;

    public Border(Color color, float width) {
        this.color = color;
        this.width = width;
    }

    public Color getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }
}
