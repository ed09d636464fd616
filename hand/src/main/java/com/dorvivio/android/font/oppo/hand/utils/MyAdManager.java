/*
 * Keeps one interstitial ad in a static field shared across the process: createAd builds it for a
 * context, sets its unit id and starts a load, and getAd hands it out. getInstance lazily makes a
 * singleton object that carries no state.
 */
package com.dorvivio.android.font.oppo.hand.utils;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MyAdManager {
    private static MyAdManager singleton;
    private static InterstitialAd interstitialAd;

    public static MyAdManager getInstance() {


        if (singleton == null) {
            singleton = new MyAdManager();
        }
        return singleton;
    }

    public static void createAd(Context context) {

        // Each call replaces the stored ad, and getAd returns null until createAd has run once.
        interstitialAd = new InterstitialAd(context);
        if (!interstitialAd.isLoaded()){ //check if ad is already loaded
            interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            AdRequest adRequest =new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }


    }

    public static InterstitialAd getAd() {
        return interstitialAd;

    }

}
