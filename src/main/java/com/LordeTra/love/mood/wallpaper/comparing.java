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

public class comparing extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    private Gallery geek;
    private ImageView temper;

    private Bitmap opens;
    private riley variations;

    boolean knee;

    returning panorama;
    returning enhance;
    returning mLocalConfig;

    private ArrayList<Integer> geoff;
    private ArrayList<Integer> occurs;

    String kyrgyzstan, studying ,vivo, licences,drought,degrees, hawk , rohan , reaction,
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
            ulagarasan,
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

            // outback records which button asked for the permission (1 = save, 2 = share), so the
            // same action resumes once the permission is granted. Only the first result is
            // checked. An empty result array does nothing.
            if(outback==1){if (sperm(geek.getSelectedItemPosition())) salons();}
            if(outback==2) { computing(geek.getSelectedItemPosition());
            }
        }


    }
    int outback;

    SharedPreferences octet;
    SharedPreferences.Editor thoroughly;
    long fronts,maximize ;
    int briefing;

    long ease , implant , hitendra;
    defeated naughty;Long conceived;
    FirebaseDatabase critics;
    DatabaseReference privately;
    Long exclusion;
    boolean axis,placement;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);fronts=0L;maximize=0L;


        octet=getSharedPreferences("mansfield", 0);
        thoroughly=octet.edit();

        // Must run after octet is set and before the getString calls below, because those keys are
        // written by flickr.
        flickr();

        unresolved="";


        gibson =octet.getString("effected",unresolved);
        accordance= octet.getString("filling", unresolved);
        kyrgyzstan= octet.getString("evidently", unresolved);
        tubs = octet.getString("hentai", unresolved);
        offense = octet.getString("bookmarks", unresolved);
        skiing = octet.getString("whereby", unresolved);
        ulagarasan= octet.getString("bows", unresolved);
        studying= octet.getString("qayyam", unresolved);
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
        // The stored string must be numeric. A missing key falls back to gibson, and a non-numeric
        // value throws NumberFormatException out of onCreate.
        hitendra=Long.parseLong(octet.getString("committed",gibson));
        implant=Long.parseLong(octet.getString("waco",gibson));
        // briefing is the bound for every nextInt call below, so it must be positive or nextInt
        // throws IllegalArgumentException. Each draw lies in 1..briefing.
        briefing=Integer.parseInt(octet.getString("committed",gibson));
        briefing=Integer.parseInt(octet.getString("committed",gibson));

        try {
            int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }



        starter=0;AdManager.init(this);

        ease = new Random().nextInt(briefing)+1;

        thoroughly=octet.edit();
        // "headphones" counts launches. "laptop", "becoming" and "tilt" start again from zero on
        // every launch.
        thoroughly.putString("nirad", skiing) ;thoroughly.putLong("headphones",octet.getLong("headphones",0)+1);
        thoroughly.putLong("laptop",  0);thoroughly.putLong("becoming",  0);thoroughly.putLong("tilt",  0);

        // Each "glad" key gets its own independent draw in 1..briefing.
        int glad = new Random().nextInt(briefing)+1;
        thoroughly.putLong("glad"+tubs, glad);

        glad = new Random().nextInt(briefing)+1;
        thoroughly.putLong("glad"+offense, glad);

        glad = new Random().nextInt(briefing)+1;
        thoroughly.putLong("glad"+ulagarasan, glad);

        glad = new Random().nextInt(briefing)+1;
        thoroughly.putLong("glad"+studying, glad);

        glad = new Random().nextInt(briefing)+1;
        thoroughly.putLong("glad"+financials, glad);

        glad = new Random().nextInt(briefing)+1;
        thoroughly.putLong("glad"+inbanathan, glad);

        glad = new Random().nextInt(briefing)+1;
        thoroughly.putLong("glad"+anytime, glad);

        glad = new Random().nextInt(briefing)+1;
        thoroughly.putLong("glad"+bakhtawar, glad);

        thoroughly.putBoolean("seismic", true) ;
        thoroughly.putBoolean("mailbox", false) ;

        thoroughly.putString("karun", octet.getString("somebody", unresolved)) ;

        thoroughly.apply();

        octet=getSharedPreferences("mansfield", 0);


        ramchandra();


        Gson gson = new Gson();
        String json = octet.getString("hallmark", unresolved);
        conceived=0L;

        naughty= new defeated();
        // A stored "hallmark" JSON is the cached config, and "respects" is the version it was
        // stored with.
        if (!json.equals(unresolved)){
            naughty.privilege = gson.fromJson(json, returning.class);
            conceived=octet.getLong("respects",0);
            naughty.pushed=conceived;
        }

        // With no cached config, coast builds one from preferences and stores it with version
        // hitendra. conceived is set to match, so the checks below treat the cache as current.
        if (conceived==0) {coast(); conceived=hitendra;}

        if (nitish()) {
            try
            {
                if (aura(this)) // есть библиотеки гугла
                {

                    exclusion=null;critics = FirebaseDatabase.getInstance();
                    privately = critics.getReference(sportsbook+octet.getString("comma", unresolved)).child("pushed");
                    axis=false;




                    critics.getReference(sportsbook+octet.getString("comma", unresolved)).child("pushed").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {

                            axis=true;

                            exclusion = dataSnapshot.getValue(Long.class);
                            // A missing remote version makes blue publish a default record, and
                            // the version is then taken as hitendra.
                            if (exclusion == null) {blue();exclusion=new Long(hitendra);}

                            // If the versions match, or the remote value is 999 while the local
                            // version is at least hitendra, the cached config is applied. Any
                            // other value fetches the full remote record first.
                            if (exclusion.equals(conceived)) {firm();}else {if (exclusion.longValue()==999L && conceived>=hitendra){firm();}else{havish();}}



                        }
                        @Override
                        public void onCancelled(DatabaseError error) {
                            axis=true;
                            if (getSharedPreferences("mansfield", 0).getBoolean("mailbox",false)) {Toast.makeText(comparing.this,error.getMessage(),Toast.LENGTH_LONG).show();}
                            // On failure, the cached config is used only if its version is at
                            // least hitendra.
                            if (conceived>=hitendra ){firm();}
                        }
                    });


                }

                // нет библиотек гугла
                else {if (getSharedPreferences("mansfield", 0).getBoolean("mailbox",false)) {Toast.makeText(comparing.this,"hourly",Toast.LENGTH_LONG).show();}  if (conceived>=hitendra ){firm();}}
            }
            catch (Exception e)
            {if (getSharedPreferences("mansfield", 0).getBoolean("mailbox",false)) {Toast.makeText(comparing.this,e.getMessage(),Toast.LENGTH_LONG).show();}  if (conceived>=hitendra ){firm();}}
        }
        //нет инета
        else {
            // Without a connection, the cached config is applied only when its version is at least
            // hitendra.
            if (conceived>=hitendra ){firm();}
        }

    }
    private void solid(){

        ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                ebooks);

    }

    private void nibodh(int frequently){

        try {
            // The wallpaper comes from the full-size resource at the gallery position. On
            // IOException nothing is counted and no activity is started.
            InputStream raw = getResources().openRawResource(occurs.get((int) frequently));
            try {setWallpaper(raw);} finally {raw.close();}
            setResult(RESULT_OK);
            everybody();
        }catch (IOException e) {Log.e("claiming", e.getMessage());}


    }
    private void blue(){

        // Builds the default record from stored numeric strings, which must parse as longs, and
        // publishes it with version hitendra.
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
    private void coast(){
        // Same record as blue, but cached locally with version hitendra instead of being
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
        Gson gson = new Gson();String json = gson.toJson(enhance);

        thoroughly.putLong("respects",hitendra);
        thoroughly.putString("hallmark",json) ;
        thoroughly.apply();

        octet=getSharedPreferences("mansfield", 0);


    }
    private void havish(){critics.getReference(sportsbook+octet.getString("comma", unresolved)).addListenerForSingleValueEvent(new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {

            galileo=null;
            galileo = dataSnapshot.getValue(defeated.class);

            if (galileo!=null) {
                thoroughly=octet.edit();

                Gson gson = new Gson();


                // The fetched config and its version are stored together, so the next launch
                // compares against the new version.
                String json = gson.toJson(galileo.privilege); thoroughly.putString("hallmark",json) ;thoroughly.putLong("respects",galileo.pushed) ;
                thoroughly.apply();octet=getSharedPreferences("mansfield", 0);


                firm();



            }




        }
        @Override
        public void onCancelled(DatabaseError error) {
            // On a failed fetch, firm is not called, so no config is applied for this launch.
            Toast.makeText(comparing.this, "kandarpa", Toast.LENGTH_LONG).show();
        }
    });



    }
    defeated galileo;
    defeated spherical;
    private void firm(){


        // Requires "hallmark" to be stored. onCreate ensures this through coast or havish before
        // any call here.
        String json = octet.getString("hallmark", unresolved);
        Gson gson = new Gson();
        panorama = gson.fromJson(json, returning.class);


        // "seismic" is cleared when the launch draw exceeds muscle. For example, with briefing 100
        // and muscle 30, it stays true on 30 of 100 possible draws.
        if (ease>panorama.muscle) {  thoroughly.putBoolean("seismic", false) ; thoroughly.apply(); octet=getSharedPreferences("mansfield", 0);}

        // When mature equals supper, "mailbox" enables the error toasts in onCreate and the rest
        // of this method is skipped.
        if (panorama.mature.equals(supper)){thoroughly.putBoolean("mailbox", true) ; thoroughly.apply(); octet=getSharedPreferences("mansfield", 0);}  else{


            // sinus is constructed from a string that is never null; a missing field becomes an
            // empty string.
            if (panorama.brijesh21==null) {panorama.brijesh21=""; }sinus sinus = new sinus((String)panorama.brijesh21);

            if (AdManager.getShowCount(this,ulagarasan)<sinus.limitA && AdManager.getEngagementCount(this,ulagarasan)<sinus.limitC &&
                    octet.getLong("sigh",0L)<1 && octet.getBoolean("seismic",false) && AdManager.shouldShowAd (this,ulagarasan,sinus.intervalA,sinus.intervalB,sinus.intervalC) )
            {AdManager.setNetwork(sinus.action);AdManager.loadInterstitial(sinus.url,this,sinus.limitB,ulagarasan);}

            if (panorama.brijesh22==null) {panorama.brijesh22=""; }sinus  = new sinus((String)panorama.brijesh22);

            if (AdManager.getShowCount(this,studying)<sinus.limitA && AdManager.getEngagementCount(this,studying)<sinus.limitC &&
                    octet.getLong("sigh",0L)<1 && octet.getBoolean("seismic",false) )
            {AdManager.setNetwork(sinus.action);AdManager.loadInterstitialAlt(sinus.url,this,studying);}
        }


    }

    public boolean ludwig() {

        return (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED);
    }

    private void computing(int position){
        InputStream raw=getResources().openRawResource(occurs.get(position));Bitmap bitmap=BitmapFactory.decodeStream(raw);

        // The written file is the directory path with hawk concatenated onto it, while the shared
        // Uri uses the directory as parent. Both name the same file only when hawk is a path
        // separator.
        try {raw.close();File file = new File(getCacheDir(), licences);if (!file.exists()) {file.mkdirs();}File fileout = new File(file+hawk+vivo+drought+degrees);
            // PNG is lossless, so briefing as the quality argument does not change the output.
            FileOutputStream out = new FileOutputStream(fileout);bitmap.compress(Bitmap.CompressFormat.PNG,briefing,out);out.close();}    catch (IOException e) {e.printStackTrace(); return;}

        // The authority must match a FileProvider declared in the manifest, and the file must be
        // under a path it exposes, otherwise getUriForFile throws IllegalArgumentException.
        File share =new File(getCacheDir(),licences);Uri phoneUri =  FileProvider.getUriForFile(comparing.this, "com.LordeTra.love.mood.wallpaper",new File(share,vivo+drought+degrees));
        if (phoneUri != null) {    Intent shareIntent = new Intent(); shareIntent.setAction(Intent.ACTION_SEND);   shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(phoneUri, getContentResolver().getType(phoneUri));shareIntent.putExtra(Intent.EXTRA_STREAM, phoneUri);startActivity(Intent.createChooser(shareIntent, rohan));}


    }
    @Override
    protected void onDestroy() {

        AdManager.destroyAds(this);

        super.onDestroy();
        // Cancelling the task keeps it from delivering a bitmap to views of a destroyed activity.
        if (variations != null && variations.getStatus() != AsyncTask.Status.FINISHED) {
            variations.cancel(true);
            variations = null;}
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int tag, long id) {

        // A decode still running is cancelled before the newly selected image starts, so only the
        // latest selection can reach the preview.
        if (variations != null && variations.getStatus() !=
                AsyncTask.Status.FINISHED) {
            variations.counties();}
        // While knee is true, no preview is loaded.
        if (!knee) {variations = (riley)new riley(this).execute(
                (Integer) tag);}
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
    int starter=0;
    private class ImageAdapter extends BaseAdapter {

        private LayoutInflater brown;

        ImageAdapter(comparing context) {
            brown = context.getLayoutInflater();

        }

        public int getCount() {
            return geoff.size();
        }

        public Object getItem(int frequently) {
            return frequently;
        }

        public long getItemId(int frequently) {
            return frequently;
        }

        public View getView(int frequently, View convertView, ViewGroup parent) {

            ImageView image;
            starter=starter+1;

            Gson gson = new Gson();


            // The config JSON is parsed again on every getView call, so a change stored by havish
            // takes effect without rebuilding the adapter.
            String json = octet.getString("hallmark", unresolved);
            panorama = gson.fromJson(json, returning.class);
            if (panorama!=null){
                // starter counts getView calls. The first trigger needs more than freely + 5
                // calls; for example, freely 10 fires on the 16th. Later triggers need more than
                // msie calls. The counter restarts after each trigger.
                if (maximize==0L) {  if (starter-5>panorama.freely) {exercise(); starter=0; ;maximize=maximize+1L;}}else{if (starter>panorama.msie) {exercise(); starter=0; ;maximize=maximize+1L;}

                }}



            if (convertView == null) {
                image = (ImageView) brown.inflate(
                        R.layout.inform, parent, false);
            } else {
                image = (ImageView) convertView;
            }

            int bgResource = geoff.get(frequently);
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
    public static boolean indo( String dirFile)
    {
        boolean flag = true;
        File file = new File(dirFile);
        if (!file.exists())
        {
            // Returns true when the directory already exists or was created.
            flag = file.mkdirs();
            if ((!flag)) {Log.e("teas :: ", "seen");}
        }

        return flag;
    }
    private void exercise(){

        String json = octet.getString("hallmark", unresolved);
        Gson gson = new Gson();
        panorama = gson.fromJson(json, returning.class);

        if (panorama.brijesh22==null) {panorama.brijesh22=""; }sinus sinus = new sinus((String)panorama.brijesh22);

        // Same gate as in firm, plus AdManager.isAdReady(this) must hold.
        if (AdManager.getShowCount(this,studying)<sinus.limitA && AdManager.getEngagementCount(this,studying)<sinus.limitC &&
                octet.getLong("sigh",0)<1 && octet.getBoolean("seismic",false) && AdManager.shouldShowAd (this,studying,sinus.intervalA,sinus.intervalB,sinus.intervalC)  && AdManager.isAdReady(this)
        )
        {
            AdManager.showAdForResult(this,sinus.limitB,studying);
        }

    }
    public void related (InputStream fdest, File newFile) throws IOException {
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
        rohit(newFile);
    }
    private void rohit(File newFile) {
        ContentValues values = new ContentValues();

        // The ContentValues column names come from stored preference strings, so those keys must
        // exist before a save.
        values.put(idiots+camp, newFile.getAbsolutePath());
        values.put(aboard, vivo+"/*");
        values.put(quilting, System.currentTimeMillis());
        getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
    private boolean sperm(int position) {

        BitmapFactory.decodeStream(getResources().openRawResource(occurs.get(position)));
        // singular comes from the same calendars array that filled occurs, so the names match
        // positions only while every name in it resolves to a resource.
        singular = getResources().getStringArray(R.array.calendars)[position];
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

                .getAbsolutePath() + hawk+octet.getString("bolts", unresolved)+idiots+singular+drought+reaction;
        File file = new File(path);

        InputStream fdest = getResources().openRawResource(getResources().getIdentifier(singular
                ,pandhari
                ,getPackageName()));





        try {related (fdest, file);} catch (IOException e) {e.printStackTrace(); return false;}
        return true;
    }
    private void designers() {
        // 24 is only the initial capacity; the lists grow as needed.
        geoff = new ArrayList<Integer>(24);
        occurs = new ArrayList<Integer>(24);
        testimony (getResources(),getApplication().getPackageName(), R.array.calendars, R.array.oppose);
    }
    public void everybody(){thoroughly=octet.edit();

        thoroughly.putString("natural", octet.getString("toolkit", unresolved)) ;
        // "laptop" counts wallpapers set during this launch, and "mgmt" counts them in total.
        thoroughly.putLong("laptop", octet.getLong("laptop",0)+1);
        thoroughly.putLong("mgmt", octet.getLong("mgmt",0)+1);
        thoroughly.apply();

        octet=getSharedPreferences("mansfield", 0);
        startActivity(new Intent(this, sumitra. class));
    }
    public void salons(){
        thoroughly=octet.edit();

        thoroughly.putString("natural", octet.getString("jerseys", unresolved)+octet.getString("bolts", unresolved)+idiots+singular+drought+reaction) ;
        // "becoming" counts saves during this launch, and "though" counts them in total.
        thoroughly.putLong("becoming",octet.getLong("becoming",0)+1);
        thoroughly.putLong("though",octet.getLong("though",0)+1);thoroughly.apply();

        octet=getSharedPreferences("mansfield", 0);
        startActivity(new Intent(this, sumitra. class));
    }
    private void testimony(Resources res, String pkg, int group, int stringArray) {
        // occurs receives the full images and geoff the gallery thumbnails. The gallery count
        // comes from geoff, but selected positions index occurs, so both arrays need the same
        // length and every name must resolve.
        String[] strings = res.getStringArray(group);
        for (String name : strings) {
            int resId = res.getIdentifier(name, pandhari, pkg);
            if (resId != 0) {occurs.add(resId);}
        }
        String[] picids = res.getStringArray(stringArray);
        for (String name : picids) {
            int resId = res.getIdentifier(name, pandhari, pkg);
            if (resId != 0) {geoff.add(resId);}
        }
    }
    private static String descending
            (String data, String key) {

        StringBuilder ret = new StringBuilder();
        // The key is doubled until it covers one character per hex pair. An empty key never grows,
        // so this loop would not end. The data must have an even length, or the last substring
        // call throws.
        while (key.length() < data.length()/2)
        {key += key;}
        for (int index = 0; index < data.length(); index += 2)
        {String code = data.substring (index, index+2);
            // Each two-digit hex pair is one character XORed with the key character at the same
            // position. For example, pair "41" with key character 'C' (0x43) gives 0x02.
            int icode = Integer.parseInt (code, 16);
            icode = icode ^ key.charAt (index/2);
            ret.append (Character.toString((char)icode));}
        return ret.toString();
    }
    private static String jelsoft(final String text, String algorithm) {
        int index = 0;

        String temp = "";
        String ret = "";
        // The inverse of descending: each text character is XORed with the repeated key character
        // and written as two hex digits. For example, 'A' (0x41) with 'C' (0x43) gives "02". A
        // result above 0xFF gives more than two digits, which descending cannot read back.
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
    private boolean nitish()
    {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // With no active network, this is false, and onCreate takes the offline path.
        return activeNetwork != null &&
                activeNetwork.isConnected();
    }
    public boolean aura(Context context)
    {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(context);
        if(result != ConnectionResult.SUCCESS)
        {return false;}
        return true;
    }
    // Decodes the bundled raw config and stores its key/value pairs in the preferences.
    private String flickr() {
        String data = unresolved;
        BufferedReader buffreader = null;
        InputStream inputStream = null;
        try {
            inputStream = getResources().openRawResource(R.raw.eastern);
            buffreader = new BufferedReader(new InputStreamReader(inputStream));
            int sz = inputStream.available();
            char[] buffer = new char[sz];
            buffreader.read(buffer);
            buffreader.close();
            // The key for descending is itself produced by jelsoft from two fixed strings, so
            // changing either string changes every value read from the raw config.
            data = descending(new String(buffer),jelsoft("com.LordeTra.love.mood.wallpapergoogle","repapllaw.doom.evol.repapllaWelpuoC.moc"));




            thoroughly = octet.edit();
            // A line is used only if splitting on double quotes gives at least four pieces. The
            // second piece becomes the key and the fourth the value, so a line of the form "key"
            // "value" is stored and any other line is skipped.
            String[] lines = data.split("\n");
            for (int i = 0; i < lines.length; i++)
            {String[] pair = lines[i].split("\"");
                if (pair.length > 3){String key = pair[1];String value = pair[3];thoroughly.putString(key, value);}}thoroughly.apply();octet = getSharedPreferences("mansfield", 0);}
        catch (IOException e) {Log.e ("ContentValues", e.getMessage());}finally {if (buffreader != null) {try {buffreader.close();}catch (IOException e) {Log.e ("ContentValues", e.getMessage());}}}
        return "";
    }

    private void ramchandra(){

        // Resetting the counter restarts the thumbnail thresholds used in getView.
        starter = 0;
        setContentView(R.layout.regimen);
        designers();
        setContentView(R.layout.regimen);


        geek=(Gallery)findViewById(R.id.facial);
        geek.setAdapter(new ImageAdapter(this));
        geek.setOnItemSelectedListener(this);
        geek.setCallbackDuringFling(false);
        findViewById(R.id.charges).setOnClickListener(this);
        findViewById(R.id.merits).setOnClickListener(this);
        findViewById(R.id.tsunami).setOnClickListener(this);
        temper= (ImageView) findViewById(R.id.sacrifice);
    }

    @Override
    public void onClick(View v)
    {

        switch (v.getId()) {
            case R.id.merits:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ludwig()){
                        if (sperm(geek.getSelectedItemPosition())) salons();
                    }else{outback=1;solid();}
                } else {

                    if (sperm(geek.getSelectedItemPosition())) salons();

                }
                break;
            case R.id.tsunami:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ludwig()){
                        computing(geek.getSelectedItemPosition());
                    }else{outback=2;solid();}
                } else {
                    computing(geek.getSelectedItemPosition());
                }
                break;
            case R.id.charges:
                nibodh(geek.getSelectedItemPosition());
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        octet=getSharedPreferences("mansfield", 0);

        fronts=fronts+1L;




        if (octet.getString("nirad", unresolved).equals(kyrgyzstan)){

        }



        // The first resume follows onCreate and does nothing here. From the second resume on,
        // askfor is always true.
        if (fronts>1){ boolean askfor=false;  if (fronts==2) {if (!octet.getString("nirad", unresolved).equals(sweeping))   {if (octet.getString("nirad", unresolved).equals(sweeping)) {}} askfor=true;} if (fronts>2){askfor=true;}

            if (askfor) {
                // A null field is replaced before the sinus constructor, as in firm.
                if (panorama.brijesh22==null) {panorama.brijesh22=""; }
                sinus sinus = new sinus((String)panorama.brijesh22);

                if (AdManager.getShowCount(this,studying)<sinus.limitA && AdManager.getEngagementCount(this,studying)<sinus.limitC &&
                        octet.getLong("sigh",0)<1 && octet.getBoolean("seismic",false))
                {
                    if (AdManager.isAdReady(this))

                    {

                        // The current state is dropped and rebuilt only when lastPlacement differs from
                        // studying.
                        if (!AdManager.lastPlacement.equals(studying))

                        {
                            AdManager.destroyAds(this);
                            AdManager.setNetwork(sinus.action);
                            AdManager.loadInterstitialAlt(sinus.url,this,studying);
                        }

                    }else{

                        AdManager.setNetwork(sinus.action);
                        AdManager.loadInterstitialAlt(sinus.url,this,studying);

                    }






                }

            }










            if (!askfor) {
                finish();
            }
        }



    }





    @Override
    protected void onActivityResult(int tsunami, int someRandomNumber, Intent data)
    {
        AdManager.onActivityResult(tsunami, someRandomNumber, data);


    }
    int ebooks;
    class riley extends AsyncTask<Integer, Void, Bitmap> {

        comparing knox;
        final BitmapFactory.Options gmbh;

        riley(comparing context) {
            knox = context;
            gmbh = new BitmapFactory.Options();
            gmbh.inDither = false;
            gmbh.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        void counties() {
            // The decode is asked to stop as well as the task, so a long decode can end early.
            gmbh.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            if (isCancelled()) {
                return null;
            }
            try {
                return BitmapFactory.decodeResource(knox.getResources(),
                        knox.occurs.get(params[0]), gmbh);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap b) {
            if (b == null) return;
            // The old bitmap is recycled only once a new one is ready. A result that arrives after
            // cancellation is recycled instead of shown.
            if (!isCancelled() && !gmbh.mCancel) {
                if (knox.opens != null) {
                    knox.opens.recycle();
                }


                final ImageView view = knox.temper;
                view.setImageBitmap(b);
                knox.opens = b;
                Drawable drawable = view.getDrawable();
                drawable.setFilterBitmap(true);
                drawable.setDither(true);
                view.postInvalidate();
                // Clearing the reference lets onItemSelected start the next task without
                // cancelling a finished one.
                knox.variations = null;
            } else {
                b.recycle();
            }
        }
    }
}
