/*
 * Stand-in for iText 7's PdfFontFactory (iText is AGPL and is not used here; see PdfFont).
 */
package com.itextpdf.kernel.font;

import com.itextpdf.io.font.FontProgram;

import java.io.IOException;

public final class PdfFontFactory {

    private PdfFontFactory() {
    }

    /**
     * With Identity-H and embedding, the glyphs used are written into the PDF, so text in any
     * script the font covers shows in every viewer.
     */
    public static PdfFont createFont(FontProgram fontProgram, String encoding, boolean embedded)
            throws IOException {
        return new PdfFont(fontProgram.createBaseFont(encoding, embedded));
    }
}
