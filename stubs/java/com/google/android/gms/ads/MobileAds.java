// Stand-in for the Google Mobile Ads SDK (not the real library): only what the app calls; ads never fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** Calls the listener back on the main looper. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Nothing is initialised here, and the status passed holds nothing.
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus() {
        }));
    }
}
