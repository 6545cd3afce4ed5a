package com.itextpdf.kernel.color;

import com.itextpdf.kernel.pdf.colorspace.PdfDeviceCs;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeviceRgb extends Color {

    private static final long serialVersionUID = 7172400358137528030L;

    public DeviceRgb(int red, int green, int blue) {
        // Ints are scaled by 255, e.g. 84 → 0.329. Out-of-range values such as 300 → 1.18 are
        // clamped below.
        this(red / 255f, green / 255f, blue / 255f);
    }

    public DeviceRgb(float red, float green, float blue) {
        // Each component is clamped to [0, 1]. NaN fails both comparisons and becomes 0, with no
        // warning.
        super(new PdfDeviceCs.Rgb(), new float[]{red > 1 ? 1 : red > 0 ? red : 0, green > 1 ? 1 : green > 0 ? green : 0, blue > 1 ? 1 : blue > 0 ? blue : 0});
        // Only warns; the values were already clamped above.
        if (red > 1 || red < 0 || green > 1 || green < 0 || blue > 1 || blue < 0) {
            Logger logger = LoggerFactory.getLogger(DeviceRgb.class);
            logger.warn("Some of colorant intensities are invalid: they are bigger than 1 or less than 0. We will force them to become 1 or 0 respectively.");
        }
    }

    public DeviceRgb() {
        this(0f, 0f, 0f);
    }

    /**
     * Makes the given {@link DeviceRgb} color lighter.
     * @param rgbColor the color to make lighter
     * @return the lighter color, or grey for black
     */
    public static DeviceRgb makeLighter(DeviceRgb rgbColor) {
        float mr = rgbColor.getColorValue()[0];
        float mg = rgbColor.getColorValue()[1];
        float mb = rgbColor.getColorValue()[2];
        float maxrgb = Math.max(mr, Math.max(mg, mb));
        // Also prevents division by zero below.
        if (maxrgb == 0) {
            //black, return grey
            return new DeviceRgb(84, 84, 84);
        }
        // Scales so the largest component becomes min(1, max + 0.33), keeping the ratios. For
        // example, (0.5, 0.25, 0) → factor 1.66 → (0.83, 0.415, 0).
        maxrgb = Math.min(1, (0.33f + maxrgb)) / maxrgb;
        mr *= maxrgb;
        mg *= maxrgb;
        mb *= maxrgb;
        return new DeviceRgb(mr, mg, mb);
    }

    /**
     * Makes the given {@link DeviceRgb} color darker.
     * @param rgbColor the color to make darker
     * @return the darker color
     */
    public static DeviceRgb makeDarker(DeviceRgb rgbColor) {
        float mr = rgbColor.getColorValue()[0];
        float mg = rgbColor.getColorValue()[1];
        float mb = rgbColor.getColorValue()[2];
        float maxrgb = Math.max(mr, Math.max(mg, mb));
        // Colors with max ≤ 0.33 become black. Black itself gives 0/0 = NaN, which the constructor
        // turns into 0. For example, max 0.9 → factor 0.633.
        maxrgb = Math.max(0, (maxrgb - 0.33f)) / maxrgb;
        mr *= maxrgb;
        mg *= maxrgb;
        mb *= maxrgb;
        return new DeviceRgb(mr, mg, mb);
    }
}
