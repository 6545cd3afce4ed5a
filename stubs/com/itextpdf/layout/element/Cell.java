/*
 * Stand-in for iText 7's Cell. iText is AGPL and is not used here; the com.itextpdf classes keep
 * the layout API that PdfHelper is written against and hand the drawing to OpenPDF.
 */
package com.itextpdf.layout.element;

import com.itextpdf.kernel.color.Color;
import com.itextpdf.layout.border.Border;
import com.lowagie.text.pdf.PdfPCell;

import java.util.ArrayList;
import java.util.List;

/**
 * A table cell, or a framed block when put in a ListItem. Like iText's, it starts with a thin
 * black box and 2pt padding; setBorder(Border.NO_BORDER) removes the box.
 */
public class Cell extends AbstractElement<Cell> {

    private final List<AbstractElement<?>> children = new ArrayList<>();

    public Cell() {
        border = new Border(Color.BLACK, 0.5f);
        setPadding(2);
    }

    public Cell add(AbstractElement<?> element) {
        children.add(element);
        return this;
    }

    /** The text becomes a Paragraph, which takes the cell's font, size and alignment. */
    public Cell add(String text) {
        return add(new Paragraph(text));
    }

    @Override
    PdfPCell box(TextStyle parent) {
        PdfPCell cell = frame();
        if (!children.isEmpty()) {
            cell.addElement(column(children, parent.with(this)));
        }
        return cell;
    }
}
