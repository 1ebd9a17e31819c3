package com.belnelin.hd.wallpaper.beachhddulalwallpaper;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.content.FileProvider;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

/** Shared set-up: each test starts as a fresh install with an empty remote database. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
    SharedPreferences prefs;

    @Before
    public void freshInstall() throws Exception {
        // Static state outlives a test under Robolectric: forget the ad manager's, the database's
        // and FileProvider's path cache, as a new process would.
        for (Class<?> c : new Class<?>[] {AdManager.class, FirebaseDatabase.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()) && !f.getType().isPrimitive()) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // The preview decodes in an AsyncTask: run its background part at once, in order.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("cyclone", 0);
    }

    oops launch() {
        return Robolectric.buildActivity(oops.class).setup().get();
    }

    /** The screen that the given one started next, which must be of the given class, built from its intent. */
    <T extends android.app.Activity> T nextScreen(android.app.Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Opens the links screen as the app does: Back on the gallery screen starts it and finishes. */
    taxpayer openLinks(oops gallery) {
        gallery.onBackPressed();
        assertTrue(gallery.isFinishing());
        return nextScreen(gallery, taxpayer.class);
    }

    String setting(String key) {
        return prefs.getString(key, "");
    }

    /** Ads shown today for the placement named by the settings key. */
    long shown(android.app.Activity activity, String placementKey) {
        return AdManager.getShowCount(activity, setting(placementKey));
    }

    DatabaseReference remoteRef() {
        return FirebaseDatabase.getInstance().getReference(setting("leaning") + setting("hypertext"));
    }

    RemoteEntry remote() {
        final RemoteEntry[] entry = new RemoteEntry[1];
        remoteRef().addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot dataSnapshot) {
                entry[0] = dataSnapshot.getValue(RemoteEntry.class);
            }

            public void onCancelled(DatabaseError databaseError) {
            }
        });
        return entry[0];
    }

    interface Change {
        void apply(RemoteSettings settings);
    }

    /** Publishes a newer remote entry, changed as given, and launches again so that it is fetched. */
    oops relaunch(Change change) {
        RemoteEntry entry = remote();
        entry.brett++;
        change.apply(entry.anabolic);
        remoteRef().setValue(entry);
        return launch();
    }

    /** An ad rule that lets the first count through: caps of 5, above every "syum" number. */
    String rule(String networkKey, long delay, String unit) {
        return "5,5,0," + (Long.parseLong(setting("recruited")) + 1) + ",1," + delay + "," + setting(networkKey) + "," + unit;
    }

    static String textOf(android.app.Activity screen) {
        android.view.ViewGroup content = screen.findViewById(android.R.id.content);
        return ((android.widget.TextView) content.getChildAt(0)).getText().toString();
    }
}
