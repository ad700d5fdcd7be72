/*
 * Static helpers the screens share: one progress dialog slot, plus ad loaders whose unit ids come
 * from AppPrefs. showProgress and hideProgress work as a pair on the same static field. The
 * interstitial is kept in a field so that a later screen can show it.
 */
package app.prefs;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The progress dialog and the ads that the screens share.
 */
public class CommonUtils {

    /**
     * The interstitial loaded last, shown by the exit screen.
     */
    public static InterstitialAd interstitialAd;

    public static ProgressDialog progressDialog;

    public static void showProgress(Activity activity) {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading...");
        // Not cancelable, so the dialog stays up until hideProgress runs, for example from
        // ThemesCallback on success or on failure.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void hideProgress() {
        // Does nothing when no dialog was ever shown or the last one is already dismissed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Puts a banner for the unit id in AppPrefs into the container and loads it.
     */
    public static void loadBanner(LinearLayout container, Activity activity) {
        AdView banner = new AdView(activity);
        banner.setAdSize(AdSize.BANNER);
        banner.setAdUnitId(AppPrefs.getGBanner());
        // Emptied first so that a repeat call leaves one banner in the container, not two.
        container.removeAllViews();
        container.addView(banner);
        banner.loadAd(new AdRequest.Builder().build());
    }

    public static void loadInterstitial(Activity activity) {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(AppPrefs.getGInterstitial());
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
