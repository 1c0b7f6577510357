/*
 * Runs start-up setup calls in a fixed order when the process starts and keeps one app-open ad
 * manager in a public static field.
 */
package com.bralazo.diwali.photo.frame.deepavali.greetings;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import e5.f_2;

import v7.c_2;

public class SampleApplication extends Application {

    private static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";
    public static AppOpenManager appOpenManager;
    public InterstitialAd mInterstitialAd;
    public InterstitialAd mInterstitialAd_mid;

    @Override
    public void onCreate() {
        super.onCreate();

        c_2.c(this, ONESIGNAL_APP_ID);

        // Started on its own thread so onCreate does not block; the completion status is ignored.
        new Thread(() -> MobileAds.initialize(this, initializationStatus -> {
        })).start();

        // Make sure the AsyncTask class is loaded early
        try {
            Class.forName("android.os.AsyncTask");
        } catch (Throwable ignored) {
        }
        f_2.q(this);
        // Null until onCreate reaches this step.
        appOpenManager = new AppOpenManager(this);
    }
}
