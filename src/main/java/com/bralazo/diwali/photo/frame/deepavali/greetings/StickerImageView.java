/*
 * Sticker that wraps one ImageView. Its size lives in its layout params, so a scale from the
 * corner control changes the sticker's width and height.
 */
package com.bralazo.diwali.photo.frame.deepavali.greetings;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * A sticker showing a drawable, 150 dp square until its corner control scales it.
 */
public class StickerImageView extends StickerView {

    private final ImageView imageView;
    private String ownerId;

    public StickerImageView(Context context) {
        super(context);
        // 150 dp in pixels, for example 300 px per side at density 2.
        int size = (int) (150 * getResources().getDisplayMetrics().density);
        setLayoutParams(new ViewGroup.LayoutParams(size, size));
        imageView = new ImageView(context);
        addView(imageView);
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setImageDrawable(Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    @Override
    protected void onScale(float factor) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // A factor of 1.1 turns 300 px into 330 px; setLayoutParams is called after editing the
        // params in place so that the new size is laid out.
        params.width = (int) (params.width * factor);
        params.height = (int) (params.height * factor);
        setLayoutParams(params);
    }
}
