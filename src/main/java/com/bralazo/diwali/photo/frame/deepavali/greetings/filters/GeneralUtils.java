/*
 * Copies a bitmap into a new ARGB_8888 bitmap of the same size, keeping only pixels inside the
 * largest centred circle; everything else stays transparent.
 */
package com.bralazo.diwali.photo.frame.deepavali.greetings.filters;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;

public final class GeneralUtils {

  private GeneralUtils() {
  }

  public static Bitmap generateCircularBitmap(Bitmap inputBitmap) {
    int width = inputBitmap.getWidth();
    int height = inputBitmap.getHeight();
    Bitmap outputBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

    Path path = new Path();
    // For a 200 × 100 input the circle centres at (100, 50) with radius 50; integer division
    // truncates odd sizes.
    path.addCircle(width / 2, height / 2, Math.min(width, height) / 2,
        Path.Direction.CCW);

    Canvas canvas = new Canvas(outputBitmap);
    canvas.clipPath(path);
    canvas.drawBitmap(inputBitmap, 0, 0, null);
    return outputBitmap;
  }

}
