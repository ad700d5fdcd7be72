/*
 * Click handler that sends the title bar's back button through the activity's onBackPressed, so
 * any Back handling the theme screen adds applies to this button too.
 */
package app.listener;

import android.view.View;

import com.alvaren.easyhindityping.activity.CustomThemeActivity;

/**
 * The title bar's back button: the same as the system Back.
 */
public class CustomThemeBackListener implements View.OnClickListener {
    public final CustomThemeActivity activity;

    public CustomThemeBackListener(CustomThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
