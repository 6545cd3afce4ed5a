/*
 * Binds InvoiceNumberActivity's prefix, next and ad views by id under source. It wires debouncing
 * clicks on lnBack and lnSave to doBack and doSave. The two clickable views are kept so unbind can
 * detach their listeners. unbind also nulls the activity's fields and refuses a second call.
 */
package com.tallator.invoice.ui.settings;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallator.invoice.R;
import com.google.android.gms.ads.AdView;

public class InvoiceNumberActivity_ViewBinding implements Unbinder {
  private InvoiceNumberActivity target;

  /**
   * Clickable views kept only so that unbind can clear their listeners.
   */
  private View view7f0900dc;

  private View view7f0900f5;

  public InvoiceNumberActivity_ViewBinding(InvoiceNumberActivity target) {
    // The window's decor view is the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceNumberActivity_ViewBinding(final InvoiceNumberActivity target, View source) {
    this.target = target;

    View view;
    target.txtPrefix = Utils.findRequiredViewAsType(source, R.id.txtPrefix, "field 'txtPrefix'", EditText.class);
    target.txtNext = Utils.findRequiredViewAsType(source, R.id.txtNext, "field 'txtNext'", EditText.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    view = Utils.findRequiredView(source, R.id.lnBack, "method 'doBack'");
    view7f0900dc = view;
    // Repeat clicks that arrive before the first one is handled are dropped, so a double tap does
    // not run a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnSave, "method 'doSave'");
    view7f0900f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSave();
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceNumberActivity target = this.target;
    // A second unbind call throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPrefix = null;
    target.txtNext = null;
    target.adView = null;

    // Listeners hold a reference to target, so they are removed before the view references are
    // dropped.
    view7f0900dc.setOnClickListener(null);
    view7f0900dc = null;
    view7f0900f5.setOnClickListener(null);
    view7f0900f5 = null;
  }
}
