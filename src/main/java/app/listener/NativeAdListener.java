package app.listener;

import android.util.Log;

import com.alvaren.easyhindityping.activity.DictionaryActivity;

import d.e.b.a.b.b_2;

/**
 * Ad events of the download dialog's native ad.
 */
public class NativeAdListener extends b_2 {
    public final DictionaryActivity activity;

    public NativeAdListener(DictionaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int errorCode) {
        Log.d("NativeAd", "failed to load: " + errorCode);
    }
}
