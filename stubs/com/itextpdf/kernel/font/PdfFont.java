/*
 * Stand-in for iText 7's PdfFont. iText is AGPL and is not used here; the com.itextpdf classes
 * keep the layout API that PdfHelper is written against and hand the drawing to OpenPDF.
 */
package com.itextpdf.kernel.font;

import com.lowagie.text.Font;
import com.lowagie.text.pdf.BaseFont;

/** A font ready to write with: an OpenPDF BaseFont in a chosen encoding. */
public class PdfFont {

    private final BaseFont baseFont;

    PdfFont(BaseFont baseFont) {
        this.baseFont = baseFont;
    }

    /** Used by the layout elements: OpenPDF ties the size to the font object. */
    public Font createOpenPdfFont(float size) {
        return new Font(baseFont, size);
    }
}
