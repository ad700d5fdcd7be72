package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the ad SDK's banner view (the SDK is not served). An empty view, full width and as
 * high as its ad size: a load only logs.
 */
public class AdView extends View {

    public String unitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(size.height * getResources().getDisplayMetrics().density)));
    }

    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void loadAd(AdRequest request) {
        // Only logs, unlike the ad SDK, which requests and shows a banner.
        Log.d("AdStandIn", "banner load " + unitId);
    }
}
