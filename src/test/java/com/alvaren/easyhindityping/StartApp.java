/*
 * Builds each requested activity in turn under Robolectric and gives background work a fixed wait
 * after each one. It then walks the view tree of the last activity's window, and of any dialog
 * still showing, into one text block printed to standard output. The recursive dump prints a
 * visible view only when it has an id, has text or has no children. Only printed views push their
 * children one indent deeper, so the nesting in the output reflects printed views alone.
 */
package com.alvaren.easyhindityping;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import app.prefs.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app in Robolectric and prints what its screen shows. The launcher activity from the
 * manifest, or -Dactivity=Name (a class in the activity package); -Dactivity=First,Second starts
 * each in turn and prints the last one's screen. -DdataUrl, -DengDic, -Durl and -DcustomizeTheme
 * are handed to the AppPrefs setters first.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The overrides are applied before the loop, so they are already in place when the first
        // activity is built.
        if (System.getProperty("dataUrl") != null) AppPrefs.setDataUrl(System.getProperty("dataUrl"));
        if (System.getProperty("engDic") != null) AppPrefs.setEngDic(System.getProperty("engDic"));
        if (System.getProperty("url") != null) AppPrefs.setUrl(System.getProperty("url"));
        if (System.getProperty("customizeTheme") != null) AppPrefs.setCustomizeTheme(System.getProperty("customizeTheme"));

        String names = System.getProperty("activity");
        Class<? extends Activity> type = null;
        Activity activity = null;
        // With no property the array holds a single null, which takes the launcher-intent branch
        // once. "First,Second" makes two passes, and type and activity end up holding the second.
        for (String name : names == null ? new String[] {null} : names.split(",")) {
            Intent intent = name == null
                    ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                    : new Intent().setClassName(app, app.getPackageName() + ".activity." + name);
            // The package manager returns null from getLaunchIntentForPackage when no activity
            // declares the launcher category, which this assertion reports.
            assertNotNull("no launcher activity in the manifest", intent);
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // The wait below never sees its condition hold, so it always idles the main looper for
            // the whole waitMillis (3000 ms by default) before the next activity or the dump.
            activity = Robolectric.buildActivity(type, intent).setup().get();
            // let downloads and server calls finish
            TestSupport.until(() -> false, Long.getLong("waitMillis", 3000));
        }

        StringBuilder out = new StringBuilder("== " + type.getSimpleName() + (activity.isFinishing() ? " (finishing)" : "") + "\n");
        dump(activity.getWindow().getDecorView(), "", out);
        // The latest dialog may already have been dismissed, which is why it is printed only while
        // isShowing is true.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("== dialog\n");
            dump(dialog.getWindow().getDecorView(), "", out);
        }
        System.out.print(out);
    }

    /**
     * One line for each shown view: its class, its id and its text or description.
     */
    static void dump(View view, String indent, StringBuilder out) {
        // A view that is GONE or INVISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Views without an id carry View.NO_ID, which is -1, so the > 0 test leaves them nameless
        // without looking up resources.
        String id = view.getId() > 0 ? safeName(view) : "";
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
        boolean leaf = !(view instanceof ViewGroup) || ((ViewGroup) view).getChildCount() == 0;
        // For example, a container with no id or text that holds a TextView prints only the
        // TextView, at the container's own indent.
        if (!id.isEmpty() || (text != null && text.length() > 0) || leaf) {
            out.append(indent).append(view.getClass().getSimpleName());
            if (!id.isEmpty()) out.append(" #").append(id);
            // Newlines in the text are escaped, so every view stays on exactly one output line.
            if (text != null && text.length() > 0) out.append(" \"").append(text.toString().replace("\n", "\\n")).append('"');
            out.append('\n');
            indent += "  ";
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) dump(group.getChildAt(i), indent, out);
        }
    }

    static String safeName(View view) {
        try {
            // getResourceEntryName throws for ids that have no resource entry, such as ones
            // generated at runtime. Those views print without an id instead of ending the dump.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return "";
        }
    }
}
