package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's ad listener (the SDK is not served). The stand-in loaders never fail,
 * so nothing calls it; subclasses say what a failed load does.
 */
public abstract class AdListener {

    /**
     * A load failed with this error code.
     */
    public void onAdFailedToLoad(int errorCode) {
    }
}
