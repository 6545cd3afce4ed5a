/*
 * Lets the user set the label text used for each of 24 invoice fields, stored through
 * SharedReferenceUtil under the key of the matching Fields constant. initView copies each stored
 * value into its EditText, and the user edits them. doSave then writes the trimmed text of every
 * box back under the same keys and closes, while doBack closes without writing. The EditText
 * fields are assigned by RenameFieldsActivity_ViewBinding, so they must be bound before initView
 * reads them or doSave writes them.
 */
package com.tallator.invoice.ui.settings;

import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallator.beeinccore.ads.TallaTorAdmob;
import com.tallator.beeinccore.base.BaseActivity;
import com.tallator.beeinccore.utils.SharedReferenceUtil;
import com.tallator.invoice.R;
import com.tallator.invoice.model.Fields;
import com.google.android.gms.ads.AdView;

public class RenameFieldsActivity extends BaseActivity {

    /**
     * Set as the support action bar in initView.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Each EditText here pairs with one Fields constant, and the same pairing is repeated in
     * initView, doSave and the binding class. Adding or removing a field means changing all three,
     * and a field left out of the binding stays null and fails on first use.
     */
    @BindView(R.id.txtInvoice)
    EditText txtInvoice;

    @BindView(R.id.txtBillTo)
    EditText txtBillTo;

    @BindView(R.id.txtShipTo)
    EditText txtShipTo;

    @BindView(R.id.txtDate)
    EditText txtDate;

    @BindView(R.id.txtDueDate)
    EditText txtDueDate;

    @BindView(R.id.txtPo)
    EditText txtPo;

    @BindView(R.id.txtItem)
    EditText txtItem;

    @BindView(R.id.txtQuantity)
    EditText txtQuantity;

    @BindView(R.id.txtUnit)
    EditText txtUnit;

    @BindView(R.id.txtPrice)
    EditText txtPrice;

    @BindView(R.id.txtAmount)
    EditText txtAmount;

    @BindView(R.id.txtTax)
    EditText txtTax;

    @BindView(R.id.txtDiscount)
    EditText txtDiscount;

    @BindView(R.id.txtShipping)
    EditText txtShipping;

    @BindView(R.id.txtIncluded)
    EditText txtIncluded;

    @BindView(R.id.txtSubTotal)
    EditText txtSubTotal;

    @BindView(R.id.txtTotal)
    EditText txtTotal;

    @BindView(R.id.txtPaid)
    EditText txtPaid;

    @BindView(R.id.txtAmountDue)
    EditText txtAmountDue;

    @BindView(R.id.txtGrandTotal)
    EditText txtGrandTotal;

    @BindView(R.id.txtPaymentInstruction)
    EditText txtPaymentInstruction;

    @BindView(R.id.txtNote)
    EditText txtNote;

    @BindView(R.id.txtTermsAndConditions)
    EditText txtTermsAndConditions;

    @BindView(R.id.txtSigningDocument)
    EditText txtSigningDocument;

    /**
     * Banner view handed to TallaTorAdmob in initData; nothing else in this class touches it.
     */
    @BindView(R.id.adView)
    AdView adView;

    /**
     * Fills the form from saved values and keeps no copy of them, so the boxes themselves are the
     * only working state until doSave.
     */
    @Override
    public void initView() {
        setSupportActionBar(toolbar);

        // Every read and save uses the application context, so stored values do not depend on this
        // activity instance; each call handles one key, 24 in all.
        txtInvoice.setText(SharedReferenceUtil.read(getApplicationContext(), Fields.INVOICE.getKey(), ""));
        txtBillTo.setText(SharedReferenceUtil.read(getApplicationContext(), Fields.BILL_TO.getKey(), ""));
        txtShipTo.setText(SharedReferenceUtil.read(getApplicationContext(), Fields.SHIP_TO.getKey(), ""));
        txtDate.setText(SharedReferenceUtil.read(getApplicationContext(), Fields.DATE.getKey(), ""));
        txtDueDate.setText(SharedReferenceUtil.read(getApplicationContext(), Fields.DUE_DATE.getKey(), ""));
        txtPo.setText(SharedReferenceUtil.read(getApplicationContext(), Fields.PO.getKey(), ""));
        txtItem.setText(SharedReferenceUtil.read(getApplicationContext(), Fields.ITEM.getKey(), ""));
        txtQuantity.setText(SharedReferenceUtil.read(getApplicationContext(), Fields.QUANTITY.getKey(), ""));
        txtUnit.setText(SharedReferenceUtil.read(getApplicationContext(), Fields.UNIT.getKey(), ""));
        txtPrice.setText(SharedReferenceUtil.read(getApplicationContext(), Fields.PRICE.getKey(), ""));
        txtAmount.setText(SharedReferenceUtil.read(getApplicationContext(), Fields.AMOUNT.getKey(), ""));
        txtTax.setText(SharedReferenceUtil.read(getApplicationContext(), Fields.TAX.getKey(), ""));
        txtDiscount.setText(SharedReferenceUtil.read(getApplicationContext(), Fields.DISCOUNT.getKey(), ""));
        txtShipping.setText(SharedReferenceUtil.read(getApplicationContext(), Fields.SHIPPING.getKey(), ""));
        txtIncluded.setText(SharedReferenceUtil.read(getApplicationContext(), Fields.INCLUDED.getKey(), ""));
        txtSubTotal.setText(SharedReferenceUtil.read(getApplicationContext(), Fields.SUBTOTAL.getKey(), ""));
        txtTotal.setText(SharedReferenceUtil.read(getApplicationContext(), Fields.TOTAL.getKey(), ""));
        txtPaid.setText(SharedReferenceUtil.read(getApplicationContext(), Fields.PAID.getKey(), ""));
        txtAmountDue.setText(SharedReferenceUtil.read(getApplicationContext(), Fields.AMOUNT_DUE.getKey(), ""));
        txtGrandTotal.setText(SharedReferenceUtil.read(getApplicationContext(), Fields.GRAND_TOTAL.getKey(), ""));
        txtPaymentInstruction.setText(SharedReferenceUtil.read(getApplicationContext(), Fields.PAYMENT_INSTRUCTION.getKey(), ""));
        txtNote.setText(SharedReferenceUtil.read(getApplicationContext(), Fields.NOTE.getKey(), ""));
        txtTermsAndConditions.setText(SharedReferenceUtil.read(getApplicationContext(), Fields.TERMS_AND_CONDITIONS.getKey(), ""));
        txtSigningDocument.setText(SharedReferenceUtil.read(getApplicationContext(), Fields.SIGNING_DOCUMENT.getKey(), ""));
    }

    /**
     * Only starts the banner; the field values are loaded in initView.
     */
    @Override
    public void initData() {
        TallaTorAdmob.getInstance().initBanner(adView);
    }

    /**
     * Empty hook; the save and back handlers are attached by the binding's click listeners, not by
     * initListener.
     */
    @Override
    public void bindData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initPresenter() {

    }

    /**
     * Layout whose ids the binding class looks up; every bound id must exist in it.
     */
    @Override
    public int setLayoutId() {
        return R.layout.activity_rename_fields;
    }

    /**
     * Closes without saving, so edits made since initView are dropped and the stored labels keep
     * their old values.
     */
    @OnClick(R.id.lnBack)
    void doBack() {
        finish();
    }

    /**
     * Runs from the lnSave click listener set up in the binding; persists every box, then closes.
     */
    @OnClick(R.id.lnSave)
    void doSave() {

        // Text is trimmed before saving, so "  Bill To " is stored as "Bill To" and a box holding
        // only spaces is stored as an empty string; nothing prevents an empty value from being
        // saved.
        SharedReferenceUtil.save(getApplicationContext(), Fields.INVOICE.getKey(), txtInvoice.getText().toString().trim());
        SharedReferenceUtil.save(getApplicationContext(), Fields.BILL_TO.getKey(), txtBillTo.getText().toString().trim());
        SharedReferenceUtil.save(getApplicationContext(), Fields.SHIP_TO.getKey(), txtShipTo.getText().toString().trim());
        SharedReferenceUtil.save(getApplicationContext(), Fields.DATE.getKey(), txtDate.getText().toString().trim());
        SharedReferenceUtil.save(getApplicationContext(), Fields.DUE_DATE.getKey(), txtDueDate.getText().toString().trim());
        SharedReferenceUtil.save(getApplicationContext(), Fields.PO.getKey(), txtPo.getText().toString().trim());
        SharedReferenceUtil.save(getApplicationContext(), Fields.ITEM.getKey(), txtItem.getText().toString().trim());
        SharedReferenceUtil.save(getApplicationContext(), Fields.QUANTITY.getKey(), txtQuantity.getText().toString().trim());
        SharedReferenceUtil.save(getApplicationContext(), Fields.UNIT.getKey(), txtUnit.getText().toString().trim());
        SharedReferenceUtil.save(getApplicationContext(), Fields.PRICE.getKey(), txtPrice.getText().toString().trim());
        SharedReferenceUtil.save(getApplicationContext(), Fields.AMOUNT.getKey(), txtAmount.getText().toString().trim());
        SharedReferenceUtil.save(getApplicationContext(), Fields.TAX.getKey(), txtTax.getText().toString().trim());
        SharedReferenceUtil.save(getApplicationContext(), Fields.DISCOUNT.getKey(), txtDiscount.getText().toString().trim());
        SharedReferenceUtil.save(getApplicationContext(), Fields.SHIPPING.getKey(), txtShipping.getText().toString().trim());
        SharedReferenceUtil.save(getApplicationContext(), Fields.INCLUDED.getKey(), txtIncluded.getText().toString().trim());
        SharedReferenceUtil.save(getApplicationContext(), Fields.SUBTOTAL.getKey(), txtSubTotal.getText().toString().trim());
        SharedReferenceUtil.save(getApplicationContext(), Fields.TOTAL.getKey(), txtTotal.getText().toString().trim());
        SharedReferenceUtil.save(getApplicationContext(), Fields.PAID.getKey(), txtPaid.getText().toString().trim());
        SharedReferenceUtil.save(getApplicationContext(), Fields.AMOUNT_DUE.getKey(), txtAmountDue.getText().toString().trim());
        SharedReferenceUtil.save(getApplicationContext(), Fields.GRAND_TOTAL.getKey(), txtGrandTotal.getText().toString().trim());
        SharedReferenceUtil.save(getApplicationContext(), Fields.PAYMENT_INSTRUCTION.getKey(), txtPaymentInstruction.getText().toString().trim());
        SharedReferenceUtil.save(getApplicationContext(), Fields.NOTE.getKey(), txtNote.getText().toString().trim());
        SharedReferenceUtil.save(getApplicationContext(), Fields.TERMS_AND_CONDITIONS.getKey(), txtTermsAndConditions.getText().toString().trim());
        SharedReferenceUtil.save(getApplicationContext(), Fields.SIGNING_DOCUMENT.getKey(), txtSigningDocument.getText().toString().trim());

        // Placed after all 24 writes, so the screen closes only once every save call has returned.
        finish();
    }
}
