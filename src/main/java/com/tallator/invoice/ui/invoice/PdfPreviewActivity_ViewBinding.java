/*
 * Connects a PdfPreviewActivity to its views. The constructor stores the PDF view, spinner,
 * signature icon and banner in the activity's fields, and gives the signature, back, share and
 * print views debounced listeners that call the matching activity methods. Each clickable view is
 * also kept here so that unbind can detach its listener. unbind clears the fields, and a second
 * call throws.
 */
package com.tallator.invoice.ui.invoice;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallator.invoice.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.ads.AdView;

public class PdfPreviewActivity_ViewBinding implements Unbinder {
  private PdfPreviewActivity target;

  private View signatureView;

  private View lnBackView;

  private View lnShareView;

  private View lnPrintView;

  /**
   * The activity form binds against the window's decor view, so the content view must already be
   * set or the required lookups fail.
   */
  public PdfPreviewActivity_ViewBinding(PdfPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PdfPreviewActivity_ViewBinding(final PdfPreviewActivity target, View source) {
    this.target = target;

    View view;
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    // The signature icon is both a field and a click target, so it is found once as a View, cast
    // for the field, and that same View gets the listener.
    view = Utils.findRequiredView(source, R.id.aivSignature, "field 'aivSignature' and method 'doSignature'");
    target.aivSignature = Utils.castView(view, R.id.aivSignature, "field 'aivSignature'", AppCompatImageView.class);
    signatureView = view;
    // The debouncing listener ignores further taps until its reset is posted, so a quick double
    // tap cannot open two signature screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSignature();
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
    view = Utils.findRequiredView(source, R.id.lnShare, "method 'doShare'");
    lnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnPrint, "method 'doPrint'");
    lnPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doPrint();
      }
    });
  }

  @Override
  public void unbind() {
    PdfPreviewActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
    target.pbLoading = null;
    target.aivSignature = null;
    target.adView = null;

    // Clearing the listeners drops the anonymous classes that still reference the activity.
    signatureView.setOnClickListener(null);
    signatureView = null;
    lnBackView.setOnClickListener(null);
    lnBackView = null;
    lnShareView.setOnClickListener(null);
    lnShareView = null;
    lnPrintView.setOnClickListener(null);
    lnPrintView = null;
  }
}
