/*
 * Stand-in for iText 7's Color. iText is AGPL and is not used here; the com.itextpdf classes
 * keep the layout API that PdfHelper and the project's DeviceRgb are written against and
 * hand the drawing to OpenPDF.
 */
package com.itextpdf.kernel.color;

import com.itextpdf.kernel.pdf.colorspace.PdfDeviceCs;

public class Color {

    public static final Color BLACK = new Color(new PdfDeviceCs.Rgb(), new float[] { 0, 0, 0 });
    public static final Color GRAY = new Color(new PdfDeviceCs.Rgb(), new float[] { 0.5f, 0.5f, 0.5f });

    private final float[] colorValue;

    /**
     * RGB is the only colour space here (DeviceRgb is the only caller), so the components are
     * always red, green and blue in [0, 1] and the space itself needs no keeping.
     */
    protected Color(PdfDeviceCs colorSpace, float[] colorValue) {
        this.colorValue = colorValue;
    }

    /** The components themselves, not a copy, as DeviceRgb's lighter and darker read them. */
    public float[] getColorValue() {
        return colorValue;
    }
}
