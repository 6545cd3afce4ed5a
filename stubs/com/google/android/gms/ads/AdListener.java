/*
 * Stand-in for AdMob's AdListener: AdMob is not served by any registry here. Every callback is a
 * no-op so that subclasses override only the events they care about and may call super.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    /** @param errorCode one of the AdRequest.ERROR_CODE_* values */
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }

    public void onAdLeftApplication() {
    }
}
