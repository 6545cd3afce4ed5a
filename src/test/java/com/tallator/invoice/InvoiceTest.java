/*
 * Drives InvoiceActivity and DetailActivity under Robolectric to check how an invoice is built,
 * totalled, saved, reopened and deleted, and how its number and dates are edited. setUp stores the
 * company, an invoice config due in 7 days with 10% tax, customer 1 and catalogue item 1. The
 * screens hand control to each other through the intents they start. open pauses and stops the
 * current controller and starts the screen that was asked for; back restarts and resumes the
 * earlier screen, so the sticky events the closed screen posted reach it. The totals are read from
 * fields by reflection.
 */
package com.tallator.invoice;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tallator.beeinccore.utils.DateUtil;
import com.tallator.invoice.database.DatabaseHelper;
import com.tallator.invoice.model.Customer;
import com.tallator.invoice.model.Invoice;
import com.tallator.invoice.model.InvoiceConfig;
import com.tallator.invoice.model.InvoiceNumber;
import com.tallator.invoice.model.Item;
import com.tallator.invoice.ui.invoice.DetailActivity;
import com.tallator.invoice.ui.invoice.InvoiceActivity;
import com.tallator.invoice.ui.invoice.InvoiceAddCustomerActivity;
import com.tallator.invoice.ui.invoice.InvoiceAddItemActivity;
import com.tallator.invoice.ui.invoice.InvoiceFragment;
import com.tallator.invoice.ui.item.ItemActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static com.tallator.invoice.Fixtures.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An invoice built from the Invoices tab, and its details screen. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTest {

    @Before
    public void setUp() {
        // Reset comes first, so the screens started below register on a fresh EventBus.
        Fixtures.reset();
        Fixtures.setUpCompany();
        // Uses the same id as the config setUpCompany stored, so this one replaces it with 7 due
        // days and 10% tax.
        InvoiceConfig config = new InvoiceConfig(1);
        config.setDueInDays(7);
        config.setTax(10d);
        new DatabaseHelper().insertOrUpdate(config);
        Customer customer = new Customer();
        customer.setId(1);
        customer.setName("Jane Roe");
        new DatabaseHelper().insertOrUpdate(customer);
        Item widget = new Item();
        widget.setId(1);
        widget.setName("Widget");
        widget.setPrice(77.5);
        widget.setTax(10d);
        // The invoiceJob totals come from these values: 77.50 each, 10% tax and a discount of 5.
        widget.setDiscount(5d);
        new DatabaseHelper().insertOrUpdate(widget);
    }

    /** Built from the Invoices tab, totalled, saved, reopened and deleted. */
    @Test
    public void invoiceJob() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Fixtures.idle();
        click(invoiceTab(main.get()).findViewById(R.id.fabAdd));
        // The invoice screen's controller is kept because every picker and item screen returns to
        // it through back.
        ActivityController<InvoiceActivity> screen = open(main, InvoiceActivity.class);
        InvoiceActivity invoice = screen.get();
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        Calendar due = Calendar.getInstance();
        String today = format.format(due.getTime());
        due.add(Calendar.DAY_OF_MONTH, 7);
        // A new invoice takes its number from the stored prefix and next value, 1.
        assertEquals("TallaTor1", text(invoice, R.id.txtInvoiceNumber));
        assertEquals(today, text(invoice, R.id.txtDate));
        // The due date is today plus the 7 configured days. Both dates come from the clock when
        // the test runs.
        assertEquals("Due on " + format.format(due.getTime()), text(invoice, R.id.txtDueDate));

        // A signature switched on and off again leaves an unsaved invoice unsaved.
        click(invoice.findViewById(R.id.swClient));
        click(invoice.findViewById(R.id.swClient));
        // Toggling the client signature on and then off still leaves Save showing. Delete and the
        // function card stay hidden because nothing is stored yet.
        assertEquals(View.VISIBLE, invoice.findViewById(R.id.lnSave).getVisibility());
        assertEquals(View.GONE, invoice.findViewById(R.id.lnDelete).getVisibility());
        assertEquals(View.GONE, invoice.findViewById(R.id.cvFunction).getVisibility());
        click(invoice.findViewById(R.id.lnSave));
        assertEquals("Customer is required", ShadowToast.getTextOfLatestToast());
        click(invoice.findViewById(R.id.txtAddCustomer));
        // Jane Roe is the only customer, so she is row 0 of the picker.
        click(row(open(screen, InvoiceAddCustomerActivity.class).get(), 0));
        back(screen);
        // The picked customer shows only after back restarts the invoice screen.
        assertEquals("Jane Roe", text(invoice, R.id.txtAddCustomer));
        click(invoice.findViewById(R.id.lnSave));
        assertEquals("Add at least one item", ShadowToast.getTextOfLatestToast());
        // Both refused saves stored nothing.
        assertTrue(new DatabaseHelper().findAll(Invoice.class).isEmpty());

        // The catalogue item, two of them: 155.00, tax 10% = 15.5 rounded down, discount 5.
        click(invoice.findViewById(R.id.lnAddItem));
        // Row 0 of the picker is the stored Widget. Tapping it opens ItemActivity, which saveLine
        // follows to set the quantity.
        Activity picker = open(screen, InvoiceAddItemActivity.class).get();
        click(row(picker, 0));
        saveLine(picker, null, null, "2");
        back(screen);
        // A new item at 45.00 with its own tax of 20%, not the configured 10%.
        click(invoice.findViewById(R.id.lnAddItem));
        // This time the picker's add button opens a blank ItemActivity, which is started here
        // directly.
        picker = open(screen, InvoiceAddItemActivity.class).get();
        click(picker.findViewById(R.id.fabAdd));
        Activity labour = Fixtures.startNext(picker, ItemActivity.class);
        ((TextView) labour.findViewById(R.id.txtTax)).setText("20");
        // labour is already the ItemActivity, so saveLine fills it without following another
        // screen.
        saveLine(labour, "Labour", "45", null);
        back(screen);
        // Its price and quantity edited: 2.5 x 40.00 = 100.00, and its tax of 20% adds 20.
        click(row(invoice, 1));
        saveLine(open(screen, ItemActivity.class).get(), null, "40", "2.5");
        back(screen);
        // Subtotal 155 + 100 = 255. Tax 15 + 20 = 35. Discount 5, from the Widget only. Total 255
        // + 35 - 5 = 285. Nothing is paid yet, so 285 is due.
        assertTotals(invoice, "$255.00", "$35.00", "$5.00", "$285.00", "$0.00", "$285.00");

        click(row(invoice, 1));
        Activity line = open(screen, ItemActivity.class).get();
        // The edited quantity keeps its fraction.
        assertEquals("2.5", text(line, R.id.txtQuantity));
        click(line.findViewById(R.id.lnDelete));
        back(screen);
        // Deleting Labour leaves the Widget line alone.
        assertEquals(1, list(invoice).getAdapter().getItemCount());
        click(invoice.findViewById(R.id.lnPayment));
        // The payment dialog is the only fragment in the invoice screen's manager, so it sits at
        // index 0.
        DialogFragment dialog = (DialogFragment) invoice.getSupportFragmentManager().getFragments().get(0);
        ((TextView) dialog.getView().findViewById(R.id.edtInput)).setText("100");
        click(dialog.getView().findViewById(R.id.txtOk));
        // Only the Widget is left: 155 + 15 - 5 = 165. After paying 100, 65 is due.
        assertTotals(invoice, "$155.00", "$15.00", "$5.00", "$165.00", "$100.00", "$65.00");

        click(invoice.findViewById(R.id.lnSave));
        // The first save stores the invoice as id 1.
        Invoice stored = new DatabaseHelper().findById(Invoice.class, 1);
        assertEquals("Jane Roe", stored.getCustomer().getName());
        assertEquals(1, stored.getItems().size());
        assertEquals("Widget", stored.getItems().get(0).getName());
        assertEquals(2d, stored.getItems().get(0).getQuantity(), 0);
        assertEquals(65d, stored.getAmountDue(), 0);
        // Saving the new invoice moves the stored next number from 1 to 2.
        assertEquals(2, new DatabaseHelper().findById(InvoiceNumber.class, 1).getNext());
        ((TextView) invoice.findViewById(R.id.edtNote)).setText("Thanks");
        click(invoice.findViewById(R.id.lnSave));
        assertEquals("Thanks", new DatabaseHelper().findById(Invoice.class, 1).getNote());
        // A second save updates the same record instead of adding one.
        assertEquals(1, new DatabaseHelper().findAll(Invoice.class).size());
        // Re-saving takes no new number.
        assertEquals(2, new DatabaseHelper().findById(InvoiceNumber.class, 1).getNext());

        click(invoice.findViewById(R.id.lnBack));
        // Resuming MainActivity lets the Invoices tab show the stored invoice.
        back(main);
        RecyclerView invoices = invoiceTab(main.get()).findViewById(R.id.recyclerView);
        click(row(invoices, 0));
        InvoiceActivity reopened = Fixtures.startNext(main.get(), InvoiceActivity.class);
        assertEquals("TallaTor1", text(reopened, R.id.txtInvoiceNumber));
        assertEquals("Jane Roe", text(reopened, R.id.txtAddCustomer));
        // The reopened invoice reads back the single line and the payment.
        assertEquals(1, list(reopened).getAdapter().getItemCount());
        assertTotals(reopened, "$155.00", "$15.00", "$5.00", "$165.00", "$100.00", "$65.00");
        click(reopened.findViewById(R.id.lnDelete));
        assertTrue(new DatabaseHelper().findAll(Invoice.class).isEmpty());
        // Deleting the invoice also finishes its screen.
        assertTrue(reopened.isFinishing());
    }

    /** The details screen, left untouched, then with a new number, due days and dates. */
    @Test
    public void detailJob() throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        Invoice stored = new Invoice();
        stored.setId(1);
        stored.setInvoiceNumber("TallaTor1");
        // Fixed dates 7 days apart, so every derived date below is known in advance.
        stored.setDate(format.parse("10/01/2024 10:30"));
        stored.setDueDate(format.parse("17/01/2024 10:30"));
        stored.setCustomer(new DatabaseHelper().findById(Customer.class, 1));
        // The invoice has its own config, id 2, separate from InvoiceConfig 1; the end of the test
        // checks that edits reach only this one.
        InvoiceConfig config = new InvoiceConfig(2);
        config.setDueInDays(7);
        stored.setInvoiceConfig(config);
        Item line = new Item();
        line.setId(2);
        line.setName("Widget");
        line.setQuantity(2.5);
        line.setPrice(77.5);
        line.setTax(10d);
        line.setDiscount(0d);
        stored.getItems().add(line);
        new DatabaseHelper().insertOrUpdate(stored);
        // The ID extra selects the stored invoice to edit.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvoiceActivity.class).putExtra("ID", 1);
        ActivityController<InvoiceActivity> screen = Robolectric.buildActivity(InvoiceActivity.class, intent).setup();
        InvoiceActivity invoice = screen.get();

        click(invoice.findViewById(R.id.lnInvoiceDetail));
        Activity detail = open(screen, DetailActivity.class).get();
        assertEquals("TallaTor1", text(detail, R.id.txtInvoiceNumber));
        assertEquals("10/01/2024", text(detail, R.id.txtDate));
        // Due days come from the invoice's own config.
        assertEquals("7", text(detail, R.id.txtDueInDays));
        assertEquals("17/01/2024", text(detail, R.id.txtDueDate));
        click(detail.findViewById(R.id.lnSave));
        back(screen);
        assertEquals("10/01/2024", text(invoice, R.id.txtDate));
        // Saving the details unchanged keeps both dates.
        assertEquals("Due on 17/01/2024", text(invoice, R.id.txtDueDate));
        // A signature switched on and off again leaves the details to save.
        click(invoice.findViewById(R.id.swClient));
        click(invoice.findViewById(R.id.swClient));
        assertEquals(View.VISIBLE, invoice.findViewById(R.id.lnSave).getVisibility());

        // A signature switched on stays on through a change of details.
        click(invoice.findViewById(R.id.swMySignature));
        click(invoice.findViewById(R.id.lnInvoiceDetail));
        detail = open(screen, DetailActivity.class).get();
        ((TextView) detail.findViewById(R.id.txtInvoiceNumber)).setText("INV-9");
        ((TextView) detail.findViewById(R.id.txtDueInDays)).setText("10");
        // Setting due days to 10 recomputes the due date from 10 January: 20/01/2024.
        assertEquals("20/01/2024", text(detail, R.id.txtDueDate));
        pickDate(detail.findViewById(R.id.txtDate), 5);
        assertEquals("05/03/2024", text(detail, R.id.txtDate));
        // Picking 5 March moves the date, and the due date follows 10 days later: 15 March.
        assertEquals("15/03/2024", text(detail, R.id.txtDueDate));
        pickDate(detail.findViewById(R.id.txtDueDate), 20);
        // Picking 20 March as the due date moves the date back to 10 March, keeping the 10 days
        // between them.
        assertEquals("10/03/2024", text(detail, R.id.txtDate));
        // Turns on the remove-due-date switch. The invoice screen still shows the due date, and
        // the flag is checked once the invoice is stored.
        click(detail.findViewById(R.id.scRemoveDueDate));
        click(detail.findViewById(R.id.lnSave));
        back(screen);
        assertEquals("INV-9", text(invoice, R.id.txtInvoiceNumber));
        assertEquals("10/03/2024", text(invoice, R.id.txtDate));
        assertEquals("Due on 20/03/2024", text(invoice, R.id.txtDueDate));
        // The stored line's quantity keeps its fraction through an edit of it.
        click(row(invoice, 0));
        Activity item = open(screen, ItemActivity.class).get();
        assertEquals("2.5", text(item, R.id.txtQuantity));
        // Passing no values only saves the line as it is.
        saveLine(item, null, null, null);
        back(screen);

        click(invoice.findViewById(R.id.lnSave));
        stored = new DatabaseHelper().findById(Invoice.class, 1);
        assertTrue(stored.getMySignature());
        // The fraction survives a save through the item screen.
        assertEquals(2.5, stored.getItems().get(0).getQuantity(), 0);
        assertEquals("INV-9", stored.getInvoiceNumber());
        assertEquals("10/03/2024 20/03/2024", DateUtil.convetDateToString(stored.getDate(), "dd/MM/yyyy")
                + " " + DateUtil.convetDateToString(stored.getDueDate(), "dd/MM/yyyy"));
        // The new due days go to the invoice's own config.
        assertEquals(10, stored.getInvoiceConfig().getDueInDays());
        assertTrue(stored.getRemoveDueDate());
        // The shared config 1 keeps its 7 days.
        assertEquals(7, new DatabaseHelper().findById(InvoiceConfig.class, 1).getDueInDays());
    }

    /** Taps a date field and picks that day of March 2024 in the date picker it opens. */
    private static void pickDate(View field, int day) {
        click(field);
        // The tapped field opens a DatePickerDialog, found as the latest dialog shown.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Always March 2024; only the day comes from the caller.
        picker.updateDate(2024, Calendar.MARCH, day);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static View invoiceTab(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof InvoiceFragment) return fragment.getView();
        }
        // Reached only when MainActivity's fragment manager holds no InvoiceFragment.
        throw new AssertionError("no Invoices tab");
    }

    /** The ItemActivity that `from` opened for an invoice line: fills the fields given, saves. */
    private static void saveLine(Activity from, String name, String price, String quantity) {
        // from is either the ItemActivity itself or a screen that has just started one.
        Activity item = from instanceof ItemActivity ? from : Fixtures.startNext(from, ItemActivity.class);
        if (name != null) ((TextView) item.findViewById(R.id.txtName)).setText(name);
        if (price != null) ((TextView) item.findViewById(R.id.txtPrice)).setText(price);
        if (quantity != null) ((TextView) item.findViewById(R.id.txtQuantity)).setText(quantity);
        click(item.findViewById(R.id.lnSave));
        // The screen must finish; a refused save fails here.
        assertTrue(item.isFinishing());
    }

    /** Reads the bound total views: their ids recur in the line rows, so findViewById won't do. */
    private static void assertTotals(Activity invoice, String... expected) {
        // Expected values come in this order: subtotal, tax, discount, total, paid, amount due.
        // Fewer than six throws out of bounds. The fields are looked up by name on the activity.
        String[] fields = {"txtSubTotal", "txtTax", "txtDiscount", "txtTotal", "txtPaid", "txtAmountDue"};
        for (int i = 0; i < fields.length; i++) {
            assertEquals(expected[i], ReflectionHelpers.<TextView>getField(invoice, fields[i]).getText().toString());
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    private static View row(Activity activity, int position) {
        return row(list(activity), position);
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null when that position is not laid out, and
        // the call then fails with a null pointer.
        return Fixtures.laidOut(list).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Leaves `from` as the system does (paused, stopped) and starts the screen it asked for. */
    private static <T extends Activity> ActivityController<T> open(ActivityController<?> from, Class<T> type) {
        // Stopping the caller before the new screen starts follows the system's order, so the
        // caller can later be restarted by back.
        from.pause().stop();
        Intent intent = shadowOf(from.get()).getNextStartedActivity();
        // Fails at once if the screen asked for is not the one expected.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> next = Robolectric.buildActivity(type, intent).setup();
        Fixtures.idle();
        return next;
    }

    /** Brings a stopped screen back to the front, where its sticky events reach it. */
    private static void back(ActivityController<?> screen) {
        // restart, not start, because open left the screen stopped.
        screen.restart().resume();
        Fixtures.idle();
    }
}
