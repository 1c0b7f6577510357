/*
 * Drives both editor activities under Robolectric along their user paths: a frame named in the
 * start intent, gallery and camera picks, dragging, the frames panel, saving and the saved-image
 * grid. setUp clears the static bmp fields the editors share across instances, then writes a red
 * frame f1.png into the app's external Downloads folder, which editor() names in its start extras.
 * Helpers move the activity along: select() picks a bottom-navigation tab, click() presses a
 * button in the latest dialog and pick() answers the chooser. idle() drains the main looper after
 * each step, so posted work has run before assertions read views or statics.
 */
package com.bralazo.diwali.photo.frame.deepavali.greetings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

/** The photo editor jobs: frame at start, gallery, camera, gestures, frames panel, save, SaveActivity. */
@RunWith(AndroidJUnit4.class)
public class EditorTest {
    private static final int RED = Color.RED, GREEN = Color.GREEN, BLUE = Color.BLUE;
    private final Application app = ApplicationProvider.getApplicationContext();
    private File downloads;

    @Before
    public void setUp() throws Exception {
        // The editors keep the photo in static fields, so a bitmap left by an earlier test would
        // otherwise count as a picked photo here.
        MainActivity_11.bmp = null;
        MainActivity.bmp = null;
        // editor() points the category extra at this Downloads folder, and f1.png inside it is the
        // frame every editor opens with.
        downloads = new File(app.getExternalFilesDir(null), "Downloads");
        downloads.mkdirs();
        write(frame(RED), new File(downloads, "f1.png"));
    }

    /** A 64x64 frame: opaque border of the colour, clear inside. */
    private static Bitmap frame(int color) {
        Bitmap b = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        // Only an 8-pixel border keeps the colour: pixels 8..55 on each axis become transparent,
        // so (0,0) shows the colour and the middle shows whatever lies beneath.
        for (int x = 8; x < 56; x++) for (int y = 8; y < 56; y++) b.setPixel(x, y, Color.TRANSPARENT);
        return b;
    }

    private static Bitmap solid(int size, int color) {
        Bitmap b = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    private static File write(Bitmap b, File f) throws Exception {
        try (OutputStream o = new FileOutputStream(f)) {
            // PNG is lossless and ignores the quality argument, so pixels read back exactly.
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        return f;
    }

    private static int pixel(ImageView v, int x, int y) {
        // The cast fails unless the view holds a BitmapDrawable, so this only fits views the
        // editor filled from a bitmap.
        return ((BitmapDrawable) v.getDrawable()).getBitmap().getPixel(x, y);
    }

    private Intent picked() throws Exception {
        // The 50x50 green file only gives the result a real file Uri; as pick() notes, the decoded
        // photo comes back 100x100 whatever the file holds.
        return new Intent().setData(Uri.fromFile(write(solid(50, GREEN), new File(app.getCacheDir(), "photo.png"))));
    }

    private static boolean shows(ImageView v, Bitmap b) {
        // Compares by identity, not by pixels: true only when the view displays that very Bitmap
        // object, and false for a null expected bitmap.
        return b != null && ((BitmapDrawable) v.getDrawable()).getBitmap() == b;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends Activity> T editor(Class<T> cls) {
        // These are the extras the gallery sends (position 0, file f1.png, category Downloads,
        // isFrames false), so the editor loads the frame from the folder setUp filled.
        Intent i = new Intent(app, cls).putExtra("pos", 0).putExtra("image_name", "f1.png")
                .putExtra("category", "Downloads").putExtra("isFrames", false);
        T a = Robolectric.buildActivity(cls, i).setup().get();
        // setup() runs create, start and resume; idling afterwards runs anything those callbacks
        // posted.
        idle();
        return a;
    }

    private static void select(Activity a, int item) {
        ((BottomNavigationView) a.findViewById(R.id.bottomNavigation)).setSelectedItemId(item);
        idle();
    }

    private static void click(int id) {
        // Buttons are looked up in the most recent dialog, so this must follow the step that shows
        // that dialog, such as selecting the gallery tab.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }

    /**
     * Answers the picker the activity started. Robolectric answers MediaStore.Images.Media.getBitmap
     * with a blank 100x100 bitmap whatever the Uri, so the picked photo is known by that size.
     */
    private static void pick(Activity a, Intent result) {
        // Takes and removes the next start-for-result request. The activity wraps GET_CONTENT in a
        // chooser, and the result is delivered against the chooser intent because that is the
        // intent that was started.
        ShadowActivity.IntentForResult chooser = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Intent inner = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, inner.getAction());
        shadowOf(a).receiveResult(chooser.intent, Activity.RESULT_OK, result);
        idle();
    }

    /** A finger's tap at the centre of the view's place on screen, given to the whole window. */
    private static void fingerTap(Activity a, View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Centre in window coordinates: for example, a 100x80 view placed at (10,200) is tapped at
        // (60,240).
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        View decor = a.getWindow().getDecorView();
        // Dispatching to the decor view routes the events through every parent, so listeners that
        // watch touches on the list receive them, not only click listeners.
        decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static Intent savedAfterAdWait(Activity a, long millis) {
        // The editor starts SaveActivity after a delay. Advancing the looper's fake clock by
        // millis runs that start without real waiting, and the next started activity must then be
        // SaveActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(SaveActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    @Test
    public void frameNamedAtStartShowsInForeground() {
        MainActivity_11 a = editor(MainActivity_11.class);
        // The frame from setUp has a red border, so a red top-left pixel in the foreground shows
        // that f1.png was loaded.
        assertEquals(RED, pixel((ImageView) a.findViewById(R.id.fg), 0, 0));
    }

    @Test
    public void galleryPickShowsPhotoUnderFrame() throws Exception {
        MainActivity_11 a = editor(MainActivity_11.class);
        select(a, R.id.action_gallery);
        click(R.id.btn_gallery);
        pick(a, picked());
        // Width 100 matches the blank bitmap Robolectric returns, which shows the static bmp came
        // from the picker result.
        assertEquals(100, MainActivity_11.bmp.getWidth());
        assertTrue(shows(a.findViewById(R.id.bg_frame), MainActivity_11.bmp));
    }

    @Test
    public void cameraPhotoWrittenThroughProviderShows() throws Exception {
        // Granting CAMERA and registering an activity that accepts ACTION_IMAGE_CAPTURE with the
        // DEFAULT category lets the editor find a camera app to start.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ComponentName camera = new ComponentName("test.camera", "test.camera.Capture");
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, filter);
        MainActivity_11 a = editor(MainActivity_11.class);
        select(a, R.id.action_gallery);
        click(R.id.btn_camera);

        ShadowActivity.IntentForResult capture = shadowOf(a).getNextStartedActivityForResult();
        Uri out = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output Uri uses the app's provider authority, which is the package name plus
        // .provider. The test writes the photo through the content resolver the way a camera app
        // would.
        assertEquals(app.getPackageName() + ".provider", out.getAuthority());
        try (OutputStream o = app.getContentResolver().openOutputStream(out)) {
            solid(40, BLUE).compress(Bitmap.CompressFormat.JPEG, 100, o);
        }
        // The result carries null data, so the editor must read the photo from the file it named
        // itself.
        shadowOf(a).receiveResult(capture.intent, Activity.RESULT_OK, null);
        idle();
        // JPEG is lossy, so blue is checked with tolerance 0x0a0a0a, which allows 10 + 2 = 12 per
        // channel.
        assertColor(BLUE, pixel((ImageView) a.findViewById(R.id.bg_frame), 20, 20), 0x0a0a0a);
        // The file named in the provider Uri must exist with content under the external Pictures
        // folder, which is where the write landed.
        assertTrue(new File(app.getExternalFilesDir("Pictures"), new File(out.getPath()).getName()).length() > 0);
    }

    private static void assertColor(int expected, int actual, int tolerance) {
        // s takes the values 0, 8 and 16, checking blue, green and red; alpha in bits 24..31 is
        // never compared. Only the low byte of tolerance is used for all three channels, plus 2,
        // so 0x181818 allows 26 per channel.
        for (int s = 0; s < 24; s += 8) {
            int e = (expected >> s) & 0xff, g = (actual >> s) & 0xff;
            assertTrue("colour " + Integer.toHexString(actual), Math.abs(e - g) <= (tolerance & 0xff) + 2);
        }
    }

    @Test
    public void dragMovesThePhoto() {
        // Setting bmp before start makes the editor open with a photo already in place.
        MainActivity_11.bmp = solid(50, GREEN);
        MainActivity_11 a = editor(MainActivity_11.class);
        FrameLayout canvas = a.findViewById(R.id.rl);
        // A drag from (20,20) to (50,60) is a move of (30,40), and mapping the image origin
        // through the resulting matrix must land on exactly that point.
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 50, 60, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 50, 60, 0));
        float[] origin = {0, 0};
        Matrix m = ((ImageView) a.findViewById(R.id.bg_frame)).getImageMatrix();
        m.mapPoints(origin);
        assertEquals(30f, origin[0], 0.01f);
        assertEquals(40f, origin[1], 0.01f);
    }

    @Test
    public void framesPanelTapPutsFrameInForegroundAndBackClosesPanel() throws Exception {
        // A second, blue frame puts two files in Downloads, so the frames panel must list two
        // items.
        write(frame(BLUE), new File(downloads, "f2.png"));
        MainActivity_11 a = editor(MainActivity_11.class);
        select(a, R.id.action_gallery);
        click(R.id.btn_gallery);
        pick(a, picked());
        // The frame tab opens the panel only once a photo is set (see the no-photo test), which is
        // why the gallery pick comes first.
        select(a, R.id.action_frame);
        View popup = a.findViewById(R.id.popup);
        assertEquals(View.VISIBLE, popup.getVisibility());
        RecyclerView frames = a.findViewById(R.id.recycler_frames);
        assertEquals(2, frames.getChildCount());
        // Colours are gathered in a set so the check does not depend on the order the list shows
        // frames; each tap must also leave the photo in place.
        Set<Integer> shown = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            fingerTap(a, frames.getChildAt(i));
            shown.add(pixel((ImageView) a.findViewById(R.id.fg), 0, 0));
            assertTrue(shows(a.findViewById(R.id.bg_frame), MainActivity_11.bmp));
        }
        assertEquals(Set.of(RED, BLUE), shown);

        // The first back press only hides the panel, and the second finishes the activity.
        a.onBackPressed();
        assertEquals(View.GONE, popup.getVisibility());
        assertTrue(!a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void saveWritesCanvasAsJpegAndOpensSaveActivity() {
        MainActivity_11.bmp = solid(200, GREEN);
        MainActivity_11 a = editor(MainActivity_11.class);
        View canvas = a.findViewById(R.id.rl);
        a.findViewById(R.id.savebtn).performClick();
        // 5900 ms of fake time lets the delayed start of SaveActivity run.
        Intent started = savedAfterAdWait(a, 5900);
        assertEquals("Image Saved Successfully", ShadowToast.getTextOfLatestToast());

        // The path arrives in the ss extra and must lie under Saved_Files in the external files
        // dir.
        String path = started.getStringExtra("ss");
        assertTrue(path.startsWith(new File(app.getExternalFilesDir(null), "Saved_Files").getPath()));
        Bitmap jpeg = BitmapFactory.decodeFile(path);
        // Redraws the canvas view into a bitmap of its own size to get the expected picture for
        // the JPEG.
        Bitmap drawn = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        canvas.draw(new Canvas(drawn));
        assertEquals(drawn.getWidth(), jpeg.getWidth());
        assertEquals(drawn.getHeight(), jpeg.getHeight());
        // diff sums absolute channel differences over every pixel. The bound 6 * 3 * width *
        // height keeps the mean per channel under 6; for example, a 300x300 canvas allows
        // 1,620,000 in total.
        long diff = 0;
        for (int x = 0; x < drawn.getWidth(); x++)
            for (int y = 0; y < drawn.getHeight(); y++)
                for (int s = 0; s < 24; s += 8)
                    diff += Math.abs(((drawn.getPixel(x, y) >> s) & 0xff) - ((jpeg.getPixel(x, y) >> s) & 0xff));
        assertTrue("mean difference " + diff / (3.0 * drawn.getWidth() * drawn.getHeight()),
                diff < 6L * 3 * drawn.getWidth() * drawn.getHeight());
        // (100,100) is the centre of the 200x200 green photo.
        assertColor(GREEN, jpeg.getPixel(100, 100), 0x181818);

        // Opening SaveActivity with the same intent must show a bitmap equal pixel for pixel to
        // the decoded file.
        SaveActivity shown = Robolectric.buildActivity(SaveActivity.class, started).setup().get();
        Bitmap onScreen = ((BitmapDrawable) ((ImageView) shown.findViewById(R.id.image)).getDrawable()).getBitmap();
        assertTrue(onScreen.sameAs(jpeg));
    }

    @Test
    public void withoutPhotoFrameSaveAndEmptyPickSayPleaseSelect() throws Exception {
        // No bmp is set, so the editor holds only the frame.
        MainActivity_11 a = editor(MainActivity_11.class);
        select(a, R.id.action_frame);
        assertEquals("Please Select Image", ShadowToast.getTextOfLatestToast());
        assertNotEquals(View.VISIBLE, a.findViewById(R.id.popup).getVisibility());
        // Clearing toasts makes the next check prove that the save button made its own toast.
        ShadowToast.reset();
        a.findViewById(R.id.savebtn).performClick();
        idle();
        assertEquals("Please Select Image", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        select(a, R.id.action_gallery);
        click(R.id.btn_gallery);
        // galleryBitmap is cleared as well, and the empty Intent carries no Uri, so the editor has
        // nothing to show. Its message differs from the earlier one in case and is compared
        // exactly.
        MainActivity_11.galleryBitmap = null;
        pick(a, new Intent());
        assertEquals("Please select Image", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void legacyEditorAsksStoragePermissionThenPicks() throws Exception {
        // MainActivity first shows a dialog: no picker starts until keep_going is pressed, and
        // then it requests permission with code 654.
        MainActivity a = editor(MainActivity.class);
        select(a, R.id.action_gallery);
        click(R.id.btn_gallery);
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        click(R.id.keep_going);
        assertEquals(654, shadowOf(a).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The test grants the permission and delivers the result itself with the same request
        // code; only after that does the picker start.
        a.onRequestPermissionsResult(654, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        pick(a, picked());
        assertTrue(shows(a.findViewById(R.id.bg_frame), MainActivity.bmp));
    }

    @Test
    public void legacyEditorAsksStoragePermissionThenSaves() {
        // Saving follows the same dialog and grant steps, with request code 987, and the saved
        // JPEG's centre must still be green.
        MainActivity.bmp = solid(200, GREEN);
        MainActivity a = editor(MainActivity.class);
        a.findViewById(R.id.savebtn).performClick();
        idle();
        click(R.id.keep_going);
        assertEquals(987, shadowOf(a).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        a.onRequestPermissionsResult(987, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        String path = savedAfterAdWait(a, 5200).getStringExtra("ss");
        assertColor(GREEN, BitmapFactory.decodeFile(path).getPixel(100, 100), 0x181818);
    }

    @Test
    public void gridShowsEachSavedImage() throws Exception {
        // A bare Activity is enough as the adapter's context.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        File saved = new File(app.getExternalFilesDir(null), "Saved_Files");
        saved.mkdirs();
        String[] paths = {write(solid(30, RED), new File(saved, "1.jpeg")).getPath(),
                write(solid(30, BLUE), new File(saved, "2.jpeg")).getPath()};
        // Two files named .jpeg, holding PNG data, go into Saved_Files, and the adapter receives
        // their paths in that order.
        GridViewAdapter adapter = new GridViewAdapter(a, paths);
        GridView grid = new GridView(a);
        assertEquals(2, adapter.getCount());
        // Passing no recycled view makes getView inflate a new cell: position 1 must show the blue
        // file and position 0 the red one.
        View cell = adapter.getView(1, null, grid);
        ImageView image = cell.findViewById(R.id.image);
        assertTrue(image instanceof SquareImageView);
        assertEquals(BLUE, pixel(image, 5, 5));
        assertEquals(RED, pixel((ImageView) adapter.getView(0, null, grid).findViewById(R.id.image), 5, 5));
        // A null path array gives a count of zero.
        assertEquals(0, new GridViewAdapter(a, null).getCount());
    }
}
