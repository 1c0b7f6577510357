package com.bralazo.diwali.photo.frame.deepavali.greetings;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A movable item on the editor canvas: one finger drags it, the top-left control removes it from
 * its parent and the bottom-right control scales it. The border and both controls are drawn around
 * the main view and disappear with setControlItemsHidden(true).
 */
public abstract class StickerView extends FrameLayout {

    /**
     * NONE between gestures; a down picks MOVE or SCALE.
     */
    private static final int NONE = 0, MOVE = 1, SCALE = 2;
    /* Radius of the two round controls; the main view is inset by it. */
    final int controlRadius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean controlItemsHidden = false;
    private int touchMode = NONE;
    private float lastRawX, lastRawY, downRawX, downRawY, lastX, lastY;

    public StickerView(Context context) {
        super(context);
        controlRadius = (int) (12 * getResources().getDisplayMetrics().density);
        // The padding keeps the main view inside the border, and the corner controls centred on
        // the padding corners stay inside the sticker.
        setPadding(controlRadius, controlRadius, controlRadius, controlRadius);
    }

    /* Called when the bottom-right control scales the sticker by factor. */
    protected abstract void onScale(float factor);

    public void setControlItemsHidden(boolean hidden) {
        controlItemsHidden = hidden;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the children so the border and controls sit on top.
        super.dispatchDraw(canvas);
        if (controlItemsHidden) {
            return;
        }
        int w = getWidth(), h = getHeight(), r = controlRadius;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r / 6f);
        paint.setColor(Color.GRAY);
        canvas.drawRect(r, r, w - r, h - r, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.RED);
        canvas.drawCircle(r, r, r, paint);
        paint.setColor(Color.BLUE);
        canvas.drawCircle(w - r, h - r, r, paint);
        paint.setColor(Color.WHITE);
        float d = r / 2f;
        canvas.drawLine(r - d, r - d, r + d, r + d, paint);
        canvas.drawLine(r - d, r + d, r + d, r - d, paint);
        canvas.drawLine(w - r - d, h - r - d, w - r + d, h - r + d, paint);
    }

    private boolean inControl(MotionEvent event, float cx, float cy) {
        // The hit area is 1.5 times the drawn radius. While the controls are hidden, neither
        // delete nor scale can be hit.
        return !controlItemsHidden && Math.hypot(event.getX() - cx, event.getY() - cy) <= controlRadius * 1.5;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Screen coordinates drive the drag, because the view's own coordinates shift as it moves.
        float rawX = event.getRawX(), rawY = event.getRawY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (inControl(event, controlRadius, controlRadius)) {
                    ((ViewGroup) getParent()).removeView(this);
                    return true;
                }
                // Any down outside the scale control starts a drag.
                touchMode = inControl(event, getWidth() - controlRadius, getHeight() - controlRadius) ? SCALE : MOVE;
                downRawX = lastRawX = rawX;
                downRawY = lastRawY = rawY;
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == MOVE) {
                    setX(getX() + rawX - lastRawX);
                    setY(getY() + rawY - lastRawY);
                } else if (touchMode == SCALE) {
                    // The factor is the change of the finger's distance from the top-left corner,
                    // which stays in place while the sticker grows or shrinks.
                    float oldDist = (float) Math.hypot(lastX, lastY);
                    float newDist = (float) Math.hypot(event.getX(), event.getY());
                    // The finger must be more than 4 control radii from the corner: at density 2,
                    // r = 24 px, so more than 96 px. This stops the sticker from shrinking towards
                    // nothing.
                    if (oldDist > 0 && newDist > 4 * controlRadius) {
                        onScale(newDist / oldDist);
                    }
                }
                lastRawX = rawX;
                lastRawY = rawY;
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // An up within one control radius of the down counts as a tap and fires the click
                // listener.
                if (touchMode == MOVE && Math.hypot(rawX - downRawX, rawY - downRawY) < controlRadius) {
                    performClick();
                }
                touchMode = NONE;
                break;
        }
        return true;
    }
}
