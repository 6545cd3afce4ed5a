/*
 * Stand-in for Play Billing's BillingClientStateListener: Play Billing is not served by any
 * registry here. It hears how BillingClient.startConnection ended.
 */
package com.android.billingclient.api;

public interface BillingClientStateListener {

    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
