package app.dictionary.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import app.ui.adapter.RecentWordAdapter;
import app.data.dictionary.DatabaseHelper;
import app.data.dictionary.SqliteWordDao;
import app.data.dictionary.Word;
import app.data.dictionary.WordDao;

import b.p.a.h_2;

import com.alvaren.easyhindityping.R;

import java.util.List;

/**
 * Lists recently searched words. The list is rebuilt from the database when the view is created
 * and on every ka.
 */
public class RecentFragment extends h_2 {

    public static final String ARG_PAGE_KEY = "ARG_PAGE";
    public static Context appContext;
    public ListView recentList;
    public WordDao wordDao;

    public static h_2 newInstance(int page, Context context) {
        Bundle bundle = new Bundle();
        // appContext is static and shared by every instance, so the last call to newInstance wins.
        appContext = context;
        bundle.putInt(ARG_PAGE_KEY, page);
        h_2 fragment = new RecentFragment();
        fragment.m(bundle);
        return fragment;
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        List<Word> data = wordDao.getRecentWords();
        // The stored recent list is trimmed once per c, after it has been read.
        wordDao.trimRecent();
    }

    @Override
    public void ka() {
        super.ka();
        List<Word> data = wordDao.getRecentWords();
        // recentList stays null until the view is inflated, so before that ka only runs the query.
        if (recentList != null) {
            recentList.setAdapter(new RecentWordAdapter(f(), data));
        }
        Log.d("resume","true");
    }

    @Override
    public void a(Activity activity) {
        super.a(activity);
        // Each attach opens its own readable database, separate from the one the other fragments
        // use.
        wordDao = new SqliteWordDao(new DatabaseHelper(activity).openReadable());
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recent_fragment, container, false);
        recentList = view.findViewById(R.id.list_recent);

        List<Word> data = wordDao.getRecentWords();
        recentList.setAdapter(new RecentWordAdapter(f(), data));
        return view;

    }
}
