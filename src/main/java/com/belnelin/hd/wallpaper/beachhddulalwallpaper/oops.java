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
        int j = 0;
        resumeCount = 0;
        adShownCount = 0;

        prefs =  getSharedPreferences("cyclone", 0);
        editor = prefs.edit();

        loadPreferencesFromRaw();

        emptyValue = "";

        fallback = prefs.getString("elapsed", emptyValue);

        eeshwar = prefs.getString("coarse", emptyValue);

        oracle = prefs.getString("pachaimani", emptyValue);
        peoriaKey = prefs.getString("preserving", emptyValue);
        solution = prefs.getString("luxurious", emptyValue);

        launchTag = prefs.getString("zyban", emptyValue);

        trauma = prefs.getString("endless", emptyValue);
        secondaryKey = prefs.getString("cells", emptyValue);

        purity = prefs.getString("purity", emptyValue);
        surrounded = prefs.getString("qualifies", emptyValue);
        trump = prefs.getString("danuj", emptyValue);
        printable = prefs.getString("cigars", emptyValue);
        underwear = prefs.getString("criticism", emptyValue);
        secretary = prefs.getString("stating", emptyValue);
        ticker = prefs.getString("leaning", emptyValue);
        collateral = prefs.getString("fled", emptyValue);
        sadashiva = prefs.getString("blanca", emptyValue);
        server = prefs.getString("mateo", emptyValue);
        negro =prefs.getString("until", emptyValue);
        dhavalachandra = prefs.getString("completes", emptyValue);
        mediaPrefix = prefs.getString("mekhal", emptyValue);
        cacheDirName = prefs.getString("kuvar", emptyValue);
        seats =prefs.getString("celebrity", emptyValue);
        wacky = prefs.getString("pathfinder", emptyValue);
        codes = prefs.getString("omissions", emptyValue);
        yadunandan = prefs.getString("vinesh", emptyValue);
        sixty = prefs.getString("compressed", emptyValue);
        bangor = prefs.getString("viva", emptyValue);
        displayNameColumn = prefs.getString("springs", emptyValue);
        dateColumn = prefs.getString("blamed", emptyValue);
        columnMime = prefs.getString("everett", emptyValue);
        eeshwar = prefs.getString("coarse", emptyValue);
        verbs = prefs.getString("asaoasav", emptyValue);
        resourceType = prefs.getString("raj", emptyValue);
        chooserTitle = prefs.getString("wallets", emptyValue);
        startCount = Long.parseLong(prefs.getString("recruited", fallback));
        timeout = Long.parseLong(prefs.getString("jboss", fallback));
        randomBound= Integer.parseInt(prefs.getString("recruited", fallback));
        randomBound= Integer.parseInt(prefs.getString("recruited", fallback));

        try {
            j = getPackageManager().getPackageInfo(
                    getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        scrollCount = 0;

        AdManager.init(this);

        randomPick = ( new Random().nextInt(randomBound) + 1) ;

        editor = prefs.edit();
        editor.putString("tulsidas",  launchTag);
        long grams =  prefs.getLong("shave", 0L);
        editor.putLong("shave", grams + 1);
        editor.putLong("furnace", 0L);
        editor.putLong("sessions", 0L);
        editor.putLong("reform", 0L);

        int randomNumberPeoria = ( new Random().nextInt(randomBound) + 1) ;
        editor.putLong("syum" +  peoriaKey, randomNumberPeoria);

        int randomNumberSolution = ( new Random().nextInt(randomBound) + 1) ;
        editor.putLong("syum" +  solution, randomNumberSolution);

        int randomNumberTrauma = ( new Random().nextInt(randomBound) + 1) ;
        editor.putLong("syum" +  trauma, randomNumberTrauma);

        int randomNumberSecondaryKey = ( new Random().nextInt(randomBound) + 1) ;
        editor.putLong("syum" +  secondaryKey, randomNumberSecondaryKey);

        int randomNumberSurrounded = ( new Random().nextInt(randomBound) + 1) ;
        editor.putLong("syum" +  surrounded, randomNumberSurrounded);

        int randomNumberTrump = ( new Random().nextInt(randomBound) + 1) ;
        editor.putLong("syum" +  trump, randomNumberTrump);

        int randomNumberUnderwear = ( new Random().nextInt(randomBound) + 1) ;
        editor.putLong("syum" +  underwear, randomNumberUnderwear);

        int randomNumberSecretary = ( new Random().nextInt(randomBound) + 1) ;
        editor.putLong("syum" +  secretary, randomNumberSecretary);

        editor.putBoolean("jakarta", true);
        editor.putBoolean("gowns", false);

        editor.putString("curriculum",  prefs.getString("raghunath", emptyValue));
        editor.apply();
        prefs =  getSharedPreferences("cyclone", 0);
        setupGallery();

        Gson gsonForLocal = new Gson();

        final String defaultLocalState = "";

        String localConfigJsonString = prefs.getString("tenerife", defaultLocalState);

        localState = new RemoteEntry();

        trina = 0L;

        if(!localConfigJsonString.equals(defaultLocalState)){
            localState.anabolic =  gsonForLocal.fromJson(localConfigJsonString, RemoteSettings.class);

            trina = prefs.getLong("reload", 0L);
            localState.brett = trina;

        }

        if(trina == 0L){createLocalEntry(); trina = startCount;}

        if (isNetworkAvailable()) {
            try {
                if (isPlayServicesAvailable(this)) {
                    remoteCount = null;
                    database = FirebaseDatabase.getInstance();

                    brettRef = database.getReference(ticker + prefs.getString("hypertext", emptyValue) ).child("brett");
                    dataLoaded = false;

                    database.getReference(ticker + prefs.getString("hypertext", emptyValue) ).child("brett").addListenerForSingleValueEvent(
                            new ValueEventListener() {
                                public void onDataChange(DataSnapshot dataSnapshot) {

                                    dataLoaded = true;
                                    remoteCount = (Long) dataSnapshot.getValue(Long.class);
                                    if(remoteCount == null){createRemoteEntry(); remoteCount = new Long(startCount);}

                                    if (remoteCount.equals(trina)) {
                                        applyConfig();
                                    } else if (remoteCount == 999L && trina >= startCount) {
                                        applyConfig();
                                    }else{
                                        fetchRemoteEntry();
                                    }
                                }

                                public void onCancelled(DatabaseError databaseError) {
                                    dataLoaded = true;
                                    SharedPreferences mPrefs = getSharedPreferences("cyclone", 0);
                                    boolean gowns = mPrefs.getBoolean("gowns", false);
                                    if(gowns){
                                        Toast.makeText(oops.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                                    }

                                    if(trina >= startCount){
                                        applyConfig();
                                    }
                                }

                            }

                    );

                } else {
                    SharedPreferences mPrefs = getSharedPreferences("cyclone", 0);
                    boolean gowns = mPrefs.getBoolean("gowns", false);
                    if(gowns) {
                        Toast.makeText(this, "ambulance", Toast.LENGTH_LONG).show();
                    }

                    if(trina >= startCount){
                        applyConfig();
                    }

                }

            } catch (Exception e) {
                SharedPreferences mPrefs = getSharedPreferences("cyclone", 0);
                boolean gowns = mPrefs.getBoolean("gowns", false);
                if(gowns) {
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
                }

                if(trina >= startCount){
                    applyConfig();
                }

            }
        }else{
            if(trina >= startCount){
                applyConfig();
            }

        }

    }

    private void fetchRemoteEntry(){

        database.getReference(ticker + prefs.getString("hypertext", emptyValue) ).addListenerForSingleValueEvent(
                new ValueEventListener() {

                    public void onDataChange(DataSnapshot dataSnapshot) {
                        remoteConfig = null;
                        remoteConfig = dataSnapshot.getValue( RemoteEntry.class);
                        if (remoteConfig != null) {
                            editor = prefs.edit();
                            Gson gsonForPrefs = new Gson();
                            String impressionJsonString = gsonForPrefs.toJson(remoteConfig.anabolic);

                            editor.putString("tenerife", impressionJsonString);
                            editor.putLong("reload", remoteConfig.brett);
                            editor.apply();
                            prefs =  getSharedPreferences("cyclone", 0);

                            applyConfig();
                        }

                    }

                    public void onCancelled(DatabaseError databaseError) {
                        Toast.makeText(oops.this, "johann", Toast.LENGTH_LONG).show();
                    }

                }

        );

    }

    private void createRemoteEntry(){
        wasan = new  RemoteSettings();
        wasan.audience = Long.parseLong(prefs.getString("enquiries", emptyValue));
        wasan.magnum = 0L;
        wasan.immigrant= Long.parseLong(prefs.getString("behold", emptyValue));
        wasan.write= Long.parseLong(prefs.getString("quarter", emptyValue));
        wasan.alarm= Long.parseLong(prefs.getString("capture", emptyValue));
        wasan.piazza = prefs.getString("cereal", emptyValue);
        wasan.sauvignon = prefs.getString("brasil", emptyValue);
        wasan.carson = prefs.getString("moroccan", emptyValue);
        wasan.escape =negro;

        wasan.defenses11 = emptyValue;
        wasan.defenses12 = emptyValue;
        wasan.defenses21 =   emptyValue;
        wasan.defenses22 = emptyValue;
        wasan.defenses31 = emptyValue;
        wasan.defenses32 = emptyValue;
        wasan.defenses41 = emptyValue;
        wasan.defenses42 = emptyValue;

        RemoteEntry remoteConfig = new RemoteEntry();
        remoteConfig.brett = startCount;
        remoteConfig.anabolic = wasan;

        database.getReference(ticker + prefs.getString("hypertext", emptyValue) ).setValue(remoteConfig);

    }

    private void createLocalEntry(){
        wasan = new  RemoteSettings();
        wasan.audience = Long.parseLong(prefs.getString("enquiries", emptyValue));
        wasan.magnum = 0L;
        wasan.immigrant= Long.parseLong(prefs.getString("behold", emptyValue));
        wasan.write= Long.parseLong(prefs.getString("quarter", emptyValue));
        wasan.alarm= Long.parseLong(prefs.getString("capture", emptyValue));
        wasan.piazza = prefs.getString("cereal", emptyValue);
        wasan.sauvignon = prefs.getString("brasil", emptyValue);
        wasan.carson = prefs.getString("moroccan", emptyValue);
        wasan.escape =negro;

        wasan.defenses11 = emptyValue;
        wasan.defenses12 = emptyValue;
        wasan.defenses21 =   emptyValue;
        wasan.defenses22 = emptyValue;
        wasan.defenses31 = emptyValue;
        wasan.defenses32 = emptyValue;
        wasan.defenses41 = emptyValue;
        wasan.defenses42 = emptyValue;

        Gson gsonForLocal = new Gson();
        String configJsonString = gsonForLocal.toJson( wasan );

        editor.putLong("reload", startCount);
        editor.putString("tenerife", configJsonString);
        editor.apply();
        prefs =  getSharedPreferences("cyclone", 0);

    }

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
        ActivityCompat.requestPermissions(this, permissions, permissionRequestCode);
    }

    private void applyConfig(){
        Gson gsonForPrefs = new Gson();
        String impressionJsonString = prefs.getString("tenerife", emptyValue);
        impression = gsonForPrefs.fromJson(impressionJsonString, RemoteSettings.class);
        if(randomPick > impression.audience){
            editor.putBoolean("jakarta", false);
            editor.apply();
            prefs =  getSharedPreferences("cyclone", 0);
        }

        if(impression.escape.equals(server)){
            editor.putBoolean("gowns", true);
            editor.apply();
            prefs =  getSharedPreferences("cyclone", 0);

        }else{

            if(impression.defenses21 == null){impression.defenses21 = "";}

            ConfigParser conf1 = new ConfigParser(impression.defenses21);

            if((AdManager.getShowCount(this, trauma) < conf1.dailyShowCap) &&
                    (AdManager.getClickCount(this, trauma) < conf1.dailyClickCap) &&
                    (prefs.getLong("dennis", 0L) < 1L) &&
                    prefs.getBoolean("jakarta", false) &&
                    AdManager.shouldShowInterstitial(this, trauma, conf1.appLaunch, conf1.showByCount, conf1.randomNumberCap)) {


                AdManager.setCurrentNetwork( conf1.network);

                AdManager.loadAndShowAd(conf1.adUnitId, this, conf1.delay, trauma);

            }

            if(impression.defenses22 == null){impression.defenses22 = "";}
            ConfigParser conf2 = new ConfigParser(impression.defenses22);

            if((AdManager.getShowCount(this, secondaryKey) < conf2.dailyShowCap) &&
                    (AdManager.getClickCount(this, secondaryKey) < conf2.dailyClickCap) &&
                    (prefs.getLong("dennis", 0L) < 1L) &&
                    prefs.getBoolean("jakarta", false)) {


                AdManager.setCurrentNetwork( conf2.network);

                AdManager.preloadAd(conf2.adUnitId, this, secondaryKey);

            }

        }
    }

    static void setArtwork(oops oops, Bitmap artwork) {
        oops.artwork = artwork;
    }

    static void setLoadTask(oops oops, balasingam loadTask) {
        oops.loadTask = loadTask;
    }

    private int scrollCount;

    String fallback;
    String eeshwar;
    String oracle;
    Long trina;
    String peoriaKey;
    String solution;
    String launchTag;
    String trauma;
    String secondaryKey;

    String purity;
    String surrounded;
    String trump;
    String printable;

    String underwear;
    String secretary;
    String ticker;
    String collateral;
    String sadashiva;
    String dhavalachandra;
    String mediaPrefix;
    String cacheDirName;

    String seats;
    String wacky;

    String codes;
    String yadunandan;
    String sixty;
    String bangor;

    String displayNameColumn;
    String dateColumn;
    String columnMime;

    String verbs;
    String resourceType;
    String chooserTitle;
    long startCount;
    long timeout;
    int randomBound;
    String server;
    String negro;
    boolean dataLoaded;
    long resumeCount;

    DatabaseReference brettRef;
    String emptyValue;
    RemoteSettings wasan;
    FirebaseDatabase database;
    long randomPick;
    RemoteSettings impression;
    RemoteEntry remoteConfig;
    boolean shortest;
    int permissionAction;
    int permissionRequestCode;
    Long remoteCount;
    RemoteEntry localState;
    SharedPreferences prefs;
    boolean modeled;
    SharedPreferences.Editor editor;

    RemoteEntry count1;

    long adShownCount;

    private ArrayList<Integer> drawableIds;

    private ArrayList<Integer> resourceIds;

    // Current wallpaper
    private Bitmap artwork;
    private ImageView previewView;
    private balasingam loadTask;
    private Gallery gallery;
    String selectedName;

    // Get list of all known images
    private void collectResourceIds(Resources r, String pkg, int srcIds, int previewIds) {
        // Resource ids
        String[] srcs = r.getStringArray(srcIds);
        for (String src : srcs) {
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
        drawableIds = new ArrayList<Integer>(24);
        resourceIds = new ArrayList<Integer>(24);

        final String packageName = getApplication().getPackageName();
        final Resources res = getResources();
        collectResourceIds(res, packageName, R.array.adequacy, R.array.educate);
    }

    public void finishWithResult() {
        editor = prefs.edit();
        editor.putString("bless",   prefs.getString("crowded",emptyValue) );
        long grams =  prefs.getLong("furnace", 0L);
        editor.putLong("furnace", grams + 1);
        long gram2 =  prefs.getLong("kirik", 0L);
        editor.putLong("kirik", gram2 + 1);
        editor.apply();
        prefs =  getSharedPreferences("cyclone", 0);
        Intent intent = new Intent(this, namely.class);
        startActivity(intent);
    }

    public void finishWithResultAndSave() {
        editor = prefs.edit();
        editor.putString("bless",
               prefs.getString("carl",  emptyValue)
                + prefs.getString("pane",  emptyValue)
                + wacky
                + selectedName
                + seats
                + bangor );

        long grams =  prefs.getLong("sessions", 0L);
        editor.putLong("sessions", grams + 1);

        long gram2 =  prefs.getLong("processors", 0L);
        editor.putLong("processors", gram2 + 1);
        editor.apply();

        prefs =  getSharedPreferences("cyclone", 0);

        Intent intent = new Intent(this, namely.class);
        startActivity(intent);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.threads:
                int selectedItemPosition = gallery.getSelectedItemPosition();
                applyWallpaper(selectedItemPosition);
                break;

            case R.id.sonic:

                int selectedItemPosition3 = gallery.getSelectedItemPosition();

                if (Build.VERSION.SDK_INT >= 23) {
                    // Marshmallow+
                    if (hasStoragePermission()) {

                        shareImage(selectedItemPosition3);

                    } else {
                        permissionAction = 2;
                        requestStoragePermission();
                    }

                } else {

                    shareImage(selectedItemPosition3);
                }
                break;

            case R.id.ilamurugu:
                int selectedItemPosition2 = gallery.getSelectedItemPosition();

                if (Build.VERSION.SDK_INT >= 23) {
                    // Marshmallow+
                    if (hasStoragePermission()) {

                        if (exportWallpaper(selectedItemPosition2))
                            finishWithResultAndSave();

                    } else {

                        permissionAction = 1;
                        requestStoragePermission();
                    }

                } else {

                    if (exportWallpaper(selectedItemPosition2))
                        finishWithResultAndSave();

                }

            break;

        }
    }

    private void applyWallpaper(int selectedItemPosition) {
        try {
            setWallpaper(getResources().openRawResource(resourceIds.get(selectedItemPosition)));
            setResult(RESULT_OK);
            finishWithResult();

        } catch (IOException e) {
            Log.e("closet", e.getMessage());
        }
    }

    private void shareImage(int selectedItemPosition) {
        Resources resources = getResources();


        Bitmap bitmap = BitmapFactory.decodeStream(resources.openRawResource(resourceIds.get(selectedItemPosition)));

        try {

            File cachePath = new File(getCacheDir(),  cacheDirName);

            cachePath.mkdirs();
            FileOutputStream stream = new FileOutputStream(cachePath + yadunandan + mediaPrefix + seats +  sixty); // overwrites this image every time

            bitmap.compress(Bitmap.CompressFormat.PNG, randomBound, stream);

            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        File imagePath = new File(getCacheDir(), cacheDirName);

        Uri contentUri = FileProvider.getUriForFile(oops.this, "com.belnelin.hd.wallpaper.beachhddulalwallpaper", new File(imagePath, mediaPrefix + seats +  sixty));

        if (contentUri != null) {

            Intent shareIntent = new Intent();

            shareIntent.setAction(Intent.ACTION_SEND);//set the action to send

            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//add the FLAG_GRANT_READ_URI_PERMISSION flag

            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));

            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);//add the image Uri

            startActivity(Intent.createChooser(shareIntent, chooserTitle));//start the share activity
        }

    }

    private void setupGallery() {
        scrollCount = 0;
        // Presentation
        setContentView(R.layout.berkeley);
        initResourceLists();

        setContentView(R.layout.berkeley);
        gallery = (Gallery) findViewById(R.id.overland);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        gallery.setCallbackDuringFling(false);

        findViewById(R.id.threads).setOnClickListener(this);
        findViewById(R.id.ilamurugu).setOnClickListener(this);
        findViewById(R.id.sonic).setOnClickListener(this);

        previewView = (ImageView) findViewById(R.id.journalism);
    }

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

            return position;
        }

        public long getItemId(int position) {

            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {

            scrollCount++;

            Gson gsonForImpression = new Gson();

            impression = gsonForImpression.fromJson(prefs.getString("tenerife", emptyValue), RemoteSettings.class);
            if (impression != null) {

                if(adShownCount == 0L) {

                    if( (scrollCount - 5) > impression.immigrant){

                        owner.maybeShowAd();
                        scrollCount = 0;
                        adShownCount++;
                    }

                }else{

                    if(scrollCount >  impression.write){

                        owner.maybeShowAd();
                        scrollCount = 0;
                        adShownCount++;
                    }
                }
            }

            // Inflate a view template
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.sophia, parent, false);
            }

            ImageView imageView = (ImageView) convertView;
            int drawableId = owner.drawableIds.get(position);
            imageView.setImageResource(drawableId);

            // Check if drawable is valid
            Drawable d = imageView.getDrawable();
            if (d != null) {
                d.setDither(true);
            } else {
                Log.e("exposition", String.format("marketers", drawableId, position));
            }

            return imageView;
        }
    }

    private void maybeShowAd() {


        Gson gsonForImpression = new Gson();

        impression = gsonForImpression.fromJson(prefs.getString("tenerife", emptyValue), RemoteSettings.class);

        if(impression.defenses22 == null){impression.defenses22 = "";}

        ConfigParser conf1 = new ConfigParser(impression.defenses22);

       if((AdManager.getShowCount(this, secondaryKey) < conf1.dailyShowCap) &&
                    (AdManager.getClickCount(this, secondaryKey) < conf1.dailyClickCap) &&
                    (prefs.getLong("dennis", 0L) < 1L) &&
                    prefs.getBoolean("jakarta", false) &&
                    AdManager.shouldShowInterstitial(this, secondaryKey, conf1.appLaunch, conf1.showByCount, conf1.randomNumberCap)) {
           final boolean demand= AdManager.isAdReady(this);
           if (demand) {

               AdManager.showPreloadedAd(this, conf1.delay,secondaryKey);
                }
           }

    }

    public void onItemSelected(AdapterView parent, View v, int position, long id) {
        balasingam currentTask = loadTask;
        if (currentTask != null && currentTask.getStatus() != AsyncTask.Status.FINISHED) {
            currentTask.cancelDecode();
        }

        if (!shortest) {

            currentTask = new balasingam( oops.this);
            currentTask.execute(position);
            loadTask = currentTask;
        }
    }

    public void onNothingSelected(AdapterView parent) {
        // Do nothing
    }

    class balasingam extends AsyncTask<Integer, Void, Bitmap> {
        oops owner;
        private BitmapFactory.Options options;

         balasingam(oops parent) {
             owner = parent;

            options = new BitmapFactory.Options();

            options.inDither = false;

                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        void cancelDecode() {
            options.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        // decode wallpaper in background
        protected Bitmap doInBackground(Integer... args) {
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
            if (b == null) return;

            if (!isCancelled() && !options.mCancel) {
                // Release the previous bitmap
                if (artwork != null) {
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

                setLoadTask(owner,null);

            } else {
                // Task cancelled, release memory
                b.recycle();
            }
        }
    }

    protected void onDestroy() {
        AdManager.destroyAds(this);
        super.onDestroy();

        balasingam currentTask = loadTask;
        if (currentTask != null && currentTask.getStatus() != AsyncTask.Status.FINISHED) {
            currentTask.cancel(true);
            loadTask = null;
        }

    }

    protected void onResume(){

        super.onResume();
        prefs =  getSharedPreferences("cyclone", 0);

        resumeCount = resumeCount + 1;

        boolean theLinkToTheChainWasChosen =  prefs.getString("tulsidas", emptyValue).equals(oracle);
        if (resumeCount > 1L) {

            final boolean pendingPinging = (resumeCount == 2);

            boolean showIngramAd = pendingPinging || resumeCount > 2;

            if (showIngramAd) {

                if(impression.defenses22 == null){impression.defenses22 = "";}

                ConfigParser conf1 = new ConfigParser(impression.defenses22);

                if((AdManager.getShowCount(this, secondaryKey) < conf1.dailyShowCap) &&
                        (AdManager.getClickCount(this, secondaryKey) < conf1.dailyClickCap) &&
                        (prefs.getLong("dennis",  0L) < 1L) &&
                        prefs.getBoolean("jakarta", false) ) {

                        if (AdManager.isAdReady(this)) {
                            // Finish Ingram ad if any.
                            if (! AdManager.lastPlacement.equals(secondaryKey)) {
                                AdManager.destroyAds(this);

                                AdManager.setCurrentNetwork( conf1.network);
                                AdManager.preloadAd(conf1.adUnitId, this, secondaryKey);

                            }

                        } else {

                            AdManager.setCurrentNetwork(conf1.network);

                            AdManager.preloadAd(conf1.adUnitId, this, secondaryKey);

                        }

                }
            }

            if (!showIngramAd) {
               finish();
            }

    }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            // Permission granted - We now start the action
            if (permissionAction == 1) {


                int selectedItemPosition2 = gallery.getSelectedItemPosition();

                if (exportWallpaper(selectedItemPosition2))
                    finishWithResultAndSave();
            }

            if (permissionAction == 2) {
                int selectedItemPosition = gallery
                        .getSelectedItemPosition();

                shareImage(selectedItemPosition );
            }
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        AdManager.onResult(requestCode, resultCode, data);
    }

    public void onBackPressed() {
        startActivity(new Intent(this, taxpayer.class));
        super.onBackPressed();
    }

    private boolean exportWallpaper(int selectedItemPosition) {

        Resources resources = getResources();
        Bitmap bitmap = BitmapFactory.decodeStream(resources.openRawResource(resourceIds.get(selectedItemPosition)));
        final String arrayName =
           selectedName =  resources.getStringArray(R.array.adequacy) [selectedItemPosition];

        String myString = String.valueOf(Environment.getExternalStoragePublicDirectory( Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + yadunandan
                + prefs.getString("pane",  emptyValue) )
                +  wacky
                +  selectedName
                + seats
                + bangor;

        File path = new File(myString);
        InputStream is =  resources.openRawResource(resources.getIdentifier(arrayName, resourceType, getPackageName()));
        try {
            copyStream(is,path);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;


    }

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
        destPath.getParentFile().mkdirs();
        destPath.createNewFile();
        FileOutputStream fos = new FileOutputStream(destPath);
        // transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        while ((length = is.read(buffer)) > 0) {
            fos.write(buffer, 0, length);
        }
        // Close the streams
        is.close();
        fos.close();
        insertMediaRecord(destPath);
    }


    /*
     * Insert the new file into the system "Media Database".
     */
    private void insertMediaRecord(File path) {

        ContentValues values = new ContentValues();

        values.put(wacky + displayNameColumn, path.getAbsolutePath());
        values.put(columnMime, mediaPrefix + "/*");
        values.put(dateColumn, System.currentTimeMillis() );

        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }


    public boolean isPlayServicesAvailable(Context context) {
        return 0 == GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    // Decodes the bundled raw config and stores its "key" "value" pairs in the preferences
    private String loadPreferencesFromRaw(){

        String result = "";
        String  keyValuePair;
        BufferedReader reader = null;

        try {
                InputStream inputStream = getResources().openRawResource(R.raw.voyer);
                reader = new BufferedReader(new InputStreamReader(inputStream));
                int size = inputStream.available();
                char[] buffer = new char[size];
                reader.read(buffer);
                reader.close();

            String out =  decode(new String(buffer),
                    xorHex( "com.belnelin.hd.wallpaper.beachhddulalwallpapergoogle",
                          "repapllawlaluddhhcaeb.repapllaw.dh.hcaeb.moc") );

            editor = prefs.edit();
            String[] workArray;
            workArray = out.split("\n");

            for(int i = 0; i < workArray.length; i++) {

                String[] pampered;
                pampered = workArray[i].split("\"");

                if(pampered.length > 3) {

                    keyValuePair = pampered[1];
                    String value = pampered[3];
                    editor.putString(keyValuePair, value);
                }

            }

            editor.apply();
            prefs =  getSharedPreferences("cyclone", 0);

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
        StringBuilder finaltext = new StringBuilder();
        while(key.length() < text.length()/2){
            key = key + key;
        }
        for (int i = 0; i < text.length(); i += 2) {
            String temp = text.substring(i, i + 2);
            int decimal = Integer.parseInt(temp, 16);
            finaltext.append(Character.toString((char) (decimal ^ key.charAt(i / 2))));
        }
        return finaltext.toString();
    }

    // XORs a with the repeated b and returns the result as a hex string
    private static String xorHex(String a, String b) {
        String res = "";
        while(b.length() < a.length()){
            b = b + b;
        }
        for (int i = 0; i < a.length(); i++) {
            String temp = Integer.toHexString(Integer.valueOf(a.charAt(i)) ^ Integer.valueOf(b.charAt(i)));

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
