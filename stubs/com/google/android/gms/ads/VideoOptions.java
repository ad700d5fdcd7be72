package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's video options (the SDK is not served). It carries nothing.
 */
public class VideoOptions {

    public static class Builder {
        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
