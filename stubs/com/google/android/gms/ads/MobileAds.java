/*
 * Stand-in for AdMob's MobileAds entry point: AdMob is not served by any registry here. There is
 * no SDK to start, and the rewarded video it hands out fails to load as with no network.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    private MobileAds() {
    }

    /**
     * Nothing to initialise: no ad is ever requested from a server.
     */
    public static void initialize(Context context, String applicationCode) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd(context);
    }
}
