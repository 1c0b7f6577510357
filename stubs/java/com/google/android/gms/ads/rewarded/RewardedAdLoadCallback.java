// Stand-in for the Google Mobile Ads SDK (not the real library): only what the app calls; ads never fill.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

/** Only a field type in the app. */
public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
