/*
 * Connects SettingsActivity to its layout with Butter Knife: the constructor fills the activity's
 * five view fields and attaches click listeners to ten rows, each calling one handler method of
 * the activity. Each clicked row is also kept in a field of this class, so unbind can later remove
 * its listener. unbind clears the activity's fields, drops the rows, and can run only once per
 * binder.
 */
package com.tallator.invoice.ui.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallator.invoice.R;
import com.google.android.gms.ads.AdView;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then treats a second call as an error.
   */
  private SettingsActivity target;

  /**
   * Rows that received listeners, held only so unbind can detach them.
   */
  private View logoView;
  private View companyInformationView;
  private View signatureView;
  private View invoiceNumberView;
  private View renameFieldsView;
  private View dueInDayView;
  private View taxView;
  private View defaultNoteView;
  private View currencyView;
  private View dateFormatView;

  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // The window's decor view is used as the search root, so ids are looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType throws when the id is missing or the view has another
    // type, naming the field from the description string.
    target.txtDueInDays = Utils.findRequiredViewAsType(source, R.id.txtDueInDays, "field 'txtDueInDays'", TextView.class);
    target.txtTax = Utils.findRequiredViewAsType(source, R.id.txtTax, "field 'txtTax'", TextView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.txtDateFormat = Utils.findRequiredViewAsType(source, R.id.txtDateFormat, "field 'txtDateFormat'", TextView.class);
    target.txtCurrency = Utils.findRequiredViewAsType(source, R.id.txtCurrency, "field 'txtCurrency'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lnLogo, "method 'doLogo'");
    logoView = view;
    // Butter Knife's DebouncingOnClickListener ignores clicks that come in quick succession, so a
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doLogo();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnCompanyInformation, "method 'doCompanyInformation'");
    companyInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCompanyInformation();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnSignature, "method 'doSignature'");
    signatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSignature();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnInvoiceNumber, "method 'doInvoiceNumber'");
    invoiceNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doInvoiceNumber();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnRenameFields, "method 'doRenameFields'");
    renameFieldsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doRenameFields();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnDueInDay, "method 'doDueInDay'");
    dueInDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doDueInDay();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnTax, "method 'doTax'");
    taxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doTax();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnDefaultNote, "method 'doDefaultNote'");
    defaultNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doDefaultNote();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnCurrency, "method 'doCurrency'");
    currencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCurrency();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnDateFormat, "method 'doDateFormat'");
    dateFormatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doDateFormat();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // Calling unbind a second time throws rather than clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.txtDueInDays = null;
    target.txtTax = null;
    target.adView = null;
    target.txtDateFormat = null;
    target.txtCurrency = null;

    // Removing each listener lets go of the anonymous listener that holds the activity.
    logoView.setOnClickListener(null);
    logoView = null;
    companyInformationView.setOnClickListener(null);
    companyInformationView = null;
    signatureView.setOnClickListener(null);
    signatureView = null;
    invoiceNumberView.setOnClickListener(null);
    invoiceNumberView = null;
    renameFieldsView.setOnClickListener(null);
    renameFieldsView = null;
    dueInDayView.setOnClickListener(null);
    dueInDayView = null;
    taxView.setOnClickListener(null);
    taxView = null;
    defaultNoteView.setOnClickListener(null);
    defaultNoteView = null;
    currencyView.setOnClickListener(null);
    currencyView = null;
    dateFormatView.setOnClickListener(null);
    dateFormatView = null;
  }
}
