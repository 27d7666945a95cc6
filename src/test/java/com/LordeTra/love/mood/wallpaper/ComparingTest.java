/*
 * Checks how comparing starts up and how its buttons and gallery behave. The bundled raw config is
 * decoded with the activity's private static methods, and every decoded pair must appear in the
 * preferences. The remote record tests cover when a cached record is applied without a fetch: same
 * version, version 999, no Play services, or offline, and when it is not: a cache older than
 * committed while offline. Save and share wait for the storage permission result. The gallery's
 * alt ad follows a first threshold and then a fixed period.
 */
package com.LordeTra.love.mood.wallpaper;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.widget.Gallery;

import org.junit.Test;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ComparingTest extends Phone {

    /**
     * Reaches a private static method of comparing that takes two strings; the receiver is null
     * because the method is static.
     */
    static String call(String name, String text, String key) throws Exception {
        Method method = comparing.class.getDeclaredMethod(name, String.class, String.class);
        method.setAccessible(true);
        return (String) method.invoke(null, text, key);
    }

    @Test
    public void bundledConfigDecodesAgainstJelsoftIntoThePreferences() throws Exception {
        launch();
        String raw;
        try (InputStream in = app().getResources().openRawResource(R.raw.eastern)) {
            raw = new String(in.readAllBytes(), StandardCharsets.US_ASCII);
        }
        // The key is itself the output of jelsoft on two fixed strings.
        String key = call("jelsoft", "com.LordeTra.love.mood.wallpapergoogle", "repapllaw.doom.evol.repapllaWelpuoC.moc");
        String text = call("descending", raw, key);
        // Running jelsoft on the decoded text with the same key gives back the raw bytes, so the
        // two methods undo each other for this key.
        assertEquals(raw, call("jelsoft", text, key));
        int pairs = 0;
        for (String line : text.split("\n")) {
            // A line such as "a":"b" splits on the quote into "", a, :, b, giving the key at index
            // 1 and the value at index 3. Lines with fewer than four parts are skipped.
            String[] pair = line.split("\"");
            if (pair.length > 3) {
                assertEquals(pair[3], config(pair[1]));
                pairs++;
            }
        }
        // Guards against a decode that yields text but almost no pairs.
        assertTrue(pairs > 80);
    }

    @Test
    public void freshDatabaseGetsTheDefaultRecord() {
        // Play services installed and an empty database: the launch publishes the app's own
        // default record.
        installPlayServices();
        launch();
        defeated published = stored();
        assertEquals(number("committed"), published.pushed);
        assertEquals(number("struggles"), published.privilege.muscle);
        assertEquals(config("face"), published.privilege.mature);
        // Reading with default true shows the launch really wrote false.
        assertFalse(prefs().getBoolean("mailbox", true));
    }

    /** A cache of a new version whose record turns the debug toasts on, then the database changed to a face record. */
    static returning debugCacheThenChangedDatabase(long above) {
        // After this call the cache holds a version committed+1 record whose mature is devamadana.
        launchWith(record -> record.mature = config("devamadana"));
        returning changed = cached();
        changed.mature = config("face");
        // With above 1 the database version equals the cached one; with 2 it differs.
        publish(number("committed") + above, changed);
        return changed;
    }

    @Test
    public void sameVersionOr999AppliesTheCacheWithoutFetching() {
        debugCacheThenChangedDatabase(1);
        // The versions match, so the cache is applied and the database's face record is not
        // fetched; mature stays devamadana.
        launch();
        assertEquals(config("devamadana"), cached().mature);
        assertTrue(prefs().getBoolean("mailbox", false));

        // Version 999 also applies the cache without fetching.
        publish(999, cached());
        launch();
        assertEquals(config("devamadana"), cached().mature);
        assertTrue(prefs().getBoolean("mailbox", false));
    }

    static void goOffline() {
        // With no active network the device counts as offline.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void withoutPlayServicesOrOfflineTheCacheAppliesUnfetched() {
        debugCacheThenChangedDatabase(2);
        // Even with a differing database version, removing Play services makes the launch apply
        // the cache unfetched.
        shadowOf(app().getPackageManager()).deletePackage("com.google.android.gms");
        launch();
        assertEquals(config("devamadana"), cached().mature);
        assertTrue(prefs().getBoolean("mailbox", false));

        goOffline();
        launch();
        assertEquals(config("devamadana"), cached().mature);
        assertTrue(prefs().getBoolean("mailbox", false));
    }

    @Test
    public void aCacheBelowCommittedIsNotAppliedOffline() {
        installPlayServices();
        launch();
        returning older = cached();
        older.mature = config("devamadana");
        // A record one version below committed, with the debug value set.
        publish(number("committed") - 1, older);
        launch();
        // With Play services and a network, the second launch fetches this older record and stores
        // its version.
        assertEquals(number("committed") - 1, prefs().getLong("respects", 0));
        assertTrue(prefs().getBoolean("mailbox", false));
        goOffline();
        launch();
        // Offline, a cache below committed is not applied, so mailbox goes back to false.
        assertFalse(prefs().getBoolean("mailbox", true));
    }

    @Test
    public void saveAndShareWaitForTheStoragePermission() {
        comparing activity = launch();
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        activity.findViewById(R.id.merits).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Discards the permission request that the click started, so the check below sees only
        // what the denial leads to.
        shadowOf(activity).getNextStartedActivity();
        activity.onRequestPermissionsResult(0, storage, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A denied result neither opens a screen nor counts a save.
        assertEquals(0, prefs().getLong("becoming", 0));

        // Granted both in the shadow application and in the callback's result array.
        shadowOf(app()).grantPermissions(storage);
        activity.onRequestPermissionsResult(0, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, prefs().getLong("becoming", 0));
        assertEquals(sumitra.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        shadowOf(app()).denyPermissions(storage);
        comparing again = launch();
        again.findViewById(R.id.tsunami).performClick();
        // With the permission denied again, share also asks for it first.
        assertTrue(shadowOf(again).getNextStartedActivity().getAction().endsWith("REQUEST_PERMISSIONS"));
        shadowOf(app()).grantPermissions(storage);
        again.onRequestPermissionsResult(0, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(again).getNextStartedActivity().getAction());
    }

    @Test
    public void thumbnailViewsTriggerTheAltAdAfterFreelyThenEveryMsie() {
        comparing activity = launchWith(record -> record.brijesh22 = ad(0, "shrinath", "gallery-alt-unit"));
        Gallery gallery = activity.findViewById(R.id.facial);
        assertEquals(0, activity.galleryAdsShown);
        // Views still needed for the first ad, since the launch already counted viewCount views.
        // Say ames held 4 and the launch made 3 views: first is 7, six views show nothing and the
        // seventh shows.
        long first = number("ames") + 6 - activity.viewCount;
        for (int i = 1; i < first; i++) {
            gallery.getAdapter().getView(0, null, gallery);
        }
        assertEquals(0, peach(activity, "qayyam"));
        gallery.getAdapter().getView(0, null, gallery);
        assertEquals(1, peach(activity, "qayyam"));
        // The next dashed views show nothing and the one after shows again, so the period is
        // dashed + 1 views.
        for (int i = 0; i < number("dashed"); i++) {
            gallery.getAdapter().getView(0, null, gallery);
        }
        assertEquals(1, peach(activity, "qayyam"));
        gallery.getAdapter().getView(0, null, gallery);
        assertEquals(2, peach(activity, "qayyam"));
    }
}
