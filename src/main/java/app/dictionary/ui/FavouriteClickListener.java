/*
 * Toggles the favourite state of the word shown on a HomeFragment. Each click switches the button
 * icon, the flag stored through the fragment's WordDao and the fragment's isFavourite field
 * together.
 */
package app.dictionary.ui;

import android.util.Log;
import android.view.View;

import com.alvaren.easyhindityping.R;

public class FavouriteClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public FavouriteClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // currentWordId is -1 when no word is shown, so a click then changes nothing.
        if (this.fragment.currentWordId == -1) {
            return;
        }

        if (!fragment.isFavourite) {
            fragment.favouriteButton.setBackgroundResource(R.drawable.favourite_presed);
            fragment.wordDao.markFavourite(fragment.currentWordId);
            Log.d("fav", "true");
            fragment.isFavourite = true;
        } else {
            fragment.favouriteButton.setBackgroundResource(R.drawable.favourite_unpresed);
            fragment.wordDao.unmarkFavourite(fragment.currentWordId);
            fragment.isFavourite = false;
            Log.d("fav", "flse");
        }
    }
}
