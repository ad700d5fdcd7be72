/*
 * Sets a TextView's typeface from the font file name given in its typeface XML attribute. Each
 * file is loaded once from the assets fonts folder and kept in a static cache shared by all views.
 * The class also holds static fields for dictionary screen state (last word, pending meaning,
 * requested word, the ViewPager and its tab adapter) that nothing in this file reads or writes.
 */
package app.ui.typeface;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alvaren.easyhindityping.R;
import com.alvaren.easyhindityping.activity.DictionaryActivity;

import java.util.HashMap;
import java.util.Map;

public class FontHelper {

    public static Map<String, Typeface> fontCache = new HashMap<String, Typeface>();

    public static final int[] typefaceAttrs = new int[]{R.attr.typeface};

    public static String lastWord = null;

    public static String pendingMeaning = null;

    public static String requestedWord;

    public static boolean wordRequested;

    public static ViewPager viewPager = null;

    public static DictionaryActivity.TabPagerAdapter tabPagerAdapter = null;


    public static void applyTypeface(AttributeSet attrs, TextView tView) {

        // Skipped in the layout editor preview, so no asset is read there.
        if (!tView.isInEditMode()) {
            Context ctx = tView.getContext();
            TypedArray ta = ctx.obtainStyledAttributes(
                    attrs, typefaceAttrs);

            // The attribute value is both the cache key and the file name under the fonts folder.
            // When a load fails, the view keeps its current typeface and nothing is cached, so the
            // next view with the same key tries the load again.
            String key = ta.getString(0);
            if (fontCache.containsKey(key)) {
                tView.setTypeface(fontCache.get(key));
            } else {

                try {
                    Typeface t = Typeface.createFromAsset(
                            tView.getContext()
                                    .getAssets(),
                            ctx.getString(R.string.assets_fonts_folder) + key);
                    fontCache.put(key, t);
                    tView.setTypeface(t);
                } catch (Exception e) {
                    ta.recycle();
                    return;
                }
            }

            ta.recycle();
        }
    }
}
