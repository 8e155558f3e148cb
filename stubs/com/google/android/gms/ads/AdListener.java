/*
 * Stand-in for the Google Mobile Ads listener (see MobileAds.java).
 */
package com.google.android.gms.ads;

public class AdListener {

    public void onAdClosed() {
    }
}
