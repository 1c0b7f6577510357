// Stand-in for the user-consent SDK (not the real library): only what the app calls. It answers that no consent form
// is needed or available and that ads may be requested.
package consent;

import android.app.Activity;

public abstract class ConsentDialog {
    public abstract void show(Activity activity, OnDismissedListener listener);

    public interface OnDismissedListener {
        void onConsentFormDismissed(ConsentError formError);
    }
}
