// Stand-in for the user-consent SDK (not the real library): only what the app calls. It answers that no consent form
// is needed or available and that ads may be requested.
package consent;

public class ConsentError {
    private final String message;

    public ConsentError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
