/*
 * Connects CustomerActivity to its layout. The constructor finds the form fields, the delete
 * button and the ad view, and attaches listeners that route clicks to doDelete, doBack and doSave.
 * unbind clears every field and listener the constructor set. Each view must exist in the source,
 * or the lookup throws and names the missing field.
 */
package com.tallator.invoice.ui.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallator.invoice.R;
import com.google.android.gms.ads.AdView;

public class CustomerActivity_ViewBinding implements Unbinder {
  private CustomerActivity target;

  private View lnDeleteView;

  private View lnBackView;

  private View lnSaveView;

  /**
   * Uses the window's decor view as the search root, so views anywhere in the activity's content
   * are found.
   */
  @UiThread
  public CustomerActivity_ViewBinding(CustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerActivity_ViewBinding(final CustomerActivity target, View source) {
    this.target = target;

    View view;
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", EditText.class);
    target.txtAdditionalInformation = Utils.findRequiredViewAsType(source, R.id.txtAdditionalInformation, "field 'txtAdditionalInformation'", EditText.class);
    target.txtAddress1 = Utils.findRequiredViewAsType(source, R.id.txtAddress1, "field 'txtAddress1'", EditText.class);
    target.txtAddress2 = Utils.findRequiredViewAsType(source, R.id.txtAddress2, "field 'txtAddress2'", EditText.class);
    target.txtAddress3 = Utils.findRequiredViewAsType(source, R.id.txtAddress3, "field 'txtAddress3'", EditText.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", EditText.class);
    target.txtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.txtPhoneNumber, "field 'txtPhoneNumber'", EditText.class);
    target.txtTaxRegNo = Utils.findRequiredViewAsType(source, R.id.txtTaxRegNo, "field 'txtTaxRegNo'", EditText.class);
    target.txtShippingAddress1 = Utils.findRequiredViewAsType(source, R.id.txtShippingAddress1, "field 'txtShippingAddress1'", EditText.class);
    target.txtShippingAddress2 = Utils.findRequiredViewAsType(source, R.id.txtShippingAddress2, "field 'txtShippingAddress2'", EditText.class);
    target.txtShippingAddress3 = Utils.findRequiredViewAsType(source, R.id.txtShippingAddress3, "field 'txtShippingAddress3'", EditText.class);
    // lnDelete is both a field and a click target. It is looked up once as a plain view, kept for
    // unbind, and then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.lnDelete, "field 'lnDelete' and method 'doDelete'");
    target.lnDelete = Utils.castView(view, R.id.lnDelete, "field 'lnDelete'", TextView.class);
    lnDeleteView = view;
    // Clicks are debounced, so a quick double tap on delete or save runs its handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doDelete();
      }
    });
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    view = Utils.findRequiredView(source, R.id.lnBack, "method 'doBack'");
    lnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBack();
      }
    });
    // Save goes through doSave, which ignores the boolean that doSaveCustomer returns.
    view = Utils.findRequiredView(source, R.id.lnSave, "method 'doSave'");
    lnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSave();
      }
    });
  }

  /**
   * A second call throws, because target is nulled on the first. Clearing both the activity's
   * fields and the click listeners breaks the references in each direction, so the activity keeps
   * no views and the views no longer point back to it.
   */
  @Override
  @CallSuper
  public void unbind() {
    CustomerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.txtAdditionalInformation = null;
    target.txtAddress1 = null;
    target.txtAddress2 = null;
    target.txtAddress3 = null;
    target.txtEmail = null;
    target.txtPhoneNumber = null;
    target.txtTaxRegNo = null;
    target.txtShippingAddress1 = null;
    target.txtShippingAddress2 = null;
    target.txtShippingAddress3 = null;
    target.lnDelete = null;
    target.adView = null;

    lnDeleteView.setOnClickListener(null);
    lnDeleteView = null;
    lnBackView.setOnClickListener(null);
    lnBackView = null;
    lnSaveView.setOnClickListener(null);
    lnSaveView = null;
  }
}
