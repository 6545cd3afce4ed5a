/*
 * Binds InvoiceAddCustomerActivity's list, search box and banner to their views under a root view
 * and routes taps on the add button to doFabAdd; unbind nulls those fields, detaches the click
 * listener, and throws if called a second time.
 */
package com.tallator.invoice.ui.invoice;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallator.invoice.R;
import com.google.android.gms.ads.AdView;

public class InvoiceAddCustomerActivity_ViewBinding implements Unbinder {
  private InvoiceAddCustomerActivity target;

  /**
   * Kept only so unbind can remove the listener; the add button has no field on the activity.
   */
  private View view7f0900a7;

  /**
   * Searches from the window's decor view, so the content view must be set first.
   */
  public InvoiceAddCustomerActivity_ViewBinding(InvoiceAddCustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceAddCustomerActivity_ViewBinding(final InvoiceAddCustomerActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    view = Utils.findRequiredView(source, R.id.fabAdd, "method 'doFabAdd'");
    view7f0900a7 = view;
    // Debounced, so repeated taps before the first one is handled call doFabAdd only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doFabAdd();
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceAddCustomerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.edtSearch = null;
    target.adView = null;

    view7f0900a7.setOnClickListener(null);
    view7f0900a7 = null;
  }
}
