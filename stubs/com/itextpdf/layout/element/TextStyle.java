/*
 * Part of the stand-in for iText 7's layout API (iText is AGPL and is not used here; see
 * AbstractElement). iText has no class of this name: it stands for iText's inherited properties.
 */
package com.itextpdf.layout.element;

import com.itextpdf.kernel.font.PdfFont;
import com.itextpdf.layout.property.TextAlignment;
import com.lowagie.text.Font;

/**
 * The text settings an element passes down to what it holds: font, size and alignment, each
 * the element's own where set, else its parent's. The Document is the root.
 */
public final class TextStyle {

    private final PdfFont font;
    private final float fontSize;
    private final TextAlignment textAlignment;

    public TextStyle(PdfFont font, float fontSize) {
        this(font, fontSize, TextAlignment.LEFT);
    }

    private TextStyle(PdfFont font, float fontSize, TextAlignment textAlignment) {
        this.font = font;
        this.fontSize = fontSize;
        this.textAlignment = textAlignment;
    }

    TextStyle with(AbstractElement<?> element) {
        return new TextStyle(
                element.font != null ? element.font : font,
                element.fontSize != null ? element.fontSize : fontSize,
                element.textAlignment != null ? element.textAlignment : textAlignment);
    }

    /** A document with no font set writes in Helvetica, iText's default too. */
    Font openPdfFont() {
        return font != null ? font.createOpenPdfFont(fontSize) : new Font(Font.HELVETICA, fontSize);
    }

    TextAlignment getTextAlignment() {
        return textAlignment;
    }
}
