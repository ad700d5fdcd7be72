/*
 * Declares the dictionary operations that SqliteWordDao implements over SQLite. These cover
 * lookups and prefix searches on words, edits, favourite flags, and a recent list that saveRecent
 * fills and trimRecent caps.
 */
package app.data.dictionary;

import java.util.List;

public interface WordDao {

    Word getWord(int wordId);

    Word findWordByEnglish(String englishWord);

    List<String> suggestWords(String prefix);

    List<Word> searchWords(String keyword);

    List<Word> getFavourites();

    List<Word> getRecentWords();

    int getLastId();

    void insertWord(Word word);

    void deleteWord(int wordId);

    void updateWord(Word word);

    void markFavourite(int wordId);

    void unmarkFavourite(int wordId);

    void trimRecent();

    boolean saveRecent(String word_id);

    void updateRecent(int word_id);

    void insertRecent(int word_id);

    void deleteRecent(int word_id);
}
