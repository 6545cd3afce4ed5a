/*
 * Stand-in for iText 7's Paragraph. iText is AGPL and is not used here; the com.itextpdf classes
 * keep the layout API that PdfHelper is written against and hand the drawing to OpenPDF.
 */
package com.itextpdf.layout.element;

import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;

/** A block of text, wrapped to its width, in the font, size and alignment it inherits or sets. */
public class Paragraph extends AbstractElement<Paragraph> {

    /** Line height as a multiple of the font size. */
    private static final float LEADING = 1.2f;

    private final String text;

    /** A paragraph keeps a small gap above and below unless its margins are set. */
    public Paragraph(String text) {
        this.text = text;
        marginTop = 4;
        marginBottom = 4;
    }

    @Override
    PdfPCell box(TextStyle parent) {
        TextStyle style = parent.with(this);
        PdfPCell cell = frame();
        cell.setPhrase(new Phrase(text, style.openPdfFont()));
        cell.setLeading(0, LEADING);
        cell.setHorizontalAlignment(horizontalAlign(style.getTextAlignment()));
        // Each line takes its full leading, so paragraphs stacked with no margin still read as
        // separate lines; the last line's descenders are counted so they stay inside the box.
        cell.setUseDescender(true);
        return cell;
    }
}
