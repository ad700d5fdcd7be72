/*
 * Shows an English-to-Hindi dictionary in three tabs (Home, Favourite, Recent) once its database
 * file exists in the DatabaseSave folder on external storage. If the file is missing, onCreate
 * starts DatabaseDownloadTask, which shows a non-cancelable dialog, writes the file while updating
 * a percentage label and wires the tabs when it finishes. The dialog and its label are built in
 * showDownloadDialog and then shared with the task, together with databasePath and databaseDir.
 * When enabled, the dialog also carries a native ad loaded by loadNativeAd and filled in by
 * populateNativeAd.
 */
package com.alvaren.easyhindityping.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.tabs.TabLayout;
import com.alvaren.easyhindityping.R;
import com.alvaren.easyhindityping.cview.AnyTextView;

import app.dictionary.ui.FavouriteFragment;
import app.dictionary.ui.HomeFragment;
import app.dictionary.ui.RecentFragment;
import app.listener.AdDialogOkListener;
import app.listener.GiftClickListener;
import app.listener.NativeAdListener;
import app.listener.NativeAdLoadedListener;
import app.prefs.AppPrefs;
import app.ui.typeface.FontHelper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class DictionaryActivity extends AppCompatActivity {


    public ViewPager viewPager;
    /**
     * Indexed by TabPagerAdapter.getPageTitle, so it must hold an entry for each of the pageCount
     * positions.
     */
    public CharSequence[] tabTitles = {"Home", "Favourite", "Recent"};

    /**
     * databaseDir is the same folder as databasePath, held as a File for the exists and mkdirs
     * checks.
     */
    public File databaseDir;
    public Dialog dialog;
    public String databasePath;
    public TabLayout tabLayout;
    public TextView txtProgress;


    /**
     * Only the initial value shown in the dialog; the download updates txtProgress directly
     * instead.
     */
    public int progress = 0;

    public AnyTextView customTextView;


    public class TabPagerAdapter extends FragmentPagerAdapter {
        public final int pageCount = 3;

        public TabPagerAdapter(FragmentManager fm) {
            // With this behavior only the visible page is resumed; the pages beside it stay at
            // most started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0 to 2 match the tab titles; default is never reached while getCount
            // returns 3.
            switch (position) {
                case 0:
                    return HomeFragment.newInstance(position, getApplicationContext());
                case 1:
                    return FavouriteFragment.newInstance(position, getApplicationContext());
                case 2:
                    return RecentFragment.newInstance(position, getApplicationContext());
                default:
                    return null;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        /**
         * Makes the pager drop every page and ask getItem again whenever the adapter reports a
         * data change.
         */
        @Override
        public int getItemPosition(Object object) {
            // pages are always recreated
            return POSITION_NONE;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dictionary);
        // Fullscreen hides the status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        tabLayout = findViewById(R.id.sliding_tabs);

        customTextView = findViewById(R.id.testcustomview);
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/fonttt.ttf");
        customTextView.setTypeface(custom_font);

        ImageView imgGift = findViewById(R.id.gift);
        imgGift.setOnClickListener(new GiftClickListener(this));

        viewPager = findViewById(R.id.viewpager);
        // databasePath keeps its trailing separator so file names can be appended to it directly.
        databasePath = Environment.getExternalStorageDirectory() + File.separator + "DatabaseSave/";
        databaseDir = new File(databasePath);

        // Built before the existence check so dialog and txtProgress already exist when the
        // download task shows and updates them; when the file is present the dialog is built but
        // never shown.
        showDownloadDialog();

        // File.toString drops the trailing slash, so this yields the same path the download writes
        // to, databasePath plus the file name.
        File database = new File(databaseDir + "/" + "tbl_engtohindiwords.db");

        // When the file is present the tabs are wired at once; the adapter and the pager are also
        // stored in FontHelper's static fields.
        if (database.exists()) {

            FontHelper.tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(FontHelper.tabPagerAdapter);
            FontHelper.viewPager = viewPager;
            tabLayout.setupWithViewPager(viewPager);

        } else {
            // Otherwise the tabs are wired only in onPostExecute, after the download ends; the URL
            // is the data URL followed by the dictionary file name, both from AppPrefs.
            new DatabaseDownloadTask().execute(AppPrefs.getDataUrl() + AppPrefs.getEngDic());

        }
    }

    public void showDownloadDialog() {

        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.download_theme_dialog);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Starts from the dialog window's current attributes and widens them to the screen width;
        // they take effect at setAttributes below.
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        FrameLayout adContainerView = dialog.findViewById(R.id.FLNative);
        // The native ad loads only when the setting is the exact string "true", and it goes into
        // the dialog's FLNative container.
        if (AppPrefs.getAdMobAdsShow().equals("true")) {
            loadNativeAd(DictionaryActivity.this, adContainerView);
        }

        dialog.getWindow().setAttributes(lp);
        // Not cancelable, so back cannot close it during the download; only onPostExecute
        // dismisses it.
        dialog.setCancelable(false);

        txtProgress = dialog.findViewById(R.id.txtDownloadPer);
        txtProgress.setText(progress + "%");
    }

    public void showAdDialog() {
        LayoutInflater inflater = getLayoutInflater();
        // Inflated with no parent; AlertDialog.Builder.setView supplies the window.
        View view = inflater.inflate(R.layout.ad_dialog, null);

        Button button = view.findViewById(R.id.btn_ok);
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/fonttt.ttf");
        button.setTypeface(custom_font);


        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setView(view);
        alert.setCancelable(true);

        final AlertDialog dlg = alert.create();
        dlg.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        dlg.show();

        // The listener is attached after show and holds both the activity and the dialog it
        // belongs to.
        button.setOnClickListener(new AdDialogOkListener(this, dlg));

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // FontHelper.pendingMeaning is shared static state and is cleared on the way out.
        FontHelper.pendingMeaning = null;
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * onPreExecute, onProgressUpdate and onPostExecute run on the main thread and doInBackground
     * on a worker; the type parameters are the URL string, the percentage as a string and a result
     * message.
     */
    private class DatabaseDownloadTask extends AsyncTask<String, String, String> {

        @Override
        public String doInBackground(String... f_url) {
            int count;
            try {
                URL url = new URL(f_url[0]);
                // This first connection only yields the length; the bytes are read through a
                // second stream from url.openStream().
                URLConnection conection = url.openConnection();
                conection.connect();

                // getting file length
                int lenghtOfFile = conection.getContentLength();

                // input stream to read file - with 8k buffer
                InputStream input = new BufferedInputStream(url.openStream(), 8192);

                // Output stream to write file
                if (!databaseDir.exists()) {
                    // The folder is created first because FileOutputStream does not create missing
                    // directories.
                    databaseDir.mkdirs();
                }
                OutputStream output = new FileOutputStream(databasePath + "tbl_engtohindiwords.db");

                byte data[] = new byte[1024];

                long total = 0;

                // Reads up to 1024 bytes per pass until read returns -1 at the end of the stream,
                // writing exactly count bytes each time.
                while ((count = input.read(data)) != -1) {
                    // total is a long, so total * 100 cannot overflow: with 25,000,000 of
                    // 30,000,000 bytes read, 2,500,000,000 / 30,000,000 publishes "83".
                    total += count;
                    // publishing the progress, when the server gave the length....
                    // After this onProgressUpdate will be called
                    if (lenghtOfFile > 0) publishProgress("" + (int) ((total * 100) / lenghtOfFile));

                    // writing data to file
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();

            } catch (Exception e) {
                // String.valueOf turns a null exception message into a string for the log.
                Log.e("Error: ", String.valueOf(e.getMessage()));
                // A part of the file is no database: remove it, so the bundled one is used.
                new File(databasePath + "tbl_engtohindiwords.db").delete();
                // Either returned message goes to onPostExecute, which does not read it.
                return "Something went wrong";
            }
            return "Downloaded at: " + databasePath + "tbl_engtohindiwords";
        }


        /**
         * Updates the download percentage
         */
        public void onProgressUpdate(String... progress) {
            // setting progress percentage
            int progressInt = Integer.parseInt(progress[0]);
            // Runs on the main thread, so it may touch txtProgress; the value is the integer
            // string published in doInBackground.
            Log.d("progressdaooa", "" + progressInt);
            txtProgress.setText(progressInt + "%");
        }

        /**
         * Shows the download dialog before the download starts
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The dialog appears before the background work begins.
            dialog.show();
        }


        /**
         * After completing background task
         * Dismiss the progress dialog and show the tabs
         **/
        @Override
        public void onPostExecute(String message) {


            // checkFile is only logged.
            String checkFile = Environment.getExternalStorageDirectory() + File.separator + "DatabaseSave/tbl_engtohindiwords.db";
            Log.d("CheckPath", "" + checkFile);
            // Runs after success and failure alike: the dialog is dismissed and the tabs are wired
            // either way, and after a failure the partial file has already been deleted.
            dialog.dismiss();
            FontHelper.tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(FontHelper.tabPagerAdapter);
            FontHelper.viewPager = viewPager;
            tabLayout.setupWithViewPager(viewPager);
        }

    }


    public void loadNativeAd(Context context, FrameLayout adContainerView) {
        // The ad unit id comes from AppPrefs.
        AdLoader.Builder builder = new AdLoader.Builder(context, "" + AppPrefs.getGNative());

        // The loaded-ad listener receives the activity, the context and the dialog's container.
        builder.forUnifiedNativeAd(new NativeAdLoadedListener(this, context, adContainerView));

        VideoOptions videoOptions = new VideoOptions.Builder().build();
        // The video options are the builder's defaults.
        builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
        builder.withAdListener(new NativeAdListener(this))
                .build().loadAd(new AdRequest.Builder().build());
    }

    public void populateNativeAd(
            UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Set the media view.
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // Optional assets are hidden when missing.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called last, after every asset view is registered and filled.
        adView.setNativeAd(nativeAd);

    }

}
