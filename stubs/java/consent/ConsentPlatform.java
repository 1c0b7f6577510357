// Stand-in for the user-consent SDK (not the real library): only what the app calls. It answers that no consent form
// is needed or available and that ads may be requested.
package consent;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ConsentPlatform {
    public static ConsentInfo getConsentInfo(Context context) {
        return new ConsentInfo();
    }

    /** No form is available, so loading one fails. */
    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
                                       OnConsentFormLoadFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> onFailure.onConsentFormLoadFailure(
                new ConsentError("No available form can be built.")));
    }

    /** No form is required, so the listener is told at once that the step is done, with no error. */
    public static void showFormIfRequired(Activity activity, ConsentDialog.OnDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }

    /** Privacy options are not required, so no form is shown and the listener gets that as its error. */
    public static void showPrivacyOptionsForm(Activity activity, ConsentDialog.OnDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(
                new ConsentError("Privacy options form is not required.")));
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentDialog consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(ConsentError formError);
    }
}
