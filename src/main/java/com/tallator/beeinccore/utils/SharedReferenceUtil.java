package com.tallator.beeinccore.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's settings as strings.
 */
public class SharedReferenceUtil {

    /**
     * The name the platform gives the default preferences of package com.tallator.invoice, so
     * PreferenceManager.getDefaultSharedPreferences sees the same values.
     */
    public static final String PREFERENCES_NAME = "com.tallator.invoice_preferences";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static String read(Context context, String key, String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }

    /**
     * apply() updates the in-memory values at once, so a read right after sees the new value; the
     * file is written in the background.
     */
    public static void save(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }
}
