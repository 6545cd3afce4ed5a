/*
 * Wraps Google mobile ads behind one lazily created instance. initAds, initBanner,
 * initInterstitialAd and showInterstitialAd first check the REMOVE_ADS flag inherited from
 * Configs. The interstitial path needs initInterstitialAd to run first: its listener sets
 * loadInterstitialAd when an ad arrives. showInterstitialAd then shows that ad only when it is
 * loaded and more than minSecondShow seconds have passed since showDate, and otherwise runs the
 * given NavigationScreen at once. Closing, clicking, an impression or leaving the app requests a
 * new interstitial through reloadAdsInterstitialAd. Rewarded video is separate: it loads by ID and
 * shows itself as soon as it has loaded.
 */
package com.tallator.beeinccore.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.tallator.beeinccore.callback.NavigationScreen;
import com.tallator.beeinccore.config.Configs;
import com.tallator.beeinccore.utils.DateUtil;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Single shared ad helper. Interstitials are shown at most once per 60 seconds, and the registered
 * NavigationScreen runs when an ad is skipped or closed.
 */
public class TallaTorAdmob extends Configs {

    private static final String TAG = "TallaTorAdmob";
    /**
     * Created on the first getInstance call; the private constructor makes that the only way to
     * obtain one.
     */
    private static TallaTorAdmob instance;

    private InterstitialAd mInterstitialAd;
    private RewardedVideoAd rewardedVideoAd;

    private NavigationScreen navigationScreen;
    /**
     * True only between onAdLoaded and the next reloadAdsInterstitialAd, which clears it before
     * requesting another ad; while false, showInterstitialAd never calls show.
     */
    private boolean loadInterstitialAd = false;
    /**
     * Time of the last interstitial shown; showInterstitialAd measures the gap from here to now.
     */
    private Date showDate = DateUtil.addDate(-1);
    /**
     * Required gap in seconds, which must be exceeded: a difference of exactly 60 still navigates
     * without an ad, while 61 allows one.
     */
    private long minSecondShow = 60;

    private TallaTorAdmob() {
    }

    public static TallaTorAdmob getInstance() {
        if (instance == null) {
            instance = new TallaTorAdmob();
        }
        return instance;
    }

    /**
     * init Ads id...
     *
     * @param adappId adappId
     */
    public void initAds(Context mContext, String adappId) {
        // REMOVE_ADS is a mutable static, so setting it before this call skips SDK initialization
        // entirely.
        if (!REMOVE_ADS) {
            //AdMob
            MobileAds.initialize(mContext, adappId);
        }
    }

    /**
     * Init Banner...
     *
     * @param mAdBanner adBanner
     */
    public void initBanner(AdView mAdBanner) {
        // Each call sends a new request; with ads removed the banner is hidden rather than left as
        // empty space.
        if (!REMOVE_ADS) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdBanner.loadAd(adRequest);
        } else {
            // setVisibility GONE...
            mAdBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Show InterstitialAd...
     *
     * @param mNavigationScreen mNavigationScreen
     */
    public void showInterstitialAd(NavigationScreen mNavigationScreen) {
        // Stored so that closing the ad later navigates in onAdClosed.
        this.navigationScreen = mNavigationScreen;
        // All three conditions must hold, for example loaded = true with 90 seconds elapsed shows
        // the ad, but loaded = false with 300 seconds elapsed goes straight to navigation.
        if (loadInterstitialAd && DateUtil.getDateDiff(showDate, new Date(), TimeUnit.SECONDS) > minSecondShow
                && !REMOVE_ADS) {
            // Stamped before show so the next call's gap counts from this display.
            showDate = new Date();
            mInterstitialAd.show();
        } else {
            // Null-checked here; the stored navigationScreen runs later only when an ad was
            // actually shown and then closed.
            if (mNavigationScreen != null) mNavigationScreen.navigationScreen();
        }
    }

    /**
     * register NavigationScreen...
     *
     * @param mNavigationScreen mNavigationScreen
     */
    public void registerNavigationScreen(NavigationScreen mNavigationScreen) {
        // Replaces the callback that onAdClosed runs, without showing anything; showInterstitialAd
        // overwrites the same field on each call.
        this.navigationScreen = mNavigationScreen;
    }

    /**
     * init InterstitialAd...
     *
     * @param InterstitialAdID InterstitialAdID
     */
    public void initInterstitialAd(Context mContext, String InterstitialAdID) {
        if (!REMOVE_ADS) {
            // Each call creates a new InterstitialAd and listener, and they replace whatever
            // mInterstitialAd held before.
            mInterstitialAd = new InterstitialAd(mContext);
            mInterstitialAd.setAdUnitId(InterstitialAdID);
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.i(TAG, "onAdLoaded");
                    loadInterstitialAd = true;
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    Log.i(TAG, "onAdClosed");
                    // The reload is requested before navigation, so the next ad is already loading
                    // when the next screen appears.
                    reloadAdsInterstitialAd();
                    // The screen behind the ad moves on once, when the ad is gone.
                    if (navigationScreen != null) navigationScreen.navigationScreen();
                }

                // A failed load leaves loadInterstitialAd false, so no new request is made here.
                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    reloadAdsInterstitialAd();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    Log.i(TAG, "onAdOpened");
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    Log.i(TAG, "onAdClicked");
                    reloadAdsInterstitialAd();
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    Log.i(TAG, "onAdImpression");
                    reloadAdsInterstitialAd();
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                    Log.i(TAG, "onAdLeftApplication");
                    reloadAdsInterstitialAd();
                }
            });
        }
    }

    /**
     * reload AdsInterstitial...
     */
    private void reloadAdsInterstitialAd() {
        // Clearing the flag makes one shown ad trigger only one request: if onAdImpression reloads
        // first, the later onAdClosed finds the flag false and skips the request.
        if (mInterstitialAd != null && loadInterstitialAd) {
            loadInterstitialAd = false;
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
        }
        Log.i(TAG, "reloadAdsInterstitialAd");
    }


    /**
     * show RewardedVideoAd...
     *
     * @param mAppContext mAppContext
     * @param RewardedID  RewardedID
     */
    public void showRewardedVideoAd(Context mAppContext, String RewardedID) {
        // The SDK's rewarded instance is kept across calls, but each call replaces its listener
        // and starts a new load.
        if (rewardedVideoAd == null) {
            rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(mAppContext);
        }
        rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLeftApplication() {

            }

            @Override
            public void onRewardedVideoAdClosed() {

            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {

            }

            @Override
            public void onRewardedVideoAdLoaded() {
                // Shows as soon as loading finishes; the other callbacks are empty, so failures,
                // closing and rewards have no effect here.
                rewardedVideoAd.show();
            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewarded(RewardItem rewardItem) {

            }

            @Override
            public void onRewardedVideoCompleted() {

            }
        });
        rewardedVideoAd.loadAd(RewardedID,
                new AdRequest.Builder().build());
    }
}
