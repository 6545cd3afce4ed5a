/*
 * Shows an invoice PDF whose file path arrives in the intent, with a banner ad and buttons to go
 * back, share, print and, when the caller asked for it, sign as the client. Tapping the signature
 * icon opens SignatureActivity under request code 5559. When that screen returns OK, the invoice
 * is read again from the database, its PDF is rebuilt and the new file is shown. pathPdf and
 * invoiceId are filled from the intent and shared by the loading, sharing, printing and signature
 * steps.
 */
package com.tallator.invoice.ui.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallator.beeinccore.ads.TallaTorAdmob;
import com.tallator.beeinccore.base.BaseActivity;
import com.tallator.beeinccore.utils.CommonUtil;
import com.tallator.invoice.R;
import com.tallator.invoice.common.PrintFile;
import com.tallator.invoice.config.SignatureEnum;
import com.tallator.invoice.database.DatabaseHelper;
import com.tallator.invoice.helper.PdfHelper;
import com.tallator.invoice.model.Invoice;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.ads.AdView;

import java.io.File;

public class PdfPreviewActivity extends BaseActivity {

    private static final String TAG = "PdfPreviewActivity";
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;
    @BindView(R.id.aivSignature)
    AppCompatImageView aivSignature;

    @BindView(R.id.adView)
    AdView adView;

    /**
     * Must hold numeric text once the intent is read, because the signature result parses it with
     * Integer.valueOf; for example "42" loads invoice 42.
     */
    String invoiceId = "";

    String pathPdf = "";

    /**
     * Copied from the client_signature extra; when it is false, bindData hides the signature icon.
     */
    boolean clientSignature = false;

    @Override
    public void initView() {
        if (getIntent() != null) {
            enableLoading(true);
            clientSignature = getIntent().getBooleanExtra("client_signature", false);

            // Reading the extras and loading the file are posted to this thread's looper so they
            // run after the current setup pass, while the spinner shown just before stays up.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    pathPdf = getIntent().getStringExtra("PATH_FILE_PDF");
                    loadPdf(pathPdf);
                    invoiceId = getIntent().getStringExtra("ID");
                    enableLoading(false);
                }
            });

        }
    }

    /**
     * Loads the file with double-tap zoom and horizontal page swiping; it is also called after
     * signing to show the rebuilt file.
     */
    private void loadPdf(String path) {
        pdfView.fromFile(new File(path))
                .enableDoubletap(true)
                .enableSwipe(true)
                .swipeHorizontal(true)
                .load();
    }

    @Override
    public void initData() {
        TallaTorAdmob.getInstance().initBanner(adView);
    }

    @Override
    public void bindData() {
        if(!clientSignature){
            aivSignature.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.aivSignature)
    void doSignature() {
        Intent intent = new Intent(this, SignatureActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("ID", invoiceId);
        bundle.putString("INVOICE_ACTION", SignatureEnum.CUSTOMER.getValue());
        intent.putExtras(bundle);
        // 5559 is the same code that onActivityResult checks before rebuilding.
        startActivityForResult(intent, 5559);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK return from the signature request started here triggers a rebuild; a
        // cancelled return leaves the current PDF on screen.
        if (5559 == requestCode && resultCode == RESULT_OK) {
            Log.i(TAG, "onActivityResult");
            enableLoading(true);

            // After a one-second wait with the spinner showing, the database read and the PDF
            // rebuild run on this thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Invoice invoice = new DatabaseHelper().findById(Invoice.class, Integer.valueOf(invoiceId));
                    // rebuild the PDF so it includes the new signature
                    pathPdf = PdfHelper.createPdf(getApplicationContext(), invoice);

                    loadPdf(pathPdf);

                    enableLoading(false);
                }
            }, 1000);

        }
    }

    /**
     * Shows either the spinner or the PDF view, never both at once.
     */
    private void enableLoading(boolean enable) {

        if (enable) {
            pbLoading.setVisibility(View.VISIBLE);
            pdfView.setVisibility(View.GONE);
        } else {
            pbLoading.setVisibility(View.GONE);
            pdfView.setVisibility(View.VISIBLE);
        }

    }

    @OnClick(R.id.lnBack)
    void doBack() {
        finish();
    }

    /**
     * Share and print both use the latest pathPdf, which stays empty until the posted load has
     * run.
     */
    @OnClick(R.id.lnShare)
    void doShare() {
        CommonUtil.sendFile(getApplicationContext(), pathPdf);
    }

    @OnClick(R.id.lnPrint)
    void doPrint() {
        PrintFile.printFile(this, pathPdf);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_pdfpreview;
    }
}
