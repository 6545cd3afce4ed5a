/*
 * Stand-in for Firebase's FirebaseApp: Firebase is not served by any registry here. It only keeps
 * the application context, which Remote Config needs to read its defaults resource.
 */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static FirebaseApp defaultApp;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /**
     * Called from the app's start. Each call takes the newest application context, because a test
     * host starts a new application for every test in the same process.
     */
    public static FirebaseApp initializeApp(Context context) {
        defaultApp = new FirebaseApp(context.getApplicationContext());
        return defaultApp;
    }

    /**
     * @throws IllegalStateException before initializeApp, as Firebase does
     */
    public static FirebaseApp getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException("FirebaseApp is not initialized: call FirebaseApp.initializeApp(Context) first");
        }
        return defaultApp;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
