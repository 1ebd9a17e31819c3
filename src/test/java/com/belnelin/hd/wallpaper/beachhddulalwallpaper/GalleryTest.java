/*
 * Checks the gallery screen's image actions through Robolectric's shadows: the full image for a
 * selected item, the system wallpaper, saving to Downloads behind the storage permission with a
 * MediaStore row, and sharing a cached PNG through FileProvider. The full images are raw resources
 * named by R.array.adequacy. After set and save the app moves to namely, whose text is compared
 * with a stored setting.
 */
package com.belnelin.hd.wallpaper.beachhddulalwallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

public class GalleryTest extends AppCase {

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // read returns -1 at the end of the stream and never 0 with a 4096-byte buffer, so the
        // loop copies every byte.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    private int imageId(oops activity, int position) {
        // Resolves the name at this position of R.array.adequacy as a resource of the type stored
        // under "raj".
        String name = activity.getResources().getStringArray(R.array.adequacy)[position];
        return activity.getResources().getIdentifier(name, setting("raj"), activity.getPackageName());
    }

    private String shownOnNamely(oops activity) {
        return textOf(nextScreen(activity, namely.class));
    }

    @Test
    public void selectingAnItemShowsItsFullImage() {
        oops activity = launch();
        Gallery gallery = activity.findViewById(R.id.overland);
        gallery.setSelection(1);
        // The selection callback runs from the main looper, so it is idled before the image view
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        BitmapDrawable shown = (BitmapDrawable) ((ImageView) activity.findViewById(R.id.journalism)).getDrawable();
        assertEquals(imageId(activity, 1), shadowOf(shown.getBitmap()).getCreatedFromResId());
    }

    @Test
    public void setSetsTheWallpaperAndShowsTheMessage() {
        oops activity = launch();
        activity.findViewById(R.id.threads).performClick();

        assertNotNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals(setting("crowded"), shownOnNamely(activity));
    }

    @Test
    public void saveAsksPermissionThenCopiesToDownloadsAndRecordsIt() throws Exception {
        oops activity = launch();
        activity.findViewById(R.id.ilamurugu).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // There is no MediaStore row yet, because nothing is saved before the permission is
        // granted.
        assertTrue(shadowOf(activity.getContentResolver()).getInsertStatements().isEmpty());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Robolectric does not answer the request itself, so the permission is granted and the
        // result callback is called by hand.
        activity.onRequestPermissionsResult(0, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_GRANTED});

        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
        assertEquals(1, saved.length);
        // Nothing was selected, so the saved file must match the image at position 0 byte for
        // byte.
        byte[] image = readAll(activity.getResources().openRawResource(imageId(activity, 0)));
        assertArrayEquals(image, Files.readAllBytes(saved[0].toPath()));
        ContentValues row = shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals(saved[0].getAbsolutePath(), row.getAsString(MediaStore.Images.Media.DATA));
        assertTrue(row.getAsString(MediaStore.Images.Media.MIME_TYPE).startsWith("image/"));
        // The message is the "carl" setting followed by the saved file's name.
        assertEquals(setting("carl") + saved[0].getName(), shownOnNamely(activity));

        // Saving the same image again replaces the file.
        activity.findViewById(R.id.ilamurugu).performClick();
        assertArrayEquals(image, Files.readAllBytes(saved[0].toPath()));
    }

    @Test
    public void shareOffersTheCachedPngThroughTheFileProvider() {
        // The permission is granted before launch, so the tap is expected to share without a
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        oops activity = launch();
        activity.findViewById(R.id.sonic).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The content URI's authority is the package name, and its last segment names a non-empty
        // file in the cache directory's "kuvar" folder.
        assertEquals(activity.getPackageName(), stream.getAuthority());
        assertEquals("image/png", share.getType());
        assertTrue(new File(activity.getCacheDir(), setting("kuvar") + "/" + stream.getLastPathSegment()).length() > 0);
    }
}
