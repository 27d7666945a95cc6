package com.LordeTra.love.mood.wallpaper;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the app launched as the launcher does, the bundled config as the app stored
 * it, the remote record, and the screens the app itself opens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Phone {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences prefs() {
        return app().getSharedPreferences("mansfield", 0);
    }

    static String config(String key) {
        return prefs().getString(key, "");
    }

    static long number(String key) {
        return Long.parseLong(config(key));
    }

    static comparing launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(comparing.class, main).setup().get();
    }

    static void installPlayServices() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.gms";
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    /** The store app, answering the store links. */
    static ComponentName installStore() {
        ComponentName store = new ComponentName(config("enhancing"), "Store");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(store);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme(Uri.parse(config("socks")).getScheme());
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(store, filter);
        return store;
    }

    static DatabaseReference record() {
        return FirebaseDatabase.getInstance().getReference(config("unofficial") + config("comma"));
    }

    static void publish(long version, returning privilege) {
        defeated record = new defeated();
        record.pushed = version;
        record.privilege = privilege;
        record().setValue(record);
    }

    /** The app's own default record, as it cached it on a first launch. */
    static returning cached() {
        return new Gson().fromJson(config("hallmark"), returning.class);
    }

    /** A first launch, then a record of a new version edited from the default, then a second launch. */
    static comparing launchWith(Consumer<returning> edit) {
        installPlayServices();
        launch();
        returning privilege = cached();
        edit.accept(privilege);
        publish(number("committed") + 1, privilege);
        return launch();
    }

    /** An ad field: limitA, limitB, limitC, first, stride, max, network (by its config key), unit id. */
    static String ad(long gate, String networkKey, String unit) {
        return "9," + gate + ",9,0,1,1000," + config(networkKey) + "," + unit;
    }

    static long peach(Activity activity, String placementKey) {
        return AdManager.getShowCount(activity, config(placementKey));
    }

    /** Opens the screen that the app asked for last, with the app's own intent. */
    static <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup();
    }

    static <T extends Activity> T follow(Activity from, Class<T> type) {
        return open(from, type).get();
    }

    /** Lets the main thread and the app's background work run until the condition holds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    static defeated stored() {
        defeated[] box = new defeated[1];
        record().addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                box[0] = snapshot.getValue(defeated.class);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        return box[0];
    }

    /** Each test has its own data folder, but the process keeps the database and FileProvider's roots. */
    @After
    public void forgetThisTestsFolders() throws Exception {
        if (!config("unofficial").isEmpty()) {
            record().setValue(null);
        }
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }
}
