/*
 * Click handler for the gift image. It calls the activity's showAdDialog, so building and showing
 * the dialog stay in DictionaryActivity.
 */
package app.listener;

import android.view.View;

import com.alvaren.easyhindityping.activity.DictionaryActivity;

/**
 * Opens the ad dialog from the gift image.
 */
public class GiftClickListener implements View.OnClickListener {
    public final DictionaryActivity activity;

    public GiftClickListener(DictionaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showAdDialog();
    }
}
