/*
 * Checks which screen the splash opens at launch, then walks the first-run setup screen through
 * every input before saving. Each screen is started from the intent the previous one recorded. A
 * screen opened for a result hands its result back through the caller's shadow, so every pick
 * arrives as it would on a device: currency and date format from a list screen, a logo from the
 * file picker and a signature drawn on the pad. The final approve writes the company, invoice
 * config, invoice number and preferences, which the test then reads back. The helpers are static
 * and keep no state between calls.
 */
package com.tallator.invoice;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.jaiselrahman.filepicker.activity.FilePickerActivity;
import com.tallator.beeinccore.utils.SharedReferenceUtil;
import com.tallator.invoice.database.DatabaseHelper;
import com.tallator.invoice.model.Company;
import com.tallator.invoice.model.InvoiceConfig;
import com.tallator.invoice.model.InvoiceNumber;
import com.tallator.invoice.ui.invoice.SignatureActivity;
import com.tallator.invoice.ui.settings.SelectListActivity;
import com.tallator.invoice.ui.splash.BeginActivity;
import com.tallator.invoice.ui.splash.SplashScreenActivity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Launch and first-run setup. */
@RunWith(RobolectricTestRunner.class)
public class LaunchAndSetupTest {

    @Before
    public void setUp() {
        // No company is stored after the reset, so a launch counts as a first run unless a test
        // writes one.
        Fixtures.reset();
    }

    private static String pref(String key) {
        // Returns the stored preference string, or null when the key was never written.
        return SharedReferenceUtil.read(RuntimeEnvironment.getApplication(), key, null);
    }

    /** Runs the splash screen up to just before `delay`, then past it; returns what it opened. */
    private static String splashOpens(long delay) {
        SplashScreenActivity splash = Fixtures.start(SplashScreenActivity.class);
        // With a delay of 3000, this idles to 2900 ms and checks that nothing has started, then
        // idles to 3000 ms; an activity started early or late fails one of the two checks.
        Fixtures.idleFor(delay - 100);
        assertNull("opened before its delay", shadowOf(splash).getNextStartedActivity());
        Fixtures.idleFor(100);
        assertTrue(splash.isFinishing());
        // getNextStartedActivity removes the intent from the shadow's list, so it is read only
        // once, after the delay has passed.
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstLaunchOpensSetupAfterThreeSeconds() {
        assertEquals(BeginActivity.class.getName(), splashOpens(3000));
    }

    @Test
    public void launchAfterSetupOpensMainAfterTwoSeconds() {
        // A flag of "false" marks setup as done.
        SharedReferenceUtil.save(RuntimeEnvironment.getApplication(), "BEGIN_USER", "false");
        assertEquals(MainActivity.class.getName(), splashOpens(2000));
        // The flag never written (still "true"), but Company 1 stored: set up as well.
        SharedReferenceUtil.save(RuntimeEnvironment.getApplication(), "BEGIN_USER", "true");
        Company company = new Company();
        company.setId(1);
        new DatabaseHelper().insertOrUpdate(company);
        assertEquals(MainActivity.class.getName(), splashOpens(2000));
    }

    /** Starts what `from` asked for with startActivityForResult. */
    private static <T extends Activity> T openForResult(Activity from, Class<T> type, int requestCode) {
        // The opened activity is built from the caller's own recorded intent, so it sees every
        // extra the caller put on it.
        return Fixtures.start(type, nextForResult(from, requestCode));
    }

    /** The intent `from` started last for a result, taken off both of the shadow's lists. */
    private static Intent nextForResult(Activity from, int requestCode) {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        // The code must be the one the test expects for this kind of request.
        assertEquals(requestCode, started.requestCode);
        // Removing the same intent from the plain started list keeps later getNextStartedActivity
        // checks from seeing it.
        assertEquals(started.intent, shadowOf(from).getNextStartedActivity());
        return started.intent;
    }

    /** Hands the finished activity's result back to the one that asked for it. */
    private static void returnResult(Activity from, Activity opened) {
        assertTrue(opened.isFinishing());
        // Robolectric matches this intent to the caller's request code, so it must be the intent
        // the caller started; idling lets the caller's result handler finish before the test
        // checks anything.
        shadowOf(from).receiveResult(opened.getIntent(), shadowOf(opened).getResultCode(),
                shadowOf(opened).getResultIntent());
        Fixtures.idle();
    }

    private static void tapRow(RecyclerView list, int position) {
        // Uses the view holder at that adapter position, so the row must already be bound.
        Fixtures.click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time and event time are the same instant; each event is recycled after dispatch
        // because the view does not keep it.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static TextView text(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static boolean showsBitmap(ImageView view) {
        // True only when the view holds a decoded bitmap, which is the case once a logo or
        // signature has loaded.
        return view.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) view.getDrawable()).getBitmap() != null;
    }

    @Test
    public void setupStoresCompanyAndOpensMain() throws Exception {
        // From the launcher, as a first run goes: the splash screen also loads the currency list.
        SplashScreenActivity splash = Fixtures.start(SplashScreenActivity.class);
        // Three seconds is the first-run delay, after which the splash opens the setup screen.
        Fixtures.idleFor(3000);
        BeginActivity begin = Fixtures.startNext(splash, BeginActivity.class);
        // The storage access request made as the screen binds.
        nextForResult(begin, 112);

        // With the company name empty, approve sets an error on the field, stores no company and
        // opens nothing.
        Fixtures.click(begin.findViewById(R.id.aivApprove));
        assertEquals(begin.getString(R.string.error_required, "Company Name"),
                ((EditText) begin.findViewById(R.id.txtName)).getError().toString());
        assertNull(new DatabaseHelper().findById(Company.class, 1));
        assertNull(shadowOf(begin).getNextStartedActivity());

        // All-files access granted to the app on the device's shared storage, which is what
        // Environment.isExternalStorageManager() reads on SDK 35.
        ShadowEnvironment.addExternalDir("storage");
        shadowOf(begin.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                begin.getApplicationInfo().uid, begin.getPackageName(), AppOpsManager.MODE_ALLOWED);
        text(begin, R.id.txtName).setText("Acme Shop");
        text(begin, R.id.txtEmail).setText("shop@acme.test");
        text(begin, R.id.txtPhoneNumber).setText("555-0100");
        text(begin, R.id.txtAddress1).setText("1 Main Street");

        Fixtures.click(begin.findViewById(R.id.lnCurrency));
        SelectListActivity currencies = openForResult(begin, SelectListActivity.class, 167);
        RecyclerView list = currencies.findViewById(R.id.recyclerView);
        // Each currency row is pipe-separated; the second field is the code that is shown and
        // stored, and the third is the symbol that is stored.
        String row = ((TextView) list.findViewHolderForAdapterPosition(1).itemView).getText().toString();
        String[] currency = row.split("\\|");
        tapRow(list, 1);
        returnResult(begin, currencies);
        assertEquals(currency[1], text(begin, R.id.txtCurrency).getText().toString());

        Fixtures.click(begin.findViewById(R.id.lnDateFormat));
        SelectListActivity dates = openForResult(begin, SelectListActivity.class, 167);
        // Row 2 of the date-format list is "yyyy/MM/dd", as the next check shows.
        tapRow(dates.findViewById(R.id.recyclerView), 2);
        returnResult(begin, dates);
        assertEquals("yyyy/MM/dd", text(begin, R.id.txtDateFormat).getText().toString());

        // An 8 by 8 PNG is written into the shared Pictures folder, so the picker has a file to
        // list.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        File png = new File(pictures, "logo.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Fixtures.click(begin.findViewById(R.id.flAddLogo));
        FilePickerActivity picker = openForResult(begin, FilePickerActivity.class, 177);
        // The picker's file list is the first child of its content root; the PNG written above is
        // item 0.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView files = (ListView) root.getChildAt(0);
        shadowOf(files).performItemClick(0);
        returnResult(begin, picker);
        assertTrue(showsBitmap(begin.findViewById(R.id.aivLogo)));

        Fixtures.click(begin.findViewById(R.id.flAddSignature));
        SignatureActivity signature = openForResult(begin, SignatureActivity.class, 423);
        SignaturePad pad = signature.findViewById(R.id.signature_pad);
        // Down, move and up draw one stroke across the pad, so it is no longer empty and Save has
        // an image to store.
        touch(pad, MotionEvent.ACTION_DOWN, 20, 20);
        touch(pad, MotionEvent.ACTION_MOVE, 80, 60);
        touch(pad, MotionEvent.ACTION_UP, 140, 40);
        assertFalse(pad.isEmpty());
        Fixtures.click(signature.findViewById(R.id.btnSave));
        returnResult(begin, signature);
        assertTrue(showsBitmap(begin.findViewById(R.id.aivSignature)));

        // With a name filled in, approve now saves everything and moves on.
        Fixtures.click(begin.findViewById(R.id.aivApprove));
        Company company = new DatabaseHelper().findById(Company.class, 1);
        assertEquals("Acme Shop", company.getCompanyInformation().getName());
        assertEquals("shop@acme.test", company.getCompanyInformation().getEmail());
        assertEquals("555-0100", company.getCompanyInformation().getPhoneNumber());
        assertEquals("1 Main Street", company.getCompanyInformation().getAddress().getAddress1());
        assertEquals(png.getAbsolutePath(), company.getLogo());
        // The drawn signature is written to a non-empty file whose name ends with
        // company_signature.png.
        assertTrue(company.getSignature().endsWith("company_signature.png"));
        assertTrue(new File(company.getSignature()).length() > 0);
        assertNotNull(new DatabaseHelper().findById(InvoiceConfig.class, 1));
        InvoiceNumber number = new DatabaseHelper().findById(InvoiceNumber.class, 1);
        assertEquals("TallaTor", number.getPrefix());
        // A fresh invoice number starts at 1 with the fixed prefix.
        assertEquals(1, number.getNext());
        assertEquals(currency[1], pref("CURRENCY_CODE"));
        assertEquals(currency[2], pref("CURRENCY_SYMBOL"));
        assertEquals("yyyy/MM/dd", pref("PARTERN_DATE"));
        // Writing "false" here is what makes the next launch skip setup, as the launch test shows.
        assertEquals("false", pref("BEGIN_USER"));
        // Approve ends by opening the main screen.
        Fixtures.startNext(begin, MainActivity.class);
    }
}
