/*
 * Drives the running launcher through system and app broadcasts, idle time and a first launch,
 * then checks the saved preferences, toasts, the apps list and the board source that result. The
 * `ui` helper is a SettingsTest instance used as a plain object, so these tests share its Host,
 * its install and open helpers and its tearDown. Each test begins from Host.freshProcess, so no
 * preference or static flag carries over between tests.
 */
package com.jaldeza.xbh.xbhlauncher.presentation;

import android.content.Intent;
import android.net.Uri;

import com.jaldeza.base.utils.EnumSourceIndex;
import com.jaldeza.xbh.xbhlauncher.presentation.common.utils.SPrefUtil;
import com.jaldeza.xbh.xbhlauncher.presentation.view.activity.LocalPlayActivity2;
import com.jaldeza.xbh.xbhlauncher.presentation.view.activity.PreviewActivity;
import com.talrarex.sdk4.sourcemanager.SourceManagerHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The receivers, the idle timer's other play types and the HDMI channel memory on the running app. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi")
public class ReceiversTest {
    /**
     * A helper object, not a test run. Its host is created lazily by ui.host() or ui.open, and
     * ui.tearDown closes it after each test.
     */
    final SettingsTest ui = new SettingsTest();

    @Before
    public void setUp() {
        Host.freshProcess();
    }

    @After
    public void tearDown() {
        ui.tearDown();
    }

    @Test
    public void anInstalledAppIsToldAndTheAppsTabReloads() throws Exception {
        ui.install("com.example.first", 100);
        ui.open(true);
        ui.tab(4);
        // The second app is registered only after the apps tab has loaded, so it can appear only
        // through the reload that the broadcast below triggers.
        ui.install("com.example.added", 200);
        ui.host.app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.added")));
        ui.host.run(2);
        assertEquals(ui.screen.getString(R.string.tv_app_installed), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("first", "added"), ui.apps());
    }

    @Test
    public void thePictureIntervalBroadcastSetsHowOftenThePlayerSwitches() throws Exception {
        PlayerTest.pictures(2);
        Host host = ui.host();
        // The interval arrives as a long extra but is saved as the string "2000", which is the
        // form the player reads back.
        host.app.sendBroadcast(new Intent("com.jaldeza.xbh.xbhlauncher.action.PICTURE_PLAY_TIME").putExtra("interval", 2000L));
        host.step();
        assertEquals("2000", SPrefUtil.getString("picture_switch_time", ""));
        host.start(LocalPlayActivity2.getCallingIntent(host.app));
        // With two pictures at a 2000 interval, the player first shows 1.png and moves to 2.png
        // after host.run(2).
        assertEquals("[1.png]", host.pictures().toString());
        host.run(2);
        assertEquals("[2.png]", host.pictures().toString());
    }

    @Test
    public void theAdvertPlayerStartingSetsPlayTypeToZero() {
        // Play type starts at 1, so reading 0 afterwards proves the broadcast wrote it, not the
        // default.
        SPrefUtil.putInt("play_type", 1);
        ui.host().app.sendBroadcast(new Intent("com.harison.adver.start"));
        ui.host.step();
        assertEquals(0, SPrefUtil.getInt("play_type", -1));
    }

    @Test
    public void idleSettingsScreenWithPlayTypeTwoSwitchesToHdmi1() throws Exception {
        ui.open(true);
        // Play type is set after the screen opens, so the idle timer reads the value 2 when it
        // fires.
        SPrefUtil.putInt("play_type", 2);
        ui.host.run(32);
        // The last intent Host recorded leaving the app is the source switch, carrying HDMI1 in
        // its SourceName extra.
        Intent source = ui.host.elsewhere.get(ui.host.elsewhere.size() - 1);
        assertEquals(EnumSourceIndex.INTENT_ATV, source.getAction());
        assertEquals(EnumSourceIndex.SOURCE_HDMI1, source.getIntExtra("SourceName", -1));
    }

    @Test
    public void theFirstSplashWithChannelMemorySwitchesTheBoardToHdmi1AndCloses() {
        // The first-launch flag and the channel memory must both be set before launch, because the
        // splash reads them while it starts.
        AndroidApplication.isFirst = true;
        SPrefUtil.putInt("memory_channel", 1);
        Host host = ui.host().launch();
        assertTrue(host.top().isFinishing());
        assertEquals(9, new SourceManagerHelper().getCurSourceId());
    }
}
