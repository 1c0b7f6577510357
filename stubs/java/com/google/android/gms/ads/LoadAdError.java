// Stand-in for the Google Mobile Ads SDK (not the real library): only what the app calls; ads never fill.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
