package com.bralazo.diwali.photo.frame.deepavali.greetings.filters;

import android.content.Context;
import android.graphics.Bitmap;

import com.bralazo.diwali.photo.frame.deepavali.greetings.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the thumbnail items of the filter strip and turns each into a round, filtered preview.
 */
public final class ThumbnailsManager {

  /**
   * Static and shared by every caller, so clearThumbs must run before a new strip is built or the
   * old items stay.
   */
  private static final List<ThumbnailItem> filterThumbs = new ArrayList<>();

  private ThumbnailsManager() {
  }

  public static void clearThumbs() {
    filterThumbs.clear();
  }

  public static void addThumb(ThumbnailItem thumbnailItem) {
    filterThumbs.add(thumbnailItem);
  }

  /**
   * Scales each item's image to thumbnail_size, applies its filter and makes it round. The list
   * returned is a copy, so a later clearThumbs does not empty an adapter's data.
   */
  public static List<ThumbnailItem> processThumbs(Context context) {
    int size = context.getResources().getDimensionPixelSize(R.dimen.thumbnail_size);
    for (ThumbnailItem thumb : filterThumbs) {
      // Scaled without filtering. The item's image is replaced in place, so a second call filters
      // the already filtered thumbnail again.
      thumb.image = Bitmap.createScaledBitmap(thumb.image, size, size, false);
      thumb.image = GeneralUtils.generateCircularBitmap(thumb.filter.apply(thumb.image));
    }
    return new ArrayList<>(filterThumbs);
  }

}
