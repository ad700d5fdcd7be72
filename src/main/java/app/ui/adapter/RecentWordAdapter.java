/*
 * Same rows and tap behaviour as WordListAdapter. Only the row layout differs, and it is passed
 * through the protected constructor.
 */
package app.ui.adapter;

import android.content.Context;

import com.alvaren.easyhindityping.R;

import app.data.dictionary.Word;

import java.util.List;

/**
 * Rows of recently searched words; a tap shows the word on the Home tab, as in WordListAdapter.
 */
public class RecentWordAdapter extends WordListAdapter {

    public RecentWordAdapter(Context context, List<Word> words) {
        super(context, words, R.layout.recent_list_item);
    }
}
