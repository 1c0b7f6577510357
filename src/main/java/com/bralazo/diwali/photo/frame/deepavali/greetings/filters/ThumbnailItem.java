/*
 * Pairs a Bitmap, null until a caller sets it, with a newly created ImageFilter per instance.
 */
package com.bralazo.diwali.photo.frame.deepavali.greetings.filters;

import android.graphics.Bitmap;

import imagefilters.ImageFilter;

public class ThumbnailItem {

  public Bitmap image = null;
  public ImageFilter filter = new ImageFilter();

}
