/*
 * Connects a RenameFieldsActivity to its inflated views. The constructor looks up the toolbar, 24
 * EditText fields, the AdView and the two clickable rows by id and stores them on the target, and
 * unbind clears them again. Clicks on lnBack and lnSave go to the activity's doBack and doSave
 * through debounced listeners. The two row views are kept only so unbind can detach their
 * listeners, and unbind may be called once.
 */
package com.tallator.invoice.ui.settings;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallator.invoice.R;
import com.google.android.gms.ads.AdView;

public class RenameFieldsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null marks the binding as already cleared.
   */
  private RenameFieldsActivity target;

  /**
   * Kept only so unbind can remove the back row's listener.
   */
  private View lnBackView;

  private View lnSaveView;

  /**
   * Searches from the window's decor view, so the activity's content must already be set or the
   * lookups fail.
   */
  public RenameFieldsActivity_ViewBinding(RenameFieldsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent from source or the view is not of the given class, and
   * the quoted text names the field or method in that error.
   */
  public RenameFieldsActivity_ViewBinding(final RenameFieldsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtBillTo = Utils.findRequiredViewAsType(source, R.id.txtBillTo, "field 'txtBillTo'", EditText.class);
    target.txtShipTo = Utils.findRequiredViewAsType(source, R.id.txtShipTo, "field 'txtShipTo'", EditText.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", EditText.class);
    target.txtPo = Utils.findRequiredViewAsType(source, R.id.txtPo, "field 'txtPo'", EditText.class);
    target.txtItem = Utils.findRequiredViewAsType(source, R.id.txtItem, "field 'txtItem'", EditText.class);
    target.txtQuantity = Utils.findRequiredViewAsType(source, R.id.txtQuantity, "field 'txtQuantity'", EditText.class);
    target.txtUnit = Utils.findRequiredViewAsType(source, R.id.txtUnit, "field 'txtUnit'", EditText.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'txtPrice'", EditText.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", EditText.class);
    target.txtDiscount = Utils.findRequiredViewAsType(source, R.id.txtDiscount, "field 'txtDiscount'", EditText.class);
    target.txtShipping = Utils.findRequiredViewAsType(source, R.id.txtShipping, "field 'txtShipping'", EditText.class);
    target.txtIncluded = Utils.findRequiredViewAsType(source, R.id.txtIncluded, "field 'txtIncluded'", EditText.class);
    target.txtSubTotal = Utils.findRequiredViewAsType(source, R.id.txtSubTotal, "field 'txtSubTotal'", EditText.class);
    target.txtTotal = Utils.findRequiredViewAsType(source, R.id.txtTotal, "field 'txtTotal'", EditText.class);
    target.txtAmountDue = Utils.findRequiredViewAsType(source, R.id.txtAmountDue, "field 'txtAmountDue'", EditText.class);
    target.txtGrandTotal = Utils.findRequiredViewAsType(source, R.id.txtGrandTotal, "field 'txtGrandTotal'", EditText.class);
    target.txtPaymentInstruction = Utils.findRequiredViewAsType(source, R.id.txtPaymentInstruction, "field 'txtPaymentInstruction'", EditText.class);
    target.txtNote = Utils.findRequiredViewAsType(source, R.id.txtNote, "field 'txtNote'", EditText.class);
    target.txtTermsAndConditions = Utils.findRequiredViewAsType(source, R.id.txtTermsAndConditions, "field 'txtTermsAndConditions'", EditText.class);
    target.txtSigningDocument = Utils.findRequiredViewAsType(source, R.id.txtSigningDocument, "field 'txtSigningDocument'", EditText.class);
    target.txtDueDate = Utils.findRequiredViewAsType(source, R.id.txtDueDate, "field 'txtDueDate'", EditText.class);
    target.txtTax = Utils.findRequiredViewAsType(source, R.id.txtTax, "field 'txtTax'", EditText.class);
    target.txtPaid = Utils.findRequiredViewAsType(source, R.id.txtPaid, "field 'txtPaid'", EditText.class);
    target.txtInvoice = Utils.findRequiredViewAsType(source, R.id.txtInvoice, "field 'txtInvoice'", EditText.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    view = Utils.findRequiredView(source, R.id.lnBack, "method 'doBack'");
    lnBackView = view;
    // DebouncingOnClickListener drops a click that follows another too soon, so a fast double tap
    // runs doBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnSave, "method 'doSave'");
    lnSaveView = view;
    // The same debounce keeps a fast double tap from running doSave's 24 writes twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSave();
      }
    });
  }

  /**
   * Clears target first, so a second call throws IllegalStateException before touching any view.
   */
  @Override
  public void unbind() {
    RenameFieldsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, any use of these fields in the activity would throw a NullPointerException.
    target.toolbar = null;
    target.txtBillTo = null;
    target.txtShipTo = null;
    target.txtDate = null;
    target.txtPo = null;
    target.txtItem = null;
    target.txtQuantity = null;
    target.txtUnit = null;
    target.txtPrice = null;
    target.txtAmount = null;
    target.txtDiscount = null;
    target.txtShipping = null;
    target.txtIncluded = null;
    target.txtSubTotal = null;
    target.txtTotal = null;
    target.txtAmountDue = null;
    target.txtGrandTotal = null;
    target.txtPaymentInstruction = null;
    target.txtNote = null;
    target.txtTermsAndConditions = null;
    target.txtSigningDocument = null;
    target.txtDueDate = null;
    target.txtTax = null;
    target.txtPaid = null;
    target.txtInvoice = null;
    target.adView = null;

    // Detaching the listeners lets the views stop holding the anonymous classes, which capture
    // target.
    lnBackView.setOnClickListener(null);
    lnBackView = null;
    lnSaveView.setOnClickListener(null);
    lnSaveView = null;
  }
}
