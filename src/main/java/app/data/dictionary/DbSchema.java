/*
 * Names the database file, the words table and the recent-words table with their columns, so SQL
 * built in DatabaseHelper and SqliteWordDao uses the same identifiers.
 */
package app.data.dictionary;

public class DbSchema {

    public static final String DATABASE_NAME = "tbl_engtohindiwords.db";

    public static final String TABLE_WORDS = "engtohindi_words";

    public static final String COLUMN_ID = "id";
    public static final String COLUMN_ENG_WORD = "engword";
    public static final String COLUMN_HINDI_WORD = "hindiword";
    public static final String COLUMN_FAVOURITE = "favouriteword";


    // recent words table
    public static final String TABLE_RECENT = "recent_words";

    /**
     * Row key of the recent table; trimRecent selects rows to delete by it, while COLUMN_ID links
     * each recent row to a word.
     */
    public static final String COLUMN_ROW_ID = "row_id";
    public static final String COLUMN_UPDATE_TIME = "updatetime";
}
