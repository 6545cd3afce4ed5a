/*
 * Resolves a named app directory, creating it if absent. It uses external app storage when that is
 * mounted writable and internal storage otherwise.
 */
package com.tallator.invoice.helper;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.tallator.invoice.config.Config;

import java.io.File;

public class TallaTorHelper implements Config {

    private static final String TAG = TallaTorHelper.class.getSimpleName();

    public static boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    /* Checks if external storage is available to at least read */
    public static boolean isExternalStorageReadable() {
        String state = Environment.getExternalStorageState();
        // Read-only media counts as readable here, though isExternalStorageWritable rejects it.
        if (Environment.MEDIA_MOUNTED.equals(state) ||
                Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            return true;
        }
        return false;
    }

    /**
     * For dir "logo", a writable mount gives the external files directory named logo; otherwise
     * the result is a logo folder inside the app's internal files directory. mkdirs also creates
     * any missing parents.
     */
    public static String getPath(Context context, String dir) {
        if (isExternalStorageWritable()) {
            File file = context.getExternalFilesDir(dir);
            if (!file.exists()) {
                file.mkdirs();
            }
            return file.getPath();
        } else {
            Log.d(TAG, "Internal Storage!!!!!");
            File file = new File(context.getFilesDir(), dir);
            if (!file.exists()) {
                file.mkdirs();
            }
            return file.getPath();
        }
    }
}
