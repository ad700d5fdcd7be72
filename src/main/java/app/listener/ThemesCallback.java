/*
 * Retrofit callback for the theme list request. When a body arrives, it hides the progress dialog,
 * stores both lists on the activity, gives the palette a new ThemeAdapter and rebuilds the image
 * strip with one tappable picture per image theme. A missing body is passed to onFailure, so every
 * path ends in hideProgress. A tap on a picture records the choice in the activity's fields and
 * its prefs, paints the keyboard panel with the picture and rebuilds the preview keyboard.
 */
package app.listener;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alvaren.easyhindityping.activity.CustomThemeActivity;
import com.bumptech.glide.Glide;

import app.model.ImageTheme;
import app.network.ApiClient;
import app.prefs.AppPrefs;
import app.prefs.CommonUtils;
import app.ui.adapter.ThemeAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the theme screen from the theme server's answer: the colour themes into the palette, the
 * image themes into the image strip. A tap on an image keeps it as the keyboard's theme.
 */
public class ThemesCallback implements Callback<ApiClient.Themes> {
    public final CustomThemeActivity activity;

    public ThemesCallback(CustomThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ApiClient.Themes> call, Response<ApiClient.Themes> response) {
        ApiClient.Themes themes = response.body();
        // Retrofit leaves the body null for a non-2xx status, so a 404 reaches the user as the
        // toast "Could not load themes: HTTP 404".
        if (themes == null) {
            onFailure(call, new IllegalStateException("HTTP " + response.code()));
            return;
        }
        CommonUtils.hideProgress();
        activity.colorThemes = themes.colorThemes;
        activity.imageThemes = themes.imageThemes;
        activity.themeAdapter = new ThemeAdapter(activity, activity.colorThemes);
        activity.colorPalette.setAdapter(activity.themeAdapter);

        // The scroll view's first child is the strip. It is emptied so that a repeated answer does
        // not add a second set of pictures.
        LinearLayout strip = (LinearLayout) activity.imagesScroll.getChildAt(0);
        strip.removeAllViews();
        // 80 dp in pixels: at density 2.0 each square picture is 160 px.
        int size = (int) (80 * activity.getResources().getDisplayMetrics().density);
        for (int i = 0; i < activity.imageThemes.size(); i++) {
            // Copied into finals so that each click handler keeps its own index, theme and URL.
            final int index = i;
            final ImageTheme theme = activity.imageThemes.get(i);
            final String url = AppPrefs.getUrl() + theme.getImage();
            final ImageView image = new ImageView(activity);
            image.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setContentDescription(theme.getName());
            Glide.with(activity).load(url).into(image);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.imageIndex = index;
                    activity.themeType = "image";
                    // The bitmap comes from whatever Glide has shown so far; if nothing has loaded
                    // yet, or the drawable is not a BitmapDrawable, previewImage is null.
                    Drawable shown = image.getDrawable();
                    activity.previewImage = shown instanceof BitmapDrawable ? ((BitmapDrawable) shown).getBitmap() : null;
                    activity.prefs.setSelectThemeType("image");
                    activity.prefs.setSelectThemUrl(url);
                    activity.prefs.setThemeName(theme.getName());
                    activity.keyboardPanel.setBackground(new BitmapDrawable(activity.getResources(), activity.previewImage));
                    activity.setupKeyboard();
                }
            });
            strip.addView(image);
        }
    }

    @Override
    public void onFailure(Call<ApiClient.Themes> call, Throwable t) {
        CommonUtils.hideProgress();
        Toast.makeText(activity, "Could not load themes: " + t.getMessage(), Toast.LENGTH_LONG).show();
    }
}
