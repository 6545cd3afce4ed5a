/*
 * Tests the report screen and the paid and unpaid queries under Robolectric. Each test stores
 * invoices through DatabaseHelper, then either queries InvoiceDBHelper directly or starts
 * ReportActivity and clicks Search. The results are read back from the two tabs' RecyclerViews and
 * from the pie and bar charts. The helpers all read the activity held in report, so a test must
 * assign it before calling them.
 */
package com.tallator.invoice;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.PieDataSet;
import com.tallator.beeinccore.utils.DateUtil;
import com.tallator.invoice.database.DatabaseHelper;
import com.tallator.invoice.database.InvoiceDBHelper;
import com.tallator.invoice.model.Invoice;
import com.tallator.invoice.ui.report.ReportActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import androidx.appcompat.widget.AppCompatSpinner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    /**
     * Assigned by each UI test before any helper runs; the helpers dereference it without a check.
     */
    private ReportActivity report;

    @Before
    public void setUp() {
        Fixtures.reset();
        Fixtures.setUpCompany();
    }

    /**
     * The invoice number is "INV" plus the id, so store(2, …) gives "INV2", and date and create
     * date are both set to created. Whether the invoice counts as paid follows due: 0 is paid,
     * anything above it is unpaid.
     */
    private static void store(int id, Date created, double total, double subTotal, double paid, double due) {
        Invoice invoice = new Invoice();
        invoice.setId(id);
        invoice.setInvoiceNumber("INV" + id);
        invoice.setDate(created);
        invoice.setCreateDate(created);
        invoice.setSubTotal(subTotal);
        invoice.setTotal(total);
        invoice.setPaid(paid);
        invoice.setAmountDue(due);
        new DatabaseHelper().insertOrUpdate(invoice);
    }

    /**
     * Tab 0 lists paid invoices and tab 1 unpaid ones; the assertions below depend on that order.
     * The count is read from the fragment's own RecyclerView adapter, so the fragment's view must
     * already exist.
     */
    private int listed(int tab) {
        ViewPager pager = report.findViewById(R.id.viewPager);
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
        return ((RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    /** The pie's and the bar chart's values, Paid then UnPaid, which must agree. */
    private float[] charted() {
        PieDataSet pie = ((PieChart) report.findViewById(R.id.pieChart)).getData().getDataSetByIndex(0);
        BarDataSet bar = ((BarChart) report.findViewById(R.id.barChart)).getData().getDataSetByIndex(0);
        // Exactly two slices, and each pie value must equal the bar's y at the same index with
        // zero tolerance.
        assertEquals(2, pie.getEntryCount());
        for (int i = 0; i < 2; i++) {
            assertEquals(pie.getEntryForIndex(i).getValue(), bar.getEntryForIndex(i).getY(), 0);
        }
        assertEquals("Paid", pie.getEntryForIndex(0).getLabel());
        return new float[]{pie.getEntryForIndex(0).getValue(), pie.getEntryForIndex(1).getValue()};
    }

    private boolean shows(int id) {
        return report.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private void search() {
        Fixtures.click(report.findViewById(R.id.btnSearch));
    }

    private void pick(int field, Calendar day) {
        Fixtures.click(report.findViewById(field));
        // The click on the date field is expected to have opened a date picker; if any other
        // dialog was opened last, the cast fails.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is zero-based, which matches the month argument of updateDate, so no
        // offset is needed.
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Fixtures.idle();
    }

    @Test
    public void searchFillsTabsAndCharts() {
        // Thirteen months back lies outside the current month whatever today is. Noon on the 15th
        // sits well inside that day, so a one-day custom range holds it.
        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.MONTH, -13);
        lastYear.set(Calendar.DAY_OF_MONTH, 15);
        lastYear.set(Calendar.HOUR_OF_DAY, 12);
        // This month: paid 100 from invoice 1, unpaid 50 + 80 = 130 from invoices 2 and 3.
        store(1, new Date(), 100, 100, 100, 0);
        store(2, new Date(), 50, 50, 0, 50);
        store(3, new Date(), 80, 80, 0, 80);
        store(4, lastYear.getTime(), 40, 40, 40, 0);
        report = Fixtures.start(ReportActivity.class);
        // Nothing is listed until Search is pressed.
        assertEquals(true, shows(R.id.lnNoData));

        // This month: the invoice from last year stays out.
        search();
        assertEquals(false, shows(R.id.lnNoData));
        assertEquals(1, listed(0));
        assertEquals(2, listed(1));
        float[] sums = charted();
        assertEquals(100f, sums[0], 0);
        assertEquals(130f, sums[1], 0);

        // The switch shows the bar chart, then the pie again.
        assertEquals(true, shows(R.id.pieChart));
        // The P and L switches toggle which of the two charts is visible; only one shows at a
        // time.
        Fixtures.click(report.findViewById(R.id.aivSwithChartP));
        assertEquals(false, shows(R.id.pieChart));
        assertEquals(true, shows(R.id.barChart));
        Fixtures.click(report.findViewById(R.id.aivSwithChartL));
        assertEquals(true, shows(R.id.pieChart));
        assertEquals(false, shows(R.id.barChart));

        // Custom: the picked day holds only last year's invoice; the day after it holds none.
        ((AppCompatSpinner) report.findViewById(R.id.spinnerDate)).setSelection(4);
        Fixtures.idle();
        // Choosing the custom entry reveals the date row, while the empty-state view stays until
        // the next search.
        assertEquals(true, shows(R.id.lnDate));
        assertEquals(true, shows(R.id.lnNoData));
        pick(R.id.txtFromDate, lastYear);
        pick(R.id.txtToDate, lastYear);
        search();
        assertEquals(1, listed(0));
        assertEquals(0, listed(1));
        assertEquals(40f, charted()[0], 0);
        // Moving both ends to the 16th leaves last year's invoice on the 15th outside the range,
        // so nothing is found and the chart frame is hidden.
        lastYear.add(Calendar.DATE, 1);
        pick(R.id.txtFromDate, lastYear);
        pick(R.id.txtToDate, lastYear);
        search();
        assertEquals(true, shows(R.id.lnNoData));
        assertEquals(false, shows(R.id.flChart));
    }

    /**
     * Amount due 0 is paid, anything above is unpaid; a range holds its start and not its end.
     */
    @Test
    public void paidAndUnpaidSplit() {
        Date from = DateUtil.getFirstDateOfMonth(-1);
        Date to = DateUtil.getFirstDateOfCurrentMonth();
        // Invoice 1 lies on the start with due 0, so it is paid. Invoice 2 owes 0.01, so it is
        // unpaid. Invoice 3 lies 1 ms before the end, so it is inside. Invoice 4 lies exactly on
        // the end and invoice 5 1 ms before the start, so both fall outside.
        store(1, from, 10, 10, 10, 0);
        store(2, from, 10, 10, 9.99, 0.01);
        store(3, new Date(to.getTime() - 1), 10, 10, 0, 10);
        store(4, to, 10, 10, 10, 0);
        store(5, new Date(from.getTime() - 1), 10, 10, 10, 0);
        List<Invoice> paid = new InvoiceDBHelper().findPaidBy(Invoice.class, from, to);
        List<Invoice> unpaid = new InvoiceDBHelper().findUnPaidBy(Invoice.class, from, to);
        assertEquals(1, paid.size());
        assertEquals(1, paid.get(0).getId());
        assertEquals(2, unpaid.size());
        // Invoice 3 comes before invoice 2, so unpaid results are ordered with the later date
        // first.
        assertEquals(3, unpaid.get(0).getId());
        assertEquals(2, unpaid.get(1).getId());
    }

    /**
     * initPieAndBarChart counts what was paid on a part-paid invoice (amount due below the
     * subtotal) to Paid, and its amount due to UnPaid; the screen is recreated first, as on a
     * rotation, and each tab keeps its list.
     */
    @Test
    public void partPaidInvoiceSplitsItsSums() {
        // Total 110 and subtotal 100, with 30 paid and 80 still due; the expected sums are Paid 30
        // and UnPaid 80.
        store(1, new Date(), 110, 100, 30, 80);
        // report is set to the recreated instance returned by get(), not the first one.
        report = Robolectric.buildActivity(ReportActivity.class).setup().recreate().get();
        Fixtures.idle();
        search();
        // Due is 80, not 0, so the invoice is listed only on the unpaid tab.
        assertEquals(0, listed(0));
        assertEquals(1, listed(1));
        float[] sums = charted();
        assertEquals(30f, sums[0], 0);
        assertEquals(80f, sums[1], 0);
    }
}
