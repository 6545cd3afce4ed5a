/*
 * Drives the Items tab of the main screen and the item edit screen end to end, against a database
 * cleared before each test. An invoice line is stored first, so the test can show that the tab
 * lists only catalogue items even though both kinds share one table. Adds go through the tab's add
 * button, and edits and deletes through a tapped row. After each edit screen closes, the main
 * activity is paused and resumed so the tab reloads, and its rows are read back as "name price"
 * strings. The helpers read the fields main and tab, so the test must set both before calling
 * them.
 */
package com.tallator.invoice;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tallator.invoice.config.ItemEnum;
import com.tallator.invoice.database.DatabaseHelper;
import com.tallator.invoice.model.Invoice;
import com.tallator.invoice.model.Item;
import com.tallator.invoice.ui.item.ItemActivity;
import com.tallator.invoice.ui.item.ItemFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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

/** The Items tab and ItemActivity. */
@RunWith(RobolectricTestRunner.class)
public class ItemCatalogueTest {

    /**
     * Set in the test before any helper runs; openAdd, openRow and backToTab all start from it.
     */
    private ActivityController<MainActivity> main;
    /**
     * Root view of the Items fragment, looked up once after the pager turns to it; the helpers
     * find the list, the add button and the search box inside it.
     */
    private View tab;

    @Before
    public void setUp() {
        // Each test starts from cleared state with a company record in place.
        Fixtures.reset();
        Fixtures.setUpCompany();
    }

    @Test
    public void addEditDeleteAndSearchCatalogueItems() {
        // An invoice line shares the Item table but is not a catalogue item.
        Item line = new Item();
        // The line takes id 1, so catalogue items saved later get ids 2 and up, which the findById
        // lookups below rely on.
        line.setId(1);
        line.setName("Line only");
        line.setPrice(3d);
        line.setQuantity(2d);
        line.setType(ItemEnum.INVOICE.getValue());
        Invoice invoice = new Invoice();
        invoice.setId(1);
        invoice.setInvoiceNumber("TallaTor1");
        invoice.setDate(new Date());
        invoice.setAmountDue(6d);
        invoice.getItems().add(line);
        // Saving the invoice stores this line in the Item table, so the table is not empty even
        // before any catalogue item exists.
        new DatabaseHelper().insertOrUpdate(invoice);

        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Pager position 2 is the Items tab; idling lets the fragment build its view before
        // itemTab looks for it.
        main.get().viewPager.setCurrentItem(2);
        Fixtures.idle();
        tab = itemTab();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.lnNoData).getVisibility());
        assertTrue(rows().isEmpty());

        // Add: an empty name, then an empty price, is refused and stores nothing.
        ItemActivity screen = openAdd();
        assertEquals(View.GONE, screen.findViewById(R.id.lnDelete).getVisibility());
        Fixtures.click(screen.findViewById(R.id.lnSave));
        assertNotNull(field(screen, R.id.txtName).getError());
        field(screen, R.id.txtName).setText("Widget");
        field(screen, R.id.txtPrice).setText("");
        Fixtures.click(screen.findViewById(R.id.lnSave));
        assertNotNull(field(screen, R.id.txtPrice).getError());
        assertFalse(screen.isFinishing());
        // A count of 1 means only the invoice line is stored, so neither refused save wrote a row.
        assertEquals(1, new DatabaseHelper().findAll(Item.class).size());
        save(screen, "Widget", "12.5");
        save(openAdd(), "Gadget", "10");
        // Rows are ordered by name, so Gadget, saved second, comes first; prices show two decimals
        // with the symbol, so 12.5 reads $12.50.
        assertEquals(Arrays.asList("Gadget $10.00", "Widget $12.50"), backToTab());
        assertEquals(View.GONE, tab.findViewById(R.id.lnNoData).getVisibility());
        // Widget was the first catalogue item saved, so it got id 2 and Gadget got id 3.
        Item widget = new DatabaseHelper().findById(Item.class, 2);
        assertEquals("Widget", widget.getName());
        assertEquals(ItemEnum.CONFIG.getValue(), widget.getType());

        // Edit Widget: its row opens it filled in, with Delete.
        screen = openRow(1);
        // The field shows the stored price as plain text, 12.5, not the formatted list price.
        assertEquals("12.5", field(screen, R.id.txtPrice).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lnDelete).getVisibility());
        save(screen, "Widget XL", "15");
        assertEquals(Arrays.asList("Gadget $10.00", "Widget XL $15.00"), backToTab());
        assertEquals(15d, new DatabaseHelper().findById(Item.class, 2).getPrice(), 0);

        // Delete Gadget.
        Fixtures.click(openRow(0).findViewById(R.id.lnDelete));
        assertNull(new DatabaseHelper().findById(Item.class, 3));
        assertEquals(Arrays.asList("Widget XL $15.00"), backToTab());
        // Deleting a catalogue item leaves the invoice line in the shared table untouched.
        assertEquals("Line only", new DatabaseHelper().findById(Item.class, 1).getName());

        // Search by part of a name.
        save(openAdd(), "Gizmo", "7");
        backToTab();
        TextView search = tab.findViewById(R.id.edtSearch);
        // Matching ignores case: "xl" finds "Widget XL".
        search.setText("xl");
        assertEquals(Arrays.asList("Widget XL $15.00"), rows());
        // The invoice line's name contains "line", but it is not a catalogue item, so no row
        // matches.
        search.setText("line");
        assertTrue(rows().isEmpty());
        search.setText("");
        assertEquals(Arrays.asList("Gizmo $7.00", "Widget XL $15.00"), rows());
    }

    private static TextView field(ItemActivity screen, int id) {
        return screen.findViewById(id);
    }

    private static void save(ItemActivity screen, String name, String price) {
        field(screen, R.id.txtName).setText(name);
        field(screen, R.id.txtPrice).setText(price);
        Fixtures.click(screen.findViewById(R.id.lnSave));
        // A save that passes validation closes the screen, and this check requires that.
        assertTrue(screen.isFinishing());
    }

    private ItemActivity openAdd() {
        Fixtures.click(tab.findViewById(R.id.fabAdd));
        return Fixtures.startNext(main.get(), ItemActivity.class);
    }

    private ItemActivity openRow(int position) {
        // getChildAt indexes laid-out child views, which follow list order only while every row
        // fits on screen.
        Fixtures.click(list().getChildAt(position));
        return Fixtures.startNext(main.get(), ItemActivity.class);
    }

    /** The closed screen gives the tab back: MainActivity resumes, and the rows are read. */
    private List<String> backToTab() {
        // Resuming MainActivity makes the tab reload its list; idling lets the adapter update
        // before the rows are read.
        main.pause().resume();
        Fixtures.idle();
        return rows();
    }

    private View itemTab() {
        // Finds the fragment by type, not by pager position; throws an AssertionError if the Items
        // fragment has not been created.
        for (Fragment fragment : main.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ItemFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no Items tab");
    }

    private RecyclerView list() {
        // The list is laid out before it is read, so getChildCount and getChildAt see the current
        // rows.
        return Fixtures.laidOut((RecyclerView) tab.findViewById(R.id.recyclerView));
    }

    /** Each row as "name price". */
    private List<String> rows() {
        RecyclerView list = list();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.txtName)).getText() + " "
                    + ((TextView) row.findViewById(R.id.txtPrice)).getText());
        }
        return rows;
    }
}
