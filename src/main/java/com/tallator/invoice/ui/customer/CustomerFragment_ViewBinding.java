/*
 * Connects CustomerFragment to its layout. The constructor finds the list, the search field, the
 * ad view and the empty-state panel, and sends clicks on the add button to doAdd. unbind clears
 * all four fields and the listener. A missing view id throws during lookup.
 */
package com.tallator.invoice.ui.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallator.invoice.R;
import com.google.android.gms.ads.AdView;

public class CustomerFragment_ViewBinding implements Unbinder {
  private CustomerFragment target;

  private View fabAddView;

  @UiThread
  public CustomerFragment_ViewBinding(final CustomerFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.lnNoData = Utils.findRequiredViewAsType(source, R.id.lnNoData, "field 'lnNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fabAdd, "method 'doAdd'");
    fabAddView = view;
    // The debounced listener runs doAdd once for a quick double tap, so only one screen is
    // started.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAdd();
      }
    });
  }

  /**
   * Allowed once per binding; a second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    CustomerFragment target = this.target;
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
