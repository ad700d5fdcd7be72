/*
 * Runs the HomeFragment search on the field's text when clicked, or shows a toast asking for a
 * word when the field is empty.
 */
package app.dictionary.ui;

import android.view.View;
import android.widget.Toast;

public class SearchClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public SearchClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.searchInput.getText().length() != 0) {
            fragment.searchWord(fragment.searchInput.getText().toString());
        } else {
            Toast.makeText(fragment.getActivity(), "Enter word to search!", Toast.LENGTH_SHORT).show();
        }
    }
}
