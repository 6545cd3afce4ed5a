/*
 * Lets the user pick, replace or remove the company logo shown on this screen. pathLogo holds the
 * current choice. bindData seeds it from the Company record with id 1, onActivityResult replaces
 * it with the first image returned by the file picker, and doRemove empties it. doSave stores
 * pathLogo on the record, copies that file to logo.png in the "logo" folder and closes. The
 * add-logo panel is hidden while an image is shown and shown again after removal.
 */
package com.tallator.invoice.ui.settings;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallator.beeinccore.ads.TallaTorAdmob;
import com.tallator.beeinccore.base.BaseActivity;
import com.tallator.beeinccore.utils.StringUtil;
import com.tallator.invoice.R;
import com.tallator.invoice.config.Config;
import com.tallator.invoice.database.DatabaseHelper;
import com.tallator.invoice.database.RealmHelper;
import com.tallator.invoice.helper.TallaTorHelper;
import com.tallator.invoice.helper.FileHelper;
import com.tallator.invoice.model.Company;
import com.google.android.gms.ads.AdView;
import com.jaiselrahman.filepicker.activity.FilePickerActivity;
import com.jaiselrahman.filepicker.config.Configurations;
import com.jaiselrahman.filepicker.model.MediaFile;

import java.io.File;
import java.util.ArrayList;

public class LogoActivity extends BaseActivity implements Config {

    @BindView(R.id.aivLogo)
    AppCompatImageView aivLogo;
    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.lnAddLogo)
    LinearLayout lnAddLogo;

    /**
     * Null until bindData finds a stored logo or the picker returns one. It becomes "" after
     * doRemove. Nothing is persisted until doSave.
     */
    String pathLogo;

    @Override
    public int setLayoutId() {
        return R.layout.activity_logo;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        TallaTorAdmob.getInstance().initBanner(adView);
    }

    @Override
    public void bindData() {
        // Precondition: the Company with id 1 exists, because it is dereferenced without a check.
        Company company = new DatabaseHelper().findById(Company.class, 1);
        if (!StringUtil.isNullOrEmpty(company.getLogo())) {
            // keep the stored logo so saving without a new pick does not clear it
            pathLogo = company.getLogo();
            // The stored path is decoded into the image view, and the add panel is hidden because
            // the slot is already filled.
            aivLogo.setImageBitmap(FileHelper.convertToBitmap(company.getLogo()));
            lnAddLogo.setVisibility(View.GONE);
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.lnAddLogo)
    void doChooseFile() {
        Intent intent = new Intent(this, FilePickerActivity.class);
        // The picker is limited to images, with camera capture allowed, at most one selection, and
        // zero-size files skipped. "CONFIGS" and "MEDIA_FILES" are the picker's extra keys.
        intent.putExtra("CONFIGS", new Configurations.Builder()
                .setCheckPermission(true)
                .setShowImages(true)
                .setShowVideos(false)
                .enableImageCapture(true)
                .setMaxSelection(1)
                .setSkipZeroSizeFiles(true)
                .build());
        // FILE_REQUEST_CODE comes from the Config interface. onActivityResult matches on it to
        // recognise this result.
        startActivityForResult(intent, FILE_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and non-null data are checked. resultCode is not read, so any
        // result carrying a non-empty MEDIA_FILES list replaces the logo.
        switch (requestCode) {
            case FILE_REQUEST_CODE:
                if (data != null) {
                    ArrayList<MediaFile> files = data.getParcelableArrayListExtra("MEDIA_FILES");
                    if (files != null && !files.isEmpty()) {
                        // Because selection is capped at one, the first entry is the chosen image.
                        pathLogo = files.get(0).getPath();
                        aivLogo.setImageBitmap(FileHelper.convertToBitmap(pathLogo));

                        lnAddLogo.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    @OnClick({R.id.lnSave, R.id.txtDone})
    void doSave() {
        // The record stores the picked source path rather than the copied logo.png. After doRemove
        // it stores "", so bindData later leaves the add panel visible.
        updateCompany(pathLogo);
        // The destination is always logo.png inside the "logo" folder from TallaTorHelper.getPath.
        String logo = TallaTorHelper.getPath(getApplicationContext(), "logo")
                + File.separator + "logo.png";
        // The file is copied after the record update. Copy behaviour for an empty or null path
        // depends on FileHelper.
        FileHelper.copyFile(pathLogo, logo);
        finish();
    }

    @OnClick(R.id.txtRemove)
    void doRemove() {
        // Removal only clears the in-memory choice and the preview. The record changes when doSave
        // runs.
        pathLogo = "";
        aivLogo.setImageBitmap(null);

        lnAddLogo.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.lnBack)
    void doBack() {
        // Leaving through back keeps the stored logo unchanged, even after a new pick or a remove.
        finish();
    }

    /**
     * Reloads the record with id 1 and sets its logo inside a transaction, because the record is
     * stored data.
     */
    private void updateCompany(String logo) {
        Company company = new DatabaseHelper().findById(Company.class, 1);
        RealmHelper.getInstance().beginTransaction();
        company.setLogo(logo);
        RealmHelper.getInstance().commitTransaction();
    }
}
