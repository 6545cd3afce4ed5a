/*
 * Stand-in for AdMob's AdRequest: AdMob is not served by any registry here. A request carries no
 * targeting; it only names the error code that a failed load reports.
 */
package com.google.android.gms.ads;

public class AdRequest {

    /** What a load reports when no ad server can be reached, as on a device without network. */
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
