package com.bralazo.diwali.photo.frame.deepavali.greetings;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * One finger drags the view, two fingers scale it. Touch points arrive in the view's own
 * coordinates, so moving or scaling the view by the change brings the fingers back onto the same
 * spot of the view.
 */
public class MultiTouchListener implements View.OnTouchListener {

    private float downX, downY, startDist;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startDist = spacing(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger that stays down becomes the new drag reference, so the drag does not
                // jump. This looks only at pointers 0 and 1.
                int left = event.getActionIndex() == 0 ? 1 : 0;
                downX = event.getX(left);
                downY = event.getY(left);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    // Guards the division when both fingers went down on the same point.
                    if (startDist > 0) {
                        float scale = view.getScaleX() * spacing(event) / startDist;
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                } else {
                    // getX is in the view's unscaled coordinates, so the change is multiplied by
                    // the scale to get screen pixels. downX stays as it is because the view
                    // follows the finger.
                    view.setTranslationX(view.getTranslationX() + (event.getX() - downX) * view.getScaleX());
                    view.setTranslationY(view.getTranslationY() + (event.getY() - downY) * view.getScaleY());
                }
                break;
        }
        return true;
    }

    private float spacing(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
