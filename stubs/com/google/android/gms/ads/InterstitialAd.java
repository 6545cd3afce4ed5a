/*
 * Stand-in for AdMob's InterstitialAd: AdMob is not served by any registry here and no ad server
 * is reachable. Every load fails as it does on a device with no network, so the screens that wait
 * on an interstitial carry on at once.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    /**
     * The unit id only matters to an ad server, and none is asked.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The failure is posted to the main looper, as the SDK answers asynchronously on the main
     * thread; the listener is read when it runs, so one set just after loadAd still hears it.
     */
    public void loadAd(AdRequest adRequest) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
                }
            }
        });
    }

    /**
     * No ad is ever loaded, so there is nothing to show.
     */
    public void show() {
    }
}
