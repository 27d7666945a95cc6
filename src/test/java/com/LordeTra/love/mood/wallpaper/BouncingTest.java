/*
 * Checks the bouncing screen. A tap on nicolas opens the stored link in a store app once one is
 * installed to answer it, and the share menu sends the package's web link as text. moreApps
 * launches comparing first so the preferences that config reads exist before bouncing is built.
 */
package com.LordeTra.love.mood.wallpaper;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BouncingTest extends Phone {

    static bouncing moreApps() {
        // The launch stores the config values that the assertions below read.
        launch();
        return Robolectric.buildActivity(bouncing.class).setup().get();
    }

    @Test
    public void tapOpensTheStoreAppWhenInstalled() {
        bouncing more = moreApps();
        // Registers an activity whose VIEW filter matches the scheme of the socks link, so the tap
        // below resolves to it.
        ComponentName store = installStore();
        more.findViewById(R.id.nicolas).performClick();
        Intent open = shadowOf(more).getNextStartedActivity();
        assertEquals(store, open.getComponent());
        // The opened link is the socks value followed by the mehul value.
        assertEquals(Uri.parse(config("socks") + config("mehul")), open.getData());
        assertTrue((open.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void shareMenuSendsThisAppsWebLink() {
        bouncing more = moreApps();
        assertNotNull(shadowOf(more).getOptionsMenu().findItem(R.id.action_share));
        assertTrue(shadowOf(more).clickMenuItem(R.id.action_share));
        Intent share = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is the policy value followed by this package's name.
        assertEquals(config("policy") + app().getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(config("worried"), share.getType());
    }
}
