/*
 * Stand-in for iText 7's PdfDeviceCs (iText is AGPL and is not used here; see Color). Only the
 * RGB space exists, because DeviceRgb is the only colour the project makes.
 */
package com.itextpdf.kernel.pdf.colorspace;

public abstract class PdfDeviceCs {

    public static class Rgb extends PdfDeviceCs {
    }
}
