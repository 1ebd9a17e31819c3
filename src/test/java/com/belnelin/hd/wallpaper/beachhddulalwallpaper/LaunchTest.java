/*
 * Checks one first launch: the "syum" number stored for the "endless" placement lies between 1 and
 * the "recruited" bound, "shave" reads 1, and the gallery holds one item per R.array.educate
 * entry.
 */
package com.belnelin.hd.wallpaper.beachhddulalwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Gallery;

import org.junit.Test;

public class LaunchTest extends AppCase {

    @Test
    public void launchReadsSettingsCountsAndFillsGallery() {
        oops activity = launch();

        long bound = Long.parseLong(setting("recruited"));
        long drawn = prefs.getLong("syum" + setting("endless"), 0);
        assertTrue(drawn >= 1 && drawn <= bound);
        assertEquals(1, prefs.getLong("shave", 0));
        Gallery gallery = activity.findViewById(R.id.overland);
        assertEquals(activity.getResources().getStringArray(R.array.educate).length, gallery.getAdapter().getCount());
    }
}
