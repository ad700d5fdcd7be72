/*
 * Robolectric tests of StickerAdapter, TabAdapter and DeleteSwipeCallback inside a horizontal
 * RecyclerView set as an activity's content. Clicks are collected in the shared clicked list. The
 * static media mode is put back to "sticker" after each test because one test changes it. The
 * sticker test serves its images from a local TestSupport server, so image loading is exercised
 * without the theme server.
 */
package app.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaren.easyhindityping.R;
import com.alvaren.easyhindityping.TestSupport;
import com.android.keyboard.SoftKeyboard;

import app.data.model.StickerItem;
import app.data.model.TabItem;
import app.prefs.AppPrefs;
import app.prefs.KeyboardSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The keyboard panels' list parts, on a RecyclerView as the keyboard hosts them.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyboardPartsTest {

    /**
     * Positions reported by the adapters' click listeners; each test starts with an empty list
     * because JUnit builds a new instance for every test.
     */
    final List<Integer> clicked = new ArrayList<>();
    Activity context;

    @Before
    public void host() {
        context = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void resetMode() {
        SoftKeyboard.mediaType = "sticker";
    }

    RecyclerView show(RecyclerView.Adapter<?> adapter) throws Exception {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
        context.setContentView(list);
        // Setting the list as content gives it a window and a size so it can lay out rows; the
        // wait, with limit 2000, lets that happen before any row is read.
        TestSupport.until(() -> list.getChildCount() > 0, 2000);
        return list;
    }

    @Test
    public void stickersShowTheStillImageOfTheSearchedCategoryAndReportClicks() throws Exception {
        try (TestSupport.Server server = new TestSupport.Server()) {
            // Image URLs are built from this base, so the sticker files come from the local
            // server.
            AppPrefs.setUrl(server.baseUrl);
            ArrayList<StickerItem> items = new ArrayList<>(Arrays.asList(
                    new StickerItem("happy", "themes/sunset.png"), new StickerItem("sad", "themes/ocean.png")));
            // "happy" is the searched category: only items of that category get their still image.
            RecyclerView list = show(new StickerAdapter(context, items, "happy", (view, position) -> clicked.add(position)));
            View first = list.getChildAt(0), second = list.getChildAt(1);
            // In the default "sticker" mode the still image and its loading indicator show, while
            // the animated view and its loader stay hidden.
            assertEquals(View.VISIBLE, first.findViewById(R.id.img_sticker).getVisibility());
            assertEquals(View.VISIBLE, first.findViewById(R.id.avi).getVisibility());
            assertEquals(View.GONE, first.findViewById(R.id.img_gif).getVisibility());
            assertEquals(View.GONE, first.findViewById(R.id.rl_load).getVisibility());
            // Image loading is asynchronous, so the test polls for the drawable with a limit of
            // 10000.
            assertTrue(TestSupport.until(() -> ((ImageView) first.findViewById(R.id.img_sticker)).getDrawable() != null, 10000));
            // The second item's category, sad, does not match the search, so its row stays without
            // an image.
            assertNull(((ImageView) second.findViewById(R.id.img_sticker)).getDrawable());
            // the first row, recycled for an item of another category, drops its image
            list.getAdapter().onBindViewHolder(list.getChildViewHolder(first), 1);
            assertNull(((ImageView) first.findViewById(R.id.img_sticker)).getDrawable());

            // The listener receives the adapter position, 1 for the second row.
            second.performClick();
            assertEquals(Arrays.asList(1), clicked);
        }
    }

    @Test
    public void otherMediaShowTheAnimatedImageAndNoListenerIgnoresClicks() throws Exception {
        // Any mode other than "sticker" takes the animated path; resetMode puts the mode back
        // afterwards.
        SoftKeyboard.mediaType = "gif";
        ArrayList<StickerItem> items = new ArrayList<>(Arrays.asList(new StickerItem("happy", "a.gif")));
        // A null listener is accepted: the click below must not throw.
        RecyclerView list = show(new StickerAdapter(context, items, "other", null));
        View row = list.getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.img_gif).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.rl_load).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.img_sticker).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.avi).getVisibility());
        row.performClick();
    }

    /**
     * Uses Robolectric's shadow to find the drawable resource the row's background was created
     * from, which tells selected rows from unselected ones.
     */
    int background(View row) {
        return shadowOf(row.findViewById(R.id.rl_bg).getBackground()).getCreatedFromResId();
    }

    @Test
    public void tabsDrawOnlyTheSelectedOneAndMoveTheSelectionOnClick() throws Exception {
        ArrayList<TabItem> tabs = new ArrayList<>(Arrays.asList(new TabItem("Love"), new TabItem("Fun"), new TabItem("Sad")));
        RecyclerView list = show(new TabAdapter(context, tabs, (view, position) -> clicked.add(position)));
        // Position 0 starts selected, with white text, and the other tabs use the unselected
        // background.
        assertEquals(R.drawable.sub_cate_round_select, background(list.getChildAt(0)));
        assertEquals(Color.WHITE, ((TextView) list.getChildAt(0).findViewById(R.id.txtTabName)).getCurrentTextColor());
        assertEquals(R.drawable.sub_cate_round_unselect, background(list.getChildAt(2)));
        assertEquals("Sad", ((TextView) list.getChildAt(2).findViewById(R.id.txtTabName)).getText().toString());

        list.getChildAt(2).performClick();
        // The condition never holds, so this only waits the full 100, giving the list time to
        // rebind after the click.
        TestSupport.until(() -> false, 100);
        assertEquals(Arrays.asList(2), clicked);
        assertEquals(R.drawable.sub_cate_round_unselect, background(list.getChildAt(0)));
        assertEquals(R.drawable.sub_cate_round_select, background(list.getChildAt(2)));
    }

    /**
     * Records the swiped positions; drawing, flags and threshold stay as DeleteSwipeCallback
     * defines them.
     */
    static class SwipeToDelete extends DeleteSwipeCallback {
        final List<Integer> swiped = new ArrayList<>();

        SwipeToDelete(Activity context) {
            super(context);
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            swiped.add(viewHolder.getAdapterPosition());
        }
    }

    @Test
    public void swipeDeleteAllowsLeftSwipesOnlyAndPaintsInTheThemeColours() throws Exception {
        ArrayList<TabItem> tabs = new ArrayList<>(Arrays.asList(new TabItem("Love")));
        RecyclerView list = show(new TabAdapter(context, tabs, (view, position) -> { }));
        // The settings the callback reads at draw time: foreground red, background green.
        KeyboardSettings theme = new KeyboardSettings(context);
        theme.setForegroundColor("#FF0000");
        theme.setBackgroundColor("#00FF00");
        SwipeToDelete callback = new SwipeToDelete(context);
        new ItemTouchHelper(callback).attachToRecyclerView(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);

        // No drag directions and only a left swipe are allowed, onMove refuses every move, and a
        // swipe counts only past 70% of the row width.
        assertEquals(ItemTouchHelper.Callback.makeMovementFlags(0, ItemTouchHelper.LEFT), callback.getMovementFlags(list, holder));
        assertFalse(callback.onMove(list, holder, holder));
        assertEquals(0.7f, callback.getSwipeThreshold(holder), 0f);

        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888));
        View row = holder.itemView;
        // dX of -50 is a 50 px swipe to the left. The background fills the 50 px strip at the
        // row's right edge in the foreground colour, and the icon is tinted with the background
        // colour.
        callback.onChildDraw(canvas, list, holder, -50f, 0f, ItemTouchHelper.ACTION_STATE_SWIPE, true);
        assertEquals(Color.RED, callback.currentColor);
        assertEquals(new Rect(row.getRight() - 50, row.getTop(), row.getRight(), row.getBottom()), callback.background.getBounds());
        assertEquals(new PorterDuffColorFilter(Color.GREEN, PorterDuff.Mode.SRC_ATOP), callback.deleteIcon.getColorFilter());

        // A "gif" theme ignores the stored colours and draws a black background with a white icon.
        theme.setSelectThemeType("gif");
        callback.onChildDraw(canvas, list, holder, -50f, 0f, ItemTouchHelper.ACTION_STATE_SWIPE, true);
        assertEquals(Color.BLACK, callback.currentColor);
        assertEquals(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP), callback.deleteIcon.getColorFilter());

        // custom_theme uses a fixed icon tint instead of the stored background colour.
        theme.setSelectThemeType("custom_theme");
        callback.onChildDraw(canvas, list, holder, -50f, 0f, ItemTouchHelper.ACTION_STATE_SWIPE, true);
        assertEquals(new PorterDuffColorFilter(Color.parseColor("#26ffffff"), PorterDuff.Mode.SRC_ATOP), callback.deleteIcon.getColorFilter());
        // The icon is centred vertically with margin (row height - icon height) / 2 and set in
        // from the right edge by the same margin. For example, a 100 px row with a 40 px icon
        // gives a 30 px margin.
        int margin = (row.getHeight() - callback.iconHeight) / 2;
        assertEquals(new Rect(row.getRight() - margin - callback.iconWidth, row.getTop() + margin, row.getRight() - margin,
                row.getTop() + margin + callback.iconHeight), callback.deleteIcon.getBounds());
    }
}
