/*
 * Checks that inflating the home layout applies the font named in the layout through a shared
 * cache. The three marked views must end up as follows: two share the one cached Typeface object,
 * and the third keeps a different typeface.
 */
package app.ui.typeface;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alvaren.easyhindityping.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FontHelperTest {

    @Test
    public void anyTextViewTakesTheNamedFontOnceAndKeepsItsOwnWithoutOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The static cache is emptied before inflating, so the entry checked below must have been
        // created by this inflate and not left over from an earlier test in the same JVM.
        FontHelper.fontCache.clear();
        View page = LayoutInflater.from(activity).inflate(R.layout.home_fragment, null);
        TextView english = page.findViewById(R.id.txtEnglish);
        TextView meaning = page.findViewById(R.id.scwords);
        TextView hindi = page.findViewById(R.id.txtHindi);

        assertTrue(FontHelper.fontCache.containsKey("fonttt.ttf"));
        assertSame(FontHelper.fontCache.get("fonttt.ttf"), english.getTypeface());
        assertSame(english.getTypeface(), meaning.getTypeface());
        assertNotSame(english.getTypeface(), hindi.getTypeface());
    }
}
