/*
 * Stand-in for AdMob's RewardItem: AdMob is not served by any registry here. It describes what a
 * watched rewarded video grants; with no video ever shown, none is made.
 */
package com.google.android.gms.ads.reward;

public interface RewardItem {

    String getType();

    int getAmount();
}
