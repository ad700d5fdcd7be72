/*
 * Adapter for word lists. Each row shows a Word's English word and its meaning, in a layout chosen
 * at construction. A tap opens nothing by itself: it leaves a request in FontHelper's static
 * fields, refreshes the tab pager and moves to the first page, where the Home tab picks the
 * request up.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvaren.easyhindityping.R;

import app.data.dictionary.Word;
import app.ui.typeface.FontHelper;

import java.util.List;

/**
 * Rows of words with their meanings. A tap on a row shows that word on the Home tab.
 */
public class WordListAdapter extends BaseAdapter {

    public Context context;
    public List<Word> words;
    public int rowLayout;

    public WordListAdapter(Context context, List<Word> words) {
        // Default row layout; RecentWordAdapter passes its own layout through the protected
        // constructor.
        this(context, words, R.layout.word_list_item);
    }

    protected WordListAdapter(Context context, List<Word> words, int rowLayout) {
        this.context = context;
        this.words = words;
        this.rowLayout = rowLayout;
    }

    @Override
    public int getCount() {
        return words.size();
    }

    @Override
    public Word getItem(int position) {
        return words.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the word's database id rather than its position, so each row's id follows the
        // word itself.
        return words.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflated against the parent without attaching, so the layout's own params apply;
        // recycled rows get both texts and the listener set again below.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(rowLayout, parent, false);
        final Word word = words.get(position);
        ((TextView) row.findViewById(R.id.txtEnglishWord)).setText(word.getEnglishWord());
        ((TextView) row.findViewById(R.id.txtHindiWord)).setText(word.getHindiWord());
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The one-shot request that HomeFragment.restoreSearch runs when the pages are
                // recreated.
                FontHelper.requestedWord = word.getEnglishWord();
                FontHelper.wordRequested = true;
                // The pager is refreshed before the page change, so the pages are rebuilt while
                // the request is already set.
                FontHelper.tabPagerAdapter.notifyDataSetChanged();
                FontHelper.viewPager.setCurrentItem(0);
            }
        });
        return row;
    }
}
