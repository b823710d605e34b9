/*
 * Runs SDK helpers against Robolectric's application context: a walk through picture, source,
 * sound and database calls, Bluetooth's enable state, per-key gesture disabling, integer settings
 * with change listeners, UserAPI's middleware-3 detection from an installed package's version
 * name, SystemApi350's backlight and source switching, and system properties by enum and by raw
 * key. JUnit makes a new test object per method, so the db field and the values it stores start
 * afresh in each test.
 */
package com.talrarex.sdk4;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.jaldeza.base.BaseApplication;
import com.jaldeza.base.SystemApi;
import com.jaldeza.base.utils.EnumSourceIndex;
import com.jaldeza.platform.SystemApi350;
import com.talrarex.middleware.sdkprovider.contentprovider.EnumIntegerProvider;
import com.talrarex.middleware.sdkprovider.systemproperties.EnumProperties;
import com.talrarex.sdk4.bluetooth.BluetoothHelper;
import com.talrarex.sdk4.client.UserAPI;
import com.talrarex.sdk4.database.ConfigDataChangeListener;
import com.talrarex.sdk4.database.DatabaseHelper;
import com.talrarex.sdk4.picture.PictureHelper;
import com.talrarex.sdk4.sound.SoundHelper;
import com.talrarex.sdk4.sourcemanager.SourceManagerHelper;
import com.talrarex.sdk4.userkey.UserKeyProcessHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs and rules that need the Android runtime: Bluetooth, UserKeyProcess, Database, UserAPI, SystemApi350. */
@RunWith(RobolectricTestRunner.class)
public class SdkAndroidTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final DatabaseHelper db = new DatabaseHelper();

    @Test
    public void readmeExample() {
        // init must report true even with no middleware package installed.
        boolean ready = UserAPI.getInstance().init(context);
        PictureHelper picture = new PictureHelper();
        picture.setBrightness(40);
        int brightness = picture.getBrightness();
        SourceManagerHelper sources = new SourceManagerHelper();
        sources.changeToSource(9);
        int source = sources.getCurSourceId();
        SoundHelper sound = new SoundHelper();
        sound.setVolume(30, false);
        // Volume 30 plus one step up reads back as 31.
        sound.setVolumeUp();
        int volume = sound.getVolume();
        DatabaseHelper db = new DatabaseHelper();
        db.setIntDataFromProvider(EnumIntegerProvider.SLEEP_TIME, 15);
        int sleepTime = db.getIntDataFromProvider(EnumIntegerProvider.SLEEP_TIME, 0);

        assertTrue(ready);
        assertEquals(40, brightness);
        assertEquals(9, source);
        assertEquals(31, volume);
        assertEquals(15, sleepTime);
    }

    @Test
    public void bluetoothKeepsItsEnableState() {
        BluetoothHelper bluetooth = new BluetoothHelper();
        assertTrue(bluetooth.setEnable(true));
        assertTrue(bluetooth.isEnable());
    }

    @Test
    public void userKeyDisablesOneGesture() {
        UserKeyProcessHelper keys = new UserKeyProcessHelper();
        // Disabling the pair (24, 1) leaves (24, 2) enabled, so the flag is kept per pair, not per
        // first argument.
        keys.setGestureDisable(24, 1, true);
        assertTrue(keys.isGestureDisable(24, 1));
        assertFalse(keys.isGestureDisable(24, 2));
    }

    @Test
    public void databaseValueIsKeptAndReachesItsListener() {
        // A one-element array lets the anonymous listener hand its value back to the test.
        final int[] heard = {0};
        ConfigDataChangeListener listener = new ConfigDataChangeListener() {
            public void onBooleanChange(String key, boolean value) {}
            public void onFloatChange(String key, float value) {}
            public void onIntChange(String key, int value) { heard[0] = value; }
            public void onStringChange(String key, String value) {}
        };
        assertTrue(db.registerConfigListener(EnumIntegerProvider.SLEEP_TIME, listener));
        assertTrue(db.setIntDataFromProvider(EnumIntegerProvider.SLEEP_TIME, 20));
        // Read right after the set, so the listener must be called before setIntDataFromProvider
        // returns.
        assertEquals(20, heard[0]);
        assertEquals(20, db.getIntDataFromProvider(EnumIntegerProvider.SLEEP_TIME, 0));
    }

    @Test
    public void aListenerMayUnregisterInItsCallback() {
        final int[] heard = {0, 0};
        // Unregisters itself from inside its own callback, so notifying must survive the listener
        // list changing mid-loop.
        OnInt once = new OnInt() {
            public void onIntChange(String key, int value) {
                heard[0] = value;
                db.unRegisterConfigListener(EnumIntegerProvider.SLEEP_TIME, this);
            }
        };
        OnInt always = new OnInt() {
            public void onIntChange(String key, int value) { heard[1] = value; }
        };
        db.registerConfigListener(EnumIntegerProvider.SLEEP_TIME, once);
        db.registerConfigListener(EnumIntegerProvider.SLEEP_TIME, always);
        // 25 reaches both listeners, and once removes itself while being notified.
        db.setIntDataFromProvider(EnumIntegerProvider.SLEEP_TIME, 25);
        assertEquals(25, heard[1]);
        db.setIntDataFromProvider(EnumIntegerProvider.SLEEP_TIME, 30);
        // The second set, 30, reaches only always, so heard[0] keeps 25.
        assertEquals(25, heard[0]);
        assertEquals(30, heard[1]);
    }

    @Test
    public void userApiInitsWithAndWithoutMiddleware3() {
        assertTrue(UserAPI.getInstance().init(context));
        // No middleware package yet; version 2.9 still reads as false and 3.1.0 as true, after
        // which init still succeeds.
        assertFalse(UserAPI.isSupprotMW3());
        installMiddleware("2.9");
        assertFalse(UserAPI.isSupprotMW3());
        installMiddleware("3.1.0");
        assertTrue(UserAPI.isSupprotMW3());
        assertTrue(UserAPI.getInstance().init(context));
    }

    @Test
    public void systemApi350SetsBacklightWithinBounds() {
        // SystemApi350 is handed the Robolectric application through the static mApp before
        // getSystemApi.
        BaseApplication.mApp = RuntimeEnvironment.getApplication();
        SystemApi api = SystemApi350.getSystemApi();
        api.setBacklight(context, 35);
        assertEquals(35, api.getBacklight(context));
        api.setBacklight(context, 150);
        // 150 is above the range and reads back as 100.
        assertEquals(100, api.getBacklight(context));
    }

    @Test
    public void systemApi350ChangesHdmi1ToChannel9AndElseToAndroid() {
        BaseApplication.mApp = RuntimeEnvironment.getApplication();
        SystemApi api = SystemApi350.getSystemApi();
        api.changeToSource(EnumSourceIndex.SOURCE_HDMI1);
        // HDMI1 switches to source 9; any other source, here VGA, reads back as 21.
        assertEquals(9, new SourceManagerHelper().getCurSourceId());
        api.changeToSource(EnumSourceIndex.SOURCE_VGA);
        assertEquals(21, new SourceManagerHelper().getCurSourceId());
    }

    @Test
    public void everyPropertyHasItsOwnName() {
        // Each property stores its own constant name; if two constants shared one key, the later
        // write would overwrite the earlier and the read-back below would fail.
        for (EnumProperties prop : EnumProperties.values()) {
            assertTrue(prop.name(), db.setStringSystemProperties(prop, prop.name()));
        }
        for (EnumProperties prop : EnumProperties.values()) {
            assertEquals(prop.name(), db.getStringSystemProperties(prop, null));
        }
        // Raw keys read the values stored through the enum, so these keys belong to those
        // constants.
        assertEquals("RO_PRODUCT_CUSTOMER_CODE", db.getStringSystemProperties("ro.product.customer.ver"));
        assertEquals("PERSIST_SYS_WB_SHOW_SIMPLEMODE", db.getStringSystemProperties("persist.sis.wb.show.simplemode"));
    }

    @Test
    public void systemPropertiesParseByType() {
        db.setSystemProperties("persist.test.int", "42");
        assertEquals(42, db.getIntSystemProperties("persist.test.int", 0));
        assertEquals(42L, db.getLongSystemProperties("persist.test.int", 0L));
        // An unset key gives back the default, here 30.
        assertEquals(30, db.getIntSystemProperties("persist.test.unset", 30));
        db.setSystemProperties("persist.test.bool", "TRUE");
        // "TRUE" reads as true regardless of case, while "1" reads as false.
        assertTrue(db.getBooleanSystemProperties("persist.test.bool", false));
        db.setSystemProperties("persist.test.bool", "1");
        assertFalse(db.getBooleanSystemProperties("persist.test.bool", true));
        db.setSystemProperties("persist.test.int", "1.5");
        try {
            // "1.5" is not an int, so the parse must throw NumberFormatException rather than
            // return the default.
            db.getIntSystemProperties("persist.test.int", 0);
            throw new AssertionError("1.5 parsed as an int");
        } catch (NumberFormatException expected) {
        }
    }

    /**
     * Gives no-op bodies for the three other callbacks, so a test's listener writes only
     * onIntChange.
     */
    private abstract static class OnInt implements ConfigDataChangeListener {
        public void onBooleanChange(String key, boolean value) {}
        public void onFloatChange(String key, float value) {}
        public void onStringChange(String key, String value) {}
    }

    /**
     * Registers xbh.platform.middleware with the given version name in Robolectric's package
     * manager, where UserAPI looks for it.
     */
    private void installMiddleware(String versionName) {
        PackageInfo info = new PackageInfo();
        info.packageName = "xbh.platform.middleware";
        info.versionName = versionName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        shadowOf(context.getPackageManager()).installPackage(info);
    }
}
