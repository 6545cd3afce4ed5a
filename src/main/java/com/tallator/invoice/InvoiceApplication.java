package com.tallator.invoice;

import android.app.Application;
import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.tallator.beeinccore.ads.TallaTorAdmob;
import com.tallator.invoice.database.RealmHelper;

/**
 * The app's start: opens the database before the launcher queries it, starts the ads, and keeps
 * the application context for code that has none of its own to read preferences with
 * (Fields.getValue()).
 */
public class InvoiceApplication extends Application {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        FirebaseApp.initializeApp(this);
        RealmHelper.initRealm(this);
        TallaTorAdmob.getInstance().initAds(this, getString(R.string.admob_app_id));
        TallaTorAdmob.getInstance().initInterstitialAd(this, getString(R.string.admob_interstitial_id));
    }
}
