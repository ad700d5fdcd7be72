package com.google.android.gms.ads.formats;

/**
 * Stand-in for the ad SDK's native ad (the SDK is not served): a headline and no optional assets.
 */
public class UnifiedNativeAd {

    public final String headline;

    public UnifiedNativeAd(String headline) {
        this.headline = headline;
    }

    /**
     * Told of each ad a loader delivers.
     */
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd);
    }

    public String getHeadline() {
        return headline;
    }

    /**
     * Always null here, whereas the SDK returns the asset when the ad carries one.
     */
    public String getBody() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public NativeAd.Image getIcon() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public String getAdvertiser() {
        return null;
    }
}
