/*
 * Connects ItemActivity's annotated fields to views in its layout and routes the delete, back and
 * save clicks to its doDelete, doBack and doSave methods. The constructor looks up each view by
 * id, failing if one is missing or has the wrong type, and keeps the clickable views so unbind can
 * detach their listeners. unbind clears the activity's view fields and may run only once per
 * binding.
 */
package com.tallator.invoice.ui.item;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallator.invoice.R;
import com.google.android.gms.ads.AdView;

public class ItemActivity_ViewBinding implements Unbinder {
  private ItemActivity target;

  private View lnDeleteView;
  private View lnBackView;
  private View lnSaveView;

  public ItemActivity_ViewBinding(ItemActivity target) {
    // With only the activity given, the window's decor view is the root that is searched for
    // views.
    this(target, target.getWindow().getDecorView());
  }

  public ItemActivity_ViewBinding(final ItemActivity target, View source) {
    this.target = target;

    View view;
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", EditText.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'txtPrice'", EditText.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", EditText.class);
    target.txtQuantity = Utils.findRequiredViewAsType(source, R.id.txtQuantity, "field 'txtQuantity'", EditText.class);
    target.txtTax = Utils.findRequiredViewAsType(source, R.id.txtTax, "field 'txtTax'", EditText.class);
    target.txtDiscount = Utils.findRequiredViewAsType(source, R.id.txtDiscount, "field 'txtDiscount'", EditText.class);
    target.lnQuantity = Utils.findRequiredViewAsType(source, R.id.lnQuantity, "field 'lnQuantity'", LinearLayout.class);
    target.lnDiscount = Utils.findRequiredViewAsType(source, R.id.lnDiscount, "field 'lnDiscount'", LinearLayout.class);
    target.lnTax = Utils.findRequiredViewAsType(source, R.id.lnTax, "field 'lnTax'", LinearLayout.class);
    // lnDelete is both a bound field and a click target, so it is looked up once as a plain View
    // and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.lnDelete, "field 'lnDelete' and method 'doDelete'");
    target.lnDelete = Utils.castView(view, R.id.lnDelete, "field 'lnDelete'", TextView.class);
    lnDeleteView = view;
    // The debouncing listener filters rapid repeated clicks before calling doDelete; back and save
    // below use the same listener type.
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
    view = Utils.findRequiredView(source, R.id.lnSave, "method 'doSave'");
    lnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSave();
      }
    });
  }

  @Override
  public void unbind() {
    ItemActivity target = this.target;
    // A second unbind call fails fast here, since the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.txtPrice = null;
    target.txtDescription = null;
    target.txtQuantity = null;
    target.txtTax = null;
    target.txtDiscount = null;
    target.lnQuantity = null;
    target.lnDiscount = null;
    target.lnTax = null;
    target.lnDelete = null;
    target.adView = null;

    // Listeners are removed so the views no longer hold the anonymous listeners that reference the
    // activity.
    lnDeleteView.setOnClickListener(null);
    lnDeleteView = null;
    lnBackView.setOnClickListener(null);
    lnBackView = null;
    lnSaveView.setOnClickListener(null);
    lnSaveView = null;
  }
}
