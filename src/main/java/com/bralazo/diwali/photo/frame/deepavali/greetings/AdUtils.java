/*
 * Loads AdMob interstitial ads into three shared static slots through a fallback chain.
 * loadAd_newAd fills interstitial from the main unit. If that load fails, loadAd_mid_newAd tries
 * the backup unit. If that also fails, loadAd_low_newAd requests the main unit once more and ends
 * the chain. Once a loaded ad is dismissed or fails to show, its slot is cleared and callActivity
 * receives the current activity_num. Because the slots and activity_num are static, every AdUtils
 * instance reads and replaces the same ads, and activity_num has to be set before an ad is shown.
 */
package com.bralazo.diwali.photo.frame.deepavali.greetings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

public class AdUtils {

    /**
     * Filled by loadAd_newAd. It is null until a load succeeds and null again after the ad is
     * dismissed or fails to show, so a null check tells callers whether an ad is ready.
     */
    public static InterstitialAd interstitial;
    /**
     * Second tier, filled only after the main load fails and the backup unit loads.
     */
    public static InterstitialAd interstitial_mid;
    /**
     * Last tier. A failed load here leaves it null and nothing retries.
     */
    public static InterstitialAd interstitial_low;
    FirebaseAnalytics firebaseAnalytics;
    Bundle bundle;
    /**
     * Read inside the dismissal and show-failure callbacks, not at load time, so the value set
     * just before showing is the one passed to callActivity.
     */
    public static int activity_num;
    public static String event_name;
    private Context context;
    private static final String TAG = "Admob";

    /**
     * The context is used both to resolve the ad unit strings and to start activities. The
     * callbacks set on loaded ads refer back to this instance, so it stays reachable while a
     * static slot holds such an ad.
     */
    public AdUtils(Context context) {
        this.context = context;
    }

    /**
     * Starts cls from the stored context with a plain explicit intent that carries no flags or
     * extras.
     */
    public void callIntent(Class cls) {
        Intent goToMainActivity = new Intent(context, cls);
        context.startActivity(goToMainActivity);
    }

    /**
     * Builds a fresh Bundle whose key and value are both the event_name parameter. The parameter
     * shadows the static event_name field, which this method leaves unchanged.
     */
    public void init_firebase(Activity activity, String event_name) {
        bundle = new Bundle();
        bundle.putString(event_name, event_name);
    }

    /**
     * Uses the same main unit string as loadAd_newAd but stores the result in interstitial_low.
     */
    public void loadAd_low_newAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(context, context.getString(R.string.admob_fullscreen_main), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // Only a request for garbage collection before the new ad is kept; the JVM
                        // may ignore it.
                        System.gc();
                        interstitial_low = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                        // Registered right after loading, so that both dismissal and show failure
                        // clear this slot and continue through callActivity.
                        interstitial_low.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                System.gc();
                                // An interstitial can be shown only once, so the slot is cleared
                                // before moving on and a new load is needed for the next ad.
                                interstitial_low = null;
                                callActivity(activity_num);

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // A show failure is handled like a dismissal, so control still
                                // reaches callActivity with the same activity_num.
                                interstitial_low = null;
                                Log.d("TAG", "The ad failed to show.");
                                callActivity(activity_num);

                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d("TAG", "The ad was shown.");
                            }

                            @Override
                            public void onAdImpression() {
                                // Called when an impression is recorded for an ad.
                            }

                            @Override
                            public void onAdClicked() {
                                // Called when ad is clicked.

                            }

                        });

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        interstitial_low = null;

                    }
                });
    }

    public void loadAd_mid_newAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // Backup unit string. Within this class it is reached only from the failure callback in
        // loadAd_newAd.
        InterstitialAd.load(context, context.getString(R.string.admob_fullscreen_main_backup), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        System.gc();
                        interstitial_mid = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                        interstitial_mid.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                System.gc();
                                interstitial_mid = null;
                                callActivity(activity_num);

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                interstitial_mid = null;
                                Log.d("TAG", "The ad failed to show.");
                                callActivity(activity_num);

                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d("TAG", "The ad was shown.");
                            }

                            @Override
                            public void onAdImpression() {
                                // Called when an impression is recorded for an ad.
                            }

                            @Override
                            public void onAdClicked() {
                                // Called when ad is clicked.

                            }

                        });

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        interstitial_mid = null;
                        // Falls through to the last tier. For example, if the main load fails and
                        // then the backup load fails, loadAd_low_newAd requests the main unit a
                        // third time.
                        loadAd_low_newAd();


                    }
                });
    }

    /**
     * Receives activity_num from every dismissal and show-failure callback across all three slots.
     * With its empty body here, closing an ad leads to no further action from this class.
     */
    public void callActivity(int num) {
    }


    public void loadAd_newAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // Same main unit as the low tier; the result goes into the static interstitial slot.
        InterstitialAd.load(context, context.getString(R.string.admob_fullscreen_main), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        System.gc();
                        interstitial = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                        interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                System.gc();
                                interstitial = null;
                                callActivity(activity_num);

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                interstitial = null;
                                callActivity(activity_num);

                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d("TAG", "The ad was shown.");
                            }

                            @Override
                            public void onAdImpression() {
                                // Called when an impression is recorded for an ad.
                            }

                            @Override
                            public void onAdClicked() {
                                // Called when ad is clicked.

                            }

                        });

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        interstitial = null;
                        // First fallback step. A single call to loadAd_newAd makes at most three
                        // load requests in total.
                        loadAd_mid_newAd();

                    }
                });
    }

}
