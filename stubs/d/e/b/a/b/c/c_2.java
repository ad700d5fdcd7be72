package d.e.b.a.b.c;

import d.e.b.a.b.r;

/**
 * Stand-in for the ad SDK's native ad options (the SDK is not served). It carries the video
 * options only.
 */
public class c_2 {

    public r videoOptions;

    public static class b_2 {
        public r videoOptions;

        public b_2 a(r videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        public c_2 a() {
            c_2 options = new c_2();
            options.videoOptions = videoOptions;
            return options;
        }
    }
}
