/*
 * Connects InvoiceActivity to its layout. Each bound field on the activity is filled with the
 * matching view found under a root view. Clickable rows and two switches get listeners that
 * forward to the activity's handler methods. The constructor does all lookups and wiring at once,
 * and unbind reverses it by nulling the activity's view fields and detaching every listener set
 * here. Each view that received a listener is also kept in a private field, so unbind can reach it
 * even when the activity has no field for it. Binding happens once in the constructor, and unbind
 * may run only once.
 */
package com.tallator.invoice.ui.invoice;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallator.invoice.R;
import com.google.android.gms.ads.AdView;

public class InvoiceActivity_ViewBinding implements Unbinder {
  private InvoiceActivity target;

  /**
   * Views that get a listener below are held in these private fields so unbind can clear the
   * listener; some, such as the back row, have no field on the activity at all.
   */
  private View view7f0901a3;

  private View view7f090179;

  private View view7f09017a;

  private View view7f0900f5;

  private View view7f0900e5;

  private View view7f0900dc;

  private View view7f0900d8;

  private View view7f0900d9;

  private View view7f0900f1;

  private View view7f0900f6;

  private View view7f0900ea;

  private View view7f0900f0;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * when this runs, or every required lookup fails.
   */
  public InvoiceActivity_ViewBinding(InvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is not found under source or the view is not of the
   * requested type; the quoted text names the field or method and is used in that error message.
   */
  public InvoiceActivity_ViewBinding(final InvoiceActivity target, View source) {
    this.target = target;

    View view;
    target.aivAddCustomer = Utils.findRequiredViewAsType(source, R.id.aivAddCustomer, "field 'aivAddCustomer'", AppCompatImageView.class);
    // This text view is both a field and a click target; it and the lnAddCustomer row bound
    // further down both end up in doAddCustomer.
    view = Utils.findRequiredView(source, R.id.txtAddCustomer, "field 'txtAddCustomer' and method 'doAddCustomer'");
    target.txtAddCustomer = Utils.castView(view, R.id.txtAddCustomer, "field 'txtAddCustomer'", TextView.class);
    view7f0901a3 = view;
    // The debouncing listener drops further clicks until the previous one has been handled and
    // clicks are re-enabled on the main thread, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAddCustomer();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.txtInvoiceNumber = Utils.findRequiredViewAsType(source, R.id.txtInvoiceNumber, "field 'txtInvoiceNumber'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtDueDate = Utils.findRequiredViewAsType(source, R.id.txtDueDate, "field 'txtDueDate'", TextView.class);
    target.edtNote = Utils.findRequiredViewAsType(source, R.id.edtNote, "field 'edtNote'", EditText.class);
    target.edtTermsAndConditions = Utils.findRequiredViewAsType(source, R.id.edtTermsAndConditions, "field 'edtTermsAndConditions'", EditText.class);
    view = Utils.findRequiredView(source, R.id.swClient, "field 'swClient' and method 'onCheckedChanged'");
    target.swClient = Utils.castView(view, R.id.swClient, "field 'swClient'", Switch.class);
    view7f090179 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged();
      }
    });
    view = Utils.findRequiredView(source, R.id.swMySignature, "field 'swMySignature' and method 'onCheckedChanged'");
    target.swMySignature = Utils.castView(view, R.id.swMySignature, "field 'swMySignature'", Switch.class);
    view7f09017a = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged();
      }
    });
    target.txtPaid = Utils.findRequiredViewAsType(source, R.id.txtPaid, "field 'txtPaid'", TextView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.txtSubTotal = Utils.findRequiredViewAsType(source, R.id.txtSubTotal, "field 'txtSubTotal'", TextView.class);
    target.txtTax = Utils.findRequiredViewAsType(source, R.id.txtTax, "field 'txtTax'", TextView.class);
    target.txtDiscount = Utils.findRequiredViewAsType(source, R.id.txtDiscount, "field 'txtDiscount'", TextView.class);
    target.txtTotal = Utils.findRequiredViewAsType(source, R.id.txtTotal, "field 'txtTotal'", TextView.class);
    target.txtAmountDue = Utils.findRequiredViewAsType(source, R.id.txtAmountDue, "field 'txtAmountDue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lnSave, "field 'lnSave' and method 'doSave'");
    target.lnSave = Utils.castView(view, R.id.lnSave, "field 'lnSave'", LinearLayout.class);
    view7f0900f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnDelete, "field 'lnDelete' and method 'doDelete'");
    target.lnDelete = Utils.castView(view, R.id.lnDelete, "field 'lnDelete'", LinearLayout.class);
    view7f0900e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doDelete();
      }
    });
    target.cvFunction = Utils.findRequiredViewAsType(source, R.id.cvFunction, "field 'cvFunction'", CardView.class);
    // Rows bound only for a click have no activity field; the looked-up view is kept only in the
    // private field so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.lnBack, "method 'doBack'");
    view7f0900dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnAddCustomer, "method 'doAddCustomer'");
    view7f0900d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAddCustomer();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnAddItem, "method 'doAddItem'");
    view7f0900d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAddItem();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnPreview, "method 'doPreview'");
    view7f0900f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doPreview();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnSend, "method 'doSend'");
    view7f0900f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSend();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnInvoiceDetail, "method 'doInvoiceDetail'");
    view7f0900ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doInvoiceDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnPayment, "method 'doPayment'");
    view7f0900f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doPayment();
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets those views be released while the activity object
    // lives on; any later use of these fields fails with a null reference instead of touching a
    // released view.
    target.aivAddCustomer = null;
    target.txtAddCustomer = null;
    target.recyclerView = null;
    target.txtInvoiceNumber = null;
    target.txtDate = null;
    target.txtDueDate = null;
    target.edtNote = null;
    target.edtTermsAndConditions = null;
    target.swClient = null;
    target.swMySignature = null;
    target.txtPaid = null;
    target.pbLoading = null;
    target.adView = null;
    target.txtSubTotal = null;
    target.txtTax = null;
    target.txtDiscount = null;
    target.txtTotal = null;
    target.txtAmountDue = null;
    target.lnSave = null;
    target.lnDelete = null;
    target.cvFunction = null;

    // Clearing each listener matters because the anonymous listeners capture target; the switches
    // need the CompoundButton cast because the change listener is set on that type.
    view7f0901a3.setOnClickListener(null);
    view7f0901a3 = null;
    ((CompoundButton) view7f090179).setOnCheckedChangeListener(null);
    view7f090179 = null;
    ((CompoundButton) view7f09017a).setOnCheckedChangeListener(null);
    view7f09017a = null;
    view7f0900f5.setOnClickListener(null);
    view7f0900f5 = null;
    view7f0900e5.setOnClickListener(null);
    view7f0900e5 = null;
    view7f0900dc.setOnClickListener(null);
    view7f0900dc = null;
    view7f0900d8.setOnClickListener(null);
    view7f0900d8 = null;
    view7f0900d9.setOnClickListener(null);
    view7f0900d9 = null;
    view7f0900f1.setOnClickListener(null);
    view7f0900f1 = null;
    view7f0900f6.setOnClickListener(null);
    view7f0900f6 = null;
    view7f0900ea.setOnClickListener(null);
    view7f0900ea = null;
    view7f0900f0.setOnClickListener(null);
    view7f0900f0 = null;
  }
}
