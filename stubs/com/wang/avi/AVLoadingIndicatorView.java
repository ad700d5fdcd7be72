package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the loading-indicator library's view (not served): a plain empty view.
 */
public class AVLoadingIndicatorView extends View {

    /**
     * Draws nothing, whereas the library's view animates.
     */
    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
