// Stand-in for the push-notification SDK's init call that SampleApplication makes under its minified name with the
// push app id (not the real library): it does nothing.
package v7;

import android.content.Context;

public class c_2 {
    public static void c(Context context, String appId) {
    }
}
