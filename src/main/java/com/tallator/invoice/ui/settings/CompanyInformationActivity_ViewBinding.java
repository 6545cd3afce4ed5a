/*
 * Connects CompanyInformationActivity's annotated fields and click methods to the views of a
 * layout. The constructor looks up each field's view by id under source and assigns it to the
 * activity. It then attaches debouncing click listeners to lnSave and lnBack that call doSave and
 * doBack. The target and both clickable views are kept so that unbind can null the fields and
 * detach the listeners. unbind works only once.
 */
package com.tallator.invoice.ui.settings;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallator.invoice.R;
import com.google.android.gms.ads.AdView;

public class CompanyInformationActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. Set to null by unbind, which marks the bindings as cleared.
   */
  private CompanyInformationActivity target;

  /**
   * The lnSave view, kept only so unbind can remove its listener. The next field plays the same
   * role for lnBack.
   */
  private View view7f0900f5;

  private View view7f0900dc;

  public CompanyInformationActivity_ViewBinding(CompanyInformationActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyInformationActivity_ViewBinding(final CompanyInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", EditText.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", EditText.class);
    target.txtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.txtPhoneNumber, "field 'txtPhoneNumber'", EditText.class);
    target.txtAdditionalInformation = Utils.findRequiredViewAsType(source, R.id.txtAdditionalInformation, "field 'txtAdditionalInformation'", EditText.class);
    target.txtAbbreviation = Utils.findRequiredViewAsType(source, R.id.txtAbbreviation, "field 'txtAbbreviation'", EditText.class);
    target.txtBusinessNumber = Utils.findRequiredViewAsType(source, R.id.txtBusinessNumber, "field 'txtBusinessNumber'", EditText.class);
    target.txtAddress1 = Utils.findRequiredViewAsType(source, R.id.txtAddress1, "field 'txtAddress1'", EditText.class);
    target.txtAddress2 = Utils.findRequiredViewAsType(source, R.id.txtAddress2, "field 'txtAddress2'", EditText.class);
    target.txtAddress3 = Utils.findRequiredViewAsType(source, R.id.txtAddress3, "field 'txtAddress3'", EditText.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    view = Utils.findRequiredView(source, R.id.lnSave, "method 'doSave'");
    view7f0900f5 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap runs doSave once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSave();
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
    CompanyInformationActivity target = this.target;
    // A second unbind call throws here instead of dereferencing views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.txtEmail = null;
    target.txtPhoneNumber = null;
    target.txtAdditionalInformation = null;
    target.txtAbbreviation = null;
    target.txtBusinessNumber = null;
    target.txtAddress1 = null;
    target.txtAddress2 = null;
    target.txtAddress3 = null;
    target.adView = null;

    // The listeners capture target, so they are detached to stop the views from keeping the
    // activity reachable.
    view7f0900f5.setOnClickListener(null);
    view7f0900f5 = null;
    view7f0900dc.setOnClickListener(null);
    view7f0900dc = null;
  }
}
