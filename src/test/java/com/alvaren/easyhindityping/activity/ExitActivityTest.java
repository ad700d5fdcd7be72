/*
 * Checks ExitActivity once another screen has loaded an interstitial. Opening ExitActivity shows
 * that ad, back is ignored, and a pause followed by a resume makes the activity finish about a
 * second later. Robolectric's paused looper lets idleFor step the clock: after 900 ms the activity
 * is still open, and after 1100 ms it is finishing.
 */
package com.alvaren.easyhindityping.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {

    @Test
    public void showsTheInterstitialAndClosesASecondAfterComingBack() {
        // the theme screen loads the interstitial, as the app does with ads on
        Robolectric.buildActivity(CustomThemeActivity.class).setup();
        // setup() runs create, start and resume, during which the interstitial is expected to be
        // shown.
        ActivityController<ExitActivity> exit = Robolectric.buildActivity(ExitActivity.class).setup();
        boolean shown = false;
        // A message under the AdStandIn tag starting with "interstitial show" counts as the ad
        // having been shown.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdStandIn")) {
            shown |= item.msg.startsWith("interstitial show");
        }
        assertTrue(shown);

        exit.get().onBackPressed();
        assertFalse(exit.get().isFinishing());

        // Pausing and then resuming plays the return from the full-screen ad, which starts the
        // delayed close.
        exit.pause().resume();
        // idleFor advances the looper clock and runs whatever falls due. 900 ms leaves the
        // activity open, and the further 200 ms, 1100 ms in all, passes the one-second delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertFalse(exit.get().isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(exit.get().isFinishing());
    }
}
