package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Stand-in for the ad SDK's native ad loader (the SDK is not served). It fetches nothing: a load
 * hands one ad with no optional assets to the loaded-listener.
 */
public class AdLoader {

    public final Builder builder;

    AdLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * Loads one ad for the request.
     */
    public void loadAd(AdRequest request) {
        Log.d("AdStandIn", "native ad load " + builder.unitId);
        if (builder.loadedListener != null) {
            // Called at once on the calling thread with a fixed headline and no fetch, unlike the
            // ad SDK, which loads asynchronously and may report failure to the AdListener.
            builder.loadedListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd("Ad"));
        }
    }

    /**
     * Builder of a loader for one ad unit.
     */
    public static class Builder {
        public final Context context;
        public final String unitId;
        public UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadedListener;
        public AdListener adListener;
        public NativeAdOptions options;

        public Builder(Context context, String unitId) {
            this.context = context;
            this.unitId = unitId;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            this.loadedListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            this.options = options;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
