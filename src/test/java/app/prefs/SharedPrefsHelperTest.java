/*
 * Checks SharedPrefsHelper's behaviour in one Robolectric test: a single instance bound to the
 * application context, doubles stored as their text, a theme-name default used only when the key
 * is absent, and a clear() that leaves KeyboardSettings' values in place.
 */
package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefsHelperTest {

    @Test
    public void oneInstanceOverTheAppKeepsDoublesAsTextAndDefaultsOnlyAnAbsentThemeName() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Reset so that getInstance builds a new helper here instead of returning one left from an
        // earlier test.
        SharedPrefsHelper.instance = null;
        SharedPrefsHelper prefs = SharedPrefsHelper.getInstance(activity);
        assertSame(prefs, SharedPrefsHelper.getInstance(activity));
        assertSame(activity.getApplicationContext(), prefs.context);

        prefs.putDouble("size", 2.5);
        assertEquals("2.5", prefs.getString("size", null));

        assertEquals("bg_theme_1", prefs.getThemeName("theme"));
        // An empty stored value is returned as is; only removing the key brings the default back.
        prefs.putString("theme", "");
        assertEquals("", prefs.getThemeName("theme"));
        prefs.remove("theme");
        assertEquals("bg_theme_1", prefs.getThemeName("theme"));

        new KeyboardSettings(activity).setSound(true);
        prefs.clear();
        assertEquals("bg_theme_1", prefs.getThemeName("theme"));
        assertEquals(true, new KeyboardSettings(activity).getSound());
    }
}
