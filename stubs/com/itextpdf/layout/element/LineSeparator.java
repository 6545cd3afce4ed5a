/*
 * Stand-in for iText 7's LineSeparator. iText is AGPL and is not used here; the com.itextpdf
 * classes keep the layout API that PdfHelper is written against and hand the drawing to OpenPDF.
 */
package com.itextpdf.layout.element;

import com.itextpdf.kernel.pdf.canvas.draw.SolidLine;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

/**
 * A horizontal rule: full width unless a width is set in points or percent, placed by its
 * horizontal alignment, with its margins above and below.
 */
public class LineSeparator extends AbstractElement<LineSeparator> {

    private final SolidLine line;

    public LineSeparator(SolidLine line) {
        this.line = line;
    }

    /** The rule is a one-cell table filled with the line's colour, as tall as the line is thick. */
    @Override
    PdfPCell box(TextStyle parent) {
        PdfPCell bar = new PdfPCell();
        bar.setBorder(Rectangle.NO_BORDER);
        bar.setPadding(0);
        bar.setFixedHeight(line.getLineWidth());
        bar.setBackgroundColor(awtColor(line.getColor()));
        PdfPTable rule = new PdfPTable(1);
        placeTable(rule);
        rule.addCell(bar);
        PdfPCell cell = frame();
        cell.addElement(rule);
        return cell;
    }
}
