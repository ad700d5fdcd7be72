/*
 * Reads and writes keyboard appearance and behaviour settings, such as colours, theme choice, GIF
 * and permission texts and on/off switches, in the private preferences file named by KEY_PREFS.
 * Each instance opens that file in its constructor and creates one Editor that every setter
 * reuses. A setter puts one value and calls apply, so getters see the change at once and it
 * reaches disk in the background. Instances built from different contexts share stored values,
 * because Android caches one SharedPreferences object per file name.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class KeyboardSettings {

    /**
     * Created once per instance and reused by all setters; each apply writes whatever is pending
     * in this editor.
     */
    public SharedPreferences.Editor editor;
    public SharedPreferences prefs;
    public static final String KEY_AUTO_CAPITALIZE = "auto_capitalize";
    public static final String KEY_BACKGROUND_COLOR = "background_color";
    public static final String KEY_ENABLE = "enable";
    public static final String KEY_FOREGROUND_COLOR = "foreground_color";
    public static final String KEY_TOP_FOREGROUND_COLOR = "top_foreground_color";
    public static final String KEY_LANGUAGE_BACKGROUND_COLOR = "language_background_color";
    public static final String KEY_LANGUAGE_TEXT_COLOR = "language_text_color";
    public static final String THEME_NAME = "THEME_NAME";
    public static final String KEY_OPEN_COUNT = "open_count";
    public static final String KEY_POPUP = "popup";
    public static final String KEY_PERMISSION = "Permission";
    public static final String KEY_SKIP = "Skip";
    public static final String KEY_TOP_BACKGROUND = "TopBackground";
    public static final String KEY_PERMISSION_TEXT = "PermissionText";
    public static final String KEY_SHOW_BORDER = "ShowBorder";
    public static final String KEY_TAKE_PERMISSION = "TakePermission";
    /**
     * Name of the preferences file; changing it makes every getter fall back to its defaults,
     * since the old file is no longer read.
     */
    public static final String KEY_PREFS = "keyboard_prefs";
    public static final String KEY_SOUND = "sound";
    public static final String KEY_TRANSLITERATION = "transliteration";
    public static final String KEY_TRANSLITERATION_OFF_COLOR = "transliteration_off_color";
    public static final String KEY_CENTER_FOREGROUND = "Center_foreground";
    public static final String KEY_TRANSLITERATION_ON_COLOR = "transliteration_on_color";
    public static final String KEY_VIBRATION = "vibration";
    public static final String KEY_SELECT_THEME_TYPE = "SelectThemeType";
    public static final String KEY_SELECT_THEMURL = "SelectThemURL";
    public static final String KEY_SELECT_GIF = "SelectGIF";
    public static final String KEY_GIF = "GifUri";

    /**
     * An instance field, not a constant; its value is the stored key, so reassigning it on one
     * instance makes getRemoveAds and setRemoveAds on that instance use a different key.
     */
    public String KEY_ADS = "REMOVE_ADS";
    /**
     * Null until getRemoveAds or setRemoveAds runs on this instance; then it holds the last value
     * read or written here. Writes made through other instances do not update it.
     */
    public Boolean AdsCached;
    public boolean flag = false;

    /**
     * The file is opened and the editor created here, so every method can use prefs and editor
     * without a null check.
     */
    public KeyboardSettings(Context context) {
        prefs = context.getSharedPreferences(KEY_PREFS, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public String getPermissionText() {
        return prefs.getString(KEY_PERMISSION_TEXT, "ENABLE VOICE TYPING");
    }

    public void setPermissionText(String permission) {
        editor.putString(KEY_PERMISSION_TEXT, permission);
        editor.apply();
    }
    /**
     * Colours are stored as text such as "#E9EAEE"; this default applies until setBackgroundColor
     * stores another string.
     */
    public String getBackgroundColor() {
        return prefs.getString(KEY_BACKGROUND_COLOR, "#E9EAEE");
    }

    public String getSelectGif() {
        return prefs.getString(KEY_SELECT_GIF, "");
    }
    public void setSelectGif(String gif) {
        editor.putString(KEY_SELECT_GIF, gif);
        editor.apply();
    }
    public String getSelectThemUrl() {
        return prefs.getString(KEY_SELECT_THEMURL, "");
    }
    public void setSelectThemUrl(String ThemURL) {
        editor.putString(KEY_SELECT_THEMURL, ThemURL);
        editor.apply();
    }

    public String getSelectThemeType() {
        return prefs.getString(KEY_SELECT_THEME_TYPE, "theme");
    }
    public void setSelectThemeType(String type){
        editor.putString(KEY_SELECT_THEME_TYPE, type);
        editor.apply();
    }
    public void setThemeName(String name) {
        editor.putString(THEME_NAME, name);
        editor.apply();
    }

    /**
     * Returns "Blue_Lagoon" until setThemeName stores another name.
     */
    public String getThemeName() {
        return prefs.getString(THEME_NAME, "Blue_Lagoon");
    }



    public void setShowBorder(String type){
        editor.putString(KEY_SHOW_BORDER, type);
        editor.apply();
    }
    public String getShowBorder() {
        return prefs.getString(KEY_SHOW_BORDER, "show");
    }


    /**
     * The Boolean getters return boxed values and the setters take Boolean; passing null to any
     * Boolean setter throws NullPointerException when it is unboxed for putBoolean.
     */
    public Boolean getPopup() {
        return prefs.getBoolean(KEY_POPUP, true);
    }
   public void setPopup(Boolean enable){
        editor.putBoolean(KEY_POPUP, enable);
        editor.apply();
    }

    public String getPermission() {
        return prefs.getString(KEY_PERMISSION, "");
    }
    public void setPermission(String permission){
        editor.putString(KEY_PERMISSION, permission);
        editor.apply();
    }


    public String getSkip() {
        return prefs.getString(KEY_SKIP, "");
    }
    public void setSkip(String skip){
        editor.putString(KEY_SKIP, skip);
        editor.apply();
    }


    /**
     * Stored as an int with default 0, unlike the other colours, which are strings; reading this
     * key with getString would throw ClassCastException.
     */
    public int getTopBackground() {
        return prefs.getInt(KEY_TOP_BACKGROUND, 0);
    }
    public void setTopBackground(int keyboardBackgroudnColor){
        editor.putInt(KEY_TOP_BACKGROUND, keyboardBackgroudnColor);
        editor.apply();
    }

    public String getTopForegroundColor() {
        return prefs.getString(KEY_TOP_FOREGROUND_COLOR, "#000000");
    }
    public void setTopForegroundColor(String foregroundColor){
        editor.putString(KEY_TOP_FOREGROUND_COLOR, foregroundColor);
        editor.apply();
    }

    public String getTransliterationOffColor() {
        return prefs.getString(KEY_TRANSLITERATION_OFF_COLOR, "#e53935");
    }
    public void setTransliterationOffColor(String color){
        editor.putString(KEY_TRANSLITERATION_OFF_COLOR, color);
        editor.apply();
    }

    public Boolean getSound() {
        return prefs.getBoolean(KEY_SOUND, false);
    }
    public void setSound(Boolean enable){
        editor.putBoolean(KEY_SOUND, enable);
        editor.apply();
    }

    public String getTakePermission() {
        return prefs.getString(KEY_TAKE_PERMISSION, "Enable");
    }
    public void setTakePermission(String takePermission){
        editor.putString(KEY_TAKE_PERMISSION, takePermission);
        editor.apply();
    }

    public Boolean getTransliteration() {
        return prefs.getBoolean(KEY_TRANSLITERATION, true);
    }
    public void setTransliteration(Boolean enable){
        editor.putBoolean(KEY_TRANSLITERATION, enable);
        editor.apply();
    }

    public String getTransliterationOnColor() {
        return prefs.getString(KEY_TRANSLITERATION_ON_COLOR, "#464646");
    }
    public void setTransliterationOnColor(String color){
        editor.putString(KEY_TRANSLITERATION_ON_COLOR, color);
        editor.apply();
    }


    public Boolean getAutoCapitalize() {
        return prefs.getBoolean(KEY_AUTO_CAPITALIZE, false);
    }
    public void setAutoCapitalize(Boolean enable){
        editor.putBoolean(KEY_AUTO_CAPITALIZE, enable);
        editor.apply();
    }
    /**
     * Uses the literal key "suggestion" rather than a constant, so any code writing this setting
     * must use the same spelling; it defaults to true.
     */
    public Boolean getSuggestionEnabled() {
        return prefs.getBoolean("suggestion", true);
    }
    public void setBackgroundColor(String color){
        editor.putString(KEY_BACKGROUND_COLOR, color);
        editor.apply();
    }
    public void setLanguageBackgroundColor(String color){
        editor.putString(KEY_LANGUAGE_BACKGROUND_COLOR, color);
        editor.apply();
    }

    /**
     * Reading also refreshes AdsCached, so code that checks the cached field sees this value
     * afterwards.
     */
    public Boolean getRemoveAds() {
        Boolean b = prefs.getBoolean(KEY_ADS, false);
        AdsCached = b;
        return b;
    }
    /**
     * The cache is updated before the write, so AdsCached matches the new value even while apply
     * is still writing to disk.
     */
    public void setRemoveAds(Boolean enable){
        AdsCached = enable;
        editor.putBoolean(KEY_ADS, enable);
        editor.apply();
    }

    public String getForegroundColor() {
        return prefs.getString(KEY_FOREGROUND_COLOR, "#000000");
    }
    public void setForegroundColor(String foregroundColor){
        editor.putString(KEY_FOREGROUND_COLOR, foregroundColor);
        editor.apply();
    }

    public String getCenterForeground() {
        return prefs.getString(KEY_CENTER_FOREGROUND, "#e53935");
    }
    public void setCenterForeground(String centerForegroundColor){
        editor.putString(KEY_CENTER_FOREGROUND, centerForegroundColor);
        editor.apply();
    }

    public void setOpenCount(int count){
        editor.putInt(KEY_OPEN_COUNT, count);
        editor.apply();
    }
    /**
     * Returns 0 until setOpenCount runs; incrementing needs a get then a set, two calls that are
     * not atomic.
     */
    public int getOpenCount() {
        return prefs.getInt(KEY_OPEN_COUNT, 0);
    }

    public String getGifUri() {
        return prefs.getString(KEY_GIF, "");
    }

    public void setGifUri(String path){
        editor.putString(KEY_GIF, path);
        editor.apply();
    }

    /**
     * Returns false on a fresh install, the same as sound, vibration and auto-capitalize; popup
     * and transliteration default to true.
     */
    public Boolean getEnable() {
        return prefs.getBoolean(KEY_ENABLE, false /*Default*/);
    }
    public void setEnable(Boolean enable){
        editor.putBoolean(KEY_ENABLE, enable);
        editor.apply();
    }

    public Boolean getVibration() {
        return prefs.getBoolean(KEY_VIBRATION, false);
    }
    public void setVibration(Boolean enable){
        editor.putBoolean(KEY_VIBRATION, enable);
        editor.apply();
    }
}
