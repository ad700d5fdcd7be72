/*
 * Implements WordDao over one SQLiteDatabase supplied by the caller, mapping words-table rows to
 * Word objects and keeping a recent list in a second table keyed by word id. Each read runs a
 * query, looks up column indexes by name once, walks the cursor and closes it before returning.
 * saveRecent writes to the recent list, either refreshing the timestamp of an existing entry or
 * inserting a new one, and trimRecent cuts the table back to the newest recentLimit rows.
 * getRecentWords joins the two tables and orders the result by the stored timestamp text.
 * Favourites are a 0/1 flag on the word row.
 */
package app.data.dictionary;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SqliteWordDao implements WordDao {

    public SQLiteDatabase database;

    public SqliteWordDao(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * The pattern is year first, zero-padded and 24-hour, so comparing two of these strings as
     * text orders them by time; the timestamp filter and sorting in getRecentWords and trimRecent
     * rely on that. For example, month 3 is written 03 and 2 pm is written 14.
     */
    private String currentTimestamp(){
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date date = new Date();
        return dateFormat.format(date);
    }

    @Override
    public Word getWord(int wordId) {

        // Filters on the id with a bound argument. Only the first row the cursor returns is read,
        // and null comes back when no row matches.
        Cursor searchCursor = database.query(DbSchema.TABLE_WORDS,
                new String[]{DbSchema.COLUMN_ID,
                        DbSchema.COLUMN_ENG_WORD,
                        DbSchema.COLUMN_HINDI_WORD,
                        DbSchema.COLUMN_FAVOURITE},
                DbSchema.COLUMN_ID + " = ?",
                new String[]{String.valueOf(wordId)},
                null, null, null, null);

        int idIndex = searchCursor.getColumnIndex(DbSchema.COLUMN_ID);
        int engIndex = searchCursor.getColumnIndex(DbSchema.COLUMN_ENG_WORD);
        int hindiIndex = searchCursor.getColumnIndex(DbSchema.COLUMN_HINDI_WORD);
        int favouriteIndex = searchCursor.getColumnIndex(DbSchema.COLUMN_FAVOURITE);

        if (searchCursor.moveToNext()) {
            int id = searchCursor.getInt(idIndex);
            String english = searchCursor.getString(engIndex);
            String hindi = searchCursor.getString(hindiIndex);
            // Any stored value other than 1, including 0 or NULL (getInt gives 0 for NULL), reads
            // as not favourite.
            boolean isFavourite = searchCursor.getInt(favouriteIndex) == 1;

            searchCursor.close();
            return new Word(id, english, hindi, isFavourite);
        }
        searchCursor.close();
        return null;

    }

    @Override
    public List<Word> getRecentWords() {
        // The inner join keeps only recent entries whose word row still exists. The timestamp
        // filter compares the stored text against the current time in the same format, so entries
        // stamped later than now are left out. The newest recentLimit rows come first.
        String query="SELECT * FROM "+ DbSchema.TABLE_WORDS + " t1 INNER JOIN " + DbSchema.TABLE_RECENT + " t2 " +
                "ON t1." + DbSchema.COLUMN_ID + "=t2." + DbSchema.COLUMN_ID + " WHERE t2." + DbSchema.COLUMN_UPDATE_TIME + "<=\"" + currentTimestamp() + "\" ORDER BY t2."+DbSchema.COLUMN_UPDATE_TIME+" DESC LIMIT "+ WordLimits.recentLimit;
        Cursor rCursor = database.rawQuery(query, null);

        List<Word> words = new ArrayList<>();

        int idIndex = rCursor.getColumnIndex(DbSchema.COLUMN_ID);
        int engIndex = rCursor.getColumnIndex(DbSchema.COLUMN_ENG_WORD);
        int hindiIndex = rCursor.getColumnIndex(DbSchema.COLUMN_HINDI_WORD);
        int favouriteIndex = rCursor.getColumnIndex(DbSchema.COLUMN_FAVOURITE);

        while (rCursor.moveToNext()) {

            Word word = new Word(
                    rCursor.getInt(idIndex),
                    rCursor.getString(engIndex),
                    rCursor.getString(hindiIndex),
                    rCursor.getInt(favouriteIndex) == 1
            );
            words.add(word);
        }
        Log.d("rcq", query);
        Log.d("rc", rCursor.getCount()+"");
        rCursor.close();
        return words;
    }



    @Override
    public Word findWordByEnglish(String englishWord) {
        // Exact match on the English word. If several rows share the word, only the first row the
        // cursor returns is used.
        Cursor cursor = database.query(DbSchema.TABLE_WORDS,
                new String[]{DbSchema.COLUMN_ID,
                        DbSchema.COLUMN_ENG_WORD,
                        DbSchema.COLUMN_HINDI_WORD,
                        DbSchema.COLUMN_FAVOURITE
                },
                DbSchema.COLUMN_ENG_WORD + " = ?",
                new String[]{englishWord},
                null, null, null);

        int idIndex = cursor.getColumnIndex(DbSchema.COLUMN_ID);
        int engIndex = cursor.getColumnIndex(DbSchema.COLUMN_ENG_WORD);
        int hindiIndex = cursor.getColumnIndex(DbSchema.COLUMN_HINDI_WORD);
        int favouriteIndex = cursor.getColumnIndex(DbSchema.COLUMN_FAVOURITE);

        if (cursor.moveToNext()) {
            int id = cursor.getInt(idIndex);
            String engWord = cursor.getString(engIndex);
            String hindiWord = cursor.getString(hindiIndex);
            boolean isFavourite = cursor.getInt(favouriteIndex) == 1;

            cursor.close();
            return new Word(id, engWord, hindiWord, isFavourite);
        }
        cursor.close();
        return null;
    }

    @Override
    public void markFavourite(int wordId) {
        // Updates by id. An id with no row changes nothing, and the affected-row count from update
        // is not checked.
        ContentValues values = new ContentValues();
        values.put(DbSchema.COLUMN_FAVOURITE, 1);

        database.update(DbSchema.TABLE_WORDS, values, DbSchema.COLUMN_ID + " = ?",
                new String[]{String.valueOf(wordId)});
    }

    @Override
    public void updateRecent(int wordId) {
        ContentValues values = new ContentValues();
        // Refreshes the timestamp of the recent entries for this id so they sort first in
        // getRecentWords. With no entry for the id nothing changes, which is why saveRecent checks
        // before calling this.
        values.put(DbSchema.COLUMN_UPDATE_TIME, currentTimestamp());

        database.update(DbSchema.TABLE_RECENT, values, DbSchema.COLUMN_ID + " = ?",
                new String[]{String.valueOf(wordId)});
        Log.d("dt", currentTimestamp());
    }

    @Override
    public void unmarkFavourite(int wordId) {
        ContentValues values = new ContentValues();
        values.put(DbSchema.COLUMN_FAVOURITE, 0);

        database.update(DbSchema.TABLE_WORDS, values, DbSchema.COLUMN_ID + " = ?",
                new String[]{String.valueOf(wordId)});
    }

    @Override
    public void insertRecent(int wordId) {
        ContentValues values = new ContentValues();
        values.put(DbSchema.COLUMN_ID, wordId);
        values.put(DbSchema.COLUMN_UPDATE_TIME, currentTimestamp());
        // insert reports failure by returning -1 rather than throwing, so the result only picks
        // which message is logged.
        long recordID = database.insert(DbSchema.TABLE_RECENT, null, values);
        if (recordID != -1){
            Log.d(currentTimestamp(), "record is inserted");
        }
        else{
            Log.d(currentTimestamp(), "record is Not inserted");
        }
    }

    /**
     * Counts the recent rows for the id to choose between refreshing the timestamp and adding a
     * new row, so a word that enters only through here keeps one entry. word_id is parsed with
     * Integer.parseInt after the query, so a non-numeric string throws NumberFormatException. The
     * result is true whenever the method returns normally.
     */
    @Override
    public boolean saveRecent(String word_id) {

        Cursor cursor = null;
        try {
            cursor = database.query(DbSchema.TABLE_RECENT,
                    new String[]{DbSchema.COLUMN_ID,
                            DbSchema.COLUMN_UPDATE_TIME
                    },
                    DbSchema.COLUMN_ID + " = ?",
                    new String[]{word_id},
                    null, null, null);
        } catch (Exception e) {
            Log.e("Error", "Null Pointer Exception");
        }
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            updateRecent(Integer.parseInt(word_id));
        } else {
            insertRecent(Integer.parseInt(word_id));
        }
        cursor.close();
        return true;
    }

    // delete all entries from recent list which exceed the limit
    @Override
    public void trimRecent() {
        // Keeps the recentLimit (25) rows with the newest updatetime and removes the rest.
        String where = DbSchema.COLUMN_ROW_ID + " NOT IN (SELECT " + DbSchema.COLUMN_ROW_ID + " FROM "
                + DbSchema.TABLE_RECENT + " ORDER BY " + DbSchema.COLUMN_UPDATE_TIME + " DESC LIMIT ?)";
        // The limit is bound as a string argument to the subquery's LIMIT. With fewer rows than
        // the limit, the subquery returns every row_id and nothing is deleted. For example, with
        // 27 rows the 2 with the oldest updatetime go.
        database.delete(DbSchema.TABLE_RECENT, where, new String[]{String.valueOf(WordLimits.recentLimit)});
    }

    @Override
    public List<Word> searchWords(String keyword) {
        // Prefix match: the keyword gets a trailing %, so "ab" finds every English word starting
        // with ab, sorted ascending. SQLite's LIKE ignores ASCII case, a % or _ inside the keyword
        // also acts as a wildcard, and an empty keyword matches every row.
        Cursor searchCursor = database.query(DbSchema.TABLE_WORDS,
                new String[]{DbSchema.COLUMN_ID,
                        DbSchema.COLUMN_ENG_WORD,
                        DbSchema.COLUMN_HINDI_WORD,
                        DbSchema.COLUMN_FAVOURITE},
                DbSchema.COLUMN_ENG_WORD + " LIKE ?",
                new String[]{keyword + "%"},
                null, null, DbSchema.COLUMN_ENG_WORD + " ASC");

        List<Word> words = new ArrayList<>();

        int idIndex = searchCursor.getColumnIndex(DbSchema.COLUMN_ID);
        int engIndex = searchCursor.getColumnIndex(DbSchema.COLUMN_ENG_WORD);
        int hindiIndex = searchCursor.getColumnIndex(DbSchema.COLUMN_HINDI_WORD);
        int favouriteIndex = searchCursor.getColumnIndex(DbSchema.COLUMN_FAVOURITE);
        while (searchCursor.moveToNext()) {
            Word word = new Word(
                    searchCursor.getInt(idIndex),
                    searchCursor.getString(engIndex),
                    searchCursor.getString(hindiIndex),
                    searchCursor.getInt(favouriteIndex) == 1
            );
            words.add(word);
        }
        searchCursor.close();
        return words;
    }


    @Override
    public List<Word> getFavourites() {
        // Reads only rows flagged 1, sorted by English word and capped at favouriteLimit (5000).
        // The favourite column is not selected because every returned row is a favourite.
        Cursor searchCursor = database.query(DbSchema.TABLE_WORDS,
                new String[]{DbSchema.COLUMN_ID,
                        DbSchema.COLUMN_ENG_WORD,
                        DbSchema.COLUMN_HINDI_WORD},
                DbSchema.COLUMN_FAVOURITE + " = ?",
                new String[]{String.valueOf(1)},
                null, null, DbSchema.COLUMN_ENG_WORD, String.valueOf(WordLimits.favouriteLimit));

        List<Word> words = new ArrayList<>();

        int idIndex = searchCursor.getColumnIndex(DbSchema.COLUMN_ID);
        int engIndex = searchCursor.getColumnIndex(DbSchema.COLUMN_ENG_WORD);
        int hindiIndex = searchCursor.getColumnIndex(DbSchema.COLUMN_HINDI_WORD);

        while (searchCursor.moveToNext()) {
            Word word = new Word(
                    searchCursor.getInt(idIndex),
                    searchCursor.getString(engIndex),
                    searchCursor.getString(hindiIndex),
                    true  // always true
            );
            words.add(word);
        }
        searchCursor.close();
        return words;
    }

    @Override
    public void deleteRecent(int wordId) {
        // Removes every recent entry for the id; the word row itself stays.
        database.delete(DbSchema.TABLE_RECENT, DbSchema.COLUMN_ID + " = ?", new String[]{String.valueOf(wordId)});
    }

    @Override
    public void deleteWord(int wordId) {

        // Deletes only the word row. Its recent entries stay in their table but drop out of
        // getRecentWords, because the inner join there needs the word.
        database.delete(DbSchema.TABLE_WORDS, DbSchema.COLUMN_ID + " = ? ", new String[]{String.valueOf(wordId)});
    }

    @Override
    public List<String> suggestWords(String prefix) {

        // Uses the same prefix LIKE as searchWords but returns only the English strings, with no
        // row limit, so a one-letter prefix can return a large part of the table.
        Cursor searchCursor = database.query(DbSchema.TABLE_WORDS,
                new String[]{DbSchema.COLUMN_ENG_WORD},
                DbSchema.COLUMN_ENG_WORD + " LIKE ?",
                new String[]{prefix + "%"},
                null, null, DbSchema.COLUMN_ENG_WORD);

        List<String> suggestions = new ArrayList<>();

        int engIndex = searchCursor.getColumnIndex(DbSchema.COLUMN_ENG_WORD);
        while (searchCursor.moveToNext()) {
            String word = searchCursor.getString(engIndex);
            suggestions.add(word);
        }
        searchCursor.close();
        return suggestions;
    }

    @Override
    public int getLastId() {
        int lid = 0;

        // Takes the first column of the last row this unordered SELECT returns, or -1 when the
        // table is empty. With no ORDER BY, the row order is whatever SQLite produces.
        String query = "SELECT  * FROM " + DbSchema.TABLE_WORDS;
        Cursor cursor = database.rawQuery(query, null);
        if (cursor.moveToLast()) {
            lid = cursor.getInt(0);
        } else {
            lid = -1;
        }
        cursor.close();
        return lid;
    }

    @Override
    public void insertWord(Word word) {
        // The Word's id is left out of the insert, and the flag is stored as 1 or 0.
        int isFavourite = word.isFavourite() ? 1 : 0;

        ContentValues values = new ContentValues();
        values.put(DbSchema.COLUMN_ENG_WORD, word.getEnglishWord());
        values.put(DbSchema.COLUMN_HINDI_WORD, word.getHindiWord());
        values.put(DbSchema.COLUMN_FAVOURITE, isFavourite);

        database.insert(DbSchema.TABLE_WORDS, null, values);
    }

    @Override
    public void updateWord(Word word) {

        int isFavourite = word.isFavourite() ? 1 : 0;

        ContentValues values = new ContentValues();
        values.put(DbSchema.COLUMN_ENG_WORD, word.getEnglishWord());
        values.put(DbSchema.COLUMN_HINDI_WORD, word.getHindiWord());
        values.put(DbSchema.COLUMN_FAVOURITE, isFavourite);

        // Rewrites both texts and the flag on the row whose id matches word.getId(). A Word built
        // with the three-argument constructor has id 0, so it matches only a row with id 0.
        database.update(DbSchema.TABLE_WORDS, values, DbSchema.COLUMN_ID + " = ? ",
                new String[]{String.valueOf(word.getId())});

    }
}
