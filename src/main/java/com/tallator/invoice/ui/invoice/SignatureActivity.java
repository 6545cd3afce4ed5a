/*
 * Lets the user draw a signature and save it as a PNG. The INVOICE_ACTION extra chooses the
 * target: a per-invoice customer file or a single company file. The pad is preloaded from
 * pathSignature, so initData must set that path before initListener runs. Save writes the pad's
 * bitmap to the path and returns RESULT_OK so the caller can rebuild its PDF.
 */
package com.tallator.invoice.ui.invoice;

import android.content.Intent;
import android.graphics.Bitmap;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallator.beeinccore.base.BaseActivity;
import com.tallator.invoice.R;
import com.tallator.invoice.config.Config;
import com.tallator.invoice.config.SignatureEnum;
import com.tallator.invoice.helper.TallaTorHelper;
import com.tallator.invoice.helper.FileHelper;
import com.github.gcacace.signaturepad.views.SignaturePad;

import java.io.File;

public class SignatureActivity extends BaseActivity implements Config {

    @BindView(R.id.signature_pad)
    SignaturePad signaturePad;

    /**
     * Replaced by the extra whenever an intent exists. A missing extra gives null, and null falls
     * into the company branch because equals(null) is false.
     */
    String signatureAction = SignatureEnum.COMPANY.getValue();

    String invoiceId = "";

    String pathSignature;


    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            signatureAction = getIntent().getStringExtra("INVOICE_ACTION");
        }
        if (SignatureEnum.CUSTOMER.getValue().equals(signatureAction)) {
            // For example, ID "42" gives the file 42_customer_signature.png in the signature
            // directory.
            invoiceId = getIntent().getStringExtra("ID");
            pathSignature = TallaTorHelper.getPath(getApplicationContext(), "signature")
                    + File.separator + String.format("%s_customer_signature.png", invoiceId);
        } else {
            pathSignature = TallaTorHelper.getPath(getApplicationContext(), "signature")
                    + File.separator + "company_signature.png";
        }
    }

    @Override
    public void bindData() {

    }

    @Override
    public void initListener() {
        signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {

            }

            @Override
            public void onSigned() {

            }

            @Override
            public void onClear() {

            }
        });

        // Reloads any signature saved earlier at this path; a null bitmap leaves the pad blank.
        Bitmap bitmap = FileHelper.convertToBitmap(pathSignature);
        if (bitmap != null) {
            signaturePad.setSignatureBitmap(bitmap);
        }
    }

    @OnClick(R.id.flLayout)
    void doClose() {
        finish();
    }

    @OnClick(R.id.btnClear)
    void doClear() {
        signaturePad.clear();
    }

    @OnClick(R.id.btnSave)
    void doSave() {
        FileHelper.saveFile(signaturePad.getSignatureBitmap(), pathSignature);

        Intent intent = new Intent();
        // The caller in this package checks only the result code, not this extra.
        intent.putExtra("INVOICE_ACTION", "changed");
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_signature;
    }

}
