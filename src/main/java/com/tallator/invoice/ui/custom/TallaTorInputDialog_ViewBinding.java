/*
 * Wires TallaTorInputDialog to its inflated layout. The constructor looks up the header and input
 * views and attaches click listeners that call doCancel and doOk; unbind undoes all of it. Each
 * lookup throws if its view id is missing from the source view.
 */
package com.tallator.invoice.ui.custom;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallator.invoice.R;

public class TallaTorInputDialog_ViewBinding implements Unbinder {
  private TallaTorInputDialog target;

  private View txtCancelView;

  private View txtOkView;

  @UiThread
  public TallaTorInputDialog_ViewBinding(final TallaTorInputDialog target, View source) {
    this.target = target;

    View view;
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
    target.edtInput = Utils.findRequiredViewAsType(source, R.id.edtInput, "field 'edtInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txtCancel, "method 'doCancel'");
    txtCancelView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtOk, "method 'doOk'");
    txtOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doOk();
      }
    });
  }

  /**
   * Can run only once per binding; a second call throws because target was already cleared.
   * Removing the listeners stops the views from holding a reference to the dialog.
   */
  @Override
  @CallSuper
  public void unbind() {
    TallaTorInputDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHeader = null;
    target.edtInput = null;

    txtCancelView.setOnClickListener(null);
    txtCancelView = null;
    txtOkView.setOnClickListener(null);
    txtOkView = null;
  }
}
