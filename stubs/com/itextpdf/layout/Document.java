/*
 * Stand-in for iText 7's layout Document. iText is AGPL and is not used here; the com.itextpdf
 * classes keep the layout API that PdfHelper is written against and hand the drawing to OpenPDF.
 */
package com.itextpdf.layout;

import com.itextpdf.kernel.font.PdfFont;
import com.itextpdf.kernel.geom.PageSize;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.layout.element.AbstractElement;
import com.itextpdf.layout.element.TextStyle;
import com.lowagie.text.DocumentException;
import com.lowagie.text.ExceptionConverter;
import com.lowagie.text.Rectangle;

/**
 * Pages with 36pt margins that elements flow onto top to bottom. Each add draws the element as
 * its settings are at that moment, so an element changed and added again shows both versions.
 */
public class Document {

    private final com.lowagie.text.Document pages;
    private PdfFont font;
    private float fontSize = 12;

    public Document(PdfDocument pdfDoc, PageSize pageSize) {
        pages = new com.lowagie.text.Document(
                new Rectangle(pageSize.getWidth(), pageSize.getHeight()), 36, 36, 36, 36);
        try {
            com.lowagie.text.pdf.PdfWriter.getInstance(pages, pdfDoc.getWriter().getOutputStream());
        } catch (DocumentException e) {
            throw new ExceptionConverter(e);
        }
        pages.open();
    }

    /** The font of every element added later that does not set its own. */
    public Document setFont(PdfFont font) {
        this.font = font;
        return this;
    }

    public Document setFontSize(float fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    public Document add(AbstractElement<?> element) {
        try {
            pages.add(element.toOpenPdf(new TextStyle(font, fontSize)));
        } catch (DocumentException e) {
            throw new ExceptionConverter(e);
        }
        return this;
    }

    /** Writes the rest of the file and closes it. */
    public void close() {
        pages.close();
    }
}
