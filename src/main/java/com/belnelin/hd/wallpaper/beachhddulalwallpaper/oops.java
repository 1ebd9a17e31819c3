/*
 * Shows a gallery of bundled wallpaper images, previews the selected one, and lets the user set it
 * as the wallpaper, share it, or save it to Downloads. At creation it reads key/value pairs from
 * an encoded raw resource into the "cyclone" preferences and fills most of its string fields from
 * them. It then compares a locally stored settings version with one in Firebase Realtime Database,
 * fetching or seeding the remote entry as needed, before calling applyConfig. The settings live as
 * Gson JSON under "tenerife", and applyConfig, the gallery adapter, maybeShowAd and onResume
 * re-read them to decide, through ConfigParser rules and AdManager counters, whether to show or
 * preload interstitial ads. Preview decoding runs in LoadTask, and a new selection cancels the
 * previous unfinished task.
 */
package com.belnelin.hd.wallpaper.beachhddulalwallpaper;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

public class oops extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int versionCode = 0;
        resumeCount = 0;
        adShownCount = 0;

        // prefs must be assigned before loadPreferencesFromRaw runs, because that method writes
        // through prefs.edit().
        prefs =  getSharedPreferences("cyclone", Context.MODE_PRIVATE);
        editor = prefs.edit();

        // Every getString read below depends on the pairs this call stores, since apply() updates
        // the in-memory preferences at once even though the disk write is asynchronous.
        loadPreferencesFromRaw();

        // Every lookup below uses this as its default, so a key missing from the raw config reads
        // as an empty string.
        emptyValue = "";

        // fallback is the default for the numeric keys parsed further down.
        fallback = prefs.getString("elapsed", emptyValue);

        eeshwar = prefs.getString("coarse", emptyValue);

        oracle = prefs.getString("pachaimani", emptyValue);
        peoriaKey = prefs.getString("preserving", emptyValue);
        solution = prefs.getString("luxurious", emptyValue);

        launchTag = prefs.getString("zyban", emptyValue);

        launchAdPlacement = prefs.getString("endless", emptyValue);
        galleryAdPlacement = prefs.getString("cells", emptyValue);

        purity = prefs.getString("purity", emptyValue);
        surrounded = prefs.getString("qualifies", emptyValue);
        trump = prefs.getString("danuj", emptyValue);
        linksScreenTag = prefs.getString("cigars", emptyValue);
        linksAdPlacement = prefs.getString("criticism", emptyValue);
        secretary = prefs.getString("stating", emptyValue);
        databasePathPrefix = prefs.getString("leaning", emptyValue);
        adScreenTag = prefs.getString("fled", emptyValue);
        delayScreenTag = prefs.getString("blanca", emptyValue);
        debugValue = prefs.getString("mateo", emptyValue);
        defaultEscape =prefs.getString("until", emptyValue);
        errorSuffix = prefs.getString("completes", emptyValue);
        mediaPrefix = prefs.getString("mekhal", emptyValue);
        cacheDirName = prefs.getString("kuvar", emptyValue);
        seats =prefs.getString("celebrity", emptyValue);
        wacky = prefs.getString("pathfinder", emptyValue);
        codes = prefs.getString("omissions", emptyValue);
        pathSeparator = prefs.getString("vinesh", emptyValue);
        sixty = prefs.getString("compressed", emptyValue);
        bangor = prefs.getString("viva", emptyValue);
        displayNameColumn = prefs.getString("springs", emptyValue);
        dateColumn = prefs.getString("blamed", emptyValue);
        columnMime = prefs.getString("everett", emptyValue);
        verbs = prefs.getString("asaoasav", emptyValue);
        resourceType = prefs.getString("raj", emptyValue);
        chooserTitle = prefs.getString("wallets", emptyValue);
        // If both the key and fallback are missing, Long.parseLong("") throws
        // NumberFormatException, so the raw config must supply these numbers. randomBound reads
        // the same "recruited" key as startVersion, so a stored "5" makes both equal to 5.
        startVersion = Long.parseLong(prefs.getString("recruited", fallback));
        timeout = Long.parseLong(prefs.getString("jboss", fallback));
        randomBound= Integer.parseInt(prefs.getString("recruited", fallback));

        try {
            versionCode = getPackageManager().getPackageInfo(
                    getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        scrollCount = 0;

        // AdManager must be initialised before applyConfig, which can run from the Firebase
        // callbacks below, queries its counters.
        AdManager.init(this);

        // nextInt(randomBound) gives 0..randomBound-1, so randomPick falls in 1..randomBound; a
        // randomBound of zero or less makes nextInt throw. With randomBound 100, randomPick is
        // 1..100, and applyConfig later compares it with settings.audience.
        randomPick = ( new Random().nextInt(randomBound) + 1) ;

        // Per-launch bookkeeping: "shave" counts launches, three counters are reset to zero,
        // "jakarta" re-enables ad eligibility and "gowns" turns error toasts off until applyConfig
        // finds the debug value.
        editor = prefs.edit();
        editor.putString("tulsidas",  launchTag);
        editor.putLong("shave", prefs.getLong("shave", 0L) + 1);
        editor.putLong("furnace", 0L);
        editor.putLong("sessions", 0L);
        editor.putLong("reform", 0L);

        // Each placement key gets a fresh random number in 1..randomBound on every launch, stored
        // under "syum" plus the placement string.
        editor.putLong("syum" +  peoriaKey, new Random().nextInt(randomBound) + 1);

        editor.putLong("syum" +  solution, new Random().nextInt(randomBound) + 1);

        editor.putLong("syum" +  launchAdPlacement, new Random().nextInt(randomBound) + 1);

        editor.putLong("syum" +  galleryAdPlacement, new Random().nextInt(randomBound) + 1);

        editor.putLong("syum" +  surrounded, new Random().nextInt(randomBound) + 1);

        editor.putLong("syum" +  trump, new Random().nextInt(randomBound) + 1);

        editor.putLong("syum" +  linksAdPlacement, new Random().nextInt(randomBound) + 1);

        editor.putLong("syum" +  secretary, new Random().nextInt(randomBound) + 1);

        editor.putBoolean("jakarta", true);
        editor.putBoolean("gowns", false);

        // Copies the "raghunath" value into "curriculum" within the same batched edit.
        editor.putString("curriculum",  prefs.getString("raghunath", emptyValue));
        editor.apply();
        prefs =  getSharedPreferences("cyclone", Context.MODE_PRIVATE);
        // The gallery is built before any settings are loaded; the adapter copes with absent
        // "tenerife" JSON by skipping its ad pacing.
        setupGallery();

        final String defaultLocalState = "";

        // An empty "tenerife" value means no settings have ever been stored on this device.
        String localSettingsJson = prefs.getString("tenerife", defaultLocalState);

        localEntry = new RemoteEntry();

        localVersion = 0L;

        // When settings exist, the local version comes from "reload", which createLocalEntry and
        // fetchRemoteEntry both write alongside the JSON.
        if(!localSettingsJson.equals(defaultLocalState)){
            localEntry.anabolic =  new Gson().fromJson(localSettingsJson, RemoteSettings.class);

            localVersion = prefs.getLong("reload", 0L);
            localEntry.brett = localVersion;

        }

        // On a first run, or when the stored version is 0, default settings are written locally
        // with version startVersion, so the offline branches below can still apply them.
        if(localVersion == 0L){createLocalEntry(); localVersion = startVersion;}

        // The remote check needs both a connected network and Play Services; without either,
        // stored settings are applied only when their version is at least startVersion.
        if (isNetworkAvailable()) {
            try {
                if (isPlayServicesAvailable(this)) {
                    remoteVersion = null;
                    database = FirebaseDatabase.getInstance();

                    // The entry lives at databasePathPrefix plus the "hypertext" preference, and
                    // its "brett" child holds the version number.
                    versionRef = database.getReference(databasePathPrefix + prefs.getString("hypertext", emptyValue) ).child("brett");
                    dataLoaded = false;

                    // A single-value listener reads the version once; both callbacks run on the
                    // main thread, so they may touch the UI and the fields directly.
                    database.getReference(databasePathPrefix + prefs.getString("hypertext", emptyValue) ).child("brett").addListenerForSingleValueEvent(
                            new ValueEventListener() {
                                public void onDataChange(DataSnapshot dataSnapshot) {

                                    dataLoaded = true;
                                    // getValue returns null when the node is absent. In that case
                                    // the defaults are written remotely and the version is treated
                                    // as startVersion.
                                    remoteVersion = dataSnapshot.getValue(Long.class);
                                    if(remoteVersion == null){createRemoteEntry(); remoteVersion = startVersion;}

                                    // Equal versions reuse the local JSON, and 999 accepts any
                                    // local copy at or above startVersion. Anything else downloads
                                    // the full entry. For example, local 3 with remote 4 fetches,
                                    // while local 3 with remote 999 and startVersion 1 applies the
                                    // local copy.
                                    if (remoteVersion.equals(localVersion)) {
                                        applyConfig();
                                    } else if (remoteVersion == 999L && localVersion >= startVersion) {
                                        applyConfig();
                                    }else{
                                        fetchRemoteEntry();
                                    }
                                }

                                public void onCancelled(DatabaseError databaseError) {
                                    dataLoaded = true;
                                    // Error toasts appear only while "gowns" is true, which
                                    // applyConfig sets when settings.escape equals debugValue.
                                    if(getSharedPreferences("cyclone", Context.MODE_PRIVATE).getBoolean("gowns", false)){
                                        Toast.makeText(oops.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                                    }

                                    // A failed read still applies the cached settings, provided
                                    // their version is not below startVersion.
                                    if(localVersion >= startVersion){
                                        applyConfig();
                                    }
                                }

                            }

                    );

                } else {
                    if(getSharedPreferences("cyclone", Context.MODE_PRIVATE).getBoolean("gowns", false)) {
                        Toast.makeText(this, "ambulance", Toast.LENGTH_LONG).show();
                    }

                    if(localVersion >= startVersion){
                        applyConfig();
                    }

                }

            } catch (Exception e) {
                // Any exception while setting up Firebase falls back to the same cached-settings
                // rule as the offline branch.
                if(getSharedPreferences("cyclone", Context.MODE_PRIVATE).getBoolean("gowns", false)) {
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
                }

                if(localVersion >= startVersion){
                    applyConfig();
                }

            }
        }else{
            if(localVersion >= startVersion){
                applyConfig();
            }

        }

    }

    /**
     * Reads the whole entry, stores its "anabolic" settings as JSON under "tenerife" and its
     * "brett" version under "reload", then calls applyConfig, which re-reads that JSON. A null
     * snapshot value leaves the stored settings untouched and applies nothing. A cancelled read
     * always shows a toast, whatever "gowns" holds.
     */
    private void fetchRemoteEntry(){

        database.getReference(databasePathPrefix + prefs.getString("hypertext", emptyValue) ).addListenerForSingleValueEvent(
                new ValueEventListener() {

                    public void onDataChange(DataSnapshot dataSnapshot) {
                        remoteEntry = null;
                        remoteEntry = dataSnapshot.getValue( RemoteEntry.class);
                        if (remoteEntry != null) {
                            editor = prefs.edit();
                            String settingsJson = new Gson().toJson(remoteEntry.anabolic);

                            editor.putString("tenerife", settingsJson);
                            editor.putLong("reload", remoteEntry.brett);
                            editor.apply();
                            prefs =  getSharedPreferences("cyclone", Context.MODE_PRIVATE);

                            applyConfig();
                        }

                    }

                    public void onCancelled(DatabaseError databaseError) {
                        Toast.makeText(oops.this, "johann", Toast.LENGTH_LONG).show();
                    }

                }

        );

    }

    /**
     * Builds default settings from the raw-config keys and writes them, with version startVersion,
     * over the whole remote entry. Long.parseLong throws if "enquiries", "behold", "quarter" or
     * "capture" is missing, because the default is an empty string. The field values must be kept
     * in step with createLocalEntry.
     */
    private void createRemoteEntry(){
        newSettings = new  RemoteSettings();
        newSettings.audience = Long.parseLong(prefs.getString("enquiries", emptyValue));
        newSettings.magnum = 0L;
        newSettings.immigrant= Long.parseLong(prefs.getString("behold", emptyValue));
        newSettings.write= Long.parseLong(prefs.getString("quarter", emptyValue));
        newSettings.alarm= Long.parseLong(prefs.getString("capture", emptyValue));
        newSettings.piazza = prefs.getString("cereal", emptyValue);
        newSettings.sauvignon = prefs.getString("brasil", emptyValue);
        newSettings.carson = prefs.getString("moroccan", emptyValue);
        newSettings.escape =defaultEscape;

        newSettings.defenses11 = emptyValue;
        newSettings.defenses12 = emptyValue;
        newSettings.defenses21 =   emptyValue;
        newSettings.defenses22 = emptyValue;
        newSettings.defenses31 = emptyValue;
        newSettings.defenses32 = emptyValue;
        newSettings.defenses41 = emptyValue;
        newSettings.defenses42 = emptyValue;

        // This local variable shadows the remoteEntry field, which keeps whatever fetchRemoteEntry
        // last stored.
        RemoteEntry remoteEntry = new RemoteEntry();
        remoteEntry.brett = startVersion;
        remoteEntry.anabolic = newSettings;

        database.getReference(databasePathPrefix + prefs.getString("hypertext", emptyValue) ).setValue(remoteEntry);

    }

    /**
     * Stores the same defaults as createRemoteEntry, but only in the preferences, as "tenerife"
     * JSON with "reload" set to startVersion. It reuses the editor taken in onCreate, which is
     * still valid after its earlier apply().
     */
    private void createLocalEntry(){
        newSettings = new  RemoteSettings();
        newSettings.audience = Long.parseLong(prefs.getString("enquiries", emptyValue));
        newSettings.magnum = 0L;
        newSettings.immigrant= Long.parseLong(prefs.getString("behold", emptyValue));
        newSettings.write= Long.parseLong(prefs.getString("quarter", emptyValue));
        newSettings.alarm= Long.parseLong(prefs.getString("capture", emptyValue));
        newSettings.piazza = prefs.getString("cereal", emptyValue);
        newSettings.sauvignon = prefs.getString("brasil", emptyValue);
        newSettings.carson = prefs.getString("moroccan", emptyValue);
        newSettings.escape =defaultEscape;

        newSettings.defenses11 = emptyValue;
        newSettings.defenses12 = emptyValue;
        newSettings.defenses21 =   emptyValue;
        newSettings.defenses22 = emptyValue;
        newSettings.defenses31 = emptyValue;
        newSettings.defenses32 = emptyValue;
        newSettings.defenses41 = emptyValue;
        newSettings.defenses42 = emptyValue;

        String settingsJson = new Gson().toJson( newSettings );

        editor.putLong("reload", startVersion);
        editor.putString("tenerife", settingsJson);
        editor.apply();
        prefs =  getSharedPreferences("cyclone", Context.MODE_PRIVATE);

    }

    /**
     * Only WRITE_EXTERNAL_STORAGE is checked. On Android below Marshmallow, onClick skips this
     * call because permissions are granted at install.
     */
    public boolean hasStoragePermission() {
        // check permissions status
        int status = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (status == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    private void requestStoragePermission() {
        // Request permission from the user
        String permissions[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The answer arrives in onRequestPermissionsResult, which ignores the request code and
        // acts on permissionAction instead.
        ActivityCompat.requestPermissions(this, permissions, permissionRequestCode);
    }

    /**
     * Requires valid JSON under "tenerife". Every caller reaches this method only after
     * createLocalEntry or fetchRemoteEntry has stored it, or after a version check that implies it
     * exists.
     */
    private void applyConfig(){
        String settingsJson = prefs.getString("tenerife", emptyValue);
        settings = new Gson().fromJson(settingsJson, RemoteSettings.class);
        // This is a per-launch audience gate. With randomBound 100 and audience 30, picks 31 to
        // 100 clear "jakarta", so about 70 percent of launches run without ads.
        if(randomPick > settings.audience){
            editor.putBoolean("jakarta", false);
            editor.apply();
            prefs =  getSharedPreferences("cyclone", Context.MODE_PRIVATE);
        }

        // When the escape value matches debugValue, the run becomes a debug run: toasts are
        // enabled and neither ad rule is evaluated.
        if(settings.escape.equals(debugValue)){
            editor.putBoolean("gowns", true);
            editor.apply();
            prefs =  getSharedPreferences("cyclone", Context.MODE_PRIVATE);

        }else{

            // A null rule string is replaced with an empty one before ConfigParser reads it.
            if(settings.defenses21 == null){settings.defenses21 = "";}

            ConfigParser launchAdRule = new ConfigParser(settings.defenses21);

            // The launch ad needs all five conditions: show and click counts under the rule's
            // daily caps, "dennis" below 1, "jakarta" still true, and AdManager's own launch,
            // count and random check.
            if((AdManager.getShowCount(this, launchAdPlacement) < launchAdRule.dailyShowCap) &&
                    (AdManager.getClickCount(this, launchAdPlacement) < launchAdRule.dailyClickCap) &&
                    (prefs.getLong("dennis", 0L) < 1L) &&
                    prefs.getBoolean("jakarta", false) &&
                    AdManager.shouldShowInterstitial(this, launchAdPlacement, launchAdRule.appLaunch, launchAdRule.showByCount, launchAdRule.randomNumberCap)) {


                AdManager.setCurrentNetwork( launchAdRule.network);

                AdManager.loadAndShowAd(launchAdRule.adUnitId, this, launchAdRule.delay, launchAdPlacement);

            }

            // The gallery rule only preloads here. maybeShowAd shows the preloaded ad later, once
            // scrolling passes the thresholds.
            if(settings.defenses22 == null){settings.defenses22 = "";}
            ConfigParser galleryAdRule = new ConfigParser(settings.defenses22);

            if((AdManager.getShowCount(this, galleryAdPlacement) < galleryAdRule.dailyShowCap) &&
                    (AdManager.getClickCount(this, galleryAdPlacement) < galleryAdRule.dailyClickCap) &&
                    (prefs.getLong("dennis", 0L) < 1L) &&
                    prefs.getBoolean("jakarta", false)) {


                AdManager.setCurrentNetwork( galleryAdRule.network);

                AdManager.preloadAd(galleryAdRule.adUnitId, this, galleryAdPlacement);

            }

        }
    }

    /**
     * Static setters let LoadTask write the outer activity's artwork and loadTask fields through
     * its owner reference.
     */
    static void setArtwork(oops oops, Bitmap artwork) {
        oops.artwork = artwork;
    }

    static void setLoadTask(oops oops, LoadTask loadTask) {
        oops.loadTask = loadTask;
    }

    /**
     * Counts adapter getView calls since the last gallery ad. setupGallery and each shown ad reset
     * it.
     */
    private int scrollCount;

    String fallback;
    String eeshwar;
    String oracle;
    /**
     * Boxed Long, so the comparison in onCreate uses equals rather than reference identity.
     */
    Long localVersion;
    String peoriaKey;
    String solution;
    String launchTag;
    String launchAdPlacement;
    String galleryAdPlacement;

    String purity;
    String surrounded;
    String trump;
    String linksScreenTag;

    String linksAdPlacement;
    String secretary;
    String databasePathPrefix;
    String adScreenTag;
    String delayScreenTag;
    String errorSuffix;
    String mediaPrefix;
    String cacheDirName;

    String seats;
    String wacky;

    String codes;
    String pathSeparator;
    String sixty;
    String bangor;

    String displayNameColumn;
    String dateColumn;
    String columnMime;

    String verbs;
    String resourceType;
    String chooserTitle;
    long startVersion;
    long timeout;
    int randomBound;
    String debugValue;
    String defaultEscape;
    /**
     * Set true once either Firebase version callback has run.
     */
    boolean dataLoaded;
    /**
     * Counts onResume calls on this instance. The call that follows onCreate makes it 1, and
     * onResume acts only from the second call on.
     */
    long resumeCount;

    DatabaseReference versionRef;
    String emptyValue;
    RemoteSettings newSettings;
    FirebaseDatabase database;
    long randomPick;
    RemoteSettings settings;
    RemoteEntry remoteEntry;
    /**
     * While true, selecting an item starts no preview decode.
     */
    boolean shortest;
    /**
     * Records which action waits on the permission dialog: 1 means save and 2 means share.
     */
    int permissionAction;
    int permissionRequestCode;
    Long remoteVersion;
    RemoteEntry localEntry;
    SharedPreferences prefs;
    boolean modeled;
    SharedPreferences.Editor editor;

    RemoteEntry count1;

    /**
     * Number of gallery ads shown; zero selects the first-ad threshold in the adapter.
     */
    long adShownCount;

    /**
     * Thumbnail ids, indexed by gallery position.
     */
    private ArrayList<Integer> drawableIds;

    /**
     * Full-image ids, indexed by the same gallery positions, so both name arrays must resolve the
     * same number of entries in the same order.
     */
    private ArrayList<Integer> resourceIds;

    // Current wallpaper
    private Bitmap artwork;
    private ImageView previewView;
    private LoadTask loadTask;
    private Gallery gallery;
    String selectedName;

    // Get list of all known images
    private void collectResourceIds(Resources r, String pkg, int srcIds, int previewIds) {
        // Resource ids
        String[] srcs = r.getStringArray(srcIds);
        for (String src : srcs) {
            // getIdentifier is a name lookup, which Android documents as much slower than using a
            // compiled id.
            int resourceId = r.getIdentifier(src, resourceType, pkg);
            if (resourceId != 0) {
                resourceIds.add(resourceId);
            }
        }

        // Drawable ids
        String[] previews = r.getStringArray(previewIds);
        for (String option : previews) {
            int resourceId = r.getIdentifier(option, resourceType, pkg);
            if (resourceId != 0) {
                drawableIds.add(resourceId);
            }
        }
    }

    private void initResourceLists() {
        // 24 is only an initial capacity, and the lists grow as needed.
        drawableIds = new ArrayList<Integer>(24);
        resourceIds = new ArrayList<Integer>(24);

        final String packageName = getApplication().getPackageName();
        final Resources res = getResources();
        // R.array.adequacy lists full images and R.array.educate lists thumbnails. exportWallpaper
        // also indexes adequacy by gallery position.
        collectResourceIds(res, packageName, R.array.adequacy, R.array.educate);
    }

    /**
     * Copies "crowded" into "bless", bumps the "furnace" and "kirik" counters, and starts the
     * namely activity; this activity itself stays in place.
     */
    public void finishWithResult() {
        editor = prefs.edit();
        editor.putString("bless",   prefs.getString("crowded",emptyValue) );
        editor.putLong("furnace", prefs.getLong("furnace", 0L) + 1);
        editor.putLong("kirik", prefs.getLong("kirik", 0L) + 1);
        editor.apply();
        prefs =  getSharedPreferences("cyclone", Context.MODE_PRIVATE);
        startActivity(new Intent(this, namely.class));
    }

    public void finishWithResultAndSave() {
        editor = prefs.edit();
        // Concatenates "carl", "pane", wacky, selectedName, seats and bangor. selectedName is set
        // by exportWallpaper, so this must run after a successful export.
        editor.putString("bless",
               prefs.getString("carl",  emptyValue)
                + prefs.getString("pane",  emptyValue)
                + wacky
                + selectedName
                + seats
                + bangor );

        // Counts saves in "sessions", which onCreate resets each launch, and in "processors",
        // which keeps growing.
        editor.putLong("sessions", prefs.getLong("sessions", 0L) + 1);

        editor.putLong("processors", prefs.getLong("processors", 0L) + 1);
        editor.apply();

        prefs =  getSharedPreferences("cyclone", Context.MODE_PRIVATE);

        startActivity(new Intent(this, namely.class));
    }

    public void onClick(View view) {
        // The three buttons set the wallpaper, share, or save the current gallery selection.
        switch (view.getId()) {
            case R.id.threads:
                applyWallpaper(gallery.getSelectedItemPosition());
                break;

            case R.id.sonic:

                int sharePosition = gallery.getSelectedItemPosition();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Marshmallow+
                    if (hasStoragePermission()) {

                        shareImage(sharePosition);

                    } else {
                        // On Marshmallow and later, missing storage permission defers the share:
                        // action 2 is stored and replayed once permission is granted.
                        permissionAction = 2;
                        requestStoragePermission();
                    }

                } else {

                    shareImage(sharePosition);
                }
                break;

            case R.id.ilamurugu:
                int savePosition = gallery.getSelectedItemPosition();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Marshmallow+
                    if (hasStoragePermission()) {

                        // finishWithResultAndSave runs only when the copy succeeded, so
                        // selectedName is set by then.
                        if (exportWallpaper(savePosition))
                            finishWithResultAndSave();

                    } else {

                        // Action 1 defers the save the same way until the permission result
                        // arrives.
                        permissionAction = 1;
                        requestStoragePermission();
                    }

                } else {

                    if (exportWallpaper(savePosition))
                        finishWithResultAndSave();

                }

            break;

        }
    }

    private void applyWallpaper(int selectedItemPosition) {
        try {
            // Streams the full-size raw resource at the same index as the gallery item. An
            // IOException is only logged, and the activity stays open.
            setWallpaper(getResources().openRawResource(resourceIds.get(selectedItemPosition)));
            // RESULT_OK is reported only after setWallpaper returned without throwing.
            setResult(RESULT_OK);
            finishWithResult();

        } catch (IOException e) {
            Log.e("closet", e.getMessage());
        }
    }

    private void shareImage(int selectedItemPosition) {
        Resources resources = getResources();


        // Decodes the full image into memory before writing it to the cache.
        Bitmap bitmap = BitmapFactory.decodeStream(resources.openRawResource(resourceIds.get(selectedItemPosition)));

        try {

            // Uses a subdirectory of the app cache. mkdirs is harmless when it already exists.
            File cachePath = new File(getCacheDir(),  cacheDirName);

            cachePath.mkdirs();
            // Every share reuses the same file name, mediaPrefix plus seats plus sixty, so only
            // the latest shared image is kept.
            FileOutputStream stream = new FileOutputStream(cachePath + pathSeparator + mediaPrefix + seats +  sixty); // overwrites this image every time

            // PNG is lossless, so Android ignores the quality argument here.
            bitmap.compress(Bitmap.CompressFormat.PNG, randomBound, stream);

            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
            // A failed write abandons the share without starting the chooser.
            return;
        }

        File imagePath = new File(getCacheDir(), cacheDirName);

        // The authority must match the provider declared for this package, and the file must lie
        // in its configured paths, or getUriForFile throws IllegalArgumentException. This path and
        // the one written above must resolve to the same file.
        Uri contentUri = FileProvider.getUriForFile(oops.this, "com.belnelin.hd.wallpaper.beachhddulalwallpaper", new File(imagePath, mediaPrefix + seats +  sixty));

        if (contentUri != null) {

            Intent shareIntent = new Intent();

            shareIntent.setAction(Intent.ACTION_SEND);//set the action to send

            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//add the FLAG_GRANT_READ_URI_PERMISSION flag

            // The MIME type comes from the provider, based on the file's extension.
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));

            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);//add the image Uri

            startActivity(Intent.createChooser(shareIntent, chooserTitle));//start the share activity
        }

    }

    private void setupGallery() {
        // The ad pacing counter starts over whenever the gallery is rebuilt.
        scrollCount = 0;
        // Presentation
        setContentView(R.layout.berkeley);
        // The id lists must be filled before the adapter is attached, because getCount reads
        // drawableIds.
        initResourceLists();

        setContentView(R.layout.berkeley);
        gallery = findViewById(R.id.overland);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        // With fling callbacks off, onItemSelected fires only when a fling settles, not for every
        // item passing by.
        gallery.setCallbackDuringFling(false);

        findViewById(R.id.threads).setOnClickListener(this);
        findViewById(R.id.ilamurugu).setOnClickListener(this);
        findViewById(R.id.sonic).setOnClickListener(this);

        // The preview ImageView is where LoadTask places each decoded bitmap.
        previewView = findViewById(R.id.journalism);
    }

    /**
     * Supplies thumbnail views and also paces gallery ads, because every getView call counts as
     * scrolling.
     */
    private class ImageAdapter extends BaseAdapter {
        oops owner;
        private LayoutInflater inflater;

        ImageAdapter(oops parent) {

            owner = parent;
            inflater = owner.getLayoutInflater();
        }

        public int getCount() {

            return owner.drawableIds.size();
        }

        public Object getItem(int position) {

            // Items are identified by position alone; the views look up drawableIds themselves.
            return position;
        }

        public long getItemId(int position) {

            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {

            // The first ad needs scrollCount - 5 > immigrant, and later ads need scrollCount >
            // write. With immigrant 10, the 16th getView triggers it; with write 20, the 21st call
            // after the previous ad does.
            scrollCount++;

            // The JSON is re-parsed on every call, so new remote settings take effect without a
            // restart. An empty "tenerife" parses to null and skips pacing.
            settings = new Gson().fromJson(prefs.getString("tenerife", emptyValue), RemoteSettings.class);
            if (settings != null) {

                if(adShownCount == 0L) {

                    if( (scrollCount - 5) > settings.immigrant){

                        // The counter resets even when maybeShowAd shows nothing because no ad was
                        // ready.
                        owner.maybeShowAd();
                        scrollCount = 0;
                        adShownCount++;
                    }

                }else{

                    if(scrollCount >  settings.write){

                        owner.maybeShowAd();
                        scrollCount = 0;
                        adShownCount++;
                    }
                }
            }

            // Inflate a view template
            if (convertView == null) {
                // Recycled views are reused as they are; only new ones are inflated.
                convertView = inflater.inflate(R.layout.sophia, parent, false);
            }

            ImageView imageView = (ImageView) convertView;
            int drawableId = owner.drawableIds.get(position);
            imageView.setImageResource(drawableId);

            // Check if drawable is valid
            Drawable d = imageView.getDrawable();
            if (d != null) {
                // Dithering is enabled on each thumbnail drawable that resolved.
                d.setDither(true);
            } else {
                Log.e("exposition", String.format("marketers", drawableId, position));
            }

            return imageView;
        }
    }

    /**
     * Only shows an ad that was already preloaded by applyConfig or onResume. It never loads one
     * itself, so calls with no ready ad do nothing.
     */
    private void maybeShowAd() {


        // The adapter checks for null settings before calling, so "tenerife" holds JSON here.
        settings = new Gson().fromJson(prefs.getString("tenerife", emptyValue), RemoteSettings.class);

        if(settings.defenses22 == null){settings.defenses22 = "";}

        ConfigParser galleryAdRule = new ConfigParser(settings.defenses22);

       if((AdManager.getShowCount(this, galleryAdPlacement) < galleryAdRule.dailyShowCap) &&
                    (AdManager.getClickCount(this, galleryAdPlacement) < galleryAdRule.dailyClickCap) &&
                    (prefs.getLong("dennis", 0L) < 1L) &&
                    prefs.getBoolean("jakarta", false) &&
                    AdManager.shouldShowInterstitial(this, galleryAdPlacement, galleryAdRule.appLaunch, galleryAdRule.showByCount, galleryAdRule.randomNumberCap)) {
           if (AdManager.isAdReady(this)) {

               AdManager.showPreloadedAd(this, galleryAdRule.delay,galleryAdPlacement);
                }
           }

    }

    public void onItemSelected(AdapterView parent, View v, int position, long id) {
        // At most one decode stays active: an unfinished previous task is cancelled before the new
        // position is decoded.
        LoadTask currentTask = loadTask;
        if (currentTask != null && currentTask.getStatus() != AsyncTask.Status.FINISHED) {
            currentTask.cancelDecode();
        }

        if (!shortest) {

            // An AsyncTask instance can execute only once, so each selection needs a new task.
            currentTask = new LoadTask( oops.this);
            currentTask.execute(position);
            loadTask = currentTask;
        }
    }

    public void onNothingSelected(AdapterView parent) {
        // Do nothing
    }

    /**
     * Decodes the full-size image for the preview off the UI thread, then swaps it in on the UI
     * thread.
     */
    class LoadTask extends AsyncTask<Integer, Void, Bitmap> {
        oops owner;
        private BitmapFactory.Options options;

         LoadTask(oops parent) {
             owner = parent;

            options = new BitmapFactory.Options();

            // ARGB_8888 without dithering keeps the full colour depth of the preview.
            options.inDither = false;

                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        void cancelDecode() {
            // requestCancelDecode aborts a decode already in progress and sets options.mCancel,
            // which onPostExecute checks. cancel(true) also interrupts the worker thread.
            options.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        // decode wallpaper in background
        protected Bitmap doInBackground(Integer... args) {
            // A task cancelled before it starts skips decoding altogether.
            if (isCancelled()) return null;
            try {
                return BitmapFactory.decodeResource(owner.getResources(),
                        owner.resourceIds.get(args[0]), options);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        // display wallpaper in UI
        protected void onPostExecute(Bitmap b) {
            // A null result leaves the preview and artwork untouched.
            if (b == null) return;

            // Both flags are checked because a decode cancelled through options can still return a
            // bitmap.
            if (!isCancelled() && !options.mCancel) {
                // Release the previous bitmap
                if (artwork != null) {
                    // The old bitmap is recycled before the view takes the new one, in the same
                    // UI-thread step.
                    artwork.recycle();
                }

                // Set b on ImageView
                ImageView v = previewView;
                v.setImageBitmap(b);

                setArtwork(owner, b);

                final Drawable wallpaperDrawable = v.getDrawable();
                wallpaperDrawable.setFilterBitmap(true);
                wallpaperDrawable.setDither(true);
                v.postInvalidate();

                // Clearing the field tells onItemSelected and onDestroy that nothing is running.
                setLoadTask(owner,null);

            } else {
                // Task cancelled, release memory
                b.recycle();
            }
        }
    }

    protected void onDestroy() {
        // Ads are torn down before the activity goes away, then any unfinished decode is
        // cancelled.
        AdManager.destroyAds(this);
        super.onDestroy();

        LoadTask currentTask = loadTask;
        if (currentTask != null && currentTask.getStatus() != AsyncTask.Status.FINISHED) {
            currentTask.cancel(true);
            loadTask = null;
        }

    }

    protected void onResume(){

        super.onResume();
        // Preferences are refreshed because other activities may have changed them while this one
        // was paused.
        prefs =  getSharedPreferences("cyclone", Context.MODE_PRIVATE);

        resumeCount = resumeCount + 1;

        // The first resume follows onCreate and does nothing; every later resume tries to have a
        // gallery ad ready.
        if (resumeCount > 1L) {

            boolean loadGalleryAd = (resumeCount == 2) || resumeCount > 2;

            if (loadGalleryAd) {

                // Relies on settings having been parsed already, by applyConfig or by the adapter.
                if(settings.defenses22 == null){settings.defenses22 = "";}

                ConfigParser galleryAdRule = new ConfigParser(settings.defenses22);

                if((AdManager.getShowCount(this, galleryAdPlacement) < galleryAdRule.dailyShowCap) &&
                        (AdManager.getClickCount(this, galleryAdPlacement) < galleryAdRule.dailyClickCap) &&
                        (prefs.getLong("dennis",  0L) < 1L) &&
                        prefs.getBoolean("jakarta", false) ) {

                        // A ready ad is kept only if it belongs to the gallery placement. An ad
                        // from another placement, such as the launch ad, is destroyed and
                        // replaced, and with no ad ready a fresh one is preloaded.
                        if (AdManager.isAdReady(this)) {
                            // Finish another placement's ad if any.
                            if (! AdManager.lastPlacement.equals(galleryAdPlacement)) {
                                AdManager.destroyAds(this);

                                AdManager.setCurrentNetwork( galleryAdRule.network);
                                AdManager.preloadAd(galleryAdRule.adUnitId, this, galleryAdPlacement);

                            }

                        } else {

                            AdManager.setCurrentNetwork(galleryAdRule.network);

                            AdManager.preloadAd(galleryAdRule.adUnitId, this, galleryAdPlacement);

                        }

                }
            }

            if (!loadGalleryAd) {
               finish();
            }

    }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
        // Only the first result is checked. It belongs to WRITE_EXTERNAL_STORAGE, the first entry
        // in the requested array.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            // Permission granted - We now start the action
            if (permissionAction == 1) {


                // The save acts on whatever is selected now, which is the item the user tapped
                // unless the gallery moved during the dialog.
                if (exportWallpaper(gallery.getSelectedItemPosition()))
                    finishWithResultAndSave();
            }

            if (permissionAction == 2) {
                shareImage(gallery.getSelectedItemPosition());
            }
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Activity results go to AdManager, since no other result is handled here.
        AdManager.onResult(requestCode, resultCode, data);
    }

    public void onBackPressed() {
        // Opens the taxpayer activity before the default back behaviour finishes this one.
        startActivity(new Intent(this, taxpayer.class));
        super.onBackPressed();
    }

    private boolean exportWallpaper(int selectedItemPosition) {

        Resources resources = getResources();
        // The name comes from the same array that filled resourceIds, so position n maps to the
        // same image only when every earlier name resolved.
        final String arrayName =
           selectedName =  resources.getStringArray(R.array.adequacy) [selectedItemPosition];

        // The target is the public Downloads directory plus the "pane" preference, wacky, the
        // image name, seats and bangor.
        String downloadPath = String.valueOf(Environment.getExternalStoragePublicDirectory( Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + pathSeparator
                + prefs.getString("pane",  emptyValue) )
                +  wacky
                +  selectedName
                + seats
                + bangor;

        File path = new File(downloadPath);
        InputStream is =  resources.openRawResource(resources.getIdentifier(arrayName, resourceType, getPackageName()));
        try {
            copyStream(is,path);
        } catch (IOException e) {
            e.printStackTrace();
            // Returning false keeps the caller from recording a save.
            return false;
        }
        return true;


    }

    /**
     * Returns true when the directory already exists or mkdirs created it, and logs when creation
     * fails.
     */
    public static boolean ensureDirectory(String path) {
        File dataDirectory = new File(path);
        boolean isValid = true;

        if (!dataDirectory.exists()) {
            // We need to create directories
            isValid = dataDirectory.mkdirs();
            if (!isValid) {
                Log.e("hollow :: " , "face");
            }
        }

        return isValid;
    }

    public void copyStream(InputStream is, File destPath) throws IOException {
        // Parent directories are created first, so the FileOutputStream can open the file.
        destPath.getParentFile().mkdirs();
        destPath.createNewFile();
        FileOutputStream fos = new FileOutputStream(destPath);
        // transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        // Copies 1 KB at a time until read reports end of stream.
        while ((length = is.read(buffer)) > 0) {
            fos.write(buffer, 0, length);
        }
        // Close the streams
        is.close();
        fos.close();
        // The file is registered with the media store only after both streams have closed.
        insertMediaRecord(destPath);
    }


    /*
     * Insert the new file into the system "Media Database".
     */
    private void insertMediaRecord(File path) {

        ContentValues values = new ContentValues();

        // The column name is built from two preference strings; the value is the file's absolute
        // path.
        values.put(wacky + displayNameColumn, path.getAbsolutePath());
        values.put(columnMime, mediaPrefix + "/*");
        // The date is stored in milliseconds since the epoch.
        values.put(dateColumn, System.currentTimeMillis() );

        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }


    public boolean isPlayServicesAvailable(Context context) {
        // 0 is ConnectionResult.SUCCESS, so any other status counts as unavailable.
        return 0 == GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, which counts as
        // offline.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    // Decodes the bundled raw config and stores its "key" "value" pairs in the preferences
    private String loadPreferencesFromRaw(){

        String result = "";
        String  key;
        BufferedReader reader = null;

        try {
                InputStream inputStream = getResources().openRawResource(R.raw.voyer);
                reader = new BufferedReader(new InputStreamReader(inputStream));
                // The resource holds hex text, one byte per character, so the byte count from
                // available() also sizes the char buffer.
                int size = inputStream.available();
                char[] buffer = new char[size];
                reader.read(buffer);
                reader.close();

            String out =  decode(new String(buffer),
                    xorHex( "com.belnelin.hd.wallpaper.beachhddulalwallpapergoogle",
                          "repapllawlaluddhhcaeb.repapllaw.dh.hcaeb.moc") );

            editor = prefs.edit();
            String[] lines;
            lines = out.split("\n");

            for(int i = 0; i < lines.length; i++) {

                String[] fields;
                // A line such as "a" "b" splits on double quotes into "", a, space and b, so
                // fields 1 and 3 are the key and value.
                fields = lines[i].split("\"");

                // Lines with fewer than four fields, including blank ones, are skipped.
                if(fields.length > 3) {

                    key = fields[1];
                    String value = fields[3];
                    editor.putString(key, value);
                }

            }

            editor.apply();
            prefs =  getSharedPreferences("cyclone", Context.MODE_PRIVATE);

        } catch (IOException e) {
            //log the exception
            Log.e("ContentValues", e.getMessage());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    //log the exception
                    Log.e("ContentValues", e.getMessage());
                }
            }
        }

        return result;
    }

    // XORs each hex-encoded byte of text with the repeated key
    private static String decode(String text, String key) {
        // Decoding never touches the key's value: it only repeats the key until it covers the
        // text.
        StringBuilder finaltext = new StringBuilder();
        // The key doubles until it covers one character per hex pair, since the text holds two
        // digits per output character.
        while(key.length() < text.length()/2){
            key = key + key;
        }
        // The text must be an even number of hex digits. An odd length makes substring throw, and
        // a non-hex character makes parseInt throw NumberFormatException, which the IOException
        // handler does not catch.
        for (int i = 0; i < text.length(); i += 2) {
            String temp = text.substring(i, i + 2);
            int decimal = Integer.parseInt(temp, 16);
            // Pair i/2 is XORed with key character i/2. For example, pair 0f with a key character
            // of code 01 yields code 0e.
            finaltext.append(Character.toString((char) (decimal ^ key.charAt(i / 2))));
        }
        return finaltext.toString();
    }

    // XORs a with the repeated b and returns the result as a hex string
    private static String xorHex(String a, String b) {
        String res = "";
        // b is repeated until it is at least as long as a, so every character of a has a partner.
        while(b.length() < a.length()){
            b = b + b;
        }
        for (int i = 0; i < a.length(); i++) {
            // Each XOR result becomes lowercase hex. For example, 'a' (61) XOR 'b' (62) gives 3,
            // which is padded below to "03".
            String temp = Integer.toHexString(Integer.valueOf(a.charAt(i)) ^ Integer.valueOf(b.charAt(i)));

            // Padding keeps every value exactly two digits, so the output length is twice the
            // length of a and decode can read it back in pairs.
            if (temp.length() < 2) {
                temp = "0"+temp;
            }

            if (i == 0){
                res = temp;
            } else {
                res = res + temp;
            }
        }
        return res;
    }

}
