package d.e.b.a.b;

/**
 * Stand-in for the ad SDK's ad listener (the SDK is not served). The stand-in loaders never fail,
 * so nothing calls it; subclasses say what a failed load does.
 */
public abstract class b_2 {

    /**
     * A load failed with this error code.
     */
    public void a(int errorCode) {
    }
}
