/*
 * Shares the English word shown on a HomeFragment as plain text through an ACTION_SEND intent.
 * When no word is shown, it resets the share icon and shows a toast instead.
 */
package app.dictionary.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.alvaren.easyhindityping.R;

public class ShareClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public ShareClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Checks the result text, not the search field, so only a word that a search has displayed
        // can be shared.
        if (this.fragment.englishText.getText().length() != 0) {
            this.fragment.shareButton.setBackgroundResource(R.drawable.share_presed);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT,
                    "Share Your Text To");
            intent.putExtra(Intent.EXTRA_TEXT, this.fragment.englishText.getText().toString());
            this.fragment.startActivity(intent);
        } else {
            this.fragment.shareButton.setBackgroundResource(R.drawable.share_unpresed);
            // The toast uses HomeFragment's static appContext, which newInstance and onCreate set.
            Toast.makeText(HomeFragment.appContext, "Enter any text", Toast.LENGTH_SHORT).show();
        }
    }
}
