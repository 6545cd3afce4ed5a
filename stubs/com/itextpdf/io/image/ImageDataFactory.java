/*
 * Stand-in for iText 7's ImageDataFactory (iText is AGPL and is not used here; see ImageData).
 */
package com.itextpdf.io.image;

import com.lowagie.text.BadElementException;

import java.io.IOException;

public final class ImageDataFactory {

    private ImageDataFactory() {
    }

    /**
     * Reads and decodes the file at once, so an unreadable logo fails here, where PdfHelper
     * catches it and falls back to the app icon.
     */
    public static ImageData create(String filename) throws IOException {
        try {
            return new ImageData(com.lowagie.text.Image.getInstance(filename));
        } catch (BadElementException e) {
            throw new IOException(e);
        }
    }

    public static ImageData create(byte[] bytes) throws IOException {
        try {
            return new ImageData(com.lowagie.text.Image.getInstance(bytes));
        } catch (BadElementException e) {
            throw new IOException(e);
        }
    }
}
