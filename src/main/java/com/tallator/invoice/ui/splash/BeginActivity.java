/*
 * First-run setup screen that collects the company's name, contact details, logo, signature,
 * currency and date format, then saves what the invoice screens read and moves on to MainActivity.
 * Each picker is started with startActivityForResult under its own request code. onActivityResult
 * routes each result back by that code, either to update a preview or to save a preference. The
 * fields pathLogo, pathSignature and type carry state from a launch to its result. doApprove is
 * the only way forward: it checks the name, checks storage access, saves company id 1, creates
 * default invoice config and number rows if they are missing, and clears the BEGIN_USER flag.
 */
package com.tallator.invoice.ui.splash;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallator.beeinccore.ads.TallaTorAdmob;
import com.tallator.beeinccore.base.BaseActivity;
import com.tallator.beeinccore.callback.NavigationScreen;
import com.tallator.beeinccore.utils.SharedReferenceUtil;
import com.tallator.beeinccore.utils.StringUtil;
import com.tallator.invoice.MainActivity;
import com.tallator.invoice.R;
import com.tallator.invoice.config.Config;
import com.tallator.invoice.config.SelectListEnum;
import com.tallator.invoice.config.SignatureEnum;
import com.tallator.invoice.database.DatabaseHelper;
import com.tallator.invoice.helper.TallaTorHelper;
import com.tallator.invoice.helper.CacheHelper;
import com.tallator.invoice.helper.FileHelper;
import com.tallator.invoice.model.Address;
import com.tallator.invoice.model.Company;
import com.tallator.invoice.model.CompanyInformation;
import com.tallator.invoice.model.InvoiceConfig;
import com.tallator.invoice.model.InvoiceNumber;
import com.tallator.invoice.ui.customer.CustomerFragment;
import com.tallator.invoice.ui.invoice.SignatureActivity;
import com.tallator.invoice.ui.settings.InvoiceNumberActivity;
import com.tallator.invoice.ui.settings.SelectListActivity;
import com.jaiselrahman.filepicker.activity.FilePickerActivity;
import com.jaiselrahman.filepicker.config.Configurations;
import com.jaiselrahman.filepicker.model.MediaFile;

import java.io.File;
import java.util.ArrayList;

public class BeginActivity extends BaseActivity implements Config {
    private static final String TAG = BeginActivity.class.getSimpleName();

    /**
     * Logo and signature each have a preview image and an "add" placeholder layout; the
     * placeholder is hidden once an image is shown in the preview.
     */
    @BindView(R.id.aivLogo)
    AppCompatImageView aivLogo;
    @BindView(R.id.lnAddLogo)
    LinearLayout lnAddLogo;
    @BindView(R.id.aivSignature)
    AppCompatImageView aivSignature;
    @BindView(R.id.lnAddSignature)
    LinearLayout lnAddSignature;

    @BindView(R.id.txtCurrency)
    TextView txtCurrency;
    @BindView(R.id.txtDateFormat)
    TextView txtDateFormat;

    @BindView(R.id.txtName)
    EditText txtName;
    @BindView(R.id.txtEmail)
    EditText txtEmail;
    @BindView(R.id.txtPhoneNumber)
    EditText txtPhoneNumber;
    @BindView(R.id.txtAddress1)
    EditText txtAddress1;

    /**
     * pathLogo stays null until a picked image comes back; pathSignature is fixed in initView;
     * type records which list was opened last, so the REQUEST_SELECT_LIST result can be parsed as
     * a currency or as a date format.
     */
    String pathLogo, pathSignature, type;

    @Override
    public int setLayoutId() {
        return R.layout.activity_begin_user;
    }

    @Override
    public void initView() {
        // The path is fixed before any signature is captured. The SIGNATURE_RQUEST_CODE handler
        // reloads the image from this same file, so it relies on the signature being written here.
        pathSignature = TallaTorHelper.getPath(getApplicationContext(), "signature") + File.separator + "company_signature.png";
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void bindData() {
        // Storage access is asked for as soon as the screen is bound; doApprove checks it again
        // and asks once more if it is still missing.
        requestPermission();
    }

    /**
     * On API 30 and above this means all-files access; below that, the read and write external
     * storage permissions must both be granted, and having only one of them returns false.
     */
    private boolean checkPermission() {
        // Android 11 (API 30) and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        } else {
            int readPermission = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE);
            int writePermission = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return readPermission == PackageManager.PERMISSION_GRANTED &&
                    writePermission == PackageManager.PERMISSION_GRANTED;
        }
    }

    private void requestPermission() {
        // Both branches use REQUEST_WRITE_STORATE. If the per-package all-files settings screen
        // cannot be started, the general all-files-access settings screen is opened instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // For Android 11 (API 30) and above, use MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
            try {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.addCategory("android.intent.category.DEFAULT");
                // The package: URI opens the all-files access page for this app only, rather than
                // the list of all apps.
                intent.setData(Uri.parse(String.format("package:%s", getApplicationContext().getPackageName())));
                startActivityForResult(intent, REQUEST_WRITE_STORATE);
            } catch (Exception e) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                startActivityForResult(intent, REQUEST_WRITE_STORATE);
            }
        } else {
            String[] permissions = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
            ActivityCompat.requestPermissions(this, permissions, REQUEST_WRITE_STORATE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // REQUEST_WRITE_STORATE is this screen's storage request. REQUEST_CALL_PHONE is passed on
        // only when the first attached fragment is a CustomerFragment; no other fragment receives it.
        switch (requestCode) {
            case REQUEST_WRITE_STORATE:
                // On API 30 and above the grant is made in system settings, so the toast is chosen
                // by reading isExternalStorageManager again instead of using grantResults.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()) {
                        Toast.makeText(this, "The app was allowed to write to your storage!", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(this, "Allow permission for storage access!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // An empty grantResults array, which Android delivers when the request is
                    // interrupted, counts as denied.
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(this, "The app was allowed to write to your storage!", Toast.LENGTH_LONG).show();
                    } else {
                        //If permission is not granted
                        Toast.makeText(this, "The app was not allowed to write to your storage. Hence, it cannot function properly. Please consider granting it this permission", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case REQUEST_CALL_PHONE:
                Fragment frg = getSupportFragmentManager().getFragments().get(0);
                if (frg instanceof CustomerFragment) {
                    frg.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
                break;
        }
    }

    @OnClick(R.id.flAddLogo)
    void addLogo() {
        Intent intent = new Intent(this, FilePickerActivity.class);
        // The picker allows one image, camera capture is enabled and zero-size files are hidden.
        // The result comes back as FILE_REQUEST_CODE.
        intent.putExtra("CONFIGS", new Configurations.Builder()
                .setCheckPermission(true)
                .setShowImages(true)
                .setShowVideos(false)
                .enableImageCapture(true)
                .setMaxSelection(1)
                .setSkipZeroSizeFiles(true)
                .build());
        startActivityForResult(intent, FILE_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, String.format("onActivityResult %s, %d", requestCode, resultCode));
        switch (requestCode) {
            case FILE_REQUEST_CODE:
                // A null intent or a missing or empty list leaves the previous logo and path as
                // they were; resultCode is not checked in this branch.
                if (data != null) {
                    ArrayList<MediaFile> mediaFiles = data.getParcelableArrayListExtra("MEDIA_FILES");
                    if (mediaFiles != null && !mediaFiles.isEmpty()) {
                        // Only the first file is used, which matches the single-selection limit
                        // set in addLogo. Its path is kept for doApprove and also decoded for the
                        // preview.
                        pathLogo = mediaFiles.get(0).getPath();
                        aivLogo.setImageBitmap(FileHelper.convertToBitmap(pathLogo));
                        lnAddLogo.setVisibility(View.GONE);
                    }
                }
                break;
            case SIGNATURE_RQUEST_CODE:
                // Only RESULT_OK reloads the image from pathSignature; any other result leaves the
                // placeholder showing.
                if (resultCode == Activity.RESULT_OK) {
                    aivSignature.setImageBitmap(FileHelper.convertToBitmap(pathSignature));
                    lnAddSignature.setVisibility(View.GONE);
                }
                break;
            case REQUEST_SELECT_LIST:
                if (data != null) {
                    String value = data.getStringExtra("INVOICE_ACTION");
                    // A null value, fewer than three pipe-separated fields or a non-numeric date
                    // index throws before any preference is saved, and the empty catch leaves the
                    // previous settings and labels as they were.
                    try {
                        // type decides how value is read. For currency it is pipe-separated, so
                        // "X|USD|$" gives code USD and symbol $, and field 0 is ignored. For dates
                        // it is an integer index passed to CacheHelper.getDateFormat.
                        if (SelectListEnum.CURRENCY.getValue().equals(type)) {
                            String[] values = value.split("\\|");
                            String currencyCode = values[1];
                            String symbol = values[2];
                            SharedReferenceUtil.save(getApplicationContext(), "CURRENCY_CODE", currencyCode);
                            SharedReferenceUtil.save(getApplicationContext(), "CURRENCY_SYMBOL", symbol);
                            txtCurrency.setText(currencyCode);
                        } else {
                            // The pattern is saved under PARTERN_DATE and shown in the label;
                            // getDateFormat is called twice with the same index.
                            SharedReferenceUtil.save(getApplicationContext(), "PARTERN_DATE", CacheHelper.getDateFormat(Integer.valueOf(value)));
                            txtDateFormat.setText(CacheHelper.getDateFormat(Integer.valueOf(value)));
                        }
                    } catch (Exception e) {
                        // nothing
                    }
                }
                break;
        }
    }

    @OnClick(R.id.flAddSignature)
    void addSignature() {
        Intent intent = new Intent(this, SignatureActivity.class);
        Bundle bundle = new Bundle();
        // Marks this as the company signature; the result returns as SIGNATURE_RQUEST_CODE.
        bundle.putString("INVOICE_ACTION", SignatureEnum.COMPANY.getValue());
        intent.putExtras(bundle);
        startActivityForResult(intent, SIGNATURE_RQUEST_CODE);
    }

    /**
     * Callers must set `type` first. It is both the extra sent to the list and the key used to
     * parse the REQUEST_SELECT_LIST result.
     */
    void startSelectListActivity() {
        Intent intent = new Intent(BeginActivity.this, SelectListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("INVOICE_ACTION", type);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_SELECT_LIST);
    }

    @OnClick(R.id.lnCurrency)
    void doCurrency() {
        // type must be set before the ad is shown, because startSelectListActivity reads it only
        // when the NavigationScreen callback runs.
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
        // Same flow as doCurrency but for the date list; whichever handler ran last decides how
        // the result is parsed.
        type = SelectListEnum.DATE.getValue();
        TallaTorAdmob.getInstance().showInterstitialAd(new NavigationScreen() {
            @Override
            public void navigationScreen() {
                startSelectListActivity();
            }
        });
    }

    @OnClick(R.id.lnInvoiceNumber)
    void doInvoiceNumber() {
        // Started without a request code, so onActivityResult gets nothing back from the invoice
        // number screen.
        startActivity(new Intent(BeginActivity.this, InvoiceNumberActivity.class));
    }

    @OnClick(R.id.aivApprove)
    void doApprove() {
        // The company name is the only required field; email, phone and address may be saved as
        // empty strings.
        if (StringUtil.isNullOrEmpty(txtName)) {
            txtName.setError(getString(R.string.error_required, "Company Name"));
            txtName.requestFocus();
            return;
        }

        // Nothing is saved without storage access; the permission flow is started again, and the
        // user must tap approve a second time.
        if (!checkPermission()) {
            requestPermission();
            return;
        }

        Company company = new Company();
        // Id 1 makes this the single company row. insertOrUpdate replaces any earlier one, and
        // SplashScreenActivity looks up the same id.
        company.setId(1);
        CompanyInformation information = new CompanyInformation();
        information.setName(txtName.getText().toString());
        information.setEmail(txtEmail.getText().toString());
        information.setPhoneNumber(txtPhoneNumber.getText().toString());
        Address address = new Address();
        address.setAddress1(txtAddress1.getText().toString());
        information.setAddress(address);
        company.setCompanyInformation(information);
        // pathLogo is still null if no logo was picked. pathSignature always holds the path set in
        // initView, whether or not a signature was drawn.
        company.setLogo(pathLogo);
        company.setSignature(pathSignature);
        new DatabaseHelper().insertOrUpdate(company);

        // The config and numbering rows are created only when missing, so running setup again
        // keeps existing settings and the current invoice counter.
        InvoiceConfig invoiceConfig = new DatabaseHelper().findById(InvoiceConfig.class, 1);
        if (invoiceConfig == null) {
            new DatabaseHelper().insertOrUpdate(new InvoiceConfig(1));
        }

        InvoiceNumber invoiceNumber = new DatabaseHelper().findById(InvoiceNumber.class, 1);
        if (invoiceNumber == null) {
            // A new counter starts with prefix TallaTor and next number 1.
            invoiceNumber = new InvoiceNumber();
            invoiceNumber.setId(1);
            invoiceNumber.setPrefix("TallaTor");
            invoiceNumber.setNext(1);
            new DatabaseHelper().insertOrUpdate(invoiceNumber);
        }

        // Writing "false" to BEGIN_USER before navigating makes SplashScreenActivity go straight
        // to MainActivity on later launches.
        SharedReferenceUtil.save(getApplicationContext(), "BEGIN_USER", "false");
        startMainActivity();
    }

    /**
     * Back does nothing on this screen; doApprove is the way through to MainActivity.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * finish takes this screen off the back stack, so pressing Back in MainActivity does not
     * return to setup.
     */
    private void startMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

}
