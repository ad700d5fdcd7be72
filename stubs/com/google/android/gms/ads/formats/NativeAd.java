package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the ad SDK's native ad base (the SDK is not served): only its image asset type.
 */
public abstract class NativeAd {

    /**
     * An image asset of an ad.
     */
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
