/*
 * Builds a screen from the vibrator layout whose texts, button labels, markers and counters all
 * come from the "mansfield" preferences, plus a JSON blob under "hallmark" parsed into returning.
 * Two sinus rules, from brijesh31 and brijesh32, combine with AdManager counts and the "sigh" and
 * "seismic" preferences. Together they decide whether interstitials load for the primary and
 * alternate placements and whether a rating bar shows. The primary button opens the store, a
 * configured link or bouncing; the secondary button shows the alternate ad or closes; the close
 * button closes. The "nirad" preference is shared state: this screen resets it to homeMarker,
 * other screens overwrite it, and each later onResume reads it to decide whether to stay.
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
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.Iterator;

public class sumitra extends Activity {
    private InterstitialAd interstitialAd;
    
    Button primaryButton;
    Button secondaryButton;
        
    SharedPreferences prefs;      
    SharedPreferences.Editor editor;
    
    String viewUriPrefix;
    String fallbackUriPrefix;
    String buryUriPrefix;
    String homeMarker;
    String alternateMarker;
    String secondaryMarker;
    String returnMarker;
    String primaryPlacement;
    String altPlacement;
    String pendingValue;
    String allPlacements;
    String storePackage;
    String countryA;
    String countryB;
    String cheltenhamValue;
    String dancingValue;
    String testifiedValue;
    String ceramicValue;
    String patriotsValue;
    String peakValue;
    String chordsValue;
    String quintaValue;
    String fillingValue;    
    String motleyValue;
    
    /**
     * Counts onResume calls for this instance only. onCreate zeroes it, so the first resume after
     * creation is skipped.
     */
    long resumeCount;
    /**
     * Snapshots of stored counters taken in onCreate. countF mirrors "sigh" and countG mirrors
     * "tilt"; both are raised in memory alongside their stored values, so later checks in the same
     * instance see the change.
     */
    long countA;
    long countB;
    long countC;
    long countD;
    long countE;
    long countF;
    long countG;
    
    /**
     * Intent flags added to the link intent opened by PrimaryClickListener.
     */
    int flagsValue;
    
    returning userData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        resumeCount = 0;
        userData = new returning();
                    
        this.prefs = getSharedPreferences("mansfield", 0);
        this.homeMarker = this.prefs.getString("creator", "");
        this.primaryPlacement = this.prefs.getString("disasters", "");
        this.altPlacement = this.prefs.getString("phosphorus", "");
        this.alternateMarker = this.prefs.getString("shirshirchandra", "");
        this.secondaryMarker = this.prefs.getString("sanctions", "");
        this.returnMarker = this.prefs.getString("conway", "");
        this.allPlacements = this.prefs.getString("xoops", "");
        this.countryA = this.prefs.getString("ahijit", "");
        this.countryB = this.prefs.getString("emphasize", "");
        this.storePackage = this.prefs.getString("enhancing", "");
        this.pendingValue = "";
        this.cheltenhamValue = this.prefs.getString("cheltenham", "");
        this.dancingValue = this.prefs.getString("dancing", "");
        this.testifiedValue = this.prefs.getString("testified", "");
        this.ceramicValue = this.prefs.getString("ceramic", "");
        this.patriotsValue = this.prefs.getString("patriots", "");
        this.peakValue = this.prefs.getString("peak", "");
        this.chordsValue = this.prefs.getString("chords", "");
        this.viewUriPrefix = this.prefs.getString("socks", "");
        this.fallbackUriPrefix = this.prefs.getString("policy", "");
        this.buryUriPrefix = this.prefs.getString("cashier", "");
        this.quintaValue = this.prefs.getString("quinta", "");
        this.fillingValue = this.prefs.getString("filling", "");
        this.motleyValue = this.prefs.getString("motley", "");
        // Uses "bontril" if present, otherwise the "filling" value. Whichever is used must be
        // decimal integer text, or onCreate throws NumberFormatException.
        this.flagsValue = Integer.parseInt(this.prefs.getString("bontril", this.fillingValue));
        
        // Resets the shared marker so that a later onResume sees this screen's own state unless
        // another screen changes it.
        getSharedPreferences("mansfield", 0).edit().putString("nirad", this.homeMarker).apply();    
        // Gson returns null for empty text, so "hallmark" must hold a JSON object or the field
        // reads below throw.
        returning data = new Gson().fromJson(this.prefs.getString("hallmark", ""), returning.class);
        
        this.countA = prefs.getLong("laptop", 0L);
        this.countB = prefs.getLong("becoming", 0L);
        this.countC = prefs.getLong("mgmt", 0L);
        this.countD = prefs.getLong("though", 0L);
        this.countE = prefs.getLong("headphones", 0L);
        this.countF = prefs.getLong("sigh", 0L);
        this.countG = prefs.getLong("tilt", 0L);      
        
        setContentView(R.layout.vibrator);
        this.primaryButton = (Button) findViewById(R.id.branson);
        this.primaryButton.setText(this.prefs.getString("reproduce", ""));
        this.secondaryButton = (Button) findViewById(R.id.batting);
        this.secondaryButton.setText(this.prefs.getString("salomon", ""));
        // The listener's data field reads prefs when it is constructed, so the listener must be
        // created after prefs is assigned above.
        this.primaryButton.setOnClickListener(new PrimaryClickListener(this));
        this.secondaryButton.setOnClickListener(new SecondaryClickListener(this));
        
        Button closeButton = (Button) findViewById(R.id.caledonia);
        RatingBar ratingBar = (RatingBar) findViewById(R.id.production);
        ratingBar.setVisibility(View.GONE);
        closeButton.setOnClickListener(new CloseListener(this));
             
        // An empty string makes sinus fall back to its all-zero rule.
        if (data.brijesh31 == null) {
            data.brijesh31 = "";
        }
        
        // Runs before any other AdManager call in this class, since onCreate precedes the
        // listeners and onResume.
        AdManager.init(this);
        sinus primaryAd = new sinus(data.brijesh31);
        // All five checks must hold. The && chain stops early, so shouldShowAd is only called once
        // the counts are below their limits, "sigh" is below 1 and "seismic" is true.
        boolean adsA = (AdManager.getShowCount(this, this.primaryPlacement) < primaryAd.limitA && AdManager.getEngagementCount(this, this.primaryPlacement) < primaryAd.limitC && this.prefs.getLong("sigh", 0L) < 1L && this.prefs.getBoolean("seismic", false) && AdManager.shouldShowAd(this, this.primaryPlacement, primaryAd.intervalA, primaryAd.intervalB, primaryAd.intervalC));        
        // The rating bar and the "sean" text appear only when nothing has been shown across
        // allPlacements, no primary ad is due, the store has not been opened (countF) and the
        // button has been centred fewer than 5 times (countG). Otherwise the "sameer" text is
        // shown.
        if (AdManager.getShowCount(this, this.allPlacements) == 0 && !adsA && countF < 1 && countG < 5) {
            ((TextView) findViewById(R.id.fewer)).setText(this.prefs.getString("sean", ""));
            ratingBar.setVisibility(View.VISIBLE);
            // Re-parsing replaces data, so the brijesh32 rule read after this branch comes from
            // this fresh copy.
            data = new Gson().fromJson(this.prefs.getString("hallmark", ""), returning.class);
            if (data.brijesh32 == null) {
                data.brijesh32 = "";
            }
            new sinus(data.brijesh32);
        
            // Hide the secondary button and center the primary one
            if ((!this.prefs.getBoolean("seismic", false) || AdManager.getShowCount(this, this.allPlacements) == 0) && countA + countB > data.tiava && data.communion.equals(this.motleyValue) || countC + countD > 15 && countA + countB > 1) {
                findViewById(R.id.batting).setVisibility(View.GONE);
                Button primaryButton = (Button) findViewById(R.id.branson);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) primaryButton.getLayoutParams();
                // ALIGN_PARENT_RIGHT is cleared with 0 first; leaving it set would keep the button
                // pinned to the right edge while centring.
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                primaryButton.setLayoutParams(layoutParams);
                this.editor = this.prefs.edit();
                // Stored "tilt" and in-memory countG both rise by one. Because
                // PrimaryClickListener also tests countG < 5, raising a 4 to 5 here blocks its
                // store branch in this same instance, and the next onCreate skips the rating
                // branch.
                this.editor.putLong("tilt", this.prefs.getLong("tilt", 0L) + 1);
                this.editor.apply();
                this.prefs = getSharedPreferences("mansfield", 0);
                countG = countG + 1;
            }
        } else {
            ((TextView) findViewById(R.id.fewer)).setText(this.prefs.getString("sameer", ""));
        }
        ((TextView) findViewById(R.id.beast)).setText(this.prefs.getString("pursuing", ""));
        ((TextView) findViewById(R.id.oral)).setText(this.prefs.getString("natural", ""));
        if (adsA) {
            AdManager.setNetwork(primaryAd.action);
            AdManager.loadInterstitial(primaryAd.url, this, primaryAd.limitB, this.primaryPlacement);
        }

        if (data.brijesh32 == null) {
            data.brijesh32 = "";
        }
        sinus altAd = new sinus(data.brijesh32);
        // Unlike adsA this has no shouldShowAd check, so the alternate ad may load here, while the
        // interval check applies only when the secondary button tries to show it.
        boolean adsB = (AdManager.getShowCount(this, this.altPlacement) < altAd.limitA && AdManager.getEngagementCount(this, this.altPlacement) < altAd.limitC && this.prefs.getLong("sigh", 0L) < 1L && this.prefs.getBoolean("seismic", false));        
        if (adsB) {
            AdManager.setNetwork(altAd.action);
            AdManager.loadInterstitialAlt(altAd.url, this, this.altPlacement);
        }
    }

    @Override
    protected void onDestroy() {
        getSharedPreferences("mansfield", 0).edit().putString("nirad", this.homeMarker).apply();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean keeps;
        // The first resume follows onCreate and does nothing; only returns from another screen
        // reach the marker checks.
        this.resumeCount = this.resumeCount + 1;
        if (this.resumeCount > 1) {
            keeps = false;
            if (this.resumeCount > 1) {
                // The marker shows where the user came back from. alternateMarker (the value
                // haraksa writes), homeMarker, or secondaryMarker together with
                // AdManager.peachSuffix equal to primaryPlacement keep the screen. Any other
                // value, such as returnMarker set before PrimaryClickListener opens its link,
                // makes it close unless it equals one of those.
                if (getSharedPreferences("mansfield", 0).getString("nirad", "").equals(this.alternateMarker)) {
                    keeps = true;
                } else if (getSharedPreferences("mansfield", 0).getString("nirad", "").equals(this.secondaryMarker)) {
                    if (AdManager.peachSuffix.equals(this.primaryPlacement)) {
                        keeps = true;
                    } else {
                        AdManager.peachSuffix.equals(this.altPlacement);
                    }
                } else if (getSharedPreferences("mansfield", 0).getString("nirad", "").equals(this.homeMarker)) {
                    keeps = true;
                }
            }
            if (keeps) {
            	returning data = new Gson().fromJson(this.prefs.getString("hallmark", ""), returning.class);
                if (data.brijesh32 == null) {
                    data.brijesh32 = "";
                }
                sinus altAd = new sinus(data.brijesh32);
	            if (AdManager.getShowCount(this, this.altPlacement) < altAd.limitA && AdManager.getEngagementCount(this, this.altPlacement) < altAd.limitC && this.prefs.getLong("sigh", 0L) < 1L && this.prefs.getBoolean("seismic", false)) {
	                // When AdManager reports an ad ready but its lastPlacement is not
	                // altPlacement, destroyAds runs before loading for the alternate placement. A
	                // ready ad already for altPlacement is left as is.
	                if (AdManager.isAdReady(this)) {
		                if (!AdManager.lastPlacement.equals(this.altPlacement)) {
		                	AdManager.destroyAds(this);
		                	AdManager.setNetwork(altAd.action);
			            	AdManager.loadInterstitialAlt(altAd.url, this, this.altPlacement);
		                }
		            } else {
		                AdManager.setNetwork(altAd.action);
		            	AdManager.loadInterstitialAlt(altAd.url, this, this.altPlacement);
		            }
	            }
	        }
            // In both cases the marker goes back to homeMarker, so the next resume judges only
            // what happened after this one.
            if (!keeps) {
                getSharedPreferences("mansfield", 0).edit().putString("nirad", this.homeMarker).apply();
                finish();
            } else {
                getSharedPreferences("mansfield", 0).edit().putString("nirad", this.homeMarker).apply();
            }
        }
    }

    class PrimaryClickListener implements View.OnClickListener {
        /**
         * Parsed once, when the listener is built in onCreate. Later changes to "hallmark" are not
         * seen here, unlike SecondaryClickListener, which re-reads on each click.
         */
        returning data = new Gson().fromJson(sumitra.this.prefs.getString("hallmark", ""), returning.class);
        final sumitra activity;

        PrimaryClickListener(sumitra activity2) {
            this.activity = activity2;
        }

        @Override
        public void onClick(View arg0) {            
            // Same gate as the rating branch in onCreate.
            if (AdManager.getShowCount(this.activity, sumitra.this.allPlacements) == 0 && this.activity.countF < 1 && this.activity.countG < 5) {
                try {
                    // If no activity handles the link, the exception skips the counter updates and
                    // the screen closes.
                    openInStore(this.activity, this.activity.getPackageName());
                    this.activity.editor = this.activity.prefs.edit();
                    // Once "sigh" is at least 1, every ad check in this class that needs "sigh"
                    // below 1 fails from then on. countF also keeps this instance from opening the
                    // store twice.
                    this.activity.editor.putLong("sigh", this.activity.prefs.getLong("sigh", 0L) + 1);
                    this.activity.editor.apply();
                    sumitra.this.prefs = sumitra.this.getSharedPreferences("mansfield", 0);
                    this.activity.countF = this.activity.countF + 1;
                } catch (ActivityNotFoundException e) {
                    this.activity.finish();
                }
            } else if ((this.activity.countA + this.activity.countB) % 2 == 0 && this.data.nityagopal.toLowerCase().equals(sumitra.this.countryA) || this.data.nityagopal.toLowerCase().equals(sumitra.this.countryB)) {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(sumitra.this.buryUriPrefix + this.activity.prefs.getString("bury", "")));
                intent.addFlags(sumitra.this.flagsValue);
                try {
                    // The marker is set before starting the link, so the onResume on return sees
                    // returnMarker and closes this screen unless that value equals a kept marker.
                    sumitra.this.getSharedPreferences("mansfield", 0).edit().putString("nirad", sumitra.this.returnMarker).apply();
                    this.activity.startActivity(intent);
                } catch (ActivityNotFoundException e2) {
                    this.activity.finish();
                }
            } else {
                // This screen does not touch "nirad" on this path.
                this.activity.startActivity(new Intent(this.activity, bouncing.class));
            }
        }
    }

    class SecondaryClickListener implements View.OnClickListener {
        final sumitra activity;

        SecondaryClickListener(sumitra activity2) {
            this.activity = activity2;
        }

        @Override
        public void onClick(View arg0) {
            // Re-reads "hallmark" on each click, so the latest stored rule applies.
            returning data = new Gson().fromJson(sumitra.this.prefs.getString("hallmark", ""), returning.class);
            if (data.brijesh32 == null) {
                data.brijesh32 = "";
            }
            sinus altAd = new sinus(data.brijesh32);
            // Same conditions as adsB in onCreate, plus shouldShowAd with the rule's three
            // intervals. When any of them fails, or no ad is ready, the screen simply closes.
            if (AdManager.getShowCount(this.activity, sumitra.this.altPlacement) < altAd.limitA && AdManager.getEngagementCount(this.activity, sumitra.this.altPlacement) < altAd.limitC && sumitra.this.prefs.getLong("sigh", 0L) < 1L && sumitra.this.prefs.getBoolean("seismic", false) && AdManager.shouldShowAd(this.activity, sumitra.this.altPlacement, altAd.intervalA, altAd.intervalB, altAd.intervalC)) {
	            if (AdManager.isAdReady(this.activity)) {
	                AdManager.showAdForResult(this.activity, altAd.limitB, sumitra.this.altPlacement);
	            } else {
	                this.activity.finish();
	            }
	        } else {
	            this.activity.finish();
	        }
        }
    }

    class CloseListener implements View.OnClickListener {
        final sumitra activity;

        CloseListener(sumitra activity2) {
            this.activity = activity2;
        }

        @Override
        public void onClick(View arg0) {
            this.activity.finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result is passed to AdManager as received; nothing is handled here.
        AdManager.onActivityResult(requestCode, resultCode, data);
    }
    
    // Opens the link in the configured store app, or falls back to the alternate link
    public void openInStore(Context context, String packageName) {
        boolean found = false;
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.viewUriPrefix + packageName));
        PackageManager manager = context.getPackageManager();
        // Walks the activities that can handle the view link and pins the intent to the first
        // whose package equals storePackage. The loop ends at that match or when the list runs
        // out.
        Iterator it = manager.queryIntentActivities(intent, 0).iterator();
        while (true) {
            if (it.hasNext()) {
                ResolveInfo info = (ResolveInfo) it.next();
                if (info.activityInfo.applicationInfo.packageName.equals(this.storePackage)) {
                    ActivityInfo activity = info.activityInfo;
                    ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
                    // These three flags are set only on the matched path; the fallback intent
                    // starts with none.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.setComponent(name);
                    context.startActivity(intent);
                    found = true;
                    break;
                }
            } else {
                break;
            }
        }
        // With no matching handler the fallback link starts instead. If nothing handles that
        // either, ActivityNotFoundException reaches the caller, and PrimaryClickListener catches
        // it.
        if (!found) {
            Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(this.fallbackUriPrefix + packageName));
            context.startActivity(intent2);
        }
    }
}
