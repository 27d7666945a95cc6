/*
 * Walks each user job through the screens in the order the app opens them. Launch, preview, set,
 * save, share, the remote record, the gated interstitial, rating, more apps and the gate screen
 * each get one test. Each test starts from Phone.launch or launchWith and moves on with follow,
 * which opens the screen the app last asked for using the app's own intent. Assertions read stored
 * counters and config values from the shared preferences. The gate tests build haraksa with the
 * very intent the app started, advance the main looper by the gate's delay, and feed the result
 * back.
 */
package com.LordeTra.love.mood.wallpaper;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One short test a job, each through the screens as the app joins them. */
public class JobsTest extends Phone {

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The name at this position of the calendars array, which the preview test resolves as a
     * drawable resource.
     */
    static String wallpaper(int position) {
        return app().getResources().getStringArray(R.array.calendars)[position];
    }

    @Test
    public void launchStoresConfigResetsCountersAndBuildsGallery() {
        comparing activity = launch();
        assertEquals(1, prefs().getLong("headphones", 0));
        // The -1 default shows the launch really wrote a 0 here rather than leaving the key unset.
        assertEquals(0, prefs().getLong("laptop", -1));
        assertEquals(config("whereby"), config("nirad"));
        long cap = prefs().getLong("glad" + config("bows"), 0);
        // The drawn cap lies between 1 and the committed value, inclusive.
        assertTrue(cap >= 1 && cap <= number("committed"));
        assertEquals(number("committed"), prefs().getLong("respects", 0));
        Gallery gallery = activity.findViewById(R.id.facial);
        // One gallery item for each entry of the oppose array.
        assertEquals(app().getResources().getStringArray(R.array.oppose).length, gallery.getAdapter().getCount());
    }

    @Test
    public void choosingAThumbnailShowsItsFullImage() throws Exception {
        comparing activity = launch();
        ((Gallery) activity.findViewById(R.id.facial)).setSelection(2);
        ImageView preview = activity.findViewById(R.id.sacrifice);
        // The resource id the preview must end up decoded from.
        int full = app().getResources().getIdentifier(wallpaper(2), "drawable", app().getPackageName());
        // The preview decodes in the background, so await keeps idling the main looper until its
        // bitmap comes from that resource.
        await(() -> preview.getDrawable() instanceof BitmapDrawable
                && shadowOf(((BitmapDrawable) preview.getDrawable()).getBitmap()).getCreatedFromResId() == full);
    }

    @Test
    public void setWallpaperCountsAndOpensResult() {
        comparing activity = launch();
        // Sets the system wallpaper, counts it under laptop and mgmt, and opens sumitra.
        activity.findViewById(R.id.charges).performClick();
        assertNotNull(shadowOf(WallpaperManager.getInstance(app())).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals(1, prefs().getLong("laptop", 0));
        assertEquals(1, prefs().getLong("mgmt", 0));
        assertEquals(config("toolkit"), text(follow(activity, sumitra.class), R.id.oral));
    }

    @Test
    public void saveCopiesIntoDownloadsAndRecordsIt() {
        comparing activity = launch();
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.merits).performClick();
        // The saved file's name is built from five stored values with the chosen wallpaper's name
        // in the middle.
        String name = config("bolts") + config("toes") + wallpaper(0) + config("testified") + config("chords");
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
        assertTrue(saved.length() > 0);
        // The first insert into the content resolver records the file's absolute path under the
        // key toes followed by crackers.
        assertEquals(saved.getAbsolutePath(), shadowOf(app().getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(config("toes") + config("crackers")));
        assertEquals(1, prefs().getLong("becoming", 0));
        assertEquals(1, prefs().getLong("though", 0));
        assertEquals(config("jerseys") + name, text(follow(activity, sumitra.class), R.id.oral));
        // A second save leaves the file's length unchanged.
        long once = saved.length();
        activity.findViewById(R.id.merits).performClick();
        assertEquals(once, saved.length());
    }

    @Test
    public void shareSendsTheImageThroughTheFileProvider() {
        comparing activity = launch();
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With the permission already granted, share goes straight to the chooser.
        activity.findViewById(R.id.tsunami).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The FileProvider authority is the package name itself.
        assertEquals("com.LordeTra.love.mood.wallpaper", uri.getAuthority());
        assertEquals("image/png", send.getType());
        // The image shared is first written into a folder of the cache directory.
        File written = new File(new File(app().getCacheDir(), config("glibc")), config("dancing") + config("testified") + config("peak"));
        assertTrue(written.length() > 0);
    }

    @Test
    public void remoteRecordOfAnotherVersionIsFetchedCachedAndApplied() {
        launchWith(record -> record.mature = config("devamadana"));
        // launchWith publishes version committed+1, so the fetched record's version is stored and
        // its edited field reaches the cache.
        assertEquals(number("committed") + 1, prefs().getLong("respects", 0));
        assertEquals(config("devamadana"), cached().mature);
        assertTrue(prefs().getBoolean("mailbox", false));
    }

    @Test
    public void gatedInterstitialShowsAfterTheGate() {
        // A gate of 2000 on brijesh21: the launch counts one show for bows and starts the gate
        // screen for a result.
        comparing activity = launchWith(record -> record.brijesh21 = ad(2000, "shrinath", "gallery-unit"));
        assertEquals(1, peach(activity, "bows"));
        Intent gate = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Builds the gate from the app's own intent, lets its 2000 ms pass, then hands its result
        // back to comparing.
        haraksa screen = Robolectric.buildActivity(haraksa.class, gate).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        shadowOf(activity).receiveResult(gate, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        assertEquals(config("sanctions"), config("nirad"));
    }

    @Test
    public void resultScreenAsksForARatingAndOpensTheStoreLink() {
        comparing activity = launch();
        activity.findViewById(R.id.charges).performClick();
        sumitra result = follow(activity, sumitra.class);
        assertEquals(config("pursuing"), text(result, R.id.beast));
        assertEquals(config("sean"), text(result, R.id.fewer));
        assertEquals(config("reproduce"), text(result, R.id.branson));
        // 0 is View.VISIBLE.
        assertEquals(0, ((RatingBar) result.findViewById(R.id.production)).getVisibility());
        result.findViewById(R.id.branson).performClick();
        Intent web = shadowOf(result).getNextStartedActivity();
        assertEquals(Uri.parse(config("policy") + app().getPackageName()), web.getData());
        // Following the store link is counted once under sigh.
        assertEquals(1, prefs().getLong("sigh", 0));
    }

    @Test
    public void moreAppsListsEntriesOpensTheirLinksAndCloses() {
        comparing activity = launchWith(record -> {
            record.brijesh21 = ad(0, "shrinath", "gallery-unit");
            record.brijesh41 = ad(0, "shrinath", "more-unit");
        });
        activity.findViewById(R.id.charges).performClick();
        sumitra result = follow(activity, sumitra.class);
        result.findViewById(R.id.branson).performClick();
        // With these records the same branson tap opens bouncing instead of the store link.
        bouncing more = follow(result, bouncing.class);
        assertEquals(config("coming"), text(more, R.id.with));
        assertEquals(config("theory"), text(more, R.id.ballet));
        assertEquals(config("suede"), text(more, R.id.flint));
        // Entering bouncing counts one show for the placement stored under saratoga.
        assertEquals(1, peach(more, "saratoga"));
        more.findViewById(R.id.stella).performClick();
        assertEquals(Uri.parse(config("policy") + config("manik")), shadowOf(more).getNextStartedActivity().getData());
        more.findViewById(R.id.harihar).performClick();
        // harihar closes the screen.
        assertTrue(more.isFinishing());
    }

    @Test
    public void adGateShowsItsMessageThenReturnsOk() {
        comparing activity = launchWith(record -> record.brijesh32 = ad(1500, "phones", "result-alt-unit"));
        activity.findViewById(R.id.charges).performClick();
        sumitra result = follow(activity, sumitra.class);
        result.findViewById(R.id.batting).performClick();
        // batting starts the gate screen for a result, with a 1500 ms gate from brijesh32.
        Intent gate = shadowOf(result).getNextStartedActivityForResult().intent;
        haraksa screen = Robolectric.buildActivity(haraksa.class, gate).setup().get();
        // While the gate is open, nirad holds the shirshirchandra value.
        assertEquals(config("shirshirchandra"), config("nirad"));
        assertTrue(shadowOf(screen.getWindow().getDecorView()).innerText().contains(config("somebody")));
        // Once the gate's time has passed, the screen finishes with RESULT_OK and the tommy extra.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().hasExtra(config("tommy")));
        // Handing that result back moves nirad to sanctions.
        shadowOf(result).receiveResult(gate, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        assertEquals(config("sanctions"), config("nirad"));
    }
}
