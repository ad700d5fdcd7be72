/*
 * Adds swipe-to-delete to a RecyclerView. Items can only be swiped left, never dragged, and a
 * swipe counts once the row passes 70% of its width. While a row moves, onChildDraw paints the
 * exposed strip on its right in a colour from the saved keyboard theme and draws a centred delete
 * icon tinted by theme type. onSwiped is left to subclasses.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaren.easyhindityping.R;

import app.prefs.KeyboardSettings;

public abstract class DeleteSwipeCallback extends ItemTouchHelper.Callback {

    public Context context;
    public Drawable deleteIcon;
    public int iconWidth, iconHeight;
    public ColorDrawable background;
    public Paint paint;
    public KeyboardSettings themeSettings;
    public int currentColor;

    public DeleteSwipeCallback(Context context) {

        this.context = context;
        themeSettings = new KeyboardSettings(this.context);
        background = new ColorDrawable();
        paint = new Paint();
        // The CLEAR transfer mode makes drawRect erase pixels instead of painting;
        // drawBackgroundRect uses it when the row is at rest.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        deleteIcon = ContextCompat.getDrawable(this.context, R.drawable.ic_delete);
        iconWidth = deleteIcon.getIntrinsicWidth();
        iconHeight = deleteIcon.getIntrinsicHeight();

    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        // The row must travel 0.7 of its width before a release counts as a swipe.
        return 0.7f;
    }


    @Override
    public void onChildDraw(@NonNull Canvas canvas, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

        View itemView = viewHolder.itemView;
        int height = itemView.getHeight();

        // At rest (dX 0, finger up) the rect runs from right+0 to right, so it has zero width. The
        // method returns before any icon is drawn.
        if (dX == 0f && !isCurrentlyActive) {
            drawBackgroundRect(canvas, itemView.getRight() + dX, (float) itemView.getTop(), (float) itemView.getRight(), (float) itemView.getBottom());

            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            return;

        }
        else {
            // The gif theme paints the strip black. Other themes take the saved foreground colour
            // string, and Color.parseColor throws IllegalArgumentException if that string is not a
            // valid colour.
            if (themeSettings.getSelectThemeType().equals("gif")) {

                currentColor = Color.parseColor("#000000");

                background.setColor(currentColor);
                // dX is negative on a left swipe, so for example dX = -120 on a row whose right
                // edge is 1080 paints from 960 to 1080.
                background.setBounds(itemView.getRight() + (int) dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
                background.draw(canvas);

            } else {

                currentColor = Color.parseColor(themeSettings.getForegroundColor());

                background.setColor(currentColor);
                background.setBounds(itemView.getRight() + (int) dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
                background.draw(canvas);
            }

        }

        // The icon is centred vertically and set in from the right edge by the same margin as from
        // the top. For example, a 100 px row with a 48 px icon gives a margin of 26, so the icon
        // spans right-74 to right-26.
        int deleteIconTop = itemView.getTop() + (height - iconHeight) / 2;
        int deleteIconMargin = (height - iconHeight) / 2;
        int deleteIconLeft = itemView.getRight() - deleteIconMargin - iconWidth;
        int deleteIconRight = itemView.getRight() - deleteIconMargin;
        int deleteIconBottom = deleteIconTop + iconHeight;

        // The tint depends on the theme type: custom_theme and gif use fixed colours, and any
        // other type takes the saved background colour.
        if (themeSettings.getSelectThemeType().equals("custom_theme")) {
            deleteIcon.setColorFilter(Color.parseColor("#26ffffff"), PorterDuff.Mode.SRC_ATOP);
        }
        else if (themeSettings.getSelectThemeType().equals("gif")) {
            deleteIcon.setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_ATOP);
        }
        else{
            deleteIcon.setColorFilter(Color.parseColor(themeSettings.getBackgroundColor()), PorterDuff.Mode.SRC_ATOP);
        }

            // These bounds do not depend on dX, so the icon stays fixed at the right edge and is
            // uncovered as the row slides away.
            deleteIcon.setBounds(deleteIconLeft, deleteIconTop, deleteIconRight, deleteIconBottom);

            deleteIcon.draw(canvas);

        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // No drag directions; LEFT is the only swipe direction.
        return ItemTouchHelper.Callback.makeMovementFlags(0, ItemTouchHelper.LEFT);
    }

    private void drawBackgroundRect(Canvas canvas, Float left, Float top, Float right, Float bottom) {
        canvas.drawRect(left, top, right, bottom, paint);
    }


}
