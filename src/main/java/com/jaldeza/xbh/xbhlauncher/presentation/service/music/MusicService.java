/*
 * Bound service that plays the local MP3 list in order and wraps around from the last track to the
 * first, using an AudioController for the actual playback. Local clients get the instance through
 * MusicBinder and call initData to load the list and resume the remembered track, then use action,
 * start, play and pause. mStatus records whether playback is stopped, playing or paused, and
 * mMusicPlayPos indexes mp3List. Track completion moves on via start, and an error removes the
 * failing entry, saves the shortened list and continues with the next one.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.service.music;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.jaldeza.xbh.xbhlauncher.presentation.model.OtherSettingModel;
import com.jaldeza.xbh.xbhlauncher.presentation.playpreview.utils.LocalFileUtils;
import com.jaldeza.xbh.xbhlauncher.presentation.playpreview.utils.SPrefUtil;
import com.jaldeza.xbh.xbhlauncher.presentation.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MusicService extends Service {
    private static final String TAG = "MusicService";

    /**
     * 未知
     */
    private static final int STATUS_NULL = 0;

    /**
     * 播放中
     */
    private static final int STATUS_PLAY = 1;

    /**
     * 暂停中
     */
    private static final int STATUS_PAUSE = 2;

    /**
     * 当前状态
     */
    private int mStatus = STATUS_NULL;

    /**
     * 负责音乐播放控制的类
     */
    private AudioController mAudioControl;
    /**
     * Static, so every instance shares it. onCreate sets it from the music setting and action
     * updates it.
     */
    private static boolean mCanPlay = true;

    /**
     * Playback needs both the setting to be on and a non-empty list.
     */
    private boolean canPlay() {
        return mCanPlay && hasMp3();
    }

    /**
     * Advances with wrap-around: with 3 tracks, position 2 goes to 3 and is reset to 0, and -1
     * goes to 0. When playback is not allowed it returns -1 and leaves the position unchanged.
     */
    private int getNext() {
        if (canPlay()) {
            mMusicPlayPos = mMusicPlayPos + 1;
            if (mMusicPlayPos >= mp3List.size()) {
                mMusicPlayPos = 0;
            }
            return mMusicPlayPos;
        }
        Log.d(TAG, "initData: !!no can play4");
        return -1;
    }

    private boolean hasMp3() {
        return null != mp3List && mp3List.size() > 0;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mCanPlay = OtherSettingModel.getmMusicStatus() == OtherSettingModel.MUSIC_STATUS_ON;
        initializePlaybackController();
    }

    /**
     * 初始化播放信息和播放信息监听类.
     */
    private void initializePlaybackController() {
        mAudioControl = new AudioController(this);
        Log.d(TAG, "initializePlaybackController: created mAudioControl");
        /*
         * 通过PlaybackListener接收播放完成和播放出错的回调
         * */
        PlaybackListener mPlaybackListener = new PlaybackListener();
        mAudioControl.setPlaybackInfoListener(mPlaybackListener);
        Log.d(TAG, "initializePlaybackController: mAudioControl progress callback set");
    }

    /**
     * Returns the service object itself, which works only for clients in the same process.
     */
    public class MusicBinder extends Binder {
        public MusicService getService() {
            return MusicService.this;
        }
    }

    private final IBinder mBinder = new MusicBinder();

    /**
     * Completion advances to the next track through start, and an error is handed to mp3Error.
     */
    public class PlaybackListener extends PlaybackInfoListener {
        @Override
        public void onPlaybackCompleted() {
            // 歌曲播放完成后触发.
            start();
            Log.d(TAG, "onPlaybackCompleted: ");
        }

        @Override
        void onPlaybackError() {
            mp3Error();
            Log.d(TAG, "onPlaybackError: ");
        }
    }

    private synchronized void mp3Error() {
        Toast.makeText(getApplicationContext(), "mp3 error", Toast.LENGTH_SHORT).show();
        // With [a, b, c] and position 1 failing, the list becomes [a, c] with position 0, so the
        // next getNext picks c.
        mp3List.remove(mMusicPlayPos);
        // 移除后下一首已移到当前位置，回退一位以免跳过
        mMusicPlayPos--;
        LocalFileUtils.setMp3List(mp3List);
        if (mp3List.size() > 0) {
            start();
        }
    }

    /**
     * Synchronized with mp3Error. When enabled it toggles: paused resumes, playing pauses and
     * stopped starts the next track.
     */
    public synchronized void action(boolean canPlay) {
        Log.d(TAG, "action: mStatus = " + mStatus);
        if (canPlay) {
            // The flag is set before branching, so the canPlay checks inside play, pause and start
            // pass.
            mCanPlay = canPlay;
            if (mStatus == STATUS_PAUSE) {
                play();
            } else if (mStatus == STATUS_PLAY) {
                pause();
            } else if (mStatus == STATUS_NULL) {
                start();
            }
        } else {
            if (mStatus == STATUS_PLAY) {
                pause();
            }
            // The flag is cleared only after pausing, because pause does nothing once canPlay() is
            // false.
            mCanPlay = canPlay;
        }
    }

    private List<String> mp3List = new ArrayList<>();
    /**
     * -1 means no track is chosen yet, so the first getNext returns 0.
     */
    private int mMusicPlayPos = -1;

    /**
     * 初始化播放信息
     */
    public void initData() {
        // The list is reloaded on each call, which replaces any entries removed after errors.
        mp3List = LocalFileUtils.getMp3List();
        LogUtils.d("音乐播放 canPlay() = " + canPlay());
        if (canPlay()) {
            // Reset so that start begins at the first track.
            mMusicPlayPos = -1;
            String url = SPrefUtil.getString("break_point_memory_music_url", "");
            LogUtils.d("音乐播放 url = " + url);
            if (TextUtils.isEmpty(url)) {
                start();
                return;
            }
            if (null != mp3List && mp3List.size() > 0) {
                if (!mp3List.contains(url)) {
                    // The remembered track is gone, so the stored position is zeroed and playback
                    // starts from the first track at 0.
                    SPrefUtil.putLong("break_point_memory_music", 0);
                    start();
                } else {
                    int position = mp3List.indexOf(url);
                    LogUtils.e("音乐播放 断点记忆 音乐路径position = " + position);
                    // The remembered track is still listed. onPrepare records it again and onStart
                    // seeks to the saved position.
                    if (position >= 0) {
                        mMusicPlayPos = position;
                        mAudioControl.onPrepare(mp3List.get(mMusicPlayPos));
                        mAudioControl.onStart();
                        mStatus = STATUS_PLAY;
                    }
                }
            }
        } else {
            mStatus = STATUS_NULL;
            Log.d(TAG, "initData: !!no can play1");
        }
    }

    /**
     * 开始/播放
     */
    public void start() {
        LogUtils.d("音乐播放 正常播放 start ");
        int position = getNext();
        if (position >= 0) {
            // With a one-track list, a completed track gives index 0 again and the same URL, so
            // onPrepare skips and onStart rewinds the ended player to 0.
            mAudioControl.onPrepare(mp3List.get(position));
            mAudioControl.onStart();
            mStatus = STATUS_PLAY;
        }
    }

    /**
     * 播放
     */
    public void play() {
        if (canPlay()) {
            mAudioControl.onStart();
            mStatus = STATUS_PLAY;
        } else {
            Log.d(TAG, "initData: !!no can play2");

        }
    }

    /**
     * 暂停
     */
    public void pause() {
        if (canPlay()) {
            mAudioControl.onPause();
            mStatus = STATUS_PAUSE;
        } else {
            Log.d(TAG, "initData: !!no can play3");
        }
    }

    /**
     * 释放 控制器、 监听器
     */
    public void release() {
        if (null != mAudioControl) {
            mAudioControl.release();
        }
        // Resetting to stopped makes the next action call start.
        mStatus = STATUS_NULL;
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy: ===");
        super.onDestroy();
        release();
    }

}
