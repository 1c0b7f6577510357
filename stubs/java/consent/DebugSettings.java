// Stand-in for the user-consent SDK (not the real library): only what the app calls. It answers that no consent form
// is needed or available and that ads may be requested.
package consent;

import android.content.Context;

public class DebugSettings {
    public static class Builder {
        public Builder(Context context) {
        }

        /**
         * Ignored here; nothing is stored.
         */
        public Builder setDebugGeography(int debugGeography) {
            return this;
        }

        public Builder addTestDeviceHashedId(String hashedId) {
            return this;
        }

        public DebugSettings build() {
            return new DebugSettings();
        }
    }
}
