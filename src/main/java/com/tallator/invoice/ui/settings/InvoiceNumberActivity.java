/*
 * Edits the invoice-number prefix and the next number, both stored on one InvoiceNumber record
 * with id 1. initData fills the two fields from that record, or from defaults when none exists.
 * doSave checks that both fields are filled and that the next number parses as an int. It then
 * updates the stored record inside a transaction, or creates a new one with id 1 and inserts it,
 * and closes. bindData only starts the banner.
 */
package com.tallator.invoice.ui.settings;

import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallator.beeinccore.ads.TallaTorAdmob;
import com.tallator.beeinccore.base.BaseActivity;
import com.tallator.beeinccore.utils.StringUtil;
import com.tallator.invoice.R;
import com.tallator.invoice.database.DatabaseHelper;
import com.tallator.invoice.database.RealmHelper;
import com.tallator.invoice.model.InvoiceNumber;
import com.google.android.gms.ads.AdView;

public class InvoiceNumberActivity extends BaseActivity {

    @BindView(R.id.txtPrefix)
    EditText txtPrefix;
    @BindView(R.id.txtNext)
    EditText txtNext;
    @BindView(R.id.adView)
    AdView adView;

    @Override
    public int setLayoutId() {
        return R.layout.activity_invoice_number;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // With no stored record the fields show "TallaTor" and 1, which are stored only when the
        // user saves.
        InvoiceNumber invoiceNumber = new DatabaseHelper().findById(InvoiceNumber.class, 1);
        if (invoiceNumber != null) {
            txtPrefix.setText(invoiceNumber.getPrefix());
            // The stored next value is an int, so it is turned into text for the field.
            txtNext.setText(String.valueOf(invoiceNumber.getNext()));
        } else {
            txtPrefix.setText("TallaTor");
            txtNext.setText("1");
        }
    }

    @Override
    public void bindData() {
        TallaTorAdmob.getInstance().initBanner(adView);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.lnBack)
    void doBack() {
        finish();
    }

    @OnClick(R.id.lnSave)
    void doSave() {

        // Checks run in order, prefix first, so only the first failing field gets focus and a
        // toast. Each failure returns before the database is touched.
        if (StringUtil.isNullOrEmpty(txtPrefix)) {
            txtPrefix.requestFocus();
            // The field's display name is passed into the error_required string, which formats it
            // into the toast message.
            Toast.makeText(getApplicationContext(), getString(R.string.error_required, "Prefix"), Toast.LENGTH_LONG).show();
            return;
        }

        if (StringUtil.isNullOrEmpty(txtNext)) {
            txtNext.requestFocus();
            Toast.makeText(getApplicationContext(), getString(R.string.error_required, "Next"), Toast.LENGTH_LONG).show();
            return;
        }

        // The next number must be an int; text such as "3000000000" is refused before anything is
        // written.
        int next;
        try {
            // Integer.valueOf accepts a leading minus sign, so "-5" is saved as -5. "12a" and " 5"
            // with a space throw and land in the catch block.
            next = Integer.valueOf(txtNext.getText().toString());
        } catch (NumberFormatException e) {
            txtNext.requestFocus();
            Toast.makeText(getApplicationContext(), getString(R.string.error_invalid, "Next"), Toast.LENGTH_LONG).show();
            return;
        }

        // The record is looked up again here instead of being reused from initData.
        InvoiceNumber invoiceNumber = new DatabaseHelper().findById(InvoiceNumber.class, 1);

        if (invoiceNumber != null) {
            // An existing record is stored data, so its setters run inside a transaction.
            RealmHelper.getInstance().beginTransaction();
            invoiceNumber.setPrefix(txtPrefix.getText().toString());
            invoiceNumber.setNext(next);
            RealmHelper.getInstance().commitTransaction();
        } else {
            InvoiceNumber newInvoiceNumber = new InvoiceNumber();
            // The new record gets id 1 so that both initData and this method find it on later
            // visits.
            newInvoiceNumber.setId(1);
            newInvoiceNumber.setPrefix(txtPrefix.getText().toString());
            newInvoiceNumber.setNext(next);
            new DatabaseHelper().insertOrUpdate(newInvoiceNumber);
        }

        // Reached only after one of the two write paths. Validation failures return earlier and
        // keep the screen open.
        finish();
    }
}
