/*
 * Sends the file at the given path to the Android print framework. MyPrintDocumentAdapter renders
 * it, under a fixed job name and default print attributes.
 */
package com.tallator.invoice.common;

import android.app.Activity;
import android.content.Context;
import android.print.PrintAttributes;
import android.print.PrintManager;

import com.tallator.invoice.ui.adapter.MyPrintDocumentAdapter;

public class PrintFile {

    public static void printFile(Activity activity, String pathFile) {
        try {
            PrintManager printManager = (PrintManager)activity.getSystemService(Context.PRINT_SERVICE);
            String jobName = "Document";
            // Any exception here or in the service lookup above is caught and dropped, so the
            // caller gets no sign that printing did not start.
            printManager.print(jobName, new MyPrintDocumentAdapter(activity, pathFile),
                    new PrintAttributes.Builder().build());
        } catch (Exception e) {

        }
    }
}
