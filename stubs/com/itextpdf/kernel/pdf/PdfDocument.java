/*
 * Stand-in for iText 7's PdfDocument. iText is AGPL and is not used here; the com.itextpdf
 * classes keep the layout API that PdfHelper is written against and hand the drawing to OpenPDF.
 */
package com.itextpdf.kernel.pdf;

/**
 * Only carries the writer to the layout Document: OpenPDF's document needs the page size, which
 * PdfHelper gives to the layout Document, so that is where OpenPDF's document is made.
 */
public class PdfDocument {

    private final PdfWriter writer;

    public PdfDocument(PdfWriter writer) {
        this.writer = writer;
    }

    public PdfWriter getWriter() {
        return writer;
    }
}
