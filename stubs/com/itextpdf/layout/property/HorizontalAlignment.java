/*
 * Stand-in for iText 7's HorizontalAlignment. iText is AGPL and is not used here; the com.itextpdf classes
 * keep the layout API that PdfHelper is written against and hand the drawing to OpenPDF.
 */
package com.itextpdf.layout.property;

/** Where a block narrower than its container sits, such as a rule, an image or a table. */
public enum HorizontalAlignment {
    LEFT,
    CENTER,
    RIGHT
}
