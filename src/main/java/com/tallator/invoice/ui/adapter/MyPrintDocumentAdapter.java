package com.tallator.invoice.ui.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Hands an already written PDF file to the print framework as it is: the file is laid out once,
 * so every page goes to the print output whatever the attributes.
 */
public class MyPrintDocumentAdapter extends PrintDocumentAdapter {

    private final String path;

    /**
     * The activity is the one that started the print; the file alone is enough to print.
     */
    public MyPrintDocumentAdapter(Activity activity, String path) {
        this.path = path;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
                         CancellationSignal cancellationSignal, LayoutResultCallback callback,
                         Bundle extras) {
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }
        PrintDocumentInfo info = new PrintDocumentInfo.Builder(new File(path).getName())
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .build();
        callback.onLayoutFinished(info, true);
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination,
                        CancellationSignal cancellationSignal, WriteResultCallback callback) {
        // The framework owns the destination descriptor and closes it, so only the input is
        // closed here.
        OutputStream out = new FileOutputStream(destination.getFileDescriptor());
        try (InputStream in = new FileInputStream(path)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            out.flush();
        } catch (IOException e) {
            callback.onWriteFailed(e.getMessage());
            return;
        }
        callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
    }
}
