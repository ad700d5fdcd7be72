package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's ad size (the SDK is not served): a width and a height in dp.
 */
public class AdSize {

    public static final AdSize BANNER = new AdSize(320, 50);

    public final int width, height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
