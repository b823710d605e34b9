/*
 * Plays one local video file on this surface through a MediaPlayer whose life follows the surface.
 * When the surface is created, initMediaPlayer builds a fresh player, attaches its listeners and
 * calls PlayVideo, which opens the file named by mPath and starts async preparation. The path must
 * therefore be set with setPath before the surface exists. onPrepared re-checks the file, resizes
 * the view against the slot size from setVideoWidth/setVideoHeith, mutes when background music is
 * active, starts playback and seeks to a matching break point. Surface destruction, detachment,
 * errors and failed prepares release the player and set the field to null, while completion, error
 * and prepared events are forwarded to the MediaPlayerListener.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.playpreview.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jaldeza.xbh.xbhlauncher.presentation.common.utils.SPrefUtil;
import com.jaldeza.xbh.xbhlauncher.presentation.model.BreakPointModel;
import com.jaldeza.xbh.xbhlauncher.presentation.model.OtherSettingModel;
import com.jaldeza.xbh.xbhlauncher.presentation.playpreview.model.TemplateItemModel;
import com.jaldeza.xbh.xbhlauncher.presentation.playpreview.presenter.TempletePreview;
import com.jaldeza.xbh.xbhlauncher.presentation.playpreview.utils.LocalFileUtils;
import com.jaldeza.xbh.xbhlauncher.presentation.utils.LogUtils;
import com.jaldeza.xbh.xbhlauncher.presentation.common.utils.SystemUtil;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

public class ShowVideoMediaPlayer extends SurfaceView {
    private final String TAG = "ShowVideoMediaPlayer";
    public SurfaceHolder surfaceHolder;
    private MediaPlayer mediaPlayer = null;
    private int videoWidth;
    private int videoHeith;
    /**
     * Reused buffer holding the current file path; both setPath overloads clear and refill it, and
     * PlayVideo, onPrepared and the error log read it.
     */
    private StringBuilder mPath = new StringBuilder();
    /**
     * Resume point, applied in onPrepared only when its path or video path equals the current
     * path.
     */
    private BreakPointModel mBreakPointModel;
    public boolean nextbool = true;

    /**
     * True only after pausePlay or setPause(true); restartPlay, completion, error and every
     * teardown path clear it.
     */
    private boolean isPause = false;

    public ShowVideoMediaPlayer(Context context) {
        super(context);
        initVideoView();
        Log.d(TAG, "初始化");
    }

    TemplateItemModel itemModel;

    public ShowVideoMediaPlayer(Context context, TemplateItemModel itemModel) {
        super(context);
        this.itemModel = itemModel;
        initVideoView();
        Log.d(TAG, "初始化");
    }

    public ShowVideoMediaPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initVideoView();
    }

    /**
     * Registers the surface callback, so the player is not created until the surface exists.
     */
    private void initVideoView() {
        surfaceHolder = getHolder();
        surfaceHolder.addCallback(mSHCallback);
        surfaceHolder.setFormat(PixelFormat.TRANSLUCENT);
    }

    /**
     * Requires a non-null mediaPlayer, which initMediaPlayer guarantees by calling this last. A
     * missing or zero-length file returns silently, leaving the player idle and the parent
     * container hidden.
     */
    public void PlayVideo() {

        File file = new File(mPath.toString());
        if (!file.exists()) {
            LogUtils.d("MediaPlayer 文件不存在 path = " + mPath.toString());
            return;
        }
        if (file.length() <= 0) {
            return;
        }

        FileInputStream fis = null;
        try {
            LogUtils.d("MediaPlayer 视频播放 mPath = " + mPath);
            fis = new FileInputStream(file);
            FileDescriptor fd = fis.getFD();
            // The player is handed the file descriptor rather than the path, so the stream can be
            // closed as soon as this call returns.
            mediaPlayer.setDataSource(fd);
            mediaPlayer.setDisplay(surfaceHolder);
            fis.close();
            // Returns at once; sizing, start and seeking all happen later in onPrepared.
            mediaPlayer.prepareAsync();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    SurfaceHolder.Callback mSHCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            LogUtils.w("SurfaceHolder surfaceCreated");
            // Each new surface resets the flags and builds a fresh player, because the player
            // draws into this holder.
            nextbool = true;
            isPause = false;

            initMediaPlayer();
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            LogUtils.w("SurfaceHolder surfaceDestroyed");
            isPause = false;
            // Stops only if playing, then resets and releases. Nulling the field makes
            // getCurrentPosition return 0 and the control methods no-ops until the surface
            // returns.
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }

        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format,
                                   int width, int height) {
            LogUtils.w("SurfaceHolder surfaceChanged");
        }
    };

    public int getCurrentPosition() {
        // Returns 0 when no player exists, for example before the surface is created or after an
        // error.
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
    }

    public String getPath() {
        return mPath.toString();
    }

    public int getVideoHeith() {
        return videoHeith;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    /**
     * Any existing player is stopped and released before a new one is made, so each call starts
     * from a clean player.
     */
    public void initMediaPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        } else {
            isPause = false;
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            mediaPlayer = new MediaPlayer();
        }
        boolean autoChange = SPrefUtil.getBoolean("change_whether_auto_change", true);
        // The preference defaults to true, which turns looping off so completion reaches the
        // listener. With the preference false the clip loops, and MediaPlayer then does not report
        // completion.
        mediaPlayer.setLooping(!autoChange); //循环播放
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);//设置多媒体流类型
        mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // Fires on the first rendered frame. Posting runs mShowSurface on the UI thread,
                // so the hidden parent appears only once a picture exists.
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    post(mShowSurface);
                    return true;
                }

                return false;
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                isPause = false;
                if (mediaPlayerListener != null) {
                    mediaPlayerListener.onCompletion(mediaPlayer);
                }
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // The listener is told before teardown. Returning true marks the error as handled,
                // so MediaPlayer does not also call the completion listener.
                LogUtils.e("MediaPlayer onError what = " + what + " , extra = " + extra + " /n ,  url = " + mPath.toString());
                if (mediaPlayerListener != null) {
                    mediaPlayerListener.onError(mp, what, extra);
                }
                isPause = false;
                mediaPlayer.setOnPreparedListener(null);
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                return true;
            }
        });
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {

                // The file is checked again because it may have been removed, or the path cleared,
                // while preparation ran. Either case releases the player without starting.
                String path = mPath.toString();
                LogUtils.e("MediaPlayer onPrepared path = " + path);
                if (!TextUtils.isEmpty(path)) {
                    File file = new File(path);
                    if (!file.exists()) {
                        isPause = false;
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = null;
                        return;
                    }
                } else {
                    isPause = false;
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                    return;
                }

                double vHeight = mp.getVideoHeight();
                double vWidth = mp.getVideoWidth();
                int viewHeight = getVideoHeith();
                int viewWidth = getVideoWidth();

                LogUtils.d("MediaPlayer onPrepared file is exists !" + vHeight + " vWidth : " + vWidth);
                if (vHeight != 0 && vWidth != 0) {
                    // The larger of the two ratios fits the video inside the slot while keeping
                    // its aspect. Example: a 1920x1080 video in a 960x720 slot gives ratios 1.5
                    // and 2.0, so the scale is 2.0 and the view becomes 960x540. The ints are
                    // promoted to double, so no integer division occurs.
                    double bitmapScale = Math.max(vHeight / viewHeight, vWidth / viewWidth);
                    if (TempletePreview.settingModel.Video_Scale) {
                        int tempWidth = (int) (vWidth / bitmapScale);
                        int tempHeight = (int) (vHeight / bitmapScale);

                        LogUtils.w(tempWidth + " tempHeight: " + tempHeight + " chip : "
                                + SystemUtil.getProperty("ro.product.chip.type", ""));
                        // On devices whose chip-type property contains "350", each side is raised
                        // to at least 128 px. For example, a 960x90 result becomes 960x128.
                        if (SystemUtil.getProperty("ro.product.chip.type", "").contains("350")) {
                            tempWidth = tempWidth >= 128 ? tempWidth : 128;
                            tempHeight = tempHeight >= 128 ? tempHeight : 128;

                        }
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(tempWidth, tempHeight);
                        layoutParams.gravity = Gravity.CENTER;
                        setLayoutParams(layoutParams);
                    } else {
                        // Without aspect scaling the view fills the slot, with each side clamped
                        // to at least 128 px on every device.
                        viewWidth = viewWidth >= 128 ? viewWidth : 128;
                        viewHeight = viewHeight >= 128 ? viewHeight : 128;
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(viewWidth,
                                viewHeight);
                        layoutParams.gravity = Gravity.CENTER;
                        setLayoutParams(layoutParams);
                    }
                } else {
                    // When the player reports a zero dimension, the view simply takes the slot
                    // size unchanged.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                            videoWidth, videoHeith);
                    layoutParams.gravity = Gravity.CENTER;
                    setLayoutParams(layoutParams);
                }

                // Mute the video while background music is enabled
                if (OtherSettingModel.getmMusicStatus() == OtherSettingModel.MUSIC_STATUS_ON && LocalFileUtils.getMp3List() != null && LocalFileUtils.getMp3List().size() > 0) {
                    mediaPlayer.setVolume(0, 0);
                }

                // Playback starts before the break-point seek, so the seek acts on a running
                // player.
                mediaPlayer.start();

                LogUtils.d("视频播放 path = " + getPath() + " ,  mBreakPointModel = " + mBreakPointModel);
                if (mBreakPointModel != null) {
                    if (getPath().equals(mBreakPointModel.getPath()) || getPath().equals(mBreakPointModel.getVideoPath())) {
                        // The stored duration is used as the millisecond position. A value of 0 or
                        // less leaves playback at the start.
                        if (mBreakPointModel.getDuration() > 0) {
                            seekTo(mBreakPointModel.getDuration());
                        }
                    }
                }

                if (mediaPlayerListener != null) {
                    mediaPlayerListener.setOnPreparedListener(mp);
                }

            }
        });
        PlayVideo();
    }

    public boolean isPause() {
        return isPause;
    }

    /**
     * A player in an illegal state reports false instead of throwing.
     */
    public boolean isPlaying() {
        try {
            return mediaPlayer != null && mediaPlayer.isPlaying() ? true : false;
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Frees the player when the view leaves the window, even if the surface callback has not
        // yet run.
        stopShowVideo();
    }

    public void pausePlay() {
        // Pauses only while playing, so isPause never becomes true for an idle or missing player.
        if (mediaPlayer != null && isPlaying()) {
            mediaPlayer.pause();
            isPause = true;
        }
    }

    /**
     * Removing the callback stops later surface events from creating a new player. TemplateView
     * calls this after stopShowVideo.
     */
    public void release() {
        getHolder().removeCallback(mSHCallback);
        getHolder().getSurface().release();
    }

    public void restartPlay() {
        // Does not check the player's state; calling it on a player that is not prepared throws
        // from MediaPlayer.
        if (mediaPlayer != null) {
            mediaPlayer.start();
            isPause = false;
        }
    }

    public void seekTo(int msec) {
        LogUtils.d("seekTo msec = " + msec);
        if (mediaPlayer != null) {
            try {
                // SEEK_CLOSEST, available from API 26, lands on the exact frame. The older
                // overload may land on a nearby sync frame. Any failure is only printed.
                if (Build.VERSION.SDK_INT >= 26) {
                    mediaPlayer.seekTo(msec, MediaPlayer.SEEK_CLOSEST);
                } else {
                    mediaPlayer.seekTo(msec);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    MediaPlayerListener mediaPlayerListener;

    public void setMediaPlayerListener(MediaPlayerListener mediaPlayerListener) {
        this.mediaPlayerListener = mediaPlayerListener;
    }

    /**
     * Callbacks run on the player's listener thread after this class's own bookkeeping. Returns
     * from onError are ignored, because the wrapper always returns true.
     */
    public interface MediaPlayerListener {
        void onCompletion(MediaPlayer mediaPlayer);

        boolean onError(MediaPlayer mediaPlayer, int what, int extra);

        void setOnPreparedListener(MediaPlayer mp);
    }


    /**
     * Only replaces the path; it takes effect at the next initMediaPlayer or PlayVideo.
     */
    public void setPath(String path) {
        mPath.delete(0, mPath.length());
        mPath.append(path);
    }

    /**
     * The two parts are joined with no separator, so resDir must end with one. For example,
     * "/res/" plus "a.mp4" gives "/res/a.mp4". Passing a null model clears the resume point.
     */
    public void setPath(String resDir, String path, BreakPointModel mBreakPointModel) {
        mPath.delete(0, mPath.length());
        mPath.append(resDir);
        mPath.append(path);
        this.mBreakPointModel = mBreakPointModel;
    }

    public void setPause(boolean pause) {
        isPause = pause;
    }

    /**
     * Slot size that onPrepared uses as the bounds for scaling.
     */
    public void setVideoHeith(int videoHeith) {
        this.videoHeith = videoHeith;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public void stopShowVideo() {
        try {
            isPause = false;
            // Any IllegalStateException from isPlaying or stop still leads to reset and release in
            // the catch, so the player is not left alive.
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (IllegalStateException e) {
            if (mediaPlayer != null) {
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            e.printStackTrace();
        }

    }

    /**
     * Assumes the parent is a ViewGroup; TemplateView wraps each player in an invisible
     * FrameLayout that this reveals.
     */
    private Runnable mShowSurface = new Runnable() {
        @Override
        public void run() {
            ((ViewGroup) getParent()).setVisibility(VISIBLE);
        }
    };
}
