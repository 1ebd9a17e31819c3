/*
 * Checks the sync between the local "tenerife" settings and the remote entry. A first launch
 * publishes an entry whose version is the "recruited" value and whose settings are the local JSON.
 * A newer entry replaces the local settings and stores its version under "reload", and an offline
 * launch keeps the local settings.
 */
package com.belnelin.hd.wallpaper.beachhddulalwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RemoteSettingsTest extends AppCase {

    @Test
    public void firstLaunchCreatesTheRemoteEntryAndANewerOneReplacesTheLocal() {
        launch();
        RemoteEntry created = remote();
        assertEquals(Long.parseLong(setting("recruited")), created.brett);
        assertEquals(new Gson().toJson(created.anabolic), setting("tenerife"));

        relaunch(entry -> entry.carson = "changed");
        assertEquals("changed", new Gson().fromJson(setting("tenerife"), RemoteSettings.class).carson);
        // relaunch raised brett by one before publishing, hence created.brett + 1.
        assertEquals(created.brett + 1, prefs.getLong("reload", 0));
    }

    @Test
    public void offlineLaunchGoesOnWithTheLocalEntry() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the launch run offline, so nothing reaches the database.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        launch();

        assertNull(remote());
        assertTrue(prefs.getBoolean("jakarta", false));
        assertEquals(setting("until"), new Gson().fromJson(setting("tenerife"), RemoteSettings.class).escape);
    }
}
