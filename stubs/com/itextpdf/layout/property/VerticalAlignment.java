/*
 * Stand-in for iText 7's VerticalAlignment. iText is AGPL and is not used here; the com.itextpdf
 * classes keep the layout API that PdfHelper is written against and hand the drawing to OpenPDF.
 */
package com.itextpdf.layout.property;

/** Where a cell's content sits when the row is taller than it. */
public enum VerticalAlignment {
    TOP,
    MIDDLE,
    BOTTOM
}
