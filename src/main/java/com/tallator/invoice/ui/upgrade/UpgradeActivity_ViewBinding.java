/*
 * Connects an UpgradeActivity to its inflated layout. The constructor finds each required view
 * under the source root, stores six of them in the activity's fields and gives five others click
 * listeners that call the matching handler. Those five clicked views are also kept here so that
 * unbind can detach their listeners. unbind is meant to run once after construction: it clears the
 * activity's fields and the listeners, and it throws if called again.
 */
package com.tallator.invoice.ui.upgrade;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallator.invoice.R;

public class UpgradeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. The null value marks this binding as already
     * cleared.
     */
    private UpgradeActivity target;

    /**
     * These hold the clicked views, one per click handler, only so that unbind can remove their
     * listeners.
     */
    private View view7f090086;
    private View view7f090089;
    private View view7f090088;
    private View view7f090087;
    private View view7f0900dc;

    public UpgradeActivity_ViewBinding(UpgradeActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set on the
        // activity when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public UpgradeActivity_ViewBinding(final UpgradeActivity target, View source) {
        this.target = target;

        View view;
        // A lookup fails with an error naming the quoted field when the id is missing or the view
        // has a different type.
        target.txtPriceOneMonth = Utils.findRequiredViewAsType(source, R.id.txtPriceOneMonth, "field 'txtPriceOneMonth'", TextView.class);
        target.txtPriceThreeMonth = Utils.findRequiredViewAsType(source, R.id.txtPriceThreeMonth, "field 'txtPriceThreeMonth'", TextView.class);
        target.txtPriceSixMonth = Utils.findRequiredViewAsType(source, R.id.txtPriceSixMonth, "field 'txtPriceSixMonth'", TextView.class);
        target.txtPriceYear = Utils.findRequiredViewAsType(source, R.id.txtPriceYear, "field 'txtPriceYear'", TextView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.lnSave = Utils.findRequiredViewAsType(source, R.id.lnSave, "field 'lnSave'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.cvOneMonth, "method 'doUpgradeOneMonth'");
        view7f090086 = view;
        // The debouncing listener passes the click to doClick and guards against rapid repeated
        // taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doUpgradeOneMonth();
            }
        });
        view = Utils.findRequiredView(source, R.id.cvThreeMonth, "method 'doUpgradeThreeMonth'");
        view7f090089 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doUpgradeThreeMonth();
            }
        });
        view = Utils.findRequiredView(source, R.id.cvSixMonth, "method 'doUpgradeSixMonth'");
        view7f090088 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doUpgradeSixMonth();
            }
        });
        view = Utils.findRequiredView(source, R.id.cvOneYear, "method 'doUpgradeOneYear'");
        view7f090087 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doUpgradeOneYear();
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
        UpgradeActivity target = this.target;
        // Reading target into a local first means the check and the clearing act on one value. A
        // second call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtPriceOneMonth = null;
        target.txtPriceThreeMonth = null;
        target.txtPriceSixMonth = null;
        target.txtPriceYear = null;
        target.txtTitle = null;
        target.lnSave = null;

        // Removing the listeners drops their hold on the activity, which each anonymous listener
        // captured as target.
        view7f090086.setOnClickListener(null);
        view7f090086 = null;
        view7f090089.setOnClickListener(null);
        view7f090089 = null;
        view7f090088.setOnClickListener(null);
        view7f090088 = null;
        view7f090087.setOnClickListener(null);
        view7f090087 = null;
        view7f0900dc.setOnClickListener(null);
        view7f0900dc = null;
    }
}
