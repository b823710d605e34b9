/*
 * Plays one audio URL at a time through an ExoPlayer instance and keeps the playback position in
 * shared preferences so a track can resume later. onPrepare loads a new progressive source only
 * when the URL differs from the loaded one, and records that URL under
 * "break_point_memory_music_url". onStart then seeks to the stored position. Unless the
 * "program_pause" flag is set, it also starts playback and a handler loop that writes the current
 * position every 500 ms. When a track ends or fails, both preference keys are cleared and the loop
 * is stopped before the PlaybackInfoListener hears about it. Callers call onPrepare before onStart
 * and call release when done.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.service.music;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultControlDispatcher;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.jaldeza.xbh.xbhlauncher.presentation.playpreview.utils.SPrefUtil;
import com.jaldeza.xbh.xbhlauncher.presentation.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class AudioController {
    private static final String TAG = "AudioController";
    private Context context;
    private DefaultControlDispatcher controlDispatcher;
    private SimpleExoPlayer simpleExoPlayer;
    private DefaultDataSourceFactory defaultDataSourceFactory;
    private PlaybackInfoListener mPlaybackInfoListener;
    List<MediaSource> sourceList = new ArrayList<>();
    /**
     * URL currently loaded in the player. It is null before the first onPrepare and after an
     * error, and onPrepare compares against it to skip re-preparing the same track.
     */
    private String curUri;

    public AudioController(Context context) {
        this.context = context;
        init();
    }

    private void init() {
        controlDispatcher = new DefaultControlDispatcher();
        // 作为例子，此处使用默认的track选择器构造播放器.
        simpleExoPlayer = ExoPlayerFactory.newSimpleInstance(context, new DefaultTrackSelector());
        // The second argument is the user-agent string used for HTTP requests, while local file
        // and content URIs are read directly.
        defaultDataSourceFactory = new DefaultDataSourceFactory(context, "audio/mpeg");
        new ConcatenatingMediaSource().addMediaSources(sourceList);
        // The player is prepared paused, and sound starts only when onStart sets playWhenReady.
        simpleExoPlayer.setPlayWhenReady(false);
        initListener();
    }

    private void initListener() {
        // Only onPlayerError and onPlayerStateChanged change any state, and every other callback
        // just logs.
        simpleExoPlayer.addListener(new Player.EventListener() {
            @Override
            public void onLoadingChanged(boolean isLoading) {
                Log.d(TAG, "onLoadingChanged: ");
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                Log.d(TAG, "onPlaybackParametersChanged: ");
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                Log.d(TAG, "onPlayerError: ");
                // The resume keys are cleared so a failing track is not resumed on the next start.
                // The player now holds no track, so the same URL is prepared again on its next
                // onPrepare. The save loop stops with it until the next onStart.
                curUri = null;
                mHandler.removeMessages(MSG_SAVE_DURATION);
                SPrefUtil.remove("break_point_memory_music_url");
                SPrefUtil.remove("break_point_memory_music");
                if (null != mPlaybackInfoListener) {
                    mPlaybackInfoListener.onPlaybackError();
                }
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                Log.d(TAG, "onPlayerStateChanged: playWhenReady = " + playWhenReady
                        + " \nplaybackState = " + playbackState);
                // Only a real end while playing counts as completion. The save loop is stopped and
                // the keys are removed before the callback, so the next track's onStart reads
                // position 0.
                if (null != mPlaybackInfoListener
                        && playWhenReady
                        && playbackState == Player.STATE_ENDED) {
                    mHandler.removeMessages(MSG_SAVE_DURATION);
                    SPrefUtil.remove("break_point_memory_music_url");
                    SPrefUtil.remove("break_point_memory_music");
                    mPlaybackInfoListener.onPlaybackCompleted();
                }
            }

            @Override
            public void onPositionDiscontinuity(int reason) {
                Log.d(TAG, "onPositionDiscontinuity: ");
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
                Log.d(TAG, "onRepeatModeChanged: ");
            }

            @Override
            public void onSeekProcessed() {
                Log.d(TAG, "onSeekProcessed: ");
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                Log.d(TAG, "onShuffleModeEnabledChanged: ");
            }

            @Override
            public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {
                Log.d(TAG, "onTimelineChanged: ");
            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                Log.d(TAG, "onTracksChanged: ");
            }
        });
    }

    public void onPause() {
        if (null != controlDispatcher && null != simpleExoPlayer) {
            // 设置是否准备好
            controlDispatcher.dispatchSetPlayWhenReady(simpleExoPlayer, false);
        }
        // Stopping the loop leaves the last stored position, which can trail the pause point by up
        // to about 500 ms.
        mHandler.removeMessages(MSG_SAVE_DURATION);
    }

    public void onPrepare(String url) {
        // url must not be null. Returning early for the loaded URL lets a later onStart resume
        // that track instead of reloading it from position 0.
        if (url.equals(curUri)) {
            return;
        }
        // The URL is stored before preparing, so after a restart MusicService.initData can find
        // which track to resume.
        SPrefUtil.putString("break_point_memory_music_url", url);
        curUri = url;
        // Each call builds a fresh single-item source, and prepare replaces whatever the player
        // held before.
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(defaultDataSourceFactory).createMediaSource(Uri.parse(url));
        // 播放器通过音频源准备播放
        if (null != simpleExoPlayer) {
            simpleExoPlayer.prepare(mediaSource);
        }
    }

    public void onStart() {
        if (null != controlDispatcher && null != simpleExoPlayer) {
            // An ended player is first sent back to the default position of its current window, so
            // it can play again.
            if (simpleExoPlayer.getPlaybackState() == Player.STATE_ENDED) {
                //跳转位置
                controlDispatcher.dispatchSeekTo(simpleExoPlayer,
                        simpleExoPlayer.getCurrentWindowIndex(),
                        C.TIME_UNSET);
            }
            // With "program_pause" set, the track stays prepared and positioned but silent, and no
            // save loop runs.
            boolean isPausePlay = SPrefUtil.getBoolean("program_pause", false);
            // 设置是否准备好
            controlDispatcher.dispatchSetPlayWhenReady(simpleExoPlayer, !isPausePlay);
            //读取记录的播放进度
            long duration = SPrefUtil.getLong("break_point_memory_music", 0);
            LogUtils.d("音乐播放 isPausePlay = " + isPausePlay
                    + " , duration = " + duration);
            // An exception from the seek is only printed, so playback setup still completes.
            try {
                simpleExoPlayer.seekTo(duration);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The save loop runs only while playing. onPause, release, an end and an error
            // remove its pending message.
            if (!isPausePlay) {
                // The first write happens right away, and each later one follows 500 ms after the
                // previous.
                mHandler.sendEmptyMessage(MSG_SAVE_DURATION);
            }
        }
    }

    public void release() {
        if (null != simpleExoPlayer) {
            simpleExoPlayer.release();
        }
        mHandler.removeMessages(MSG_SAVE_DURATION);
    }

    public void setPlaybackInfoListener(PlaybackInfoListener playbackInfoListener) {
        mPlaybackInfoListener = playbackInfoListener;
    }

    /**
     * Message code for the position-save loop, used by onStart, onPause, release and the player
     * listener.
     */
    private static final int MSG_SAVE_DURATION = 100;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (null == simpleExoPlayer) {
                return;
            }
            switch (msg.what) {
                case MSG_SAVE_DURATION: {
                    //记录播放时间
                    long curDuration = simpleExoPlayer.getCurrentPosition();
                    // At 12.3 s into a track this stores 12300, which onStart later passes to
                    // seekTo.
                    SPrefUtil.putLong("break_point_memory_music", curDuration);
                    sendEmptyMessageDelayed(MSG_SAVE_DURATION, 500);
                }
                break;
            }
        }
    };
}
