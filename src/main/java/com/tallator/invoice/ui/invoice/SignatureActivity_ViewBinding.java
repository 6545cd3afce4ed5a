/*
 * Connects a SignatureActivity to its views. It stores the signature pad in the activity's field
 * and gives the background frame, the clear button and the save button debounced listeners that
 * call doClose, doClear and doSave. The clickable views are kept so unbind can detach their
 * listeners. unbind clears everything, and a second call throws.
 */
package com.tallator.invoice.ui.invoice;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallator.invoice.R;
import com.github.gcacace.signaturepad.views.SignaturePad;

public class SignatureActivity_ViewBinding implements Unbinder {
  private SignatureActivity target;

  /**
   * The background frame closes the screen when tapped, and it is kept only so unbind can detach
   * that listener.
   */
  private View flLayoutView;

  private View btnClearView;

  private View btnSaveView;

  /**
   * The content view must be set before this runs, since lookups start at the window's decor view.
   */
  public SignatureActivity_ViewBinding(SignatureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignatureActivity_ViewBinding(final SignatureActivity target, View source) {
    this.target = target;

    View view;
    // A missing or mistyped view makes the lookup throw instead of leaving the field null.
    target.signaturePad = Utils.findRequiredViewAsType(source, R.id.signature_pad, "field 'signaturePad'", SignaturePad.class);
    view = Utils.findRequiredView(source, R.id.flLayout, "method 'doClose'");
    flLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClear, "method 'doClear'");
    btnClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'doSave'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSave();
      }
    });
  }

  @Override
  public void unbind() {
    SignatureActivity target = this.target;
    // A null target means the binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signaturePad = null;

    flLayoutView.setOnClickListener(null);
    flLayoutView = null;
    btnClearView.setOnClickListener(null);
    btnClearView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
