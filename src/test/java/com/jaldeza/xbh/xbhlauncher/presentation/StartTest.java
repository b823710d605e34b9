/*
 * Launches the app with two pictures and a text file as its program and the board's status-bar
 * switch on, then checks that the splash stays on top for two steps and that the next step brings
 * the full-screen player showing the first picture and the text as its scrolling message. It then
 * hides and shows the marquee again and checks that the text and the looping survive. Last, Back
 * opens the settings screen, which must write the show-hide setting as "1".
 */
package com.jaldeza.xbh.xbhlauncher.presentation;

import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;

import com.jaldeza.xbh.xbhlauncher.presentation.common.utils.StatusBarController;
import com.jaldeza.xbh.xbhlauncher.presentation.playpreview.view.MarqueeView;
import com.jaldeza.xbh.xbhlauncher.presentation.view.activity.LoadingActivity;
import com.jaldeza.xbh.xbhlauncher.presentation.view.activity.LocalPlayActivity2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The start: the launcher's splash, then the full-screen player with the program. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private Host host;

    @Before
    public void freshApp() {
        // A new PlayerTest is made only so that its setup prepares the app the same way for this
        // class.
        new PlayerTest().freshApp();
    }

    @After
    public void close() {
        // JUnit runs this after each test, even a failed one, so the launched Host is closed every
        // time.
        host.close();
    }

    @Test
    public void theSplashHandsOverToThePlayerShowingTheProgram() throws Exception {
        // The player shows the first of these two, which the assertion below expects as 1.png.
        PlayerTest.pictures(2);
        Host.programFile("hello.txt", "Welcome to the showroom".getBytes(StandardCharsets.UTF_8));
        // Set before launch, because the final assertion after Back expects the show-hide setting
        // to follow this switch.
        Settings.Global.putString(RuntimeEnvironment.getApplication().getContentResolver(), StatusBarController.SWITCH_STATUS_BAR, "1"); // the board's status bar is on
        host = new Host().launch();
        // After two steps the splash must still be on top.
        host.run(2);
        assertTrue(host.top() instanceof LoadingActivity);
        host.step(); // its 3 s are up
        assertTrue(host.top() instanceof LocalPlayActivity2);
        assertEquals("[1.png]", host.pictures().toString());
        assertEquals("Welcome to the showroom", host.message());

        MarqueeView marquee = Host.find(host.top().getWindow().getDecorView(), MarqueeView.class);
        marquee.setVisibility(View.GONE); // its surface goes, and comes again when it is shown
        marquee.setVisibility(View.VISIBLE);
        host.step();
        assertEquals("Welcome to the showroom", host.message());
        // The loop field is read by reflection and must still be true after the hide and show.
        assertTrue(ReflectionHelpers.<Boolean>getField(marquee, "loop"));

        // Only ACTION_DOWN is dispatched, with no matching ACTION_UP.
        host.top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)); // to the settings screen
        host.step();
        assertEquals("1", Settings.Global.getString(host.app.getContentResolver(), StatusBarController.SHOW_HIDE_STATUS_BAR)); // which shows the bar
    }
}
