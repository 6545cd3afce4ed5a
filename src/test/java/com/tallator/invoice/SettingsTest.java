/*
 * Tests the settings screens under Robolectric, starting each test from a SettingsActivity built
 * in setUp. Editor screens are reached by clicking a row and taking the activity started next.
 * They are filled with setText and saved, and the saved values are checked through DatabaseHelper
 * and by reopening the screen. Input rows open a DialogFragment answered through its OK view.
 * Choice rows start SelectListActivity, whose result is handed back to Settings with
 * receiveResult. The controller is kept so that pickFromList can recreate Settings and reassign
 * settings.
 */
package com.tallator.invoice;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tallator.beeinccore.utils.SharedReferenceUtil;
import com.tallator.invoice.database.DatabaseHelper;
import com.tallator.invoice.helper.TallaTorHelper;
import com.tallator.invoice.model.Company;
import com.tallator.invoice.model.Customer;
import com.tallator.invoice.model.CompanyInformation;
import com.tallator.invoice.model.Fields;
import com.tallator.invoice.model.Invoice;
import com.tallator.invoice.model.InvoiceConfig;
import com.tallator.invoice.model.InvoiceNumber;
import com.tallator.invoice.model.Item;
import com.tallator.invoice.config.InvoiceEnum;
import com.tallator.invoice.config.SignatureEnum;
import com.tallator.invoice.event.CustomerEvent;
import com.tallator.invoice.event.ItemEvent;
import com.tallator.invoice.ui.invoice.InvoiceActivity;
import com.tallator.invoice.ui.invoice.SignatureActivity;
import com.tallator.invoice.ui.settings.CompanyInformationActivity;
import com.tallator.invoice.ui.settings.InvoiceNumberActivity;
import com.tallator.invoice.ui.settings.LogoActivity;
import com.tallator.invoice.ui.settings.RenameFieldsActivity;
import com.tallator.invoice.ui.settings.SelectListActivity;
import com.tallator.invoice.ui.settings.SettingsActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.jaiselrahman.filepicker.activity.FilePickerActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Kept after setUp so pickFromList can recreate the activity it built.
     */
    private ActivityController<SettingsActivity> controller;
    /**
     * Points at the current Settings instance and is replaced whenever the controller recreates
     * it.
     */
    private SettingsActivity settings;

    @Before
    public void setUp() {
        Fixtures.reset();
        Fixtures.setUpCompany();
        controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        settings = controller.get();
        Fixtures.idle();
    }

    /**
     * Clicks the row on Settings, then returns the started activity of the requested type.
     */
    private <T extends Activity> T open(int row, Class<T> type) {
        Fixtures.click(settings.findViewById(row));
        return Fixtures.startNext(settings, type);
    }

    /**
     * Sets the text directly, with no key events, so any input filters tied to typing are not
     * exercised.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void companyInformationAndLogo() throws Exception {
        CompanyInformationActivity info = open(R.id.lnCompanyInformation, CompanyInformationActivity.class);
        // "Acme Shop" is the name of the company set up before each test.
        assertEquals("Acme Shop", text(info, R.id.txtName));
        type(info, R.id.txtName, "Beta Ltd");
        type(info, R.id.txtBusinessNumber, "BN-42");
        type(info, R.id.txtAddress2, "Suite 9");
        Fixtures.click(info.findViewById(R.id.lnSave));
        assertTrue(info.isFinishing());
        // The company is stored under id 1, with business number and address held as nested
        // objects.
        CompanyInformation stored = new DatabaseHelper().findById(Company.class, 1).getCompanyInformation();
        assertEquals("Beta Ltd", stored.getName());
        assertEquals("BN-42", stored.getBusinessNumber().getBusinessNumber());
        assertEquals("Suite 9", stored.getAddress().getAddress2());
        // Reopening shows the stored values, so the screen reloads from the database.
        info = open(R.id.lnCompanyInformation, CompanyInformationActivity.class);
        assertEquals("Beta Ltd", text(info, R.id.txtName));
        assertEquals("BN-42", text(info, R.id.txtBusinessNumber));

        // A PNG in the shared Pictures folder, picked through the file picker, saved as the logo.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        File png = new File(pictures, "shop.png");
        // Writes a 4×4 RGB PNG with the host's ImageIO, so a real image file exists for the picker
        // to list.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        LogoActivity logo = open(R.id.lnLogo, LogoActivity.class);
        Fixtures.click(logo.findViewById(R.id.lnAddLogo));
        // The add-logo click started the picker for a result; the same request intent is handed
        // back with the result below.
        Intent pick = shadowOf(logo).getNextStartedActivityForResult().intent;
        FilePickerActivity picker = Robolectric.buildActivity(FilePickerActivity.class, pick).setup().get();
        // The picker's list is the first child of the first child of the content view, so this
        // depends on the picker's layout.
        ListView list = (ListView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // Position 0 is expected to be shop.png.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        shadowOf(logo).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals(View.GONE, logo.findViewById(R.id.lnAddLogo).getVisibility());
        Fixtures.click(logo.findViewById(R.id.lnSave));
        assertTrue(logo.isFinishing());
        // The stored logo is the picked file's absolute path, not the path of the copy.
        assertEquals(png.getAbsolutePath(), new DatabaseHelper().findById(Company.class, 1).getLogo());
        // A copy named logo.png is also written in the "logo" folder; equal length shows the whole
        // file was copied.
        File copy = new File(TallaTorHelper.getPath(logo, "logo"), "logo.png");
        assertEquals(png.length(), copy.length());

        // Reopened, the logo shows; Remove and Save clear it.
        logo = open(R.id.lnLogo, LogoActivity.class);
        assertNotNull(((ImageView) logo.findViewById(R.id.aivLogo)).getDrawable());
        Fixtures.click(logo.findViewById(R.id.txtRemove));
        assertEquals(View.VISIBLE, logo.findViewById(R.id.lnAddLogo).getVisibility());
        Fixtures.click(logo.findViewById(R.id.lnSave));
        // After Remove and Save the logo is stored as an empty string.
        assertEquals("", new DatabaseHelper().findById(Company.class, 1).getLogo());

        SignatureActivity signature = open(R.id.lnSignature, SignatureActivity.class);
        // The Signature row starts SignatureActivity in company mode.
        assertEquals(SignatureEnum.COMPANY.getValue(), signature.getIntent().getStringExtra("INVOICE_ACTION"));
    }

    @Test
    public void numberAndRenamedLabels() {
        InvoiceNumberActivity number = open(R.id.lnInvoiceNumber, InvoiceNumberActivity.class);
        assertEquals("TallaTor", text(number, R.id.txtPrefix));
        // An empty prefix shows the required-field toast and keeps the screen open.
        type(number, R.id.txtPrefix, "");
        Fixtures.click(number.findViewById(R.id.lnSave));
        assertEquals(number.getString(R.string.error_required, "Prefix"), ShadowToast.getTextOfLatestToast());
        assertFalse(number.isFinishing());
        type(number, R.id.txtPrefix, "INV-");
        // 3000000000 is above Integer.MAX_VALUE (2147483647), and it is rejected. The stored next
        // number stays at 1.
        type(number, R.id.txtNext, "3000000000");
        Fixtures.click(number.findViewById(R.id.lnSave));
        assertEquals(number.getString(R.string.error_invalid, "Next"), ShadowToast.getTextOfLatestToast());
        assertFalse(number.isFinishing());
        assertEquals(1, new DatabaseHelper().findById(InvoiceNumber.class, 1).getNext());
        type(number, R.id.txtNext, "7");
        Fixtures.click(number.findViewById(R.id.lnSave));
        assertTrue(number.isFinishing());
        InvoiceNumber stored = new DatabaseHelper().findById(InvoiceNumber.class, 1);
        // The invoice number joins prefix and next: "INV-" and 7 give "INV-7".
        assertEquals("INV-7", stored.getInvoiceNumber());

        RenameFieldsActivity rename = open(R.id.lnRenameFields, RenameFieldsActivity.class);
        // The surrounding spaces are trimmed: " Client " is stored and shown as "Client".
        type(rename, R.id.txtBillTo, " Client ");
        type(rename, R.id.txtAmountDue, "Balance");
        Fixtures.click(rename.findViewById(R.id.lnSave));
        assertTrue(rename.isFinishing());
        rename = open(R.id.lnRenameFields, RenameFieldsActivity.class);
        assertEquals("Client", text(rename, R.id.txtBillTo));
        assertEquals("Balance", text(rename, R.id.txtAmountDue));
        // The PDF prints these labels; an untouched one keeps its default.
        assertEquals("Client", Fields.BILL_TO.getValue());
        assertEquals("Balance", Fields.AMOUNT_DUE.getValue());
        assertEquals("Ship To", Fields.SHIP_TO.getValue());
    }

    private EditText openDialog(int row) {
        Fixtures.click(settings.findViewById(row));
        // The dialog is taken as the first fragment, so no other fragment may be attached to
        // Settings at this point.
        DialogFragment dialog = (DialogFragment) settings.getSupportFragmentManager().getFragments().get(0);
        return dialog.getView().findViewById(R.id.edtInput);
    }

    private void answerDialog(int row, String value) {
        EditText input = openDialog(row);
        input.setText(value);
        // OK is found through the input's parent. An empty fragment list afterwards shows the
        // dialog was dismissed.
        Fixtures.click(((View) input.getParent()).findViewById(R.id.txtOk));
        assertTrue(settings.getSupportFragmentManager().getFragments().isEmpty());
    }

    /** Picks a row of the list that the Settings row opens; recreate: Settings is recreated meanwhile. */
    private void pickFromList(int row, int position, boolean recreate) {
        Fixtures.click(settings.findViewById(row));
        Intent request = shadowOf(settings).getNextStartedActivity();
        SelectListActivity list = Fixtures.start(SelectListActivity.class, request);
        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        // The holder exists only if that row has been laid out; otherwise it is null and the click
        // throws.
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        assertTrue(list.isFinishing());
        if (recreate) {
            // Recreating before the result arrives checks that the new instance still takes and
            // shows the choice.
            settings = controller.recreate().get();
        }
        shadowOf(settings).receiveResult(request, Activity.RESULT_OK, shadowOf(list).getResultIntent());
    }

    @Test
    public void dialogsAndFormats() {
        // The three values are stored on InvoiceConfig id 1 and shown on the Settings rows as
        // typed.
        answerDialog(R.id.lnDueInDay, "14");
        answerDialog(R.id.lnTax, "7.5");
        answerDialog(R.id.lnDefaultNote, "Thanks!");
        InvoiceConfig config = new DatabaseHelper().findById(InvoiceConfig.class, 1);
        assertEquals(14, config.getDueInDays());
        assertEquals(7.5, config.getTax(), 0);
        assertEquals("Thanks!", config.getDefaultNote());
        assertEquals("14", text(settings, R.id.txtDueInDays));
        assertEquals("7.5", text(settings, R.id.txtTax));
        // Reopening the note dialog fills it with the stored note.
        assertEquals("Thanks!", openDialog(R.id.lnDefaultNote).getText().toString());

        // The splash screen sets the Remote Config defaults that hold the currency list.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults);
        // Position 1 in the currency list is EUR; its symbol € is kept in shared preferences under
        // CURRENCY_SYMBOL.
        pickFromList(R.id.lnCurrency, 1, true);
        assertEquals("EUR", text(settings, R.id.txtCurrency));
        assertEquals("\u20ac", SharedReferenceUtil.read(settings, "CURRENCY_SYMBOL", ""));
        // Position 1 in the date format list is MM/dd/yyyy, and no recreate happens this time.
        pickFromList(R.id.lnDateFormat, 1, false);
        assertEquals("MM/dd/yyyy", text(settings, R.id.txtDateFormat));

        // A new invoice shows today in the new pattern, the due date 14 days on, and the symbol.
        InvoiceActivity invoice = Fixtures.start(InvoiceActivity.class);
        SimpleDateFormat pattern = new SimpleDateFormat("MM/dd/yyyy");
        // One Calendar is used for both dates: first it is today, then 14 days on for the "Due on"
        // text.
        Calendar due = Calendar.getInstance();
        assertEquals(pattern.format(due.getTime()), text(invoice, R.id.txtDate));
        due.add(Calendar.DATE, 14);
        assertEquals("Due on " + pattern.format(due.getTime()), text(invoice, R.id.txtDueDate));
        assertTrue(text(invoice, R.id.txtTotal).contains("\u20ac"));

        // The default note starts the new invoice's note, and Save stores it on the invoice.
        assertEquals("Thanks!", text(invoice, R.id.edtNote));
        Customer customer = new Customer();
        customer.setName("Jane Roe");
        // Sticky posts reach a subscriber whether it registers before or after the post. This
        // gives the open invoice a customer and one item of 1 × 10 with no tax or discount before
        // Save.
        EventBus.getDefault().postSticky(new CustomerEvent(customer));
        Item item = new Item();
        item.setName("Widget");
        item.setQuantity(1d);
        item.setPrice(10d);
        item.setTax(0d);
        item.setDiscount(0d);
        EventBus.getDefault().postSticky(new ItemEvent(item, InvoiceEnum.INVOICE_ADD_ITEM.getValue()));
        Fixtures.click(invoice.findViewById(R.id.lnSave));
        // The first saved invoice gets id 1 and carries the default note.
        assertEquals("Thanks!", new DatabaseHelper().findById(Invoice.class, 1).getNote());
    }
}
