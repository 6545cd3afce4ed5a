/*
 * Stand-in for iText 7's TextAlignment. iText is AGPL and is not used here; the com.itextpdf classes
 * keep the layout API that PdfHelper is written against and hand the drawing to OpenPDF.
 */
package com.itextpdf.layout.property;

/** How lines of text sit between a block's left and right edges; children inherit it. */
public enum TextAlignment {
    LEFT,
    CENTER,
    RIGHT
}
