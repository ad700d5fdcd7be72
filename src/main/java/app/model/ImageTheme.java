/*
 * Gson fills these fields by name; ThemesCallback appends image to AppPrefs.getUrl() to load the
 * strip's pictures.
 */
package app.model;

/**
 * An image theme as the theme server sends it: its name and its image's file name under the
 * server's base URL.
 */
public class ImageTheme {

    public String name;
    public String image;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
