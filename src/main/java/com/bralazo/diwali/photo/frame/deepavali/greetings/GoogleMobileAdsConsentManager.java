/*
 * Keeps one process-wide instance that holds a consent information object obtained from
 * ConsentPlatform. gatherConsent asks that object for an update. On success it asks
 * ConsentPlatform to show a form if one is required, and on failure it passes the error straight
 * to the listener. Either way, the caller learns the outcome only through
 * consentGatheringComplete. The other methods read status from, or show forms through, the same
 * object and platform.
 */
package com.bralazo.diwali.photo.frame.deepavali.greetings;

import android.app.Activity;
import android.content.Context;

import consent.ConsentDialog;
import consent.ConsentError;
import consent.ConsentInfo;
import consent.ConsentPlatform;
import consent.DebugSettings;
import consent.RequestParameters;

public class GoogleMobileAdsConsentManager {
  private final ConsentInfo consentInformation;
  private static GoogleMobileAdsConsentManager instance;
  private GoogleMobileAdsConsentManager(Context context) {
    this.consentInformation = ConsentPlatform.getConsentInfo(context);
  }

  /**
   * Only the context from the first call is used to build the instance; later calls ignore theirs.
   */
  public static GoogleMobileAdsConsentManager getInstance(Context context) {
    if (instance == null) {
      instance = new GoogleMobileAdsConsentManager(context);
    }
    return instance;
  }

  public void gatherConsent(
          Activity activity,
          final OnConsentGatheringCompleteListener onConsentGatheringCompleteListener) {
    // The builder gets nothing beyond the activity, so these debug settings add no options.
    DebugSettings debugSettings =
            new DebugSettings.Builder(activity)
                    .build();

    RequestParameters params =
            new RequestParameters.Builder().setDebugSettings(debugSettings).build();

    // Once the consent info is updated, show the form if one is required.
    consentInformation.requestUpdate(
            activity,
            params,
            () -> ConsentPlatform.showFormIfRequired(activity, error -> onConsentGatheringCompleteListener.consentGatheringComplete(error)),
            error -> onConsentGatheringCompleteListener.consentGatheringComplete(error));
  }

  public boolean canRequestAds() {
    return consentInformation.canRequestAds();
  }

  public boolean isPrivacyOptionsRequired() {
    return consentInformation.getPrivacyOptionsStatus() == ConsentInfo.PrivacyOptionsStatus
            .REQUIRED;
  }

  public void showPrivacyOptionsForm(Activity activity, ConsentDialog.OnDismissedListener onConsentFormDismissedListener) {
    ConsentPlatform.showPrivacyOptionsForm(activity, onConsentFormDismissedListener);
  }

  public interface OnConsentGatheringCompleteListener {
    void consentGatheringComplete(ConsentError error);
  }
}
