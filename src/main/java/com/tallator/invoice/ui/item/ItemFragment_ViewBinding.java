/*
 * Connects ItemFragment's annotated fields to views inside the given root view and routes clicks
 * on the add button to addItem. Each lookup fails if the id is missing or the view has another
 * type. unbind clears the fields and the listener and throws if it is called a second time.
 */
package com.tallator.invoice.ui.item;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallator.invoice.R;
import com.google.android.gms.ads.AdView;

public class ItemFragment_ViewBinding implements Unbinder {
  private ItemFragment target;

  private View fabAddView;

  /**
   * Unlike the activity binding there is no single-argument form, so the caller must pass the
   * fragment's inflated root view.
   */
  public ItemFragment_ViewBinding(final ItemFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.lnNoData = Utils.findRequiredViewAsType(source, R.id.lnNoData, "field 'lnNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fabAdd, "method 'addItem'");
    fabAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addItem();
      }
    });
  }

  @Override
  public void unbind() {
    ItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.edtSearch = null;
    target.adView = null;
    target.lnNoData = null;

    // The add button is kept in fabAddView only so that its listener, which references the
    // fragment, can be removed here.
    fabAddView.setOnClickListener(null);
    fabAddView = null;
  }
}
