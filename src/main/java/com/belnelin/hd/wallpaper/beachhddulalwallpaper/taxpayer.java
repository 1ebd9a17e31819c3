/*
 * Shows a black screen of eight rows whose titles, shared caption and link targets all come from
 * the private "cyclone" preferences, read in onCreate. Tapping a row's icon sends that row's
 * stored link to openLink, which prefers an app whose package matches storePackage and otherwise
 * opens webLinkPrefix plus the link. onCreate also parses the "tenerife" JSON into RemoteSettings,
 * builds a ConfigParser from its defenses41 field, and calls into AdManager only when counters,
 * flags and shouldShowInterstitial all allow it. The share menu item and onActivityResult reuse
 * values and helpers set up there.
 */
package com.belnelin.hd.wallpaper.beachhddulalwallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

public class taxpayer extends Activity {

    /**
     * Opened in onCreate; the icon listeners read it again at tap time, so each link reflects the
     * value stored when tapped.
     */
    SharedPreferences prefs;
    /**
     * Prefix for the share text and for the fallback URI in openLink.
     */
    String webLinkPrefix;
    /**
     * Passed to every AdManager check in onCreate.
     */
    String linksAdPlacement;
    /**
     * Prefix for the preferred-app URI in openLink; it is read from the "occurrence" key.
     */
    String storeLinkPrefix;
    String devakantha;
    String schedule;
    String emptyValue;
    /**
     * MIME type for the share intent.
     */
    String shareType;
    /**
     * Package name that openLink compares against each resolved activity to pick the preferred
     * app.
     */
    String storePackage;
    String linksScreenTag;
    String pathfinder;
    SharedPreferences.Editor editor;
    /**
     * Closes the screen; it is public with a single View parameter, the signature a layout onClick
     * attribute needs.
     */
    public void exits(View view)
    {
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conduct);

        Button bttnClose = findViewById(R.id.loss);
        bttnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                taxpayer.this.finish();
            }
        });
        // Every lookup below defaults to the empty string, so a missing key
        // gives blank text or an empty link rather than null.
        prefs = getSharedPreferences("cyclone", Context.MODE_PRIVATE);
        emptyValue ="";
        linksScreenTag = prefs.getString("cigars",emptyValue);
        linksAdPlacement = prefs.getString("criticism",emptyValue);
        storeLinkPrefix = prefs.getString("occurrence",emptyValue);
        webLinkPrefix = prefs.getString("charlton",emptyValue);
        devakantha = prefs.getString("devakantha",emptyValue);
        schedule = prefs.getString("schedule",emptyValue);
        storePackage = prefs.getString("western",emptyValue);
        shareType = prefs.getString("grizzly", emptyValue);
        pathfinder = prefs.getString("pathfinder", emptyValue);
        // Copies the links screen tag under "tulsidas" in the same file; apply writes
        // asynchronously, so the value is visible in memory at once but may reach disk later.
        prefs.edit().putString("tulsidas", linksScreenTag).apply();
        TextView headerTextView = findViewById(R.id.burgers);
        headerTextView.setText(prefs.getString("piedmont",emptyValue) );

        TextView titleTextView1 = findViewById(R.id.aruni);
        titleTextView1.setText(prefs.getString("norm",emptyValue) );
        ImageView imgvIcon1 = findViewById(R.id.myrtle);
        TextView captionTextView1 = findViewById(R.id.hampton);
        // All eight rows show this same "tatya" caption; only the title key and the link key
        // differ per row.
        captionTextView1.setText(prefs.getString("tatya",emptyValue) );
        imgvIcon1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Reads the link key when tapped, not at setup, and hands it to openLink, which
                // prefixes it with storeLinkPrefix or webLinkPrefix.
                openLink(taxpayer.this, prefs.getString("obscure",emptyValue));
            }
        });
        TextView titleTextView2 = findViewById(R.id.stan);
        titleTextView2.setText(prefs.getString("sect",emptyValue) );
        ImageView imgvIcon2 = findViewById(R.id.peculiar);
        TextView captionTextView2 = findViewById(R.id.votes);
        captionTextView2.setText(prefs.getString("tatya",emptyValue) );
        imgvIcon2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openLink(taxpayer.this, prefs.getString("temp",emptyValue));
            }
        });
        TextView titleTextView3 = findViewById(R.id.insurance);
        titleTextView3.setText(prefs.getString("reflecting",emptyValue) );
        ImageView imgvIcon3 = findViewById(R.id.threaten);
        TextView captionTextView3 = findViewById(R.id.margins);
        captionTextView3.setText(prefs.getString("tatya",emptyValue) );
        imgvIcon3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openLink(taxpayer.this, prefs.getString("quarters",emptyValue));
            }
        });
        TextView titleTextView4 = findViewById(R.id.evaluation);
        titleTextView4.setText(prefs.getString("ulagappan",emptyValue) );
        ImageView imgvIcon4 = findViewById(R.id.identities);
        TextView captionTextView4 = findViewById(R.id.graders);
        captionTextView4.setText(prefs.getString("tatya",emptyValue) );
        imgvIcon4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openLink(taxpayer.this, prefs.getString("wing",emptyValue));
            }
        });
        TextView titleTextView5 = findViewById(R.id.ciao);
        titleTextView5.setText(prefs.getString("calhoun",emptyValue) );
        ImageView imgvIcon5 = findViewById(R.id.preferably);
        TextView captionTextView5 = findViewById(R.id.vatican);
        captionTextView5.setText(prefs.getString("tatya",emptyValue) );
        imgvIcon5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openLink(taxpayer.this, prefs.getString("manas",emptyValue));
            }
        });
        TextView titleTextView6 = findViewById(R.id.salt);
        titleTextView6.setText(prefs.getString("axial",emptyValue) );
        ImageView imgvIcon6 = findViewById(R.id.convention);
        TextView captionTextView6 = findViewById(R.id.lymph);
        captionTextView6.setText(prefs.getString("tatya",emptyValue) );
        imgvIcon6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openLink(taxpayer.this, prefs.getString("simplest",emptyValue));
            }
        });
        TextView titleTextView7 = findViewById(R.id.generating);
        titleTextView7.setText(prefs.getString("adjacent",emptyValue) );
        ImageView imgvIcon7 = findViewById(R.id.janya);
        TextView captionTextView7 = findViewById(R.id.gamer);
        captionTextView7.setText(prefs.getString("tatya",emptyValue) );
        imgvIcon7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openLink(taxpayer.this, prefs.getString("owens",emptyValue));
            }
        });
        TextView titleTextView8 = findViewById(R.id.dayton);
        titleTextView8.setText(prefs.getString("lacks",emptyValue) );
        ImageView imgvIcon8 = findViewById(R.id.wheeled);
        TextView captionTextView8 = findViewById(R.id.polly);
        captionTextView8.setText(prefs.getString("tatya",emptyValue) );
        imgvIcon8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openLink(taxpayer.this, prefs.getString("tolerated",emptyValue));
            }
        });
        RelativeLayout mainView = findViewById(R.id.mainLL);
        // Opaque black replaces any background set in the layout.
        mainView.setBackgroundColor(Color.BLACK);
        String json = prefs.getString("tenerife", emptyValue);

        Gson gson = new Gson();
        // Gson maps matching JSON names onto RemoteSettings fields, and absent names keep their
        // defaults: null for strings, 0 for longs. An empty stored string parses to null and is
        // taken as an object with no fields.
        RemoteSettings config = gson.fromJson(json,RemoteSettings.class);
        if (config == null)
        {
            config = new RemoteSettings();
        }

        // Only defenses41 is used here; replacing null with "" means ConfigParser never receives
        // null when the JSON lacks that field.
        if (config.defenses41==null)
        {
            config.defenses41 = "";
        }
        // Runs before ConfigParser is built and before the checks below, whatever their outcome.
        AdManager.init(this);
        ConfigParser linksAdRule = new ConfigParser(config.defenses41);


        // The && operators are evaluated left to right and stop at the first false, so
        // getClickCount and the preference reads run only when getShowCount passes. Example: with
        // "dennis" absent it defaults to 0, and 0 < 1 passes; with "jakarta" absent it defaults to
        // false, so the whole block is skipped.
        if (AdManager.getShowCount(this, linksAdPlacement) < linksAdRule.dailyShowCap && AdManager.getClickCount(this, linksAdPlacement) < linksAdRule.dailyClickCap && (prefs.getLong("dennis", 0)<1) && prefs.getBoolean("jakarta", false))
        {
            // A false result from shouldShowInterstitial ends the check here, and no further
            // AdManager calls are made.
            if (AdManager.shouldShowInterstitial(this,linksAdPlacement,linksAdRule.appLaunch,linksAdRule.showByCount,linksAdRule.randomNumberCap))
            {
                AdManager.setCurrentNetwork(linksAdRule.network );

                AdManager.loadAndShowAd(linksAdRule.adUnitId , this,linksAdRule.delay,linksAdPlacement);

            }

        }




    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.enjoyed, menu);
        // Activity's default returns true, so the inflated menu is displayed.
        return super.onCreateOptionsMenu(menu);

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_share:

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // The text is webLinkPrefix followed by this app's package name; if webLinkPrefix is
                // empty, the text is just the package name.
                intent.putExtra(Intent.EXTRA_TEXT, webLinkPrefix + getPackageName());
                // The type comes from the grizzly preference, so which apps can receive the share
                // depends on that stored MIME string.
                intent.setType(shareType);
                startActivity(intent);
                return true;

            default:
                // Other items go to Activity's default handling.
                return super.onOptionsItemSelected(item);
        }


    }

    @Override
    protected void onPause() {
        // Only delegates to the superclass; no screen state is saved or restored on pause or
        // resume.
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    // Opens the link in the preferred app if installed, otherwise through the fallback URL
    public void openLink(Context context, String link)
    {
        // Builds the preferred URI by plain concatenation: a storeLinkPrefix of "p:" and a link of
        // "q" give "p:q".
        Intent browse = new Intent(Intent.ACTION_VIEW,  Uri.parse(storeLinkPrefix+link ));
        PackageManager pm = context.getPackageManager();
        boolean app_installed = false;
        // Flag 0 applies no filtering, so the list holds every activity that can handle the URI;
        // if there are none, the loop is skipped and the fallback runs.
        List<ResolveInfo> list = pm.queryIntentActivities(browse, 0);

        for(ResolveInfo resolveInfo:list)
        {
            String curPackage = resolveInfo.activityInfo.applicationInfo.packageName;
            // Only the first resolved activity from storePackage is used; the break ends the search
            // after launching it.
            if (curPackage.equals(storePackage)) {
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                ComponentName name = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                // These flags start the target in its own task, reset that task if needed, and
                // clear activities above the target when it is already running.
                browse.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                browse.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                browse.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Setting the component makes the intent explicit, so the system launches that
                // activity directly instead of resolving a handler.
                browse.setComponent(name);
                context.startActivity(browse);
                app_installed = true;
                break;
            }
        }

        if( !app_installed ) {
            // The fallback uses webLinkPrefix instead of storeLinkPrefix as the prefix with the same
            // link, and lets the system choose the handler.
            Intent webIntent = new Intent(Intent.ACTION_VIEW,  Uri.parse(webLinkPrefix +link));
            try {
                context.startActivity(webIntent);
            } catch (ActivityNotFoundException e) {
                // No app can open the link, so the tap does nothing.
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded to AdManager.onResult; super.onActivityResult is not
        // called.
        AdManager.onResult(requestCode, resultCode, data);
    }


}
