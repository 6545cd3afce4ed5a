/*
 * Stand-in for iText 7's ListItem. iText is AGPL and is not used here; the com.itextpdf classes
 * keep the layout API that PdfHelper is written against and hand the drawing to OpenPDF.
 */
package com.itextpdf.layout.element;

import com.lowagie.text.pdf.PdfPCell;

import java.util.ArrayList;
import java.util.List;

/**
 * PdfHelper uses ListItem outside any list, as a plain container: its children (paragraphs,
 * cells, rules) are stacked top to bottom, with no bullet.
 */
public class ListItem extends AbstractElement<ListItem> {

    private final List<AbstractElement<?>> children = new ArrayList<>();

    public ListItem add(AbstractElement<?> element) {
        children.add(element);
        return this;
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
