package d.e.b.a.b;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad SDK's interstitial ad (the SDK is not served). Loading and showing only log;
 * nothing is shown on screen.
 */
public class i_2 {

    public final Context context;
    public final String unitId;

    public i_2(Context context, String unitId) {
        this.context = context;
        this.unitId = unitId;
    }

    public void a(d_2 request) {
        Log.d("AdStandIn", "interstitial load " + unitId);
    }

    /**
     * Shows the ad.
     */
    public void g() {
        Log.d("AdStandIn", "interstitial show " + unitId);
    }
}
