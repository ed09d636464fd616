/*
 * Keeps one interstitial ad in a static field. createAd builds that ad and starts loading it.
 * getAd hands the same instance back to callers.
 */
package com.dorvivio.android.font.oppo.romance.utils;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MyAdManager {

	private static InterstitialAd interstitialAd;
	private static MyAdManager singleton = null;

	public static MyAdManager getInstance() {
		if (singleton == null) {
			singleton = new MyAdManager();
		}
		return singleton;
	}

	public static void createAd(Context context) {
		// Each call replaces any earlier ad with a new instance.
		interstitialAd = new InterstitialAd(context);

		if (!interstitialAd.isLoaded()) {
			interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

			AdRequest adRequest = new AdRequest.Builder().build();
			interstitialAd.loadAd(adRequest);
		}
	}

	/**
	 * Returns null until createAd has run at least once.
	 */
	public static InterstitialAd getAd() {
		return interstitialAd;
	}

}
