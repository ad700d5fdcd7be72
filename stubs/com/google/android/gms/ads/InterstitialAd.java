package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad SDK's interstitial ad (the SDK is not served). Loading and showing only log;
 * nothing is shown on screen.
 */
public class InterstitialAd {

    public final Context context;
    public String unitId;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void loadAd(AdRequest request) {
        Log.d("AdStandIn", "interstitial load " + unitId);
    }

    /**
     * Shows the ad.
     */
    public void show() {
        // Only logs, whereas the ad SDK shows a full-screen ad here.
        Log.d("AdStandIn", "interstitial show " + unitId);
    }
}
