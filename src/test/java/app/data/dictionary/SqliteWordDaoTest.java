/*
 * Robolectric tests for SqliteWordDao against the bundled dictionary database, each on a newly
 * opened writable copy. They pin down the rules the screens rely on: prefix search sorted and
 * case-blind, exact lookups that return null on a miss, favourite flags, the recent list's
 * de-duplication, newest-first order and trim to 25, and the row changes made by insert, update
 * and delete.
 */
package app.data.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules the dictionary screens rest on, on a fresh copy of the bundled database.
 */
@RunWith(RobolectricTestRunner.class)
public class SqliteWordDaoTest {

    SQLiteDatabase database;
    SqliteWordDao dao;
    /**
     * Read when JUnit builds the test instance, before any test body runs, so restoreZone can undo
     * the zone that the recent-words test sets.
     */
    TimeZone zone = TimeZone.getDefault();

    @Before
    public void openBundledCopy() {
        database = new DatabaseHelper(RuntimeEnvironment.getApplication()).openWritable();
        dao = new SqliteWordDao(database);
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /**
     * Reduces words to their English text so that whole lists compare as one string such as "[air,
     * tree]".
     */
    static List<String> english(List<Word> words) {
        List<String> out = new ArrayList<>();
        for (Word w : words) out.add(w.getEnglishWord());
        return out;
    }

    /**
     * Writes a recent row straight into the table with a chosen time, bypassing saveRecent, so a
     * test controls the order and count; the word must exist, or findWordByEnglish returns null
     * and getId throws.
     */
    void addRecent(String englishWord, String time) {
        database.execSQL("INSERT INTO recent_words (id, updatetime) VALUES (?, ?)",
                new Object[]{dao.findWordByEnglish(englishWord).getId(), time});
    }

    @Test
    public void prefixSearchIsSortedAndIgnoresCase() {
        // "AP" matches the words starting with "ap" in any case and returns them alphabetically;
        // suggestWords returns plain strings, not Words.
        assertEquals("[apple, application, apply]", english(dao.searchWords("AP")).toString());
        assertEquals("[bird, book, boy, brother]", dao.suggestWords("b").toString());
        assertTrue(dao.suggestWords("x").isEmpty());
    }

    @Test
    public void lookupsReturnNullOnAMiss() {
        // The English lookup is exact and case-sensitive: "Apple" misses although "apple" exists.
        assertNull(dao.findWordByEnglish("Apple"));
        assertNull(dao.getWord(999));
        assertEquals("सेब", dao.getWord(dao.findWordByEnglish("apple").getId()).getHindiWord());
    }

    @Test
    public void favouritesAreMarkedUnmarkedAndListedByWord() {
        int tree = dao.findWordByEnglish("tree").getId();
        dao.markFavourite(tree);
        dao.markFavourite(dao.findWordByEnglish("air").getId());
        assertTrue(dao.findWordByEnglish("tree").isFavourite());
        // Favourites come back ordered by English word, not by marking order: tree was marked
        // before air.
        assertEquals("[air, tree]", english(dao.getFavourites()).toString());
        dao.unmarkFavourite(tree);
        assertFalse(dao.getWord(tree).isFavourite());
        assertEquals("[air]", english(dao.getFavourites()).toString());
    }

    @Test
    public void saveRecentAddsAWordOnceAndListsNewestFirst() {
        // an afternoon hour, where a 12-hour clock would stamp the new entry before the morning one
        int utcHour = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).getHour();
        // The offset makes the local time 15:xx for any UTC hour. At 10 UTC it is (15-10+36)%24-12
        // = 5, giving 15:00 locally. The +36 keeps the left operand positive, and the result stays
        // within -12..+11.
        TimeZone.setDefault(TimeZone.getTimeZone(java.time.ZoneOffset.ofHours((15 - utcHour + 36) % 24 - 12)));
        // Same date pattern as the stored stamps, so the 09:00 entry is dated today.
        String today = new java.text.SimpleDateFormat("yyyy/MM/dd").format(new java.util.Date());
        addRecent("cat", today + " 09:00:00");

        String dog = String.valueOf(dao.findWordByEnglish("dog").getId());
        dao.saveRecent(dog);
        // Saving the same id a second time adds no row: with cat the table holds 2, not 3.
        dao.saveRecent(dog);
        assertEquals(2, DatabaseUtils.queryNumEntries(database, "recent_words"));
        assertEquals("[dog, cat]", english(dao.getRecentWords()).toString());

        // The favourite state is read from the word when the recent list is built, so marking cat
        // after it was added still shows.
        dao.markFavourite(dao.findWordByEnglish("cat").getId());
        List<Word> recent = dao.getRecentWords();
        assertFalse(recent.get(0).isFavourite());
        assertTrue(recent.get(1).isFavourite());
    }

    @Test
    public void recentRowsAreTrimmedAndDeleted() {
        // 28 rows in all. Trimming keeps 25, and moon, the newest, must be among them and listed
        // first.
        for (int i = 0; i < 27; i++) addRecent("sun", "2020/01/01 10:00:00");
        addRecent("moon", "2020/01/02 10:00:00");
        dao.trimRecent();
        assertEquals(25, DatabaseUtils.queryNumEntries(database, "recent_words"));
        assertEquals("moon", dao.getRecentWords().get(0).getEnglishWord());
        // Deleting by word id removes all 24 remaining sun rows, which leaves only moon.
        dao.deleteRecent(dao.findWordByEnglish("sun").getId());
        assertEquals(1, DatabaseUtils.queryNumEntries(database, "recent_words"));
    }

    @Test
    public void insertTakesTheNextIdAndUpdateAndDeleteChangeTheRow() {
        // getLastId is the highest id, so last + 1 is free for the new word.
        int last = dao.getLastId();
        dao.insertWord(new Word(last + 1, "zebra", "ज़ेबरा", false));
        assertEquals(last + 1, dao.findWordByEnglish("zebra").getId());
        assertEquals(last + 1, dao.getLastId());

        // Update replaces both the meaning and the favourite flag of the row with that id.
        dao.updateWord(new Word(last + 1, "zebra", "ज़ेबरा, धारीदार घोड़ा", true));
        Word zebra = dao.getWord(last + 1);
        assertEquals("ज़ेबरा, धारीदार घोड़ा", zebra.getHindiWord());
        assertTrue(zebra.isFavourite());

        dao.deleteWord(last + 1);
        assertNull(dao.findWordByEnglish("zebra"));
    }
}
