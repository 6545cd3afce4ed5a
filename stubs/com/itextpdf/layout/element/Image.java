/*
 * Stand-in for iText 7's layout Image. iText is AGPL and is not used here; the com.itextpdf
 * classes keep the layout API that PdfHelper is written against and hand the drawing to OpenPDF.
 */
package com.itextpdf.layout.element;

import com.itextpdf.io.image.ImageData;
import com.lowagie.text.pdf.PdfPCell;

/**
 * A picture drawn at the width and height set in points (its own pixel size where unset), placed
 * left, centred or right by its horizontal alignment.
 */
public class Image extends AbstractElement<Image> {

    private final ImageData data;

    public Image(ImageData data) {
        this.data = data;
    }

    @Override
    PdfPCell box(TextStyle parent) {
        com.lowagie.text.Image image = data.createOpenPdfImage();
        image.scaleAbsolute(
                width != null ? width.getValue() : image.getWidth(),
                height != null ? height : image.getHeight());
        // Added as a line of its own rather than as the cell's image or an image element, which
        // OpenPDF refits to the width at the picture's own proportions, losing the height set.
        com.lowagie.text.Paragraph line =
                new com.lowagie.text.Paragraph(new com.lowagie.text.Chunk(image, 0, 0, true));
        line.setAlignment(horizontalAlign(horizontalAlignment));
        PdfPCell cell = frame();
        cell.addElement(line);
        return cell;
    }
}
