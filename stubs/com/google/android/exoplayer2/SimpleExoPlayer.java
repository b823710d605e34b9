// Stand-in for ExoPlayer's SimpleExoPlayer (ExoPlayer is not served here): plays the prepared items one after another with android.media.MediaPlayer.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.MediaSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Each item of the prepared source is a window, played by its own MediaPlayer. States and errors
 * reach the listeners on the main looper, as ExoPlayer reports them on its application looper.
 */
public class SimpleExoPlayer implements Player {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Player.EventListener> listeners = new ArrayList<>();
    private final List<Uri> playlist = new ArrayList<>();
    private MediaPlayer mediaPlayer;
    private int windowIndex;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    /**
     * Where the window starts once its MediaPlayer is prepared.
     */
    private long pendingPositionMs = C.TIME_UNSET;

    SimpleExoPlayer(Context context) {
        this.context = context;
    }

    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    public void prepare(MediaSource mediaSource) {
        playlist.clear();
        mediaSource.addUrisTo(playlist);
        // An empty playlist makes playlist.get(0) throw inside openWindow, which is reported as a
        // player error; ExoPlayer instead ends playback of an empty timeline.
        openWindow(0, C.TIME_UNSET);
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public int getCurrentWindowIndex() {
        return windowIndex;
    }

    public long getCurrentPosition() {
        if (mediaPlayer != null && (playbackState == STATE_READY || playbackState == STATE_ENDED)) {
            return mediaPlayer.getCurrentPosition();
        }
        return pendingPositionMs == C.TIME_UNSET ? 0 : pendingPositionMs;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        this.playWhenReady = playWhenReady;
        if (playbackState == STATE_READY) {
            if (playWhenReady) {
                mediaPlayer.start();
            } else {
                mediaPlayer.pause();
            }
        }
        for (Player.EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }

    public void seekTo(long positionMs) {
        seekTo(windowIndex, positionMs);
    }

    @Override
    public void seekTo(int windowIndex, long positionMs) {
        // A window index at or past the playlist's end is not rejected here; the call seeks within
        // the current window, whereas ExoPlayer throws IllegalSeekPositionException.
        if (windowIndex != this.windowIndex && windowIndex < playlist.size()) {
            openWindow(windowIndex, positionMs);
            return;
        }
        if (mediaPlayer == null || playbackState == STATE_BUFFERING || playbackState == STATE_IDLE) {
            pendingPositionMs = positionMs;
            return;
        }
        mediaPlayer.seekTo(positionMs == C.TIME_UNSET ? 0 : (int) positionMs);
        // Seeking back into an ended window makes it playable again.
        if (playbackState == STATE_ENDED) {
            if (playWhenReady) {
                mediaPlayer.start();
            }
            setPlaybackState(STATE_READY);
        }
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        releaseMediaPlayer();
        playbackState = STATE_IDLE;
    }

    private void openWindow(int index, long positionMs) {
        releaseMediaPlayer();
        windowIndex = index;
        pendingPositionMs = positionMs;
        setPlaybackState(STATE_BUFFERING);
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(mp -> {
            if (pendingPositionMs != C.TIME_UNSET && pendingPositionMs > 0) {
                mp.seekTo((int) pendingPositionMs);
            }
            pendingPositionMs = C.TIME_UNSET;
            if (playWhenReady) {
                mp.start();
            }
            setPlaybackState(STATE_READY);
        });
        player.setOnCompletionListener(mp -> {
            if (windowIndex + 1 < playlist.size()) {
                openWindow(windowIndex + 1, C.TIME_UNSET);
                for (Player.EventListener listener : listeners) {
                    listener.onPositionDiscontinuity(DISCONTINUITY_REASON_PERIOD_TRANSITION);
                }
            } else {
                setPlaybackState(STATE_ENDED);
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            fail(player, new IOException("MediaPlayer error " + what + ", " + extra));
            return true;
        });
        try {
            player.setDataSource(context, playlist.get(index));
            player.prepareAsync();
        } catch (Exception e) {
            // Reported later, like an error found while loading.
            handler.post(() -> fail(player, e));
        }
    }

    /**
     * Drops the window's player and reports the error, unless another window has been opened since.
     */
    private void fail(MediaPlayer player, Exception e) {
        if (player != mediaPlayer) {
            return;
        }
        releaseMediaPlayer();
        setPlaybackState(STATE_IDLE);
        ExoPlaybackException error = new ExoPlaybackException(e);
        for (Player.EventListener listener : listeners) {
            listener.onPlayerError(error);
        }
    }

    private void setPlaybackState(int state) {
        if (playbackState == state) {
            return;
        }
        playbackState = state;
        for (Player.EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }

    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
