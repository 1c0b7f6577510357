// A stand-in for the photo-filter library's preset filters (not the real library): five plain
// colour transforms, each visibly different from the others.
package xa;

import android.graphics.ColorMatrix;

import imagefilters.ImageFilter;

public class a_2 {

    /** Brighter: adds 60 to each colour channel. */
    public static ImageFilter a() {
        return new ImageFilter(scaleShift(1f, 60f), 0);
    }

    /** More contrast: stretches channels by 1.6 around mid-grey. */
    public static ImageFilter b() {
        return new ImageFilter(scaleShift(1.6f, -76.8f), 0);
    }

    /** Faded: saturation down to 20%. */
    public static ImageFilter c() {
        ColorMatrix m = new ColorMatrix();
        m.setSaturation(0.2f);
        return new ImageFilter(m, 0);
    }

    /** Cool: a translucent blue laid over the image. */
    public static ImageFilter d() {
        return new ImageFilter(new ColorMatrix(), 0x663060FF);
    }

    /** Sepia. */
    public static ImageFilter e() {
        return new ImageFilter(new ColorMatrix(new float[]{
                0.393f, 0.769f, 0.189f, 0, 0,
                0.349f, 0.686f, 0.168f, 0, 0,
                0.272f, 0.534f, 0.131f, 0, 0,
                0, 0, 0, 1, 0}), 0);
    }

    private static ColorMatrix scaleShift(float scale, float shift) {
        return new ColorMatrix(new float[]{
                scale, 0, 0, 0, shift,
                0, scale, 0, 0, shift,
                0, 0, scale, 0, shift,
                0, 0, 0, 1, 0});
    }
}
