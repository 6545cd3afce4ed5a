/*
 * Connects ReportActivity's annotated fields to views found under a root view and routes clicks to
 * its handler methods. The one-argument constructor uses the activity window's decor view as the
 * root. Views that carry a click listener are kept in this object so unbind can detach the
 * listeners. unbind clears the activity's fields and listeners and can run only once.
 */
package com.tallator.invoice.ui.report;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallator.invoice.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.tabs.TabLayout;

public class ReportActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value is how a second unbind is detected.
   */
  private ReportActivity target;

  /**
   * These references exist only so unbind can remove the click listeners later.
   */
  private View txtFromDateView;
  private View txtToDateView;
  private View aivSwithChartLView;
  private View aivSwithChartPView;
  private View lnBackView;
  private View btnSearchView;

  public ReportActivity_ViewBinding(ReportActivity target) {
    // The decor view is the top of the window's view tree, so any view in the activity layout can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife throws when the view is missing or has the wrong type; the quoted text names
    // the field in that error message.
    target.spinnerDate = Utils.findRequiredViewAsType(source, R.id.spinnerDate, "field 'spinnerDate'", AppCompatSpinner.class);
    target.lnDate = Utils.findRequiredViewAsType(source, R.id.lnDate, "field 'lnDate'", LinearLayout.class);
    // One lookup serves both the field and the click handler; castView then checks the type before
    // assigning.
    view = Utils.findRequiredView(source, R.id.txtFromDate, "field 'txtFromDate' and method 'selectFromDate'");
    target.txtFromDate = Utils.castView(view, R.id.txtFromDate, "field 'txtFromDate'", TextView.class);
    txtFromDateView = view;
    // Butter Knife's debouncing listener drops a click that follows another before the next frame,
    // so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectFromDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtToDate, "field 'txtToDate' and method 'selectToDate'");
    target.txtToDate = Utils.castView(view, R.id.txtToDate, "field 'txtToDate'", TextView.class);
    txtToDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectToDate();
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.flChart = Utils.findRequiredViewAsType(source, R.id.flChart, "field 'flChart'", LinearLayout.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'pieChart'", PieChart.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'barChart'", BarChart.class);
    view = Utils.findRequiredView(source, R.id.aivSwithChartL, "field 'aivSwithChartL' and method 'doSwitchChartL'");
    target.aivSwithChartL = Utils.castView(view, R.id.aivSwithChartL, "field 'aivSwithChartL'", AppCompatImageView.class);
    aivSwithChartLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSwitchChartL();
      }
    });
    view = Utils.findRequiredView(source, R.id.aivSwithChartP, "field 'aivSwithChartP' and method 'doSwitchChartP'");
    target.aivSwithChartP = Utils.castView(view, R.id.aivSwithChartP, "field 'aivSwithChartP'", AppCompatImageView.class);
    aivSwithChartPView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSwitchChartP();
      }
    });
    target.lnNoData = Utils.findRequiredViewAsType(source, R.id.lnNoData, "field 'lnNoData'", LinearLayout.class);
    // lnBack and btnSearch have no field in the activity, only a click method, so only the view is
    // kept.
    view = Utils.findRequiredView(source, R.id.lnBack, "method 'doBack'");
    lnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSearch, "method 'doSearch'");
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSearch();
      }
    });
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    // Fails on a second call instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so this object no longer holds the activity even while the remaining steps
    // run.
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.spinnerDate = null;
    target.lnDate = null;
    target.txtFromDate = null;
    target.txtToDate = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.flChart = null;
    target.pieChart = null;
    target.barChart = null;
    target.aivSwithChartL = null;
    target.aivSwithChartP = null;
    target.lnNoData = null;

    // The anonymous listeners capture target, so removing them drops the views' link back to the
    // activity.
    txtFromDateView.setOnClickListener(null);
    txtFromDateView = null;
    txtToDateView.setOnClickListener(null);
    txtToDateView = null;
    aivSwithChartLView.setOnClickListener(null);
    aivSwithChartLView = null;
    aivSwithChartPView.setOnClickListener(null);
    aivSwithChartPView = null;
    lnBackView.setOnClickListener(null);
    lnBackView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
