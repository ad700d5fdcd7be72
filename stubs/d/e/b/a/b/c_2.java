package d.e.b.a.b;

import android.content.Context;
import android.util.Log;

import d.e.b.a.b.c.n;

/**
 * Stand-in for the ad SDK's native ad loader (the SDK is not served). It fetches nothing: a load
 * hands one ad with no optional assets to the loaded-listener.
 */
public class c_2 {

    public final a_2 builder;

    c_2(a_2 builder) {
        this.builder = builder;
    }

    /**
     * Loads one ad for the request.
     */
    public void a(d_2 request) {
        Log.d("AdStandIn", "native ad load " + builder.unitId);
        if (builder.loadedListener != null) {
            builder.loadedListener.a(new n("Ad"));
        }
    }

    /**
     * Builder of a loader for one ad unit.
     */
    public static class a_2 {
        public final Context context;
        public final String unitId;
        public n.a_2 loadedListener;
        public b_2 adListener;
        public d.e.b.a.b.c.c_2 options;

        public a_2(Context context, String unitId) {
            this.context = context;
            this.unitId = unitId;
        }

        public a_2 a(n.a_2 listener) {
            this.loadedListener = listener;
            return this;
        }

        public a_2 a(d.e.b.a.b.c.c_2 options) {
            this.options = options;
            return this;
        }

        public a_2 a(b_2 listener) {
            this.adListener = listener;
            return this;
        }

        public c_2 a() {
            return new c_2(this);
        }
    }
}
