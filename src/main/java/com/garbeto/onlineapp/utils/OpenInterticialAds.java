/*
 * Keeps one static AdMob interstitial. The constructor creates and loads it, and its listener
 * loads a fresh ad whenever one is closed, so OpenAdsense can show an ad each time one has
 * finished loading. Constructing again replaces the shared instance.
 */
package com.garbeto.onlineapp.utils;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.garbeto.onlineapp.config.ConfigurationApp;

public class OpenInterticialAds {

    static InterstitialAd mInterstitialAd;

    public  OpenInterticialAds(Context ctx) {
        mInterstitialAd = new InterstitialAd(ctx);
        mInterstitialAd.setAdUnitId(ConfigurationApp.AdsIdInters);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed()
            {
                AdRequest adRequest = new AdRequest.Builder()
                        .build();
                mInterstitialAd.loadAd(adRequest);
            }
        });

    }

    public static void OpenAdsense() {
        try {
            // Nothing is shown until the constructor has run and a load has completed; errors are
            // only logged.
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                Log.d("AdMob", "Interstitial Ad is Disabled");
            }
        }catch (Exception ex){
            Log.e("error",ex.getMessage());
        }

    }
}
