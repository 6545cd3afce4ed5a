package com.tallator.invoice.chart;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts the report's sums on a pie chart, one slice per Data, with the range's name in the middle.
 */
public class PieChartImpl {

    /**
     * Paid first, then unpaid, in the order ReportActivity hands them over.
     */
    static final int[] COLORS = {Color.rgb(76, 175, 80), Color.rgb(244, 67, 54)};

    private final PieChart pieChart;
    private final List<Data> dataList;
    private final String title;

    public PieChartImpl(Context context, PieChart pieChart, List<Data> dataList, String title) {
        this.pieChart = pieChart;
        this.dataList = dataList;
        this.title = title;
    }

    public void initPieChart() {
        List<PieEntry> entries = new ArrayList<>();
        for (Data data : dataList) {
            entries.add(new PieEntry(data.getValue().floatValue(), data.getLabel()));
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(COLORS);

        pieChart.setData(new PieData(dataSet));
        pieChart.setCenterText(title);
        // The title is already in the middle; an empty description keeps the default label off.
        Description description = new Description();
        description.setText("");
        pieChart.setDescription(description);
        pieChart.invalidate();
    }

    public void animateXY() {
        pieChart.animateXY(1000, 1000);
    }
}
