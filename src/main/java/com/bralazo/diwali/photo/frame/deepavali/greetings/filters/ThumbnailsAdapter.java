/*
 * Binds a list of filter thumbnails to image views in a RecyclerView; each bound view passes a tap
 * to the callback with its item's filter. The adapter keeps the list it was given, so item count
 * and binding follow that same list object.
 */
package com.bralazo.diwali.photo.frame.deepavali.greetings.filters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralazo.diwali.photo.frame.deepavali.greetings.R;

import java.util.List;

/**
 * Shows the filter thumbnails in a row; a tap hands that thumbnail's filter to the callback.
 */
public class ThumbnailsAdapter extends RecyclerView.Adapter<ThumbnailsAdapter.ThumbnailsViewHolder> {

  private final List<ThumbnailItem> dataSet;
  private final ThumbnailCallback thumbnailCallback;

  public ThumbnailsAdapter(List<ThumbnailItem> dataSet, ThumbnailCallback thumbnailCallback) {
    this.dataSet = dataSet;
    this.thumbnailCallback = thumbnailCallback;
  }

  @Override
  public ThumbnailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Not attached here; the RecyclerView adds the row itself.
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.list_thumbnail_item, parent, false);
    return new ThumbnailsViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ThumbnailsViewHolder holder, int position) {
    final ThumbnailItem thumbnailItem = dataSet.get(position);
    holder.thumbnail.setImageBitmap(thumbnailItem.image);
    // Set again on every bind because holders are reused for other positions; the listener
    // captures the item of this position.
    holder.thumbnail.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        thumbnailCallback.onThumbnailClick(thumbnailItem.filter);
      }
    });
  }

  @Override
  public int getItemCount() {
    return dataSet.size();
  }

  /**
   * Looks up the ImageView once per row, so binding does not search the layout again.
   */
  static class ThumbnailsViewHolder extends RecyclerView.ViewHolder {

    ImageView thumbnail;

    ThumbnailsViewHolder(View itemView) {
      super(itemView);
      thumbnail = itemView.findViewById(R.id.thumbnail);
    }
  }

}
