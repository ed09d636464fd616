/*
 * Creates the ad once when the process starts and keeps an in-memory count of shown ads, starting
 * at 0, which other code reads and sets through the accessors.
 */
package com.dorvivio.android.font.oppo.romance;

import android.app.Application;

import com.dorvivio.android.font.oppo.romance.utils.MyAdManager;

public class MyApplication extends Application {

    private int adCountShown;

    @Override
    public void onCreate() {
        super.onCreate();
        MyAdManager.createAd(this);
    }

    public int getadCountShown() {
        return adCountShown;
    }

    public void setadCountShown(int adCountShown) {
        this.adCountShown = adCountShown;
    }
}
