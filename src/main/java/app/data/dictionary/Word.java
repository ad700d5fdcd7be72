/*
 * Holds one dictionary entry as read from or written to the words table: an id, the English and
 * Hindi text, and a favourite flag. The three-argument constructor leaves id at 0, which fits
 * inserts because insertWord does not write the id.
 */
package app.data.dictionary;

public class Word {

    public int id;
    public String englishWord;
    public String hindiWord;
    /**
     * SqliteWordDao stores this as 1 or 0 in the words table.
     */
    public boolean favourite;

    public Word(){
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHindiWord() {
        return hindiWord;
    }

    public int getId() {
        return id;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public Word(int id, String englishWord, String hindiWord, boolean isFavourite) {
        this.id = id;
        this.englishWord = englishWord;
        this.hindiWord = hindiWord;
        this.favourite = isFavourite;
    }

    public Word(String englishWord, String hindiWord, boolean isFavourite){
        this.englishWord = englishWord;
        this.hindiWord = hindiWord;
        this.favourite = isFavourite;
    }

    public String getEnglishWord() {
        return englishWord;
    }

    public void setHindiWord(String hindiWord) {
        this.hindiWord = hindiWord;
    }

    public void setEnglishWord(String englishWord) {
        this.englishWord = englishWord;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }
}
