/*
 * Shows a black screen of eight rows whose titles, shared caption and link targets all come from
 * the private "cyclone" preferences, read in onCreate. Tapping a row's icon sends that row's
 * stored link to harendra, which prefers an app whose package matches western and otherwise opens
 * charlton plus the link. onCreate also parses the "tenerife" JSON into RemoteSettings, builds a ConfigParser
 * from its defenses41 field, and calls into AdManager only when counters, flags and shouldShowInterstitial all
 * allow it. The share menu item and onActivityResult reuse values and helpers set up there.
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
import android.view.MenuInflater;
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
     * Prefix for the share text and for the fallback URI in harendra.
     */
    String charlton;
    /**
     * Passed to every AdManager check in onCreate.
     */
    String criticism;
    /**
     * Prefix for the preferred-app URI in harendra; it is read from the "occurrence" key, not from
     * a key named after the field.
     */
    String tree;
    String devakantha;
    String schedule;
    String occurrence;
    /**
     * MIME type for the share intent.
     */
    String grizzly;
    /**
     * Package name that harendra compares against each resolved activity to pick the preferred
     * app.
     */
    String western;
    String cigars;
    String pathfinder;
    SharedPreferences.Editor editor;
    /**
     * Closes the screen; it is public with a single View parameter, the signature a layout onClick
     * attribute needs.
     */
    public void exits(View as)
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
        // Every lookup below defaults to the empty string held in occurrence, so a missing key
        // gives blank text or an empty link rather than null.
        prefs = getSharedPreferences("cyclone", android.content.Context.MODE_PRIVATE);
        occurrence ="";
        cigars = prefs.getString("cigars",occurrence);
        criticism = prefs.getString("criticism",occurrence);
        tree = prefs.getString("occurrence",occurrence);
        charlton = prefs.getString("charlton",occurrence);
        devakantha = prefs.getString("devakantha",occurrence);
        schedule = prefs.getString("schedule",occurrence);
        western = prefs.getString("western",occurrence);
        grizzly = prefs.getString("grizzly", occurrence);
        pathfinder = prefs.getString("pathfinder", occurrence);
        SharedPreferences preferences1 = getSharedPreferences("cyclone", 0);
        // Copies the cigars value under "tulsidas" in the same file; mode 0 equals MODE_PRIVATE,
        // and apply writes asynchronously, so the value is visible in memory at once but may reach
        // disk later.
        preferences1.edit().putString("tulsidas", cigars).apply();
        TextView rewardsContentTextView = findViewById(R.id.burgers);
        rewardsContentTextView.setText(prefs.getString("piedmont",occurrence) );

        TextView rewardsTextView1 = (TextView) findViewById(R.id.aruni);
        rewardsTextView1.setText(prefs.getString("norm",occurrence) );
        ImageView imgvIcon1 = (ImageView) findViewById(R.id.myrtle);
        TextView signUpContentTextView1 = findViewById(R.id.hampton);
        // All eight rows show this same "tatya" caption; only the title key and the link key
        // differ per row.
        signUpContentTextView1.setText(prefs.getString("tatya",occurrence) );
        imgvIcon1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Reads the link key when tapped, not at setup, and hands it to harendra, which
                // prefixes it with tree or charlton.
                harendra(taxpayer.this, prefs.getString("obscure",occurrence));
            }
        });
        TextView rewardsTextView2 = (TextView) findViewById(R.id.stan);
        rewardsTextView2.setText(prefs.getString("sect",occurrence) );
        ImageView imgvIcon2 = (ImageView) findViewById(R.id.peculiar);
        TextView signUpContentTextView2 = findViewById(R.id.votes);
        signUpContentTextView2.setText(prefs.getString("tatya",occurrence) );
        imgvIcon2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                harendra(taxpayer.this, prefs.getString("temp",occurrence));
            }
        });
        TextView rewardsTextView3 = (TextView) findViewById(R.id.insurance);
        rewardsTextView3.setText(prefs.getString("reflecting",occurrence) );
        ImageView imgvIcon3 = (ImageView) findViewById(R.id.threaten);
        TextView signUpContentTextView3 = findViewById(R.id.margins);
        signUpContentTextView3.setText(prefs.getString("tatya",occurrence) );
        imgvIcon3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                harendra(taxpayer.this, prefs.getString("quarters",occurrence));
            }
        });
        TextView rewardsTextView4 = (TextView) findViewById(R.id.evaluation);
        rewardsTextView4.setText(prefs.getString("ulagappan",occurrence) );
        ImageView imgvIcon4 = (ImageView) findViewById(R.id.identities);
        TextView signUpContentTextView4 = findViewById(R.id.graders);
        signUpContentTextView4.setText(prefs.getString("tatya",occurrence) );
        imgvIcon4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                harendra(taxpayer.this, prefs.getString("wing",occurrence));
            }
        });
        TextView rewardsTextView5 = (TextView) findViewById(R.id.ciao);
        rewardsTextView5.setText(prefs.getString("calhoun",occurrence) );
        ImageView imgvIcon5 = (ImageView) findViewById(R.id.preferably);
        TextView signUpContentTextView5 = findViewById(R.id.vatican);
        signUpContentTextView5.setText(prefs.getString("tatya",occurrence) );
        imgvIcon5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                harendra(taxpayer.this, prefs.getString("manas",occurrence));
            }
        });
        TextView rewardsTextView6 = (TextView) findViewById(R.id.salt);
        rewardsTextView6.setText(prefs.getString("axial",occurrence) );
        ImageView imgvIcon6 = (ImageView) findViewById(R.id.convention);
        TextView signUpContentTextView6 = findViewById(R.id.lymph);
        signUpContentTextView6.setText(prefs.getString("tatya",occurrence) );
        imgvIcon6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                harendra(taxpayer.this, prefs.getString("simplest",occurrence));
            }
        });
        TextView rewardsTextView7 = (TextView) findViewById(R.id.generating);
        rewardsTextView7.setText(prefs.getString("adjacent",occurrence) );
        ImageView imgvIcon7 = (ImageView) findViewById(R.id.janya);
        TextView signUpContentTextView7 = findViewById(R.id.gamer);
        signUpContentTextView7.setText(prefs.getString("tatya",occurrence) );
        imgvIcon7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                harendra(taxpayer.this, prefs.getString("owens",occurrence));
            }
        });
        TextView rewardsTextView8 = (TextView) findViewById(R.id.dayton);
        rewardsTextView8.setText(prefs.getString("lacks",occurrence) );
        ImageView imgvIcon8 = (ImageView) findViewById(R.id.wheeled);
        TextView signUpContentTextView8 = findViewById(R.id.polly);
        signUpContentTextView8.setText(prefs.getString("tatya",occurrence) );
        imgvIcon8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                harendra(taxpayer.this, prefs.getString("tolerated",occurrence));
            }
        });
        RelativeLayout mainView = (RelativeLayout) findViewById(R.id.mainLL);
        // Color.rgb(0, 0, 0) is opaque black and replaces any background set in the layout.
        mainView.setBackgroundColor(Color.rgb(0, 0, 0));
        String json = prefs.getString("tenerife", occurrence);

        Gson gson = new Gson();
        // Gson maps matching JSON names onto RemoteSettings fields, and absent names keep their defaults:
        // null for strings, 0 for longs. An empty stored string parses to null and is taken as an
        // object with no fields.
        RemoteSettings config = gson.fromJson(json,RemoteSettings.class);
        if (config == null)
        {
            config = new RemoteSettings();
        }

        // Only defenses41 is used here; replacing null with "" means ConfigParser never receives null
        // when the JSON lacks that field.
        if (config.defenses41==null)
        {
            config.defenses41 = "";
        }
        // Runs before ConfigParser is built and before the checks below, whatever their outcome.
        AdManager.init(this);
        ConfigParser c = new ConfigParser(config.defenses41);


        // The && operators are evaluated left to right and stop at the first false, so getClickCount and
        // the preference reads run only when getShowCount passes. Example: with "dennis" absent it
        // defaults to 0, and 0 < 1 passes; with "jakarta" absent it defaults to false, so the
        // whole block is skipped.
        if (AdManager.getShowCount(this, criticism) < c.dailyShowCap && AdManager.getClickCount(this, criticism) < c.dailyClickCap && (prefs.getLong("dennis", 0)<1) && prefs.getBoolean("jakarta", false))
        {
            // A false result from shouldShowInterstitial ends the check here, and no further AdManager calls are
            // made.
            if (AdManager.shouldShowInterstitial(this,criticism,c.appLaunch,c.showByCount,c.randomNumberCap))
            {
                AdManager.setCurrentNetwork(c.network );

                AdManager.loadAndShowAd(c.adUnitId , this,c.delay,criticism);

            }

        }




    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.enjoyed, menu);
        // Activity's default returns true, so the inflated menu is displayed.
        return super.onCreateOptionsMenu(menu);

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_share:

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // The text is charlton followed by this app's package name; if charlton is empty,
                // the text is just the package name.
                intent.putExtra(Intent.EXTRA_TEXT, charlton + getPackageName());
                // The type comes from the grizzly preference, so which apps can receive the share
                // depends on that stored MIME string.
                intent.setType(grizzly);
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
    public void harendra(Context context, String link)
    {
        // Builds the preferred URI by plain concatenation: a tree of "p:" and a link of "q" give
        // "p:q".
        Intent browse = new Intent(Intent.ACTION_VIEW,  Uri.parse(tree+link ));
        PackageManager pm = context.getPackageManager();
        boolean app_installed = false;
        // Flag 0 applies no filtering, so the list holds every activity that can handle the URI;
        // if there are none, the loop is skipped and the fallback runs.
        List<ResolveInfo> list = pm.queryIntentActivities(browse, 0);

        for(ResolveInfo resolveInfo:list)
        {
            String curPackage = resolveInfo.activityInfo.applicationInfo.packageName;
            // Only the first resolved activity from the western package is used; the break ends
            // the search after launching it.
            if (curPackage.equals(western)) {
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
            // The fallback uses charlton instead of tree as the prefix with the same link, and
            // lets the system choose the handler.
            Intent best = new Intent(Intent.ACTION_VIEW,  Uri.parse(charlton +link));
            try {
                context.startActivity(best);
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
