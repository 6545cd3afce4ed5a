/*
 * Stand-in for MPAndroidChart's Chart base class: MPAndroidChart is served only outside the
 * registries used here, and its renderer is not rebuilt. It keeps the data it is given and draws
 * it plainly, or the no-data text while it has none.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.ChartData;

public abstract class Chart<T extends ChartData<?>> extends View {

    private T data;
    private Description description = new Description();
    private String noDataText = "No chart data available.";

    /** Shared by the subclasses for labels, so all text on a chart has one size. */
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
        initPaints();
    }

    /** Used when the chart is inflated from a layout. */
    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    private void initPaints() {
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        shapePaint.setStyle(Paint.Style.FILL);
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    /** Null until setData. */
    public T getData() {
        return data;
    }

    public void setDescription(Description description) {
        this.description = description;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    /**
     * Nothing is animated: the chart is simply drawn again, complete.
     */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        drawData(canvas, data);
        String caption = description != null ? description.getText() : null;
        if (caption != null && !caption.isEmpty()) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(caption, getWidth() - getPaddingRight(),
                    getPaddingTop() - textPaint.ascent(), textPaint);
        }
    }

    /**
     * Draws the data inside the padding; the description is drawn afterwards in the upper right,
     * where the bar chart keeps a free line and the pie leaves its corners.
     */
    protected abstract void drawData(Canvas canvas, T data);
}
