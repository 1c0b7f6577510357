/*
 * Resolves the app's launcher intent, checks it names Splash, starts that activity with the same
 * intent, then draws its whole window offscreen at a fixed 1080 by 1920 size and saves it as a
 * PNG. The image is written only after the first-launch button is confirmed visible.
 */
package com.bralazo.diwali.photo.frame.deepavali.greetings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: the manifest's launcher intent opens Splash's first-launch screen, which is written as
 * target/start.png (the README's start command runs this test).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherIntentShowsSplashFirstLaunchScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when the manifest declares no launcher activity,
        // so that case ends in an exception on the next line rather than a failed assertion.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(Splash.class.getName(), launch.getComponent().getClassName());

        Activity splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
        // Runs the tasks Splash posted to the main looper during setup, so their visibility
        // changes are applied before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.letsgo).getVisibility());

        View root = splash.getWindow().getDecorView();
        // EXACTLY specs force the window to 1080 by 1920 whatever display Robolectric emulates, so
        // layout matches the bitmap drawn below.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap screen = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        // Resolved against the working directory; if target/ does not exist, FileOutputStream
        // throws FileNotFoundException.
        File png = new File(System.getProperty("user.dir"), "target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // compress returns false when encoding fails; PNG is lossless, so the quality value
            // 100 does not change the output.
            assertTrue(screen.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
    }
}
