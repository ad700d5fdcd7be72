/*
 * Exercises DictionaryActivity and its three tab fragments on a real SQLite file in Robolectric's
 * external storage. That file is either downloaded from the data URL or, when the download fails,
 * taken from the bundled asset. FontHelper's static request fields are reset before each test
 * because they outlive any activity and several tests set them. open() builds the activity and
 * waits until the ViewPager has an adapter, which is when the tabs exist. Helpers then find
 * fragments by class, search the way the button does, tap through the window and read list rows
 * through their adapters.
 */
package com.alvaren.easyhindityping.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alvaren.easyhindityping.R;
import com.alvaren.easyhindityping.TestSupport;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.dictionary.ui.FavouriteFragment;
import app.dictionary.ui.HomeFragment;
import app.dictionary.ui.RecentFragment;
import app.prefs.AppPrefs;
import app.ui.typeface.FontHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DictionaryActivityTest {

    org.robolectric.android.controller.ActivityController<DictionaryActivity> controller;
    DictionaryActivity activity;
    HomeFragment home;

    @Before
    public void resetRequests() {
        // These fields are static and survive between tests in the same JVM. A pendingMeaning left
        // over, for example, would add a word during an unrelated search.
        FontHelper.lastWord = null;
        FontHelper.pendingMeaning = null;
        FontHelper.requestedWord = null;
        FontHelper.wordRequested = false;
    }

    void open() throws Exception {
        controller = Robolectric.buildActivity(DictionaryActivity.class);
        activity = controller.setup().get();
        // The adapter is expected to appear only once the database download has finished or
        // failed; the wait is bounded at 10 s.
        assertTrue(TestSupport.until(() -> activity.viewPager.getAdapter() != null, 10000));
        // This reference becomes stale when the activity is recreated, which is why tests that
        // recreate or switch pages look the fragment up again.
        home = fragment(HomeFragment.class);
    }

    <T> T fragment(Class<T> type) {
        // Returns the first fragment of the class, or null when the fragment manager holds none,
        // for example before its tab page has been created.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    File databaseFile() {
        // The tests expect the activity to keep the database at this path under external storage.
        return new File(Environment.getExternalStorageDirectory(), "DatabaseSave/tbl_engtohindiwords.db");
    }

    /** Searches as the Search button does. */
    void search(String word) {
        home.searchInput.setText(word);
        // performClick runs the listener synchronously, so callers can read the result fields
        // immediately afterwards.
        home.searchButton.performClick();
    }

    static List<String> items(ListAdapter adapter) {
        List<String> out = new ArrayList<>();
        // String.valueOf turns each item into text, so the list compares as plain words whatever
        // type the adapter holds.
        for (int i = 0; i < adapter.getCount(); i++) out.add(String.valueOf(adapter.getItem(i)));
        return out;
    }

    List<String> listedWords(android.widget.ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows are built through getView rather than read from the screen, so this works even
            // when the list has not been laid out or scrolled into view.
            View row = list.getAdapter().getView(i, null, list);
            out.add(((TextView) row.findViewById(R.id.txtEnglishWord)).getText().toString());
        }
        return out;
    }

    /** Touches the middle of the view through the window, as a finger does. */
    void tap(View view) throws Exception {
        // Idling first makes sure the latest layout has placed the view. Sending the touch through
        // the decor view lets whatever lies on top receive it, which performClick would skip.
        TestSupport.until(() -> false, 100);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // getLocationInWindow gives the top-left corner relative to the window; a 48×48 view at
        // (300, 20) is touched at (324, 44).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = activity.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling afterwards runs anything the click posted before the test asserts on it.
        TestSupport.until(() -> false, 100);
    }

    void showTab(int index) throws Exception {
        activity.tabLayout.getTabAt(index).select();
        // Selecting a tab moves the pager, and the idle lets that page's fragment be created
        // before it is looked up.
        TestSupport.until(() -> false, 100);
    }

    @Test
    public void opensByDownloadingTheDatabaseFromTheDataServer() throws Exception {
        // The server stops when the try block ends, but open() has already waited for the download
        // to complete by then.
        try (TestSupport.Server server = new TestSupport.Server()) {
            AppPrefs.setDataUrl(server.baseUrl);
            AppPrefs.setEngDic("tbl_engtohindiwords.db");
            open();
        }
        // 100% indicates that the download ran to the end.
        assertEquals("100%", activity.txtProgress.getText().toString());
        assertFalse(activity.dialog.isShowing());
        assertTrue(databaseFile().length() > 0);
        assertEquals(3, activity.tabLayout.getTabCount());
        assertEquals("Recent", activity.tabLayout.getTabAt(2).getText().toString());
    }

    @Test
    public void opensTheTabsAtOnceWhenTheDatabaseIsThere() throws Exception {
        databaseFile().getParentFile().mkdirs();
        java.nio.file.Files.copy(new File("src/main/assets/tbl_engtohindiwords.db").toPath(), databaseFile().toPath());
        // Only create() is called and nothing waits: with the file already present, the tabs are
        // expected to be set up synchronously in onCreate.
        activity = Robolectric.buildActivity(DictionaryActivity.class).create().get();
        assertNotNull(activity.viewPager.getAdapter());
        assertEquals(3, activity.tabLayout.getTabCount());
    }

    @Test
    public void aFailedDownloadStillOpensTheTabsOnTheBundledDatabase() throws Exception {
        // The test expects the download to fail here: progress stays at 0% and the search below is
        // answered from the bundled database.
        open();
        assertEquals("0%", activity.txtProgress.getText().toString());
        assertFalse(activity.dialog.isShowing());
        assertTrue(databaseFile().exists());
        search("apple");
        assertEquals("सेब\n", home.hindiText.getText().toString());
    }

    @Test
    public void aDownloadThatBreaksOffLeavesNoPartOfTheFileBehind() throws Exception {
        // These are the asset's first 4096 bytes, which the fake server sends as one chunk before
        // dropping the connection.
        byte[] part = java.util.Arrays.copyOf(java.nio.file.Files.readAllBytes(
                new File("src/main/assets/tbl_engtohindiwords.db").toPath()), 4096);
        try (java.net.ServerSocket server = new java.net.ServerSocket(0)) {
            Thread serve = new Thread(() -> {
                // each request gets the file's first chunk, then the connection drops
                while (true) {
                    try (java.net.Socket s = server.accept()) {
                        java.io.BufferedReader request = new java.io.BufferedReader(new java.io.InputStreamReader(s.getInputStream()));
                        // Reads the request's header lines up to the blank line that ends them;
                        // their content is not used.
                        while (!request.readLine().isEmpty()) { }
                        // The response declares chunked encoding and one chunk of hex 1000, which
                        // is 4096 bytes. The socket then closes without the final zero-length
                        // chunk, so the client receives a truncated body.
                        s.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n1000\r\n".getBytes());
                        s.getOutputStream().write(part);
                    } catch (Exception e) {
                        // Any error, including accept failing once the ServerSocket closes at the
                        // end of the try, stops the serving thread.
                        return;
                    }
                }
            });
            serve.start();
            AppPrefs.setDataUrl("http://127.0.0.1:" + server.getLocalPort() + "/");
            AppPrefs.setEngDic("tbl_engtohindiwords.db");
            open();
        }
        search("apple");
        // The word is still found, which shows the 4096-byte part did not take the place of the
        // usable database.
        assertEquals("सेब\n", home.hindiText.getText().toString());
    }

    @Test
    public void typingSuggestsAndPickingASuggestionShowsTheWord() throws Exception {
        open();
        home.searchInput.setText("a");
        // After "a" the suggestions are expected in alphabetical order. After "ap" the words
        // starting with the longer prefix move to the front, and the rest follow in their earlier
        // order.
        assertEquals("[air, answer, ant, apple, application, apply]", items(home.searchInput.getAdapter()).toString());
        home.searchInput.append("p");
        assertEquals("[apple, application, apply, air, answer, ant]", home.suggestions.toString());

        // a pick puts the item in the box, then tells the item listener
        home.searchInput.setText(home.suggestions.get(0));
        // The listener is called with null views and position 0, so the word shown comes from the
        // text placed in the box just before.
        home.searchInput.getOnItemClickListener().onItemClick(null, null, 0, 0);
        assertEquals("apple", home.englishText.getText().toString());
        assertEquals("सेब\n", home.hindiText.getText().toString());
        // Picking a suggestion is also expected to put the word at the head of the recent list.
        assertEquals("apple", home.wordDao.getRecentWords().get(0).getEnglishWord());
    }

    @Test
    public void searchShowsEachMeaningOnALineAMissAndAnEmptyBox() throws Exception {
        open();
        search("water");
        assertEquals("water", home.englishText.getText().toString());
        // Each meaning is expected on its own line, each followed by a newline, including the
        // last.
        assertEquals("पानी\nजल\n", home.hindiText.getText().toString());

        search("qwerty");
        assertEquals("No Word found!", home.hindiText.getText().toString());

        search("");
        assertEquals("Enter word to search!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnknownWordWithAPendingMeaningIsAdded() throws Exception {
        open();
        // Two meanings separated by ", " are expected to be stored with the unknown word and shown
        // one per line, as checked below.
        FontHelper.pendingMeaning = "नया, ताज़ा";
        search("newword");
        assertEquals("newword", home.englishText.getText().toString());
        assertEquals("नया\nताज़ा\n", home.hindiText.getText().toString());
        // The new word is expected to get id 41. The toast text is checked as given here, and it
        // moves from "40" to "41" across the recreate.
        assertEquals(41, home.wordDao.findWordByEnglish("newword").getId());
        assertEquals("40", ShadowToast.getTextOfLatestToast());

        // the system recreates the screen after the process was ended: newInstance does not run
        HomeFragment.appContext = null;
        // recreate builds a new activity and new fragments, so the home reference is looked up
        // again on the next line.
        activity = controller.recreate().get();
        home = fragment(HomeFragment.class);
        FontHelper.pendingMeaning = "दूसरा";
        search("another");
        assertEquals("41", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theHeartTogglesTheFavouriteAndTheFavouriteTabListsIt() throws Exception {
        open();
        home.favouriteButton.performClick();
        // With no word shown, the heart adds nothing to the favourites.
        assertTrue(home.wordDao.getFavourites().isEmpty());

        search("book");
        // Tapping through the window, not calling performClick, checks that the button really
        // receives touches where the word overlaps it.
        tap(home.favouriteButton); // through the word that lies over it
        // getCreatedFromResId reveals which drawable resource the background came from, which
        // tells the pressed heart from the unpressed one.
        assertEquals(R.drawable.favourite_presed, shadowOf(home.favouriteButton.getBackground()).getCreatedFromResId());
        showTab(1);
        // The list is read only after showTab, once the favourite tab's fragment exists.
        assertEquals("[book]", listedWords(fragment(FavouriteFragment.class).favouriteList).toString());

        showTab(0);
        home.favouriteButton.performClick();
        assertEquals(R.drawable.favourite_unpresed, shadowOf(home.favouriteButton.getBackground()).getCreatedFromResId());
        showTab(1);
        assertEquals("[]", listedWords(fragment(FavouriteFragment.class).favouriteList).toString());
    }

    @Test
    public void theRecentTabListsSearchedWordsNewestFirst() throws Exception {
        open();
        search("cat");
        // The pause keeps the two searches at least a second apart, which the newest-first order
        // below relies on.
        Thread.sleep(1100);
        search("dog");
        showTab(2);
        assertEquals("[dog, cat]", listedWords(fragment(RecentFragment.class).recentList).toString());
    }

    @Test
    public void tappingAListedWordShowsItOnHome() throws Exception {
        open();
        search("moon");
        home.favouriteButton.performClick();
        search("sun");
        showTab(1);
        android.widget.ListView list = fragment(FavouriteFragment.class).favouriteList;
        // Clicking a row is expected to switch the pager back to tab 0 and show that word in both
        // the result and the search box.
        list.getAdapter().getView(0, null, list).performClick();
        TestSupport.until(() -> false, 100);
        assertEquals(0, activity.viewPager.getCurrentItem());
        home = fragment(HomeFragment.class);
        assertEquals("moon", home.englishText.getText().toString());
        assertEquals("moon", home.searchInput.getText().toString());
        // The request flag is expected to be cleared once home has shown the requested word.
        assertFalse(FontHelper.wordRequested);
    }

    @Test
    public void shareSendsTheShownWord() throws Exception {
        open();
        home.shareButton.performClick();
        // With nothing shown, share only raises this toast and starts no activity.
        assertEquals("Enter any text", ShadowToast.getTextOfLatestToast());

        search("friend");
        tap(home.shareButton);
        // The shadow records started intents in order, so this is the share intent sent by the
        // tap.
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("friend", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void speakSaysTheTypedText() throws Exception {
        open();
        home.speakButton.performClick();
        // With an empty box nothing is spoken, so the shadow's last spoken text stays null.
        assertNull(shadowOf(home.tts).getLastSpokenText());
        home.searchInput.setText("hello");
        tap(home.speakButton);
        assertEquals("hello", shadowOf(home.tts).getLastSpokenText());
    }

    @Test
    public void clearAndBackResetTheFields() throws Exception {
        open();
        search("tree");
        home.clearButton.performClick();
        assertEquals("", home.englishText.getText().toString());
        assertEquals("", home.searchInput.getText().toString());
        assertEquals(View.VISIBLE, home.searchButton.getVisibility());
        // After clearing, the button's background is expected to be the close_presed drawable.
        assertEquals(R.drawable.close_presed, shadowOf(home.clearButton.getBackground()).getCreatedFromResId());

        search("tree");
        home.backButton.performClick();
        assertEquals("", home.hindiText.getText().toString());
        assertEquals(View.GONE, home.backButton.getVisibility());
        // Back is expected to clear FontHelper.lastWord as well as the fields.
        assertNull(FontHelper.lastWord);
    }

    @Test
    public void rateOpensTheStorePage() throws Exception {
        open();
        tap(home.rateButton);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // Rate is expected to open the store's details page for this app's own package id.
        assertEquals("market://details?id=com.alvaren.easyhindityping", page.getDataString());
    }

    @Test
    public void theGiftShowsTheAdDialogAndOkClosesIt() throws Exception {
        open();
        tap(activity.findViewById(R.id.gift));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The OK button is looked up inside the dialog's own view tree, not the activity's.
        dialog.findViewById(R.id.btn_ok).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theDownloadDialogShowsTheNativeAdWhenAdsAreOn() throws Exception {
        // The ads flag is passed as the string "true".
        AppPrefs.setAdMobAdsShow("true");
        open();
        FrameLayout container = activity.dialog.findViewById(R.id.FLNative);
        // The native ad view is expected to be the first child of FLNative inside the download
        // dialog.
        UnifiedNativeAdView ad = (UnifiedNativeAdView) container.getChildAt(0);
        assertEquals("Ad", ((TextView) ad.getHeadlineView()).getText().toString());
        // The body is INVISIBLE, so it keeps its space, while the icon is GONE and takes up none.
        assertEquals(View.INVISIBLE, ad.getBodyView().getVisibility());
        assertEquals(View.GONE, ad.getIconView().getVisibility());
        assertNotNull(ad.nativeAd);
    }

    @Test
    public void backLeaves() throws Exception {
        open();
        FontHelper.pendingMeaning = "x";
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Leaving is expected to drop the pending meaning, so it cannot be applied on a later
        // visit.
        assertNull(FontHelper.pendingMeaning);
    }
}
