/*
 * Edits one customer record: it creates a new one, updates an existing one, or deletes it.
 * initView reads the action string and customer id from the launching intent. bindData fills the
 * form from the database when an id was given, and the save, delete and back handlers write the
 * record and close the screen. An id of -1 marks a new customer and hides the delete button.
 * Saving under the add-customer action also posts a sticky CustomerEvent.
 */
package com.tallator.invoice.ui.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallator.beeinccore.ads.TallaTorAdmob;
import com.tallator.beeinccore.base.BaseActivity;
import com.tallator.beeinccore.utils.StringUtil;
import com.tallator.invoice.R;
import com.tallator.invoice.config.InvoiceEnum;
import com.tallator.invoice.database.DatabaseHelper;
import com.tallator.invoice.event.CustomerEvent;
import com.tallator.invoice.model.Customer;
import com.tallator.invoice.model.Invoice;
import com.google.android.gms.ads.AdView;

import io.realm.RealmResults;

import org.greenrobot.eventbus.EventBus;

public class CustomerActivity extends BaseActivity {

    private static final String TAG = CustomerActivity.class.getSimpleName();
    @BindView(R.id.txtName)
    EditText txtName;

    @BindView(R.id.txtAdditionalInformation)
    EditText txtAdditionalInformation;

    @BindView(R.id.txtAddress1)
    EditText txtAddress1;

    @BindView(R.id.txtAddress2)
    EditText txtAddress2;

    @BindView(R.id.txtAddress3)
    EditText txtAddress3;

    @BindView(R.id.txtEmail)
    EditText txtEmail;

    @BindView(R.id.txtPhoneNumber)
    EditText txtPhoneNumber;

    @BindView(R.id.txtTaxRegNo)
    EditText txtTaxRegNo;

    @BindView(R.id.txtShippingAddress1)
    EditText txtShippingAddress1;

    @BindView(R.id.txtShippingAddress2)
    EditText txtShippingAddress2;

    @BindView(R.id.txtShippingAddress3)
    EditText txtShippingAddress3;

    @BindView(R.id.lnDelete)
    TextView lnDelete;

    @BindView(R.id.adView)
    AdView adView;


    /**
     * Action taken from the intent. It is null when the screen was opened without extras, and the
     * save path then treats the record as new.
     */
    String invoiceAction;
    /**
     * Set to -1 when the intent carries no ID extra.
     */
    int customerId;
    @Override
    public void initView() {
        if (getIntent() !=  null) {
            invoiceAction = getIntent().getStringExtra("INVOICE_ACTION");
            customerId = getIntent().getIntExtra("ID", -1);
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_customer;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {
        TallaTorAdmob.getInstance().initBanner(adView);
    }

    /**
     * Relies on initView having set customerId. With -1 the form stays empty.
     */
    @Override
    public void bindData() {

        if (customerId != -1) {
            Customer customer = new DatabaseHelper().findById(Customer.class, customerId);
            txtName.setText(customer.getName());
            txtEmail.setText(customer.getEmail());
            txtPhoneNumber.setText(customer.getPhoneNumber());
            txtAdditionalInformation.setText(customer.getAdditionalInformation());
            txtTaxRegNo.setText(customer.getTaxRegNo());
            txtAddress1.setText(customer.getAddress1());
            txtAddress2.setText(customer.getAddress2());
            txtAddress3.setText(customer.getAddress3());
            txtShippingAddress1.setText(customer.getShippingAddress1());
            txtShippingAddress2.setText(customer.getShippingAddress2());
            txtShippingAddress3.setText(customer.getShippingAddress3());

            // A customer that still has invoices cannot be deleted
            RealmResults<Invoice> invoices = new DatabaseHelper().findInvoiceByCustomerId(customerId);
            if (invoices != null && invoices.size() > 0) {
                lnDelete.setVisibility(View.GONE);
            }

        } else {
            // A customer that has not been saved yet has nothing to delete.
            lnDelete.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.lnBack)
    void doBack() {
        this.finish();
    }

    @OnClick(R.id.lnSave)
    void doSave() {
        doSaveCustomer();
    }

    /**
     * When the name is empty, marks that field with an error and returns false without saving.
     * Otherwise it saves, closes the screen and returns true.
     */
    boolean doSaveCustomer() {
        if (StringUtil.isNullOrEmpty(txtName)) {
            txtName.requestFocus();
            txtName.setError(getString(R.string.error_required,"Name"));
            return false;
        }

        DatabaseHelper databaseHelper = new DatabaseHelper();
        Customer customer = new Customer();

        // Only the update action reuses customerId. Every other action, including a null one,
        // takes a fresh key from getNextKey.
        if (InvoiceEnum.INVOICE_UPDATE_CUSTOMER.getValue().equals(invoiceAction)) {
            customer.setId(customerId);
        } else {
            customer.setId(databaseHelper.getNextKey(Customer.class));
        }

        customer.setName(txtName.getText().toString());
        customer.setEmail(txtEmail.getText().toString());
        customer.setPhoneNumber(txtPhoneNumber.getText().toString());
        customer.setTaxRegNo(txtTaxRegNo.getText().toString());
        customer.setAdditionalInformation(txtAdditionalInformation.getText().toString());
        customer.setAddress1(txtAddress1.getText().toString());
        customer.setAddress2(txtAddress2.getText().toString());
        customer.setAddress3(txtAddress3.getText().toString());
        customer.setShippingAddress1(txtShippingAddress1.getText().toString());
        customer.setShippingAddress2(txtShippingAddress2.getText().toString());
        customer.setShippingAddress3(txtShippingAddress3.getText().toString());

        databaseHelper.insertOrUpdate(customer);

        // The event is sticky, so a subscriber that registers after this screen finishes still
        // receives the new customer.
        if (InvoiceEnum.INVOICE_ADD_CUSTOMER.getValue().equals(invoiceAction)) {
            EventBus.getDefault().postSticky(new CustomerEvent(customer));
        }
        doBack();
        return true;
    }

    /**
     * Deletes only when an id was given, since the button is hidden otherwise. The screen closes
     * either way.
     */
    @OnClick(R.id.lnDelete)
    void doDelete() {
        if (customerId != -1) {
            new DatabaseHelper().delete(customerId, Customer.class);
        }
        doBack();
    }

}
