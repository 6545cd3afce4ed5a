/*
 * Shows the stored invoice defaults and lets the user change them: initData fills the text views
 * from the config row with id 1 and from two saved preferences, and the click handlers open other
 * screens or input dialogs. Due days, tax and default note are written back onto the same
 * invoiceConfig object between begin and commit transaction calls. Currency and date format go
 * through SelectListActivity: the click records which list was asked for in type, and
 * onActivityResult reads type to decide how to parse the returned string and which preferences to
 * save. Several handlers navigate only from the callback they pass to the interstitial ad helper.
 */
package com.tallator.invoice.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallator.beeinccore.ads.TallaTorAdmob;
import com.tallator.beeinccore.base.BaseActivity;
import com.tallator.beeinccore.callback.NavigationScreen;
import com.tallator.beeinccore.utils.SharedReferenceUtil;
import com.tallator.beeinccore.utils.StringUtil;
import com.tallator.invoice.R;
import com.tallator.invoice.config.Config;
import com.tallator.invoice.config.SelectListEnum;
import com.tallator.invoice.config.SignatureEnum;
import com.tallator.invoice.database.DatabaseHelper;
import com.tallator.invoice.database.RealmHelper;
import com.tallator.invoice.helper.CacheHelper;
import com.tallator.invoice.model.InvoiceConfig;
import com.tallator.invoice.ui.custom.TallaTorInputDialog;
import com.tallator.invoice.ui.invoice.SignatureActivity;
import com.google.android.gms.ads.AdView;

public class SettingsActivity extends BaseActivity {

    @BindView(R.id.txtDueInDays)
    TextView txtDueInDays;

    @BindView(R.id.txtTax)
    TextView txtTax;

    @BindView(R.id.adView)
    AdView adView;

    @BindView(R.id.txtDateFormat)
    TextView txtDateFormat;

    @BindView(R.id.txtCurrency)
    TextView txtCurrency;

    /**
     * Loaded once in initData; the dialog callbacks change this same object and refresh the text
     * views from it, so edits show without reloading.
     */
    InvoiceConfig invoiceConfig;
    /**
     * Which list SelectListActivity was opened for, set by doCurrency or doDateFormat and sent
     * under INVOICE_ACTION; onActivityResult compares it with the currency value to choose how to
     * parse the result.
     */
    String type;

    @Override
    public int setLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public void initView() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.action_settings);
    }

    @Override
    public void initData() {
        // Invoice Config
        invoiceConfig = new DatabaseHelper().findById(InvoiceConfig.class, 1);
        // The row with id 1 is used straight away, so the screen relies on it existing; tax shown
        // here passes through StringUtil.formatNumber.
        txtDueInDays.setText(String.valueOf(invoiceConfig.getDueInDays()));
        txtTax.setText(StringUtil.formatNumber(invoiceConfig.getTax()));

        // Currency
        txtCurrency.setText(SharedReferenceUtil.read(getApplicationContext(), "CURRENCY_CODE", "USD"));

        // Partern Date
        txtDateFormat.setText(SharedReferenceUtil.read(getApplicationContext(), "PARTERN_DATE", "dd/MM/yyyy"));
    }

    @Override
    public void initListener() {

    }

    @Override
    public void bindData() {
        // The banner is loaded only after the views are bound, since adView is a bound field.
        TallaTorAdmob.getInstance().initBanner(adView);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow behaves like back, and the result of the base implementation is still
        // returned.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @OnClick(R.id.lnLogo)
    void doLogo() {

        // The logo screen opens from the callback, so it starts only once the ad helper calls
        // navigationScreen.
        TallaTorAdmob.getInstance().showInterstitialAd(new NavigationScreen() {
            @Override
            public void navigationScreen() {
                startLogoActivity();
            }
        });
    }

    void startLogoActivity() {
        startActivity(new Intent(this, LogoActivity.class));
    }

    @OnClick(R.id.lnCompanyInformation)
    void doCompanyInformation() {

        TallaTorAdmob.getInstance().showInterstitialAd(new NavigationScreen() {
            @Override
            public void navigationScreen() {
                startCompanyInformationActivity();
            }
        });

    }

    void startCompanyInformationActivity() {
        startActivity(new Intent(this, CompanyInformationActivity.class));
    }

    @OnClick(R.id.lnSignature)
    void doSignature() {
        Intent intent = new Intent(this, SignatureActivity.class);
        Bundle bundle = new Bundle();
        // The INVOICE_ACTION key is also the one startSelectListActivity and the select list
        // result use; here it carries SignatureEnum.COMPANY's value.
        bundle.putString("INVOICE_ACTION", SignatureEnum.COMPANY.getValue());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick(R.id.lnInvoiceNumber)
    void doInvoiceNumber() {
        startInvoiceNumberActivity();
    }

    void startInvoiceNumberActivity() {
        startActivity(new Intent(this, InvoiceNumberActivity.class));
    }

    @OnClick(R.id.lnRenameFields)
    void doRenameFields() {
        startRenameFieldsActivity();
    }

    void startRenameFieldsActivity() {
        startActivity(new Intent(this, RenameFieldsActivity.class));
    }

    @OnClick(R.id.lnDueInDay)
    void doDueInDay() {
        // The current value is appended to an empty string for the prefill, e.g. 30 becomes "30",
        // and the dialog takes numeric input.
        TallaTorInputDialog dialog = TallaTorInputDialog.newInstance(getString(R.string.txt_due_in_day), invoiceConfig.getDueInDays() + "", TallaTorInputDialog.InputType.NUMBER);
        dialog.setCallBack(new TallaTorInputDialog.CallBack() {
            @Override
            public void doCallBack(String value) {
                // Null or empty input leaves the stored value and label untouched; otherwise
                // safeToInteger converts the text and the setter runs between begin and commit.
                if(!StringUtil.isNullOrEmpty(value)){
                    RealmHelper.getInstance().beginTransaction();
                    invoiceConfig.setDueInDays(StringUtil.safeToInteger(value));
                    RealmHelper.getInstance().commitTransaction();
                    // The label is read back from the config, so it shows the converted number
                    // rather than the raw text typed.
                    txtDueInDays.setText(String.valueOf(invoiceConfig.getDueInDays()));
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "");
    }

    @OnClick(R.id.lnTax)
    void doTax() {
        TallaTorInputDialog dialog = TallaTorInputDialog.newInstance(getString(R.string.txt_tax), invoiceConfig.getTax() + "", TallaTorInputDialog.InputType.NUMBER);
        dialog.setCallBack(new TallaTorInputDialog.CallBack() {
            @Override
            public void doCallBack(String value) {
                if(!StringUtil.isNullOrEmpty(value)){
                    RealmHelper.getInstance().beginTransaction();
                    // Same pattern as due days, converting with safeToDouble.
                    invoiceConfig.setTax(StringUtil.safeToDouble(value));
                    RealmHelper.getInstance().commitTransaction();
                    // String.valueOf prints the double as Java does, e.g. a tax of 5 shows as
                    // "5.0".
                    txtTax.setText(String.valueOf(invoiceConfig.getTax()));
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "");
    }

    @OnClick(R.id.lnDefaultNote)
    void doDefaultNote() {
        // A null input type is passed, and the callback has no empty check, so any returned value,
        // empty included, becomes the default note.
        TallaTorInputDialog dialog = TallaTorInputDialog.newInstance(getString(R.string.txt_default_note), invoiceConfig.getDefaultNote(), null);
        dialog.setCallBack(new TallaTorInputDialog.CallBack() {
            @Override
            public void doCallBack(String value) {
                RealmHelper.getInstance().beginTransaction();
                invoiceConfig.setDefaultNote(value);
                RealmHelper.getInstance().commitTransaction();
            }
        });
        dialog.show(getSupportFragmentManager(), "");
    }

    @OnClick(R.id.lnCurrency)
    void doCurrency() {
        // type is set before the ad is shown, because startSelectListActivity reads it inside the
        // callback.
        type = SelectListEnum.CURRENCY.getValue();
        TallaTorAdmob.getInstance().showInterstitialAd(new NavigationScreen() {
            @Override
            public void navigationScreen() {
                startSelectListActivity();
            }
        });

    }

    @OnClick(R.id.lnDateFormat)
    void doDateFormat() {
        // Same flow as doCurrency, with the date list value in type.
        type = SelectListEnum.DATE.getValue();
        TallaTorAdmob.getInstance().showInterstitialAd(new NavigationScreen() {
            @Override
            public void navigationScreen() {
                startSelectListActivity();
            }
        });
    }

    void startSelectListActivity() {
        Intent intent = new Intent(this, SelectListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("INVOICE_ACTION", type);
        intent.putExtras(bundle);
        // The request code is what onActivityResult matches before reading the result.
        startActivityForResult(intent, Config.REQUEST_SELECT_LIST);
    }

    /**
     * type outlives a recreation of this screen while the list is open, so that its result is read
     * as the list it came from.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("type", type);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Android calls this only when a saved bundle exists, so savedInstanceState is not null
        // here.
        type = savedInstanceState.getString("type");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the select list request is handled; resultCode is not checked, and a null data
        // intent is skipped.
        if (requestCode == Config.REQUEST_SELECT_LIST) {
            if (data != null) {
                String value = data.getStringExtra("INVOICE_ACTION");

                // Any type other than the currency value goes to the date branch, so its result
                // must be an integer string.
                if (SelectListEnum.CURRENCY.getValue().equals(type)) {
                    // Result is pipe-separated; index 1 is the code, index 2 the symbol
                    String[] codeSymbol = value.split("\\|");
                    // split takes a regex, so the pipe is escaped; e.g. "a|EUR|€" gives EUR as the
                    // code and € as the symbol.
                    SharedReferenceUtil.save(getApplicationContext(), "CURRENCY_CODE", codeSymbol[1]);
                    SharedReferenceUtil.save(getApplicationContext(), "CURRENCY_SYMBOL", codeSymbol[2]);
                    txtCurrency.setText(codeSymbol[1]);
                } else {
                    // The result is an integer index turned into a pattern by
                    // CacheHelper.getDateFormat, e.g. "3" becomes getDateFormat(3); the pattern
                    // saved under PARTERN_DATE is what initData shows next time.
                    SharedReferenceUtil.save(getApplicationContext(), "PARTERN_DATE", CacheHelper.getDateFormat(Integer.valueOf(value)));
                    txtDateFormat.setText(CacheHelper.getDateFormat(Integer.valueOf(value)));
                }
            }
        }
    }
}
