package app.dictionary.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens this app's page in the store.
 */
public class RateClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public RateClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Uri page = Uri.parse("market://details?id=" + fragment.getActivity().getPackageName());
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, page));
    }
}
