/*
 * Stand-in for iText 7's FontProgram. iText is AGPL and is not used here; the com.itextpdf
 * classes keep the layout API that PdfHelper is written against and hand the drawing to OpenPDF.
 */
package com.itextpdf.io.font;

import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.BaseFont;

import java.io.IOException;

/** The raw bytes of a TrueType font, turned into an OpenPDF font once an encoding is chosen. */
public class FontProgram {

    private final byte[] bytes;

    FontProgram(byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * Used by PdfFontFactory. OpenPDF tells TrueType from other font kinds by the name's ending,
     * so the bytes go in under a made-up ".ttf" name; the name written to the PDF comes from the
     * font itself.
     */
    public BaseFont createBaseFont(String encoding, boolean embedded) throws IOException {
        try {
            return BaseFont.createFont("font.ttf", encoding, embedded, false, bytes, null);
        } catch (DocumentException e) {
            throw new IOException(e);
        }
    }
}
