/*
 * Runs the full-screen player LocalPlayActivity2 under Host, on PNG pictures and a video written
 * to the program folder. It checks keys, timed switching, pausing, the empty view, video handling
 * and the play lock. play() opens a fresh Host on a template. press() sends a key down and up,
 * then moves the clock one second. assertShows compares the names of the pictures fully on screen,
 * in drawing order. Two tests call UhdPhotoView or LocalFileUtils without any host, so close()
 * allows a null host.
 */
package com.jaldeza.xbh.xbhlauncher.presentation;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Parcel;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.hisilicon.higallery.core.GalleryCore;
import com.jaldeza.xbh.xbhlauncher.presentation.common.utils.SPrefUtil;
import com.jaldeza.xbh.xbhlauncher.presentation.playpreview.presenter.BaseTempletePreview;
import com.jaldeza.xbh.xbhlauncher.presentation.playpreview.utils.LocalFileUtils;
import com.jaldeza.xbh.xbhlauncher.presentation.playpreview.view.ShowVideoMediaPlayer;
import com.jaldeza.xbh.xbhlauncher.presentation.view.activity.LocalPlayActivity2;
import com.jaldeza.xbh.xbhlauncher.presentation.view.activity.LoadingActivity;
import com.jaldeza.xbh.xbhlauncher.presentation.view.activity.PreviewActivity;
import com.jaldeza.xbh.xbhlauncher.presentation.view.dialog.InputPasswordDialog;
import com.jaldeza.xbh.xbhlauncher.presentation.view.widget.UhdPhotoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The full-screen player: its keys, the empty program and the play lock. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * Null until a test calls play(); each play() replaces it.
     */
    private Host host;

    @Before
    public void freshApp() {
        Host.freshProcess();
    }

    @After
    public void close() {
        if (host != null) {
            host.close();
        }
    }

    /** Pictures 1.png … n.png in the program folder. */
    static void pictures(int n) throws Exception {
        // Encoded once, so every file gets the same 16x9 PNG bytes and only its name tells the
        // pictures apart.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        for (int i = 1; i <= n; i++) {
            Host.programFile(i + ".png", png.toByteArray());
        }
    }

    /** Opens the player on a template, as the splash does or as the other screens do, for a second. */
    private void play(int template, boolean fromSplash) {
        // The previous host's screens and services end first, so the new player never runs beside
        // the old one.
        if (host != null) {
            host.close();
        }
        // position picks the template. LADING_TYPE tells the player whether the splash opened it,
        // which decides where Back leads in the lock tests.
        host = new Host().start(LocalPlayActivity2.getCallingIntent(RuntimeEnvironment.getApplication())
                .putExtra("position", template).putExtra(LoadingActivity.LADING_TYPE, fromSplash));
        host.run(1);
    }

    /** Presses a key on the player, then lets a second go by. */
    private void press(int keyCode) {
        host.top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        host.top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        // step() moves the clock a second, so successive presses are a second apart, outside the
        // half-second in which a second key counts as the same press.
        host.step();
    }

    private static boolean pauseShown() {
        // Reads the player's private pause view; a null view or one not shown both count as not
        // paused.
        View view = ReflectionHelpers.getField(BaseTempletePreview.getInstance(), "mPausePlayView");
        return view != null && view.isShown();
    }

    private void assertShows(String... names) {
        assertEquals(Arrays.asList(names), host.pictures());
    }

    @Test
    public void nextPreviousAndPause() throws Exception {
        pictures(3);
        play(0, false);
        assertShows("1.png");
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertShows("2.png");
        press(KeyEvent.KEYCODE_DPAD_LEFT);
        assertShows("1.png");

        press(KeyEvent.KEYCODE_ENTER);
        assertTrue(pauseShown());
        // Twelve paused seconds leave 1.png in place; once resumed, 2.png comes within four
        // seconds.
        host.run(12);
        assertShows("1.png");
        press(KeyEvent.KEYCODE_ENTER);
        assertFalse(pauseShown());
        host.run(4);
        assertShows("2.png");
    }

    @Test
    public void aVideoPlaysInTurnPausesWithTheProgramAndMovesOnWhenItEnds() throws Exception {
        pictures(1);
        File video = Host.programFile("2.mp4", new byte[]{0});
        play(0, false);
        assertShows("1.png");
        host.run(5);
        // The video follows the single picture; its view and MediaPlayer are read from the current
        // zone view.
        ShowVideoMediaPlayer player = BaseTempletePreview.getInstance().getCurrentView().SMPlayer();
        MediaPlayer media = ReflectionHelpers.getField(player, "mediaPlayer");
        assertEquals(video.getAbsolutePath(), player.getPath());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(media).getState());
        assertTrue(player.isShown());

        press(KeyEvent.KEYCODE_ENTER);
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(media).getState());
        host.run(3);
        press(KeyEvent.KEYCODE_ENTER);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(media).getState());
        // Host gives every media file 180000 ms, so seeking to 179000 leaves one second. Two
        // seconds later the video has ended, the program is back on 1.png and the video view is
        // hidden.
        player.seekTo(179000);
        host.run(2);
        assertShows("1.png");
        assertFalse(player.isShown());
    }

    @Test
    public void aPictureViewFromALayoutTakesTheGallerysFailuresWithoutACallback() throws Exception {
        pictures(1);
        // Built from an attribute set, as a layout builds it, and then given a null callback for
        // the gallery's results.
        UhdPhotoView view = new UhdPhotoView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
        view.showPicturePath(new File(Host.programDir(), "1.png").getPath(), null);
        // The test has no assertion: it passes as long as neither failure report throws while the
        // callback is null.
        GalleryCore.CallbackWithUrl gallery = ReflectionHelpers.getField(view, "mCallbackWithUrl");
        gallery.onReceiveCMDWithUrl(2, Parcel.obtain()); // the board's failure: the view tries once more
        gallery.onReceiveCMDWithUrl(2, Parcel.obtain()); // and gives up
    }

    @Test
    public void aVideoAbove1080pIsLeftOutOfTheProgramAndItsABList() throws Exception {
        new File(Host.programDir(), "A").mkdir();
        File big = Host.programFile("A/big.mp4", new byte[]{0});
        // Overrides the 1280x720 that programFile recorded for the .mp4, making the video
        // 3840x2160.
        ShadowMediaMetadataRetriever.addMetadata(big.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "3840");
        ShadowMediaMetadataRetriever.addMetadata(big.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "2160");
        // Scans the folder, subfolder A included, without any screen; the oversized video must
        // appear in neither list.
        LocalFileUtils.getFiles(Host.programDir().getPath());
        assertEquals(Collections.emptyList(), LocalFileUtils.getVideoList());
        assertEquals(Collections.emptyList(), LocalFileUtils.getaList());
    }

    @Test
    public void anEmptyProgramShowsTheEmptyView() {
        // Creates the folder and leaves it empty.
        Host.programDir();
        play(0, false);
        // await allows up to ten seconds of real time for the background listing to bring up the
        // empty view.
        assertTrue(host.await(() -> {
            View empty = host.top().findViewById(R.id.ll_empty_parent);
            return empty != null && empty.isShown();
        }));
        press(KeyEvent.KEYCODE_ENTER); // nothing to pause
        assertFalse(pauseShown());
    }

    @Test
    public void leavingAPlayLockedPlayerAsksForThePassword() throws Exception {
        pictures(1);
        // The common SPrefUtil holds the password that leaving the player asks for.
        SPrefUtil.putString("password_lock", "4321");
        play(0, true);
        press(KeyEvent.KEYCODE_BACK);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof InputPasswordDialog && dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.pwd_edittext)).setText("1234");
        // With a wrong password, the warning toast shows, the dialog stays open and the player
        // stays on top.
        dialog.findViewById(R.id.sure_button).performClick();
        host.step();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.pass_warning), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertTrue(host.top() instanceof LocalPlayActivity2);

        EditText field = dialog.findViewById(R.id.pwd_edittext);
        field.setText("432100"); // pasted: the field keeps four
        assertEquals("4321", field.getText().toString());
        // The kept 4321 matches, so the dialog closes, and Host's next step starts the screen the
        // player asked for.
        dialog.findViewById(R.id.sure_button).performClick();
        host.step();
        assertFalse(dialog.isShowing());
        assertTrue(host.top() instanceof PreviewActivity); // the splash opened it: the settings come next
    }

    @Test
    public void withoutALockBackLeavesAtOnce() throws Exception {
        pictures(1);
        play(0, false);
        LocalPlayActivity2 player = (LocalPlayActivity2) host.top();
        press(KeyEvent.KEYCODE_BACK);
        // Back finishes the player, and Host's step then destroys it.
        assertTrue(player.isDestroyed());
        assertTrue(host.screens.isEmpty()); // not opened by the splash: nothing else opens
    }

    @Test
    public void keysWrapRoundTheListOneScreenOfPicturesAtATime() throws Exception {
        pictures(5);
        play(0, false);
        assertShows("1.png");
        // From the first picture, left wraps to the last, and right from there wraps back to the
        // first.
        press(KeyEvent.KEYCODE_DPAD_LEFT);
        assertShows("5.png");
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertShows("1.png");
        // a second key within half a second is taken as the same press
        host.top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertShows("2.png");

        play(5, false); // two picture zones
        assertShows("1.png", "2.png");
        // Each key moves a whole screen of two. Right goes from 1,2 to 3,4 to 5,1. Left goes back
        // to 3,4, then to 1,2, then wraps to 4,5.
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertShows("5.png", "1.png");
        press(KeyEvent.KEYCODE_DPAD_LEFT);
        assertShows("3.png", "4.png");
        press(KeyEvent.KEYCODE_DPAD_LEFT);
        press(KeyEvent.KEYCODE_DPAD_LEFT);
        assertShows("4.png", "5.png");
    }

    @Test
    public void picturesSwitchAtTheSetIntervalUnlessAutoSwitchIsOff() throws Exception {
        pictures(3);
        SPrefUtil.putString("picture_switch_time", "2000");
        play(0, false);
        // The loop stops at the first switch, within three seconds. After it, 2.png still shows
        // one second later and 3.png one second after that, two seconds on.
        for (int s = 0; s < 3 && host.pictures().equals(Collections.singletonList("1.png")); s++) {
            host.step();
        }
        assertShows("2.png");
        host.step();
        assertShows("2.png");
        host.step();
        assertShows("3.png");

        // With auto switching off, only 3.png, where the last player stopped, can still show after
        // six seconds. Only the key moves it, wrapping to 1.png.
        SPrefUtil.putBoolean("change_whether_auto_change", false);
        play(0, false);
        host.run(6);
        assertShows("3.png");
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertShows("1.png");
    }

    @Test
    public void comingBackResumesAtThePictureItLeftAndStaysPaused() throws Exception {
        pictures(3);
        play(0, false);
        assertShows("1.png");
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        press(KeyEvent.KEYCODE_ENTER);
        // The controller is driven directly, not through Host, so the same player instance is
        // stopped and restarted.
        ActivityController<?> player = host.screens.get(0);
        player.pause().stop(); // another screen over it, then gone
        player.restart().resume();
        // The restarted player shows the picture it left and stays paused for twelve seconds,
        // until ENTER resumes it.
        assertShows("2.png");
        assertTrue(pauseShown());
        host.run(12);
        assertShows("2.png");
        press(KeyEvent.KEYCODE_ENTER);
        host.run(5);
        assertShows("3.png");
    }

    @Test
    public void eachTransitionEndsOnTheNewPictureAlone() throws Exception {
        pictures(3);
        for (int type = 1; type <= 5; type++) {
            // Transition types 1 to 5 each get a fresh player, and clearing break_point_memory
            // makes each one start at 1.png.
            SPrefUtil.putInt("setting_image_animition_type", type);
            SPrefUtil.putString("break_point_memory", "");
            play(0, false);
            // pictures() skips views that are hidden, transparent, zero-scaled or slid a full
            // width or height away. A one-name list therefore means the outgoing picture has left
            // the screen.
            assertEquals("type " + type, Collections.singletonList("1.png"), host.pictures());
            press(KeyEvent.KEYCODE_DPAD_RIGHT); // into the second picture view of the zone
            assertEquals("type " + type, Collections.singletonList("2.png"), host.pictures());
            press(KeyEvent.KEYCODE_DPAD_RIGHT); // and back into the first
            assertEquals("type " + type, Collections.singletonList("3.png"), host.pictures());
        }
    }
}
