// Stand-in for an SDK's start-up entry point that SampleApplication calls under its minified name (not the real
// library): it does nothing.
package e5;

import android.content.Context;

public class f_2 {
    public static void q(Context context) {
    }
}
