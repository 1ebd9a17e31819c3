/*
 * Tests the ad rules in two ways: ConfigParser and AdManager.shouldShowInterstitial are called
 * directly, and whole relaunches change one rule in the remote entry. The relaunch tests cover the
 * daily caps, an audience share of 0, the debug escape, an unknown network and a preloaded ad
 * offered to a screen other than the one that loaded it.
 */
package com.belnelin.hd.wallpaper.beachhddulalwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RulesTest extends AppCase {

    @Test
    public void configParserParsesEightValuesElseAllZero() {
        // Spaces are trimmed, the network is lowercased, a fifth value of 0 is read as 1 and the
        // unit keeps its '#'.
        ConfigParser good = new ConfigParser("1, 2,3,4,0,6,AdMob,a#b");
        assertEquals(1, good.dailyShowCap);
        assertEquals(2, good.dailyClickCap);
        assertEquals(3, good.appLaunch);
        assertEquals(4, good.randomNumberCap);
        assertEquals(1, good.showByCount);
        assertEquals(6, good.delay);
        assertEquals("admob", good.network);
        assertEquals("a#b", good.adUnitId);

        // Empty input, seven values, a non-number in the second, fourth or fifth place and an
        // empty sixth value each leave every field zero or empty.
        for (String bad : new String[] {"", "1,2,3,4,5,6,admob", "1,x,3,4,5,6,admob,u", "1,2,3,x,5,6,admob,u",
                "1,2,3,4,x,6,admob,u", "1,2,3,4,5,,admob,u"}) {
            ConfigParser parsed = new ConfigParser(bad);
            assertEquals(0, parsed.dailyShowCap + parsed.dailyClickCap + parsed.appLaunch + parsed.randomNumberCap + parsed.showByCount + parsed.delay);
            assertEquals("", parsed.network + parsed.adUnitId);
        }
    }

    @Test
    public void shouldShowInterstitialWaitsForLaunchesThenShowsEveryNthUnderTheCap() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // Key "a" with 2, 1, 9: the first two calls are held back and the third shows.
        assertFalse(AdManager.shouldShowInterstitial(activity, "a", 2L, 1L, 9L));
        assertFalse(AdManager.shouldShowInterstitial(activity, "a", 2L, 1L, 9L));
        assertTrue(AdManager.shouldShowInterstitial(activity, "a", 2L, 1L, 9L));

        boolean[] shows = new boolean[4];
        for (int i = 0; i < 4; i++) {
            shows[i] = AdManager.shouldShowInterstitial(activity, "b", 0L, 3L, 9L);
        }
        // Key "b" with 0, 3, 9 shows on calls 1 and 4, so every third call from the first.
        assertTrue(shows[0] && !shows[1] && !shows[2] && shows[3]);

        // The stored "syum" number of key "c" is 5: a last argument of 5 blocks the ad and 6 lets
        // it through, so it shows only when that number is below the last argument.
        prefs.edit().putLong("syumc", 5).apply();
        assertFalse(AdManager.shouldShowInterstitial(activity, "c", 0L, 1L, 5L));
        assertTrue(AdManager.shouldShowInterstitial(activity, "c", 0L, 1L, 6L));
    }

    @Test
    public void dailyShowAndClickCapsStopTheAd() {
        launch();
        // Replaces the leading 5 with 1: "1,5,0,…" caps daily shows at 1, so the second launch
        // adds none.
        String rule = "1," + rule("suffers", 0, "unit").substring(2);
        oops activity = relaunch(entry -> entry.defenses21 = rule);
        assertEquals(1, shown(activity, "endless"));
        activity = relaunch(entry -> entry.defenses21 = rule);
        assertEquals(1, shown(activity, "endless"));

        activity = relaunch(entry -> entry.defenses21 = rule("zoofilia", 0, "game#one"));
        assertEquals(1, AdManager.getClickCount(activity, setting("endless")));
        // substring(3) drops "5,5" and keeps ",0,…", which gives "5,1,0,…" with a click cap of 1.
        // The count is read per placement, so the new unit does not start it afresh.
        String clickCapped = "5,1" + rule("zoofilia", 0, "game#two").substring(3);
        activity = relaunch(entry -> entry.defenses21 = clickCapped);
        assertEquals(1, AdManager.getClickCount(activity, setting("endless")));
    }

    @Test
    public void audienceShareOfZeroTurnsAdsOff() {
        launch();
        oops activity = relaunch(entry -> {
            entry.audience = 0;
            entry.defenses21 = rule("suffers", 0, "unit");
        });
        assertFalse(prefs.getBoolean("jakarta", true));
        assertEquals(0, shown(activity, "endless"));
    }

    @Test
    public void debugEscapeSetsTheFlagAndSkipsAds() {
        launch();
        oops activity = relaunch(entry -> {
            entry.escape = setting("mateo");
            entry.defenses21 = rule("suffers", 0, "unit");
        });
        assertTrue(prefs.getBoolean("gowns", false));
        assertEquals(0, shown(activity, "endless"));
    }

    @Test
    public void unknownNetworkShowsNothing() {
        launch();
        oops activity = relaunch(entry -> entry.defenses21 = rule("suffers", 0, "unit").replace(setting("suffers"), "nosuch"));
        assertEquals(0, shown(activity, "endless"));
    }

    @Test
    public void preloadedAdShowsOnlyOnTheScreenThatLoadedIt() {
        launch();
        oops activity = relaunch(entry -> entry.defenses22 = rule("suffers", 0, "unit"));
        taxpayer other = openLinks(activity);

        AdManager.showPreloadedAd(other, 0, setting("cells"));
        assertEquals(0, shown(activity, "cells"));
        AdManager.showPreloadedAd(activity, 0, setting("cells"));
        assertEquals(1, shown(activity, "cells"));
    }
}
