/*
 * Wraps the private preferences file "goalKeyboard.Arabic" with typed put and get methods for any
 * key, shared through a lazily created singleton. All writes go through one Editor kept for the
 * object's lifetime and use commit, so each put blocks until the value is written.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsHelper {
    public static SharedPrefsHelper instance;
    public Context context;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public SharedPrefsHelper(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("goalKeyboard.Arabic", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * Being synchronized means concurrent first calls create one instance. Storing the application
     * context means the singleton does not keep an Activity alive. The public constructor still
     * allows separate instances.
     */
    public static synchronized SharedPrefsHelper getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPrefsHelper(context.getApplicationContext());
        }
        return instance;
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * Kept as text; for example, 2.5 is stored as "2.5" and is read back with getString followed
     * by Double.parseDouble.
     */
    public void putDouble(String key, double value) {
        putString(key, Double.toString(value));
    }

    public void putFloat(String key, float value) {
        editor.putFloat(key, value);
        editor.commit();
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    public void putLong(String key, long value) {
        editor.putLong(key, value);
        editor.commit();
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public float getFloat(String key, float defaultValue) {
        return prefs.getFloat(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    /**
     * Returns "bg_theme_1" only when the key is absent; a stored value, even "", is returned
     * unchanged.
     */
    public String getThemeName(String key) {
        String name = prefs.getString(key, null);
        return (name == null) ? "bg_theme_1" : name;
    }

    public void remove(String key) {
        if (editor != null) {
            editor.remove(key);
            editor.commit();
        }
    }

    /**
     * Removes every key in this file, including keys written through other instances.
     */
    public void clear() {
        editor.clear().commit();
    }
}
