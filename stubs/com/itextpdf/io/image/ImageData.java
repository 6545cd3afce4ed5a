/*
 * Stand-in for iText 7's ImageData. iText is AGPL and is not used here; the com.itextpdf classes
 * keep the layout API that PdfHelper is written against and hand the drawing to OpenPDF.
 */
package com.itextpdf.io.image;

/** A decoded picture (PNG, JPEG, ...) held as an OpenPDF image. */
public class ImageData {

    private final com.lowagie.text.Image image;

    ImageData(com.lowagie.text.Image image) {
        this.image = image;
    }

    /**
     * Used by the layout Image. Each call gives a fresh copy, so scaling one use of the picture
     * leaves the others as they were.
     */
    public com.lowagie.text.Image createOpenPdfImage() {
        return com.lowagie.text.Image.getInstance(image);
    }
}
