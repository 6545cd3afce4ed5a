/*
 * Binds LogoActivity's image, ad and add-logo views by id under source and wires five debouncing
 * click targets. lnAddLogo calls doChooseFile, lnSave and txtDone both call doSave, txtRemove
 * calls doRemove, and lnBack calls doBack. Each clickable view is kept in a field so unbind can
 * detach its listener. unbind also nulls the activity's fields and throws if called twice.
 */
package com.tallator.invoice.ui.settings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallator.invoice.R;
import com.google.android.gms.ads.AdView;

public class LogoActivity_ViewBinding implements Unbinder {
  private LogoActivity target;

  /**
   * One field per clickable view, used only by unbind to remove that view's listener.
   */
  private View view7f0900da;

  private View view7f0900f5;

  private View view7f0901b3;

  private View view7f0901ce;

  private View view7f0900dc;

  public LogoActivity_ViewBinding(LogoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogoActivity_ViewBinding(final LogoActivity target, View source) {
    this.target = target;

    View view;
    target.aivLogo = Utils.findRequiredViewAsType(source, R.id.aivLogo, "field 'aivLogo'", AppCompatImageView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    // lnAddLogo is both an injected field and a click target. It is found once, then castView
    // checks its type before assigning the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.lnAddLogo, "field 'lnAddLogo' and method 'doChooseFile'");
    target.lnAddLogo = Utils.castView(view, R.id.lnAddLogo, "field 'lnAddLogo'", LinearLayout.class);
    view7f0900da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doChooseFile();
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
    // A second control runs the same save, so both lnSave and txtDone reach doSave.
    view = Utils.findRequiredView(source, R.id.txtDone, "method 'doSave'");
    view7f0901b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtRemove, "method 'doRemove'");
    view7f0901ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doRemove();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnBack, "method 'doBack'");
    view7f0900dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBack();
      }
    });
  }

  @Override
  public void unbind() {
    LogoActivity target = this.target;
    // Throws on a second call, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aivLogo = null;
    target.adView = null;
    target.lnAddLogo = null;

    // All five listeners capture target, so each is detached before its view reference is dropped.
    view7f0900da.setOnClickListener(null);
    view7f0900da = null;
    view7f0900f5.setOnClickListener(null);
    view7f0900f5 = null;
    view7f0901b3.setOnClickListener(null);
    view7f0901b3 = null;
    view7f0901ce.setOnClickListener(null);
    view7f0901ce = null;
    view7f0900dc.setOnClickListener(null);
    view7f0900dc = null;
  }
}
