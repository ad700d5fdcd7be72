/*
 * Row caps: recentLimit limits the recent query and the recent trim, and favouriteLimit limits
 * getFavourites.
 */
package app.data.dictionary;

public class WordLimits {

    public static final int recentLimit = 25;
    public static final int favouriteLimit = 5000;
}
