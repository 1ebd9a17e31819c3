/*
 * Drives whole launches against the in-memory remote database: each test launches once so that the
 * remote entry exists, then relaunch publishes a newer entry with one ad rule set and launches
 * again. The checks read AdManager's per-placement show and click counts and the "tulsidas"
 * setting, and one test follows the delay screen sermons through to its result.
 */
package com.belnelin.hd.wallpaper.beachhddulalwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Gallery;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

public class AdsTest extends AppCase {

    @Test
    public void launchAdIsShownThroughAdMobAndCounted() {
        launch();
        // rule() yields "5,5,0,<recruited+1>,1,0,<network>,unit": show and click caps of 5 and a
        // delay of 0.
        oops activity = relaunch(entry -> entry.defenses21 = rule("suffers", 0, "unit"));

        assertEquals(1, shown(activity, "endless"));
        assertEquals(setting("fled"), setting("tulsidas"));
    }

    @Test
    public void unityLaunchAdCompletionIsCountedAsHeaded() {
        launch();
        oops activity = relaunch(entry -> entry.defenses21 = rule("zoofilia", 0, "game#launch"));

        // A finished ad from the network under "zoofilia" is expected in the click count of the
        // "endless" placement.
        assertEquals(1, AdManager.getClickCount(activity, setting("endless")));
    }

    @Test
    public void preloadedAdIsShownWhileTheGalleryScrolls() {
        launch();
        oops activity = relaunch(entry -> entry.defenses22 = rule("suffers", 0, "unit"));
        assertEquals(0, shown(activity, "cells"));

        Gallery gallery = activity.findViewById(R.id.overland);
        // Twenty getView calls imitate scrolling, and the count must come out as 1, not 20.
        for (int i = 0; i < 20; i++) {
            gallery.getAdapter().getView(0, null, gallery);
        }
        assertEquals(1, shown(activity, "cells"));
        assertEquals(setting("fled"), setting("tulsidas"));
    }

    @Test
    public void delayScreenShowsTheTextThenReturnsOkAndThePendingAdShows() {
        launch();
        oops activity = relaunch(entry -> entry.defenses21 = rule("suffers", 3000, "unit"));
        assertEquals(setting("blanca"), setting("tulsidas"));

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(sermons.class.getName(), started.intent.getComponent().getClassName());
        sermons delay = Robolectric.buildActivity(sermons.class, started.intent).setup().get();
        assertEquals(setting("raghunath"), textOf(delay));
        // 2500 + 500 ms adds up to the rule's 3000 ms delay, which sermons reads from "swan" and
        // waits out before it finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertFalse(delay.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(delay.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(delay).getResultCode());

        // Robolectric does not hand the result back on its own, so it is delivered here to release
        // the pending ad.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        assertEquals(setting("fled"), setting("tulsidas"));
    }
}
