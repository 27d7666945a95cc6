/*
 * Shows a gallery of bundled images with a large preview, and lets the user set the selected image
 * as wallpaper, save it to the Downloads folder or share it. At start-up, onCreate decodes a
 * bundled raw resource into the "mansfield" preferences and reads its strings from there. It then
 * settles on a config: either the JSON cached under "hallmark" with version "respects", or a
 * record fetched from Firebase when the versions differ. applyConfig uses that config to decide
 * whether AdManager preloads interstitials for two placements, and the gallery adapter and
 * onResume later show or reload them. The preferences are the shared state throughout, and octet
 * is fetched again after most writes.
 */
package com.LordeTra.love.mood.wallpaper;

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

import com.google.android.gms.common.ConnectionResult;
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

/**
 * Receives selection events from its own gallery and clicks from its three buttons. Nearly every
 * field is filled in onCreate and read later by these callbacks.
 */
public class comparing extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    private Gallery gallery;
    private ImageView preview;

    /**
     * The bitmap now in the preview. ImageLoadTask recycles it when it puts a newer one in its
     * place.
     */
    private Bitmap previewBitmap;
    /**
     * The preview decode in flight, if any. A new selection or onDestroy cancels it, and a
     * successful onPostExecute sets it back to null.
     */
    private ImageLoadTask previewTask;

    boolean knee;

    /**
     * Holds the last config parsed from "hallmark". applyConfig, getView and showGalleryAd each
     * parse it again, and onResume reads it without parsing.
     */
    returning config;
    returning enhance;
    returning mLocalConfig;

    /**
     * Both lists are filled by collectImageIds and are indexed by gallery position.
     */
    private ArrayList<Integer> thumbnailIds;
    private ArrayList<Integer> imageIds;

    /**
     * Strings loaded from preferences in onCreate. They serve as preference key suffixes, path and
     * file name parts, ContentValues column names and the Firebase node name.
     */
    String kyrgyzstan, altPlacement ,vivo, licences,drought,degrees, hawk , rohan , reaction,
            camp,
            quilting,
            aboard,

            unresolved,
            gibson ,
            accordance ,
            financials,
            inbanathan,
            capita,
            cyclone,
            anybody,
            primaryPlacement,
            anytime,
            bakhtawar,
            sportsbook,
            nearby,
            suparna,
            sweeping,
            genbank,
            skiing,
            tubs,
            offense, supper,
            pandhari,
            singular,
            footnotes,idiots,
            archbishop;

    @Override
    public void onRequestPermissionsResult(int rhWeek, String permissions[], int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            // pendingAction records which button asked for the permission (1 = save, 2 = share), so the
            // same action resumes once the permission is granted. Only the first result is
            // checked. An empty result array does nothing.
            if(pendingAction==1){if (saveImage(gallery.getSelectedItemPosition())) openResultAfterSave();}
            if(pendingAction==2) { shareImage(gallery.getSelectedItemPosition());
            }
        }


    }
    /**
     * 0 means no action is waiting. onClick sets 1 or 2 before requesting storage permission.
     */
    int pendingAction;

    SharedPreferences octet;
    /**
     * Editor that is swapped for a fresh octet.edit() in several methods. Its writes take effect
     * on apply().
     */
    SharedPreferences.Editor thoroughly;
    /**
     * resumeCount counts onResume calls since onCreate reset it. galleryAdsShown counts the ad
     * triggers made from getView.
     */
    long resumeCount,galleryAdsShown ;
    /**
     * Parsed from "committed". It is the upper bound for every random draw in onCreate and the
     * quality argument in shareImage.
     */
    int briefing;

    /**
     * ease is this launch's random draw, compared with config.muscle. hitendra is the default
     * config version, parsed from "committed".
     */
    long ease , implant , hitendra;
    /**
     * naughty wraps the cached config record, and conceived is its stored version, or 0 when none
     * is cached.
     */
    defeated naughty;Long conceived;
    FirebaseDatabase critics;
    /**
     * Reference to the remote version child, "pushed", under the config node.
     */
    DatabaseReference privately;
    Long exclusion;
    /**
     * axis becomes true once the remote version read has finished, whether it succeeded or failed.
     */
    boolean axis,placement;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both counters start at zero on every create, so onResume and getView count from this
        // launch only.
        super.onCreate(savedInstanceState);resumeCount=0L;galleryAdsShown=0L;


        octet=getSharedPreferences("mansfield", 0);
        thoroughly=octet.edit();

        // Must run after octet is set and before the getString calls below, because those keys are
        // written by loadBundledConfig.
        loadBundledConfig();

        unresolved="";


        gibson =octet.getString("effected",unresolved);
        accordance= octet.getString("filling", unresolved);
        kyrgyzstan= octet.getString("evidently", unresolved);
        tubs = octet.getString("hentai", unresolved);
        offense = octet.getString("bookmarks", unresolved);
        skiing = octet.getString("whereby", unresolved);
        primaryPlacement= octet.getString("bows", unresolved);
        altPlacement= octet.getString("qayyam", unresolved);
        genbank = octet.getString("creator", unresolved);
        financials = octet.getString("disasters", unresolved);
        inbanathan = octet.getString("phosphorus", unresolved);
        capita = octet.getString("qualifier", unresolved);
        anytime = octet.getString("saratoga", unresolved);
        bakhtawar = octet.getString("cuba", unresolved);
        sportsbook = octet.getString("unofficial", unresolved);
        nearby = octet.getString("sanctions", unresolved);
        sweeping= octet.getString("shirshirchandra", unresolved);
        supper=octet.getString("devamadana", unresolved);
        anybody= octet.getString("face", unresolved);
        cyclone = octet.getString("cheltenham", unresolved);
        vivo= octet.getString("dancing", unresolved);
        licences= octet.getString("glibc", unresolved);
        drought= octet.getString("testified", unresolved);
        idiots= octet.getString("toes", unresolved);
        footnotes= octet.getString("ceramic", unresolved);
        hawk= octet.getString("patriots", unresolved);
        degrees= octet.getString("peak", unresolved);
        reaction= octet.getString("chords", unresolved);
        camp= octet.getString("crackers", unresolved);
        quilting= octet.getString("propane", unresolved);
        aboard= octet.getString("dharmadas", unresolved);
        accordance = octet.getString("filling", unresolved);
        suparna = octet.getString("motley", unresolved);
        pandhari = octet.getString("mrigankamouli", unresolved);
        rohan = octet.getString("dragged", unresolved);
        // Both version values come from "committed", with gibson as the fallback. A value that is
        // not numeric throws NumberFormatException and aborts onCreate.
        hitendra=Long.parseLong(octet.getString("committed",gibson));
        implant=Long.parseLong(octet.getString("waco",gibson));
        briefing=Integer.parseInt(octet.getString("committed",gibson));
        briefing=Integer.parseInt(octet.getString("committed",gibson));

        try {
            int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }



        // AdManager is initialised here, before applyConfig or any other ad call can reach it.
        viewCount=0;AdManager.init(this);

        // nextInt(briefing)+1 lies between 1 and briefing, so briefing 100 gives 1 to 100. nextInt
        // throws IllegalArgumentException unless briefing is positive.
        ease = new Random().nextInt(briefing)+1;

        thoroughly=octet.edit();
        // "nirad" is set to skiing, which onResume compares. "headphones" counts launches, and
        // three counters are reset to zero on each launch.
        thoroughly.putString("nirad", skiing) ;thoroughly.putLong("headphones",octet.getLong("headphones",0)+1);
        thoroughly.putLong("laptop",  0);thoroughly.putLong("becoming",  0);thoroughly.putLong("tilt",  0);

        // Each placement name gets its own "glad" key holding a fresh draw between 1 and briefing.
        // The single apply further down writes them all.
        int glad = new Random().nextInt(briefing)+1;
        thoroughly.putLong("glad"+tubs, glad);

        glad = new Random().nextInt(briefing)+1;
        thoroughly.putLong("glad"+offense, glad);

        glad = new Random().nextInt(briefing)+1;
        thoroughly.putLong("glad"+primaryPlacement, glad);

        glad = new Random().nextInt(briefing)+1;
        thoroughly.putLong("glad"+altPlacement, glad);

        glad = new Random().nextInt(briefing)+1;
        thoroughly.putLong("glad"+financials, glad);

        glad = new Random().nextInt(briefing)+1;
        thoroughly.putLong("glad"+inbanathan, glad);

        glad = new Random().nextInt(briefing)+1;
        thoroughly.putLong("glad"+anytime, glad);

        glad = new Random().nextInt(briefing)+1;
        thoroughly.putLong("glad"+bakhtawar, glad);

        // "seismic" turns ads on until applyConfig may turn it off. "mailbox" hides error toasts
        // unless the config turns it on.
        thoroughly.putBoolean("seismic", true) ;
        thoroughly.putBoolean("mailbox", false) ;

        thoroughly.putString("karun", octet.getString("somebody", unresolved)) ;

        thoroughly.apply();

        octet=getSharedPreferences("mansfield", 0);


        // The gallery is built before any config is applied. getView parses "hallmark" itself and
        // skips the ad step while config is null.
        buildGallery();


        Gson gson = new Gson();
        String json = octet.getString("hallmark", unresolved);
        conceived=0L;

        naughty= new defeated();
        // A cached record exists only when "hallmark" holds something other than the default. Its
        // version comes from "respects".
        if (!json.equals(unresolved)){
            naughty.privilege = gson.fromJson(json, returning.class);
            conceived=octet.getLong("respects",0);
            naughty.pushed=conceived;
        }

        // With no cached config, cacheDefaultConfig builds one from preferences and stores it with version
        // hitendra. conceived is set to match, so the checks below treat the cache as current.
        if (conceived==0) {cacheDefaultConfig(); conceived=hitendra;}

        // Offline, without Play services, or after any exception, the cached config is applied
        // only when its version is at least hitendra.
        if (isOnline()) {
            try
            {
                if (hasPlayServices(this)) // есть библиотеки гугла
                {

                    exclusion=null;critics = FirebaseDatabase.getInstance();
                    privately = critics.getReference(sportsbook+octet.getString("comma", unresolved)).child("pushed");
                    axis=false;




                    // One-shot read of the remote version number alone, so the full record is
                    // downloaded only when it is needed.
                    critics.getReference(sportsbook+octet.getString("comma", unresolved)).child("pushed").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {

                            axis=true;

                            exclusion = dataSnapshot.getValue(Long.class);
                            // A missing remote version makes publishDefaultConfig publish a default record, and
                            // the version is then taken as hitendra.
                            if (exclusion == null) {publishDefaultConfig();exclusion=new Long(hitendra);}

                            // Equal versions apply the cache. A remote 999 also applies the cache
                            // when the cached version is at least hitendra. Any other value
                            // fetches the record: for example, cached 5 against remote 7 calls
                            // fetchRemoteConfig.
                            if (exclusion.equals(conceived)) {applyConfig();}else {if (exclusion.longValue()==999L && conceived>=hitendra){applyConfig();}else{fetchRemoteConfig();}}



                        }
                        @Override
                        public void onCancelled(DatabaseError error) {
                            axis=true;
                            // The error message is shown only when "mailbox" was turned on by an
                            // earlier applyConfig.
                            if (getSharedPreferences("mansfield", 0).getBoolean("mailbox",false)) {Toast.makeText(comparing.this,error.getMessage(),Toast.LENGTH_LONG).show();}
                            if (conceived>=hitendra ){applyConfig();}
                        }
                    });


                }

                // нет библиотек гугла
                else {if (getSharedPreferences("mansfield", 0).getBoolean("mailbox",false)) {Toast.makeText(comparing.this,"hourly",Toast.LENGTH_LONG).show();}  if (conceived>=hitendra ){applyConfig();}}
            }
            catch (Exception e)
            {if (getSharedPreferences("mansfield", 0).getBoolean("mailbox",false)) {Toast.makeText(comparing.this,e.getMessage(),Toast.LENGTH_LONG).show();}  if (conceived>=hitendra ){applyConfig();}}
        }
        //нет инета
        else {
            if (conceived>=hitendra ){applyConfig();}
        }

    }
    /**
     * Uses permissionRequestCode, which stays 0 unless assigned. The answer arrives in
     * onRequestPermissionsResult, which acts on pendingAction.
     */
    private void requestStoragePermission(){

        ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                permissionRequestCode);

    }

    /**
     * Streams the full-size image at this position to setWallpaper and closes the stream in
     * finally. On an IOException it only logs, so the result screen is not opened and RESULT_OK is
     * not set.
     */
    private void applyWallpaper(int frequently){

        try {
            InputStream raw = getResources().openRawResource(imageIds.get(frequently));
            try {setWallpaper(raw);} finally {raw.close();}
            setResult(RESULT_OK);
            openResultAfterSet();
        }catch (IOException e) {Log.e("claiming", e.getMessage());}


    }
    /**
     * Builds a default record from preference values, with version hitendra, and writes it to the
     * config node, replacing whatever is there. Long.parseLong throws if any of the four numeric
     * keys is missing or not a number.
     */
    private void publishDefaultConfig(){

        enhance= new returning();
        enhance.muscle=Long.parseLong(octet.getString("struggles", unresolved));
        enhance.immunity=0L;
        enhance.freely=Long.parseLong(octet.getString("ames", unresolved));
        enhance.msie=Long.parseLong(octet.getString("dashed", unresolved));
        enhance.tiava=Long.parseLong(octet.getString("bruins", unresolved));
        enhance.communion=octet.getString("protector", unresolved);
        enhance.nityagopal=octet.getString("yadunath", unresolved);
        enhance.garments=octet.getString("bury", unresolved);
        enhance.mature=anybody;

        enhance.brijesh11=unresolved;
        enhance.brijesh12=unresolved;
        enhance.brijesh21=unresolved;
        enhance.brijesh22=unresolved;
        enhance.brijesh31=unresolved;
        enhance.brijesh32=unresolved;
        enhance.brijesh41=unresolved;
        enhance.brijesh42=unresolved;
        defeated defeated = new defeated();
        defeated.pushed = hitendra;
        defeated.privilege = enhance;
        critics.getReference(sportsbook+octet.getString("comma", unresolved)).setValue(defeated);


    }
    private void cacheDefaultConfig(){
        // Same record as publishDefaultConfig, but cached locally with version hitendra instead of being
        // published.
        enhance= new returning();
        enhance.muscle=Long.parseLong(octet.getString("struggles", unresolved));
        enhance.immunity=0L;
        enhance.freely=Long.parseLong(octet.getString("ames", unresolved));
        enhance.msie=Long.parseLong(octet.getString("dashed", unresolved));
        enhance.tiava=Long.parseLong(octet.getString("bruins", unresolved));
        enhance.communion=octet.getString("protector", unresolved);
        enhance.nityagopal=octet.getString("yadunath", unresolved);
        enhance.garments=octet.getString("bury", unresolved);
        enhance.mature=anybody;

        enhance.brijesh11=unresolved;
        enhance.brijesh12=unresolved;
        enhance.brijesh21=unresolved;
        enhance.brijesh22=unresolved;
        enhance.brijesh31=unresolved;
        enhance.brijesh32=unresolved;
        enhance.brijesh41=unresolved;
        enhance.brijesh42=unresolved;
        // Stored under the same two keys that fetchRemoteConfig writes, so applyConfig reads
        // either source the same way.
        Gson gson = new Gson();String json = gson.toJson(enhance);

        thoroughly.putLong("respects",hitendra);
        thoroughly.putString("hallmark",json) ;
        thoroughly.apply();

        octet=getSharedPreferences("mansfield", 0);


    }
    /**
     * Reads the whole config node as a defeated record. It caches the record's privilege JSON and
     * pushed version, then applies them. A null snapshot changes nothing and applies nothing.
     */
    private void fetchRemoteConfig(){critics.getReference(sportsbook+octet.getString("comma", unresolved)).addListenerForSingleValueEvent(new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {

            galileo=null;
            galileo = dataSnapshot.getValue(defeated.class);

            if (galileo!=null) {
                thoroughly=octet.edit();

                Gson gson = new Gson();


                String json = gson.toJson(galileo.privilege); thoroughly.putString("hallmark",json) ;thoroughly.putLong("respects",galileo.pushed) ;
                thoroughly.apply();octet=getSharedPreferences("mansfield", 0);


                applyConfig();



            }




        }
        @Override
        public void onCancelled(DatabaseError error) {
            // On a failed fetch, applyConfig is not called, so no config is applied for this launch.
            Toast.makeText(comparing.this, "kandarpa", Toast.LENGTH_LONG).show();
        }
    });



    }
    /**
     * The record returned by the most recent fetchRemoteConfig.
     */
    defeated galileo;
    defeated spherical;
    private void applyConfig(){


        // Requires "hallmark" to be stored. onCreate ensures this through cacheDefaultConfig or fetchRemoteConfig before
        // any call here.
        String json = octet.getString("hallmark", unresolved);
        Gson gson = new Gson();
        config = gson.fromJson(json, returning.class);


        // With ease between 1 and briefing, muscle acts as a threshold. For briefing 100 and
        // muscle 30, only draws from 1 to 30 keep "seismic" true, so about 30% of launches keep
        // ads on.
        if (ease>config.muscle) {  thoroughly.putBoolean("seismic", false) ; thoroughly.apply(); octet=getSharedPreferences("mansfield", 0);}

        // A match with supper turns on the error toasts and skips ad loading for this launch.
        if (config.mature.equals(supper)){thoroughly.putBoolean("mailbox", true) ; thoroughly.apply(); octet=getSharedPreferences("mansfield", 0);}  else{


            // The primary placement is preloaded only when its show and engagement counts are
            // under limitA and limitC, "sigh" is below 1, "seismic" is true, and shouldShowAd
            // accepts the three intervals.
            if (config.brijesh21==null) {config.brijesh21=""; }sinus sinus = new sinus(config.brijesh21);

            if (AdManager.getShowCount(this,primaryPlacement)<sinus.limitA && AdManager.getEngagementCount(this,primaryPlacement)<sinus.limitC &&
                    octet.getLong("sigh",0L)<1 && octet.getBoolean("seismic",false) && AdManager.shouldShowAd (this,primaryPlacement,sinus.intervalA,sinus.intervalB,sinus.intervalC) )
            {AdManager.setNetwork(sinus.action);AdManager.loadInterstitial(sinus.url,this,sinus.limitB,primaryPlacement);}

            // The alternate placement is preloaded without the shouldShowAd check. showGalleryAd
            // applies that check before showing it.
            if (config.brijesh22==null) {config.brijesh22=""; }sinus  = new sinus(config.brijesh22);

            if (AdManager.getShowCount(this,altPlacement)<sinus.limitA && AdManager.getEngagementCount(this,altPlacement)<sinus.limitC &&
                    octet.getLong("sigh",0L)<1 && octet.getBoolean("seismic",false) )
            {AdManager.setNetwork(sinus.action);AdManager.loadInterstitialAlt(sinus.url,this,altPlacement);}
        }


    }

    /**
     * Only write permission is checked. It is the one the save and share paths depend on.
     */
    public boolean hasStoragePermission() {

        return (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Decodes the full image and writes it as PNG under a subfolder of the cache directory. PNG is
     * lossless, so the quality argument does not change the output. On an IOException it returns
     * without sharing.
     */
    private void shareImage(int position){
        InputStream raw=getResources().openRawResource(imageIds.get(position));Bitmap bitmap=BitmapFactory.decodeStream(raw);

        try {raw.close();File file = new File(getCacheDir(), licences);if (!file.exists()) {file.mkdirs();}File fileout = new File(file+hawk+vivo+drought+degrees);
            FileOutputStream out = new FileOutputStream(fileout);bitmap.compress(Bitmap.CompressFormat.PNG,briefing,out);out.close();}    catch (IOException e) {e.printStackTrace(); return;}

        // The Uri comes from FileProvider with the package name as authority, so the provider's
        // configured paths must cover this cache subfolder. The chooser title is rohan.
        File share =new File(getCacheDir(),licences);Uri phoneUri =  FileProvider.getUriForFile(comparing.this, "com.LordeTra.love.mood.wallpaper",new File(share,vivo+drought+degrees));
        if (phoneUri != null) {    Intent shareIntent = new Intent(); shareIntent.setAction(Intent.ACTION_SEND);   shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(phoneUri, getContentResolver().getType(phoneUri));shareIntent.putExtra(Intent.EXTRA_STREAM, phoneUri);startActivity(Intent.createChooser(shareIntent, rohan));}


    }
    @Override
    protected void onDestroy() {

        // Ads are torn down before super.onDestroy. Any unfinished preview decode is then
        // cancelled so it does not post into a destroyed activity.
        AdManager.destroyAds(this);

        super.onDestroy();
        if (previewTask != null && previewTask.getStatus() != AsyncTask.Status.FINISHED) {
            previewTask.cancel(true);
            previewTask = null;}
    }

    /**
     * tag is the selected position. Any decode still running is cancelled first, so only the
     * latest selection reaches the preview.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int tag, long id) {

        if (previewTask != null && previewTask.getStatus() !=
                AsyncTask.Status.FINISHED) {
            previewTask.cancelDecode();}
        if (!knee) {previewTask = (ImageLoadTask)new ImageLoadTask(this).execute(
                (Integer) tag);}
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
    int viewCount=0;
    /**
     * Supplies thumbnail views to the gallery. Each getView call also advances the gallery ad
     * counter.
     */
    private class ImageAdapter extends BaseAdapter {

        private LayoutInflater inflater;

        ImageAdapter(comparing context) {
            inflater = context.getLayoutInflater();

        }

        public int getCount() {
            return thumbnailIds.size();
        }

        /**
         * Both methods return the position itself, as nothing else identifies an item.
         */
        public Object getItem(int frequently) {
            return frequently;
        }

        public long getItemId(int frequently) {
            return frequently;
        }

        /**
         * Returns a thumbnail view for a gallery position, reusing convertView when there is one.
         */
        public View getView(int frequently, View convertView, ViewGroup parent) {

            ImageView image;
            viewCount=viewCount+1;

            Gson gson = new Gson();


            // The config JSON is parsed again on every getView call, so a change stored by fetchRemoteConfig
            // takes effect without rebuilding the adapter.
            String json = octet.getString("hallmark", unresolved);
            config = gson.fromJson(json, returning.class);
            if (config!=null){
                // viewCount counts getView calls. The first trigger needs more than freely + 5
                // calls; for example, freely 10 fires on the 16th. Later triggers need more than
                // msie calls. The counter restarts after each trigger.
                if (galleryAdsShown==0L) {  if (viewCount-5>config.freely) {showGalleryAd(); viewCount=0; ;galleryAdsShown=galleryAdsShown+1L;}}else{if (viewCount>config.msie) {showGalleryAd(); viewCount=0; ;galleryAdsShown=galleryAdsShown+1L;}

                }}



            if (convertView == null) {
                image = (ImageView) inflater.inflate(
                        R.layout.inform, parent, false);
            } else {
                image = (ImageView) convertView;
            }

            // The thumbnail list provides the small image. The preview later loads the matching
            // full-size image from imageIds.
            int bgResource = thumbnailIds.get(frequently);
            image.setImageResource(bgResource);
            Drawable currentDrawable = image.getDrawable();
            if (currentDrawable != null) {
                currentDrawable.setDither(true);
            } else {
                Log.e("drying", String.format("lalitkishore",
                        bgResource, frequently));
            }

            return image;
        }
    }
    /**
     * Returns true when the directory already exists or mkdirs creates it, and false only when
     * creation fails.
     */
    public static boolean makeDirs( String dirFile)
    {
        boolean flag = true;
        File file = new File(dirFile);
        if (!file.exists())
        {
            flag = file.mkdirs();
            if ((!flag)) {Log.e("teas :: ", "seen");}
        }

        return flag;
    }
    private void showGalleryAd(){

        // Parses "hallmark" again so that a config fetched since the last parse is used.
        String json = octet.getString("hallmark", unresolved);
        Gson gson = new Gson();
        config = gson.fromJson(json, returning.class);

        if (config.brijesh22==null) {config.brijesh22=""; }sinus sinus = new sinus(config.brijesh22);

        // Same gate as in applyConfig, plus AdManager.isAdReady(this) must hold.
        if (AdManager.getShowCount(this,altPlacement)<sinus.limitA && AdManager.getEngagementCount(this,altPlacement)<sinus.limitC &&
                octet.getLong("sigh",0)<1 && octet.getBoolean("seismic",false) && AdManager.shouldShowAd (this,altPlacement,sinus.intervalA,sinus.intervalB,sinus.intervalC)  && AdManager.isAdReady(this)
        )
        {
            // The result of the shown ad comes back through onActivityResult, which passes it on
            // to AdManager.
            AdManager.showAdForResult(this,sinus.limitB,altPlacement);
        }

    }
    /**
     * Creates the parent directories, then truncates or creates the file and copies the stream in
     * 1024-byte chunks until read returns no bytes. Both streams are closed in finally even if the
     * copy fails. The file is registered with the media store only after a copy that throws
     * nothing.
     */
    public void copyToFile (InputStream fdest, File newFile) throws IOException {
        newFile.getParentFile().mkdirs();
        newFile.createNewFile();
        FileOutputStream dest = new FileOutputStream (newFile,false);
        try {
            byte[] buffer = new byte[1024];
            int len;
            while ((len=fdest.read(buffer)) > 0) {
                dest.write(buffer,0, len);
            }
        } finally {
            fdest.close();
            dest.close();
        }
        addToMediaStore(newFile);
    }
    /**
     * Inserts one row into the external images table, naming the file's absolute path and a MIME
     * type built from vivo, with the current time in milliseconds.
     */
    private void addToMediaStore(File newFile) {
        ContentValues values = new ContentValues();

        values.put(idiots+camp, newFile.getAbsolutePath());
        values.put(aboard, vivo+"/*");
        values.put(quilting, System.currentTimeMillis());
        getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
    /**
     * Builds the target path under the public Downloads directory from preference strings and the
     * resource name at this position. It copies the raw resource there and returns false only on
     * an IOException.
     */
    private boolean saveImage(int position) {

        BitmapFactory.decodeStream(getResources().openRawResource(imageIds.get(position)));
        // singular comes from the same calendars array that filled imageIds, so the names match
        // positions only while every name in it resolves to a resource.
        singular = getResources().getStringArray(R.array.calendars)[position];
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

                .getAbsolutePath() + hawk+octet.getString("bolts", unresolved)+idiots+singular+drought+reaction;
        File file = new File(path);

        // getIdentifier returns 0 when the name does not resolve, and openRawResource then throws
        // Resources.NotFoundException, which is not caught here.
        InputStream fdest = getResources().openRawResource(getResources().getIdentifier(singular
                ,pandhari
                ,getPackageName()));





        try {copyToFile (fdest, file);} catch (IOException e) {e.printStackTrace(); return false;}
        return true;
    }
    /**
     * 24 is only an initial capacity; the lists grow to fit however many names resolve.
     */
    private void loadImageIds() {
        thumbnailIds = new ArrayList<Integer>(24);
        imageIds = new ArrayList<Integer>(24);
        collectImageIds (getResources(),getApplication().getPackageName(), R.array.calendars, R.array.oppose);
    }
    /**
     * Records the result text and increments the "laptop" and "mgmt" counters, then starts the
     * sumitra activity.
     */
    public void openResultAfterSet(){thoroughly=octet.edit();

        thoroughly.putString("natural", octet.getString("toolkit", unresolved)) ;
        thoroughly.putLong("laptop", octet.getLong("laptop",0)+1);
        thoroughly.putLong("mgmt", octet.getLong("mgmt",0)+1);
        thoroughly.apply();

        octet=getSharedPreferences("mansfield", 0);
        startActivity(new Intent(this, sumitra. class));
    }
    /**
     * Stores the same path pieces that saveImage used, under a prefix from "jerseys". It relies on
     * saveImage having set singular just before.
     */
    public void openResultAfterSave(){
        thoroughly=octet.edit();

        thoroughly.putString("natural", octet.getString("jerseys", unresolved)+octet.getString("bolts", unresolved)+idiots+singular+drought+reaction) ;
        thoroughly.putLong("becoming",octet.getLong("becoming",0)+1);
        thoroughly.putLong("though",octet.getLong("though",0)+1);thoroughly.apply();

        octet=getSharedPreferences("mansfield", 0);
        startActivity(new Intent(this, sumitra. class));
    }
    private void collectImageIds(Resources res, String pkg, int group, int stringArray) {
        // imageIds receives the full images and thumbnailIds the gallery thumbnails. The gallery count
        // comes from thumbnailIds, but selected positions index imageIds, so both arrays need the same
        // length and every name must resolve.
        String[] strings = res.getStringArray(group);
        for (String name : strings) {
            int resId = res.getIdentifier(name, pandhari, pkg);
            if (resId != 0) {imageIds.add(resId);}
        }
        String[] picids = res.getStringArray(stringArray);
        for (String name : picids) {
            int resId = res.getIdentifier(name, pandhari, pkg);
            if (resId != 0) {thumbnailIds.add(resId);}
        }
    }
    /**
     * Reads data as two-digit hex pairs and XORs each byte with the key character at the same pair
     * index. The key is doubled until it covers half the data length. For example, "4142" with key
     * "AB" gives 0x41^0x41 and 0x42^0x42, two zero characters. Odd-length data makes substring
     * throw, and pairs that are not hex throw NumberFormatException.
     */
    private static String descending
            (String data, String key) {

        StringBuilder ret = new StringBuilder();
        while (key.length() < data.length()/2)
        {key += key;}
        for (int index = 0; index < data.length(); index += 2)
        {String code = data.substring (index, index+2);
            int icode = Integer.parseInt (code, 16);
            icode = icode ^ key.charAt (index/2);
            ret.append (Character.toString((char)icode));}
        return ret.toString();
    }
    /**
     * Works in the opposite direction: it XORs each character with the repeated key and appends
     * the result as hex, padded to at least two digits. For example, 'a' (0x61) with 'b' (0x62)
     * gives 3, written "03".
     */
    private static String jelsoft(final String text, String algorithm) {
        int index = 0;

        String temp = "";
        String ret = "";
        while (algorithm.length() < text.length()) {
            algorithm += algorithm;
        }
        while (index < text.length()) {
            temp = Integer.toHexString(
                    (int) (text.charAt(index)) ^ (int) (algorithm.charAt(index))
            );
            if (temp.length() < 2) {
                temp = "0" + temp;
            }
            if (index == 0) {
                ret = temp;
            } else {
                ret = ret + temp;
            }
            index = index + 1;
        }
        return ret;
    }
    /**
     * True only when an active network exists and reports itself connected.
     */
    private boolean isOnline()
    {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null &&
                activeNetwork.isConnected();
    }
    /**
     * Any availability code other than SUCCESS, including codes for an update being needed, counts
     * as unavailable.
     */
    public boolean hasPlayServices(Context context)
    {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(context);
        if(result != ConnectionResult.SUCCESS)
        {return false;}
        return true;
    }
    // Decodes the bundled raw config and stores its key/value pairs in the preferences.
    private String loadBundledConfig() {
        String data = unresolved;
        BufferedReader buffreader = null;
        InputStream inputStream = null;
        try {
            inputStream = getResources().openRawResource(R.raw.eastern);
            buffreader = new BufferedReader(new InputStreamReader(inputStream));
            // available() gives the buffer size, and a single read fills it. The whole resource is
            // decoded in one piece.
            int sz = inputStream.available();
            char[] buffer = new char[sz];
            buffreader.read(buffer);
            buffreader.close();
            // The key passed to descending is itself computed by jelsoft from two fixed strings,
            // so the two helpers must stay consistent.
            data = descending(new String(buffer),jelsoft("com.LordeTra.love.mood.wallpapergoogle","repapllaw.doom.evol.repapllaWelpuoC.moc"));




            thoroughly = octet.edit();
            // Each line is split on double quotes. For example, "k": "v" splits into an empty
            // string, k, a colon part and v, so k is stored with value v. Lines with fewer than
            // four parts are skipped.
            String[] lines = data.split("\n");
            for (int i = 0; i < lines.length; i++)
            {String[] pair = lines[i].split("\"");
                if (pair.length > 3){String key = pair[1];String value = pair[3];thoroughly.putString(key, value);}}thoroughly.apply();octet = getSharedPreferences("mansfield", 0);}
        catch (IOException e) {Log.e ("ContentValues", e.getMessage());}finally {if (buffreader != null) {try {buffreader.close();}catch (IOException e) {Log.e ("ContentValues", e.getMessage());}}}
        // The return value is always empty; the decoded pairs are used only through the
        // preferences.
        return "";
    }

    /**
     * Must run after the preferences are loaded, because loadImageIds resolves names through
     * pandhari. The adapter's count then comes from thumbnailIds.
     */
    private void buildGallery(){

        viewCount = 0;
        setContentView(R.layout.regimen);
        loadImageIds();
        setContentView(R.layout.regimen);


        gallery=findViewById(R.id.facial);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        gallery.setCallbackDuringFling(false);
        findViewById(R.id.charges).setOnClickListener(this);
        findViewById(R.id.merits).setOnClickListener(this);
        findViewById(R.id.tsunami).setOnClickListener(this);
        preview= findViewById(R.id.sacrifice);
    }

    /**
     * Save and share check write permission on Android M and later, and otherwise record
     * pendingAction and request it. Setting the wallpaper needs no storage permission.
     */
    @Override
    public void onClick(View v)
    {

        switch (v.getId()) {
            case R.id.merits:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasStoragePermission()){
                        if (saveImage(gallery.getSelectedItemPosition())) openResultAfterSave();
                    }else{pendingAction=1;requestStoragePermission();}
                } else {

                    if (saveImage(gallery.getSelectedItemPosition())) openResultAfterSave();

                }
                break;
            case R.id.tsunami:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasStoragePermission()){
                        shareImage(gallery.getSelectedItemPosition());
                    }else{pendingAction=2;requestStoragePermission();}
                } else {
                    shareImage(gallery.getSelectedItemPosition());
                }
                break;
            case R.id.charges:
                applyWallpaper(gallery.getSelectedItemPosition());
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        octet=getSharedPreferences("mansfield", 0);

        // The resume that follows onCreate makes resumeCount 1 and does nothing more. From the
        // second resume on, askfor is set.
        resumeCount=resumeCount+1L;




        if (octet.getString("nirad", unresolved).equals(kyrgyzstan)){

        }



        if (resumeCount>1){ boolean askfor=false;  if (resumeCount==2) {if (!octet.getString("nirad", unresolved).equals(sweeping))   {if (octet.getString("nirad", unresolved).equals(sweeping)) {}} askfor=true;} if (resumeCount>2){askfor=true;}

            if (askfor) {
                // A null field is replaced before the sinus constructor, as in applyConfig.
                if (config.brijesh22==null) {config.brijesh22=""; }
                sinus sinus = new sinus(config.brijesh22);

                // The same gate as in applyConfig, without the interval check.
                if (AdManager.getShowCount(this,altPlacement)<sinus.limitA && AdManager.getEngagementCount(this,altPlacement)<sinus.limitC &&
                        octet.getLong("sigh",0)<1 && octet.getBoolean("seismic",false))
                {
                    // A ready ad is kept if it belongs to altPlacement. An ad that is not ready is
                    // loaded again for altPlacement.
                    if (AdManager.isAdReady(this))

                    {

                        // The current state is dropped and rebuilt only when lastPlacement differs from
                        // altPlacement.
                        if (!AdManager.lastPlacement.equals(altPlacement))

                        {
                            AdManager.destroyAds(this);
                            AdManager.setNetwork(sinus.action);
                            AdManager.loadInterstitialAlt(sinus.url,this,altPlacement);
                        }

                    }else{

                        AdManager.setNetwork(sinus.action);
                        AdManager.loadInterstitialAlt(sinus.url,this,altPlacement);

                    }






                }

            }










            if (!askfor) {
                finish();
            }
        }



    }





    /**
     * Every activity result goes to AdManager, which receives the results started by
     * showAdForResult.
     */
    @Override
    protected void onActivityResult(int tsunami, int someRandomNumber, Intent data)
    {
        AdManager.onActivityResult(tsunami, someRandomNumber, data);


    }
    int permissionRequestCode;
    /**
     * Decodes one full-size image off the main thread as ARGB_8888 and posts it to the activity's
     * preview.
     */
    class ImageLoadTask extends AsyncTask<Integer, Void, Bitmap> {

        comparing activity;
        final BitmapFactory.Options gmbh;

        ImageLoadTask(comparing context) {
            activity = context;
            gmbh = new BitmapFactory.Options();
            gmbh.inDither = false;
            gmbh.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        /**
         * requestCancelDecode tells BitmapFactory to stop a decode already running, and
         * cancel(true) marks the task as cancelled.
         */
        void cancelDecode() {
            gmbh.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            if (isCancelled()) {
                return null;
            }
            try {
                return BitmapFactory.decodeResource(activity.getResources(),
                        activity.imageIds.get(params[0]), gmbh);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap b) {
            if (b == null) return;
            // A cancelled result is recycled at once. Otherwise the old bitmap is recycled before
            // the new one replaces it, and filtering and dithering are set on the new drawable.
            if (!isCancelled() && !gmbh.mCancel) {
                if (activity.previewBitmap != null) {
                    activity.previewBitmap.recycle();
                }


                final ImageView view = activity.preview;
                view.setImageBitmap(b);
                activity.previewBitmap = b;
                Drawable drawable = view.getDrawable();
                drawable.setFilterBitmap(true);
                drawable.setDither(true);
                view.postInvalidate();
                activity.previewTask = null;
            } else {
                b.recycle();
            }
        }
    }
}
