package d.d.a.a;

import android.util.Log;

/**
 * Stand-in for the analytics SDK's entry point (the SDK is not served). Events are only logged.
 */
public class b_2 {

    public static final b_2 instance = new b_2();

    public static b_2 r() {
        return instance;
    }

    /** Records an event. */
    public void a(u event) {
        Log.i("Analytics", "event " + event);
    }
}
