/*
 * Connects DetailActivity's annotated fields and click handlers to the views of its layout. The
 * constructor looks up each view by id, assigns the activity fields, and attaches debounced click
 * listeners that call doDate, doDueDate, doBack and doSave. Views with listeners are kept in
 * fields so that unbind can detach their listeners later. unbind then clears everything and may
 * only be called once per binding.
 */
package com.tallator.invoice.ui.invoice;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallator.invoice.R;
import com.google.android.gms.ads.AdView;

public class DetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private DetailActivity target;

    private View txtDateView;
    private View txtDueDateView;
    private View lnBackView;
    private View lnSaveView;

    /**
     * Uses the activity's decor view as the root to search for views.
     */
    public DetailActivity_ViewBinding(DetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DetailActivity_ViewBinding(final DetailActivity target, View source) {
        this.target = target;

        View view;
        // The description string is only used in the error raised when the view is missing or of
        // the wrong type.
        target.txtInvoiceNumber = Utils.findRequiredViewAsType(source, R.id.txtInvoiceNumber, "field 'txtInvoiceNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.txtDate, "field 'txtDate' and method 'doDate'");
        target.txtDate = Utils.castView(view, R.id.txtDate, "field 'txtDate'", EditText.class);
        txtDateView = view;
        // DebouncingOnClickListener filters out rapid repeated clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doDate();
            }
        });
        target.scRemoveDueDate = Utils.findRequiredViewAsType(source, R.id.scRemoveDueDate, "field 'scRemoveDueDate'", SwitchCompat.class);
        target.txtDueInDays = Utils.findRequiredViewAsType(source, R.id.txtDueInDays, "field 'txtDueInDays'", EditText.class);
        view = Utils.findRequiredView(source, R.id.txtDueDate, "field 'txtDueDate' and method 'doDueDate'");
        target.txtDueDate = Utils.castView(view, R.id.txtDueDate, "field 'txtDueDate'", EditText.class);
        txtDueDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doDueDate();
            }
        });
        target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
        // lnBack and lnSave are bound only for clicks; the activity has no field for them.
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
        // The target is copied to a local before the field is cleared, so the clearing below can
        // still reach the activity.
        DetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtInvoiceNumber = null;
        target.txtDate = null;
        target.scRemoveDueDate = null;
        target.txtDueInDays = null;
        target.txtDueDate = null;
        target.adView = null;

        txtDateView.setOnClickListener(null);
        txtDateView = null;
        txtDueDateView.setOnClickListener(null);
        txtDueDateView = null;
        lnBackView.setOnClickListener(null);
        lnBackView = null;
        lnSaveView.setOnClickListener(null);
        lnSaveView = null;
    }
}
