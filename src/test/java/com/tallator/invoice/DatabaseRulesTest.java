/*
 * Checks three DatabaseHelper rules on plain model objects, with no screen started. getNextKey
 * picks the next id from the highest one stored; findInvoiceByCustomerId keeps one customer's
 * invoices in a set order; delete removes one id and ignores a missing one. The helpers customer,
 * invoice and ids build minimal records and turn the results into id lists that can be compared.
 */
package com.tallator.invoice;

import com.tallator.invoice.database.DatabaseHelper;
import com.tallator.invoice.model.Customer;
import com.tallator.invoice.model.Invoice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The DatabaseHelper rules that the customer, item and invoice screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseRulesTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own helper.
     */
    private final DatabaseHelper db = new DatabaseHelper();

    @Before
    public void setUp() {
        Fixtures.reset();
    }

    @Test
    public void nextKeyIsOneOnAnEmptyTableElseOneAboveTheHighestId() {
        // An empty table gives 1.
        assertEquals(1, db.getNextKey(Customer.class));
        db.insertOrUpdate(customer(7));
        db.insertOrUpdate(customer(3));
        // With ids 7 and 3 stored, the next key is 8, one above the highest id. It is not the
        // count plus one (3), nor the last inserted id plus one (4).
        assertEquals(8, db.getNextKey(Customer.class));
    }

    @Test
    public void findInvoiceByCustomerIdKeepsOnlyThatCustomersInvoices() {
        db.insertOrUpdate(invoice(1, customer(1)));
        db.insertOrUpdate(invoice(2, customer(2)));
        db.insertOrUpdate(invoice(3, customer(1)));
        // Invoice 4 has no customer, so the filter must skip a null customer.
        db.insertOrUpdate(invoice(4, null));
        // Only invoices 3 and 1 belong to customer 1, and they come back 3 first: the reverse of
        // both their ids and the order they were stored in.
        assertEquals(Arrays.asList(3, 1), ids(db.findInvoiceByCustomerId(1)));
        assertEquals(Arrays.asList(2), ids(db.findInvoiceByCustomerId(2)));
        // A customer with no invoices gives an empty list, not null.
        assertTrue(db.findInvoiceByCustomerId(5).isEmpty());
    }

    @Test
    public void deleteRemovesOnlyThatId() {
        db.insertOrUpdate(customer(1));
        db.insertOrUpdate(customer(2));
        db.delete(1, Customer.class);
        assertNull(db.findById(Customer.class, 1));
        assertNotNull(db.findById(Customer.class, 2));
        // Deleting an id that is not stored throws nothing and leaves the one remaining record.
        db.delete(9, Customer.class);
        assertEquals(1, db.findAll(Customer.class).size());
    }

    private static Customer customer(int id) {
        Customer customer = new Customer();
        customer.setId(id);
        customer.setName("Customer " + id);
        return customer;
    }

    private static Invoice invoice(int id, Customer customer) {
        Invoice invoice = new Invoice();
        invoice.setId(id);
        invoice.setCustomer(customer);
        return invoice;
    }

    private static List<Integer> ids(List<Invoice> invoices) {
        List<Integer> ids = new ArrayList<>();
        for (Invoice invoice : invoices) {
            ids.add(invoice.getId());
        }
        return ids;
    }
}
