/*
 * Stand-in for AdMob's AdView: AdMob is not served by any registry here and ads are not rebuilt.
 * It is a plain, empty View so that layouts can hold the banner and TallaTorAdmob can hide it.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    /** Used when the banner is inflated from a layout. */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * No ad is ever served, so the banner stays empty.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
