/*
 * Stand-in for iText 7's PdfEncodings (iText is AGPL and is not used here; see FontProgram).
 */
package com.itextpdf.io.font;

public final class PdfEncodings {

    /** The same name OpenPDF uses, so it is passed straight to BaseFont.createFont. */
    public static final String IDENTITY_H = "Identity-H";

    private PdfEncodings() {
    }
}
