/*
 * Stand-in for iText 7's layout element base. iText is AGPL and is not used here; the
 * com.itextpdf classes keep the layout API that PdfHelper is written against and hand the drawing
 * to OpenPDF.
 */
package com.itextpdf.layout.element;

import com.itextpdf.kernel.color.Color;
import com.itextpdf.kernel.font.PdfFont;
import com.itextpdf.layout.border.Border;
import com.itextpdf.layout.property.HorizontalAlignment;
import com.itextpdf.layout.property.TextAlignment;
import com.itextpdf.layout.property.UnitValue;
import com.itextpdf.layout.property.VerticalAlignment;
import com.lowagie.text.Element;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

import java.util.Collections;
import java.util.List;

/**
 * A node of the layout tree. The setters only record; the tree becomes OpenPDF objects when the
 * Document adds it, so settings made after an add change only later adds, as in iText.
 *
 * <p>Every element is drawn as an OpenPDF cell (its "box"), and a run of elements stacked top to
 * bottom as a one-column table of boxes. A box's padding is the element's margin plus its
 * padding: the elements PdfHelper gives margins have no border or background, so the two only
 * differ in where a border would go.
 */
public abstract class AbstractElement<T extends AbstractElement<T>> {

    PdfFont font;
    Float fontSize;
    TextAlignment textAlignment;
    HorizontalAlignment horizontalAlignment;
    VerticalAlignment verticalAlignment = VerticalAlignment.TOP;
    UnitValue width;
    Float height;
    float marginTop;
    float marginRight;
    float marginBottom;
    float marginLeft;
    float paddingTop;
    float paddingRight;
    float paddingBottom;
    float paddingLeft;
    Border border;
    Color backgroundColor;

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T setFont(PdfFont font) {
        this.font = font;
        return self();
    }

    public T setFontSize(float fontSize) {
        this.fontSize = fontSize;
        return self();
    }

    public T setTextAlignment(TextAlignment textAlignment) {
        this.textAlignment = textAlignment;
        return self();
    }

    public T setHorizontalAlignment(HorizontalAlignment horizontalAlignment) {
        this.horizontalAlignment = horizontalAlignment;
        return self();
    }

    public T setVerticalAlignment(VerticalAlignment verticalAlignment) {
        this.verticalAlignment = verticalAlignment;
        return self();
    }

    /** In points. A cell in a table takes its column's width whatever is set here. */
    public T setWidth(float width) {
        this.width = UnitValue.createPointValue(width);
        return self();
    }

    public T setWidthPercent(float percent) {
        this.width = UnitValue.createPercentValue(percent);
        return self();
    }

    /**
     * A least height for the content: padding and margins come on top, so an empty 70pt cell is
     * as tall as a cell holding a 70pt picture. Content that needs more still shows in full.
     */
    public T setHeight(float height) {
        this.height = height;
        return self();
    }

    public T setMargin(float margin) {
        marginTop = marginRight = marginBottom = marginLeft = margin;
        return self();
    }

    public T setMarginTop(float margin) {
        marginTop = margin;
        return self();
    }

    public T setMarginRight(float margin) {
        marginRight = margin;
        return self();
    }

    public T setMarginBottom(float margin) {
        marginBottom = margin;
        return self();
    }

    public T setMarginLeft(float margin) {
        marginLeft = margin;
        return self();
    }

    public T setPadding(float padding) {
        paddingTop = paddingRight = paddingBottom = paddingLeft = padding;
        return self();
    }

    public T setPaddingRight(float padding) {
        paddingRight = padding;
        return self();
    }

    public T setPaddingLeft(float padding) {
        paddingLeft = padding;
        return self();
    }

    public T setBorder(Border border) {
        this.border = border;
        return self();
    }

    public T setBackgroundColor(Color backgroundColor) {
        this.backgroundColor = backgroundColor;
        return self();
    }

    /**
     * Used by the layout Document: what it adds to OpenPDF's document for this element, by
     * default a full-width column holding the element's box.
     */
    public Element toOpenPdf(TextStyle parent) {
        return column(Collections.<AbstractElement<?>>singletonList(this), parent);
    }

    /** This element as one OpenPDF cell, for a column of stacked elements. */
    abstract PdfPCell box(TextStyle parent);

    /** The cell every box starts from: spacing, border, background, height and vertical place. */
    PdfPCell frame() {
        PdfPCell cell = new PdfPCell();
        cell.setPaddingTop(marginTop + paddingTop);
        cell.setPaddingRight(marginRight + paddingRight);
        cell.setPaddingBottom(marginBottom + paddingBottom);
        cell.setPaddingLeft(marginLeft + paddingLeft);
        if (border == null) {
            cell.setBorder(Rectangle.NO_BORDER);
        } else {
            cell.setBorder(Rectangle.BOX);
            cell.setBorderWidth(border.getWidth());
            cell.setBorderColor(awtColor(border.getColor()));
        }
        if (backgroundColor != null) {
            cell.setBackgroundColor(awtColor(backgroundColor));
        }
        if (height != null) {
            cell.setMinimumHeight(height + cell.getPaddingTop() + cell.getPaddingBottom());
        }
        cell.setVerticalAlignment(verticalAlign(verticalAlignment));
        return cell;
    }

    /** Elements stacked top to bottom, each as wide as the space they are put in. */
    static PdfPTable column(List<AbstractElement<?>> elements, TextStyle parent) {
        PdfPTable table = new PdfPTable(1);
        table.setWidthPercentage(100);
        // Flows like text: a block taller than what is left of the page starts there and goes on
        // over the next one, rather than leaving the rest of the page empty.
        table.setSplitLate(false);
        for (AbstractElement<?> element : elements) {
            table.addCell(element.box(parent));
        }
        return table;
    }

    /** Gives a table this element's width and horizontal place (full width when none is set). */
    void placeTable(PdfPTable table) {
        if (width == null) {
            table.setWidthPercentage(100);
        } else if (width.isPercentValue()) {
            table.setWidthPercentage(width.getValue());
        } else {
            table.setTotalWidth(width.getValue());
            table.setLockedWidth(true);
        }
        table.setHorizontalAlignment(horizontalAlign(horizontalAlignment));
    }

    static java.awt.Color awtColor(Color color) {
        float[] rgb = color.getColorValue();
        return new java.awt.Color(rgb[0], rgb[1], rgb[2]);
    }

    /** TextAlignment and HorizontalAlignment share their names, so one mapping serves both. */
    static int horizontalAlign(Enum<?> alignment) {
        if (alignment == null) {
            return Element.ALIGN_LEFT;
        }
        switch (alignment.name()) {
            case "CENTER":
                return Element.ALIGN_CENTER;
            case "RIGHT":
                return Element.ALIGN_RIGHT;
            default:
                return Element.ALIGN_LEFT;
        }
    }

    static int verticalAlign(VerticalAlignment alignment) {
        switch (alignment) {
            case MIDDLE:
                return Element.ALIGN_MIDDLE;
            case BOTTOM:
                return Element.ALIGN_BOTTOM;
            default:
                return Element.ALIGN_TOP;
        }
    }
}
