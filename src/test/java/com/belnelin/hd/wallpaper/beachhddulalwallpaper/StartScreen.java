/*
 * Runs AsyncTask work inline and idles the main looper before reading the launcher screen. That
 * way the gallery and its preview are in place when the preview names, the three button labels and
 * the screenshot are taken. The final assertion only checks that the gallery is shown.
 */
package com.belnelin.hd.wallpaper.beachhddulalwallpaper;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.Gallery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command (not part of the test suite): starts the launcher screen as its host
 * Robolectric does, prints what it shows and saves a screenshot to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {

    @Test
    public void start() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        oops activity = Robolectric.buildActivity(oops.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Gallery gallery = activity.findViewById(R.id.overland);
        String[] previews = activity.getResources().getStringArray(R.array.educate);
        // Loops over the adapter's count and indexes R.array.educate, whose length LaunchTest
        // finds equal to that count.
        for (int i = 0; i < gallery.getAdapter().getCount(); i++) {
            System.out.println("gallery item: " + previews[i]);
        }
        for (int id : new int[] {R.id.threads, R.id.ilamurugu, R.id.sonic}) {
            System.out.println("button: " + ((Button) activity.findViewById(id)).getText());
        }

        View window = activity.getWindow().getDecorView();
        // The decor view has its size once setup has laid it out, and native graphics mode makes
        // draw produce real pixels.
        Bitmap screenshot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screenshot));
        // The path is relative to the working directory, and FileOutputStream throws
        // FileNotFoundException if target does not exist there.
        File file = new File("target/screen.png");
        FileOutputStream out = new FileOutputStream(file);
        screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("screenshot: " + file.getAbsolutePath());
        assertTrue(gallery.isShown());
    }
}
