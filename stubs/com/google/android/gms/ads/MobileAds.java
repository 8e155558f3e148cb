/*
 * Stand-in for the Google Mobile Ads service (com.google.android.gms.ads), which is not rebuilt
 * here: it serves no ads.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /**
     * Does nothing, unlike Google Mobile Ads, which starts its SDK.
     */
    public static void initialize(Context context, String applicationId) {
    }
}
