/*
 * Drives the Customers tab of MainActivity under Robolectric: one test adds, edits, searches,
 * deletes and calls customers, checking both the rows on screen and what DatabaseHelper stores.
 * Each step taps a view with Fixtures.click and follows the CustomerActivity that MainActivity
 * started with Fixtures.startNext. It then returns to the tab through backToTab, which pauses and
 * resumes the main controller and runs the looper before reading the rows. The fields main and tab
 * are set in the test's first lines and used by every helper, so no helper works before them.
 */
package com.tallator.invoice;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tallator.invoice.database.DatabaseHelper;
import com.tallator.invoice.model.Customer;
import com.tallator.invoice.model.Invoice;
import com.tallator.invoice.ui.customer.CustomerActivity;
import com.tallator.invoice.ui.customer.CustomerFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Customers tab and CustomerActivity. */
@RunWith(RobolectricTestRunner.class)
public class CustomerTest {

    /**
     * Kept as the controller, not just the activity, because backToTab has to pause and resume
     * MainActivity.
     */
    private ActivityController<MainActivity> main;
    /**
     * Root view of the Customers fragment, taken once; list() and rows() find the RecyclerView
     * inside it.
     */
    private View tab;

    @Before
    public void setUp() {
        // Clears static state that earlier tests leave behind, such as the EventBus default
        // instance and the ad helper's navigation.
        Fixtures.reset();
        // Stores the company, invoice config, invoice number and begin flag that first-run setup
        // leaves.
        Fixtures.setUpCompany();
    }

    @Test
    public void addEditSearchDeleteAndCall() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Page 1 is the Customers tab; the idle runs pending main-looper work before
        // customerFragment() searches the fragment manager.
        main.get().viewPager.setCurrentItem(1);
        Fixtures.idle();
        tab = customerFragment().getView();
        // With no customers stored, the no-data panel shows.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.lnNoData).getVisibility());

        // Add: an empty name is refused, then two customers are stored.
        Fixtures.click(tab.findViewById(R.id.fabAdd));
        CustomerActivity screen = Fixtures.startNext(main.get(), CustomerActivity.class);
        // A new customer opens without the Delete row.
        assertEquals(View.GONE, screen.findViewById(R.id.lnDelete).getVisibility());
        Fixtures.click(screen.findViewById(R.id.lnSave));
        // Saving with an empty name puts an error on the name field, stores nothing and leaves the
        // screen open.
        assertNotNull(((TextView) screen.findViewById(R.id.txtName)).getError());
        assertTrue(new DatabaseHelper().findAll(Customer.class).isEmpty());
        assertFalse(screen.isFinishing());
        save(screen, "Alice Smith", "555-1234");
        assertEquals(Arrays.asList("Alice Smith"), backToTab());
        assertEquals(View.GONE, tab.findViewById(R.id.lnNoData).getVisibility());
        Fixtures.click(tab.findViewById(R.id.fabAdd));
        save(Fixtures.startNext(main.get(), CustomerActivity.class), "Bob Jones", "555-9876");
        // The newer customer is listed above the older one.
        assertEquals(Arrays.asList("Bob Jones", "Alice Smith"), backToTab());

        // Edit the first: its row opens it filled in, with Delete since no invoice uses it.
        screen = openRow(1);
        // Row 1 is Alice, because Bob is listed above her.
        assertEquals("Alice Smith", ((TextView) screen.findViewById(R.id.txtName)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lnDelete).getVisibility());
        save(screen, "Alice Brown", "555-1234");
        assertEquals(Arrays.asList("Bob Jones", "Alice Brown"), backToTab());
        // The edit changed record 1 in place, so the count stays at two.
        assertEquals(2, new DatabaseHelper().findAll(Customer.class).size());
        assertEquals("Alice Brown", new DatabaseHelper().findById(Customer.class, 1).getName());

        // Search by part of a name, then clear it.
        TextView search = tab.findViewById(R.id.edtSearch);
        // "BRO" matches "Alice Brown" whatever the case, and the rows filter as soon as the text
        // is set.
        search.setText("BRO");
        assertEquals(Arrays.asList("Alice Brown"), rows());
        search.setText("");
        assertEquals(2, rows().size());

        // Delete Bob, whom no invoice uses.
        Fixtures.click(openRow(0).findViewById(R.id.lnDelete));
        // Bob was row 0 and has id 2.
        assertNull(new DatabaseHelper().findById(Customer.class, 2));
        assertEquals(Arrays.asList("Alice Brown"), backToTab());

        // Delete is hidden once an invoice uses Alice.
        Invoice invoice = new Invoice();
        invoice.setId(1);
        invoice.setInvoiceNumber("TallaTor1");
        invoice.setDate(new Date());
        invoice.setAmountDue(6d);
        // Ties the invoice to Alice, the only customer left.
        invoice.setCustomer(new DatabaseHelper().findById(Customer.class, 1));
        new DatabaseHelper().insertOrUpdate(invoice);
        // Alice is now the only row, at position 0.
        screen = openRow(0);
        assertEquals(View.GONE, screen.findViewById(R.id.lnDelete).getVisibility());
        Fixtures.click(screen.findViewById(R.id.lnBack));
        // The returned names are not needed; the call only brings the tab back to the front.
        backToTab();

        // Call without CALL_PHONE asks with 119; once granted the call goes ahead.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        // Row 0 is Alice, whose stored number is 555-1234.
        Fixtures.click(list().getChildAt(0).findViewById(R.id.aivCall));
        assertEquals(119, shadowOf(main.get()).getLastRequestedPermission().requestCode);
        // Robolectric records the permission request as a started activity. Reading it here also
        // removes it from the queue, so the next read sees the call intent.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS,
                shadowOf(main.get()).getNextStartedActivity().getAction());
        // Delivers the user's grant directly to MainActivity, since no system dialog runs in the
        // test.
        main.get().onRequestPermissionsResult(119, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertCall(shadowOf(main.get()).getNextStartedActivity());
        // With CALL_PHONE granted the call starts at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Fixtures.click(list().getChildAt(0).findViewById(R.id.aivCall));
        assertCall(shadowOf(main.get()).getNextStartedActivity());
    }

    /**
     * Both call paths, after the grant and with the permission already held, have to produce this
     * same intent.
     */
    private static void assertCall(Intent intent) {
        assertEquals(Intent.ACTION_CALL, intent.getAction());
        assertEquals("tel:555-1234", intent.getData().toString());
    }

    /**
     * Needs the screen to finish: a refused save leaves it open, so the failure shows at the step
     * that caused it.
     */
    private static void save(CustomerActivity screen, String name, String phone) {
        ((TextView) screen.findViewById(R.id.txtName)).setText(name);
        ((TextView) screen.findViewById(R.id.txtPhoneNumber)).setText(phone);
        Fixtures.click(screen.findViewById(R.id.lnSave));
        assertTrue(screen.isFinishing());
    }

    /** Taps the row at position and follows the edit screen it opens. */
    private CustomerActivity openRow(int position) {
        // list() lays the list out first, so the row at this position exists as a child view.
        Fixtures.click(list().getChildAt(position));
        return Fixtures.startNext(main.get(), CustomerActivity.class);
    }

    /** The closed screen gives the tab back: MainActivity resumes, and the rows are read. */
    private List<String> backToTab() {
        // Pausing, then resuming, plays the return from the closed CustomerActivity; the idle runs
        // the work the resume posted.
        main.pause().resume();
        Fixtures.idle();
        return rows();
    }

    private CustomerFragment customerFragment() {
        for (Fragment fragment : main.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CustomerFragment) {
                return (CustomerFragment) fragment;
            }
        }
        // Reached only when MainActivity's fragment manager holds no CustomerFragment.
        throw new AssertionError("no Customers tab");
    }

    private RecyclerView list() {
        // Laid out again on each call, so rows added or removed since the last read are present as
        // children.
        return Fixtures.laidOut((RecyclerView) tab.findViewById(R.id.recyclerView));
    }

    private List<String> rows() {
        RecyclerView list = list();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Reads only the rows laid out as children, which are all of them while they fit the
            // laid-out height.
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.txtName)).getText().toString());
        }
        return names;
    }
}
