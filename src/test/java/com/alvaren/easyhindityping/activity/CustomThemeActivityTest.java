/*
 * Drives CustomThemeActivity against the local stub server, started fresh before each test with
 * AppPrefs pointed at it. open() builds the activity and polls until themeAdapter is set, which
 * these tests treat as the theme data having arrived. The tests then click palette cells or
 * image-strip children and read back what KeyboardSettings stored. The phone-sized qualifiers give
 * the layout real dimensions for the height checks. CommonUtils, ShadowDialog and ShadowToast hold
 * static state that is read after the activity's own work is done.
 */
package com.alvaren.easyhindityping.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.inputmethodservice.Keyboard;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alvaren.easyhindityping.R;
import com.alvaren.easyhindityping.TestSupport;

import app.prefs.AppPrefs;
import app.prefs.CommonUtils;
import app.prefs.KeyboardSettings;

import java.net.ServerSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CustomThemeActivityTest {

    TestSupport.Server server;
    CustomThemeActivity activity;

    @Before
    public void startServer() throws Exception {
        server = new TestSupport.Server();
        // Both prefs are set before open() builds the activity, so its first theme request goes to
        // this test's server and port.
        AppPrefs.setUrl(server.baseUrl);
        AppPrefs.setCustomizeTheme("themes.json");
    }

    @After
    public void stopServer() {
        server.close();
    }

    void open() throws Exception {
        activity = Robolectric.buildActivity(CustomThemeActivity.class).setup().get();
        // The assertion fails if the adapter is still null after 10 s.
        assertTrue(TestSupport.until(() -> activity.themeAdapter != null, 10000));
    }

    LinearLayout imageStrip() {
        // The scroll view's first child is the horizontal strip holding one view per image theme,
        // which the tests index directly.
        return (LinearLayout) activity.imagesScroll.getChildAt(0);
    }

    @Test
    public void opensWithAdsAndTheServersThemes() throws Exception {
        open();
        LinearLayout banner = activity.findViewById(R.id.banner);
        assertEquals(1, banner.getChildCount());
        assertNotNull(CommonUtils.interstitialAd);
        // The first dialog shown during setup is expected to be the progress dialog, and it must
        // already be closed once the themes are in.
        Dialog progress = ShadowDialog.getShownDialogs().get(0);
        assertTrue(progress instanceof ProgressDialog);
        assertFalse(progress.isShowing());

        // These counts and names are the ones expected from the stub server's theme data: six
        // colour themes and three image themes.
        assertEquals(6, activity.colorPalette.getAdapter().getCount());
        assertEquals("Crimson", activity.colorThemes.get(1).getName());
        assertEquals(3, imageStrip().getChildCount());
        assertEquals("Ocean", activity.imageThemes.get(2).getName());
        assertEquals(View.GONE, activity.keyboardPanel.getVisibility());

        // The 100 ms idle lets a layout pass run, so the heights checked next are real and not
        // zero.
        TestSupport.until(() -> false, 100);
        assertTrue(activity.scrollView.getHeight() > 0);
        assertTrue(banner.getHeight() <= activity.scrollView.getHeight());
    }

    @Test
    public void noAdsOnceTheyAreRemoved() throws Exception {
        new KeyboardSettings(org.robolectric.RuntimeEnvironment.getApplication()).setRemoveAds(true);
        // interstitialAd is static and may still hold an ad from an earlier test. Clearing it lets
        // the assertNull below prove that no new ad was loaded while ads are removed.
        CommonUtils.interstitialAd = null;
        open();
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.banner)).getChildCount());
        assertNull(CommonUtils.interstitialAd);
    }

    @Test
    public void pickingAColourKeepsItAndTypingShowsInThePreview() throws Exception {
        open();
        // getView builds the cell for index 2 and clicks it directly. The test expects this to run
        // the same selection handler that a tap on the palette would.
        activity.colorPalette.getAdapter().getView(2, null, activity.colorPalette).performClick();
        assertEquals(2, activity.colorIndex);
        assertEquals("color", activity.themeType);
        KeyboardSettings kept = new KeyboardSettings(activity);
        assertEquals("color", kept.getSelectThemeType());
        assertEquals("#F5DEB3", kept.getBackgroundColor());
        assertEquals("#000000", kept.getForegroundColor());
        assertEquals("Sand", kept.getThemeName());
        assertEquals(View.VISIBLE, activity.keyboardPanel.getVisibility());

        TestSupport.until(() -> false, 100);
        // Key 0 is the first key of the keyboard. Its centre in view coordinates is the padding
        // plus the key's offset plus half its size.
        Keyboard.Key q = activity.keyboard.getKeyboard().getKeys().get(0);
        float x = activity.keyboard.getPaddingLeft() + q.x + q.width / 2f;
        float y = activity.keyboard.getPaddingTop() + q.y + q.height / 2f;
        long now = SystemClock.uptimeMillis();
        // A DOWN and then an UP 50 ms later at the same point make a tap, which is expected to
        // type "q" into the preview text.
        activity.keyboard.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.keyboard.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals("q", activity.textView.getText().toString());
    }

    @Test
    public void pickingAnImageKeepsItsUrl() throws Exception {
        open();
        ImageView ocean = (ImageView) imageStrip().getChildAt(2);
        // The image arrives asynchronously from the stub server, so the click waits up to 10 s for
        // the drawable.
        assertTrue(TestSupport.until(() -> ocean.getDrawable() != null, 10000));
        ocean.performClick();
        assertEquals(2, activity.imageIndex);
        assertEquals("image", activity.themeType);
        assertNotNull(activity.previewImage);
        KeyboardSettings kept = new KeyboardSettings(activity);
        assertEquals("image", kept.getSelectThemeType());
        // The stored URL is the base URL with the image path appended, so it changes with the
        // random port of each run.
        assertEquals(server.baseUrl + "themes/ocean.png", kept.getSelectThemUrl());
        assertEquals("Ocean", kept.getThemeName());
        assertNotNull(activity.keyboard.getKeyboard());
    }

    @Test
    public void backLogsTheChosenThemeAndCloses() throws Exception {
        open();
        activity.colorPalette.getAdapter().getView(3, null, activity.colorPalette).performClick();
        activity.backButton.performClick();
        assertTrue(activity.isFinishing());
        boolean logged = false;
        // ShadowLog captures android.util.Log calls. The chosen colour's event is matched by
        // substring under the Analytics tag.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            logged |= item.msg.contains("custom color=Forest");
        }
        assertTrue(logged);
    }

    @Test
    public void anUnreachableServerClosesTheProgressAndSaysSo() throws Exception {
        int closedPort;
        // Opening and closing a ServerSocket yields a port that nothing listens on, so the theme
        // request is refused quickly instead of timing out.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        AppPrefs.setUrl("http://127.0.0.1:" + closedPort + "/");
        activity = Robolectric.buildActivity(CustomThemeActivity.class).setup().get();
        assertTrue(TestSupport.until(() -> ShadowToast.getTextOfLatestToast() != null, 10000));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Could not load themes"));
        // The progress dialog is held in a static field of CommonUtils and must be closed on
        // failure as well as on success.
        assertFalse(CommonUtils.progressDialog.isShowing());
        // colorThemes stays null because no theme data was parsed.
        assertNull(activity.colorThemes);
    }
}
