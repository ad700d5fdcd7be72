package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

/**
 * Stand-in for the ad SDK's native ad options (the SDK is not served). It carries the video
 * options only.
 */
public class NativeAdOptions {

    public VideoOptions videoOptions;

    public static class Builder {
        public VideoOptions videoOptions;

        public Builder setVideoOptions(VideoOptions videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        public NativeAdOptions build() {
            NativeAdOptions options = new NativeAdOptions();
            options.videoOptions = videoOptions;
            return options;
        }
    }
}
