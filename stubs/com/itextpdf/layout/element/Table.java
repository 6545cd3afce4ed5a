/*
 * Stand-in for iText 7's Table. iText is AGPL and is not used here; the com.itextpdf classes keep
 * the layout API that PdfHelper is written against and hand the drawing to OpenPDF.
 */
package com.itextpdf.layout.element;

import com.itextpdf.layout.property.UnitValue;
import com.lowagie.text.Element;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

import java.util.ArrayList;
import java.util.List;

/**
 * Cells filled in left to right, a new row after each last column. Column widths keep the given
 * ratios and share the table's width: 100% unless set, as every table PdfHelper makes sets it.
 */
public class Table extends AbstractElement<Table> {

    private final float[] columnWidths;
    private final List<Cell> cells = new ArrayList<>();

    public Table(float[] columnWidths) {
        this.columnWidths = columnWidths.clone();
    }

    public Table(UnitValue[] columnWidths) {
        this.columnWidths = new float[columnWidths.length];
        for (int i = 0; i < columnWidths.length; i++) {
            this.columnWidths[i] = columnWidths[i].getValue();
        }
    }

    public Table addCell(Cell cell) {
        cells.add(cell);
        return this;
    }

    /**
     * Added to the page as OpenPDF's table itself, not inside a box, so a long table breaks
     * between rows across pages.
     */
    @Override
    public Element toOpenPdf(TextStyle parent) {
        PdfPTable table = table(parent);
        table.setSpacingBefore(marginTop);
        table.setSpacingAfter(marginBottom);
        return table;
    }

    @Override
    PdfPCell box(TextStyle parent) {
        PdfPCell cell = frame();
        cell.addElement(table(parent));
        return cell;
    }

    private PdfPTable table(TextStyle parent) {
        TextStyle style = parent.with(this);
        PdfPTable table = new PdfPTable(columnWidths);
        placeTable(table);
        for (Cell cell : cells) {
            table.addCell(cell.box(style));
        }
        return table;
    }
}
