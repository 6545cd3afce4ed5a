/*
 * Stand-in for iText 7's PdfWriter. iText is AGPL and is not used here; the com.itextpdf classes
 * keep the layout API that PdfHelper is written against and hand the drawing to OpenPDF.
 */
package com.itextpdf.kernel.pdf;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** Where the PDF goes. OpenPDF's own writer is made on this stream by the layout Document. */
public class PdfWriter {

    private final OutputStream outputStream;

    /** Creates or empties the file at once, as the real writer does. */
    public PdfWriter(String filename) throws FileNotFoundException {
        this.outputStream = new FileOutputStream(filename);
    }

    public OutputStream getOutputStream() {
        return outputStream;
    }
}
