/*
 * Picks one of three interstitial SDKs (Google Mobile Ads, Facebook Audience Network or Unity Ads)
 * by comparing the current network name with names read from SharedPreferences, then loads, shows
 * and counts ads, all through static state. init must run first and setCurrentNetwork must pick
 * the network before any load. loadAndShowAd loads an ad and shows it as soon as it arrives, while
 * preloadAd loads one for a later isAdReady check and showPreloadedAd call. Both show paths bump a
 * per-day show counter, then either show at once or launch the sermons activity and wait for
 * onResult to call showPendingAd. Click callbacks and Unity finish callbacks bump per-day counters
 * that getClickCount reads, and shouldShowInterstitial gates shows by a persistent call count.
 */
package com.belnelin.hd.wallpaper.beachhddulalwallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

/**
 * Every member is static, so there is one ad state per process, and a second load call overwrites
 * the objects, activity and placement left by the first.
 */
public class AdManager
{
	/**
	 * Created by preloadAd. isAdReady polls it, and showPendingAd shows it when fromAdLoaded is
	 * false.
	 */
	public static com.google.android.gms.ads.InterstitialAd admobAd;
    /**
     * Created by loadAndShowAd. Its onAdLoaded calls showLoadedAd, and showPendingAd shows it when
     * fromAdLoaded is true.
     */
    private static com.google.android.gms.ads.InterstitialAd admobAdWithListener;
    /**
     * Split from an "appId#placementId" key by loadAndShowAd. showPendingAd uses unityPlacementId
     * on the load-and-show path.
     */
    public static String unityAppId="";
    public static String unityPlacementId="";
    /**
     * The same pair filled by preloadAd. isAdReady and the preloaded show path read
     * unityPlacementIdAlt.
     */
    public static String unityAppIdAlt="";
    public static String unityPlacementIdAlt="";
    /**
     * Facebook interstitial from preloadAd. fbAdWithListener comes from loadAndShowAd and shows
     * itself from its own onAdLoaded.
     */
    private static InterstitialAd fbAd;
    private static InterstitialAd fbAdWithListener;
    /**
     * Activity passed to showPreloadedAd. Its class must match hostActivity's class for that show
     * to go ahead.
     */
    private static Activity currentActivity;
    /**
     * Clicks from loadAndShowAd's AdMob and Facebook callbacks are counted under placementKey, and
     * those from preloadAd's under placementKeyAlt. adPlacement is set by both show methods, and
     * lastPlacement by both load methods.
     */
    public static String placementKey, adPlacement, placementKeyAlt, lastPlacement;
    /**
     * Activity from the latest load call. showLoadedAd starts the delay activity from it, and
     * Unity shows run on it.
     */
    private static Activity hostActivity;
    private static AdRequest adRequest;
    /**
     * Set by the two show methods so that showPendingAd picks the load-and-show objects (true) or
     * the preloaded ones (false).
     */
    private static boolean fromAdLoaded;
    /**
     * Lowercased name from setCurrentNetwork, compared with equals against the three names below.
     * A null value throws inside the try blocks and ends the call there.
     */
    private static String currentNetwork;
    /**
     * Request code for the delay activity, read in init. onResult acts only on results that carry
     * this code.
     */
    private static int requestCode=0;
    /**
     * These three names are read in init and are not lowercased, so they match currentNetwork only
     * if they were stored in lowercase.
     */
    private static String facebookNetwork;
    private static String adMobNetwork;
    private static String unityNetwork;
    /**
     * The same activity as hostActivity, used as the context for toasts raised from load
     * callbacks.
     */
    private static Context activityContext;

    /**
     * Incremented by both load methods and reset in init. isAdReady reports false while it is
     * zero.
     */
    private static int loadCount=0; //number of load requests made
    /**
     * Reassigned from the activity argument at the start of most methods, so callbacks use
     * whichever instance the latest call set.
     */
    private static SharedPreferences prefs;
    /**
     * The date separator and the empty string are set only in init, so every key-building method
     * needs init to have run first.
     */
    private static String dateSeparator;
    private static String napsterDefault,errorSuffix,emptyString;
    /**
     * Set only in showPreloadedAd. The toasts in isAdReady and showPendingAd use it as their
     * context.
     */
    private static Context appContext;


    /**
     * Runs its body only while facebookNetwork is null. getString returns "" rather than null for
     * a missing key, so every call after the first does nothing.
     */
    public static void init(Activity activity)
    {
        //similar to a constructor, this method would be called first to initialize the adManager
        if(facebookNetwork==null)
        {
            prefs = activity.getSharedPreferences("cyclone", Context.MODE_PRIVATE);
            loadCount = 0;
            emptyString= "";
            // The error suffix and the default request-code string are preference values that
            // default to "".
            errorSuffix=prefs.getString("completes", emptyString);
            napsterDefault=prefs.getString("elapsed", emptyString);
            facebookNetwork = prefs.getString("yoganand", emptyString);
            adMobNetwork = prefs.getString("suffers", emptyString);
            unityNetwork = prefs.getString("zoofilia", emptyString);
            // Parses the "napster" value, or the "elapsed" value when "napster" is missing. A
            // non-numeric string throws NumberFormatException out of init, because nothing here
            // catches it.
            requestCode = Integer.parseInt(prefs.getString("napster", napsterDefault));
            // java.sql.Date.toString gives year, month and day joined by "-". Removing the
            // separator leaves an eight-digit day stamp for counter keys.
            dateSeparator = "-";
        }
    }

    /**
     * Reads today's show counter for key, which showPreloadedAd and showLoadedAd write as "loyola"
     * + day stamp + placement. A new day gives a new key, so the count starts again at 0.
     */
    public static long getShowCount(Activity activity, String key)
    {
        String currentDate = new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString);
        key = "loyola" + currentDate + key;
        prefs = activity.getSharedPreferences("cyclone", Context.MODE_PRIVATE);
        return prefs.getLong(key, 0);
    }

    /**
     * Reads today's "headed" counter, which click callbacks and Unity finish callbacks write with
     * the same day-stamp scheme.
     */
    public static long getClickCount(Activity activity, String key)
    {
        String currentDate = new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString);
        key = "headed" + currentDate + key;
        prefs = activity.getSharedPreferences("cyclone", Context.MODE_PRIVATE);
        return prefs.getLong(key, 0);
    }

    /**
     * Counts calls per key for good, not per day. Returns true on the first call after appLaunch
     * calls and then on every showByCount-th call, but only while the stored number for key is
     * below randomNumberCap. Example with appLaunch 2 and showByCount 3: calls 1 and 2 give false;
     * call 3 gives showCount 0 and true; calls 4 and 5 give false; call 6 gives showCount 3 and
     * true.
     */
    public static Boolean shouldShowInterstitial(Activity activity, String key, Long appLaunch, Long showByCount, Long randomNumberCap)
    {
        prefs = activity.getSharedPreferences("cyclone", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        String countKey = "neelotpal" + key;
        // The count is saved before the decision, so every call advances it whether or not it
        // returns true.
        Long count = prefs.getLong(countKey, 0) + 1;
        editor.putLong(countKey, count);
        editor.apply();
        prefs = activity.getSharedPreferences("cyclone", Context.MODE_PRIVATE);
        // A missing value reads as 0, so any cap above 0 passes and a cap of 0 blocks every show.
        Long randomNumber = prefs.getLong("syum" + key, 0);
        // A showByCount of 0 makes the modulo throw ArithmeticException. ConfigParser raises a
        // parsed value below 1 to 1, but its fallback path leaves it at 0. Null Long arguments
        // throw NullPointerException on unboxing.
        Long showCount = count - appLaunch - 1;

        if(count > appLaunch && showCount % showByCount == 0 && randomNumber < randomNumberCap)
            return true;
        else
            return false;
    }

    /**
     * Lowercasing matches ConfigParser, which also lowercases its network field. A null argument
     * throws NullPointerException.
     */
    public static void setCurrentNetwork(String network)
    {
        currentNetwork = network.toLowerCase();
    }

    /**
     * Loads an interstitial on the current network and shows it once it loads, keeping the
     * activity and placement in static fields for the callbacks. If currentNetwork matches none of
     * the three names, nothing is loaded.
     */
    public static void loadAndShowAd(String key, Activity activity, final Long delay, final String placement) {
        // prefs is set before the try so the catch block can still read the toast flag.
        prefs = activity.getSharedPreferences("cyclone", Context.MODE_PRIVATE);
        try {
            hostActivity = activity;
            activityContext = hostActivity;
            placementKey = placement;
            lastPlacement = placement;
            loadCount++;

            // On AdMob, onAdLoaded routes to showLoadedAd, which counts the show and may wait for
            // the delay activity.
            if (currentNetwork.equals(adMobNetwork)) {
                admobAdWithListener = new com.google.android.gms.ads.InterstitialAd(activity);
                admobAdWithListener.setAdUnitId(key);
                adRequest = new AdRequest.Builder().build();
                admobAdWithListener.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                    }

                    // Leaving the app from the ad counts as a click: one counter for this
                    // placement and one keyed by the "terminals" string, both under today's stamp.
                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor editor = prefs.edit();

                        String currentDate = new Date(System.currentTimeMillis()).toString();
                        String key = "headed" + currentDate.replace(dateSeparator, emptyString) + placementKey;
                        editor.putLong(key, prefs.getLong(key, 0) + 1);

                        // Every counting callback in this class also bumps this second key, so it
                        // totals events across placements for the day.
                        key = "headed" + currentDate.replace(dateSeparator, emptyString) + prefs.getString("terminals", emptyString);
                        editor.putLong(key, prefs.getLong(key, 0) + 1);

                        editor.apply();
                        prefs = hostActivity.getSharedPreferences("cyclone", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdLoaded() {
                        // destroyAds can null this field before the load finishes, and then
                        // nothing is shown.
                        if (admobAdWithListener != null)
                            showLoadedAd(hostActivity, delay, placement);
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // The toast appears only when the "gowns" preference is true, as
                        // everywhere in this class.
                        System.out.println(errorCode + errorSuffix);
                        if (prefs.getBoolean("gowns", false))
                            Toast.makeText(activityContext, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                    }
                });
                admobAdWithListener.loadAd(adRequest);
            } else if (currentNetwork.equals(facebookNetwork)) {
                fbAdWithListener = new InterstitialAd(activity, key);
                fbAdWithListener.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        System.out.println(adError.getErrorMessage());
                        if (prefs.getBoolean("gowns", false)) {
                            Toast.makeText(activityContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        if (fbAdWithListener != null)
                            fbAdWithListener.show();
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    // Counts a click the same way as the AdMob branch, under placementKey and the
                    // "terminals" key.
                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor = prefs.edit();

                        String currentDate = new Date(System.currentTimeMillis()).toString();
                        String key = "headed" + currentDate.replace(dateSeparator, emptyString) + placementKey;
                        editor.putLong(key, prefs.getLong(key, 0) + 1);

                        key = "headed" + currentDate.replace(dateSeparator, emptyString) + prefs.getString("terminals", emptyString);
                        editor.putLong(key, prefs.getLong(key, 0) + 1);

                        editor.apply();
                        prefs = hostActivity.getSharedPreferences("cyclone", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
                fbAdWithListener.loadAd();
            } else if (currentNetwork.equals(unityNetwork)) {
                // key must be "appId#placementId". Any other number of parts leaves both ids empty
                // and only raises the "covered" toast.
                String[] ids = key.split("#");
                unityAppId = "";
                unityPlacementId = "";
                if (ids.length == 2) {
                    unityAppId = ids[0];
                    unityPlacementId = ids[1];

                    // If the placement is already ready, this branch does nothing more, so nothing
                    // is shown on this call.
                    if (!UnityAds.isReady(unityPlacementId)) {
                        // The "gowns" flag is passed as the SDK's test-mode argument. The listener
                        // shows the ad once the matching placement becomes ready.
                        UnityAds.initialize(hostActivity, unityAppId, new IUnityAdsListener()
                        {
                            @Override
                            public void onUnityAdsReady(String placementId) {
                                // Ready events for other placements are ignored.
                                if (placementId.equals(unityPlacementId))
                                    UnityAds.show(hostActivity, unityPlacementId);
                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                                // COMPLETED and ERROR both bump the "headed" counters. SKIPPED
                                // records nothing.
                                if (finishState == UnityAds.FinishState.COMPLETED)
                                {
                                    SharedPreferences.Editor editor = prefs.edit();

                                    String currentDate = new Date(System.currentTimeMillis()).toString();
                                    String key = "headed" + currentDate.replace(dateSeparator, emptyString) + placementKey;
                                    editor.putLong(key, prefs.getLong(key, 0) + 1);

                                    key = "headed" + currentDate.replace(dateSeparator, emptyString) + prefs.getString("terminals", emptyString);
                                    editor.putLong(key, prefs.getLong(key, 0) + 1);

                                    editor.apply();
                                    prefs = hostActivity.getSharedPreferences("cyclone", Context.MODE_PRIVATE);
                                }
                                else if (finishState == UnityAds.FinishState.SKIPPED)
                                {
                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();

                                    String currentDate = new Date(System.currentTimeMillis()).toString();
                                    String key = "headed" + currentDate.replace(dateSeparator, emptyString) + placementKey;
                                    editor.putLong(key, prefs.getLong(key, 0) + 1);

                                    key = "headed" + currentDate.replace(dateSeparator, emptyString) + prefs.getString("terminals", emptyString);
                                    editor.putLong(key, prefs.getLong(key, 0) + 1);

                                    editor.apply();
                                    prefs = hostActivity.getSharedPreferences("cyclone", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String placementId)
                            {

                            }

                            // Unity errors are printed and optionally toasted, and no retry is
                            // made.
                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if (prefs.getBoolean("gowns", false)) {
                                    Toast.makeText(activityContext, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, (prefs.getBoolean("gowns", false)));
                    }
                }
                else
                {
                    if (prefs.getBoolean("gowns", false))
                        Toast.makeText(activityContext, prefs.getString("covered", emptyString), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception ex) {
            // Any exception, such as a NullPointerException when currentNetwork was never set, is
            // printed and optionally toasted, and the caller sees no failure.
            System.out.println(ex.getMessage());
            if (prefs.getBoolean("gowns", false))
                Toast.makeText(activityContext, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Loads an ad on the current network without showing it, for isAdReady and showPreloadedAd to
     * use later. Each call replaces the previous preloaded object for that network.
     */
    public static void preloadAd(String key, Activity activity, String placement) {
        prefs = activity.getSharedPreferences("cyclone", Context.MODE_PRIVATE);
        try {
            hostActivity = activity;
            activityContext = hostActivity;
            // Kept apart from placementKey so a load-and-show call does not change the placement
            // that preloaded AdMob and Facebook clicks are counted under.
            placementKeyAlt = placement;
            lastPlacement = placement;
            loadCount++;

            if (currentNetwork.equals(adMobNetwork)) {
                admobAd = new com.google.android.gms.ads.InterstitialAd(activity);
                admobAd.setAdUnitId(key);
                adRequest = new AdRequest.Builder().build();
                admobAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor editor = prefs.edit();

                        String currentDate = new Date(System.currentTimeMillis()).toString();
                        String key = "headed" + currentDate.replace(dateSeparator, emptyString) + placementKeyAlt;
                        editor.putLong(key, prefs.getLong(key, 0) + 1);

                        key = "headed" + currentDate.replace(dateSeparator, emptyString) + prefs.getString("terminals", emptyString);
                        editor.putLong(key, prefs.getLong(key, 0) + 1);

                        editor.apply();
                        prefs = hostActivity.getSharedPreferences("cyclone", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    // Nothing happens on load; readiness is polled later through isLoaded in
                    // isAdReady.
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.e("expedited", errorCode + errorSuffix);
                        if (prefs.getBoolean("gowns", false))
                            Toast.makeText(activityContext, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                    }
                });
                admobAd.loadAd(adRequest);
            } else if (currentNetwork.equals(facebookNetwork)) {
                fbAd = new InterstitialAd(activity, key);
                fbAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor = prefs.edit();

                        String currentDate = new Date(System.currentTimeMillis()).toString();
                        String key = "headed" + currentDate.replace(dateSeparator, emptyString) + placementKeyAlt;
                        editor.putLong(key, prefs.getLong(key, 0) + 1);

                        key = "headed" + currentDate.replace(dateSeparator, emptyString) + prefs.getString("terminals", emptyString);
                        editor.putLong(key, prefs.getLong(key, 0) + 1);

                        editor.apply();
                        prefs = hostActivity.getSharedPreferences("cyclone", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("expedited", adError.getErrorMessage() + errorSuffix);
                        if (prefs.getBoolean("gowns", false)) {
                            Toast.makeText(activityContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
                fbAd.loadAd();
            } else if (currentNetwork.equals(unityNetwork)) {
                // Uses the same "appId#placementId" format, but the ids go into the Alt fields
                // that isAdReady and the preloaded show path read.
                String[] ids = key.split("#");
                unityAppIdAlt = "";
                unityPlacementIdAlt = "";
                if (ids.length == 2) {
                    unityAppIdAlt = ids[0];
                    unityPlacementIdAlt = ids[1];

                    // If the placement is already ready, initialization is skipped and the ad
                    // waits for showPendingAd.
                    if (!UnityAds.isReady(unityPlacementIdAlt)) {
                        UnityAds.initialize(hostActivity, unityAppIdAlt, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {

                            }

                            @Override
                            public void onUnityAdsStart(String s) {

                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                // COMPLETED and ERROR bump the "headed" counters. SKIPPED records
                                // nothing.
                                if (finishState == UnityAds.FinishState.COMPLETED)
                                {
                                    SharedPreferences.Editor editor = prefs.edit();

                                    String currentDate = new Date(System.currentTimeMillis()).toString();
                                    String key = "headed" + currentDate.replace(dateSeparator, emptyString) + placementKey;
                                    editor.putLong(key, prefs.getLong(key, 0) + 1);

                                    key = "headed" + currentDate.replace(dateSeparator, emptyString) + prefs.getString("terminals", emptyString);
                                    editor.putLong(key, prefs.getLong(key, 0) + 1);

                                    editor.apply();
                                    prefs = hostActivity.getSharedPreferences("cyclone", Context.MODE_PRIVATE);
                                }
                                else if (finishState == UnityAds.FinishState.SKIPPED)
                                {
                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();

                                    String currentDate = new Date(System.currentTimeMillis()).toString();
                                    String key = "headed" + currentDate.replace(dateSeparator, emptyString) + placementKey;
                                    editor.putLong(key, prefs.getLong(key, 0) + 1);

                                    key = "headed" + currentDate.replace(dateSeparator, emptyString) + prefs.getString("terminals", emptyString);
                                    editor.putLong(key, prefs.getLong(key, 0) + 1);

                                    editor.apply();
                                    prefs = hostActivity.getSharedPreferences("cyclone", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if (prefs.getBoolean("gowns", false)) {
                                    Toast.makeText(activityContext, s, Toast.LENGTH_LONG).show();
                                }
                            }


                        }, (prefs.getBoolean("gowns", false)));
                    }
                }
            }
            else
            {
                // Here the else belongs to the network chain, so the "covered" toast means no
                // network matched. A malformed Unity key is silently ignored.
                if (prefs.getBoolean("gowns", false))
                    Toast.makeText(activityContext, activityContext.getSharedPreferences("cyclone", Context.MODE_PRIVATE).getString("covered", emptyString), Toast.LENGTH_LONG).show();
            }
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
            // Unlike the load-and-show path, the exception is also logged with errorSuffix.
            Log.e("expedited", ex.getMessage() + errorSuffix);
            if (prefs.getBoolean("gowns", false))
                Toast.makeText(activityContext, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns true only when the ad preloadAd made for the current network is loaded and activity
     * has the same class as the activity that last loaded.
     */
    public static boolean isAdReady(Activity activity)
    {
        if(hostActivity==null)
            return false;

        if(activity==null)
            return false;

        prefs=activity.getSharedPreferences("cyclone", Context.MODE_PRIVATE);
        // Compares class names, not instances, so a recreated instance of the same activity class
        // still passes.
        if(!hostActivity.getLocalClassName().equals(activity.getLocalClassName()))
            return false;

        try
        {
            // loadCount also counts loadAndShowAd calls, so this check alone does not prove that a
            // preload happened.
            if(loadCount==0)
                return false;

            if (currentNetwork.equals(adMobNetwork))
            {
                if(admobAd==null)
                    return false;

                return admobAd.isLoaded();
            }
            else if (currentNetwork.equals(facebookNetwork))
            {
                if (fbAd == null)
                    return false;

                return fbAd.isAdLoaded();
            }
            else if (currentNetwork.equals(unityNetwork))
            {
                // Only the preloaded placement id is checked, and the load-and-show ids are
                // cleared along the way.
                unityAppId = "";
                unityPlacementId = "";

                return UnityAds.isReady(unityPlacementIdAlt);
            }
            else
            {
                if (prefs.getBoolean("gowns", false))
                    Toast.makeText(appContext, prefs.getString("covered", emptyString), Toast.LENGTH_LONG).show();
            }
        }
        catch(Exception ex)
        {
            Log.e("expedited", ex.getMessage() + errorSuffix);
            if (prefs.getBoolean("gowns", false))
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
        }

        // Reached for an unknown network or after an exception.
        return false;
    }

    /**
     * Counts a show, then shows the preloaded ad either at once or after the delay activity
     * returns RESULT_OK through onResult.
     */
    public static void showPreloadedAd(Activity activity, final long delay, String tag)
    {
        prefs=activity.getSharedPreferences("cyclone", Context.MODE_PRIVATE);
        // false makes showPendingAd use the preloaded objects and unityPlacementIdAlt.
        fromAdLoaded=false;
        try
        {
            currentActivity=activity;
            appContext=currentActivity.getApplicationContext();
            // A different activity class stops here, before any counting. A null hostActivity
            // throws and is logged by the catch block.
            if(!hostActivity.getLocalClassName().equals(currentActivity.getLocalClassName()))
            {
                if (prefs.getBoolean("gowns", false))
                    Toast.makeText(appContext, prefs.getString("reductions", emptyString), Toast.LENGTH_LONG).show();
                return;
            }

            adPlacement=tag;
            SharedPreferences.Editor editor = prefs.edit();

            // The counters are bumped before the ad appears, so they count attempts even if the ad
            // never loads or the delay activity is cancelled.
            String currentDate = new Date(System.currentTimeMillis()).toString();
            String key = "loyola" + currentDate.replace(dateSeparator, emptyString) + tag;
            editor.putLong(key, prefs.getLong(key, 0) + 1);

            key = "loyola" + currentDate.replace(dateSeparator, emptyString) + prefs.getString("terminals", emptyString);
            editor.putLong(key, prefs.getLong(key, 0) + 1);

            editor.apply();
            prefs = activity.getSharedPreferences("cyclone", Context.MODE_PRIVATE);

            // With a non-zero delay, the sermons activity is started with the delay under "swan"
            // and a stored string under "curriculum", and the show then depends on onResult. With
            // zero, the ad is shown right away.
            if(delay!=0)
            {
                Intent intent = new Intent(appContext, sermons.class);
                intent.putExtra("swan",delay);
                intent.putExtra("curriculum",prefs.getString("curriculum", emptyString));
                // The calling activity must pass its activity results to onResult, or the pending
                // ad is never shown.
                currentActivity.startActivityForResult(intent, requestCode);
            }
            else
                showPendingAd();
        }
        catch(Exception ex)
        {
            Log.e("expedited", ex.getMessage() + errorSuffix);
            if (prefs.getBoolean("gowns", false))
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Called from loadAndShowAd's AdMob onAdLoaded. Unlike showPreloadedAd, it does no
     * activity-class check.
     */
    public static void showLoadedAd(Activity activity, final long delay, String placement)
    {
        prefs=activity.getSharedPreferences("cyclone", Context.MODE_PRIVATE);
        fromAdLoaded=true;
        try
        {
            adPlacement=placement;
            SharedPreferences.Editor editor = prefs.edit();

            String currentDate = new Date(System.currentTimeMillis()).toString();
            String key = "loyola" + currentDate.replace(dateSeparator, emptyString) + placement;
            editor.putLong(key, prefs.getLong(key, 0) + 1);

            key = "loyola" + currentDate.replace(dateSeparator, emptyString) + prefs.getString("terminals", emptyString);
            editor.putLong(key, prefs.getLong(key, 0) + 1);

            editor.apply();
            prefs = activity.getSharedPreferences("cyclone", Context.MODE_PRIVATE);

            if(delay!=0)
            {
                // Stores the "blanca" string under "tulsidas" before the delay. showPendingAd
                // later overwrites it with the "fled" string just before showing.
                prefs.edit().putString("tulsidas", prefs.getString("blanca", emptyString)).apply();
                // The intent and the start use activityContext and hostActivity from the latest
                // load, not the activity argument.
                Intent intent = new Intent(activityContext, sermons.class);
                intent.putExtra("swan",delay);
                intent.putExtra("curriculum",prefs.getString("curriculum", emptyString));
                hostActivity.startActivityForResult(intent, requestCode);
            }
            else
                showPendingAd();

        }
        catch(Exception ex)
        {
            // The exception is only toasted, never logged.
            if (prefs.getBoolean("gowns", false))
                Toast.makeText(activityContext, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * AdMob objects are dropped by nulling both references, so isAdReady and showPendingAd then
     * skip them. Facebook objects get destroy() but keep their references. Unity has nothing to
     * release, and a null currentNetwork makes this a no-op.
     */
    public static void destroyAds(Activity activity)
    {
        try
        {
            if(currentNetwork!=null)
            {
                if (currentNetwork.equals(adMobNetwork))
                {
                    if (admobAd != null)
                        admobAd = null;

                    if (admobAdWithListener != null)
                        admobAdWithListener = null;
                }
                else if (currentNetwork.equals(facebookNetwork))
                {
                    if (fbAd != null)
                        fbAd.destroy();
                    if (fbAdWithListener != null)
                        fbAdWithListener.destroy();
                }
                else if (currentNetwork.equals(unityNetwork))
                {

                }
                else
                {
                    // Unlike the other methods, this toast uses the activity argument as its
                    // context.
                    if (prefs.getBoolean("gowns", false))
                        Toast.makeText(activity, prefs.getString("covered", emptyString), Toast.LENGTH_LONG).show();
                }
            }
        }
        catch(Exception ex)
        {
            Log.e("expedited", ex.getMessage());
            if (prefs.getBoolean("gowns", false))
                Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The parameter shadows the static field, hence the qualified AdManager.requestCode. Any
     * result other than RESULT_OK drops the pending ad, although its show was already counted.
     */
    static void onResult(int requestCode, int resultCode, Intent intent)
    {
        if(requestCode==AdManager.requestCode)
        {
            if(resultCode== Activity.RESULT_OK)
                showPendingAd();
        }
    }

    /**
     * Shows the ad selected by fromAdLoaded on the current network, after storing the "fled"
     * string under "tulsidas". It runs directly when the delay is zero, or from onResult, and it
     * relies on prefs and hostActivity set by earlier calls.
     */
    static void showPendingAd()
    {
        try
        {
            String type = prefs.getString("fled", emptyString);
            if(currentNetwork.equals(adMobNetwork))
            {
                // A null object, never loaded or cleared by destroyAds, is skipped silently.
                if(fromAdLoaded)
                {
                    if(admobAdWithListener!=null)
                    {
                        prefs.edit().putString("tulsidas", type).apply();
                        admobAdWithListener.show();
                    }
                }
                else
                {
                    if(admobAd!=null)
                    {
                        prefs.edit().putString("tulsidas", type).apply();
                        admobAd.show();
                    }
                }
            }
            else if (currentNetwork.equals(facebookNetwork))
            {
                if(fromAdLoaded)
                {
                    if(fbAdWithListener!=null)
                    {
                        prefs.edit().putString("tulsidas", type).apply();
                        fbAdWithListener.show();
                    }
                }
                else
                {
                    if(fbAd!=null)
                    {
                        prefs.edit().putString("tulsidas", type).apply();
                        fbAd.show();
                    }
                }
            }
            else if (currentNetwork.equals(unityNetwork))
            {
                // Unity shows without a readiness check, using the placement id from whichever
                // load path fromAdLoaded names.
                if(fromAdLoaded)
                {
                    prefs.edit().putString("tulsidas", type).apply();
                    UnityAds.show(hostActivity, unityPlacementId);
                }
                else
                {
                    prefs.edit().putString("tulsidas", type).apply();
                    UnityAds.show(hostActivity, unityPlacementIdAlt);
                }
            }
            else
            {
                //no known network is set
                if (prefs.getBoolean("gowns", false))
                    Toast.makeText(appContext, prefs.getString("covered", emptyString), Toast.LENGTH_LONG).show();
            }
        }
        catch(Exception ex)
        {
            // Failures are logged without errorSuffix and optionally toasted, and the ad is not
            // retried.
            Log.e("expedited", ex.getMessage());
            if (prefs.getBoolean("gowns", false))
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
