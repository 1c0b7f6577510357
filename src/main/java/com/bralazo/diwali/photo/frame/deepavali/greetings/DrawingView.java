/*
 * Keeps an editable copy of an image and erases pixels from it by touch, either along a finger
 * stroke or by filling a region of similar colour with transparency. onTouchEvent draws clearing
 * shapes into Bitmap2 in mode 1 and passes a tap to autoErase in mode 2. Both paths hand addStep a
 * copy of the bitmap from before the change. undoChange and redoChange swap whole bitmaps between
 * Bitmap2 and the two stacks. The view is measured to the bitmap's pixel size and draws it at the
 * origin, so touch coordinates index the bitmap directly.
 */
package com.bralazo.diwali.photo.frame.deepavali.greetings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Shows a working copy of an image (Bitmap2) and erases it. Mode 0 leaves touches to the parent,
 * 1 erases a round brush along a drag, 2 erases the connected area of similar colour under a tap,
 * 5 only shows the image. The brush point is the touch point moved down by the offset (up when
 * negative). Every finished stroke or tap is one undo step.
 */
public class DrawingView extends View {

    /**
     * Undo and redo put other bitmap objects here, so getFinalBitmap returns whichever one is
     * current at the time of the call.
     */
    public Bitmap Bitmap2;
    private int MODE = 0;
    private boolean touchClear = false;
    private int offset = 0;
    private int radius = 28;
    private int threshold = 30;
    private float lastX, lastY;
    /**
     * Copy taken at ACTION_DOWN; while non-null a stroke is in progress, and at its end the copy
     * becomes the undo step.
     */
    private Bitmap strokeStart;
    /**
     * Each entry is a full bitmap; the bitmap currently shown is on neither stack.
     */
    private final ArrayList<Bitmap> undoSteps = new ArrayList<>();
    private final ArrayList<Bitmap> redoSteps = new ArrayList<>();
    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DrawingView(Context context) {
        super(context);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setColor(Color.RED);
    }

    public void setImageBitmap(Bitmap bitmap) {
        // Canvas drawing and setPixels need a mutable bitmap; the old steps are cleared because
        // they belong to the previous image.
        Bitmap2 = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        undoSteps.clear();
        redoSteps.clear();
        requestLayout();
        invalidate();
    }

    public void enableTouchClear(boolean enable) {
        touchClear = enable;
    }

    public void setMODE(int mode) {
        MODE = mode;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getOffset() {
        return offset;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public Bitmap getFinalBitmap() {
        return Bitmap2;
    }

    public void undoChange() {
        if (!undoSteps.isEmpty()) {
            // The current image goes to the redo stack before the last undo entry replaces it, so
            // redo can bring it back.
            redoSteps.add(Bitmap2);
            Bitmap2 = undoSteps.remove(undoSteps.size() - 1);
            invalidate();
        }
    }

    public void redoChange() {
        if (!redoSteps.isEmpty()) {
            undoSteps.add(Bitmap2);
            Bitmap2 = redoSteps.remove(redoSteps.size() - 1);
            invalidate();
        }
    }

    private void addStep(Bitmap before) {
        undoSteps.add(before);
        // A new edit starts a new branch, so the redo steps no longer apply.
        redoSteps.clear();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (Bitmap2 == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // One view pixel per bitmap pixel, which is what onTouchEvent and autoErase rely on.
            setMeasuredDimension(Bitmap2.getWidth(), Bitmap2.getHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (Bitmap2 != null) {
            canvas.drawBitmap(Bitmap2, 0, 0, null);
        }
        // While a manual stroke is under way the brush outline shows where the offset puts it.
        if (strokeStart != null) {
            canvas.drawCircle(lastX, lastY, radius, brushPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the gesture to the parent.
        if (!touchClear || Bitmap2 == null || (MODE != 1 && MODE != 2)) {
            return false;
        }
        float x = event.getX();
        // With offset 40 the erase point sits 40 px below the finger, and the outline in onDraw is
        // drawn there.
        float y = event.getY() + offset;
        if (MODE == 2) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // Only the first touch of a gesture erases; later events are consumed and ignored.
                autoErase((int) x, (int) y);
            }
            return true;
        }
        Canvas canvas = new Canvas(Bitmap2);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                strokeStart = Bitmap2.copy(Bitmap.Config.ARGB_8888, true);
                canvas.drawCircle(x, y, radius, erasePaint);
                break;
            case MotionEvent.ACTION_MOVE:
                // Set on each move so a radius changed between strokes takes effect; with the
                // round cap, the segments join into one line twice the radius wide.
                erasePaint.setStrokeWidth(radius * 2);
                canvas.drawLine(lastX, lastY, x, y, erasePaint);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (strokeStart != null) {
                    // ACTION_CANCEL also closes the stroke, so the pixels erased so far still get
                    // an undo step.
                    addStep(strokeStart);
                    strokeStart = null;
                }
                break;
        }
        // The next MOVE draws its segment from this point.
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    /** Clears the 4-connected area whose red, green and blue each lie within threshold of the touched pixel. */
    private void autoErase(int x, int y) {
        int w = Bitmap2.getWidth();
        int h = Bitmap2.getHeight();
        // The offset can push the point off the bitmap; such taps do nothing.
        if (x < 0 || y < 0 || x >= w || y >= h) {
            return;
        }
        int[] pixels = new int[w * h];
        Bitmap2.getPixels(pixels, 0, w, 0, 0, w, h);
        int seed = pixels[y * w + x];
        // Tapping a transparent pixel adds no undo step.
        if (Color.alpha(seed) == 0) {
            return;
        }
        Bitmap before = Bitmap2.copy(Bitmap.Config.ARGB_8888, true);
        // A pixel is made transparent before it is pushed, and transparent pixels are never
        // pushed, so each pixel enters at most once and w * h slots suffice.
        int[] stack = new int[w * h];
        int top = 0;
        stack[top++] = y * w + x;
        pixels[y * w + x] = Color.TRANSPARENT;
        while (top > 0) {
            int p = stack[--top];
            int px = p % w;
            // Left and right neighbours are dropped at row edges to avoid wrapping: with w = 4,
            // index 4 starts row 1, and index 3 ends row 0. Up and down neighbours are filtered by
            // the range check below.
            int[] next = {px > 0 ? p - 1 : -1, px < w - 1 ? p + 1 : -1, p - w, p + w};
            for (int n : next) {
                // Each neighbour is compared with the seed, not with the pixel it came from, so
                // the region cannot drift step by step into other colours.
                if (n >= 0 && n < w * h && Color.alpha(pixels[n]) != 0 && similar(pixels[n], seed)) {
                    pixels[n] = Color.TRANSPARENT;
                    stack[top++] = n;
                }
            }
        }
        Bitmap2.setPixels(pixels, 0, w, 0, 0, w, h);
        addStep(before);
        invalidate();
    }

    /**
     * Alpha is ignored. With threshold 30 and seed (200, 100, 50), pixel (220, 125, 80) matches,
     * but (231, 100, 50) does not.
     */
    private boolean similar(int c, int seed) {
        return Math.abs(Color.red(c) - Color.red(seed)) <= threshold
                && Math.abs(Color.green(c) - Color.green(seed)) <= threshold
                && Math.abs(Color.blue(c) - Color.blue(seed)) <= threshold;
    }
}
