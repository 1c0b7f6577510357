// Stand-in for the user-consent SDK (not the real library): only what the app calls. It answers that no consent form
// is needed or available and that ads may be requested.
package consent;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ConsentInfo {
    public enum PrivacyOptionsStatus { UNKNOWN, REQUIRED, NOT_REQUIRED }

    /** The update always succeeds, on the main looper. */
    public void requestUpdate(Activity activity, RequestParameters params,
                              OnConsentInfoUpdateSuccessListener onSuccess,
                              OnConsentInfoUpdateFailureListener onFailure) {
        // Parameters are ignored and onFailure is never called here, unlike the real SDK.
        new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdateSuccess);
    }

    public boolean isConsentFormAvailable() {
        return false;
    }

    public boolean canRequestAds() {
        return true;
    }

    public PrivacyOptionsStatus getPrivacyOptionsStatus() {
        return PrivacyOptionsStatus.NOT_REQUIRED;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(ConsentError formError);
    }
}
