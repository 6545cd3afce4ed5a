/*
 * Stand-in for Play Billing's PurchasesUpdatedListener: Play Billing is not served by any registry
 * here. It hears how a purchase flow ended.
 */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {

    /** @param purchases null when the flow ended without a purchase */
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
