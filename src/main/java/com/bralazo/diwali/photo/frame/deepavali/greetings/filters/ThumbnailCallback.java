/*
 * Declares onThumbnailClick, the one method through which implementers receive an ImageFilter.
 */
package com.bralazo.diwali.photo.frame.deepavali.greetings.filters;

import imagefilters.ImageFilter;

public interface ThumbnailCallback {

  public void onThumbnailClick(ImageFilter filter);
}
