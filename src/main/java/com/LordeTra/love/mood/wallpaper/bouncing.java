/*
 * Builds a screen of app tiles whose labels and link targets all come from the "mansfield" shared
 * preferences, and may load an interstitial ad when it opens. onCreate reads the preference
 * strings into fields first, because openAppOrWeb and the share menu item later build their
 * addresses from marketUrlPrefix, webUrlPrefix, targetPackage and shareMimeType. Each image tap
 * passes a stored package string to openAppOrWeb, which tries the targetPackage app with the
 * market address and otherwise opens the web address. Ad loading is gated by AdManager counters
 * plus limits parsed from a stored JSON string, and activity results are forwarded to AdManager.
 */
package com.LordeTra.love.mood.wallpaper;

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

public class bouncing extends Activity {
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    /**
     * Default for every preference read, so a missing key gives an empty label, or an address that
     * is only the prefix.
     */
    String empty = "";

    String marketUrlPrefix;
    String webUrlPrefix;
    String adPlacement;
    String cashier;
    String targetPackage;
    String quinta;
    String qualifier;
    String shareMimeType;
    String toes;
    /**
     * Public and taking a View, the shape a layout's onClick attribute needs; it closes the screen
     * just as the harihar button does.
     */
    public void exits(View v){
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.boom);

        Button button=(Button) findViewById(R.id.harihar);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The fields are filled before any listener is set, so taps and the share item see the
        // values read here; they are not reread if the preferences change while the screen is
        // open.
        prefs = getSharedPreferences("mansfield", Context.MODE_PRIVATE);
        qualifier = prefs.getString("qualifier", empty);
        adPlacement = prefs.getString("saratoga", empty);
        marketUrlPrefix = prefs.getString("socks", empty);
        webUrlPrefix = prefs.getString("policy", empty);
        cashier = prefs.getString("cashier", empty);
        quinta = prefs.getString("quinta", empty);
        targetPackage = prefs.getString("enhancing", empty);
        shareMimeType = prefs.getString("worried", empty);
        toes = prefs.getString("toes", empty);
        // Copies the stored qualifier into "nirad" in the same preference file; apply() writes it
        // asynchronously.
        getSharedPreferences("mansfield", Context.MODE_PRIVATE).edit().putString("nirad", qualifier).apply();





        TextView textView1 = (TextView) findViewById(R.id.ballet);
        // Each tile pairs a title TextView, a second TextView that always shows the shared "suede"
        // string, and an ImageView whose tap opens a package name stored under its own key.
        textView1.setText(prefs.getString("theory", empty));

        TextView textView2 = (TextView) findViewById(R.id.with);
        textView2.setText(prefs.getString("coming", empty));
        final ImageView imageView1 = (ImageView) findViewById(R.id.stella);

        TextView textView3 = (TextView) findViewById(R.id.flint);
        textView3.setText(prefs.getString("suede", empty));

        imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The package key is read at tap time rather than in onCreate, so a value written
                // after the screen opened is still used.
                openAppOrWeb(bouncing.this, prefs.getString("manik", empty));
            }
        });


        TextView textView4 = (TextView) findViewById(R.id.ivoire);
        textView4.setText(prefs.getString("sees", empty));
        final ImageView imageView2 = (ImageView) findViewById(R.id.nicolas);

        TextView textView5 = (TextView) findViewById(R.id.sumanta);
        textView5.setText(prefs.getString("suede", empty));

        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAppOrWeb(bouncing.this, prefs.getString("mehul", empty));
            }
        });

        TextView textView6 = (TextView) findViewById(R.id.seating);
        textView6.setText(prefs.getString("regents", empty));
        final ImageView imageView3 = (ImageView) findViewById(R.id.nathan);

        TextView textView7 = (TextView) findViewById(R.id.clarence);
        textView7.setText(prefs.getString("suede", empty));

        imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAppOrWeb(bouncing.this, prefs.getString("berg", empty));
            }
        });




        TextView textView8 = (TextView) findViewById(R.id.guatemala);
        textView8.setText(prefs.getString("pond", empty));
        final ImageView imageView4 = (ImageView) findViewById(R.id.blended);

        TextView textView9 = (TextView) findViewById(R.id.kills);
        textView9.setText(prefs.getString("suede", empty));

        imageView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAppOrWeb(bouncing.this, prefs.getString("greed", empty));
            }
        });




        TextView textView10 = (TextView) findViewById(R.id.devansh);
        textView10.setText(prefs.getString("obese", empty));
        final ImageView imageView5 = (ImageView) findViewById(R.id.geile);

        TextView textView11 = (TextView) findViewById(R.id.applicants);
        textView11.setText(prefs.getString("suede", empty));

        imageView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAppOrWeb(bouncing.this, prefs.getString("plaster", empty));
            }
        });




        TextView textView12 = (TextView) findViewById(R.id.mustang);
        textView12.setText(prefs.getString("meat", empty));
        final ImageView imageView6 = (ImageView) findViewById(R.id.fulfilled);

        TextView textView13 = (TextView) findViewById(R.id.galway);
        textView13.setText(prefs.getString("suede", empty));

        imageView6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAppOrWeb(bouncing.this, prefs.getString("utkarsha", empty));
            }
        });


        TextView textView14 = (TextView) findViewById(R.id.clouds);
        textView14.setText(prefs.getString("labels", empty));
        final ImageView imageView7 = (ImageView) findViewById(R.id.officers);

        TextView textView15 = (TextView) findViewById(R.id.ultrasound);
        textView15.setText(prefs.getString("suede", empty));

        imageView7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAppOrWeb(bouncing.this, prefs.getString("dams", empty));
            }
        });



        TextView textView16 = (TextView) findViewById(R.id.sausage);
        textView16.setText(prefs.getString("importer", empty));
        final ImageView imageView8 = (ImageView) findViewById(R.id.supported);

        TextView textView17 = (TextView) findViewById(R.id.lick);
        textView17.setText(prefs.getString("suede", empty));

        imageView8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAppOrWeb(bouncing.this, prefs.getString("santa", empty));
            }
        });

        RelativeLayout mainContainer = (RelativeLayout) findViewById(R.id.mainLL);
        // Color.rgb(0, 0, 0) gives opaque black.
        mainContainer.setBackgroundColor(Color.rgb(0, 0, 0));


        Gson gson = new Gson();
        // The offer is stored as JSON under "hallmark" and parsed by Gson into a returning object;
        // a null brijesh41 is then replaced by an empty string, so sinus always gets a non-null
        // argument.
        returning offerResponse = gson.fromJson(prefs.getString("hallmark", empty), returning.class);
        if (offerResponse.brijesh41 == null) offerResponse.brijesh41 = "";

        AdManager.init(this);
        sinus adConfig = new sinus(offerResponse.brijesh41);
        // Both counters are per placement, keyed by the adPlacement string read from "saratoga".
        long n = AdManager.getShowCount(this, adPlacement);
        long m = AdManager.getEngagementCount(this, adPlacement);
        long ed = prefs.getLong("sigh", 0);
        // All four conditions must hold: both counters below the adConfig limits, the "sigh" value
        // still below 1 (default 0), and the "seismic" flag true (default false, so no ad unless
        // true was stored). Example: with limitA 3 and n 3, the ad is skipped.
        if (n < adConfig.limitA && m < adConfig.limitC && ed < 1 && prefs.getBoolean("seismic", false)) {
            // setNetwork and loadInterstitial run only when shouldShowAd returns true.
            if (AdManager.shouldShowAd(this, adPlacement, adConfig.intervalA, adConfig.intervalB, adConfig.intervalC))
            {
                AdManager.setNetwork(adConfig.action);
                AdManager.loadInterstitial(adConfig.url, this, adConfig.limitB, adPlacement);
            }
        }



    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.narahari, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Sharing sends the web prefix followed by this app's own package name as plain text,
        // typed with the MIME string read from "worried".
        if (itemId == R.id.action_share) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, (webUrlPrefix)+getPackageName());
            shareIntent.setType(shareMimeType);
            startActivity(shareIntent);
            return true;
        }

        // Any other item goes to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Both addresses are the stored prefix followed by appPackage, so an empty appPackage leaves
     * only the bare prefixes; for example, prefix "p/" and package "x" give "p/x".
     */
    public  void openAppOrWeb(Context context, String appPackage){
        String appUrl = (marketUrlPrefix)+appPackage;
        String webUrl = (webUrlPrefix)+appPackage;

        Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(appUrl));

        boolean marketFound = false;

        // find all applications able to handle our intent
        final PackageManager pMgr= context.getPackageManager();
        // queryIntentActivities lists the activities able to view appUrl; the loop launches the
        // first one belonging to targetPackage by naming its component directly, so no chooser
        // appears.
        final List<ResolveInfo> otherApps = pMgr.queryIntentActivities(intent, 0);
        for (ResolveInfo otherApp: otherApps) {
            // look for the configured target application
            if (otherApp.activityInfo.applicationInfo.packageName
                    .equals(targetPackage)) {

                ActivityInfo otherAppActivity = otherApp.activityInfo;
                ComponentName componentName = new ComponentName(
                        otherAppActivity.applicationInfo.packageName,
                        otherAppActivity.name
                );
                // These flags start the target in its own task, bring that task forward if it
                // exists, and clear any activities above the target there.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(componentName);
                context.startActivity(intent);
                // Setting marketFound skips the web fallback, and break keeps it to a single
                // launch even if several activities of targetPackage match.
                marketFound = true;
                break;
            }
        }

        // fall back to the web address when the target application is missing
        if (!marketFound) {
            Intent webIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(webUrl));
            try {
                context.startActivity(webIntent);
            } catch (ActivityNotFoundException e) {
                // No app opens the web address either, so the tap opens nothing.
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go straight to AdManager.onActivityResult; super is not called.
        AdManager.onActivityResult( requestCode, resultCode, data);
    }
}
