/*
 * Both constructors pass the attribute set to FontHelper.applyTypeface once the TextView is built,
 * so the font is chosen once, when the view is created from a layout.
 */
package com.alvaren.easyhindityping.cview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import app.ui.typeface.FontHelper;

/**
 * TextView whose typeface comes from the font named in its typeface attribute.
 */
public class AnyTextView extends TextView {

    public AnyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontHelper.applyTypeface(attrs, this);
    }

    public AnyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        FontHelper.applyTypeface(attrs, this);
    }
}
