/*
 * On click, shows the pressed clear icon on the fragment's clear button, then resets the search
 * page through the fragment's resetFields.
 */
package app.dictionary.ui;

import android.view.View;

import com.alvaren.easyhindityping.R;

public class ClearClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public ClearClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.clearButton.setBackgroundResource(R.drawable.close_presed);
        this.fragment.resetFields();
    }
}
