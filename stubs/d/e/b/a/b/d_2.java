package d.e.b.a.b;

/**
 * Stand-in for the ad SDK's ad request (the SDK is not served). It carries nothing.
 */
public class d_2 {

    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
