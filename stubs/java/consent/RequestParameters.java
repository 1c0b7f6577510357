// Stand-in for the user-consent SDK (not the real library): only what the app calls. It answers that no consent form
// is needed or available and that ads may be requested.
package consent;

public class RequestParameters {
    /**
     * Every setting is ignored here.
     */
    public static class Builder {
        public Builder setTagForUnderAgeOfConsent(boolean underAge) {
            return this;
        }

        public Builder setDebugSettings(DebugSettings debugSettings) {
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters();
        }
    }
}
