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

import b.p.a.h_2;

import com.alvaren.easyhindityping.R;

import java.util.List;

/**
 * Lists favourite words. ka rebuilds the adapter from a fresh query, so favourites marked or
 * unmarked on the search page show up without recreating the view.
 */
public class FavouriteFragment extends h_2 {
    public static final String ARG_PAGE_KEY = "ARG_PAGE";
    public static Context appContext;
    public WordDao wordDao;
    public ListView favouriteList;
    public View view;

    public static h_2 newInstance(int page, Context context) {
        Bundle bundle = new Bundle();
        // appContext is static and shared by every instance, so the last call to newInstance wins.
        appContext = context;
        bundle.putInt(ARG_PAGE_KEY, page);
        h_2 fragment = new FavouriteFragment();
        fragment.m(bundle);
        return fragment;
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        List<Word> data = wordDao.getFavourites();
    }

    @Override
    public void ka() {
        super.ka();
        List<Word> data = wordDao.getFavourites();
        // favouriteList stays null until the view is inflated, so before that ka only runs the
        // query.
        if (favouriteList != null) {
            favouriteList.setAdapter(new WordListAdapter(f(), data));
        }
    }


    @Override
    public void a(Activity activity) {
        super.a(activity);
        // Each attach builds its own DAO over a readable database. The other overrides use wordDao
        // without a null check.
        wordDao = new SqliteWordDao(new DatabaseHelper(activity).openReadable());
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fevorite_fragment, container, false);
        favouriteList = view.findViewById(R.id.list_fav);
        List<Word> data = wordDao.getFavourites();
        favouriteList.setAdapter(new WordListAdapter(f(), data));
        InputMethodManager imm = (InputMethodManager) f().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        return view;
    }

}
