/*
 * Exercises EraserActivity under Robolectric. Each test puts a three-stripe bitmap in the static
 * MainActivity_11.bmp21, or in bmp when starting from the editor, then opens the activity. It
 * finds the DrawingView as the second child of main_rel and drives it with tool buttons and raw
 * touch events. Results are read from the view's Bitmap2, the working image, by alpha or colour at
 * fractions of its size. Undo and redo checks poll with waitUntil instead of asserting right after
 * the click, and tearDown clears both statics so later tests start with no image.
 */
package com.bralazo.diwali.photo.frame.deepavali.greetings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The eraser screen opened from the editor: manual and auto erasing, undo/redo, restore, save. */
@RunWith(RobolectricTestRunner.class)
public class EraserTest {

    /**
     * Set by open() and used by click() and view(); each test works on the activity it opened
     * last.
     */
    private EraserActivity eraser;

    @After
    public void tearDown() {
        // Both statics outlive a test, so leftover bitmaps would leak into the next one.
        MainActivity_11.bmp = null;
        MainActivity_11.bmp21 = null;
    }

    /** Three vertical stripes: red, blue, red. */
    private static Bitmap stripes() {
        Bitmap b = Bitmap.createBitmap(90, 90, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 90; x++) {
            for (int y = 0; y < 90; y++) {
                // Columns 0..29 are red, 30..59 blue and 60..89 red, the same on every row.
                b.setPixel(x, y, x >= 30 && x < 60 ? Color.BLUE : Color.RED);
            }
        }
        return b;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private DrawingView open(Intent intent) {
        eraser = Robolectric.buildActivity(EraserActivity.class, intent).setup().get();
        idle();
        return view();
    }

    private DrawingView view() {
        // Looked up anew each time because Restore replaces this child with a new DrawingView.
        return (DrawingView) ((ViewGroup) eraser.findViewById(R.id.main_rel)).getChildAt(1);
    }

    private void click(int id) {
        eraser.findViewById(id).performClick();
        idle();
    }

    private static void touch(View v, int action, float x, float y) {
        // MotionEvent.obtain draws from a pool, so each event is recycled once dispatched.
        MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /**
     * fx and fy are fractions of the working bitmap's size: on a 90x90 bitmap, (1/6, 0.5) reads
     * (15, 45), inside the left red stripe.
     */
    private static int alpha(DrawingView v, double fx, double fy) {
        Bitmap b = v.Bitmap2;
        return Color.alpha(b.getPixel((int) (b.getWidth() * fx), (int) (b.getHeight() * fy)));
    }

    private void erasePixelWithManualStroke(DrawingView v) {
        click(R.id.iv_Manual);
        // A 10-pixel downward stroke in the left stripe at the default offset; callers expect it
        // to clear the point at (1/6, 0.5).
        float x = v.Bitmap2.getWidth() / 6f, y = v.Bitmap2.getHeight() / 2f;
        touch(v, MotionEvent.ACTION_DOWN, x, y);
        touch(v, MotionEvent.ACTION_MOVE, x, y + 10);
        touch(v, MotionEvent.ACTION_UP, x, y + 10);
    }

    private static void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds of idling plus a 10 ms sleep, about three seconds, after which the
        // final assert fails if the condition never held.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void manualStrokeClearsBrushAtOffsetPointAndKeepsTheRest() {
        MainActivity_11.bmp21 = stripes();
        DrawingView v = open(null);
        // With offset -40 the brush works 40 pixels above the finger. Opening the manual tool
        // shows this as seekbar progress 260 and reveals the offset bar.
        v.setOffset(-40);
        click(R.id.iv_Manual);
        assertEquals(260, ((SeekBar) eraser.findViewById(R.id.offset_seekbar)).getProgress());
        assertEquals(View.VISIBLE, eraser.findViewById(R.id.lay_offset_seek).getVisibility());

        float x = v.Bitmap2.getWidth() / 6f, y = v.Bitmap2.getHeight() / 2f;
        touch(v, MotionEvent.ACTION_DOWN, x, y);
        touch(v, MotionEvent.ACTION_MOVE, x, y + 10);
        touch(v, MotionEvent.ACTION_UP, x, y + 10);

        // The finger moves from y to y+10, so with the offset the cleared band runs from y-40 to
        // y-30. The finger's own end point, the top row and the blue middle stripe stay untouched.
        assertEquals(0, Color.alpha(v.Bitmap2.getPixel((int) x, (int) y - 40)));
        assertEquals(0, Color.alpha(v.Bitmap2.getPixel((int) x, (int) y - 30)));
        assertEquals(Color.RED, v.Bitmap2.getPixel((int) x, (int) y + 10));
        assertEquals(Color.RED, v.Bitmap2.getPixel((int) x, 0));
        assertEquals(Color.BLUE, v.Bitmap2.getPixel(v.Bitmap2.getWidth() / 2, (int) y - 40));
    }

    @Test
    public void zoomModeDragMovesTheImageInsteadOfErasing() {
        MainActivity_11.bmp21 = stripes();
        DrawingView v = open(null);
        click(R.id.iv_Manual);
        // Zoom chosen after Manual sends drags to main_rel instead of the DrawingView.
        click(R.id.iv_Zoom);
        View mainRel = eraser.findViewById(R.id.main_rel);
        touch(mainRel, MotionEvent.ACTION_DOWN, 150, 150);
        touch(mainRel, MotionEvent.ACTION_MOVE, 180, 170);
        touch(mainRel, MotionEvent.ACTION_UP, 180, 170);

        // The drag of (30, 20) becomes the layout's translation, and the stripe under the starting
        // point keeps full alpha.
        assertEquals(30f, mainRel.getTranslationX(), 0.01f);
        assertEquals(20f, mainRel.getTranslationY(), 0.01f);
        assertEquals(255, alpha(v, 1 / 6.0, 0.5));
    }

    @Test
    public void autoTapClearsConnectedSameColourAreaOnly() {
        MainActivity_11.bmp21 = stripes();
        DrawingView v = open(null);
        click(R.id.iv_Auto);
        assertEquals(View.VISIBLE, eraser.findViewById(R.id.lay_threshold_seek).getVisibility());

        // A tap in the left red stripe. The fill reaches corner (0,0) through red pixels but stops
        // at the blue stripe.
        touch(v, MotionEvent.ACTION_DOWN, v.Bitmap2.getWidth() / 6f, v.Bitmap2.getHeight() / 2f);
        touch(v, MotionEvent.ACTION_UP, v.Bitmap2.getWidth() / 6f, v.Bitmap2.getHeight() / 2f);

        assertEquals(0, alpha(v, 1 / 6.0, 0.5));
        assertEquals(0, alpha(v, 0, 0));
        assertEquals(255, alpha(v, 0.5, 0.5));
        // the right red stripe has the same colour but is cut off by the blue one
        assertEquals(255, alpha(v, 5 / 6.0, 0.5));
    }

    @Test
    public void undoBringsStepBackAndRedoRepeatsIt() throws Exception {
        MainActivity_11.bmp21 = stripes();
        DrawingView v = open(null);
        erasePixelWithManualStroke(v);
        assertEquals(0, alpha(v, 1 / 6.0, 0.5));

        // Undo should restore full alpha at the erased point, and redo should clear it again.
        click(R.id.iv_Undo);
        waitUntil(() -> alpha(v, 1 / 6.0, 0.5) == 255);
        click(R.id.iv_Redo);
        waitUntil(() -> alpha(v, 1 / 6.0, 0.5) == 0);
    }

    @Test
    public void restoreBringsBackTheOriginal() {
        MainActivity_11.bmp21 = stripes();
        DrawingView v = open(null);
        erasePixelWithManualStroke(v);
        click(R.id.iv_Restore);

        DrawingView restored = view();
        // Restore installs a fresh DrawingView in which the erased point is opaque again. bmp21
        // itself is never altered: (15,45) lies in its left red stripe.
        assertNotSame(v, restored);
        assertEquals(255, alpha(restored, 1 / 6.0, 0.5));
        assertEquals(Color.RED, MainActivity_11.bmp21.getPixel(15, 45));
    }

    @Test
    public void saveHandsErasedImageToEditorWhichShowsIt() {
        // Starts from the editor with bmp holding the photo; choosing the erase tab must start
        // EraserActivity.
        MainActivity_11.bmp = stripes();
        Intent start = new Intent(ApplicationProvider.getApplicationContext(), MainActivity_11.class)
                .putExtra("pos", 0).putExtra("image_name", "none.png").putExtra("category", "Downloads")
                .putExtra("isFrames", false);
        ActivityController<MainActivity_11> editor = Robolectric.buildActivity(MainActivity_11.class, start).setup();
        ((BottomNavigationView) editor.get().findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.action_erase);
        Intent opened = shadowOf(editor.get()).getNextStartedActivity();
        assertEquals(EraserActivity.class.getName(), opened.getComponent().getClassName());

        DrawingView v = open(opened);
        erasePixelWithManualStroke(v);
        Bitmap erased = v.Bitmap2;
        // Saving finishes the eraser and puts the very Bitmap2 object into MainActivity_11.bmp.
        click(R.id.iv_save_erase);

        assertTrue(eraser.isFinishing());
        assertSame(erased, MainActivity_11.bmp);
        // After a pause and resume the editor must show bmp, the same object the eraser saved.
        editor.pause().resume();
        ImageView shown = editor.get().findViewById(R.id.bg_frame);
        assertSame(erased, ((BitmapDrawable) shown.getDrawable()).getBitmap());
    }
}
