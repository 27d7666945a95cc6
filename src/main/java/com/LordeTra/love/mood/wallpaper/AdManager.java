/*
 * Loads and shows interstitial ads from one of three SDKs (Google Mobile Ads, Facebook Audience
 * Network, Unity Ads), chosen by comparing the lower-cased string given to setNetwork with network
 * names read from the "mansfield" SharedPreferences store. init must run first, because it fills
 * those names, requestCode, empty and dateDash, which every later method uses. There are two
 * paths. loadInterstitial shows its ad as soon as it loads, through showAdDirect or directly.
 * loadInterstitialAlt only preloads; isAdReady checks that ad and showAdForResult shows it. Either
 * show method may first start haraksa for a result, after which onActivityResult calls
 * showPendingAd. All state is static and shared across activities, and per-day counters keyed
 * "peach" or "decals" plus a yyyymmdd date and a tracking key record shows and engagements.
 */
package com.LordeTra.love.mood.wallpaper;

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

public class AdManager {
    /**
     * Activity last passed to showAdForResult; it launches haraksa on that path and its class name
     * is checked against currentActivity.
     */
    private static Activity lastActivity;
    /**
     * Request code for the haraksa launch, parsed in init and matched again in onActivityResult.
     */
    private static int requestCode;

    /**
     * Set to "-" in init and stripped from java.sql.Date strings, so each counter key embeds an
     * eight-digit yyyymmdd date and starts fresh every day.
     */
    private static String dateDash;
    /**
     * Rebuilt on every AdMob load; nothing reuses an older request.
     */
    private static AdRequest adRequest;
    /**
     * Application context of lastActivity, assigned only in showAdForResult; the toasts in
     * isAdReady and showPendingAd use it, so they rely on that call having happened.
     */
    private static Context appContext;
    /**
     * Facebook ad of the primary path, shown from its own onAdLoaded and from showPendingAd when
     * fromQuote is true.
     */
    private static InterstitialAd fbInterstitial;
    /**
     * AdMob ad of the preload path: loadInterstitialAlt creates it, isAdReady polls it and
     * showPendingAd shows it when fromQuote is false.
     */
    public static com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    /**
     * Selects which ad showPendingAd shows: true after showAdDirect picks the primary-path
     * objects, false after showAdForResult picks the preload-path ones.
     */
    private static boolean fromQuote;
    /**
     * Tracking key given to the most recent show call.
     */
    public static String peachSuffix;
    /**
     * Default for the "croix" lookup in init, read from the "effected" preference.
     */
    private static String croixDefault;
    private static String facebookNetwork;
    private static String adMobNetwork;
    private static String unityNetwork;
    /**
     * Lower-cased by setNetwork while the stored names are compared as stored, so a stored name
     * matches only if it is itself lower case; a null network makes every equals call below throw.
     */
    private static String network;
    /**
     * Appended to logged error codes and messages.
     */
    private static String errorSuffix;
    /**
     * Empty string set in init, used as the default for string lookups and as the replacement in
     * date keys.
     */
    private static String empty;
    /**
     * Shared preferences handle, reassigned by nearly every method and callback; showPendingAd and
     * destroyAds use whatever value was stored last.
     */
    private static SharedPreferences prefs;

    /**
     * Zeroed in the first init and bumped by each load call on either path; isAdReady reports
     * false while it is zero.
     */
    private static int loadCount;

    /**
     * Placement of the latest loadInterstitial call; primary-path callbacks read this static field
     * when they fire, so a late callback from an older load counts under the newest placement.
     */
    public static String trackingKey;
    /**
     * Placement of the latest loadInterstitialAlt call, read the same way by that path's
     * callbacks.
     */
    public static String trackingKeyAlt;

    /**
     * Activity of the most recent load call on either path; Unity shows in it, showAdDirect
     * launches from it and isAdReady compares against it.
     */
    private static Activity currentActivity;
    private static InterstitialAd fbInterstitialAlt;
    /**
     * AdMob ad of the primary path; its onAdLoaded calls showAdDirect and showPendingAd shows it
     * when fromQuote is true.
     */
    private static com.google.android.gms.ads.InterstitialAd adMobInterstitialAlt;
    private static Context currentContext;

    /**
     * Game id and placement parsed from a "gameId#placement" unit id, reset to "" before each
     * parse, so a malformed id leaves them empty.
     */
    public static String unityGameId="";
    public static String unityPlacement="";
    public static String unityGameIdAlt="";
    public static String unityPlacementAlt="";

    public static String lastPlacement;

    public static void setNetwork(String network) {
        AdManager.network = network.toLowerCase();
    }

    /**
     * Fills shared configuration from preferences once per process. The null check works as a
     * run-once guard because getString returns the non-null "" when a key is absent.
     */
    public static void init(Activity activity) {

        if (facebookNetwork == null) {

            prefs = activity.getSharedPreferences("mansfield", Context.MODE_PRIVATE);

            loadCount=0;

            empty = "";
            errorSuffix = prefs.getString("cheltenham",empty);
            croixDefault = prefs.getString("effected",empty);
            facebookNetwork = prefs.getString("phones",empty);
            adMobNetwork = prefs.getString("shrinath",empty);
            unityNetwork = prefs.getString("numerous",empty);

            // Uses the stored "croix" value, or the "effected" value when "croix" is absent; an
            // empty or non-numeric result throws NumberFormatException, which init does not catch.
            requestCode = Integer.parseInt(prefs.getString("croix",croixDefault));

            dateDash = "-";

        }
    }

    /**
     * The trackingKey parameter shadows the static field, so the caller chooses which counter is
     * read. The key is "peach", then the date digits, then the key, and it reads 0 on a new day or
     * for an unseen key.
     */
    public static long getShowCount(Activity activity,String trackingKey) {
        String peachKey = "peach" + new Date(System.currentTimeMillis()).toString().replace(dateDash, empty) + trackingKey;
        prefs = activity.getSharedPreferences("mansfield", Context.MODE_PRIVATE);
        return prefs.getLong(peachKey, 0L);
    }

    /**
     * Same day-keyed scheme as getShowCount, for the "decals" counters written by the click,
     * leave-app and Unity finish callbacks.
     */
    public static long getEngagementCount(Activity activity,String trackingKey) {
        String decalsKey = "decals" + new Date(System.currentTimeMillis()).toString().replace(dateDash, empty) + trackingKey;
        prefs = activity.getSharedPreferences("mansfield", Context.MODE_PRIVATE);
        return prefs.getLong(decalsKey, 0L);
    }

    // Counts calls per placement; true on every stride-th call after the first threshold while under the display cap.
    public static Boolean shouldShowAd(Activity activity,String placement, Long AD_INTERSITIAL_PATTERN_FIRST, Long AD_INTERSITIAL_PATTERN_STRIDE, Long AD_INSERTION_MAX) {

        // The call counter is incremented and persisted before any decision, so every call counts,
        // including calls that return false.
        prefs = activity.getSharedPreferences("mansfield",Context.MODE_PRIVATE);

        long count;
        SharedPreferences.Editor edit = prefs.edit();

        String resistKey = "resist"+placement;

        count = prefs.getLong(resistKey,0L);
        count++;
        edit.putLong(resistKey, count);
        edit.apply();



        prefs = activity.getSharedPreferences("mansfield",Context.MODE_PRIVATE);

        // Count of ads already shown for this placement; this class only reads the "glad" key and
        // never writes it.
        Long shown = prefs.getLong("glad"+placement,0L);

        // Example with FIRST=2 and STRIDE=3: count 3 gives n=0 and true; counts 4 and 5 give
        // false; count 6 gives n=3 and true. A zero stride throws ArithmeticException from %, and
        // null arguments throw on unboxing.
        long n = count-AD_INTERSITIAL_PATTERN_FIRST-1;
        if((count > AD_INTERSITIAL_PATTERN_FIRST) && n % AD_INTERSITIAL_PATTERN_STRIDE == 0 && (shown < AD_INSERTION_MAX)) {
            return true;
        }
        return false;
    }

    /**
     * Primary path: loads an ad and shows it once it is ready. trackingIndex becomes the criterium
     * of showAdDirect, so a non-zero value routes through haraksa first. Any exception is printed
     * and, when "mailbox" is true, shown as a toast.
     */
    public static void loadInterstitial(String adUnitID,Activity activity,Long trackingIndex,String placement) {

        // Assigned before the try because the catch block reads prefs.
        prefs = activity.getSharedPreferences("mansfield",Context.MODE_PRIVATE);
        try {

            currentActivity = activity;
            currentContext = activity;

            trackingKey = placement;

            lastPlacement = placement;

            // The count rises even when the network matches no branch and nothing loads.
            loadCount++;

            // A null network throws here; the catch below reports it.
            if(network.equals(adMobNetwork)) {
                adMobInterstitialAlt = new com.google.android.gms.ads.InterstitialAd(activity);
                adMobInterstitialAlt.setAdUnitId(adUnitID);
                adRequest = new AdRequest.Builder().build();

                adMobInterstitialAlt.setAdListener(new AdListener() {

                    @Override
                    public void onAdLoaded() {
                        if (adMobInterstitialAlt != null) {
                            // Passes currentActivity, the activity of the latest load call, rather
                            // than the activity captured with this listener.
                            showAdDirect(currentActivity, trackingIndex, placement);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        System.out.println(i + errorSuffix);

                        // The "mailbox" preference gates every diagnostic toast in this class.
                        if (prefs.getBoolean("mailbox",false)) Toast.makeText(currentContext, i + errorSuffix,Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdLeftApplication() {

                        // Two day-keyed "decals" counters go up in one edit: one under trackingKey
                        // and one under the key stored in "xoops", so the second totals
                        // engagements across placements.
                        SharedPreferences.Editor edit = prefs.edit();
                        String decalsKey = "decals" + new Date(System.currentTimeMillis()).toString().replace(dateDash, empty) + trackingKey;
                        edit.putLong(decalsKey, 1 + prefs.getLong(decalsKey, 0L));

                        String xoopsKey = "decals" + new Date(System.currentTimeMillis()).toString().replace(dateDash, empty) + prefs.getString("xoops",empty);
                        edit.putLong(xoopsKey, 1 + prefs.getLong(xoopsKey, 0L));
                        edit.apply();
                        // Reloads the handle from currentActivity after the write.
                        prefs = currentActivity.getSharedPreferences("mansfield", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {
                    }
                });
                adMobInterstitialAlt.loadAd(adRequest);

            }
            else if(network.equals(facebookNetwork)) {
                // Replaces the previous primary Facebook ad reference without destroying that
                // instance.
                fbInterstitial = new InterstitialAd(activity, adUnitID);
                InterstitialAdListener adListener = new InterstitialAdListener() {

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        System.out.println(adError.getErrorMessage());
                        if (prefs.getBoolean("mailbox",false)) Toast.makeText(currentContext, adError.getErrorMessage(),Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Shows directly without calling showAdDirect, so Facebook ads on this
                        // path write no "peach" show counts and never launch haraksa.
                        if (fbInterstitial != null) fbInterstitial.show();
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor edit = prefs.edit();
                        String decalsKey = "decals" + new Date(System.currentTimeMillis()).toString().replace(dateDash, empty) + trackingKey;
                        edit.putLong(decalsKey, 1 + prefs.getLong(decalsKey, 0L));

                        String xoopsKey = "decals" + new Date(System.currentTimeMillis()).toString().replace(dateDash, empty) + prefs.getString("xoops",empty);
                        edit.putLong(xoopsKey, 1 + prefs.getLong(xoopsKey, 0L));
                        edit.apply();
                        prefs = currentActivity.getSharedPreferences("mansfield", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                };
                fbInterstitial.setAdListener(adListener);
                fbInterstitial.loadAd();
            } else if (network.equals(unityNetwork)) { 


                // "abc#main" splits into two parts and is accepted; "abc", "a#b#c" and "abc#"
                // (String.split drops the trailing empty part) give one, three and one parts and
                // are rejected.
                String[] words=adUnitID.split("#");
                unityGameId = "";
                unityPlacement = "";
                if (words.length != 2) {
                    if (prefs.getBoolean("mailbox",false)) {
                        // The toast text is whatever string is stored under "talked".
                        String ad_id_arg_not_pro = prefs.getString("talked",empty);
                        Toast.makeText(AdManager.currentContext, ad_id_arg_not_pro,Toast.LENGTH_LONG).show();
                    }
                } else {
                    unityGameId = words[0];
                    unityPlacement = words[1];

                    // When the placement is already ready, initialize is skipped and this call
                    // shows nothing.
                    if (!UnityAds.isReady(unityPlacement)){
                        // The last argument, the "mailbox" flag, is passed as Unity's test-mode
                        // switch.
                        UnityAds.initialize(currentActivity,unityGameId, new IUnityAdsListener() {
                    
                            @Override
                            public void onUnityAdsReady(String placementId) {
                                // Readiness events for other placements are ignored, so only the
                                // requested placement is shown automatically.
                                if (placementId.equals(unityPlacement)){
                                    UnityAds.show(currentActivity, unityPlacement);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String placementId) { }


                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
                                // COMPLETED and ERROR both count as an engagement; SKIPPED and any
                                // other state write nothing.
                                if (result == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor edit = prefs.edit();
                                    String decalsKey = "decals" + new Date(System.currentTimeMillis()).toString().replace(dateDash, empty) + trackingKey;
                                    edit.putLong(decalsKey, 1 + prefs.getLong(decalsKey, 0L));

                                    String xoopsKey = "decals" + new Date(System.currentTimeMillis()).toString().replace(dateDash, empty) + prefs.getString("xoops",empty);
                                    edit.putLong(xoopsKey, 1 + prefs.getLong(xoopsKey, 0L));
                                    edit.apply();
                                    prefs = currentActivity.getSharedPreferences("mansfield", Context.MODE_PRIVATE); 
                                } else if (result == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor edit = prefs.edit();
                                    String decalsKey = "decals" + new Date(System.currentTimeMillis()).toString().replace(dateDash, empty) + trackingKey;
                                    edit.putLong(decalsKey, 1 + prefs.getLong(decalsKey, 0L));

                                    String xoopsKey = "decals" + new Date(System.currentTimeMillis()).toString().replace(dateDash, empty) + prefs.getString("xoops",empty);
                                    edit.putLong(xoopsKey, 1 + prefs.getLong(xoopsKey, 0L));
                                    edit.apply();
                                    prefs = currentActivity.getSharedPreferences("mansfield", Context.MODE_PRIVATE);
                                }
                            }


                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError error, String message)
                            {
                                System.out.println(message);
                                if (prefs.getBoolean("mailbox",false)) Toast.makeText(currentContext, message,Toast.LENGTH_LONG).show();
                            }
                        }, prefs.getBoolean("mailbox",false));
                    }
                }  
            }
            
        }
        catch (Exception ex){
            // Exceptions thrown while setting up a load end here; exceptions inside SDK callbacks
            // that run later do not pass through this catch.
            System.out.println(ex.getMessage());
            if (prefs.getBoolean("mailbox",false)) Toast.makeText(currentContext, ex.getMessage(),Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Preload path: the listeners take no action when the ad loads, so the ad waits until
     * isAdReady reports it and showAdForResult or onActivityResult leads to showPendingAd with
     * fromQuote false.
     */
    public static void loadInterstitialAlt(String adUnitID,Activity activity,String placement) {


        prefs = activity.getSharedPreferences("mansfield",Context.MODE_PRIVATE);

        try {

            currentActivity = activity;
            currentContext = activity;


            trackingKeyAlt = placement;

            lastPlacement = trackingKeyAlt;


            loadCount++;

            if(network.equals(adMobNetwork)) {

                adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(activity);
                adMobInterstitial.setAdUnitId(adUnitID);
                adRequest = new AdRequest.Builder().build();

                adMobInterstitial.setAdListener(new AdListener() {

                    @Override
                    public void onAdFailedToLoad(int i) {
                        Log.e("freeware", i + errorSuffix);

                        if (prefs.getBoolean("mailbox",false))  Toast.makeText(currentContext, i + errorSuffix,Toast.LENGTH_LONG).show();
                    }

                    // Without @Override these still override the AdListener methods, since their
                    // signatures match, and they do nothing.
                    public void onAdLoaded() {

                    }

                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor edit = prefs.edit();
                        String decalsKey = "decals" + new Date(System.currentTimeMillis()).toString().replace(dateDash, empty) + trackingKeyAlt;
                        edit.putLong(decalsKey, 1 + prefs.getLong(decalsKey, 0L));

                        String xoopsKey = "decals" + new Date(System.currentTimeMillis()).toString().replace(dateDash, empty) + prefs.getString("xoops",empty);
                        edit.putLong(xoopsKey, 1 + prefs.getLong(xoopsKey, 0L));
                        edit.apply();
                        prefs = currentActivity.getSharedPreferences("mansfield", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {
                    }
                });
                adMobInterstitial.loadAd(adRequest);
            }
            else if(network.equals(facebookNetwork)) {
                fbInterstitialAlt = new InterstitialAd(activity, adUnitID);
                InterstitialAdListener adListener = new InterstitialAdListener() {

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Logged under the "freeware" tag with errorSuffix appended.
                        Log.e("freeware", adError.getErrorMessage()+errorSuffix);
                        if (prefs.getBoolean("mailbox",false))  Toast.makeText(currentContext, adError.getErrorMessage(),Toast.LENGTH_LONG).show();
                    }

                    // Empty, so the loaded Facebook ad stays pending here instead of showing.
                    @Override
                    public void onAdLoaded(Ad ad) {
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor edit = prefs.edit();
                        String decalsKey = "decals" + new Date(System.currentTimeMillis()).toString().replace(dateDash, empty) + trackingKeyAlt;
                        edit.putLong(decalsKey, 1 + prefs.getLong(decalsKey, 0L));

                        String xoopsKey = "decals" + new Date(System.currentTimeMillis()).toString().replace(dateDash, empty) + prefs.getString("xoops",empty);
                        edit.putLong(xoopsKey, 1 + prefs.getLong(xoopsKey, 0L));
                        edit.apply();
                        prefs = currentActivity.getSharedPreferences("mansfield", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                };
                fbInterstitialAlt.setAdListener(adListener);
                fbInterstitialAlt.loadAd();
            }
            else if (network.equals(unityNetwork)) {
                // placement id can be bundled with game id 
    
                String[] words;
                String delimiter = "#";
                words=adUnitID.split(delimiter);
                unityGameIdAlt = "";
                unityPlacementAlt = "";
                // A malformed id leaves the Alt placement empty without any toast, unlike the
                // primary path.
                if (words.length != 2) {
                    //just return
                } else {
                    unityGameIdAlt = words[0];
                    unityPlacementAlt = words[1];
        
                    if (!UnityAds.isReady(unityPlacementAlt)){
                        UnityAds.initialize(currentActivity, unityGameIdAlt, new IUnityAdsListener() {
            
                            // No automatic show on readiness; isAdReady polls UnityAds.isReady for
                            // this placement instead.
                            @Override
                            public void onUnityAdsReady(String placementId) { }

                            @Override
                            public void onUnityAdsStart(String placementId) { }
                
                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
                                // Same counting rule as the primary path, keyed by trackingKeyAlt.
                                if (result == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor edit = prefs.edit();
                                    String decalsKey = "decals" + new Date(System.currentTimeMillis()).toString().replace(dateDash, empty) + trackingKeyAlt;
                                    edit.putLong(decalsKey, 1 + prefs.getLong(decalsKey, 0L));
        
                                    String xoopsKey = "decals" + new Date(System.currentTimeMillis()).toString().replace(dateDash, empty) + prefs.getString("xoops",empty);
                                    edit.putLong(xoopsKey, 1 + prefs.getLong(xoopsKey, 0L));
                                    edit.apply();
                                    prefs = currentActivity.getSharedPreferences("mansfield", Context.MODE_PRIVATE); 
                                } else if (result == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor edit = prefs.edit();
                                    String decalsKey = "decals" + new Date(System.currentTimeMillis()).toString().replace(dateDash, empty) + trackingKeyAlt;
                                    edit.putLong(decalsKey, 1 + prefs.getLong(decalsKey, 0L));
        
                                    String xoopsKey = "decals" + new Date(System.currentTimeMillis()).toString().replace(dateDash, empty) + prefs.getString("xoops",empty);
                                    edit.putLong(xoopsKey, 1 + prefs.getLong(xoopsKey, 0L));
                                    edit.apply();
                                    prefs = currentActivity.getSharedPreferences("mansfield", Context.MODE_PRIVATE); 
                                }
                            }
            
                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError error, String message)
                            {
                                System.out.println(message);
                                if (prefs.getBoolean("mailbox",false)) Toast.makeText(currentContext, message,Toast.LENGTH_LONG).show();
                            }
                        }, prefs.getBoolean("mailbox",false));
                    }
                }  
            }
            else {
                // An unrecognised network is reported only on this path; in loadInterstitial no
                // branch matches and nothing happens.
                if (prefs.getBoolean("mailbox",false)) {
                    // Reads the same "mansfield" store through currentContext to get the message
                    // stored under "talked".
                    String ad_id_arg_not_pro = currentContext.getSharedPreferences("mansfield", Context.MODE_PRIVATE).getString("talked",empty);
                    Toast.makeText(currentContext, ad_id_arg_not_pro,Toast.LENGTH_LONG).show();
                }
            }
        }
        catch (Exception ex){
            System.out.println(ex.getMessage());

            Log.e("freeware", ex.getMessage()+errorSuffix);

            if (prefs.getBoolean("mailbox",false))  Toast.makeText(currentContext, ex.getMessage(),Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reports readiness of the preload-path objects only (adMobInterstitial, fbInterstitialAlt,
     * unityPlacementAlt), so a primary-path load does not make this return true.
     */
    public static boolean isAdReady(Activity activity){

        if (currentActivity==null) return false;
        if (activity==null) return false;

        prefs = activity.getSharedPreferences("mansfield",Context.MODE_PRIVATE);

        // Activities are matched by class name, not by instance, so a new instance of the same
        // activity class still passes.
        if(!currentActivity.getLocalClassName().equals(activity.getLocalClassName()))
        {
            return false;
        }

        try {

            // This guard and the network checks sit inside the try, so a null network throws and
            // ends in the catch, which returns false.
            if (loadCount==0) return false;

            if (network.equals(adMobNetwork)) {
                if (adMobInterstitial==null){
                    return false;
                }
                return adMobInterstitial.isLoaded();
            } 
            else if (network.equals(facebookNetwork)) {
                if (fbInterstitialAlt==null)
                {
                    return false;
                }
                return fbInterstitialAlt.isAdLoaded();
            }
            else if (network.equals(unityNetwork)) {
                
                // With an empty placement left by a malformed id, this asks Unity about "".
                return UnityAds.isReady(unityPlacementAlt);
            }
            else {
                if (prefs.getBoolean("mailbox",false))  Toast.makeText(appContext,prefs.getString("talked",empty),Toast.LENGTH_LONG).show();
                return false;
            }
        } catch(Exception ex) {
            Log.e("freeware", ex.getMessage()+errorSuffix);

            if (prefs.getBoolean("mailbox",false))  Toast.makeText(appContext,ex.getMessage(),Toast.LENGTH_LONG).show();

            return false;
        }
    }


    /**
     * Shows the preloaded ad (fromQuote false) for the activity whose class matches the latest
     * load. A non-zero criterium first starts haraksa for a result, and the ad appears only when
     * onActivityResult receives RESULT_OK; zero shows it at once.
     */
    public static void showAdForResult(Activity activity,long criterium,String trackingKey) {

        prefs = activity.getSharedPreferences("mansfield",Context.MODE_PRIVATE);

        // Set before the try, so even an early return leaves the preload-path objects selected.
        fromQuote = false;

        try {

            lastActivity = activity;
            appContext = lastActivity.getApplicationContext();

            // A null currentActivity, when no load has run, throws here and is reported by the
            // catch.
            if(!currentActivity.getLocalClassName().equals(lastActivity.getLocalClassName()))
            {
                // Mismatch message stored under "offender"; nothing is counted or shown.
                if (prefs.getBoolean("mailbox",false))  Toast.makeText(appContext,prefs.getString("offender",empty),Toast.LENGTH_LONG).show();

                return;
            }

            peachSuffix = trackingKey;

            SharedPreferences.Editor edit = prefs.edit();
            // Show counters are bumped before any display, so they count attempts even when
            // nothing is loaded. The key is "peach", eight date digits, then trackingKey, and a
            // second counter uses the "xoops" key.
            String peachKey = "peach" + new Date(System.currentTimeMillis()).toString().replace(dateDash, empty) + trackingKey;
            edit.putLong(peachKey, 1 + prefs.getLong(peachKey, 0L));

            String xoopsKey = "peach" + new Date(System.currentTimeMillis()).toString().replace(dateDash, empty) + prefs.getString("xoops",empty);
            edit.putLong(xoopsKey, 1 + prefs.getLong(xoopsKey, 0L));
            edit.apply();

            prefs = activity.getSharedPreferences("mansfield",Context.MODE_PRIVATE);

            if(criterium !=0) {

                // Extras "cmos" and "karun" carry the criterium and the stored "karun" string.
                Intent intent = new Intent(appContext, haraksa.class);
                intent.putExtra("cmos", criterium);
                intent.putExtra("karun", prefs.getString("karun",empty));
                // The result is delivered to lastActivity; the ad is shown only if that result
                // reaches AdManager.onActivityResult with a matching code.
                lastActivity.startActivityForResult(intent, requestCode);
            }
            else {
                showPendingAd();
            }
        }
        catch (Exception ex){
            Log.e("freeware", ex.getMessage()+errorSuffix);
            if (prefs.getBoolean("mailbox",false))  Toast.makeText(appContext,ex.getMessage(),Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Primary-path show, called from the AdMob onAdLoaded callback. The activity parameter only
     * supplies preferences; the launch uses currentContext and currentActivity, and there is no
     * activity class check.
     */
    public static void showAdDirect(Activity activity,long criterium,String trackingKey) {

        prefs = activity.getSharedPreferences("mansfield",Context.MODE_PRIVATE);

        // Makes a later showPendingAd pick the primary-path objects.
        fromQuote = true;

        try {
            peachSuffix = trackingKey;

            SharedPreferences.Editor edit = prefs.edit();
            String peachKey = "peach" + new Date(System.currentTimeMillis()).toString().replace(dateDash, empty) + trackingKey;
            edit.putLong(peachKey, 1 + prefs.getLong(peachKey, 0L));

            String xoopsKey = "peach" + new Date(System.currentTimeMillis()).toString().replace(dateDash, empty) + prefs.getString("xoops",empty);
            edit.putLong(xoopsKey, 1 + prefs.getLong(xoopsKey, 0L));
            edit.apply();

            prefs = activity.getSharedPreferences("mansfield",Context.MODE_PRIVATE);

            if(criterium !=0) {

                // Copies the "shirshirchandra" value into "nirad" before launching; showPendingAd
                // later overwrites "nirad" with the "sanctions" value.
                prefs.edit().putString("nirad",prefs.getString("shirshirchandra",empty)).apply();

                Intent intent = new Intent(currentContext, haraksa.class);
                intent.putExtra("cmos", criterium);
                intent.putExtra("karun", prefs.getString("karun",empty));
                currentActivity.startActivityForResult(intent, requestCode);
            }
            else {
                showPendingAd();
            }
        }
        catch (Exception ex){
            // Unlike the other catch blocks, this one writes no log entry and only toasts when
            // "mailbox" is set.
            if (prefs.getBoolean("mailbox",false))  Toast.makeText(currentContext,ex.getMessage(),Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Releases ad objects for the current network. AdMob references are only nulled, while
     * Facebook ads are destroyed but their references stay set; Unity needs nothing. The activity
     * is used only as the toast context.
     */
    public static void destroyAds(Activity activity){
        try {
            if (network != null) {
                if (network.equals(adMobNetwork)) {
                    if (adMobInterstitial != null) {
                        adMobInterstitial = null;
                    }
                    if (adMobInterstitialAlt != null) {
                        adMobInterstitialAlt = null;
                    }
                } else if (network.equals(facebookNetwork)) {
                    if (fbInterstitialAlt != null) {
                        fbInterstitialAlt.destroy();
                    }
                    if (fbInterstitial != null) {
                        fbInterstitial.destroy();
                    }
                }
                else if (!network.equals(unityNetwork)) {
                    // Any other network name is reported with the "talked" message.
                    if (prefs.getBoolean("mailbox",false))  Toast.makeText(activity,prefs.getString("talked",empty),Toast.LENGTH_LONG).show();
                }
            }
        }
        catch(Exception ex){

            Log.e("freeware", ex.getMessage());
            if (prefs.getBoolean("mailbox",false))  Toast.makeText(activity,ex.getMessage(),Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The parameter requestCode shadows the field, so the comparison is against
     * AdManager.requestCode. A result other than RESULT_OK drops the pending ad without showing
     * it.
     */
    static void onActivityResult(int requestCode, int resultCode, Intent data){
        if(AdManager.requestCode == requestCode){
            if(resultCode == Activity.RESULT_OK)
                showPendingAd();
        }
    }

    /**
     * Shows the ad picked by fromQuote on the current network, writing the "sanctions" value into
     * "nirad" first. AdMob and Facebook ads are shown only when non-null; this method does not
     * check whether they have loaded. It uses the static prefs and appContext as last set.
     */
    static void showPendingAd(){

        try {

            // Read once, before the network is chosen; every branch that shows an ad stores this
            // value under "nirad".
            String shove = prefs.getString("sanctions",empty);

            if(network.equals(adMobNetwork)) {
                if (fromQuote) {
                    if (adMobInterstitialAlt != null) {
                        prefs.edit().putString("nirad",shove).apply(); 
                        adMobInterstitialAlt.show();
                    }
                }
                else {
                    if (adMobInterstitial != null) {
                        prefs.edit().putString("nirad",shove).apply();
                        adMobInterstitial.show();
                    }
                }
            }

            else if(network.equals(facebookNetwork)) {

                // fromQuote true means primary path, so fbInterstitial here, with
                // fbInterstitialAlt used otherwise.
                if (fromQuote) {
                    if (fbInterstitial!=null) {
                        prefs.edit().putString("nirad",shove).apply();
                        fbInterstitial.show();
                    }
                }
                else {
                    if (fbInterstitialAlt!=null) {
                        prefs.edit().putString("nirad",shove).apply();
                        fbInterstitialAlt.show();
                    }
                }
            } 
            else if (network.equals(unityNetwork)) {
                
                // Unity shows without a readiness check. An empty placement (malformed id) is
                // passed through as is.
                if (fromQuote) {
                    prefs.edit().putString("nirad",shove).apply();
                    UnityAds.show(currentActivity, unityPlacement); 
                }
                else {
                    prefs.edit().putString("nirad",shove).apply();
                    UnityAds.show(currentActivity, unityPlacementAlt);
                }  
            }
            else {
                if (prefs.getBoolean("mailbox",false))  Toast.makeText(appContext,prefs.getString("talked",empty),Toast.LENGTH_LONG).show();
            }
        }
        catch(Exception ex){
            // Logged under "freeware"; exceptions from the show calls end here.
            Log.e("freeware", ex.getMessage());
            if (prefs.getBoolean("mailbox",false))  Toast.makeText(appContext,ex.getMessage(),Toast.LENGTH_LONG).show();
        }
    }
}
