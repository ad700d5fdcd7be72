/*
 * Gson fills these fields by name from each entry of the server's colorThemes list.
 */
package app.model;

/**
 * A colour theme as the theme server sends it: its name and its "#RRGGBB" background colour.
 */
public class ColorTheme {

    public String name;
    public String color;

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }
}
