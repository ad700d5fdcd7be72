/*
 * Runs the dictionary search page: an auto-complete field fed by WordDao suggestions, a result
 * area with the English word and its Hindi meanings, and buttons whose listeners act back on this
 * fragment's public fields. onCreateView binds the views, opens a writable database and wires
 * every listener, and onDestroyView closes that database. Typing drives onTextChanged, which loads
 * suggestions by first letter and reorders them on later letters. searchWord does the lookup,
 * shows the result, records it as recent and can insert a new word. Static FontHelper fields carry
 * the last word and one-shot requests across onResume calls.
 */
package app.dictionary.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.Toast;

import app.data.dictionary.DatabaseHelper;
import app.data.dictionary.SqliteWordDao;
import app.data.dictionary.Word;
import app.data.dictionary.WordDao;
import app.ui.typeface.FontHelper;

import androidx.fragment.app.Fragment;

import com.alvaren.easyhindityping.R;
import com.alvaren.easyhindityping.cview.AnyTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HomeFragment extends Fragment implements TextWatcher, AdapterView.OnItemClickListener, TextToSpeech.OnInitListener {

    public static final String ARG_PAGE_KEY = "ARG_PAGE";
    /**
     * Static, so it is shared by all instances and by the listeners; newInstance and onCreate both
     * overwrite it.
     */
    public static Context appContext;
    public AutoCompleteTextView searchInput;
    public AnyTextView scWordsView;
    public AnyTextView englishText;
    public AnyTextView hindiText;
    public ImageButton clearButton;
    public ImageButton searchButton;
    public ImageButton backButton;
    public ImageButton favouriteButton;
    public ImageButton shareButton;
    public ImageButton speakButton;
    public ImageButton rateButton;
    public SQLiteDatabase database;
    /**
     * Created in onCreate with this fragment as its init listener; VoiceClickListener speaks
     * through it.
     */
    public TextToSpeech tts;
    public WordDao wordDao;
    /**
     * Current auto-complete entries: loaded by first letter from the database and reordered by
     * filterSuggestions as more letters are typed.
     */
    public List<String> suggestions;
    /**
     * Counts item clicks from 0 to 5 and then wraps back to 0; see onItemClick.
     */
    public int clickCount = 0;
    /**
     * Listeners are built at construction and keep only this reference. They read the views when
     * clicked, and clicks can only come after onCreateView binds the views.
     */
    public View.OnClickListener favouriteClickListener = new FavouriteClickListener(HomeFragment.this);
    public int unusedCount = 0;
    public View.OnClickListener backClickListener = new BackClickListener(HomeFragment.this);
    public View.OnClickListener clearClickListener = new ClearClickListener(HomeFragment.this);
    public View.OnClickListener searchClickListener = new SearchClickListener(HomeFragment.this);
    public View.OnClickListener voiceClickListener = new VoiceClickListener(HomeFragment.this);
    /**
     * Favourite state of the shown word, set by searchWord and flipped by FavouriteClickListener.
     */
    public boolean isFavourite = false;
    public View.OnClickListener rateClickListener = new RateClickListener(HomeFragment.this);
    public View.OnClickListener shareClickListener = new ShareClickListener(HomeFragment.this);
    /**
     * Id of the word on screen, or -1 before any search or after a failed one;
     * FavouriteClickListener ignores clicks while it is -1.
     */
    public int currentWordId = -1;

    public static Fragment newInstance(int page, Context context) {
        Bundle bundle = new Bundle();
        appContext = context;
        bundle.putInt(ARG_PAGE_KEY, page);
        Fragment fragment = new HomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Must run on the inflated home_fragment layout before any other method touches the view
     * fields, as they stay null until then.
     */
    private void bindViews(View view) {
        searchInput = view.findViewById(R.id.txtWord);
        clearButton = view.findViewById(R.id.btnClear);
        scWordsView = view.findViewById(R.id.scwords);
        searchButton = view.findViewById(R.id.BtnSearch);
        backButton = view.findViewById(R.id.BtnBack);
        englishText = view.findViewById(R.id.txtEnglish);
        hindiText = view.findViewById(R.id.txtHindi);
        favouriteButton = view.findViewById(R.id.btnAddFavourite);
        shareButton = view.findViewById(R.id.btnshare);
        speakButton = view.findViewById(R.id.btnSpeak);
        rateButton = view.findViewById(R.id.btnrate);
    }

    // Runs a pending search request, or repeats the last searched word.
    public void restoreSearch() {
        Log.d("ebool", FontHelper.wordRequested +"");
        // A set wordRequested flag carries a one-shot request in requestedWord. Both are cleared
        // after use, so the next onResume does not repeat it.
        if (FontHelper.wordRequested) {
            searchInput.setText(FontHelper.requestedWord);
            searchWord(FontHelper.requestedWord);
            FontHelper.requestedWord = null;
            FontHelper.wordRequested = false;
            clearButton.setVisibility(View.VISIBLE);
            searchButton.setVisibility(View.GONE);
            backButton.setVisibility(View.VISIBLE);
        } else {
            // lastWord holds the last word found by searchWord. resetFields and onDestroy clear it, so an
            // onResume after clearing leaves the page empty.
            if (FontHelper.lastWord != null) {
                searchInput.setText(FontHelper.lastWord);
                searchWord(FontHelper.lastWord);
                FontHelper.requestedWord = null;
                FontHelper.wordRequested = false;
                clearButton.setVisibility(View.VISIBLE);
                searchButton.setVisibility(View.GONE);
                backButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Empties the result and the input, restores the search button and the unpressed favourite
     * icon, and forgets lastWord so onResume shows nothing. Setting the input to empty also fires
     * onTextChanged, whose empty-text branch hides the clear button and empties the suggestions.
     */
    public void resetFields() {
        englishText.setText("");
        hindiText.setText("");
        // pendingMeaning is the meaning that searchWord inserts for an unknown word. Clearing
        // it stops a later search from inserting it.
        FontHelper.pendingMeaning = null;
        searchInput.setText("");
        searchButton.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.GONE);
        this.favouriteButton.setBackgroundResource(R.drawable.favourite_unpresed);
        FontHelper.lastWord = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment that the system recreates skips newInstance.
        appContext = getActivity().getApplicationContext();
        // The engine initialises asynchronously and reports to onInit, which sets the US locale.
        tts = new TextToSpeech(getActivity(), this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so searchInput and wordDao exist here. Text already in the
        // field gets suggestions for its first letter, and an empty field gets an empty list.
        String filter = searchInput.getText().toString();
        if (filter.length() != 0) {
            clearButton.setVisibility(View.VISIBLE);
            suggestions = wordDao.suggestWords(filter.substring(0,1));
        } else {
            suggestions = new ArrayList<>();
        }
        this.searchInput.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.autocomplete_list_item, suggestions));
    }

    @Override
    public void onDestroy() {
        // Stops and releases the engine created in onCreate.
        tts.stop();
        tts.shutdown();
        FontHelper.lastWord = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Closes the database that onCreateView opened for this view.
        database.close();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("pause","yes");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing first fires onTextChanged with empty text, which resets the buttons and
        // suggestions; restoreSearch then fills the page again if a request or a last word is set.
        searchInput.setText("");
        restoreSearch();
    }

    @Override
    public void onInit(int status) {
        // Only a successful init sets the language; on failure the engine is left as it was
        // created.
        if (status == TextToSpeech.SUCCESS) {
            this.tts.setLanguage(Locale.US);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // clickCount cycles 0,1,2,3,4,5,0: at 5 it resets instead of incrementing, so six clicks
        // starting from 0 end at 0.
        if (clickCount == 5){
            this.clickCount = 0;
        }else{
            clickCount++;
        }
        // Searches the field's text, which the auto-complete has already replaced with the chosen
        // item, then hides the keyboard.
        searchWord(searchInput.getText().toString());
        Log.d("word-s", (String) searchInput.getAdapter().getItem(position));
        hideKeyboard(getActivity(), searchInput.getWindowToken());
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onTextChanged(CharSequence term, int start, int before, int count) {
        // Empty text restores the idle button layout and installs an empty adapter so no stale
        // suggestions pop up.
        if (term.length() == 0) {
            clearButton.setVisibility(View.GONE);
            searchButton.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.GONE);
            searchInput.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.autocomplete_list_item, new ArrayList<>()));
            return;
        }
        // Only the first letter queries the database, and its result is the base list that later
        // letters reorder. Example: typing "c" loads suggestWords("c").
        if (term.length() == 1) {
            searchButton.setVisibility(View.GONE);
            backButton.setVisibility(View.VISIBLE);
            clearButton.setVisibility(View.VISIBLE);
            suggestions = wordDao.suggestWords(term.toString());
            this.searchInput.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.autocomplete_list_item, suggestions));
            return;
        }
        // Two or more letters reorder the list already loaded for the first letter without a new
        // query; for "ca", entries starting with "ca" move to the front.
        if (term.length() >= 2) {
            suggestions = filterSuggestions(suggestions, term.toString());
        }

        this.searchInput.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.autocomplete_list_item, suggestions));

    }

    /**
     * Looks up one English word and shows it. An empty string does nothing. A hit is saved to the
     * recent words. A miss with a FontHelper.pendingMeaning set is inserted as a new word.
     */
    public void searchWord(String searchString) {
        // An empty string skips everything, including the suggestion reload, which needs a first
        // character.
        if (searchString.length() != 0) {
            Word word;
            word = wordDao.findWordByEnglish(searchString);

            if (word != null) {
                FontHelper.lastWord = searchString;
                englishText.setText(word.getEnglishWord());
                // Meanings are comma-separated: "a, b" splits into "a" and " b", and each is
                // trimmed and put on its own line, giving "a\nb\n".
                String[] hindiValues = word.getHindiWord().split(",");
                StringBuilder values = new StringBuilder();
                for (String val : hindiValues) {
                    values.append(val.trim() + "\n");
                }
                hindiText.setText(values);
                // Records the id that the favourite listener and the recent list rely on, then
                // syncs the favourite icon with the stored flag.
                currentWordId = word.getId();

                isFavourite = word.isFavourite();
                if (isFavourite) {
                    this.favouriteButton.setBackgroundResource(R.drawable.favourite_presed);
                } else {
                    this.favouriteButton.setBackgroundResource(R.drawable.favourite_unpresed);
                }

                wordDao.saveRecent(Integer.toString(currentWordId));


            } else {
                // Unknown word with a pending meaning: store it as a new entry.
                if (FontHelper.pendingMeaning != null) {
                    // The new id is one past what getLastId returns, so with a last id of 500 the
                    // word gets 501. The toast shows the last id, not the new one.
                    int id = wordDao.getLastId();
                    Toast.makeText(appContext, "" + id, Toast.LENGTH_SHORT).show();
                    // New words start as not favourite. searchWord does not clear pendingMeaning;
                    // resetFields does.
                    word = new Word(id + 1, searchString, FontHelper.pendingMeaning, false);
                    wordDao.insertWord(word);
                    FontHelper.lastWord = searchString;
                    englishText.setText(word.getEnglishWord());
                    String[] hindiValues = word.getHindiWord().split(",");
                    StringBuilder values = new StringBuilder();
                    for (String val : hindiValues) {
                        values.append(val.trim() + "\n");
                    }
                    hindiText.setText(values);
                    currentWordId = word.getId();

                    isFavourite = word.isFavourite();
                    if (isFavourite) {
                        this.favouriteButton.setBackgroundResource(R.drawable.favourite_presed);
                    } else {
                        this.favouriteButton.setBackgroundResource(R.drawable.favourite_unpresed);
                    }
                } else {
                    // A miss with no pending meaning leaves the English text as it was and sets
                    // the id to -1, so the favourite button does nothing.
                    currentWordId = -1;
                    hindiText.setText("No Word found!");
                }
            }

            // Reloads suggestions for the searched word's first letter, so the list matches the
            // word after a search from any source.
            suggestions = wordDao.suggestWords(searchString.substring(0,1));
            this.searchInput.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.autocomplete_list_item, suggestions));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_fragment, container, false);
        bindViews(view);
        // The assignment inside the call keeps the database handle so onDestroyView can close it;
        // the DAO uses the same handle.
        wordDao = new SqliteWordDao(database = new DatabaseHelper(getActivity()).openWritable());

        searchInput.addTextChangedListener(this);
        searchInput.setOnItemClickListener(this);

        clearButton.setOnClickListener(clearClickListener);
        searchButton.setOnClickListener(searchClickListener);
        backButton.setOnClickListener(backClickListener);

        this.favouriteButton.setBackgroundResource(R.drawable.favourite_unpresed);
        this.shareButton.setBackgroundResource(R.drawable.share_unpresed);
        this.speakButton.setBackgroundResource(R.drawable.voice_unpresed);
        this.rateButton.setBackgroundResource(R.drawable.rate_unpresed);

        rateButton.setOnClickListener(rateClickListener);
        shareButton.setOnClickListener(shareClickListener);
        favouriteButton.setOnClickListener(favouriteClickListener);
        speakButton.setOnClickListener(voiceClickListener);

        return view;
    }

    // Entries starting with the key come first, the rest keep their order after them.
    public ArrayList<String> filterSuggestions(List<String> list, String key) {
        ArrayList<String> startWordList = new ArrayList<>();
        ArrayList<String> otherWordList = new ArrayList<>();
        ArrayList<String> res = new ArrayList<>();
        if (list == null) {
            return null;
        }
        for (int i = 0; i < list.size(); i++) {
            // Only the key is lowercased, so key "Ca" matches "cat" but not "Cat". Example:
            // ["scan", "cat", "can"] with key "ca" gives ["cat", "can", "scan"].
            if (list.get(i).startsWith(key.toLowerCase())) {
                startWordList.add(list.get(i));
            } else {
                otherWordList.add(list.get(i));
            }
        }
        res.addAll(startWordList);
        res.addAll(otherWordList);
        return res;
    }


    /**
     * Hides the soft keyboard of the window that owns the given token; onItemClick passes the
     * search field's token.
     */
    private void hideKeyboard(Context context, IBinder windowToken) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(windowToken, 0);
    }
}
