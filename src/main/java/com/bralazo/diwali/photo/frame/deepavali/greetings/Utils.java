/*
 * Static helpers: one checks whether any network is connected, and one scales a bitmap to fit a
 * box while keeping its aspect ratio.
 */
package com.bralazo.diwali.photo.frame.deepavali.greetings;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Utils {

    public static boolean isConnectingToInternet(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            // Returns true as soon as any reported network is connected; with no service or no
            // network list, the result is false.
            if (info != null)
                for (int i = 0; i < info.length; i++)
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
        }
        return false;
    }

    /**
     * Scales the bitmap to fit inside newWidth x newHeight, keeping its aspect ratio. If scaling
     * fails (for example a size of 0 or less) the bitmap comes back unchanged.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            if (height != newHeight || width != newWidth) {
                float ratioX = ((float) newWidth) / ((float) width);
                float ratioY = ((float) newHeight) / ((float) height);
                // The smaller ratio is used so that both sides fit: fitting 400 x 200 into 100 x
                // 100 gives ratios 0.25 and 0.5, so the result is 100 x 50.
                if (ratioX < ratioY) {
                    ratioY = ratioX;
                }
                newHeight = (int) (height * ratioY);
                // The casts truncate, so with a ratio of 0.33 a side of 301 becomes 99.
                newWidth = (int) (width * ratioY);
            }
            bitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
        } catch (Exception e) {

        }
        return bitmap;
    }
}
