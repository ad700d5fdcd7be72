package d.e.b.a.b;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the ad SDK's banner view (the SDK is not served). An empty view of a banner's size
 * (full width, 50 dp high): a load only logs.
 */
public class e_2 extends View {

    public String unitId;

    public e_2(Context context, String unitId) {
        super(context);
        this.unitId = unitId;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(50 * context.getResources().getDisplayMetrics().density)));
    }

    public void a(d_2 request) {
        Log.d("AdStandIn", "banner load " + unitId);
    }
}
