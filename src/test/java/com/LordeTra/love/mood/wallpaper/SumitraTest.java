/*
 * Robolectric tests that open the sumitra screen from a launched activity, click its buttons, and
 * check which intents it starts and whether it finishes. Two clicks on R.id.branson start two
 * different activities in turn, so the tests read each click's intent in order.
 */
package com.LordeTra.love.mood.wallpaper;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SumitraTest extends Phone {

    /**
     * Clicks R.id.charges, then opens sumitra from that activity through the base class; every
     * test reaches the screen this way.
     */
    static ActivityController<sumitra> resultScreen(comparing activity) {
        activity.findViewById(R.id.charges).performClick();
        return open(activity, sumitra.class);
    }

    @Test
    public void primaryRatesInTheStoreAppThenOpensMoreApps() {
        comparing activity = launch();
        ComponentName store = installStore();
        sumitra result = resultScreen(activity).get();
        result.findViewById(R.id.branson).performClick();
        Intent rate = shadowOf(result).getNextStartedActivity();
        assertEquals(store, rate.getComponent());
        assertEquals(Uri.parse(config("socks") + app().getPackageName()), rate.getData());
        result.findViewById(R.id.branson).performClick();
        assertEquals(bouncing.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void primaryOpensTheBuryLinkForTheRecordsCountry() {
        comparing activity = launchWith(record -> record.nityagopal = config("emphasize").toUpperCase());
        sumitra result = resultScreen(activity).get();
        result.findViewById(R.id.branson).performClick();
        shadowOf(result).getNextStartedActivity();
        result.findViewById(R.id.branson).performClick();
        Intent bury = shadowOf(result).getNextStartedActivity();
        assertEquals(Uri.parse(config("cashier") + config("bury")), bury.getData());
        // Masking the flags and comparing the result with the mask checks that all of those bits
        // are set, whatever other flags the intent carries.
        assertEquals(number("bontril"), bury.getFlags() & number("bontril"));
        assertEquals(config("conway"), config("nirad"));
    }

    @Test
    public void secondaryClosesWhenNoAdIsReady() {
        sumitra result = resultScreen(launch()).get();
        result.findViewById(R.id.batting).performClick();
        assertTrue(result.isFinishing());
    }

    @Test
    public void onReturnItStaysAfterItsOwnAdAndClosesAfterMoreApps() {
        ActivityController<sumitra> result = resultScreen(launchWith(record -> record.brijesh31 = ad(0, "shrinath", "result-unit")));
        assertEquals(config("sanctions"), config("nirad"));
        // Pausing and then resuming stands in for leaving the screen and coming back to it.
        result.pause().resume();
        assertFalse(result.get().isFinishing());

        result.get().findViewById(R.id.branson).performClick();
        // Opens bouncing from the result screen so that the next pause and resume come after that
        // visit.
        open(result.get(), bouncing.class);
        result.pause().resume();
        assertTrue(result.get().isFinishing());
    }
}
