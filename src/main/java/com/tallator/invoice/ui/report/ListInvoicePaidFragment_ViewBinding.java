/*
 * Looks up the fragment's list view in its root view when constructed and hands it to the
 * fragment; unbind() clears that reference and the held fragment, and may run only once.
 */
package com.tallator.invoice.ui.report;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallator.invoice.R;

/**
 * ButterKnife binding for ListInvoicePaidFragment. The source must be the fragment's inflated root
 * view.
 */
public class ListInvoicePaidFragment_ViewBinding implements Unbinder {
  private ListInvoicePaidFragment target;

  public ListInvoicePaidFragment_ViewBinding(ListInvoicePaidFragment target, View source) {
    this.target = target;

    // Fails with an error naming the field if the view is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ListInvoicePaidFragment target = this.target;
    // The first unbind nulls target, so any later call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
