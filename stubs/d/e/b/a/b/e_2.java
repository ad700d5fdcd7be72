package d.e.b.a.b;

import android.content.Context;
import android.util.Log;
import android.view.View;

/**
 * Stand-in for the ad SDK's banner view (the SDK is not served). An empty view: a load only logs.
 */
public class e_2 extends View {

    public String unitId;

    public e_2(Context context, String unitId) {
        super(context);
        this.unitId = unitId;
    }

    public void a(d_2 request) {
        Log.d("AdStandIn", "banner load " + unitId);
    }
}
