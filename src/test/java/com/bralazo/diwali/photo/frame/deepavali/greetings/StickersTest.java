/*
 * Drives the two photo editors' sticker and text tools through dispatched touch events, clicks and
 * offscreen drawing under Robolectric. editor() fills MainActivity_11's static bmp before building
 * the activity, then lays the window out at 480 by 800. openTool selects a bottom-navigation item
 * and returns whatever dialog that selection showed. Because sizes and pixels are read directly,
 * the tests force measure and layout again after each change that resizes a view. The results are
 * checked through the editors' static fields stickerImageViews and tv_sticker and through the
 * drawn pixels.
 */
package com.bralazo.diwali.photo.frame.deepavali.greetings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.function.Supplier;

/** Stickers and text on the editor canvas, and the colour bar of the text dialog. */
@RunWith(RobolectricTestRunner.class)
public class StickersTest {

    private static MainActivity_11 editor() {
        // Filled before setup() because the activity is created inside that call.
        MainActivity_11.bmp = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        MainActivity_11.bmp.eraseColor(Color.GREEN);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MainActivity_11.class)
                .putExtra("pos", 0).putExtra("image_name", "f.png").putExtra("isFrames", false);
        MainActivity_11 activity = Robolectric.buildActivity(MainActivity_11.class, intent).setup().get();
        layout(activity.getWindow().getDecorView(), 480, 800);
        return activity;
    }

    /**
     * Idling after layout runs any work the views posted during measure or layout.
     */
    private static void layout(View view, int w, int h) {
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, w, h);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View view, int action, float x, float y) {
        // obtain takes down time, event time, action, x, y and meta state. Dispatching straight to
        // the view makes x and y local to it.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /**
     * Down then up at one point makes a click on a clickable view.
     */
    private static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    private static Dialog openTool(Activity activity, int item) {
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigation)).setSelectedItemId(item);
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the most recently shown dialog, or null if the selection showed none.
        return ShadowDialog.getLatestDialog();
    }

    private static StickerImageView addFirstSticker(MainActivity_11 activity) {
        Dialog dialog = openTool(activity, R.id.action_stickers);
        RecyclerView grid = dialog.findViewById(R.id.stickers_recycler_view);
        // 2000 px is tall enough for the RecyclerView to bind cells, so getChildAt(0) exists.
        layout(grid, 400, 2000);
        assertEquals(25, grid.getAdapter().getItemCount());
        assertTrue(grid.getChildAt(0) instanceof SquareImageView);
        // The click closes the dialog and adds the sticker as the canvas's last child.
        grid.getChildAt(0).performClick();
        assertFalse(dialog.isShowing());
        ViewGroup canvas = activity.findViewById(R.id.rl);
        StickerImageView sticker = (StickerImageView) canvas.getChildAt(canvas.getChildCount() - 1);
        assertTrue(MainActivity_11.stickerImageViews.contains(sticker));
        // The new sticker has no size until a layout pass, and callers read its width next.
        layout(activity.getWindow().getDecorView(), 480, 800);
        return sticker;
    }

    private static int pixel(View view, int x, int y) {
        // createBitmap throws IllegalArgumentException for a zero width or height, so the view
        // must be laid out first.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    @Test
    public void stickerIsAddedDraggedScaledAndDeleted() {
        MainActivity_11 activity = editor();
        StickerImageView sticker = addFirstSticker(activity);
        int size = sticker.getWidth(), r = sticker.controlRadius;

        touch(sticker, MotionEvent.ACTION_DOWN, 60, 60);
        touch(sticker, MotionEvent.ACTION_MOVE, 110, 90);
        touch(sticker, MotionEvent.ACTION_UP, 110, 90);
        // The drag moved by (50, 30) and the sticker ends at (50, 30), so it started at the canvas
        // origin.
        assertEquals(50f, sticker.getX(), 0.01f);
        assertEquals(30f, sticker.getY(), 0.01f);

        // Drags the bottom-right handle from (size-r, size-r) to double that distance; with size
        // 200 and r 20 it goes from 180 to 360, and the width becomes 400.
        touch(sticker, MotionEvent.ACTION_DOWN, size - r, size - r);
        touch(sticker, MotionEvent.ACTION_MOVE, 2 * (size - r), 2 * (size - r));
        touch(sticker, MotionEvent.ACTION_UP, 2 * (size - r), 2 * (size - r));
        layout(activity.getWindow().getDecorView(), 480, 800);
        assertEquals(2 * size, sticker.getWidth());

        // Touching the top-left control at (r, r) removes the sticker from its parent.
        touch(sticker, MotionEvent.ACTION_DOWN, r, r);
        assertNull(sticker.getParent());
    }

    @Test
    public void textStickerTakesChosenColourAndFontAndTapShowsControls() {
        MainActivity_11 activity = editor();
        Dialog dialog = openTool(activity, R.id.action_text);
        ((EditText) dialog.findViewById(R.id.editText)).setText("Diwali");
        dialog.findViewById(R.id.color_btn).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.color_layout).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.font_layout).getVisibility());
        ColorSeekBar bar = dialog.findViewById(R.id.colorSlider);
        // Keeps the measured height and fixes the width at 400, so the tap at x 400 lands on the
        // far right end of the bar.
        layout(bar, 400, bar.getMeasuredHeight());
        tap(bar, 400, 5);
        assertEquals(0xFFE91E63, bar.getColor());
        dialog.findViewById(R.id.font).performClick();
        // f13 picks a typeface; the activity keeps it in face1, which the text view must share.
        dialog.findViewById(R.id.f13).performClick();
        dialog.findViewById(R.id.save).performClick();
        assertFalse(dialog.isShowing());

        StickerTextView sticker = MainActivity_11.tv_sticker[0];
        assertSame(activity.findViewById(R.id.rl), sticker.getParent());
        TextView text = (TextView) sticker.getChildAt(0);
        assertEquals("Diwali", text.getText().toString());
        assertEquals(0xFFE91E63, text.getCurrentTextColor());
        assertNotNull(activity.face1);
        assertSame(activity.face1, text.getTypeface());

        layout(activity.getWindow().getDecorView(), 480, 800);
        int r = sticker.controlRadius;
        // (r, r/2) lies in the top-left control; it shows red only while the controls are visible,
        // and the centre tap brings them back.
        sticker.setControlItemsHidden(true);
        assertNotEquals(Color.RED, pixel(sticker, r, r / 2));
        tap(sticker, sticker.getWidth() / 2f, sticker.getHeight() / 2f);
        assertEquals(Color.RED, pixel(sticker, r, r / 2));
    }

    /**
     * Saves two texts, taps the first, then saves nineteen more: each text keeps its own slot, in
     * order, and the slots grow past the first twenty.
     */
    private static void assertEachTextKeepsItsSlot(Activity activity, Supplier<StickerTextView[]> slots) {
        // Twenty-one saves go past the first twenty slots. The click at n == 2 selects text t0
        // first, so the following saves must not reuse slot 0.
        for (int n = 0; n < 21; n++) {
            if (n == 2) {
                slots.get()[0].performClick();
            }
            Dialog dialog = openTool(activity, R.id.action_text);
            ((EditText) dialog.findViewById(R.id.editText)).setText("t" + n);
            dialog.findViewById(R.id.save).performClick();
            assertFalse(dialog.isShowing());
        }
        // An array cannot grow in place, so reaching 21 means a new array was stored; the Supplier
        // rereads the static field each time instead of holding the old one.
        assertEquals(21, slots.get().length);
        for (int n = 0; n < 21; n++) {
            assertEquals("t" + n, ((TextView) slots.get()[n].getChildAt(0)).getText().toString());
        }
    }

    @Test
    public void textsAfterATapAndPastTwentyKeepTheirOwnSlots() {
        assertEachTextKeepsItsSlot(editor(), () -> MainActivity_11.tv_sticker);
        // MainActivity takes its picture from its own static bmp, separate from MainActivity_11's.
        MainActivity.bmp = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MainActivity.class)
                .putExtra("pos", 0).putExtra("image_name", "f.png").putExtra("isFrames", false);
        assertEachTextKeepsItsSlot(Robolectric.buildActivity(MainActivity.class, intent).setup().get(),
                () -> MainActivity.tv_sticker);
    }

    @Test
    public void emptyTextGivesToastsAndCancelCloses() {
        MainActivity_11 activity = editor();
        Dialog dialog = openTool(activity, R.id.action_text);
        // An empty save and an empty font pick give different toasts, and neither creates a text
        // sticker.
        dialog.findViewById(R.id.save).performClick();
        assertEquals("Please enter Text", ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.f1).performClick();
        assertEquals("Please enter the text", ShadowToast.getTextOfLatestToast());
        assertNull(MainActivity_11.tv_sticker[0]);
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void colorSeekBarGivesSeedColourAndAlphaUnderThumbs() {
        ColorSeekBar bar = new ColorSeekBar(ApplicationProvider.getApplicationContext());
        bar.setColorSeeds(R.array.text_colors);
        bar.setShowAlphaBar(true);
        bar.setMaxPosition(100);
        // The test multiplies this value by the display density, so the thumb measures 20 dp,
        // which is thumb px.
        bar.setThumbHeight(20);
        final int[] seen = new int[4];
        bar.setOnInitDoneListener(() -> seen[3]++);
        bar.setOnColorChangeListener((colorBarPosition, alphaBarPosition, color) -> {
            seen[0] = colorBarPosition;
            seen[1] = alphaBarPosition;
            seen[2] = color;
        });
        float thumb = 20 * bar.getResources().getDisplayMetrics().density;
        // Making the width thumb + 1100 leaves an 1100 px track after half a thumb of margin at
        // each end. A tap at thumb/2 + 220 is 220/1100 of the track, which is position 20 of 100.
        layout(bar, (int) (thumb + 1100), 100);
        // The init listener fires once, during this first layout.
        assertEquals(1, seen[3]);

        // Colour position 20 of 100 is seed 2.2 of 0..11: a fifth of the way from red to orange.
        tap(bar, thumb / 2 + 220, thumb / 2);
        assertEquals(Color.argb(255, 0xEA, 0x4C, 0x2A), bar.getColor());
        assertEquals(20, seen[0]);
        assertEquals(bar.getColor(), seen[2]);

        // The alpha bar lies below: position 100 there makes the colour fully transparent.
        tap(bar, thumb / 2 + 1100, thumb * 1.75f);
        // x thumb/2 + 1100 is the end of the track, giving position 100; y thumb * 1.75 falls in
        // the alpha bar.
        assertEquals(100, seen[1]);
        assertEquals(Color.argb(0, 0xEA, 0x4C, 0x2A), bar.getColor());
    }

    @Test
    public void savedPictureShowsNoStickerControls() {
        MainActivity_11 activity = editor();
        StickerImageView sticker = addFirstSticker(activity);
        FrameLayout canvas = activity.findViewById(R.id.rl);
        // Points inside the delete and scale controls, clear of the white marks drawn on them.
        int r = sticker.controlRadius, farX = sticker.getWidth() - r - r / 2, farY = sticker.getHeight() - r / 2;
        // Before saving, the canvas shows the red delete and blue scale controls.
        assertEquals(Color.RED, pixel(canvas, r, r / 2));
        assertEquals(Color.BLUE, pixel(canvas, farX, farY));

        activity.findViewById(R.id.savebtn).performClick();
        // Runs the work the save posts, after which the file at filepath holds data.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new File(activity.filepath).length() > 0);
        // The saved picture has neither control colour at the same points, so the controls are
        // left out when the canvas is captured.
        assertNotEquals(Color.RED, activity.bitmap.getPixel(r, r / 2));
        assertNotEquals(Color.BLUE, activity.bitmap.getPixel(farX, farY));
    }
}
