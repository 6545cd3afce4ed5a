/*
 * Stand-in for MPAndroidChart's BarChart: MPAndroidChart is served only outside the registries
 * used here, and its renderer is not rebuilt. It draws one plain bar per entry, scaled to the
 * tallest, each named below by the x axis's formatter.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class BarChart extends Chart<BarData> {

    private final XAxis xAxis = new XAxis();

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    @Override
    protected void drawData(Canvas canvas, BarData data) {
        BarDataSet dataSet = data.getDataSetByIndex(0);
        int count = dataSet.getEntryCount();
        if (count == 0) {
            return;
        }
        float left = getPaddingLeft();
        float width = getWidth() - left - getPaddingRight();
        // A line under the bars is kept for their labels, and one above for the description.
        float lineHeight = textPaint.descent() - textPaint.ascent();
        float baseline = getHeight() - getPaddingBottom() - lineHeight;
        float top = getPaddingTop() + lineHeight;
        float barsHeight = baseline - top;
        if (width <= 0 || barsHeight <= 0) {
            return;
        }

        float max = 0;
        for (int i = 0; i < count; i++) {
            max = Math.max(max, dataSet.getEntryForIndex(i).getY());
        }

        ValueFormatter formatter = xAxis.getValueFormatter();
        float slot = width / count;
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < count; i++) {
            BarEntry entry = dataSet.getEntryForIndex(i);
            float centre = left + slot * (i + 0.5f);
            float half = slot * 0.85f / 2f;
            float barTop = max > 0 ? baseline - Math.max(0f, entry.getY()) / max * barsHeight : baseline;
            shapePaint.setColor(dataSet.getColor(i));
            canvas.drawRect(centre - half, barTop, centre + half, baseline, shapePaint);
            String label = formatter != null
                    ? formatter.getFormattedValue(entry.getX())
                    : String.valueOf(entry.getX());
            canvas.drawText(label, centre, baseline - textPaint.ascent(), textPaint);
        }
    }
}
