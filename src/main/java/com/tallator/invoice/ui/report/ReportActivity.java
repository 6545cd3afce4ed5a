/*
 * Shows an invoice report: a spinner picks a preset range or a custom from/to range, and the
 * search button sends that range to two list fragments, one for paid and one for unpaid invoices.
 * If either list has rows, the charts are built from sums over the same range; otherwise a no-data
 * panel is shown. The date pattern is read from shared preferences in initView, and the date
 * pickers and doSearch all use it, so the text written into the date fields can be parsed back.
 * The pie and bar chart helpers are created only by a search with results, and the two switch
 * icons toggle between them afterwards.
 */
package com.tallator.invoice.ui.report;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallator.beeinccore.base.BaseActivity;
import com.tallator.beeinccore.custom.ui.BeeDatePickerDialog;
import com.tallator.beeinccore.utils.DateUtil;
import com.tallator.beeinccore.utils.SharedReferenceUtil;
import com.tallator.invoice.R;
import com.tallator.invoice.chart.BarChartImpl;
import com.tallator.invoice.chart.Data;
import com.tallator.invoice.chart.PieChartImpl;
import com.tallator.invoice.config.Config;
import com.tallator.invoice.database.InvoiceDBHelper;
import com.tallator.invoice.model.Invoice;
import com.tallator.invoice.ui.adapter.ViewPagerAdapter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.tabs.TabLayout;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class ReportActivity extends BaseActivity implements Config {

    @BindView(R.id.spinnerDate)
    AppCompatSpinner spinnerDate;

    @BindView(R.id.lnDate)
    LinearLayout lnDate;

    @BindView(R.id.txtFromDate)
    TextView txtFromDate;

    @BindView(R.id.txtToDate)
    TextView txtToDate;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.flChart)
    LinearLayout flChart;

    @BindView(R.id.pieChart)
    PieChart pieChart;

    @BindView(R.id.barChart)
    BarChart barChart;

    @BindView(R.id.aivSwithChartL)
    AppCompatImageView aivSwithChartL;

    @BindView(R.id.aivSwithChartP)
    AppCompatImageView aivSwithChartP;

    @BindView(R.id.lnNoData)
    LinearLayout lnNoData;

    /**
     * Index-aligned with titleList; both lists go to the pager adapter in the same order.
     */
    List<Fragment> fragmentList;
    List<String> titleList;
    PieChartImpl pieChartImpl;
    BarChartImpl barChartImpl;

    /**
     * Set in initView. Formatting and parsing must use the same pattern, because the text fields
     * are the only place the custom range is kept.
     */
    String parternDate;

    /**
     * Writes the picked date into the text field; doSearch later reparses that text rather than
     * keeping the Date.
     */
    BeeDatePickerDialog selectFromDate = new BeeDatePickerDialog(this,new BeeDatePickerDialog.IBeeDatePickerDialogCallBack() {
        @Override
        public void onClick(Date day) {
            txtFromDate.setText(DateUtil.convetDateToString(day,parternDate));
        }
    });

    BeeDatePickerDialog selectToDate = new BeeDatePickerDialog(this,new BeeDatePickerDialog.IBeeDatePickerDialogCallBack() {
        @Override
        public void onClick(Date day) {
            txtToDate.setText(DateUtil.convetDateToString(day,parternDate));
        }
    });

    @OnClick(R.id.txtFromDate)
    void selectFromDate(){
        selectFromDate.showDatePickerDialog();
    }

    @OnClick(R.id.txtToDate)
    void selectToDate(){
        selectToDate.showDatePickerDialog();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    public void initView() {
        // Falls back to "dd/MM/yyyy" when no pattern has been saved.
        parternDate = SharedReferenceUtil.read(getApplicationContext(),"PARTERN_DATE","dd/MM/yyyy");
        // The default custom range runs from the first day of the current month to today.
        txtFromDate.setText(DateUtil.convetDateToString(DateUtil.getFirstDateOfCurrentMonth(),parternDate));
        txtToDate.setText(DateUtil.convetDateToString(new Date(),parternDate));

    }

    @Override
    public void initData() {
        initPagerAdapter();
        // doSearch and the selection listener depend on the order of this resource: positions 0 to
        // 3 are presets and 4 is the custom range.
        ArrayAdapter<CharSequence> adapterDate = ArrayAdapter.createFromResource(this.getApplicationContext(), R.array.days_report,R.layout.spinner_drop_down_item);
        spinnerDate.setAdapter(adapterDate);
    }

    @Override
    public void initListener() {
        spinnerDate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Only the custom position shows the from/to date row.
                if(position == 4)
                    lnDate.setVisibility(View.VISIBLE);
                else
                    lnDate.setVisibility(View.GONE);

                    // This runs for every selection, not only in the else branch, so any change
                    // hides the old results until the next search.
                    enableSearch(false);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void bindData() {
        // The screen starts in the no-data state until a search finds invoices.
        enableSearch(false);
    }

    private void initPagerAdapter(){
        initFragment();
        initTitle();
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(),FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT,fragmentList,titleList);
        viewPager.setAdapter(viewPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    private void initFragment() {
        fragmentList = new ArrayList<>();
        // The fragment only checks for "PAID", so "UNPAID" is one of the values that reach its
        // unpaid branch.
        fragmentList.add(new ListInvoicePaidFragment("PAID"));
        fragmentList.add(new ListInvoicePaidFragment("UNPAID"));
    }

    private void initTitle() {
        titleList = new ArrayList<>();
        // The titles label the tabs in the same order as fragmentList: paid first, then unpaid.
        titleList.add("Paid");
        titleList.add("UnPaid");
    }

    @OnClick(R.id.lnBack)
    void doBack(){
        this.finish();
    }

    @OnClick(R.id.btnSearch)
    void doSearch(){

        // Positions 0-3 are preset ranges ending today; any other position uses the picked dates.
        // The end date is moved one day forward so the last day is included.
        Date fromDate = null;
        Date toDate = DateUtil.addDate(new Date() ,1);
        if(spinnerDate.getSelectedItemPosition() == 0) {
            fromDate = DateUtil.getFirstDateOfCurrentMonth();
        }
        else if(spinnerDate.getSelectedItemPosition() == 1) {
            fromDate =  DateUtil.getFirstDateOfMonth(-2);
        }
        else if(spinnerDate.getSelectedItemPosition() == 2) {
            fromDate = DateUtil.getFirstDateOfMonth(-5);
        }
        else if(spinnerDate.getSelectedItemPosition() == 3) {
            fromDate = DateUtil.getFirstDateOfMonth(-11);
        }
        else {
            // The custom branch parses both text fields with the pattern that wrote them. The end
            // date also gets one extra day, matching the presets.
            toDate = DateUtil.addDate(DateUtil.convertStringToDate(txtToDate.getText().toString(),parternDate) ,1);
            fromDate = DateUtil.convertStringToDate(txtFromDate.getText().toString(),parternDate);
        }
        Log.d("ReportActivity: ","DATE: AAAAA" + fromDate + " - " + toDate );
        // itemCount keeps the first nonzero count. When the Paid list is empty it takes the UnPaid
        // count, so it is above zero when either list has items.
        int itemCount = 0;
        for (Fragment f: fragmentList){

            // The cast holds because initFragment adds only ListInvoicePaidFragment instances.
            ListInvoicePaidFragment listFragment = (ListInvoicePaidFragment) f;
            int count = listFragment.refreshAdapter(fromDate,toDate);
            if(itemCount == 0)
                itemCount =count;

        }
        // For example, with 0 paid and 3 unpaid rows, itemCount becomes 3 and the charts are
        // built.
        if(itemCount > 0) {
            enableSearch(true);
            initPieAndBarChart(fromDate,toDate);
        }
        else
            enableSearch(false);

    }

    /**
     * true shows the charts, tabs and pager and hides the no-data panel; false does the reverse.
     * The chart area and pager become INVISIBLE and keep their space, while the tabs become GONE.
     */
    void enableSearch(boolean show){

        flChart.setVisibility(show?View.VISIBLE:View.INVISIBLE);
        tabLayout.setVisibility(show?View.VISIBLE:View.GONE);
        viewPager.setVisibility(show?View.VISIBLE:View.INVISIBLE);
        lnNoData.setVisibility(show?View.GONE:View.VISIBLE);

    }

    /**
     * Queries the database again instead of reading the fragments' adapters. paid is the total of
     * each paid invoice plus the part already paid on unpaid invoices; due is the sum of amounts
     * still owed.
     */
    void initPieAndBarChart(Date fromDate, Date toDate){

         RealmResults<Invoice> paidInvoices = new InvoiceDBHelper().findPaidBy(Invoice.class,fromDate,toDate);
         RealmResults<Invoice> unPaidInvoices = new InvoiceDBHelper().findUnPaidBy(Invoice.class,fromDate,toDate);
         Double paid = new Double(0);
         Double due = new Double(0);

         for (Invoice i: paidInvoices){
             paid +=  i.getTotal();
         }

         for (Invoice i: unPaidInvoices){

             // Unpaid invoices with no positive amount due add nothing to either sum.
             if(i.getAmountDue()>0){
                 due +=  i.getAmountDue();
                 // A due amount below the subtotal means something was paid; that payment is
                 // capped at the total. Example: total 100, paid 30, due 70 adds 70 to due and 30
                 // to paid, while paid 120 would add 100.
                 if(i.getAmountDue() < i.getSubTotal())
                     paid +=  (i.getPaid().compareTo(i.getTotal()) >= 0 ?  i.getTotal() : i.getPaid());
             }

         }

        Data d1 = new Data("Paid",paid);
        Data d2 = new Data("UnPaid",due);

        Log.d("LOG", paid + " - " + due);
        List<Data> dataList=  Arrays.asList(d1,d2);
        // The pie chart is labelled with the selected spinner text, such as the preset range name.
        pieChartImpl = new PieChartImpl(this,pieChart,dataList,spinnerDate.getSelectedItem().toString());
        pieChartImpl.initPieChart();

        // The bar chart also gets the grand total, paid + due, for example 30 + 70 = 100.
        barChartImpl = new BarChartImpl(this,barChart,dataList,new String[]{"Paid","UnPaid"},"Report",paid+due);
        barChartImpl.initBarChart();
    }


    /**
     * Relies on initPieAndBarChart having run, since pieChartImpl is set nowhere else. Swapping
     * the icons leaves only the switch to the other chart visible.
     */
    @OnClick(R.id.aivSwithChartL)
    void doSwitchChartL() {

        pieChart.setVisibility(View.VISIBLE);
        barChart.setVisibility(View.GONE);
        pieChartImpl.animateXY();
        aivSwithChartP.setVisibility(View.VISIBLE);
        aivSwithChartL.setVisibility(View.GONE);
    }

    /**
     * Mirrors doSwitchChartL; barChartImpl is likewise set only by initPieAndBarChart.
     */
    @OnClick(R.id.aivSwithChartP)
    void doSwitchChartP() {
        pieChart.setVisibility(View.GONE);
        barChart.setVisibility(View.VISIBLE);
        barChartImpl.animateXY();
        aivSwithChartP.setVisibility(View.GONE);
        aivSwithChartL.setVisibility(View.VISIBLE);
    }
}
