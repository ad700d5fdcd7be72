package com.android.keyboard;

/**
 * The keyboard service is not part of these sources; this holds the media mode that its panels read.
 */
public class SoftKeyboard {

    /**
     * "sticker" for still stickers, any other value for animated images.
     */
    public static String mediaType = "sticker";
}
