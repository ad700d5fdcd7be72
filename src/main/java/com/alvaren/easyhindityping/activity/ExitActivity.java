/*
 * Shows the interstitial ad held in CommonUtils as soon as the screen is created, and on the
 * second resume schedules ExitRunnable one second later; the back key does nothing meanwhile.
 */
package com.alvaren.easyhindityping.activity;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.alvaren.easyhindityping.R;

import app.listener.ExitRunnable;
import app.prefs.CommonUtils;

public class ExitActivity extends AppCompatActivity {
    public int resumeCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        CommonUtils.interstitialAd.show();

    }

    @Override
    public void onResume() {
        // The first resume follows onCreate; the second comes when the activity returns to the
        // foreground after being covered.
        resumeCount++;
        if (resumeCount == 2) {
            new Handler().postDelayed(new ExitRunnable(this), 1000);
        }
        super.onResume();
    }

    @Override
    public void onBackPressed() {

    }
}
