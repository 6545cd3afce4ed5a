/*
 * Static file utilities: copying one file to another, loading an image file as a Bitmap, checking
 * that a path exists, and writing a Bitmap as PNG. Copy and save print any exception's stack trace
 * instead of throwing, so callers cannot tell success from failure.
 */
package com.tallator.invoice.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.tallator.beeinccore.utils.StringUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileHelper {

    private static final String TAG = FileHelper.class.getSimpleName();

    /*
     Copies the source file into the destination file.
   */

    public static void copyFile(String src, String dest) {
        Log.i(TAG, "src = " + src);
        Log.i(TAG, "dest = " + dest);

        try {
            // Opening the same path for output would make FileOutputStream truncate the source
            // before it is read and lose its contents, so equal paths return at once.
            if(src.equals(dest)) {
                return;
            }

            // Both streams are closed however the copy ends.
            try (InputStream in = new FileInputStream(src);
                 OutputStream out = new FileOutputStream(dest)) {
                byte[] buf = new byte[1024];
                int len;
                // read returns -1 at end of file, and only the len bytes actually read are
                // written, so a short final chunk is copied exactly.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Bitmap convertToBitmap(String path) {
        if(StringUtil.isNullOrEmpty(path)) {
            return null;
        }

        File file = new File(path);
        // decodeFile can also return null when the file is not a decodable image.
        if(file.exists()) {
            return BitmapFactory.decodeFile(path);
        }

        return null;
    }

    public static boolean isExisted(String path) {
        return new File(path).exists();
    }

    public static void saveFile(Bitmap bitmap, String path) {
        try {
            FileOutputStream out = new FileOutputStream(path);
            // PNG is a lossless format, the compression factor (100) is ignored
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
