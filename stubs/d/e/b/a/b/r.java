package d.e.b.a.b;

/**
 * Stand-in for the ad SDK's video options (the SDK is not served). It carries nothing.
 */
public class r {

    public static class a_2 {
        public r a() {
            return new r();
        }
    }
}
