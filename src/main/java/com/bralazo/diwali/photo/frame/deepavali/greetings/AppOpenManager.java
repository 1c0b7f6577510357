package com.bralazo.diwali.photo.frame.deepavali.greetings;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Shows an app-open ad whenever an activity of the app starts. Screens that leave for the gallery
 * or the camera set appopen_AD to false first, so the return from there skips the ad once.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {

    /**
     * A screen clears this before it opens the gallery or camera. The next activity start only
     * sets it back to true, so one clear skips exactly one ad.
     */
    public static boolean appopen_AD = true;
    private final Application myApplication;
    AppOpenAd appOpenAd;

    public AppOpenManager(Application myApplication) {
        this.myApplication = myApplication;
        myApplication.registerActivityLifecycleCallbacks(this);
        // Loading starts here so an ad may be ready by an early start. A start that finds no
        // loaded ad shows nothing and only requests one.
        fetchAd();
    }

    public void fetchAd() {
        AppOpenAd.load(myApplication, myApplication.getString(R.string.admob_AppopenAd), new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // With no ad held, the next activity start that is not skipped asks for
                        // another.
                        appOpenAd = null;
                    }
                });
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (!appopen_AD) {
            appopen_AD = true;
            return;
        }
        // An app-open ad is shown once, so the shown one is dropped and the next one is loaded.
        if (appOpenAd != null) {
            AppOpenAd ad = appOpenAd;
            appOpenAd = null;
            ad.show(activity);
        }
        // This runs on every start that is not skipped, whether or not an ad was shown.
        fetchAd();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
