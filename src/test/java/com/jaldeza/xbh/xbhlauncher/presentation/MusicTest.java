/*
 * Drives background music under Host. The program folder holds a message and five-second songs
 * 1.mp3 to 3.mp3, and the launched player binds MusicService. Each test moves the simulated clock
 * and asks which song's MediaPlayer is in the STARTED state, so a paused, prepared or ended player
 * counts as silence. Keys go to the top screen. One test drives AudioController alone with an
 * empty listener.
 */
package com.jaldeza.xbh.xbhlauncher.presentation;

import android.media.MediaPlayer;
import android.view.KeyEvent;

import com.jaldeza.xbh.xbhlauncher.presentation.playpreview.utils.SPrefUtil;
import com.jaldeza.xbh.xbhlauncher.presentation.service.music.AudioController;
import com.jaldeza.xbh.xbhlauncher.presentation.service.music.PlaybackInfoListener;
import com.jaldeza.xbh.xbhlauncher.presentation.view.activity.PreviewActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Background music: MusicService, bound by the player, plays the program's songs through AudioController. */
@RunWith(RobolectricTestRunner.class)
public class MusicTest {
    /**
     * Absolute paths of the three songs in program order. playing() checks them in this order
     * against each player's data source.
     */
    private final List<String> songs = new ArrayList<>();
    private Host host;

    @Before
    public void program() throws IOException {
        // Static settings and sticky EventBus events left by earlier tests in the same JVM are
        // cleared before the program is written.
        Host.freshProcess();
        EventBus.getDefault().removeAllStickyEvents();
        Host.programFile("hello.txt", "Hello".getBytes());
        for (String name : new String[]{"1.mp3", "2.mp3", "3.mp3"}) {
            songs.add(Host.programFile(name, new byte[]{1}).getAbsolutePath());
        }
        host = new Host();
        // Set after new Host(), because its constructor installs a three-minute provider that this
        // one replaces. With no video-rendering info, every source opens as a 5000 ms song.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0)); // five-second songs
    }

    @After
    public void close() {
        host.close();
    }

    @Test
    public void songsPlayInTurnAndWrapFromTheLastToTheFirst() {
        // Each further run(5) covers one five-second song, so the song changes at every check, and
        // the fourth check finds 1.mp3 again after 3.mp3.
        host.launch().run(5);
        assertEquals("1.mp3", playing());
        host.run(5);
        assertEquals("2.mp3", playing());
        host.run(5);
        assertEquals("3.mp3", playing());
        host.run(5);
        assertEquals("1.mp3", playing());
    }

    @Test
    public void thePlayersPauseHoldsTheSong() {
        host.launch().run(5); // 1.mp3 has played for 2 s
        host.top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        host.run(3);
        assertEquals(null, playing());
        host.top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        host.step();
        assertEquals("1.mp3", playing()); // 2.mp3 would play by now, had the song gone on
    }

    @Test
    public void aNextOrPreviousKeyResumesTheMusicWithTheProgram() {
        host.launch().run(5);
        // Both keys are checked the same way: ENTER pauses the music, then the key restarts it,
        // still on 1.mp3 rather than moving to the next song.
        for (int key : new int[]{KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_LEFT}) {
            host.top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            host.run(1);
            assertEquals(null, playing());
            host.top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            host.run(1);
            assertEquals("1.mp3", playing());
        }
    }

    @Test
    public void aSongThatFailsIsSkipped() {
        // Opening 2.mp3's data source throws, so the song after 1.mp3 is 3.mp3.
        ShadowMediaPlayer.addException(DataSource.toDataSource(songs.get(1)), new IOException("broken"));
        host.launch().run(5);
        assertEquals("1.mp3", playing());
        host.run(5);
        assertEquals("3.mp3", playing());
    }

    @Test
    public void aSongThatFailedOrEndedPlaysAgainFromItsStart() {
        int[] opened = {0}; // 1.mp3 fails to open the first time only
        ShadowMediaPlayer.setMediaInfoProvider(source -> opened[0]++ == 0 ? null : new ShadowMediaPlayer.MediaInfo(5000, 0));
        // Built straight on the application, without the player or MusicService, so only its own
        // prepare and start handling is exercised.
        AudioController audio = new AudioController(host.app);
        audio.setPlaybackInfoListener(new PlaybackInfoListener() { }); // starts nothing next
        audio.onPrepare(songs.get(0));
        audio.onStart();
        host.step();
        audio.onPrepare(songs.get(0));
        audio.onStart();
        host.run(2);
        assertEquals("1.mp3", playing());
        host.run(5); // it has ended
        // The song has ended; onStart alone must play it again, and it is found started two
        // seconds later.
        audio.onStart();
        host.run(2);
        assertEquals("1.mp3", playing());
    }

    @Test
    public void withABreakPointTheSongResumesWhereItStopped() {
        host.launch().run(10); // 2.mp3 has played for 2 s
        long breakPoint = SPrefUtil.getLong("break_point_memory_music", 0);
        host.top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)); // to the settings screen
        host.step();
        assertTrue(host.top() instanceof PreviewActivity);
        assertEquals("2.mp3", playing());
        // The saved point must be at least 1.5 s into the 2 s the song has played. The player
        // running under the settings screen must be at or past it, not back at 0. The message
        // carries both numbers for a failure.
        assertTrue(breakPoint + " then " + player(songs.get(1)).getCurrentPosition(),
                breakPoint >= 1500 && player(songs.get(1)).getCurrentPosition() >= breakPoint);
    }

    /**
     * Returns the first song in program order with a started player, or null when none is started.
     */
    private String playing() {
        for (String song : songs) {
            if (player(song) != null) {
                return new File(song).getName();
            }
        }
        return null;
    }

    /**
     * Returns the oldest started player whose data source is this song's path; players in any
     * other state are skipped.
     */
    private MediaPlayer player(String song) {
        for (MediaPlayer player : host.players) {
            if (shadowOf(player).getState() == ShadowMediaPlayer.State.STARTED && shadowOf(player).getDataSource().equals(DataSource.toDataSource(song))) {
                return player;
            }
        }
        return null;
    }

}
