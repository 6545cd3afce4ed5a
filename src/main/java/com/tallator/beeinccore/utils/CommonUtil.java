package com.tallator.beeinccore.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class CommonUtil {

    /**
     * Must match the authority of the FileProvider declared in the manifest.
     */
    private static final String FILE_PROVIDER_AUTHORITY = "com.tallator.invoice.fileprovider";

    /**
     * Callers may pass the application context, which has no task of its own, hence
     * FLAG_ACTIVITY_NEW_TASK. The CALL_PHONE permission must be granted first.
     */
    public static void callPhoneNumber(Context context, String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens the share sheet with the PDF at path attached. Since Android 7 a file:// URI may not
     * leave the app, so the file goes out as a content URI from the FileProvider, with read access
     * granted to whichever app the user picks. The path must lie in a folder that the provider's
     * paths cover.
     */
    public static void sendFile(Context context, String path) {
        Uri uri = FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("application/pdf");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        Intent chooser = Intent.createChooser(intent, null);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
