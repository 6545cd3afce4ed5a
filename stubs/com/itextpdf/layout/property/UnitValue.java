/*
 * Stand-in for iText 7's UnitValue. iText is AGPL and is not used here; the com.itextpdf classes
 * keep the layout API that PdfHelper is written against and hand the drawing to OpenPDF.
 */
package com.itextpdf.layout.property;

/** A length either in points or in percent of the space the element is placed in. */
public class UnitValue {

    private final boolean percent;
    private final float value;

    private UnitValue(boolean percent, float value) {
        this.percent = percent;
        this.value = value;
    }

    public static UnitValue createPointValue(float value) {
        return new UnitValue(false, value);
    }

    public static UnitValue createPercentValue(float value) {
        return new UnitValue(true, value);
    }

    /** Column widths as shares of 100%, keeping the ratios of the given numbers. */
    public static UnitValue[] createPercentArray(float[] values) {
        float sum = 0;
        for (float value : values) {
            sum += value;
        }
        UnitValue[] result = new UnitValue[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = createPercentValue(values[i] * 100 / sum);
        }
        return result;
    }

    public boolean isPercentValue() {
        return percent;
    }

    public float getValue() {
        return value;
    }
}
