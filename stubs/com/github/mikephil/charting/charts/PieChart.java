/*
 * Stand-in for MPAndroidChart's PieChart: MPAndroidChart is served only outside the registries
 * used here, and its renderer is not rebuilt. It draws one plain slice per entry, sized by its
 * share of the total and labelled, around a hole that holds the centre text.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

public class PieChart extends Chart<PieData> {

    private CharSequence centerText = "";

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCenterText(CharSequence centerText) {
        this.centerText = centerText != null ? centerText : "";
        invalidate();
    }

    @Override
    protected void drawData(Canvas canvas, PieData data) {
        PieDataSet dataSet = data.getDataSet();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - left - getPaddingRight();
        float height = getHeight() - top - getPaddingBottom();
        float radius = Math.min(width, height) / 2f;
        if (radius <= 0) {
            return;
        }
        float cx = left + width / 2f;
        float cy = top + height / 2f;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);

        float total = 0;
        for (int i = 0; i < dataSet.getEntryCount(); i++) {
            total += Math.max(0f, dataSet.getEntryForIndex(i).getValue());
        }

        textPaint.setTextAlign(Paint.Align.CENTER);
        if (total > 0) {
            // The first slice starts at the top and the others follow clockwise.
            float start = 270f;
            for (int i = 0; i < dataSet.getEntryCount(); i++) {
                PieEntry entry = dataSet.getEntryForIndex(i);
                float sweep = Math.max(0f, entry.getValue()) / total * 360f;
                shapePaint.setColor(dataSet.getColor(i));
                canvas.drawArc(oval, start, sweep, true, shapePaint);
                if (sweep > 0 && entry.getLabel() != null) {
                    // The label sits in the ring between the hole and the rim.
                    double middle = Math.toRadians(start + sweep / 2f);
                    float labelRadius = radius * 0.75f;
                    canvas.drawText(entry.getLabel(),
                            cx + (float) Math.cos(middle) * labelRadius,
                            cy + (float) Math.sin(middle) * labelRadius, textPaint);
                }
                start += sweep;
            }
        }

        shapePaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, radius * 0.5f, shapePaint);
        canvas.drawText(centerText.toString(), cx, cy - (textPaint.ascent() + textPaint.descent()) / 2f,
                textPaint);
    }
}
