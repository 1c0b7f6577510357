// A stand-in for the photo-filter library's filter class (not the real library): a colour matrix
// plus an optional colour laid over the image, drawn into a new bitmap.
package imagefilters;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;

public class ImageFilter {

    private final ColorMatrix matrix;
    private final int overlay;

    /** A filter that leaves the image as it is. */
    public ImageFilter() {
        this(new ColorMatrix(), 0);
    }

    /** overlay is an ARGB colour drawn over the opaque parts of the image; 0 draws nothing. */
    public ImageFilter(ColorMatrix matrix, int overlay) {
        this.matrix = matrix;
        this.overlay = overlay;
    }

    /** Returns a new ARGB_8888 bitmap holding the filtered image; the input is not changed. */
    public Bitmap apply(Bitmap bitmap) {
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.drawColor(overlay, PorterDuff.Mode.SRC_ATOP);
        return out;
    }
}
