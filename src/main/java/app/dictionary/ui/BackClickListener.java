/*
 * Resets the search page of the HomeFragment it is given, through that fragment's resetFields,
 * when its view is clicked.
 */
package app.dictionary.ui;

import android.view.View;

public class BackClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public BackClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.resetFields();
    }
}
