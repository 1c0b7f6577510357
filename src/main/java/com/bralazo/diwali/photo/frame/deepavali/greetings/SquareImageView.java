/*
 * ImageView that forces its measured height to equal its measured width, so it lays out as a
 * square sized by the width its parent allows.
 */
package com.bralazo.diwali.photo.frame.deepavali.greetings;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView {
    /**
     * The superclass first measures normally; only the width is kept, so a 300-pixel width gives
     * 300 by 300 whatever the height spec or image ratio.
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int w = getMeasuredWidth();

        setMeasuredDimension(w, w);

    }

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
