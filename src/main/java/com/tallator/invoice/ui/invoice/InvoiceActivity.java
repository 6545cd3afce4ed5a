/*
 * Drives the screen for creating or editing one invoice, identified by the intent's ID extra,
 * where -1 means a new invoice. bindData either copies the stored invoice or builds a new one from
 * config, number and company record 1, and every later change edits that single in-memory invoice.
 * Child screens report back through sticky EventBus events, which update the invoice, its items
 * and the totals. The edited flag and enableSaveAction together decide whether Save or the Delete
 * and function bar is shown. doSave writes the whole invoice back and, for a new one, advances the
 * stored invoice number counter.
 */
package com.tallator.invoice.ui.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.tallator.beeinccore.ads.TallaTorAdmob;
import com.tallator.beeinccore.base.BaseActivity;
import com.tallator.beeinccore.callback.NavigationScreen;
import com.tallator.beeinccore.event.TallaTorEvent;
import com.tallator.beeinccore.utils.CommonUtil;
import com.tallator.beeinccore.utils.DateUtil;
import com.tallator.beeinccore.utils.SharedReferenceUtil;
import com.tallator.beeinccore.utils.StringUtil;
import com.tallator.invoice.R;
import com.tallator.invoice.callback.TallaTorCallBack;
import com.tallator.invoice.config.InvoiceEnum;
import com.tallator.invoice.database.DatabaseHelper;
import com.tallator.invoice.database.RealmHelper;
import com.tallator.invoice.event.CustomerEvent;
import com.tallator.invoice.event.DetailEvent;
import com.tallator.invoice.event.ItemEvent;
import com.tallator.invoice.helper.PdfHelper;
import com.tallator.invoice.model.Company;
import com.tallator.invoice.model.Invoice;
import com.tallator.invoice.model.InvoiceConfig;
import com.tallator.invoice.model.InvoiceNumber;
import com.tallator.invoice.model.Item;
import com.tallator.invoice.ui.adapter.InvoiceItemAdapter;
import com.tallator.invoice.ui.custom.TallaTorInputDialog;
import com.tallator.invoice.ui.item.ItemActivity;
import com.google.android.gms.ads.AdView;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class InvoiceActivity extends BaseActivity {

    private static final String TAG = "InvoiceActivity";

    @BindView(R.id.txtInvoiceNumber)
    TextView txtInvoiceNumber;

    @BindView(R.id.txtDate)
    TextView txtDate;

    @BindView(R.id.txtDueDate)
    TextView txtDueDate;

    @BindView(R.id.txtAddCustomer)
    TextView txtAddCustomer;

    @BindView(R.id.aivAddCustomer)
    AppCompatImageView aivAddCustomer;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.txtSubTotal)
    TextView txtSubTotal;

    @BindView(R.id.txtDiscount)
    TextView txtDiscount;

    @BindView(R.id.txtTax)
    TextView txtTax;

    @BindView(R.id.txtPaid)
    TextView txtPaid;

    @BindView(R.id.txtTotal)
    TextView txtTotal;

    @BindView(R.id.txtAmountDue)
    TextView txtAmountDue;

    @BindView(R.id.edtNote)
    EditText edtNote;

    @BindView(R.id.edtTermsAndConditions)
    EditText edtTermsAndConditions;

    @BindView(R.id.swClient)
    Switch swClient;

    @BindView(R.id.swMySignature)
    Switch swMySignature;

    @BindView(R.id.cvFunction)
    CardView cvFunction;

    @BindView(R.id.lnSave)
    LinearLayout lnSave;

    @BindView(R.id.lnDelete)
    LinearLayout lnDelete;

    @BindView(R.id.adView)
    AdView adView;

    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;

    String invoiceAction;
    /**
     * -1 means the invoice has not been stored yet; doSave replaces it with the stored id, so
     * later saves and deletes target that record.
     */
    int invoiceId;
    /**
     * The working invoice that every handler edits; bindData replaces it with a copy of the stored
     * record when editing.
     */
    Invoice invoice = new Invoice();
    Company company;
    /**
     * Date pattern from preferences, defaulting to dd/MM/yyyy, used both for display and for the
     * dates handed to DetailActivity.
     */
    String parternDate;
    String currencySymbol;
    InvoiceItemAdapter adapter;

    InvoiceConfig config;
    InvoiceConfig invoiceConfig;

    /** The line opened in ItemActivity; its update event changes this line. */
    Item updatingItem;
    /** Whether the note, terms, customer, items or details changed since the last load or save. */
    boolean edited;

    @Override
    public void initView() {
        invoiceConfig = new DatabaseHelper().findById(InvoiceConfig.class, 1);

        // These preference values must be read before bindData, since updateInvoiceDetail and
        // updateTotalPrice format with them.
        parternDate = SharedReferenceUtil.read(getApplicationContext(), "PARTERN_DATE", "dd/MM/yyyy");
        currencySymbol = SharedReferenceUtil.read(getApplicationContext(), "CURRENCY_SYMBOL", "$");

        if (getIntent() != null) {
            invoiceAction = getIntent().getStringExtra("INVOICE_ACTION");
            // A missing ID extra also yields -1, so the screen falls into add mode and the
            // function bar starts hidden.
            invoiceId = getIntent().getIntExtra("ID", -1);
            if (invoiceId == -1) {
                // Add mode
                cvFunction.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Copies number, dates, customer and signature flags from the invoice into the views. It runs
     * after bindData and after a DetailEvent.
     */
    private void updateInvoiceDetail(){
        txtInvoiceNumber.setText(invoice.getInvoiceNumber());
        txtDate.setText(DateUtil.convetDateToString(invoice.getDate(), parternDate));
        txtDueDate.setText(getString(R.string.txt_due_on, DateUtil.convetDateToString(invoice.getDueDate(), parternDate)));

        // Without a customer the text keeps its layout default, which doSave checks to demand a
        // customer.
        if (invoice.getCustomer() != null) {
            txtAddCustomer.setVisibility(View.VISIBLE);
            txtAddCustomer.setText(invoice.getCustomer().getName());
        }

        // Setting the switches fires onCheckedChanged, which compares them with these same invoice
        // values.
        swClient.setChecked(invoice.getClientSignature());
        swMySignature.setChecked(invoice.getMySignature());

    }

    @Override
    public void initData() {
        TallaTorAdmob.getInstance().initBanner(adView);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_invoice;
    }

    @Override
    public void initListener() {
        // beforeTextChanged fires on any change, including setText from bindData, so loading text
        // also marks the screen edited.
        edtNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                edited = true;
                enableSaveAction(true);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edtTermsAndConditions.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                edited = true;
                enableSaveAction(true);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnCheckedChanged(value = {R.id.swClient, R.id.swMySignature})
    void onCheckedChanged(){
        // Save shows while a switch differs from the value stored on the invoice; turning both back
        // hides it again, unless other changes are unsaved. A new invoice always has some, since
        // bindData sets its note.
        if (invoice.getClientSignature() == swClient.isChecked()
                && invoice.getMySignature() == swMySignature.isChecked()
                && !edited){
            enableSaveAction(false);
        } else {
            enableSaveAction(true);
        }
    }

    /**
     * Showing Save hides Delete and the function bar. Hiding it counts as a saved state, so it
     * also clears edited.
     */
    private void enableSaveAction(boolean isEnable) {
        if (isEnable) {
            lnSave.setVisibility(View.VISIBLE);
            lnDelete.setVisibility(View.GONE);
            cvFunction.setVisibility(View.GONE);
        } else {
            edited = false;
            lnSave.setVisibility(View.GONE);
            lnDelete.setVisibility(View.VISIBLE);
            cvFunction.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads or creates the invoice, then wires the item list to the invoice's own item list, so
     * later edits to that list show after notifyDataSetChanged.
     */
    @Override
    public void bindData() {

        if (invoiceId != -1) {
            // Works on a copy of the stored invoice, which doSave later writes back with
            // insertOrUpdate.
            invoice = RealmHelper.getInstance().copyFromRealm(new DatabaseHelper().findById(Invoice.class, invoiceId));
            edtNote.setText(invoice.getNote());
            edtTermsAndConditions.setText(invoice.getTermsAndConditions());
            // Must follow the setText calls above, whose watchers set edited and show Save; this
            // resets both so a freshly loaded invoice shows Delete.
            enableSaveAction(false);
        } else {
            // Create new invoice
            InvoiceConfig invoiceConfig = new DatabaseHelper().findById(InvoiceConfig.class, 1);
            // The new invoice gets its own copy of config record 1 under a fresh key, so later
            // due-day edits change only this invoice's copy.
            InvoiceConfig newInvoiceConfig = RealmHelper.getInstance().copyFromRealm(invoiceConfig);
            newInvoiceConfig.setId(new DatabaseHelper().getNextKey(InvoiceConfig.class));

            InvoiceNumber invoiceNumber = new DatabaseHelper().findById(InvoiceNumber.class, 1);
            // Takes the number from record 1; the counter behind it is advanced only after the
            // first successful save, in updateInvoiceConfig.
            invoice.setInvoiceNumber(invoiceNumber.getInvoiceNumber());
            invoice.setInvoiceConfig(newInvoiceConfig);
            invoice.setDate(new Date());
            // Due date is today plus the configured days; for example, 14 days from the 1st gives
            // the 15th.
            invoice.setDueDate(DateUtil.addDate(invoice.getDate(), newInvoiceConfig.getDueInDays()));
            // The default note from Settings starts the note; doSave stores what the field then holds.
            edtNote.setText(newInvoiceConfig.getDefaultNote());

            company = new DatabaseHelper().findById(Company.class, 1);
            invoice.setCompany(company);

        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The adapter holds the invoice's item list itself, which is why the event handlers only
        // call notifyDataSetChanged after changing it.
        adapter = new InvoiceItemAdapter(invoice.getItems(), getApplicationContext());
        recyclerView.setAdapter(adapter);
        // Tapping a row shows an interstitial first, then opens ItemActivity for that item in
        // update mode.
        adapter.registerCallBack(new TallaTorCallBack<Item>() {
            @Override
            public void callBack(Item value) {
                TallaTorAdmob.getInstance().showInterstitialAd(new NavigationScreen() {
                    @Override
                    public void navigationScreen() {
                        startItemActivity(InvoiceEnum.INVOICE_UPDATE_ITEM.getValue(), value);
                    }
                });
            }
        });

        updateInvoiceDetail();
        updateTotalPrice();
    }

    /**
     * Sends the item's fields as extras rather than the item itself. The item is kept by reference
     * so the returning update event can find this exact line, even when it has no stored id yet.
     */
    void startItemActivity(String action, Item item){
        updatingItem = item;
        Intent intent = new Intent(getApplicationContext(), ItemActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("INVOICE_ACTION", action);
        bundle.putInt("ID", item.getId());
        bundle.putString("name", item.getName());
        bundle.putDouble("quantity", item.getQuantity());
        bundle.putString("description", item.getDescription());
        bundle.putDouble("price", item.getPrice());
        bundle.putDouble("discount", item.getDiscount());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick(R.id.lnBack)
    void doBack() {
        finish();
    }

    /**
     * Both the customer text and its row open the customer picker, after an interstitial, and the
     * choice comes back as a CustomerEvent.
     */
    @OnClick({R.id.txtAddCustomer, R.id.lnAddCustomer})
    void doAddCustomer() {
        TallaTorAdmob.getInstance().showInterstitialAd(new NavigationScreen() {
            @Override
            public void navigationScreen() {
                startInvoiceAddCustomerActivity();
            }
        });
    }

    void startInvoiceAddCustomerActivity(){
        Intent intent = new Intent(this, InvoiceAddCustomerActivity.class);
        startActivity(intent);
    }


    /**
     * The picked item comes back as an ItemEvent whose action is neither update nor delete, so it
     * is appended.
     */
    @OnClick(R.id.lnAddItem)
    void doAddItem(){
        TallaTorAdmob.getInstance().showInterstitialAd(new NavigationScreen() {
            @Override
            public void navigationScreen() {
                startInvoiceAddItemActivity();
            }
        });
    }

    void startInvoiceAddItemActivity(){
        startActivity(new Intent(this, InvoiceAddItemActivity.class));
    }

    /**
     * Sticky delivery lets events posted while a child screen covered this one arrive when it
     * registers again in onStart. Each branch removes its sticky event so it is not applied again
     * on the next start.
     */
    @Subscribe(sticky = true)
    public void onMessageEvent(TallaTorEvent event) {

        // Any event, including one of an unhandled type, counts as an unsaved change.
        edited = true;
        enableSaveAction(true);

        if (event instanceof CustomerEvent) {
            Log.d(TAG, "onMessageEvent with CustomerEvent");
            CustomerEvent customerEvent = (CustomerEvent) event;
            Log.d(TAG, "addCustomer with name = " + customerEvent.customer.getName());
            invoice.setCustomer(customerEvent.customer);
            txtAddCustomer.setVisibility(View.VISIBLE);
            txtAddCustomer.setText(customerEvent.customer.getName());
            EventBus.getDefault().removeStickyEvent(CustomerEvent.class);
        } else if (event instanceof ItemEvent) {
            Log.d(TAG, "onMessageEvent with ItemEvent");
            ItemEvent itemEvent = (ItemEvent) event;

            // An update changes the line that was opened, since its name and price may be what was
            // edited. Its tax stays, as the edit screen shows the Settings tax for a line not yet
            // saved. A delete matches by name and price rather than id, because items added since
            // the last save still have id -1; only the first match is removed.
            if (InvoiceEnum.INVOICE_UPDATE_ITEM.getValue().equals(itemEvent.action)) {
                for (Item item : invoice.getItems()){
                    // Compared by reference with the item handed to startItemActivity, so only
                    // that line changes, even when two lines look the same.
                    if (item == updatingItem){
                        item.setName(itemEvent.item.getName());
                        item.setQuantity(itemEvent.item.getQuantity());
                        item.setDescription(itemEvent.item.getDescription());
                        item.setDiscount(itemEvent.item.getDiscount());
                        item.setPrice(itemEvent.item.getPrice());

                        break;
                    }
                }
            } else if(InvoiceEnum.INVOICE_DELETE_ITEM.getValue().equals(itemEvent.action)){
                for (Item item : invoice.getItems()){
                    // Price is compared with Double.equals, so both the name and the exact boxed
                    // price value must match.
                    if (item.getName().equals(itemEvent.item.getName())
                            && item.getPrice().equals(itemEvent.item.getPrice())){
                        invoice.getItems().remove(item);
                        break;
                    }
                }
            } else {
                // Any other action is treated as an add, for example the item picked in
                // InvoiceAddItemActivity.
                invoice.getItems().add(itemEvent.item);
            }

            // Item changes refresh both the list and the totals; the customer and detail branches
            // touch neither.
            adapter.notifyDataSetChanged();
            updateTotalPrice();
            EventBus.getDefault().removeStickyEvent(ItemEvent.class);
        } else if (event instanceof DetailEvent) {
            Log.d(TAG, "onMessageEvent with DetailEvent");
            DetailEvent detailEvent = (DetailEvent) event;

            invoice.setDate(detailEvent.date);
            invoice.setDueDate(detailEvent.dueDate);
            // Changes the due-day count on this invoice's own config copy, which invoiceDetail
            // sends back to DetailActivity next time.
            invoice.getInvoiceConfig().setDueInDays(detailEvent.dueInDays);
            invoice.setInvoiceNumber(detailEvent.invoiceNumber);
            invoice.setRemoveDueDate(detailEvent.removeDueDate);
            // updateInvoiceDetail sets the switches from the invoice, so it takes what they show.
            invoice.setClientSignature(swClient.isChecked());
            invoice.setMySignature(swMySignature.isChecked());

            updateInvoiceDetail();

            EventBus.getDefault().removeStickyEvent(DetailEvent.class);
        }
    }

    /**
     * Recomputes and stores subtotal, tax, discount, total and amount due on the invoice, then
     * shows them. Each line's tax is rounded down on its own before summing.
     */
    private void updateTotalPrice(){

        if (invoice.getItems() != null){
            Double subTotal = new Double(0);
            Double tax = new Double(0);
            Double discount = new Double(0);
            for (Item item : invoice.getItems()){
                subTotal += item.getTotalPrice();
                // For example, a line totalling 250 at 7% adds floor(17.5) = 17, and at 10% adds
                // 25.
                tax += new Double(Math.floor(item.getTax() * item.getTotalPrice() / 100));
                discount += item.getDiscount();
            }

            invoice.setSubTotal(subTotal);
            invoice.setTax(tax);
            invoice.setDiscount(discount);
            // Discount is summed as a plain amount per line; for example, subtotal 250, tax 17 and
            // discount 20 give a total of 247.
            Double total = subTotal + tax - discount;
            invoice.setTotal(total);

            txtSubTotal.setText(StringUtil.formatNumber(subTotal, currencySymbol));
            txtTax.setText(StringUtil.formatNumber(tax, currencySymbol));
            txtDiscount.setText(StringUtil.formatNumber(discount, currencySymbol));

            txtPaid.setText(StringUtil.formatNumber(invoice.getPaid(), currencySymbol));
            txtTotal.setText(StringUtil.formatNumber(total, currencySymbol));

            // Paid comes from doPayment, so paying 100 of that 247 leaves 147 due.
            invoice.setAmountDue(total - invoice.getPaid());
            txtAmountDue.setText(StringUtil.formatNumber(invoice.getAmountDue(), currencySymbol));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means events arrive only while the screen
        // is started; sticky ones wait until then.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }


    @OnClick(R.id.lnPreview)
    void doPreview(){
        TallaTorAdmob.getInstance().showInterstitialAd(new NavigationScreen() {
            @Override
            public void navigationScreen() {
                previewPdf();
            }
        });

    }

    void previewPdf(){

        pbLoading.setVisibility(View.VISIBLE);
        // The PDF is built one second later on this thread's looper, after the progress bar has
        // been made visible.
        new Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        String path = PdfHelper.createPdf(getApplicationContext(), invoice);
                        Intent intent = new Intent(getApplicationContext(), PdfPreviewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("PATH_FILE_PDF", path);
                        // Sent as text; an invoice not yet saved passes its id as it stands.
                        bundle.putString("ID", String.valueOf(invoice.getId()));
                        bundle.putBoolean("client_signature", invoice.getClientSignature());
                        intent.putExtras(bundle);
                        startActivity(intent);
                        pbLoading.setVisibility(View.GONE);
                    }
                }, 1000
        );

    }

    /**
     * Builds the same PDF as the preview and hands the file to CommonUtil.sendFile, with no
     * interstitial first.
     */
    @OnClick(R.id.lnSend)
    void doSend(){

        pbLoading.setVisibility(View.VISIBLE);
        new Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        String path = PdfHelper.createPdf(getApplicationContext(), invoice);
                        CommonUtil.sendFile(getApplicationContext(), path);
                        pbLoading.setVisibility(View.GONE);
                    }
                }, 1000
        );

    }

    @OnClick(R.id.lnInvoiceDetail)
    void doInvoiceDetail(){
        TallaTorAdmob.getInstance().showInterstitialAd(new NavigationScreen() {
            @Override
            public void navigationScreen() {
                invoiceDetail();
            }
        });

    }

    void invoiceDetail(){
        Intent intent = new Intent(this, DetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("invoice_number", invoice.getInvoiceNumber());
        // The detail screen reads the dates back in the pattern the user chose, so they are handed
        // over in that pattern.
        bundle.putString("DATE", DateUtil.convetDateToString(invoice.getDate(), parternDate));
        bundle.putString("DUE_DATE", DateUtil.convetDateToString(invoice.getDueDate(), parternDate));
        // The due-day count comes from the invoice's own config copy, not from config record 1.
        bundle.putInt("DUE_IN_DAYS", invoice.getInvoiceConfig().getDueInDays());
        bundle.putBoolean("REMOVE_DUE_DATE", invoice.getRemoveDueDate());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Requires a customer and at least one item, copies the note, terms and switches into the
     * invoice, assigns ids where missing, then stores everything in one insertOrUpdate.
     */
    @OnClick(R.id.lnSave)
    void doSave() {

        // The customer check reads the shown text, which is set only when a customer exists.
        if (StringUtil.isNullOrEmpty(txtAddCustomer.getText().toString())) {
            txtAddCustomer.requestFocus();
            Toast.makeText(getApplicationContext(), getString(R.string.error_required, "Customer"), Toast.LENGTH_LONG).show();
            return;
        }

        if (invoice.getItems() == null || invoice.getItems().isEmpty()) {
            Toast.makeText(getApplicationContext(), getText(R.string.msg_items_empty), Toast.LENGTH_LONG).show();
            return;
        }

        DatabaseHelper databaseHelper = new DatabaseHelper();

        // The note and terms reach the invoice only here; until then they live only in the fields.
        invoice.setNote(edtNote.getText().toString());
        invoice.setTermsAndConditions(edtTermsAndConditions.getText().toString());

        // Only a new invoice gets a fresh key, so saving again updates the same record.
        if (invoice.getId() == -1) {
            invoice.setId(databaseHelper.getNextKey(Invoice.class));
        }

        // New items take consecutive keys; for example, with next key 8, two new lines get 8 and 9
        // while stored lines keep their ids.
        int idItem = new DatabaseHelper().getNextKey(Item.class);
        for (Item item : invoice.getItems()) {
            if (item.getId() == -1) {
                item.setId(idItem);
                idItem++;
            }
        }

        invoice.setClientSignature(swClient.isChecked());
        invoice.setMySignature(swMySignature.isChecked());

        databaseHelper.insertOrUpdate(invoice);

        // invoiceId is still -1 only on the first save of a new invoice, so the counter advances
        // once per invoice.
        if (invoiceId == -1){
            // Update invoice config
            updateInvoiceConfig();
        }
        // From here on the screen behaves as in edit mode, so Delete works and another save skips
        // the counter.
        invoiceId = invoice.getId();

        // Marks the current state as saved, which shows Delete and the function bar.
        enableSaveAction(false);
    }

    /**
     * Adds one to the stored next-number counter of record 1, inside a Realm transaction because
     * that record is stored rather than copied.
     */
    private void updateInvoiceConfig(){
        InvoiceNumber invoiceNumber = new DatabaseHelper().findById(InvoiceNumber.class, 1);
        RealmHelper.getInstance().beginTransaction();
        invoiceNumber.setNext(invoiceNumber.getNext() + 1);
        RealmHelper.getInstance().commitTransaction();
    }

    /**
     * Asks for the amount paid, starting from 0, then recomputes the amount due and shows Save.
     */
    @OnClick(R.id.lnPayment)
    void doPayment(){

        final TallaTorInputDialog tallaTorInputDialog = TallaTorInputDialog.newInstance(getString(R.string.txt_payment), "0", TallaTorInputDialog.InputType.NUMBER);
        tallaTorInputDialog.setCallBack(new TallaTorInputDialog.CallBack() {
            @Override
            public void doCallBack(String value) {
                // An empty answer leaves the paid amount unchanged.
                if (!StringUtil.isNullOrEmpty(value)){
                    invoice.setPaid(Double.valueOf(value));
                    updateTotalPrice();
                    enableSaveAction(true);
                }
            }
        });
        tallaTorInputDialog.show(getSupportFragmentManager(), "");
    }

    @OnClick(R.id.lnDelete)
    void doDelete() {

        // Only a stored invoice can be deleted; the screen then closes.
        if (invoiceId != -1) {
            new DatabaseHelper().delete(invoiceId, Invoice.class);
            finish();
        }
    }
}
