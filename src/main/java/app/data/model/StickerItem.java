/*
 * Plain data holder with public fields and getters; the keyboard's sticker list reads both,
 * matching the category against the searched one.
 */
package app.data.model;

/**
 * One sticker or animated image: its category and its file name under the server's base URL.
 */
public class StickerItem {

    public String category;
    public String fileName;

    public StickerItem(String category, String fileName) {
        this.category = category;
        this.fileName = fileName;
    }

    public String getCategory() {
        return category;
    }

    public String getFileName() {
        return fileName;
    }
}
