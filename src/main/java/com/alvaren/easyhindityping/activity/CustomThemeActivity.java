/*
 * Lets the user pick a custom keyboard theme. onCreate reads the remove-ads setting, loads a
 * banner and possibly an interstitial ad, starts the theme request and binds the screen's views,
 * keeping the keyboard preview hidden. The request's result goes to a ThemesCallback that receives
 * this activity, and setupKeyboard later reveals a qwerty LatinKeyboard preview driven by a
 * PreviewKeyboardListener. The public fields are the shared state these helper objects work on:
 * themeType together with colorIndex or imageIndex names the current choice, which onBackPressed
 * passes on before leaving.
 */
package com.alvaren.easyhindityping.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.keyboard.LatinKeyboardView;
import com.alvaren.easyhindityping.R;
import com.alvaren.easyhindityping.utils.MyGridView;

import d.d.a.a.b_2;
import d.d.a.a.u;
import app.model.ColorTheme;
import app.model.ImageTheme;
import app.listener.CustomThemeBackListener;
import app.listener.PreviewKeyboardListener;
import app.listener.ThemesCallback;
import app.network.ApiClient;
import app.ui.adapter.ThemeAdapter;
import app.prefs.AppPrefs;
import app.prefs.CommonUtils;
import app.prefs.KeyboardSettings;
import keyboard.core.LatinKeyboard;

import java.util.ArrayList;
import java.util.Arrays;

public class CustomThemeActivity extends AppCompatActivity {

    /**
     * Positions into colorThemes and imageThemes; onBackPressed reads the one matching themeType,
     * so each must stay within its list's size.
     */
    public int colorIndex = 0 , imageIndex = 0;
    public ImageView backButton, emoticonButton , settingsButton , speakButton , transliterationButton;
    public HorizontalScrollView imagesScroll;
    public MyGridView colorPalette;
    public TextView titleText , textView;
    public ThemeAdapter themeAdapter;
    public LatinKeyboardView keyboard;
    public RelativeLayout keyboardPanel;
    public ArrayList<String> foregroundNames;
    public ArrayList<ColorTheme> colorThemes;
    public ArrayList<ImageTheme> imageThemes;
    public Button languageButton;
    /**
     * Empty until it is set to "color" or "image"; any other value makes onBackPressed skip both
     * branches.
     */
    public String themeType = "";
    public Bitmap previewImage;
    public ScrollView scrollView;
    public KeyboardSettings prefs;
    public Boolean adFree;


    public void fetchThemes() {
        try {
            // The progress indicator goes up before the request; on the normal path nothing in
            // this method hides it, and only the catch does, when building or enqueuing throws.
            CommonUtils.showProgress(this);
            // enqueue returns at once; the callback holds the activity so it can fill the
            // activity's fields when the response arrives.
            ApiClient.getClient(AppPrefs.getUrl()).getThemes(AppPrefs.getCustomizeTheme()).enqueue(new ThemesCallback(this));
        } catch (Exception e) {
            CommonUtils.hideProgress();
            e.printStackTrace();
        }

    }

    public void setupKeyboard() {
        // Undoes the GONE set in onCreate.
        keyboardPanel.setVisibility(View.VISIBLE);
        // Key press previews are turned off for this on-screen sample keyboard.
        keyboard.setPreviewEnabled(false);
        LatinKeyboard qwerty = new LatinKeyboard(this, R.xml.qwerty, R.integer.keyboard_normal);
        keyboard.setKeyboard(qwerty);
        keyboard.setOnKeyboardActionListener(new PreviewKeyboardListener(this));
    }

    @Override
    public void onBackPressed() {
        // With themeType "color" and colorIndex 2, the name of colorThemes.get(2) is passed under
        // "custom color" before the activity closes.
        if (themeType.equals("color")) {
            b_2.r().a(new u().a("custom color", colorThemes.get(colorIndex).getName()));
        } else if (themeType.equals("image"))
            b_2.r().a(new u().a("custom image", imageThemes.get(imageIndex).getName()));
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_theme);
        prefs = new KeyboardSettings(CustomThemeActivity.this);
        adFree = prefs.getRemoveAds();

        b_2.r().a(new u().b("Enter in custom themes"));
        // Users without the remove-ads flag always get the banner; the interstitial also needs
        // AppPrefs.getShowAd() to equal "show".
        if (!adFree) {
            LinearLayout adContainer = findViewById(R.id.banner);
            CommonUtils.loadBanner(adContainer, CustomThemeActivity.this);
            if (AppPrefs.getShowAd().equals("show")) {
                CommonUtils.loadInterstitial(CustomThemeActivity.this);
            }
        }
        // The request starts before the views below are looked up; they are all assigned later in
        // this same onCreate.
        fetchThemes();
        colorPalette = findViewById(R.id.color_palette);
        keyboard = findViewById(R.id.keyboard);
        keyboardPanel = findViewById(R.id.keyboard_panel);
        imagesScroll = findViewById(R.id.sv_images);
        emoticonButton = findViewById(R.id.btn_insert_emoticon);
        settingsButton = findViewById(R.id.btn_settings);
        speakButton = findViewById(R.id.btn_Speak);

        backButton = findViewById(R.id.ImageBack);
        titleText = findViewById(R.id.txtTitle);
        scrollView = findViewById(R.id.scrollView);
        languageButton = findViewById(R.id.btn_switch_language);
        transliterationButton = findViewById(R.id.btn_transliteration);
        textView = findViewById(R.id.tv_text);
        keyboardPanel.setVisibility(View.GONE);
        titleText.setText("Customise Themes");

        // Copied into a modifiable ArrayList, since Arrays.asList gives a fixed-size list.
        foregroundNames = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.foreground)));
        imagesScroll.setHorizontalScrollBarEnabled(false);

        // The back arrow gets its own listener holding this activity; this code does not route it
        // through onBackPressed.
        backButton.setOnClickListener(new CustomThemeBackListener(this));
    }
}
