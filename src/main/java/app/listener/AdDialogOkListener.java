/*
 * Click handler for the ad dialog's button. Dismissing the dialog given at construction is its
 * only action, so that dialog must be built before this listener is.
 */
package app.listener;

import android.app.AlertDialog;
import android.view.View;

import com.alvaren.easyhindityping.activity.DictionaryActivity;

/**
 * Closes the ad dialog.
 */
public class AdDialogOkListener implements View.OnClickListener {
    public final DictionaryActivity activity;
    public final AlertDialog dialog;

    public AdDialogOkListener(DictionaryActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
