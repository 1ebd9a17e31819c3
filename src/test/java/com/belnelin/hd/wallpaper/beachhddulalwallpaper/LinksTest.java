/*
 * Exercises the taxpayer screen, which openLinks reaches by pressing Back on the gallery screen.
 * It covers the three text rows, the close button, the store icon's two targets and the share
 * menu. It also covers the "criticism" ad placement, which shows nothing without stored remote
 * settings and shows once under a defenses41 rule.
 */
package com.belnelin.hd.wallpaper.beachhddulalwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.fakes.RoboMenu;

public class LinksTest extends AppCase {

    @Test
    public void rowsComeFromTheSettingsAndCloseFinishes() {
        taxpayer screen = openLinks(launch());

        assertEquals(setting("norm"), ((TextView) screen.findViewById(R.id.aruni)).getText().toString());
        assertEquals(setting("lacks"), ((TextView) screen.findViewById(R.id.dayton)).getText().toString());
        assertEquals(setting("tatya"), ((TextView) screen.findViewById(R.id.polly)).getText().toString());
        screen.findViewById(R.id.loss).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void iconOpensTheStoreAppWhenInstalledElseTheWebLink() {
        taxpayer screen = openLinks(launch());
        screen.findViewById(R.id.myrtle).performClick();
        // No app resolves the store URI here, so the tap opens the web link made of "charlton" and
        // "obscure".
        assertEquals(Uri.parse(setting("charlton") + setting("obscure")), shadowOf(screen).getNextStartedActivity().getData());

        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "StoreActivity";
        // The activity name and the "western" package give the started intent a component whose
        // package can be compared.
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = setting("western");
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(setting("occurrence") + setting("obscure")));
        // Registering it makes the "occurrence" URI resolve, so the second tap must open it in the
        // "western" package.
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(view, store);
        screen.findViewById(R.id.myrtle).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(view.getData(), opened.getData());
        assertEquals(setting("western"), opened.getComponent().getPackageName());
    }

    @Test
    public void iconTapWithNoAppForTheLinkKeepsTheScreen() {
        taxpayer screen = openLinks(launch());
        // With checked activities, starting an intent that nothing resolves throws
        // ActivityNotFoundException. The test passes only if the tap absorbs it and the screen
        // stays open.
        shadowOf(screen.getApplication()).checkActivities(true);
        screen.findViewById(R.id.myrtle).performClick();
        assertFalse(screen.isFinishing());
    }

    @Test
    public void opensWithNoStoredRemoteSettings() {
        oops gallery = launch();
        // commit writes at once, so the settings stored under "tenerife" are gone before Back
        // opens the links screen.
        prefs.edit().remove("tenerife").commit();
        assertEquals(0, shown(openLinks(gallery), "criticism"));
    }

    @Test
    public void shareMenuSharesTheStoreLinkOfThisApp() {
        taxpayer screen = openLinks(launch());
        // RoboMenu lets the options menu be built and its share item selected without a real
        // window.
        RoboMenu menu = new RoboMenu(screen);
        screen.onCreateOptionsMenu(menu);
        screen.onOptionsItemSelected(menu.findItem(R.id.action_share));

        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(setting("charlton") + screen.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(setting("grizzly"), share.getType());
    }

    @Test
    public void linksScreenShowsItsOwnAd() {
        launch();
        taxpayer screen = openLinks(relaunch(entry -> entry.defenses41 = rule("suffers", 0, "unit")));

        assertEquals(1, shown(screen, "criticism"));
    }
}
