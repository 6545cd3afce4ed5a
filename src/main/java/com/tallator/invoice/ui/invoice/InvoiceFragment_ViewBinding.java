/*
 * Connects an InvoiceFragment to its inflated layout. The constructor finds the list, search box,
 * banner and empty-state views under the given root and writes them into the fragment's fields. It
 * also gives the add button a debounced listener that calls doAdd. unbind nulls those fields and
 * detaches the listener, and it is meant to run once per binding.
 */
package com.tallator.invoice.ui.invoice;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallator.invoice.R;
import com.google.android.gms.ads.AdView;

public class InvoiceFragment_ViewBinding implements Unbinder {
  private InvoiceFragment target;

  /**
   * The add button has no field on the fragment, so the view is kept here only so unbind can
   * remove its listener.
   */
  private View fabAddView;

  public InvoiceFragment_ViewBinding(final InvoiceFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.lnNoData = Utils.findRequiredViewAsType(source, R.id.lnNoData, "field 'lnNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fabAdd, "method 'doAdd'");
    fabAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAdd();
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceFragment target = this.target;
    // A null target marks a binding that was already unbound, so a second call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.edtSearch = null;
    target.adView = null;
    target.lnNoData = null;

    fabAddView.setOnClickListener(null);
    fabAddView = null;
  }
}
