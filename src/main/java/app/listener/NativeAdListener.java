/*
 * Ad listener for the native ad that handles only failed loads, logging the error code under the
 * NativeAd tag. All other events keep AdListener's default handling.
 */
package app.listener;

import android.util.Log;

import com.alvaren.easyhindityping.activity.DictionaryActivity;

import com.google.android.gms.ads.AdListener;

/**
 * Ad events of the download dialog's native ad.
 */
public class NativeAdListener extends AdListener {
    public final DictionaryActivity activity;

    public NativeAdListener(DictionaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.d("NativeAd", "failed to load: " + errorCode);
    }
}
