/*
 * Runs when a native ad finishes loading. It inflates the ad layout, lets DictionaryActivity fill
 * it, then puts it into the container in place of whatever the container held. The container is
 * fixed at construction, so each listener serves one container.
 */
package app.listener;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.alvaren.easyhindityping.R;
import com.alvaren.easyhindityping.activity.DictionaryActivity;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Shows a loaded native ad in the container, filled by DictionaryActivity.populateNativeAd.
 */
public class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final DictionaryActivity activity;
    public final Context context;
    public final FrameLayout container;

    public NativeAdLoadedListener(DictionaryActivity activity, Context context, FrameLayout container) {
        this.activity = activity;
        this.context = context;
        this.container = container;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // Inflated with the container as parent but not attached, so the container's layout params
        // apply while the attach step below stays under this method's control.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(context)
                .inflate(R.layout.native_ad, container, false);
        activity.populateNativeAd(nativeAd, adView);
        // Cleared first so a second loaded ad replaces the first rather than stacking beside it.
        container.removeAllViews();
        container.addView(adView);
    }
}
