/*
 * Holds the user on a loading screen while an interstitial ad is requested, then always moves on
 * to DynamicActivity. onCreate starts a 6.5-second fallback timer, starts the ad load and adds one
 * to a stored "counter" preference. The static isfirstadshown flag coordinates these paths: a
 * loaded ad is shown and the timer navigates only while it is false, and both onPause and
 * callFirstPage set it to true. Whichever path runs, callFirstPage starts DynamicActivity, cancels
 * pending handler work and finishes this screen.
 */
package com.bralazo.diwali.photo.frame.deepavali.greetings;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class Splash_Ad_Code extends Activity {
    public ProgressBar progressBar;
    TextView text_loading;
    SharedPreferences app_Preferences1;
    SharedPreferences.Editor editor2;
    Handler handler;
    String splash_ad ="yes";
    /**
     * Launch count for this screen, persisted under "counter".
     */
    int counter;
    SampleApplication app;

    /**
     * Static so Splash can reset it to false before starting this screen; true means navigation
     * has happened or the activity has been paused.
     */
    public static boolean isfirstadshown;
    /**
     * Left empty so Back does not close the screen before one of the navigation paths runs.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Shared exit for the timer, ad dismissal, ad show failure and onRestart; removing all handler
     * callbacks stops the pending timer from firing again after this screen is gone.
     */
    public void callFirstPage() {
        final Intent intent = new Intent(Splash_Ad_Code.this, DynamicActivity.class);

        startActivity(intent);

        isfirstadshown = true;

        if(handler!=null){
            handler.removeCallbacksAndMessages(null);
        }

        finish();
    }

    public InterstitialAd mInterstitialAd;

    public void createWallAd() {

        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id is read from a string resource.
        InterstitialAd.load(this, Splash_Ad_Code.this.getResources().getString(R.string.admob_fullscreen_splash_application), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        // The callback is attached before show, so both a dismissed ad and an ad
                        // that fails to show lead on to DynamicActivity.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                callFirstPage();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                callFirstPage();
                            }
                        });
                        progressBar.setVisibility(View.GONE);
                        text_loading.setVisibility(View.GONE);
                        // A late load is not shown if the timer has already navigated or the
                        // activity was paused, since either leaves the flag true.
                        if (!isfirstadshown) {
                            mInterstitialAd.show(Splash_Ad_Code.this);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // No navigation happens here; after a failed load, the 6500 ms timer is
                        // the only way forward.
                        mInterstitialAd = null;
                    }
                });

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashcodelay);
        handler = new Handler();


        progressBar = (ProgressBar) findViewById(R.id.progressBar_cyclic);
        text_loading = (TextView)findViewById(R.id.text_loading);
        proganim();

        createWallAd();


        app_Preferences1 = PreferenceManager.getDefaultSharedPreferences(this);
        editor2 = app_Preferences1.edit();

        // A missing key counts as 0, so the first run stores 1; a stored 4 becomes 5.
        counter = app_Preferences1.getInt("counter", 0) + 1;
        editor2.putInt("counter", counter);
        editor2.commit();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mInterstitialAd != null) {
            mInterstitialAd = null;

        }
    }
    /**
     * Showing the interstitial pauses this activity, so the flag turns true and the timer will not
     * navigate as well; the ad's dismissal callback takes over.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isfirstadshown = true;
    }

    protected void onResume() {
        super.onResume();


    }

    /**
     * Coming back to this stopped screen, for example after leaving the app, goes straight to
     * DynamicActivity instead of waiting again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        callFirstPage();
    }

    /**
     * Shows the loading views, then after 6500 ms hides them and navigates unless an ad was shown
     * or the screen was paused meanwhile.
     */
    public void proganim() {

        progressBar.setVisibility(View.VISIBLE);
        text_loading.setVisibility(View.VISIBLE);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
                text_loading.setVisibility(View.GONE);
                if (!isfirstadshown) {
                    callFirstPage();
                }
            }
        }, 6500);
    }


}
