/*
 * Binds BeginActivity's view fields and click handlers to its layout and later releases them. The
 * one-argument constructor uses the activity's window decor view as the root. The second
 * constructor looks up each view by id, throwing if one is missing or of the wrong type. It then
 * assigns the ten view fields and attaches click listeners that call addLogo, addSignature,
 * doCurrency, doDateFormat, doInvoiceNumber and doApprove. The clickable views are kept in fields
 * so that unbind can remove their listeners.
 */
package com.tallator.invoice.ui.splash;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallator.invoice.R;

public class BeginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the check in unbind uses this to reject a second call.
   */
  private BeginActivity target;

  /**
   * These are kept only so unbind can remove the listeners; the activity has no fields for these
   * views.
   */
  private View viewAddLogo;
  private View viewAddSignature;
  private View viewCurrency;
  private View viewDateFormat;
  private View viewInvoiceNumber;
  private View viewApprove;

  @UiThread
  public BeginActivity_ViewBinding(BeginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeginActivity_ViewBinding(final BeginActivity target, View source) {
    this.target = target;

    View view;
    target.aivLogo = Utils.findRequiredViewAsType(source, R.id.aivLogo, "field 'aivLogo'", AppCompatImageView.class);
    target.lnAddLogo = Utils.findRequiredViewAsType(source, R.id.lnAddLogo, "field 'lnAddLogo'", LinearLayout.class);
    target.aivSignature = Utils.findRequiredViewAsType(source, R.id.aivSignature, "field 'aivSignature'", AppCompatImageView.class);
    target.lnAddSignature = Utils.findRequiredViewAsType(source, R.id.lnAddSignature, "field 'lnAddSignature'", LinearLayout.class);
    target.txtCurrency = Utils.findRequiredViewAsType(source, R.id.txtCurrency, "field 'txtCurrency'", TextView.class);
    target.txtDateFormat = Utils.findRequiredViewAsType(source, R.id.txtDateFormat, "field 'txtDateFormat'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", EditText.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", EditText.class);
    target.txtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.txtPhoneNumber, "field 'txtPhoneNumber'", EditText.class);
    target.txtAddress1 = Utils.findRequiredViewAsType(source, R.id.txtAddress1, "field 'txtAddress1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.flAddLogo, "method 'addLogo'");
    viewAddLogo = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, and this
    // applies across all of its listeners, so a double tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addLogo();
      }
    });
    view = Utils.findRequiredView(source, R.id.flAddSignature, "method 'addSignature'");
    viewAddSignature = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addSignature();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnCurrency, "method 'doCurrency'");
    viewCurrency = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCurrency();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnDateFormat, "method 'doDateFormat'");
    viewDateFormat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doDateFormat();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnInvoiceNumber, "method 'doInvoiceNumber'");
    viewInvoiceNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doInvoiceNumber();
      }
    });
    view = Utils.findRequiredView(source, R.id.aivApprove, "method 'doApprove'");
    viewApprove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doApprove();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BeginActivity target = this.target;
    // A second unbind throws here instead of failing later on the view fields, which are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so any later call reaches the check above.
    this.target = null;

    // Clearing the activity's fields drops its references to the views; using them afterwards
    // throws a NullPointerException.
    target.aivLogo = null;
    target.lnAddLogo = null;
    target.aivSignature = null;
    target.lnAddSignature = null;
    target.txtCurrency = null;
    target.txtDateFormat = null;
    target.txtName = null;
    target.txtEmail = null;
    target.txtPhoneNumber = null;
    target.txtAddress1 = null;

    // Listeners are removed before the fields are cleared, so the views no longer hold listeners
    // that reference the activity.
    viewAddLogo.setOnClickListener(null);
    viewAddLogo = null;
    viewAddSignature.setOnClickListener(null);
    viewAddSignature = null;
    viewCurrency.setOnClickListener(null);
    viewCurrency = null;
    viewDateFormat.setOnClickListener(null);
    viewDateFormat = null;
    viewInvoiceNumber.setOnClickListener(null);
    viewInvoiceNumber = null;
    viewApprove.setOnClickListener(null);
    viewApprove = null;
  }
}
