/*
 * Checks the filter strip both editors build after a camera photo. pick() draws an 80x80 photo
 * with four mid-tone quadrants, saves it as PNG, hands its path to the editor as the camera result
 * and returns the strip's RecyclerView. thumbnail() binds one item through the adapter directly,
 * without layout, so any position can be read. Tests expect six circular thumbnails, the first
 * showing the unchanged photo, all presets differing, and a tap that changes only the shown copy
 * while the static bmp keeps the original.
 */
package com.bralazo.diwali.photo.frame.deepavali.greetings;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralazo.diwali.photo.frame.deepavali.greetings.filters.GeneralUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class FiltersTest {

    /** Mid-tone quadrant colours of the picked photo: top-left, top-right, bottom-left, bottom-right. */
    private static final int[] COLOURS = {0xFFC04030, 0xFF40A060, 0xFF3050B0, 0xFFB0B040};

    /**
     * The extras only need to be present; the category c holds no frame named i.
     */
    private static <T extends Activity> T editor(Class<T> type) {
        Intent intent = new Intent().putExtra("pos", 0).putExtra("category", "c")
                .putExtra("image_name", "i").putExtra("isFrames", false);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Takes a four-colour 80 x 80 photo with the camera and returns the editor's filter strip. */
    private static RecyclerView pick(Activity editor) throws Exception {
        Bitmap photo = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        Paint paint = new Paint();
        for (int i = 0; i < 4; i++) {
            paint.setColor(COLOURS[i]);
            // i % 2 picks the column and i / 2 the row, so i = 2 fills (0,40)-(40,80), the
            // bottom-left quadrant.
            canvas.drawRect(i % 2 * 40, i / 2 * 40, i % 2 * 40 + 40, i / 2 * 40 + 40, paint);
        }
        // A temp file gives the editor a real path to decode, just as a camera would leave one.
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The camera's answer (TAKE_PHOTO_CODE 1122): the editor decodes the file it named itself.
        // (Robolectric's MediaStore.getBitmap on the gallery path gives a blank 100 x 100 bitmap.)
        if (editor instanceof MainActivity) {
            ((MainActivity) editor).currentPhotoPath = file.getPath();
            ((MainActivity) editor).onActivityResult(1122, Activity.RESULT_OK, null);
        } else {
            ((MainActivity_11) editor).currentPhotoPath = file.getPath();
            ((MainActivity_11) editor).onActivityResult(1122, Activity.RESULT_OK, null);
        }
        shadowOf(getMainLooper()).idle();
        return editor.findViewById(R.id.recycler_view);
    }

    @SuppressWarnings("unchecked")
    private static ImageView thumbnail(RecyclerView strip, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = strip.getAdapter();
        // Passes viewType 0; binding a fresh holder yields the thumbnail for any position, whether
        // or not it is on screen.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(strip, 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView.findViewById(R.id.thumbnail);
    }

    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static void assertSixRoundThumbnails(RecyclerView strip) {
        assertEquals(6, strip.getAdapter().getItemCount());
        for (int i = 0; i < 6; i++) {
            Bitmap b = shown(thumbnail(strip, i));
            // A transparent corner and an opaque centre show that each thumbnail was cut to a
            // circle.
            assertEquals(0, Color.alpha(b.getPixel(0, 0)));
            assertEquals(255, Color.alpha(b.getPixel(b.getWidth() / 2, b.getHeight() / 2)));
        }
    }

    @Test
    public void pickFillsStripWithSixRoundThumbnails() throws Exception {
        assertSixRoundThumbnails(pick(editor(MainActivity.class)));
    }

    @Test
    public void portraitBitmapIsCutToCircleOfHalfTheWidth() {
        Bitmap portrait = Bitmap.createBitmap(40, 120, Bitmap.Config.ARGB_8888);
        portrait.eraseColor(Color.BLUE);
        Bitmap round = GeneralUtils.generateCircularBitmap(portrait);
        // A 40x120 bitmap gives a circle of radius 20 around (20,60), so (20,30) and (20,90), each
        // 30 pixels from the centre, fall outside it.
        assertEquals(Color.BLUE, round.getPixel(20, 60));
        assertEquals(0, Color.alpha(round.getPixel(20, 30)));
        assertEquals(0, Color.alpha(round.getPixel(20, 90)));
    }

    @Test
    public void pickInSecondEditorFillsStripToo() throws Exception {
        assertSixRoundThumbnails(pick(editor(MainActivity_11.class)));
    }

    @Test
    public void originalThumbnailShowsPhotoUnchanged() throws Exception {
        Bitmap b = shown(thumbnail(pick(editor(MainActivity.class)), 0));
        // With q a quarter of the width, (q,q), (3q,q), (q,3q) and (3q,3q) are the quadrant
        // centres in COLOURS order. Each lies q times root 2 from the middle, inside a circle of
        // radius 2q.
        int q = b.getWidth() / 4;
        for (int i = 0; i < 4; i++) {
            assertEquals(COLOURS[i], b.getPixel((i % 2 * 2 + 1) * q, (i / 2 * 2 + 1) * q));
        }
    }

    @Test
    public void tapOnFilterShowsFilteredCopyAndKeepsBmp() throws Exception {
        MainActivity editor = editor(MainActivity.class);
        RecyclerView strip = pick(editor);
        Bitmap picked = MainActivity.bmp;

        // Position 0 is the original, and position 1 is the first filter.
        thumbnail(strip, 1).performClick();

        Bitmap shown = shown((ImageView) editor.findViewById(R.id.bg_frame));
        // (20,20) lies in the photo's top-left quadrant. The shown bitmap must differ there, while
        // bmp keeps both its identity and COLOURS[0].
        assertNotEquals(COLOURS[0], shown.getPixel(20, 20));
        assertSame(picked, MainActivity.bmp);
        assertEquals(COLOURS[0], picked.getPixel(20, 20));
    }

    @Test
    public void eachPresetDiffersFromOriginalAndTheOthers() throws Exception {
        RecyclerView strip = pick(editor(MainActivity.class));
        // Every pair among the six thumbnails (15 pairs) must differ, so no preset matches the
        // original at position 0 or another preset.
        for (int i = 0; i < 6; i++) {
            for (int j = i + 1; j < 6; j++) {
                assertFalse(i + " vs " + j, shown(thumbnail(strip, i)).sameAs(shown(thumbnail(strip, j))));
            }
        }
    }
}
