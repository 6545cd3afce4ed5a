package com.tallator.invoice;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tallator.beeinccore.ads.TallaTorAdmob;
import com.tallator.beeinccore.config.Configs;
import com.tallator.beeinccore.utils.SharedReferenceUtil;
import com.tallator.invoice.database.DatabaseHelper;
import com.tallator.invoice.model.Address;
import com.tallator.invoice.model.Company;
import com.tallator.invoice.model.CompanyInformation;
import com.tallator.invoice.model.InvoiceConfig;
import com.tallator.invoice.model.InvoiceNumber;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers shared by the screen tests: the state that first-run setup leaves, and the steps a user
 * takes between screens (tap, let the main looper run, follow the screen that was opened).
 */
public final class Fixtures {

    private Fixtures() {}

    /**
     * Static state outlives a test in Robolectric's class loader: put it back as a fresh start has it.
     */
    public static void reset() {
        Configs.REMOVE_ADS = false;
        MainActivity.billingClient = null;
        // Screens of earlier tests that were never stopped stay registered and would take the
        // sticky events: start from a fresh bus.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // The ad helper is a singleton: an earlier test's navigation must not run in this one.
        TallaTorAdmob.getInstance().registerNavigationScreen(null);
    }

    /**
     * What BeginActivity's Approve stores: Company 1, InvoiceConfig 1, InvoiceNumber 1.
     */
    public static void setUpCompany() {
        Company company = new Company();
        company.setId(1);
        CompanyInformation information = new CompanyInformation();
        information.setName("Acme Shop");
        information.setEmail("shop@acme.test");
        information.setPhoneNumber("555-0100");
        Address address = new Address();
        address.setAddress1("1 Main Street");
        information.setAddress(address);
        company.setCompanyInformation(information);
        new DatabaseHelper().insertOrUpdate(company);
        new DatabaseHelper().insertOrUpdate(new InvoiceConfig(1));
        InvoiceNumber invoiceNumber = new InvoiceNumber();
        invoiceNumber.setId(1);
        invoiceNumber.setPrefix("TallaTor");
        invoiceNumber.setNext(1);
        new DatabaseHelper().insertOrUpdate(invoiceNumber);
        SharedReferenceUtil.save(RuntimeEnvironment.getApplication(), "BEGIN_USER", "false");
    }

    public static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Starts the activity that `from` asked for last, as the system would, and checks its type.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startNext(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        return start(expected, intent);
    }

    /** Taps a view and lets the main looper run, so the next tap is not debounced. */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * Lays a list out at a phone's size, so its rows exist as child views to read and tap; a test
     * draws no window that would do it.
     */
    public static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list;
    }

    public static void idle() {
        ShadowLooper.idleMainLooper();
    }

    public static void idleFor(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }
}
