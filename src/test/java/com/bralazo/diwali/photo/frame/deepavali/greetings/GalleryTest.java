/*
 * Tests the frame gallery, DynamicActivity, against a FramesServer started before each test on
 * port 8765 that serves the files in stubs/frames. The activity loads the frame list into listnew
 * and its RecyclerView. Tapping a frame downloads it into the external Downloads folder and starts
 * MainActivity_11 with that file's name. Results arrive only after real time passes, so helpers
 * poll by idling the main looper and sleeping until a condition holds. Failure cases cover a
 * missing URL, a server that drops mid-body, no network, denied permission and a stopped server.
 */
package com.bralazo.diwali.photo.frame.deepavali.greetings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ImageView;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import framesserver.FramesServer;

/**
 * The frame gallery against the frames server stand-in on 127.0.0.1:8765 (R.string.firebase_database_url).
 */
@RunWith(AndroidJUnit4.class)
public class GalleryTest {
    /**
     * Serves as both the server's content and the expected list: the grid must show one item per
     * file here.
     */
    private static final File FRAMES = new File("stubs/frames");
    private static final String[] WRITE = {"android.permission.WRITE_EXTERNAL_STORAGE"};
    private FramesServer server;

    @Before
    public void startServer() throws Exception {
        // A fresh server per test, stopped in stopServer so the port is free for the next one.
        server = new FramesServer(FRAMES, 8765);
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 1000 rounds of 10 ms, about ten seconds, idling the main looper each round so
        // posted callbacks run.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static DynamicActivity openGallery() throws InterruptedException {
        DynamicActivity activity = Robolectric.buildActivity(DynamicActivity.class).setup().get();
        // Done only when the list shows one child per file in FRAMES.
        idleUntil(() -> activity.recyclerView.getChildCount() == FRAMES.list().length);
        return activity;
    }

    private static void tap(DynamicActivity activity, int position, int imageId) throws InterruptedException {
        // Waits until the holder at position is bound and holds the image view, since items may
        // not be laid out yet.
        idleUntil(() -> activity.recyclerView.findViewHolderForAdapterPosition(position) != null
                && activity.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(imageId) != null);
        activity.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(imageId).performClick();
    }

    private static File download(DynamicActivity activity, String name) {
        return new File(activity.getExternalFilesDir(null), "Downloads/" + name);
    }

    /** Waits for the editor to be started and checks that it was asked to open the Downloads copy of name. */
    private static void assertEditorOpened(DynamicActivity activity, String name) throws InterruptedException {
        // peek leaves the intent in place for getNextStartedActivity below. The defaults of -1 and
        // true make a missing extra fail.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity_11.class.getName(), intent.getComponent().getClassName());
        Bundle extras = intent.getExtras();
        assertEquals(0, extras.getInt("pos", -1));
        assertEquals(name, extras.getString("image_name"));
        assertEquals("Downloads", extras.getString("category"));
        assertFalse(extras.getBoolean("isFrames", true));
    }

    private static void assertDownloaded(DynamicActivity activity, String name) throws Exception {
        assertArrayEquals(Files.readAllBytes(new File(FRAMES, name).toPath()),
                Files.readAllBytes(download(activity, name).toPath()));
    }

    /** A server that answers each request with the start of a chunked body and then drops the connection. */
    private static ServerSocket droppingServer() throws IOException {
        // Port 0 takes any free port on loopback, with a backlog of 50.
        ServerSocket socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(() -> {
            while (!socket.isClosed()) {
                // Once the test closes the socket, accept throws, which is caught here and ends
                // the loop.
                try (Socket client = socket.accept()) {
                    BufferedReader request = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.ISO_8859_1));
                    // Reads header lines up to the blank line ending the request, so the reply
                    // follows a complete request.
                    for (String line = request.readLine(); line != null && !line.isEmpty(); line = request.readLine()) {
                    }
                    // Announces a chunk of 0x400 = 1024 bytes but sends only 10; closing the
                    // client at the end of the try cuts the body short.
                    client.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n400\r\n0123456789"
                            .getBytes(StandardCharsets.ISO_8859_1));
                } catch (IOException e) {
                    // the socket was closed by the test
                }
            }
        });
        // A daemon thread cannot keep the JVM alive after the tests end.
        thread.setDaemon(true);
        thread.start();
        return socket;
    }

    /**
     * Taps the first frame with a link the frames server does not have, then with one whose
     * connection drops mid-download: each time no file is left, the editor stays closed and a toast
     * tells why.
     */
    private static void assertFailedDownloadsLeaveNoFile(DynamicActivity activity, int imageId) throws Exception {
        // Changes the first frame's URL in place, so the next tap downloads from it.
        Data_Model frame = activity.listnew.get(0);
        try (ServerSocket dropping = droppingServer()) {
            for (String url : new String[]{"http://127.0.0.1:8765/frames/missing.png",
                    "http://127.0.0.1:" + dropping.getLocalPort() + "/frames/" + frame.getImage_Name()}) {
                frame.Image_URL = url;
                // Reset so the wait below sees the toast from this tap, not an earlier one.
                ShadowToast.reset();
                tap(activity, 0, imageId);
                idleUntil(() -> ShadowToast.getLatestToast() != null);
                assertEquals("Please Connect to Internet", ShadowToast.getTextOfLatestToast());
                // No editor starts and no partial file stays in Downloads.
                assertNull(shadowOf(activity).getNextStartedActivity());
                assertFalse(download(activity, frame.getImage_Name()).exists());
            }
        }
    }

    @Test
    public void gridShowsTheFramesTheServerLists() throws Exception {
        DynamicActivity activity = openGallery();
        List<String> names = new ArrayList<>();
        // Collects the names in the order the activity holds them.
        for (Data_Model frame : activity.listnew) {
            names.add(frame.getImage_Name());
        }
        String[] files = FRAMES.list();
        // The list must equal the sorted file names in that order, and at least two files must be
        // present.
        Arrays.sort(files);
        assertTrue(files.length >= 2);
        assertEquals(Arrays.asList(files), names);
        // Waits for the first thumbnail to finish loading.
        idleUntil(() -> ((ImageView) activity.recyclerView.getChildAt(0).findViewById(R.id.frames_imageView)).getDrawable() != null);
    }

    @Test
    public void tapDownloadsTheFrameAndOpensTheEditor() throws Exception {
        DynamicActivity activity = openGallery();
        String name = activity.listnew.get(1).getImage_Name();
        tap(activity, 1, R.id.frames_imageView);
        assertEditorOpened(activity, name);
        assertDownloaded(activity, name);
    }

    @Test
    public void offlineTapOpensTheEditorWithoutDownload() throws Exception {
        DynamicActivity activity = openGallery();
        // With no active default network, the tap skips the download and opens the editor on the
        // name alone.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setDefaultNetworkActive(false);
        String name = activity.listnew.get(0).getImage_Name();
        tap(activity, 0, R.id.frames_imageView);
        assertEditorOpened(activity, name);
        assertFalse(download(activity, name).exists());
    }

    @Test
    public void failedDownloadLeavesNoFileAndOpensNoEditor() throws Exception {
        assertFailedDownloadsLeaveNoFile(openGallery(), R.id.frames_imageView);
    }

    @Test
    public void grantOf123StartsTheDownload() throws Exception {
        DynamicActivity activity = openGallery();
        // position_new is the adapter's stored position. A granted result with code 123 downloads
        // that frame and opens the editor without any tap.
        String name = activity.listnew.get(activity.adapter.position_new).getImage_Name();
        activity.onRequestPermissionsResult(123, WRITE, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEditorOpened(activity, name);
        assertDownloaded(activity, name);
    }

    @Test
    public void denialOf123DownloadsNothing() throws Exception {
        DynamicActivity activity = openGallery();
        activity.onRequestPermissionsResult(123, WRITE, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Not even the Downloads folder is created.
        assertFalse(new File(activity.getExternalFilesDir(null), "Downloads").exists());
    }

    @Test
    public void serverDownLeavesTheGridEmpty() throws Exception {
        // The server stops before the activity starts, so its list request fails. After 50 fixed
        // rounds, about half a second, the adapter must be empty.
        server.stop();
        DynamicActivity activity = Robolectric.buildActivity(DynamicActivity.class).setup().get();
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(0, activity.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void tapThroughDynamicAdaperDownloadsAndOpensTheEditor() throws Exception {
        DynamicActivity activity = openGallery();
        // Swaps in Dynamic_Adaper over the same list; its items use R.id.imageView.
        activity.recyclerView.setAdapter(new Dynamic_Adaper(activity, activity.listnew));
        String name = activity.listnew.get(2).getImage_Name();
        tap(activity, 2, R.id.imageView);
        assertEditorOpened(activity, name);
        assertDownloaded(activity, name);
    }

    @Test
    public void failedDownloadThroughDynamicAdaperLeavesNoFileAndOpensNoEditor() throws Exception {
        DynamicActivity activity = openGallery();
        activity.recyclerView.setAdapter(new Dynamic_Adaper(activity, activity.listnew));
        assertFailedDownloadsLeaveNoFile(activity, R.id.imageView);
    }
}
