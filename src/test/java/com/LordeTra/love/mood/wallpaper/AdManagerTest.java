/*
 * Checks AdManager's show cadence, its per-placement and total counts, network choice, readiness
 * and the gate that holds a pending ad. Each test first launches comparing through Phone, which
 * fills the preferences that config and number read, so placement names and codes come from those
 * preferences. AdManager keeps static state (the chosen network, adMobInterstitial, the Unity ids
 * and placements) that carries from one call to the next within a test. That is why every test
 * sets the network before it loads anything.
 */
package com.LordeTra.love.mood.wallpaper;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AdManagerTest extends Phone {

    /**
     * Engagement count for the placement name stored under placementKey; Phone.peach is the
     * matching reader for show counts.
     */
    static long decals(Activity activity, String placementKey) {
        return AdManager.getEngagementCount(activity, config(placementKey));
    }

    @Test
    public void shouldShowAdFollowsFirstStrideAndTheDrawnCap() {
        comparing activity = launch();
        boolean[] shown = new boolean[7];
        for (int i = 0; i < shown.length; i++) {
            // With 2 as the first value and 3 as the stride, seven calls show on the 3rd and 6th
            // only: two calls are skipped, then every third call shows. The last argument is large
            // enough not to limit seven calls.
            shown[i] = AdManager.shouldShowAd(activity, "pattern", 2L, 3L, 1000L);
        }
        assertEquals("[false, false, true, false, false, true, false]", java.util.Arrays.toString(shown));
        // The cap the launch drew for the bows placement, stored under "glad" followed by that
        // placement's name.
        long cap = prefs().getLong("glad" + config("bows"), 0);
        // With first 0 and stride 1, passing exactly the drawn cap blocks the show while one more
        // allows it.
        assertFalse(AdManager.shouldShowAd(activity, config("bows"), 0L, 1L, cap));
        assertTrue(AdManager.shouldShowAd(activity, config("bows"), 0L, 1L, cap + 1));
    }

    @Test
    public void showsAndEngagementsCountPerPlacementAndInTotal() {
        // Both fields use the network stored under numerous with a gate of 0, unlike the default
        // record that launchWith starts from.
        comparing activity = launchWith(record -> {
            record.brijesh21 = ad(0, "numerous", "game#gallery-counts");
            record.brijesh22 = ad(0, "numerous", "game#gallery-alt-counts");
        });
        // The second launch itself records one engagement for bows but no show.
        assertEquals(1, decals(activity, "bows"));
        assertEquals(0, peach(activity, "bows"));
        AdManager.showAdForResult(activity, 0, config("qayyam"));
        assertEquals(1, peach(activity, "qayyam"));
        // The placement stored under xoops counts across placements: one show so far in total.
        assertEquals(1, peach(activity, "xoops"));
        assertEquals(1, decals(activity, "qayyam"));
        assertEquals(1, decals(activity, "bows"));
        // Total engagements are bows' 1 plus qayyam's 1.
        assertEquals(2, decals(activity, "xoops"));
    }

    @Test
    public void setNetworkChoosesTheSdk() {
        comparing activity = launch();
        // The network name is given in upper case and still selects the path that replaces
        // adMobInterstitial, so the match does not depend on case.
        AdManager.setNetwork(config("shrinath").toUpperCase());
        Object before = AdManager.adMobInterstitial;
        AdManager.loadInterstitialAlt("admob-unit", activity, "choice");
        assertNotSame(before, AdManager.adMobInterstitial);
        assertTrue(AdManager.isAdReady(activity));

        AdManager.setNetwork(config("phones"));
        before = AdManager.adMobInterstitial;
        AdManager.loadInterstitialAlt("facebook-unit", activity, "choice");
        // This network leaves adMobInterstitial as it was, yet the activity still counts as ready.
        assertSame(before, AdManager.adMobInterstitial);
        assertTrue(AdManager.isAdReady(activity));

        AdManager.setNetwork(config("numerous"));
        AdManager.loadInterstitialAlt("game#choice-place", activity, "choice");
        // Only the part after '#' is kept as the alt placement.
        assertEquals("choice-place", AdManager.unityPlacementAlt);
        assertTrue(AdManager.isAdReady(activity));

        AdManager.setNetwork("elsewhere");
        // An unknown network name makes the activity not ready, whatever was loaded before.
        assertFalse(AdManager.isAdReady(activity));
    }

    @Test
    public void unityIdWithoutHashLoadsNothing() {
        comparing activity = launch();
        AdManager.setNetwork(config("numerous"));
        // A Unity id with no '#' cannot be split into game and placement, so neither is set.
        AdManager.loadInterstitial("gameonly", activity, 0L, "nohash");
        assertEquals("", AdManager.unityGameId);
        assertEquals("", AdManager.unityPlacement);
    }

    @Test
    public void aReadinessCheckLeavesThePrimaryUnityPlacement() {
        comparing activity = launch();
        AdManager.setNetwork(config("numerous"));
        AdManager.loadInterstitialAlt("game#check-alt", activity, "check-alt");
        AdManager.loadInterstitial("game#check-primary", activity, 0L, "check");
        // Loading the primary placement records one engagement under its own name.
        assertEquals(1, AdManager.getEngagementCount(activity, "check"));
        assertTrue(AdManager.isAdReady(activity));
        // The readiness check above must leave check as the primary placement: showing afterwards
        // still counts under check and moves it from 1 to 2.
        AdManager.showAdDirect(activity, 0, "check");
        assertEquals(2, AdManager.getEngagementCount(activity, "check"));
    }

    @Test
    public void isAdReadyOnlyForTheActivityThatLoaded() {
        comparing activity = launch();
        AdManager.setNetwork(config("phones"));
        AdManager.loadInterstitialAlt("facebook-unit", activity, "owner");
        // A second activity that never loaded anything; readiness is tied to the activity that
        // loaded the ad.
        Activity other = Robolectric.buildActivity(haraksa.class).create().get();
        assertFalse(AdManager.isAdReady(other));
        assertTrue(AdManager.isAdReady(activity));
    }

    @Test
    public void onlyTheGatesOkWithItsRequestCodeShowsThePendingAd() {
        comparing activity = launch();
        AdManager.setNetwork(config("phones"));
        AdManager.loadInterstitialAlt("facebook-unit", activity, "gated");
        // With 1000 as the second argument, the call starts haraksa for a result instead of
        // showing the ad at once.
        AdManager.showAdForResult(activity, 1000, "gated");
        ShadowActivity.IntentForResult gate = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(haraksa.class.getName(), gate.intent.getComponent().getClassName());
        // The request code the gate uses is read from the stored value croix.
        int code = (int) number("croix");
        assertEquals(code, gate.requestCode);

        // A different request code and a cancelled result both leave nirad at its launch value,
        // whereby.
        AdManager.onActivityResult(code + 1, Activity.RESULT_OK, null);
        AdManager.onActivityResult(code, Activity.RESULT_CANCELED, null);
        assertEquals(config("whereby"), config("nirad"));
        // Only the matching request code with RESULT_OK moves nirad to the sanctions value.
        AdManager.onActivityResult(code, Activity.RESULT_OK, null);
        assertEquals(config("sanctions"), config("nirad"));
    }
}
