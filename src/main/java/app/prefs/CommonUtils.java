package app.prefs;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.LinearLayout;

import d.e.b.a.b.d_2;
import d.e.b.a.b.e_2;
import d.e.b.a.b.i_2;

/**
 * The progress dialog and the ads that the screens share.
 */
public class CommonUtils {

    /**
     * The interstitial loaded last, shown by the exit screen.
     */
    public static i_2 interstitialAd;

    public static ProgressDialog progressDialog;

    public static void showProgress(Activity activity) {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Puts a banner for the unit id in AppPrefs into the container and loads it.
     */
    public static void loadBanner(LinearLayout container, Activity activity) {
        e_2 banner = new e_2(activity, AppPrefs.getGBanner());
        container.removeAllViews();
        container.addView(banner);
        banner.a(new d_2.a_2().a());
    }

    public static void loadInterstitial(Activity activity) {
        interstitialAd = new i_2(activity, AppPrefs.getGInterstitial());
        interstitialAd.a(new d_2.a_2().a());
    }
}
