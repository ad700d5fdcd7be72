/*
 * Adds no behaviour to KeyboardView; its constructor with attributes lets layouts inflate it by
 * class name.
 */
package com.android.keyboard;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

/**
 * The keyboard's key view, used by the theme screen as its preview.
 */
public class LatinKeyboardView extends KeyboardView {

    public LatinKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
