/*
 * Stand-in for iText 7's FontProgramFactory (iText is AGPL and is not used here; see
 * FontProgram). PdfHelper reads the DejaVu fonts from the app's assets and passes their bytes.
 */
package com.itextpdf.io.font;

import java.io.IOException;

public final class FontProgramFactory {

    private FontProgramFactory() {
    }

    /**
     * Keeps the bytes; they are parsed when PdfFontFactory makes a font from them, so a broken
     * font file fails there, still with an IOException.
     */
    public static FontProgram createFont(byte[] fontProgram) throws IOException {
        return new FontProgram(fontProgram);
    }
}
