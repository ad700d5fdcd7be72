/*
 * Shows favourite words in a list. onAttach opens a readable database and wraps it in a WordDao,
 * which onCreate, onCreateView and onResume all query afterwards. onCreateView inflates the list,
 * fills it from getFavourites and hides the soft keyboard.
 */
package app.dictionary.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;

import app.ui.adapter.WordListAdapter;
import app.data.dictionary.DatabaseHelper;
import app.data.dictionary.SqliteWordDao;
import app.data.dictionary.Word;
import app.data.dictionary.WordDao;

import androidx.fragment.app.Fragment;

import com.alvaren.easyhindityping.R;

import java.util.List;

/**
 * Lists favourite words. onResume rebuilds the adapter from a fresh query, so favourites marked or
 * unmarked on the search page show up without recreating the view.
 */
public class FavouriteFragment extends Fragment {
    public static final String ARG_PAGE_KEY = "ARG_PAGE";
    public static Context appContext;
    public WordDao wordDao;
    public ListView favouriteList;
    public View view;

    /**
     * Stores the given context in the static appContext, shared by every instance, and puts the
     * page number into the arguments under ARG_PAGE_KEY.
     */
    public static Fragment newInstance(int page, Context context) {
        Bundle bundle = new Bundle();
        appContext = context;
        bundle.putInt(ARG_PAGE_KEY, page);
        Fragment fragment = new FavouriteFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<Word> data = wordDao.getFavourites();
    }

    @Override
    public void onResume() {
        super.onResume();
        List<Word> data = wordDao.getFavourites();
        // favouriteList stays null until the view is inflated, so before that onResume only runs the
        // query.
        if (favouriteList != null) {
            favouriteList.setAdapter(new WordListAdapter(getActivity(), data));
        }
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Runs before onCreate and onCreateView, which both use wordDao, so the DAO must be
        // created here.
        wordDao = new SqliteWordDao(new DatabaseHelper(activity).openReadable());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container, since the fragment manager adds the
        // returned view itself.
        View view = inflater.inflate(R.layout.fevorite_fragment, container, false);
        favouriteList = view.findViewById(R.id.list_fav);
        List<Word> data = wordDao.getFavourites();
        favouriteList.setAdapter(new WordListAdapter(getActivity(), data));
        // Asks the input method service to hide the soft keyboard for this view's window so it
        // does not cover the list.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        return view;
    }

}
