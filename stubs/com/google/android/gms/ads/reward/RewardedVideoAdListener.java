/*
 * Stand-in for AdMob's RewardedVideoAdListener: AdMob is not served by any registry here. It
 * holds the callbacks that TallaTorAdmob implements.
 */
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {

    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdOpened();

    void onRewardedVideoStarted();

    void onRewardedVideoAdClosed();

    void onRewarded(RewardItem rewardItem);

    void onRewardedVideoAdLeftApplication();

    /** @param errorCode one of the AdRequest.ERROR_CODE_* values */
    void onRewardedVideoAdFailedToLoad(int errorCode);

    void onRewardedVideoCompleted();
}
