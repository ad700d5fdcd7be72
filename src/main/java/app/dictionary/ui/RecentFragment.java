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

import androidx.fragment.app.Fragment;

import com.alvaren.easyhindityping.R;

import java.util.List;

/**
 * Lists recently searched words. The list is rebuilt from the database when the view is created
 * and on every onResume.
 */
public class RecentFragment extends Fragment {

    public static final String ARG_PAGE_KEY = "ARG_PAGE";
    public static Context appContext;
    public ListView recentList;
    public WordDao wordDao;

    public static Fragment newInstance(int page, Context context) {
        Bundle bundle = new Bundle();
        // appContext is static and shared by every instance, so the last call to newInstance wins.
        appContext = context;
        bundle.putInt(ARG_PAGE_KEY, page);
        Fragment fragment = new RecentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<Word> data = wordDao.getRecentWords();
        // The stored recent list is trimmed once per onCreate, after it has been read.
        wordDao.trimRecent();
    }

    @Override
    public void onResume() {
        super.onResume();
        List<Word> data = wordDao.getRecentWords();
        // recentList stays null until the view is inflated, so before that onResume only runs the query.
        if (recentList != null) {
            recentList.setAdapter(new RecentWordAdapter(getActivity(), data));
        }
        Log.d("resume","true");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Each attach opens its own writable database, separate from the one the other fragments
        // use.
        wordDao = new SqliteWordDao(new DatabaseHelper(activity).openWritable());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recent_fragment, container, false);
        recentList = view.findViewById(R.id.list_recent);

        List<Word> data = wordDao.getRecentWords();
        recentList.setAdapter(new RecentWordAdapter(getActivity(), data));
        return view;

    }
}
