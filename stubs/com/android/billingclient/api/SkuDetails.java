/*
 * Stand-in for Play Billing's SkuDetails: Play Billing is not served by any registry here. A
 * product is read from its JSON as the store would send it; the stand-in store lists none, so
 * only a test builds them.
 */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {

    private final JSONObject json;

    /**
     * @param originalJson holds "productId" (the SKU) and "price" (the formatted price)
     */
    public SkuDetails(String originalJson) throws JSONException {
        this.json = new JSONObject(originalJson);
    }

    public String getSku() {
        return json.optString("productId");
    }

    public String getPrice() {
        return json.optString("price");
    }
}
