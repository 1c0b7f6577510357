/*
 * Turns touches into positions from 0 to maxPosition on a colour bar and an optional alpha bar.
 * onTouchEvent writes colorBarPosition or alphaBarPosition, and getColor turns those two positions
 * into a colour. Both onDraw and the change listener read that colour, so the thumbs, the bars and
 * the reported value agree. All layout comes from thumbHeight: each bar is inset by half a thumb
 * on each side, so a round thumb at 0 or at maxPosition is not clipped.
 */
package com.bralazo.diwali.photo.frame.deepavali.greetings;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal bar of colour seeds with a thumb, and below it an optional alpha bar with its own
 * thumb. Thumb positions run from 0 to maxPosition; alpha position 0 is opaque.
 */
public class ColorSeekBar extends View {

    private final float density = getResources().getDisplayMetrics().density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] colorSeeds = {Color.BLACK, Color.WHITE};
    private int maxPosition = 100;
    /**
     * Both stay within 0..maxPosition because onTouchEvent clamps them.
     */
    private int colorBarPosition = 0, alphaBarPosition = 0;
    /**
     * movingAlpha is fixed at ACTION_DOWN and decides which bar a drag moves; initDone becomes
     * true once the view first has a width.
     */
    private boolean showAlphaBar = false, movingAlpha = false, initDone = false;
    private float thumbHeight = 20 * density;
    private OnColorChangeListener onColorChangeListener;
    private OnInitDoneListener onInitDoneListener;

    public interface OnColorChangeListener {
        void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color);
    }

    public interface OnInitDoneListener {
        void done();
    }

    public ColorSeekBar(Context context) {
        super(context);
    }

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reads a colour array resource; entries that are not colours become black, and the TypedArray
     * is recycled after reading.
     */
    public void setColorSeeds(int arrayRes) {
        TypedArray array = getResources().obtainTypedArray(arrayRes);
        colorSeeds = new int[array.length()];
        for (int i = 0; i < colorSeeds.length; i++) {
            colorSeeds[i] = array.getColor(i, Color.BLACK);
        }
        array.recycle();
        invalidate();
    }

    public void setShowAlphaBar(boolean show) {
        showAlphaBar = show;
        // The alpha bar changes the measured height, so a new layout is requested as well as a
        // redraw.
        requestLayout();
        invalidate();
    }

    public void setMaxPosition(int max) {
        maxPosition = max;
        invalidate();
    }

    public void setThumbHeight(float dp) {
        thumbHeight = dp * density;
        requestLayout();
        invalidate();
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        onColorChangeListener = listener;
    }

    public void setOnInitDoneListener(OnInitDoneListener listener) {
        onInitDoneListener = listener;
        // onSizeChanged calls the listener only when the first width arrives, so if that has
        // already happened the listener runs here at once.
        if (initDone) {
            listener.done();
        }
    }

    /** The colour under the colour thumb, with the alpha chosen on the alpha bar. */
    public int getColor() {
        // With three seeds and maxPosition 100, position 75 gives p = 1.5, so i = 1 and t = 0.5,
        // halfway between seeds 1 and 2.
        float p = (float) colorBarPosition / maxPosition * (colorSeeds.length - 1);
        // At maxPosition, p equals the last index; the min keeps i + 1 in range, so t = 1 yields
        // exactly the last seed.
        int i = Math.min((int) p, colorSeeds.length - 2);
        float t = p - i;
        int a = colorSeeds[i], b = colorSeeds[i + 1];
        // Integer arithmetic: alpha position 50 of 100 gives 255 - 12750 / 100 = 255 - 127 = 128.
        return Color.argb(255 - alphaBarPosition * 255 / maxPosition,
                Math.round(Color.red(a) + (Color.red(b) - Color.red(a)) * t),
                Math.round(Color.green(a) + (Color.green(b) - Color.green(a)) * t),
                Math.round(Color.blue(a) + (Color.blue(b) - Color.blue(a)) * t));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The alpha bar is centred at 1.75 thumb heights, so 2.5 leaves room for its thumb; a
        // single bar needs 1.2.
        int height = (int) (thumbHeight * (showAlphaBar ? 2.5f : 1.2f));
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!initDone && w > 0) {
            initDone = true;
            if (onInitDoneListener != null) {
                onInitDoneListener.done();
            }
        }
    }

    private float left() {
        return thumbHeight / 2;
    }

    private float barWidth() {
        return getWidth() - thumbHeight;
    }

    private float thumbX(int position) {
        return left() + barWidth() * position / maxPosition;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = thumbHeight / 2, barHalf = thumbHeight / 6, cy = r;
        // The gradient spans the same x range that thumbX maps positions onto, so the thumb sits
        // over the colour getColor returns.
        paint.setShader(new LinearGradient(left(), 0, left() + barWidth(), 0, colorSeeds, null, Shader.TileMode.CLAMP));
        canvas.drawRect(left(), cy - barHalf, left() + barWidth(), cy + barHalf, paint);
        paint.setShader(null);
        int color = getColor();
        paint.setColor(Color.WHITE);
        canvas.drawCircle(thumbX(colorBarPosition), cy, r, paint);
        // The colour thumb is drawn opaque; only the alpha bar and its thumb show the chosen
        // transparency.
        paint.setColor(color | 0xFF000000);
        canvas.drawCircle(thumbX(colorBarPosition), cy, r * 0.75f, paint);
        if (showAlphaBar) {
            cy = thumbHeight * 1.75f;
            // Runs from the opaque colour to the same colour with zero alpha, matching position 0
            // as opaque.
            paint.setShader(new LinearGradient(left(), 0, left() + barWidth(), 0, color | 0xFF000000, color & 0x00FFFFFF, Shader.TileMode.CLAMP));
            canvas.drawRect(left(), cy - barHalf, left() + barWidth(), cy + barHalf, paint);
            paint.setShader(null);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(thumbX(alphaBarPosition), cy, r, paint);
            paint.setColor(color);
            canvas.drawCircle(thumbX(alphaBarPosition), cy, r * 0.75f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A touch below 1.25 thumb heights picks the alpha bar for the whole gesture.
            movingAlpha = showAlphaBar && event.getY() > thumbHeight * 1.25f;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN || event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Inverse of thumbX: with width 220 px and thumbHeight 20, left is 10 and barWidth is
            // 200, so x = 110 gives 100 / 200 * 100 = 50.
            int position = Math.round((event.getX() - left()) / barWidth() * maxPosition);
            position = Math.max(0, Math.min(maxPosition, position));
            if (movingAlpha) {
                alphaBarPosition = position;
            } else {
                colorBarPosition = position;
            }
            if (onColorChangeListener != null) {
                onColorChangeListener.onColorChangeListener(colorBarPosition, alphaBarPosition, getColor());
            }
            invalidate();
        }
        return true;
    }
}
