package com.tallator.invoice.chart;

import android.content.Context;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.tallator.beeinccore.utils.SharedReferenceUtil;
import com.tallator.beeinccore.utils.StringUtil;
import com.tallator.invoice.config.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts the report's sums on a bar chart, one bar per Data at x = its index, named on the x axis by
 * the label at the same index. The description gives the title and the total in the saved
 * currency.
 */
public class BarChartImpl {

    private final Context context;
    private final BarChart barChart;
    private final List<Data> dataList;
    private final String[] labels;
    private final String title;
    private final Double total;

    public BarChartImpl(Context context, BarChart barChart, List<Data> dataList, String[] labels,
                        String title, Double total) {
        this.context = context;
        this.barChart = barChart;
        this.dataList = dataList;
        this.labels = labels;
        this.title = title;
        this.total = total;
    }

    public void initBarChart() {
        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            entries.add(new BarEntry(i, dataList.get(i).getValue().floatValue()));
        }
        BarDataSet dataSet = new BarDataSet(entries, title);
        dataSet.setColors(PieChartImpl.COLORS);
        barChart.setData(new BarData(dataSet));

        XAxis xAxis = barChart.getXAxis();
        xAxis.setValueFormatter(new IndexAxisValueFormatter(labels));
        // One label per bar, never one between two bars.
        xAxis.setGranularity(1f);

        String currencySymbol = SharedReferenceUtil.read(context, Config.CURRENCY_SYMBOL, Config.CURRENCY_SYMBOL_DEFAULT);
        Description description = new Description();
        description.setText(title + ": " + StringUtil.formatNumber(total, currencySymbol));
        barChart.setDescription(description);
        barChart.invalidate();
    }

    public void animateXY() {
        barChart.animateXY(1000, 1000);
    }
}
