/*
 * Stand-in for Play Billing's SkuDetailsResponseListener: Play Billing is not served by any
 * registry here. It hears the products that BillingClient.querySkuDetailsAsync found.
 */
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {

    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
