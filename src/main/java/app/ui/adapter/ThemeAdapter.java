/*
 * Adapter for the colour palette grid. Each cell is a plain TextView built in code and coloured
 * from the theme at its position and from the activity's foregroundNames entry at the same
 * position. A tap writes the choice to the activity's fields and prefs, paints the keyboard panel
 * and rebuilds the preview keyboard.
 */
package app.ui.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvaren.easyhindityping.activity.CustomThemeActivity;

import app.model.ColorTheme;

import java.util.List;

/**
 * The colour palette: each theme's name in its foreground colour on its background colour. A tap
 * keeps that theme as the keyboard's and shows the preview keyboard in it.
 */
public class ThemeAdapter extends BaseAdapter {

    public CustomThemeActivity activity;
    public List<ColorTheme> themes;

    public ThemeAdapter(CustomThemeActivity activity, List<ColorTheme> themes) {
        this.activity = activity;
        this.themes = themes;
    }

    @Override
    public int getCount() {
        return themes.size();
    }

    @Override
    public ColorTheme getItem(int position) {
        return themes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as is; every property is set again below, so nothing from its
        // earlier theme remains.
        TextView cell = convertView != null ? (TextView) convertView : new TextView(activity);
        // 48 dp in pixels, for example 144 px at density 3.0.
        int height = (int) (48 * activity.getResources().getDisplayMetrics().density);
        cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        cell.setGravity(Gravity.CENTER);
        final ColorTheme theme = themes.get(position);
        cell.setText(theme.getName());
        // Color.parseColor throws IllegalArgumentException on text that is not a colour, such as a
        // name without the leading #.
        cell.setBackgroundColor(Color.parseColor(theme.getColor()));
        // foregroundNames must have an entry for every theme, index for index, or this get throws.
        cell.setTextColor(Color.parseColor(activity.foregroundNames.get(position)));
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.colorIndex = position;
                activity.themeType = "color";
                activity.prefs.setSelectThemeType("color");
                activity.prefs.setBackgroundColor(theme.getColor());
                activity.prefs.setForegroundColor(activity.foregroundNames.get(position));
                activity.prefs.setThemeName(theme.getName());
                activity.keyboardPanel.setBackgroundColor(Color.parseColor(theme.getColor()));
                activity.setupKeyboard();
            }
        });
        return cell;
    }
}
