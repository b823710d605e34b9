/*
 * Runs a template slideshow that shows pictures and videos in one or more slots of a generated
 * layout and overlays a marquee, a clock and a music icon. playWithTemplete builds a TemplateView
 * from template.json and loads the saved break point, and startPlay must come after its
 * PreparedListener fires, because startPlay adds views to that TemplateView. Timed switching goes
 * through runnableFile and runnableImg, which post messages to LocalPlayHandler; the handler calls
 * dealFile, showPicture or playVideo, and those reschedule the runnables after INTERVAL or when a
 * video ends. The current file, picture, video offset and marquee progress are saved as JSON in
 * preferences so a later session can resume from them.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.playpreview.presenter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Instrumentation;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.constraint.ConstraintSet;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;
import com.google.gson.Gson;
import com.jaldeza.xbh.xbhlauncher.presentation.AndroidApplication;
import com.jaldeza.xbh.xbhlauncher.presentation.R;
import com.jaldeza.xbh.xbhlauncher.presentation.common.eventbus.RefreshPreviewEvent;
import com.jaldeza.xbh.xbhlauncher.presentation.common.utils.ToastUtil;
import com.jaldeza.xbh.xbhlauncher.presentation.model.BreakPointModel;
import com.jaldeza.xbh.xbhlauncher.presentation.model.OtherSettingModel;
import com.jaldeza.xbh.xbhlauncher.presentation.playpreview.model.SettingModel;
import com.jaldeza.xbh.xbhlauncher.presentation.playpreview.model.TemplateData;
import com.jaldeza.xbh.xbhlauncher.presentation.playpreview.model.TemplateItemModel;
import com.jaldeza.xbh.xbhlauncher.presentation.playpreview.model.TemplateItems;
import com.jaldeza.xbh.xbhlauncher.presentation.playpreview.utils.IOUtil;
import com.jaldeza.xbh.xbhlauncher.presentation.playpreview.utils.LocalFileUtils;
import com.jaldeza.xbh.xbhlauncher.presentation.playpreview.utils.SPrefUtil;
import com.jaldeza.xbh.xbhlauncher.presentation.playpreview.utils.ScreenUtil;
import com.jaldeza.xbh.xbhlauncher.presentation.playpreview.view.MarqueeView;
import com.jaldeza.xbh.xbhlauncher.presentation.playpreview.view.ShowVideoMediaPlayer;
import com.jaldeza.xbh.xbhlauncher.presentation.playpreview.view.TemplateView;
import com.jaldeza.xbh.xbhlauncher.presentation.playpreview.view.TempleteImage;
import com.jaldeza.xbh.xbhlauncher.presentation.utils.AnimUtils;
import com.jaldeza.xbh.xbhlauncher.presentation.utils.DataUtils;
import com.jaldeza.xbh.xbhlauncher.presentation.utils.LogUtils;
import com.jaldeza.xbh.xbhlauncher.presentation.common.utils.SystemUtil;
import com.jaldeza.xbh.xbhlauncher.presentation.view.activity.LocalPlayActivity2;
import com.jaldeza.xbh.xbhlauncher.presentation.view.activity.PreviewActivity;
import com.jaldeza.xbh.xbhlauncher.presentation.view.widget.MusicAndTimeView;
import com.jaldeza.xbh.xbhlauncher.presentation.view.widget.UhdPhotoView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseTempletePreview {
    /**
     * Log tag shared by every Log call in this class; the LogUtils calls pass it only in some
     * places.
     */
    private static final String TAG = "LocalPlayActivity";
    public static final String PROGRAM_PAUSE = "program_pause";
    /**
     * Set to the preview that most recently passed the checks in playWithTemplete, so getInstance
     * returns null until a template has been started.
     */
    private static BaseTempletePreview sInstance;
    /**
     * 设置参数
     */
    private boolean bAllowMarquee = false;
    /**
     * Static, so the flag is shared by every preview instance; playNextMessage and the marquee
     * show and destroy methods update it.
     */
    private static boolean bShowMarquee;
    private int contentWidth = 0;
    private int contentHeight = 0;
    /**
     * Message code for mBreakPointHanlder's once-a-second loop that saves the video position.
     */
    private static final int MSG_SAVE_DURATION = 100;
    public static final int DEAL_FILE_MSG = 10001;
    public static final int KILL_LOCALPLAYACTIVITY = 10002;
    public static final int DEAL_IMAGE = 10003;
    public static final int MSG_STARTOFSCROLLMSG = 10006;
    public static final int MSG_ENDOFSCROLLMSG = 10005;
    public static final int MSG_ANIMITION_RESET = 1007;
    /**
     * Returns whichever preview last started a template through playWithTemplete, not necessarily
     * one that is still on screen.
     */
    public static BaseTempletePreview getInstance() {
        return sInstance;
    }
    /**
     * Static settings holder; startPlay reads only its Subtitle_On flag to decide whether to load
     * marquee messages.
     */
    public static SettingModel settingModel = new SettingModel();
    public ArrayList<String> currentplayMessageList = new ArrayList<>();
    /**
     * Static index into currentplayMessageList for the marquee text now shown; playWithTemplete
     * resets it to 0.
     */
    public static int msgPropertyIndex = 0;
    public static final int MSG_MSGNEXT = 10004;
    protected Context mContext = null;
    private MusicAndTimeView musicAndTimeView;
    View mEmptyView;
    /** 存储当前展示的image集合*/
    private SparseArray<TempleteImage> imageViewSparseArray = new SparseArray<>();
    /** image集合适配两种模板*/
    private List<SparseArray<TempleteImage>> imgTempleteList = new ArrayList<>();
    /**
     * 播放文件有关参数
     */
    private int index = -1;
    /**
     * Delay in milliseconds before the next picture or file; playWithTemplete reloads it from the
     * picture_switch_time preference and changeTime overrides it.
     */
    private long INTERVAL = 5000;
    /**
     * When false, scheduleTask still posts zero-delay tasks, so manual next/previous keeps working
     * but the timed advance stops.
     */
    private boolean mAutoSwitch = true;
    /**
     * Template index chosen in playWithTemplete; 0 means one slot that plays the mixed file list,
     * and any other value cycles pictures (argIndex) and videos (index) separately. It starts at
     * -1 so the first call with 0 is not rejected as a repeat.
     */
    private int position = -1;
    /**
     * Picture-list cursor for non-zero templates; showPicture adds one per slot before using it,
     * so -1 shows the first picture next.
     */
    private int argIndex = -1;
    /**
     * Width and height fractions from the template item; showPicture multiplies the screen size by
     * them to bound the decode size. Example: wRatio 0.5 on a 1920-wide screen caps image width at
     * 960.
     */
    private Double wRatio = 1d;
    private Double hRatio = 1d;

    /**
     * Loaded or created in playWithTemplete and written back to the break_point_memory preference
     * after every change, each time followed by setting sys.xbh_sync to 1. It is volatile because
     * its reference is replaced in playWithTemplete while handler callbacks read it.
     */
    private volatile BreakPointModel mBreakPointModel;
    private Gson mGson;
    private UhdPhotoView mUhdView = null;
    /**
     * Set by playWithTemplete so that only the first prepared video re-applies a saved pause
     * state.
     */
    private boolean isFirst = false;
    private boolean isVideoPlaying = false;
    private boolean mIsShowEmpty = false;

    /**
     * Repeats MSG_SAVE_DURATION every second while the video player reports playing or paused and
     * stops itself otherwise, so startPlay's first message ends at once if no video is active and
     * onPrepared restarts the loop.
     */
    @SuppressLint("HandlerLeak")
    private Handler mBreakPointHanlder = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_SAVE_DURATION) {
                // Saving also continues while paused, so the stored offset stays equal to the
                // paused position.
                if (videoView != null && (videoView.isPlaying() || videoView.isPause())) {

                    int duration = videoView.getCurrentPosition();
                    if (mBreakPointModel != null) {
                        mBreakPointModel.setDuration(duration);
                        SPrefUtil.putString("break_point_memory", mGson.toJson(mBreakPointModel));
                        SystemUtil.setProperty("sys.xbh_sync","1");
                    }
                    // Removing pending copies before resending keeps a single one-second loop even
                    // if another MSG_SAVE_DURATION was queued elsewhere.
                    mBreakPointHanlder.removeMessages(MSG_SAVE_DURATION);
                    mBreakPointHanlder.sendEmptyMessageDelayed(MSG_SAVE_DURATION, 1000);
                } else {
                    releaseBreakPointHandler();
                }
            }

        }
    };
    private TextView tvTimeInProgram;
    private MarqueeView tv;
    private ImageView iv_music;
    /**
     * 模板视图
     */
    TemplateView tempView;
    private FrameLayout mVideoShowImgLayout;

    /**
     * Every switching runnable posts here, so removeCallbacks on this handler cancels pending
     * picture or file changes.
     */
    public LocalPlayHandler localPlayHandler = new LocalPlayHandler(this);


    /**
     * Static nested handler that holds the preview only through a WeakReference, so queued
     * messages do not keep a discarded preview alive; messages that arrive after it is collected
     * are dropped.
     */
    public static class LocalPlayHandler extends Handler {

        int size;
        /**
         * Static and overwritten by each new LocalPlayHandler, so it refers to the handler of the
         * most recently created preview.
         */
        public static Handler handler;
        private WeakReference<BaseTempletePreview> weakReference;

        LocalPlayHandler(BaseTempletePreview templetePreview) {
            weakReference = new WeakReference<>(templetePreview);
            handler = this;
        }


        @Override
        public void handleMessage(Message msg) {
            final BaseTempletePreview templetePreview = weakReference.get();
            if (templetePreview == null) {
                return;
            }
            super.handleMessage(msg);
            // Each case calls back into the preview on the handler's thread, which for a Handler
            // made with the no-argument constructor is the thread that created the preview.
            switch (msg.what) {
                case DEAL_FILE_MSG:
                    // Template 0 takes the next entry from the mixed file list; other templates
                    // take only videos here, because pictures are driven by DEAL_IMAGE.
                    if (templetePreview.position == 0) {
                        List<File> fileList = LocalFileUtils.getFileList();
                        // An empty list resets play_type to 0 and schedules nothing further, which
                        // stops the file loop.
                        if (fileList == null || fileList.size() == 0) {
                            SPrefUtil.putInt("play_type", 0);
                            return;
                        }

                        size = fileList.size();
                        // arg1 is the running index from RunnableFile; the modulo wraps it.
                        // Example: index 7 with 5 files plays file 2.
                        File file = fileList.get(msg.arg1 % size);
                        templetePreview.dealFile(file);
                    } else {
                        List<String> videoList = LocalFileUtils.getVideoList();
                        if (videoList != null && videoList.size() > 0) {
                            String videoPath = videoList.get(msg.arg1 % videoList.size());
                            templetePreview.playVideo(new File(videoPath));
                        }
                    }
                    break;
                case DEAL_IMAGE:
                    // msg.obj carries RunnableImg's direction flag: true moves forward and false
                    // moves back one page of slots.
                    List<String> pictureList = LocalFileUtils.getPictureList();
                    if (pictureList != null && pictureList.size() > 0) {
                        templetePreview.showPicture(pictureList, (Boolean) msg.obj);
                    } else {
                        //图片为空时，如果视频也为空，则停止播放
                        if (templetePreview.videoView == null) {
                            ToastUtil.getInstance().showShortToast(R.string.material_mismatch_templet);
                            templetePreview.stopPlay();
                            SPrefUtil.putInt("play_type", 0);
                        }
                    }
                    break;
                // The preview was already checked for null above, so this branch always calls
                // stopPlay.
                case KILL_LOCALPLAYACTIVITY:
                    if (templetePreview != null) {
                        templetePreview.stopPlay();
                    }
                    break;
                case MSG_MSGNEXT:
                    templetePreview.playNextMessage();
                    break;
                // MSG_ENDOFSCROLLMSG and MSG_STARTOFSCROLLMSG are processed in the order sent, so
                // playNextMessage removes the old marquee before the new one is built.
                case MSG_ENDOFSCROLLMSG:
                    Log.d(TAG, "DestoryMessageTextView");
                    templetePreview.DestroyMessageTextView();
                    break;
                case MSG_STARTOFSCROLLMSG:
                    templetePreview.ShowMessageTextView();
                    break;
                case MSG_ANIMITION_RESET:
                    templetePreview.resetImage(false);
                    break;
            }

        }
    }

    /**
     * Picks the next or previous file index and posts DEAL_FILE_MSG; isNext is a one-shot flag
     * that switchProgram sets and run resets to true.
     */
    private static class RunnableFile implements Runnable {
        private boolean isNext = true;
        private WeakReference<BaseTempletePreview> weakReference;

        RunnableFile(BaseTempletePreview templetePreview) {
            weakReference = new WeakReference<>(templetePreview);
        }

        /**
         * 设置下一条程序
         * @param next
         */
        void setNext(boolean next) {
            isNext = next;
        }

        @Override
        public void run() {
            // If the preview is gone, the direction flag is reset so a stale backward request is
            // not kept.
            BaseTempletePreview templetePreview = weakReference.get();
            if (templetePreview == null) {
                isNext = true;
                return;
            }

            //计数，播放那种类型
            if (isNext) {
                // After a break-point restore index is the saved position minus one, so this
                // increment lands on the saved file; a missing file gives -2, which becomes -1 and
                // is clamped to 0.
                templetePreview.index++;
                if (templetePreview.index < 0) {
                    templetePreview.index = 0;
                }
            } else {
                // Going back from index 0 wraps to the last index of the mixed file list. For
                // non-zero templates the handler then applies modulo over the video list, which
                // may have a different size.
                templetePreview.index--;
                if (templetePreview.index < 0) {
                    int lastIndex = 0;
                    if (LocalFileUtils.getFileList() != null) {
                        lastIndex = LocalFileUtils.getFileList().size() - 1;
                    }
                    //循环播放
                    templetePreview.index = lastIndex;
                }
            }
            LogUtils.e("RunnableFile index = "+templetePreview.index);
            // The index is passed in arg1 rather than read later, so the handler uses the value
            // computed here.
            Message msg = Message.obtain();
            msg.what = DEAL_FILE_MSG;
            msg.arg1 = templetePreview.index;
            templetePreview.localPlayHandler.sendMessage(msg);
            //重置
            isNext = true;
        }
    }
    /**
     * 文件播放、将要执行的任务
     */
    private RunnableFile runnableFile = new RunnableFile(this);


    /**
     * Posts DEAL_IMAGE with the direction as a Boolean in msg.obj, then resets the direction to
     * forward so only one step goes backward.
     */
    private static class RunnableImg implements Runnable {

        private boolean isNext = true;
        private WeakReference<BaseTempletePreview> weakReference;

        RunnableImg(BaseTempletePreview templetePreview) {
            weakReference = new WeakReference<>(templetePreview);
        }

        @Override
        public void run() {
            BaseTempletePreview templetePreview = weakReference.get();
            if (templetePreview != null) {
                Message msg = Message.obtain();
                msg.what = DEAL_IMAGE;
                msg.obj = isNext;
                templetePreview.localPlayHandler.sendMessage(msg);
            }

            // The reset also runs when the preview has been collected, so a stale backward request
            // is not reused.
            isNext = true;
        }

        public void setNext(boolean next) {
            isNext = next;
        }
    }

    private RunnableImg runnableImg = new RunnableImg(this);

    /**
     * isLoadAnimition enables the two-view transition; mAnimitionType is the requested effect and
     * loadAnimitionType the effect used for the current switch, which differ only when the
     * requested value is 6.
     */
    private boolean isLoadAnimition = false;//是否需要加载动画效果
    private int mAnimitionType = 0;//动画效果类型
    private int loadAnimitionType = 0;//当前加载的动画效果类型
    private AnimatorSet animatorSet;//动画集合
    private boolean isRunningAnimition = false;//是否正在播放动画效果
    /**
     * Keeps isRunningAnimition in step with the current AnimatorSet so setAnimitionReset can wait
     * for a transition to finish.
     */
    private Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            isRunningAnimition = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            isRunningAnimition = false;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            isRunningAnimition = false;
        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };
    /**
     * Provided by the TemplateView built in playWithTemplete; null for a template without a video
     * player, and most video code checks for that.
     */
    private ShowVideoMediaPlayer videoView;//视频播放器
    public TemplateView getCurrentView(){
        return tempView;
    }
    public MarqueeView getTv(){
        return tv;
    }
    /**
     * Called by showEmptyView when the empty-material view is first created.
     */
    protected abstract void initSystemInfo();

    /**
     * 任务计划
     * @param runnable
     * @param delay
     */
    //todo 任务计划
    public void scheduleTask(Runnable runnable, long delay) {
        //先移除相应的待执行任务
        localPlayHandler.removeCallbacks(runnable);
        LogUtils.d("scheduleTask mAutoSwitch = "+mAutoSwitch);
        // Any pending copy of the runnable is removed first, so at most one of each is queued.
        // With auto-switch off only zero delays are posted. Example: mAutoSwitch false and
        // INTERVAL 5000 posts nothing, while switchProgram's zero delay still posts.
        if (mAutoSwitch || delay == 0) {
            localPlayHandler.postDelayed(runnable, delay);
        }
    }

    /*切换显示图片的时机*/
    public void refreshVideoWithImage(){
        //当前为视频播放、并且，是副播放器
        boolean isChangeWithVideo = com.jaldeza.xbh.xbhlauncher.presentation.common.utils.SPrefUtil.getBoolean("change_parogram_with_video",false);
        LogUtils.d("refreshVideoWithImage  isChangeWithVideo = "+isChangeWithVideo+" , isVideoPlaying = "+isVideoPlaying);
        // Applies only while a video plays in a non-zero template: with change_parogram_with_video
        // set, the picture timer is cancelled and pictures advance from onCompletion instead;
        // otherwise the picture timer restarts with INTERVAL.
        if (isVideoPlaying && position != 0) {
            //根据是否视频播放为切换媒体
            if (isChangeWithVideo) {
                localPlayHandler.removeCallbacks(runnableImg);
            } else {
                //todo 重新开始播放图片
                scheduleTask(runnableImg, INTERVAL);
            }
        }
    }
    /*上一次显示的是否为视频*/
    private boolean previousViewisVideo = false;
    /*展示图片*/
    private void showPicture(List<String> pictureList, boolean isNext) {
        // end() jumps a running transition to its final state before new images are assigned to
        // the two views.
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.end();
        }
        //动画类型，判断
        checkAnimitionType();
        // Going back subtracts two pages, one for the page shown and one more because the loop
        // adds one per slot. Example with 2 slots showing pictures 2 and 3: argIndex 3 becomes -1,
        // and the loop gives 0 and 1.
        if (!isNext) {
            argIndex = argIndex - imgTempleteList.size() * 2;
        }
        // Each slot gets the next picture in turn, and temPath is the picture one page ahead in
        // the same slot, used only for preloading. Example: 5 pictures, 2 slots, argIndex -1 gives
        // path 0 and temPath 2 for slot 0, then path 1 and temPath 3 for slot 1.
        for (int slot = 0; slot < imgTempleteList.size(); slot++) {
            LogUtils.w(TAG, "for : " + slot);
            String path;
            String temPath;
            argIndex += 1;
            if (isNext) {
                if (argIndex < 0) {
                    argIndex = 0;
                }
            } else {
                // Backward wrap-around. Example: 5 pictures, showing 0 and 1 (argIndex 1);
                // subtracting 4 and adding 1 gives -2, which becomes 3, so pictures 3 and 4 are
                // shown.
                while (argIndex < 0) {
                    argIndex = argIndex + pictureList.size();
                }
            }
            // Modulo keeps the cursor in range when it grows past the list size, since the forward
            // branch never wraps argIndex itself.
            path = pictureList.get(argIndex % pictureList.size());
            temPath = pictureList.get((argIndex + imgTempleteList.size()) % pictureList.size());
            LogUtils.e("showPicture argIndex = " + argIndex + ",path:" + path + ",temPath:" + temPath);
            // Only slot 0's picture is recorded as the break point, so a resume restarts from that
            // picture.
            if (slot == 0) {
                mBreakPointModel.setImgPath(path);
                SPrefUtil.putString("break_point_memory", mGson.toJson(mBreakPointModel));
                SystemUtil.setProperty("sys.xbh_sync","1");
            }
            if (imgTempleteList != null && imgTempleteList.size() > slot) {
                if (imgTempleteList.get(slot) != null && imgTempleteList.get(slot).size() > 0) {
                    loadImageSimpleTargetApplicationContext(path, temPath, imgTempleteList.get(slot).get(0), slot);
                }
            }
        }
        boolean isPause = SPrefUtil.getBoolean(PROGRAM_PAUSE,false);
        boolean isChangeWithVideo = com.jaldeza.xbh.xbhlauncher.presentation.common.utils.SPrefUtil.getBoolean("change_parogram_with_video",false);
        LogUtils.d("图片切换判断条件 isChangeWithVideo = "+isChangeWithVideo+" , isVideoPlaying = "+isVideoPlaying);
        // No new timer is set while paused, or while a video plays with change_parogram_with_video
        // set, because onCompletion then triggers the next picture page.
        if ((isChangeWithVideo && isVideoPlaying) || isPause) {
            return;
        }
        scheduleTask(runnableImg, INTERVAL);
    }

    /**
     * Requested type 6 draws a random effect from 1 to 5 on each switch and resets both views at
     * once, so transforms left by the previous effect do not carry over.
     */
    private void checkAnimitionType() {
        if (mAnimitionType == 6 && isLoadAnimition) {
            Random random = new Random();
            loadAnimitionType = random.nextInt(5) + 1;
            setAnimitionReset(true);
        } else {
            loadAnimitionType = mAnimitionType;
        }
    }

    /**
     * Deferred resets go through MSG_ANIMITION_RESET; while a transition is running the reset
     * waits one second so the transition is not cut off.
     */
    private void setAnimitionReset(boolean resetNow) {
        if (!resetNow) {
            if (isRunningAnimition) {
                localPlayHandler.sendEmptyMessageDelayed(MSG_ANIMITION_RESET, 1000);
            } else {
                localPlayHandler.sendEmptyMessage(MSG_ANIMITION_RESET);
            }
        } else {
            resetImage(true);
        }
    }

    /**
     * Cleared on each animated load but not read anywhere in this class.
     */
    private HashMap<TempleteImage, Drawable> mTempHashMap = new HashMap<>();
    /**
     * Elapsed-realtime of the last marquee progress save, used to limit saves to one per second.
     */
    private long mMarqueeSaveTime = 0;
    /***
     * 使用ApplicationContext加载图片
     ***/
    private void loadImageSimpleTargetApplicationContext(String path, String tempPath) {
        // Shortcut for full-screen template 0: always targets slot 0 and its first image view.
        if (imgTempleteList != null && imgTempleteList.size() > 0) {
            if (imgTempleteList.get(0) != null && imgTempleteList.get(0).size() > 0)
                loadImageSimpleTargetApplicationContext(path, tempPath, imgTempleteList.get(0).get(0), 0);
        }
    }

    /**
     * Loads path into one slot: non-GIF files go to the UhdPhotoView gallery layer when the
     * template has one; otherwise the slot's two TempleteImage views act as a double buffer and
     * AnimUtils builds the transition from the old view to the new one. tempPath is preloaded
     * after one second.
     */
    private void loadImageSimpleTargetApplicationContext(String path, String tempPath, final TempleteImage myImageView, final int templeteImgIndex) {
        // Only a non-null gallery layout and a file that does not pass isGifFile send the picture
        // to the gallery.
        boolean canGallaryShowImg = canGllaryShowImg(new File(path));
        if (canGallaryShowImg) {
            if (tempView != null && tempView.imgLayout_M1 != null) {

                if (tempView.imgLayout_M1.getVisibility() != View.VISIBLE) {
                    tempView.imgLayout_M1.setBackgroundColor(Color.BLACK);
                    tempView.imgLayout_M1.setVisibility(View.VISIBLE);
                }
            }
            if (videoView != null && videoView.getVisibility() == View.VISIBLE) {
                videoView.setVisibility(View.GONE);
            }
            // Both buffered views are hidden so only the gallery layer is visible; the gallery's
            // callbacks schedule the next file.
            imgTempleteList.get(templeteImgIndex).get(1).setVisibility(View.GONE);
            imgTempleteList.get(templeteImgIndex).get(0).setVisibility(View.GONE);
            if (mVideoShowImgLayout.getVisibility() != View.VISIBLE) {
                mVideoShowImgLayout.setVisibility(View.VISIBLE);
            }
            playGallery(mVideoShowImgLayout, path);
            return;
        }

        // Leaving gallery mode removes the UhdPhotoView, so the next gallery picture creates a new
        // one.
        if (mVideoShowImgLayout != null) {
            releaseGalleryLayout();
        }

        TempleteImage nextView;
        TempleteImage preView;

        // The view shown last is kept in imageViewSparseArray per slot, and the new image goes
        // into the other view so the transition fades or moves between them.
        if (isLoadAnimition) {
            mTempHashMap.clear();
            // Callers always pass view 0 as myImageView, so the cases below swap views. First
            // load: next 1, previous 0. Last shown 1: next 0, previous 1. Last shown 0: next 1,
            // previous 0.
            TempleteImage currentVisibilityImage = imageViewSparseArray.get(templeteImgIndex);
            if (currentVisibilityImage == null) {
                nextView = imgTempleteList.get(templeteImgIndex).get(1);
                preView = imgTempleteList.get(templeteImgIndex).get(0);
            } else {
                if (myImageView != currentVisibilityImage) {
                    nextView = imgTempleteList.get(templeteImgIndex).get(0);
                    preView = imgTempleteList.get(templeteImgIndex).get(1);
                } else {
                    preView = myImageView;
                    nextView = imgTempleteList.get(templeteImgIndex).get(1);
                }
            }
            // The first picture after a video in template 0 is shown without a transition: both
            // drawables are cleared, transforms reset and effect type 0 used, so no frame from
            // before the video flashes.
            if (position == 0 && previousViewisVideo) {
                loadAnimitionType = 0;
                nextView.setImageDrawable(null);
                preView.setImageDrawable(null);
                resetImage(false);
                previousViewisVideo = false;
                preView.setVisibility(View.INVISIBLE);
                nextView.setVisibility(View.VISIBLE);
            } else {
                // Both views must be visible for a cross transition; the animation controls which
                // one is seen.
                if (imgTempleteList.get(templeteImgIndex).get(1).getVisibility() != View.VISIBLE) {
                    imgTempleteList.get(templeteImgIndex).get(1).setVisibility(View.VISIBLE);
                }
                if (imgTempleteList.get(templeteImgIndex).get(0).getVisibility() != View.VISIBLE) {
                    imgTempleteList.get(templeteImgIndex).get(0).setVisibility(View.VISIBLE);
                }
            }

        } else {
            // Without transitions view 1 always receives the new image and view 0 stays hidden.
            preView = myImageView;
            nextView = imgTempleteList.get(templeteImgIndex).get(1);
            imgTempleteList.get(templeteImgIndex).get(0).setVisibility(View.INVISIBLE);
            nextView.setVisibility(View.VISIBLE);
        }

        // Recorded before the request so the next call knows which view holds the current image.
        final TempleteImage finalMyImageView = nextView;
        imageViewSparseArray.put(templeteImgIndex, finalMyImageView);

        File file = new File(path);
        //如果是gif图片，作特殊显示
        if (isGifFile(file)) {
            // GIFs are tagged so a later static load does not use the animated drawable as its
            // placeholder. Using lastModified as the signature makes a replaced file at the same
            // path load again instead of coming from cache.
            long lastModified = new File(path).lastModified();
            finalMyImageView.setTag(R.id.has_load_gif, true);
            Glide.with(AndroidApplication.applicationContext).asGif().load(path).apply(new RequestOptions().signature(new ObjectKey(String.valueOf(lastModified)))
                    .diskCacheStrategy(DiskCacheStrategy.DATA)).into(finalMyImageView);

            //如果不加载动画效果，直接显示
            if (isLoadAnimition) {
                animatorSet = AnimUtils.getImageChangeAnimition(animatorListener, loadAnimitionType, preView, finalMyImageView);
            }
            return;
        }

        // The tif branch skips the size override and placeholder used for other formats.
        if (isTif(path)) {
            long lastModified = new File(path).lastModified();
            Glide.with(AndroidApplication.applicationContext).load(path).apply(new RequestOptions().signature(new ObjectKey(String.valueOf(lastModified)))).into(finalMyImageView);
            //如果不加载动画效果，直接显示
            if (isLoadAnimition) {
                animatorSet = AnimUtils.getImageChangeAnimition(animatorListener, loadAnimitionType, preView, finalMyImageView);
            }

            return;
        }

        // Decode bounds are the screen size scaled by the template ratios, and
        // getBitmapSizeFromFile shrinks the file's own size to fit them.
        long time = new File(path).lastModified();
        //构建利用Glide设置图片的相关参数请求类
        int[] bitmapSizeFromFile = getBitmapSizeFromFile(path,
                (int) (ScreenUtil.getScreenWidth() * wRatio),
                (int) (ScreenUtil.getScreenHeight() * hRatio));
        LogUtils.w(TAG, mAnimitionType + " isLoadAnimition " + isLoadAnimition + " loadAnimitionType" + loadAnimitionType);


        RequestBuilder<Drawable> request = Glide.with(AndroidApplication.applicationContext)
                .load(path);


        // fitCenter with the reduced override keeps large files from being decoded at full size;
        // DiskCacheStrategy.DATA caches the source file data.
        RequestOptions fitCenter = new RequestOptions()
                .override(bitmapSizeFromFile[0], bitmapSizeFromFile[1])
                .fitCenter().signature(new ObjectKey(String.valueOf(time)));

        //占位图不能使用gif图片
        final Drawable placeholder = finalMyImageView.getTag(R.id.has_load_gif) != null ? null :
                finalMyImageView.getDrawable();
        // On success the GIF tag is cleared, so this view's drawable can serve as the next
        // placeholder.
        request
                .apply(fitCenter.placeholder(placeholder).diskCacheStrategy(DiskCacheStrategy.DATA)).listener(new RequestListenerWrapper() {
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                finalMyImageView.setTag(R.id.has_load_gif, null);
                return super.onResourceReady(resource, model, target, dataSource, isFirstResource);
            }
        }).into(finalMyImageView);

        //如果不加载动画效果，直接显示

        if (isLoadAnimition) {
            animatorSet = AnimUtils.getImageChangeAnimition(animatorListener, loadAnimitionType,
                    preView, finalMyImageView);
        }
        // Preloads the next page's picture into Glide's cache one second later, which keeps this
        // load ahead of the preload.
        finalMyImageView.postDelayed(() -> {
            LogUtils.w(TAG, "glide :finalMyImageView " + tempPath);
            //加载缓存下一张图片
            int[] nextBitmapSize = getBitmapSizeFromFile(tempPath, (int) (ScreenUtil.getScreenWidth() * wRatio), (int) (ScreenUtil.getScreenHeight() * hRatio));
            Glide.with(AndroidApplication.applicationContext).load(tempPath)
                    .apply(new RequestOptions()
                            .override(nextBitmapSize[0], nextBitmapSize[1])
                            .fitCenter().signature(new ObjectKey(String.valueOf(time)))).preload();
        }, 1000);
    }

    /**
     * Returns every slot's two views to a neutral state (visible unless a video plays, position 0,
     * full alpha, scale 1) so a changed or disabled effect starts clean.
     */
    private void resetImage(boolean animtionRestNow) {
        for (SparseArray<TempleteImage> templeteImageSparseArray : imgTempleteList) {
            TempleteImage firstImgView = templeteImageSparseArray.get(0);
            TempleteImage secondImgView = templeteImageSparseArray.get(1);
            // While a video plays the views stay hidden so they do not cover it.
            if (!(videoView != null && videoView.isPlaying())) {
                secondImgView.setVisibility(View.VISIBLE);
                firstImgView.setVisibility(View.VISIBLE);
            }
            // Positions are reset only when the two views differ, which happens after a slide
            // effect has moved one of them.
            if (firstImgView.getTranslationX() != secondImgView.getTranslationX()) {
                secondImgView.setX(0);
                firstImgView.setX(0);
            }
            if (firstImgView.getTranslationY() != secondImgView.getTranslationY()) {
                secondImgView.setY(0);
                firstImgView.setY(0);
            }
            if (secondImgView.getAlpha() < 1) {
                secondImgView.setAlpha(1);
            }
            if (firstImgView.getAlpha() < 1) {
                firstImgView.setAlpha(1);
            }
            if (firstImgView.getScaleX() != 1 || firstImgView.getScaleY() != 1) {
                firstImgView.animate().scaleX(1).scaleY(1).start();
            }
            if (secondImgView.getScaleX() != 1 || secondImgView.getScaleY() != 1) {
                secondImgView.animate().scaleX(1).scaleY(1).start();
            }
            // clearAnimation stops view animations, while scale is restored through the animate()
            // calls above.
            secondImgView.clearAnimation();
            firstImgView.clearAnimation();
        }
        boolean isPause = SPrefUtil.getBoolean(PROGRAM_PAUSE, false);
        // A deferred reset in a non-zero template, when not paused, re-shows the saved picture
        // after 100 ms, so turning effects off does not leave a half-finished page.
        if (!animtionRestNow && position != 0 && !isPause) {
            LogUtils.d("图片切换判断条件 resetImage");
            localPlayHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // indexOf minus one makes the immediate showPicture call land on the saved
                    // picture again.
                    String imgPath = mBreakPointModel.getImgPath();
                    if (!TextUtils.isEmpty(imgPath)) {
                        File file = new File(imgPath);
                        if (file.exists()) {
                            List<String> pictureList = LocalFileUtils.getPictureList();
                            argIndex = pictureList.indexOf(imgPath) - 1;
                            LogUtils.e("断点记忆 resetImage showPicture = " + argIndex);
                        }
                    }
                    scheduleTask(runnableImg, 0);
                }
            }, 100);
        }
    }

    /**
     * removeCallbacksAndMessages(null) already clears everything, so the first removal only makes
     * the intent explicit.
     */
    private void releaseBreakPointHandler() {
        mBreakPointHanlder.removeMessages(MSG_SAVE_DURATION);
        mBreakPointHanlder.removeCallbacksAndMessages(null);
    }

    /**
     * Clearing mUhdView makes playGallery create a new UhdPhotoView for the next gallery picture.
     */
    private void releaseGalleryLayout() {
        mVideoShowImgLayout.removeAllViews();
        mVideoShowImgLayout.setVisibility(View.GONE);
        mUhdView = null;
    }

    /**
     * 根据断点记忆恢复播放位置
     */
    private void refreshBreakPointData() {
        // Template 0 resumes the mixed file index; other templates resume the picture and video
        // cursors. Each is set one below the saved entry because the next step adds one before
        // use.
        if (position == 0) {
            String path = mBreakPointModel.getPath();
            if (TextUtils.isEmpty(path)) {
                return;
            }
            File file = new File(path);
            if (file.exists()) {
                // A saved path missing from the list gives indexOf -1, so index becomes -2 and
                // RunnableFile clamps it to 0 on the next forward step.
                index = LocalFileUtils.getFileList().indexOf(file) - 1;
            }
        } else {
            String imgPath = mBreakPointModel.getImgPath();
            if (!TextUtils.isEmpty(imgPath) && new File(imgPath).exists()) {
                // Same minus-one rule for pictures: saved picture at index 4 sets argIndex 3, and
                // showPicture adds one before using it.
                argIndex = LocalFileUtils.getPictureList().indexOf(imgPath) - 1;
                LogUtils.e("断点记忆 showPicture = " + argIndex);
            }
            String videoPath = mBreakPointModel.getVideoPath();
            if (TextUtils.isEmpty(videoPath)) {
                return;
            }
            if (new File(videoPath).exists()) {
                // The video list holds path strings, so the saved path is compared as a string.
                index = LocalFileUtils.getVideoList().indexOf(videoPath) - 1;
            }
        }
    }

    /**
     * Reads only the image bounds and divides each side by 1.2 until it fits its limit. Example:
     * 4000 wide with a 1920 limit goes 3333, 2777, 2314, 1928, 1606. Width and height shrink
     * independently, and a size of zero or less falls back to the limit.
     */
    private int[] getBitmapSizeFromFile(String dst, int w, int h) {
        BitmapFactory.Options option = new BitmapFactory.Options();
        option.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(dst, option);
        int[] bitmapSize = new int[2];
        int outWidth = option.outWidth;
        int outHeight = option.outHeight;
        // Each division truncates, so the loop always ends for positive values.
        while (outWidth > w) {
            outWidth = reSize(outWidth);
        }
        while (outHeight > h) {
            outHeight = reSize(outHeight);
        }
        bitmapSize[0] = outWidth;
        bitmapSize[1] = outHeight;
        if (outWidth <= 0) {
            bitmapSize[0] = w;
        }
        if (outHeight <= 0) {
            bitmapSize[1] = h;
        }
        LogUtils.w(TAG, "outWidth : " + bitmapSize[0] + "outHeight : " + bitmapSize[1]);
        return bitmapSize;
    }

    /**
     * Integer truncation of size / 1.2; 100 becomes 83.
     */
    private int reSize(int size) {
        return (int) (size / 1.2f);
    }

    /**
     * Checks the file's first four bytes and its last byte against fixed values; any read or open
     * failure returns false.
     */
    public static boolean isGifFile(File file) {
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            int[] flag = new int[5];
            flag[0] = fileInputStream.read();
            flag[1] = fileInputStream.read();
            flag[2] = fileInputStream.read();
            flag[3] = fileInputStream.read();
            // available() gives the bytes left after the first four, so skipping one fewer
            // positions the next read on the final byte.
            fileInputStream.skip(fileInputStream.available() - 1);
            flag[4] = fileInputStream.read();
            if (fileInputStream != null) {
                fileInputStream.close();
            }
            return (flag[0] == 71 && flag[1] == 73 && flag[2] == 70)
                    && flag[3] == 56 && flag[4] == 59;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * True only when the template has a gallery layout and the file does not pass isGifFile; this
     * decides between the gallery path and Glide.
     */
    private boolean canGllaryShowImg(File file) {
        if (mVideoShowImgLayout != null) {
            if (!isGifFile(file)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Plays one video in the template's player, registering completion and error callbacks that
     * queue the next file and manage the position-saving loop.
     */
    private void playVideo(File file) {
        LogUtils.d("播放视频 file = " + file.getAbsolutePath());
        // Template 0 drops the black image background and gallery layer before the video; other
        // templates record the video path as the break point instead.
        if (position == 0) {
            if (tempView != null && tempView.imgLayout_M1 != null) {
                tempView.imgLayout_M1.setBackgroundColor(Color.TRANSPARENT);
            }
            if (mVideoShowImgLayout != null) {
                releaseGalleryLayout();
            }
        } else {
            mBreakPointModel.setVideoPath(file.getAbsolutePath());
            SPrefUtil.putString("break_point_memory", mGson.toJson(mBreakPointModel));
            SystemUtil.setProperty("sys.xbh_sync","1");
        }
        // .dat files return here before the player is touched.
        if (isDat(file.getAbsolutePath())) return;
        // setPath takes the directory and a name with a leading separator, so the absolute path is
        // split at its last slash.
        String path = file.getAbsolutePath().substring(0, file.getAbsolutePath().lastIndexOf("/"));
        String name = File.separator + file.getName();

        // isVideoPlaying and previousViewisVideo are set only after this check, so a template
        // without a player leaves them unchanged.
        if (videoView == null){
            return;
        }
        previousViewisVideo = true;
        isVideoPlaying = true;
        videoView.setPath(path, name, mBreakPointModel);
        String width = String.valueOf(ScreenUtil.getScreenWidth());
        String height = String.valueOf(ScreenUtil.getScreenHeight());
        // Video width and height default to the screen size; if the metadata can't be read the
        // next file is queued at once, while setup below still runs with the defaults.
        try {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(path + name);
            width = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            height = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            mediaMetadataRetriever.release();
        } catch (Exception e) {
            e.printStackTrace();
            scheduleTask(runnableFile, 0);
        }
        final String finalWidth = width;
        final String finalHeight = height;

        // The listener is replaced on every call, so callbacks always refer to the latest video's
        // dimensions.
        videoView.setMediaPlayerListener(new ShowVideoMediaPlayer.MediaPlayerListener() {

            @Override
            public void setOnPreparedListener(MediaPlayer mp) {
                LogUtils.d("setOnPreparedListener");
                isVideoPlaying = true;
                // In template 0 any image layer still showing is hidden 100 ms after the video is
                // prepared, and the gallery layer and view 1's drawable are cleared.
                if (position == 0){
                    boolean imageShown = (imgTempleteList != null && imgTempleteList.size() > 0)&&(imgTempleteList.get(0).get(1).getVisibility() == View.VISIBLE || imgTempleteList.get(0).get(0).getVisibility() == View.VISIBLE
                                || (mVideoShowImgLayout != null&&mVideoShowImgLayout.getVisibility() == View.VISIBLE));
                    if (imageShown) {
                        imgTempleteList.get(0).get(0).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (imgTempleteList != null&& imgTempleteList.size() > 0){
                                tempView.imgLayout_M1.setVisibility(View.GONE);
                                imgTempleteList.get(0).get(1).setVisibility(View.GONE);
                                imgTempleteList.get(0).get(0).setVisibility(View.GONE);
                                if (mVideoShowImgLayout != null) {
                                    releaseGalleryLayout();
                                }
                                imgTempleteList.get(0).get(1).setImageDrawable(null);
                                }
                            }
                        },100);
                    }

                }

                // Starts the once-a-second position save for this video.
                mBreakPointHanlder.sendEmptyMessageDelayed(MSG_SAVE_DURATION, 1000);
                // On the first video after playWithTemplete a saved pause state is applied right
                // after prepare; isFirst is cleared so later videos play normally.
                if (isFirst && SPrefUtil.getBoolean(PROGRAM_PAUSE, false)) {
                    isFirst = false;
                    pauseVideoPlay(true);
                }
            }

            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Stores this video's dimensions for the next video's orientation check and resets
                // the saved offset to 0 so a resume does not seek into a finished video.
                LogUtils.d("onCompletion");
                isVideoPlaying = false;
                SPrefUtil.putString("width", finalWidth);
                SPrefUtil.putString("height", finalHeight);
                releaseBreakPointHandler();
                if (mBreakPointModel != null) {
                    mBreakPointModel.setDuration(0);
                    SPrefUtil.putString("break_point_memory", mGson.toJson(mBreakPointModel));
                    SystemUtil.setProperty("sys.xbh_sync","1");
                }
                // The next file is queued only with auto-switch on; otherwise playback stops after
                // this video.
                if (mAutoSwitch) {
                    scheduleTask(runnableFile, 0);
                }
                //同时切换媒体文件
                boolean isChangeWithVideo = com.jaldeza.xbh.xbhlauncher.presentation.common.utils.SPrefUtil.getBoolean("change_parogram_with_video",false);
                // With change_parogram_with_video set, the picture page also advances when the
                // video ends.
                if (isChangeWithVideo) {
                    LogUtils.d("图片切换判断条件 onCompletion");
                    if (mAutoSwitch) {
                        scheduleTask(runnableImg, 0);
                    }
                }
            }

            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                // On an error the saved offset is kept, but the position loop stops and the next
                // file is queued at once.
                LogUtils.d("onError");
                isVideoPlaying = false;
                releaseBreakPointHandler();
                scheduleTask(runnableFile, 0);
                return false;
            }
        });
        // Only a visible player is initialised here; a hidden player is just made visible.
        if ( videoView.getVisibility() == View.VISIBLE) {
            if ( isVideoPlaying) {
                String lastWidth = SPrefUtil.getString("width","1");
                String lastHeight = SPrefUtil.getString("height","1");
                // A ratio above 1 means wider than tall. The stored size defaults to "1", so the
                // first video has lastRatio 1 and never triggers the toggle. Example: 1920x1080
                // (1.78) after 1080x1920 (0.56) hides and re-shows the player.
                double ratio = Double.parseDouble(width) / Double.parseDouble(height);
                double lastRatio = Double.parseDouble(lastWidth) / Double.parseDouble(lastHeight);
                Log.e(TAG, "playVideo ratio: "+ratio+" lastRatio:"+lastRatio );
                //横竖比例与上一个视频不同时，重新显示播放器
                if ((ratio > 1 && lastRatio < 1) || (ratio < 1 && lastRatio > 1)) {
                    // Setting GONE and then VISIBLE in a row re-lays out the player for the new
                    // orientation.
                    videoView.setVisibility(View.GONE);
                    videoView.setVisibility(View.VISIBLE);
                }
            }

            videoView.initMediaPlayer();
        } else {
            videoView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the template for position and loads break-point data. It returns null without changes
     * when the position is unchanged, an offset is negative or a size is not positive; the offsets
     * are only checked.
     */
    public Disposable playWithTemplete(int position, Context mContext, int offsetX, int offsetY, int contentWidth, int contentHeight, PreparedListener listener) {
        // Because position starts at -1, the first call with any valid position passes.
        if (this.position == position) {
            return null;
        }
        if (offsetX < 0 || offsetY < 0) {
            return null;
        }
        if (contentWidth <= 0 || contentHeight <= 0) {
            return null;
        }
        isFirst = true;
        this.contentWidth = contentWidth;
        this.contentHeight = contentHeight;
        sInstance = this;
        this.mContext = mContext;
        this.position = position;
        // Shared marquee state is reset before the new template starts.
        msgPropertyIndex = 0;
        currentplayMessageList.clear();
        //读取模板配置并创建模板视图
        Disposable disposable = Flowable.just("template.json")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(fileName -> IOUtil.assets2String(this.mContext, fileName))
                .map(json -> {
                    TemplateData templateData = new Gson().fromJson(json, TemplateData.class);
                    if (ScreenUtil.isScreenOriatationPortrait(this.mContext)) {
                        return templateData.getPortraititems();
                    }
                    return templateData.getLandscapeitems();
                })
                .subscribe(templateItemsList -> {
                    // The template list is indexed by position, so position must be less than the
                    // number of items for the current orientation. Because observeOn precedes both
                    // map steps, the asset read and JSON parse also run on the main thread.
                    TemplateItems templateItems = templateItemsList.get(this.position);
                    wRatio = templateItems.getWratio();
                    hRatio = templateItems.getHratio();
                    List<TemplateItemModel> templateItemModels = templateItems.getTemplateItemModels();
                    tempView = new TemplateView(this.mContext, this.contentWidth, this.contentHeight,
                            templateItemModels, this.position);
                    mVideoShowImgLayout = tempView.getmVideoShowImgLayout();
                    imgTempleteList = tempView.imageViewList2();
                    videoView = tempView.SMPlayer();
                    imageViewSparseArray.clear();
                    // onPrepared fires only after tempView, the slot views and the video player
                    // exist; startPlay relies on them.
                    listener.onPrepared();
                });
        // The preference stores milliseconds as a string; non-numeric text throws
        // NumberFormatException here.
        INTERVAL = Long.parseLong(SPrefUtil.getString("picture_switch_time", "5000"));
        mAutoSwitch = SPrefUtil.getBoolean("change_whether_auto_change", true);
        // The Flowable subscriber runs later, so this break-point setup happens before the views
        // are built; it depends only on file lists.
        releaseBreakPointHandler();
        mGson = new Gson();
        String breakPointJson = SPrefUtil.getString("break_point_memory", "");
        boolean useBreakPoint = SPrefUtil.getBoolean("use_break_point_memory", true);
        // Saved JSON is ignored when use_break_point_memory is false, which starts playback from
        // the beginning with an empty model.
        if (!TextUtils.isEmpty(breakPointJson) && useBreakPoint) {
            mBreakPointModel = mGson.fromJson(breakPointJson, BreakPointModel.class);
        } else {
            mBreakPointModel = new BreakPointModel();
        }
        LogUtils.e("断点记忆功能 = " + mBreakPointModel);
        // Sets index and argIndex one below the saved entries so the first scheduled step shows
        // them.
        refreshBreakPointData();
        return disposable;
    }

    //todo 开始播放
    public void startPlay() {
        // Starts the position-save loop, which stops itself if no video is playing yet; onPrepared
        // restarts it later.
        mBreakPointHanlder.sendEmptyMessage(MSG_SAVE_DURATION);
        bAllowMarquee = true;
        // Marquee messages load only when subtitles are enabled; the first is shown through the
        // handler.
        if (settingModel.Subtitle_On) {
            currentplayMessageList = LocalFileUtils.getMessages();
            if (currentplayMessageList.size() > 0) {
                localPlayHandler.sendEmptyMessage(MSG_STARTOFSCROLLMSG);
            }
        }
        // Switching starts only when the mixed file list is non-empty; an empty list leaves only
        // the overlays.
        if (LocalFileUtils.getFileList() != null && LocalFileUtils.getFileList().size() > 0) {
            initScheduleTask();
        }

        SPrefUtil.putInt("play_type", 1);
        //显示空素材提示和时间、音乐栏
        showEmptyView(mContext);
        initMusicTimeView(mContext);
        // setPause(true) is called on the player before pausePlayView applies the saved pause
        // flag.
        if (videoView != null) {
            videoView.setPause(true);
        }
        // Restores the pause overlay from the saved flag, so a paused session still shows its
        // overlay after a restart.
        pausePlayView(SPrefUtil.getBoolean(PROGRAM_PAUSE, false));
    }

    /**
     * Cancels timers, the position loop, the marquee and any running transition, then empties the
     * slot lists so later picture loads have no views to use.
     */
    public void stopPlay() {
        releaseBreakPointHandler();
        bAllowMarquee = false;
        localPlayHandler.removeCallbacks(runnableFile);
        localPlayHandler.removeCallbacks(runnableImg);
        DestroyMessageTextView();
        try {
            if (animatorSet != null && animatorSet.isRunning()) {
                animatorSet.cancel();
            }

            // Each slot's SparseArray is cleared before the list itself, so any other holder of
            // the same arrays also sees them empty.
            for (SparseArray<TempleteImage> slotImages : imgTempleteList) {
                slotImages.clear();
            }
            imgTempleteList.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void changeTime(long time) {
        INTERVAL = time;
    }

    public void setAutoSwitch(boolean mAutoSwitch) {
        this.mAutoSwitch = mAutoSwitch;
    }

    /**
     * Returns without changes when there is no playable material; otherwise pauses or resumes
     * video, overlay, picture timer and marquee in that order, each writing the pause flag.
     */
    public void pausePlay(boolean pause) {
        if (!LocalFileUtils.isHaveRes()) {
            return;
        }
        pauseVideoPlay(pause);
        pausePlayView(pause);
        pauseImagePlay(pause);
        pauseMarqueePlay(pause);
    }

    //todo 接收到通知状态改变
    private void pauseVideoPlay(boolean pause) {
        // Pausing with no video playing removes the pending file timer, which in template 0 also
        // stops picture advance.
        if (pause) {
            if (videoView != null && videoView.isPlaying()) {
                videoView.pausePlay();
            } else {
                localPlayHandler.removeCallbacks(runnableFile);
            }
        } else {
            // Resuming a paused video restarts it; if there is a player that isn't paused, the
            // next file is queued after INTERVAL.
            if (videoView != null && videoView.isPause()) {
                videoView.restartPlay();
            } else if (videoView != null) {
                scheduleTask(runnableFile, INTERVAL);
            }
        }
        // The saved flag is checked by showPicture, resetImage and onPrepared before they schedule
        // or play.
        SPrefUtil.putBoolean(PROGRAM_PAUSE, pause);
    }

    private View mPausePlayView;

    private void pauseMarqueePlay(boolean pause) {

        if (tv != null) {
            // The marquee receives the negation of pause.
            tv.pausePlay(!pause);
        }

        SPrefUtil.putBoolean(PROGRAM_PAUSE, pause);
    }

    private void pauseImagePlay(boolean pause) {
        if (pause) {
            localPlayHandler.removeCallbacks(runnableImg);
        } else {
            // Template 0 has no separate picture timer, so only other templates restart it.
            if (position != 0) {
                LogUtils.d("图片切换判断条件 pauseImagePlay");
                scheduleTask(runnableImg, INTERVAL);
            }
        }

        SPrefUtil.putBoolean(PROGRAM_PAUSE, pause);
    }

    private void pausePlayView(boolean pause) {
        // The old overlay is removed first so repeated pause calls do not stack overlays.
        if (mPausePlayView != null) {
            tempView.removeView(mPausePlayView);
            mPausePlayView = null;
        }
        if (!LocalFileUtils.isHaveRes()) {
            return;
        }
        // The pause overlay is added only when the preview runs inside LocalPlayActivity2.
        if (pause && mContext instanceof LocalPlayActivity2) {
            mPausePlayView = LayoutInflater.from(mContext).inflate(R.layout.pause_play_view, null);
            tempView.addView(mPausePlayView);
        }
        SPrefUtil.putBoolean(PROGRAM_PAUSE, pause);
    }

    //下一个程序
    public void nextProgram() {
        switchProgram(true);
    }

    //上一个程序
    public void previousProgram() {
        switchProgram(false);
    }


    /**
     * 切换程序
     *
     * @param isNext
     */
    private void switchProgram(boolean isNext) {
        // Switching always resumes first, so a manual step while paused clears the pause flag.
        pausePlay(false);
        if (videoView != null) {
            releaseBreakPointHandler();
            // The offset is reset so the chosen video starts from the beginning instead of the
            // saved position.
            mBreakPointModel.setDuration(0);
            SPrefUtil.putString("break_point_memory", mGson.toJson(mBreakPointModel));
            SystemUtil.setProperty("sys.xbh_sync","1");
            // The direction is read once by RunnableFile, which then resets it to forward.
            runnableFile.setNext(isNext);
            scheduleTask(runnableFile, 0);
        }
        // Non-zero templates also step the picture page in the same direction.
        if (position != 0) {
            runnableImg.setNext(isNext);
            LogUtils.d("图片切换判断条件 switchProgram");
            scheduleTask(runnableImg, 0);
        }
    }

    /**
     * 播放下一条滚动消息
     */
    public boolean playNextMessage() {
        // Returns false without advancing while the help screen is showing; otherwise returns
        // true, even with no messages.
        if (PreviewActivity.helpIsshowing) {
            return false;
        }
        if (currentplayMessageList != null && currentplayMessageList.size() > 0) {
            // The index wraps after the last message. Example with 3 messages: 0, 1, 2, 0.
            if (msgPropertyIndex + 1 > currentplayMessageList.size() - 1) {
                msgPropertyIndex = 0;
            } else {
                msgPropertyIndex++;
            }
            //启动新消息
            bShowMarquee = false;
            // The end message is queued before the start message, so the old marquee is removed
            // before the new one is created.
            localPlayHandler.sendEmptyMessage(MSG_ENDOFSCROLLMSG);
            if (!bShowMarquee) {
                bShowMarquee = true;
                localPlayHandler.sendEmptyMessage(MSG_STARTOFSCROLLMSG);
            }
        }
        return true;
    }

    /**
     * Does nothing unless startPlay has allowed marquees and the marquee setting is shown; then it
     * builds a MarqueeView for the current message file and adds it at the bottom of the template.
     */
    public synchronized void ShowMessageTextView() {
        if (bAllowMarquee) {
            if (OtherSettingModel.getmMarqueeStatus() == OtherSettingModel.MARQUEE_STATUS_SHOW) {
                bShowMarquee = true;
                // msgPropertyIndex must be in range for currentplayMessageList; playNextMessage
                // and playWithTemplete keep it there.
                File messageFile = new File(currentplayMessageList.get(msgPropertyIndex));
                String fileContent = DataUtils.getFileContent(messageFile);
                tv = new MarqueeView(mContext);
                tv.setProgress(mBreakPointModel.getMarqueeTime());
                tv.setOnProgressListenner(progress -> {
                    long newTime = SystemClock.elapsedRealtime();
                    // Progress is saved at most once per second. Example: a callback 600 ms after
                    // the last save is ignored, and one 1000 ms after is saved.
                    if ((newTime - mMarqueeSaveTime) >= 1000) {
                        mBreakPointModel.setMarqueeTime(progress);
                        SPrefUtil.putString("break_point_memory", mGson.toJson(mBreakPointModel));
                        SystemUtil.setProperty("sys.xbh_sync","1");
                        mMarqueeSaveTime = newTime;
                    }
                });
                int screenHeight = ScreenUtil.getScreenHeight();
                int previewHeight = tempView.getHeight();
                Log.d(TAG, "ShowMessageTextView: previewHeight = " + previewHeight);
                // The second argument scales by the preview-to-screen height ratio. Example:
                // preview height 540 on a 1080 screen gives 540 × 100 / 1080 = 50.
                tv.InitTextViewParam(OtherSettingModel.getmMarqueePos(), (int) (previewHeight * (100f / screenHeight)), OtherSettingModel.getmMarqueeSpeed(),
                        OtherSettingModel.getmMarqueeTextColor(), screenHeight, previewHeight, fileContent, OtherSettingModel.getmMarqueeBgTran());
                // Full content width at the marquee's own background height; setMarqueePos may
                // then move it.
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(contentWidth, tv.getmBgSize());
                lp.gravity = Gravity.LEFT | Gravity.BOTTOM;
                lp.width = contentWidth;
                lp.height = tv.getmBgSize();

                tempView.setFocusable(false);
                tv.setFocusable(false);
                tempView.addView(tv, lp);
                boolean isPause = SPrefUtil.getBoolean(PROGRAM_PAUSE, false);
                pauseMarqueePlay(isPause);
                setMarqueePos(OtherSettingModel.getmMarqueePos());
            }
        }
    }

    /**
     * 结束当前滚动信息。
     */
    public synchronized void DestroyMessageTextView() {
        // Only a shown marquee is removed; one that exists but is not shown is left in place.
        if (tv != null && tv.isShown()) {
            tv.clearCanvas();
            tempView.removeView(tv);
            tv = null;
            bShowMarquee = false;
        }
    }

    /**
     * Both loops start with zero delay: files when there is a player, pictures for non-zero
     * templates.
     */
    private void initScheduleTask() {
        if (videoView != null) {
            //todo 开始初始化图片和播放视频
            scheduleTask(runnableFile, 0);
        }
        if (position != 0) {

            LogUtils.d("图片切换判断条件 initScheduleTask");
            scheduleTask(runnableImg, 0);
        }
    }

    private void showEmptyView(Context context) {
        // Only the LocalPlayActivity2 context gets the empty-material view.
        if (context instanceof LocalPlayActivity2) {
            //素材为空时，显示空View进行友好提示
            mIsShowEmpty = !LocalFileUtils.isHaveRes();
            // The view is built once and kept until material appears again, which also limits
            // initSystemInfo to one call per view.
            if (mEmptyView == null && mIsShowEmpty) {
                Instrumentation inst = new Instrumentation();
                mEmptyView = LayoutInflater.from(context).inflate(R.layout.empty_view, null);
                boolean isPortrait = ScreenUtil.isScreenOriatationPortrait(mContext);
                mEmptyView.findViewById(R.id.ll_empty_parent).setBackgroundResource(isPortrait ? R.drawable.bg_empty_port : R.drawable.bg_empty_land);
                // Key injection runs on a new thread because Instrumentation's synchronous key
                // sending can't be called from the main thread.
                mEmptyView.findViewById(R.id.btn_back).setOnClickListener(v -> new Thread(() -> inst.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK)).start());

                mEmptyView.findViewById(R.id.btn_help).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                inst.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
                                try {
                                    Thread.sleep(300);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                // Posted sticky after a 300 ms wait, so a subscriber that
                                // registers after the back press still receives the help request.
                                EventBus.getDefault().postSticky("showHelp");
                            }
                        }).start();
                    }
                });
                initSystemInfo();
            }
            // When material exists the empty view is removed and released so a later empty state
            // builds it again.
            if (mIsShowEmpty) {
                tempView.addView(mEmptyView);
            } else {
                if (mEmptyView != null) {
                    tempView.removeView(mEmptyView);
                    mEmptyView = null;
                }
            }
        }
    }

    /**
     * 记录断点并按文件类型显示图片或播放视频
     */
    private void dealFile(File file) {
        // A different file starts at offset 0, while the same file keeps its saved offset so a
        // resumed video continues.
        if (!file.getAbsolutePath().equals(mBreakPointModel.getPath())) {
            mBreakPointModel.setDuration(0);
        }
        mBreakPointModel.setPath(file.getAbsolutePath());
        SPrefUtil.putString("break_point_memory", mGson.toJson(mBreakPointModel));
        SystemUtil.setProperty("sys.xbh_sync","1");
        // A picture is shown and a video played; for any other type nothing is scheduled from
        // here.
        if (LocalFileUtils.getFileType(file) == LocalFileUtils.TYPE_IMG) {
            showPicture(file);
        } else if (LocalFileUtils.getFileType(file) == LocalFileUtils.TYPE_VIDEO) {
            playVideo(file);
        }
    }

    /**
     * Shows one file from template 0's mixed list. In template 0 it makes the image layer visible,
     * chooses between gallery and Glide, and queues the next file unless the gallery callbacks do
     * so.
     */
    private void showPicture(File file) {
        //这里只显示（全屏）的图片、不添加到视频列表中。
        if (position == 0) {
            if (tempView != null && tempView.imgLayout_M1 != null) {
                tempView.imgLayout_M1.setBackgroundColor(Color.BLACK);
                tempView.imgLayout_M1.setVisibility(View.VISIBLE);
            }
            if (mVideoShowImgLayout != null) {
                if (!isGifFile(file)) {
                    if (videoView != null && videoView.getVisibility() == View.VISIBLE) {
                        videoView.setVisibility(View.GONE);
                    }
                    tempView.imgLayout_M1.setVisibility(View.VISIBLE);
                    mVideoShowImgLayout.setVisibility(View.VISIBLE);
                } else {
                    releaseGalleryLayout();
                }
            }
        }

        checkAnimitionType();
        //加载下一张图片缓存
        String tempPath;
        List<File> fileList = LocalFileUtils.getFileList();
        // The preload target is the next entry in the mixed list, even if that is a video.
        // Example: index 4 with 5 files preloads file 0.
        tempPath = fileList.get((index + 1) % fileList.size()).getAbsolutePath();
        String absolutePath = file.getAbsolutePath();
        loadImageSimpleTargetApplicationContext(absolutePath, tempPath);
        // In template 0 a visible video is stopped and hidden after the picture request has been
        // issued.
        if (videoView != null && videoView.getVisibility() == View.VISIBLE&&position == 0) {
            videoView.stopShowVideo();
            videoView.setVisibility(View.GONE);
            tempView.imgLayout_M1.setVisibility(View.VISIBLE);
        }
        // The gallery path schedules the next file from its own callbacks, so the timer is set
        // here only for files loaded through Glide, and not while paused.
        if (!canGllaryShowImg(file) && !SPrefUtil.getBoolean(PROGRAM_PAUSE, false)) {
            scheduleTask(runnableFile, INTERVAL);
        }

    }

    private void playGallery(FrameLayout videoShowImgLayout, String absolutePath) {
        // One UhdPhotoView is created lazily, filling the layout (-1 is MATCH_PARENT), and is
        // reused until releaseGalleryLayout.
        if (mUhdView == null) {
            mUhdView = new UhdPhotoView(mContext);
            videoShowImgLayout.addView(mUhdView, -1, -1);
        }
        mUhdView.showPicturePath(absolutePath, new UhdPhotoView.ShowImgCallBack() {
            @Override
            public void onShowSuccess() {
                // A shown picture waits INTERVAL before the next file; a failed one moves on at
                // once.
                scheduleTask(runnableFile, INTERVAL);
            }

            @Override
            public void onShowFailed() {
                scheduleTask(runnableFile, 0);
            }


        });
    }

    @SuppressWarnings("SpellCheckingInspection")
    public boolean isDat(String path) {
        // Compares the text after the last dot, case-sensitively: "a.dat" is true, "a.DAT" false,
        // and a path without a dot false.
        int posi = path.lastIndexOf(".");

        if (posi < 0) { // 非法格式
            return false;
        }

        String type = path.substring(posi + 1, path.length());
        if (type.equals("dat")) {
            return true;
        }
        return false;
    }

    /**
     * Same case-sensitive check as isDat for the "tif" extension; ".tiff" does not match.
     */
    public boolean isTif(String path) {
        int posi = path.lastIndexOf(".");
        if (posi < 0) { // 非法格式
            return false;
        }
        String type = path.substring(posi + 1, path.length());
        if (type.equals("tif")) {
            return true;
        }
        return false;
    }

    private void initMusicTimeView(Context context) {
        // The bar is inflated and set up once per preview, but the addView at the end runs on
        // every call.
        if (musicAndTimeView == null) {
            musicAndTimeView = (MusicAndTimeView) LayoutInflater.from(context).inflate(R.layout.time_music_layout, null);
            tvTimeInProgram = musicAndTimeView.findViewById(R.id.tv_time_in_program);
            iv_music = musicAndTimeView.findViewById(R.id.iv_music);
            musicAndTimeView.setFocusable(false);
            tvTimeInProgram.setFocusable(false);
            iv_music.setFocusable(false);
            // A top marquee is offset by the bar's height, so its margin is recomputed whenever
            // the bar's layout changes.
            musicAndTimeView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if (OtherSettingModel.getmMarqueePos() == MarqueeView.POS_TOP) {
                        setMarqueePos(OtherSettingModel.getmMarqueePos());
                    }
                }
            });
            // With music on, the icon is disabled when no mp3 exists but stays in the layout.
            if (OtherSettingModel.getmMusicStatus() == OtherSettingModel.MUSIC_STATUS_OFF) {
                iv_music.setVisibility(View.INVISIBLE);
            } else {
                if (OtherSettingModel.getmMusicStatus() == OtherSettingModel.MUSIC_STATUS_ON) {
                    boolean hasMp3 = LocalFileUtils.isHaveMp3();
                    if (!hasMp3) {
                        iv_music.setEnabled(false);
                    } else {
                        iv_music.setEnabled(true);
                    }
                }
            }
            if (context instanceof LocalPlayActivity2) {
                List<String> videoList = LocalFileUtils.getVideoList();
                List<String> pictureList = LocalFileUtils.getPictureList();
                //只有音乐文件、没有视频和图片时才显示音乐图标
                boolean onlyMusic = !((videoList != null && videoList.size() > 0) || (pictureList != null && pictureList.size() > 0) || !LocalFileUtils.isHaveMp3());
                // The icon is shown only when there are no videos, no pictures and at least one
                // mp3 file.
                if (onlyMusic) {
                    iv_music.setVisibility(View.VISIBLE);
                } else {
                    iv_music.setVisibility(View.INVISIBLE);
                }
            }
            // The format pattern comes from a string resource, so the displayed time format
            // follows the app's locale resources.
            SimpleDateFormat format = new SimpleDateFormat(context.getString(R.string.system_time_type));
            String timeText = format.format(new Date(System.currentTimeMillis()));

            tvTimeInProgram.setText(timeText);
            // Deferred with post; setTimeFontSize reads tempView.getHeight(), which is 0 until the
            // view has been laid out.
            tvTimeInProgram.post(new Runnable() {
                @Override
                public void run() {
                    // 1.设置时间显示的开关
                    setTimeStatus(OtherSettingModel.getmTimeStatus());
                    // 2.设置时间显示的位置
                    setTimePos(OtherSettingModel.getmTimePos());
                    // 3.设置时间显示的字体颜色
                    setTimeTextColor(OtherSettingModel.getmTimeTextColor());
                    // 4.设置时间显示的字体大小
                    setTimeFontSize(OtherSettingModel.getmTimeFontSize());
                }
            });
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // MATCH_PARENT width and WRAP_CONTENT height put the bar across the top of the template
        // view.
        tempView.addView(musicAndTimeView, params);
    }

    public void setTimeText(String str) {
        if (tvTimeInProgram != null) {
            tvTimeInProgram.setText(str);
        }

    }

    public void setTimeStatus(int timeStatus) {
        if (tvTimeInProgram != null) {
            // Values other than the hide and show constants are ignored and not stored.
            if (timeStatus == OtherSettingModel.TIME_STATUS_HIDE) {
                tvTimeInProgram.setVisibility(View.INVISIBLE);
                OtherSettingModel.setmTimeStatus(timeStatus);
                // A top marquee's margin depends on whether the time is shown, so it is
                // repositioned after each change.
                if (OtherSettingModel.getmMarqueePos() == MarqueeView.POS_TOP) {
                    setMarqueePos(OtherSettingModel.getmMarqueePos());
                }
            } else {
                if (timeStatus == OtherSettingModel.TIME_STATUS_SHOW) {
                    tvTimeInProgram.setVisibility(View.VISIBLE);
                    OtherSettingModel.setmTimeStatus(timeStatus);
                    if (OtherSettingModel.getmMarqueePos() == MarqueeView.POS_TOP) {
                        setMarqueePos(OtherSettingModel.getmMarqueePos());
                    }
                }
            }
        }

    }

    public void setMusicStatus(int musicStatus) {
        if (iv_music != null) {
            // Showing music also re-checks for mp3 files, and both cases post RefreshPreviewEvent
            // for other listeners.
            if (musicStatus == OtherSettingModel.MUSIC_STATUS_ON) {
                iv_music.setVisibility(View.VISIBLE);
                boolean hasMp3 = LocalFileUtils.isHaveMp3();
                if (!hasMp3) {
                    iv_music.setEnabled(false);
                } else {
                    iv_music.setEnabled(true);
                }
                OtherSettingModel.setmMusicStatus(musicStatus);
                EventBus.getDefault().post(new RefreshPreviewEvent());
            } else {
                if (musicStatus == OtherSettingModel.MUSIC_STATUS_OFF) {
                    iv_music.setVisibility(View.INVISIBLE);
                    OtherSettingModel.setmMusicStatus(musicStatus);
                    EventBus.getDefault().post(new RefreshPreviewEvent());
                }
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void setTimePos(int timePos) {
        if (musicAndTimeView != null) {
            // Both views are pinned to all four sides of the container, and horizontal bias
            // decides the side. Left-top puts the time at bias 0 (left) and the music icon at bias
            // 1 (right).
            if (timePos == OtherSettingModel.POS_LEFT_TOP) {
                ConstraintSet set = new ConstraintSet();
                set.clone(musicAndTimeView);

                set.connect(R.id.iv_music, ConstraintSet.TOP,
                        R.id.con_music_time, ConstraintSet.TOP);
                set.connect(R.id.iv_music, ConstraintSet.LEFT,
                        R.id.con_music_time, ConstraintSet.LEFT);
                set.connect(R.id.iv_music, ConstraintSet.RIGHT,
                        R.id.con_music_time, ConstraintSet.RIGHT);
                set.connect(R.id.iv_music, ConstraintSet.BOTTOM,
                        R.id.con_music_time, ConstraintSet.BOTTOM);
                set.setHorizontalBias(R.id.iv_music, 1f);

                set.connect(R.id.tv_time_in_program, ConstraintSet.TOP,
                        R.id.con_music_time, ConstraintSet.TOP);
                set.connect(R.id.tv_time_in_program, ConstraintSet.LEFT,
                        R.id.con_music_time, ConstraintSet.LEFT);
                set.connect(R.id.tv_time_in_program, ConstraintSet.RIGHT,
                        R.id.con_music_time, ConstraintSet.RIGHT);
                set.connect(R.id.tv_time_in_program, ConstraintSet.BOTTOM,
                        R.id.con_music_time, ConstraintSet.BOTTOM);
                set.setHorizontalBias(R.id.tv_time_in_program, 0f);
                set.applyTo(musicAndTimeView);

                OtherSettingModel.setmTimePos(timePos);
            } else {
                if (timePos == OtherSettingModel.POS_RIGHT_TOP) {
                    ConstraintSet set = new ConstraintSet();
                    set.clone(musicAndTimeView);

                    set.connect(R.id.iv_music, ConstraintSet.TOP,
                            R.id.con_music_time, ConstraintSet.TOP);
                    set.connect(R.id.iv_music, ConstraintSet.LEFT,
                            R.id.con_music_time, ConstraintSet.LEFT);
                    set.connect(R.id.iv_music, ConstraintSet.RIGHT,
                            R.id.con_music_time, ConstraintSet.RIGHT);
                    set.connect(R.id.iv_music, ConstraintSet.BOTTOM,
                            R.id.con_music_time, ConstraintSet.BOTTOM);
                    // Right-top mirrors the left-top case: music at bias 0 and time at bias 1.
                    // Other position values change nothing.
                    set.setHorizontalBias(R.id.iv_music, 0f);

                    set.connect(R.id.tv_time_in_program, ConstraintSet.TOP,
                            R.id.con_music_time, ConstraintSet.TOP);
                    set.connect(R.id.tv_time_in_program, ConstraintSet.LEFT,
                            R.id.con_music_time, ConstraintSet.LEFT);
                    set.connect(R.id.tv_time_in_program, ConstraintSet.RIGHT,
                            R.id.con_music_time, ConstraintSet.RIGHT);
                    set.connect(R.id.tv_time_in_program, ConstraintSet.BOTTOM,
                            R.id.con_music_time, ConstraintSet.BOTTOM);
                    set.setHorizontalBias(R.id.tv_time_in_program, 1f);
                    set.applyTo(musicAndTimeView);
                    OtherSettingModel.setmTimePos(timePos);
                }
            }
        }

    }

    public void setTimeFontSize(int fontSize) {
        if (tempView != null && tvTimeInProgram != null) {
            if (fontSize == OtherSettingModel.FONTSIZE_SMALL || fontSize == OtherSettingModel.FONTSIZE_MIDDLE
                    || fontSize == OtherSettingModel.FONTSIZE_BIG) {
                int screenHeight = ScreenUtil.getScreenHeight();
                // The font size is treated as a size for the full screen and scaled to the preview
                // height. Example: 40 on a 1080 screen with a 540 preview gives 20.
                float fontRatio = fontSize / (float) screenHeight;
                int previewHeight = tempView.getHeight();
                Log.d(TAG, "setTimeFontSize: screenHeight = " + screenHeight + " fontRatio = " + fontRatio + "   previewHeight =" + previewHeight);
                // setTextSize with a plain number uses scaled-pixel units.
                tvTimeInProgram.setTextSize((int) (previewHeight * fontRatio));
                OtherSettingModel.setmTimeFontSize(fontSize);
            }
        }

    }

    public void setTimeTextColor(int color) {
        if (tvTimeInProgram != null) {
            // Only four colours are accepted; any other value is ignored and not stored.
            if (color == Color.WHITE || color == Color.BLUE || color == Color.RED || color == Color.YELLOW) {
                tvTimeInProgram.setTextColor(color);
                OtherSettingModel.setmTimeTextColor(color);
            }
        }

    }

    public void setMarqueeStatus(int marqueeStatus) {

            // Showing reloads the message files and restarts the marquee only when some exist, but
            // the status is stored either way.
            if (marqueeStatus == OtherSettingModel.MARQUEE_STATUS_SHOW) {
                currentplayMessageList = LocalFileUtils.getMessages();
                if (currentplayMessageList.size() > 0) {
                    localPlayHandler.sendEmptyMessage(MSG_ENDOFSCROLLMSG);
                    localPlayHandler.sendEmptyMessage(MSG_STARTOFSCROLLMSG);
                }
                OtherSettingModel.setmMarqueeStatus(marqueeStatus);
            } else {
                if (marqueeStatus == OtherSettingModel.MARQUEE_STATUS_HIDE) {
                    // Hiding removes the marquee through the handler and stores the hidden status.
                    localPlayHandler.sendEmptyMessage(MSG_ENDOFSCROLLMSG);
                    OtherSettingModel.setmMarqueeStatus(marqueeStatus);
                }
            }

    }

    public void setMarqueePos(int marqueePos) {
        if (tv != null) {
            // A top position needs the music and time bar; without it nothing changes. With the
            // time shown the marquee sits below the bar, 35 px further down in LocalPlayActivity2.
            if (marqueePos == MarqueeView.POS_TOP) {
                if (musicAndTimeView != null) {
                    if (OtherSettingModel.getmTimeStatus() == OtherSettingModel.TIME_STATUS_SHOW) {
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tv.getLayoutParams();
                        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
                        if (mContext != null && mContext instanceof LocalPlayActivity2) {
                            layoutParams.setMargins(0, musicAndTimeView.getHeight() + 35, 0, 0);
                        }else {
                            layoutParams.setMargins(0, musicAndTimeView.getHeight(), 0, 0);
                        }
                        tv.setLayoutParams(layoutParams); //todo 范围还需要实验
                        OtherSettingModel.setmMarqueePos(marqueePos);
                    } else {
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tv.getLayoutParams();
                        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
                        layoutParams.setMargins(0, 0, 0, 0);
                        tv.setLayoutParams(layoutParams); //todo 范围还需要实验
                        OtherSettingModel.setmMarqueePos(marqueePos);
                    }

                }
            } else {
                if (marqueePos == MarqueeView.POS_MID) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tv.getLayoutParams();
                    // The middle position clears any top margin set earlier.
                    layoutParams.gravity = Gravity.LEFT | Gravity.CENTER;
                    layoutParams.setMargins(0, 0, 0, 0);
                    tv.setLayoutParams(layoutParams); //todo 范围还需要实验
                    OtherSettingModel.setmMarqueePos(marqueePos);
                } else {
                    if (marqueePos == MarqueeView.POS_DOWN) {
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tv.getLayoutParams();
                        // The bottom position keeps the current margins and changes only the
                        // gravity.
                        layoutParams.gravity = Gravity.LEFT | Gravity.BOTTOM;
                        tv.setLayoutParams(layoutParams); //todo 范围还需要实验
                        OtherSettingModel.setmMarqueePos(marqueePos);
                    }
                }
            }
        }

    }

    public void setMarqueeFontSize(int marqueeFontSize) {
        if (tv != null) {
            // A new font size changes the marquee's background height, so the layout height is
            // updated to match.
            tv.setFontSize(marqueeFontSize);
            OtherSettingModel.setmMarqueeFontSize(marqueeFontSize);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tv.getLayoutParams();
            layoutParams.height = tv.getmBgSize();
            tv.setLayoutParams(layoutParams);
        }
    }

    public void setMarqueeTextColor(int marqueeTextColor) {
        if (tv != null) {
            // Colour, transparency and speed are stored only when a marquee exists; with none
            // shown the call has no effect.
            tv.setFontColor(marqueeTextColor);
            OtherSettingModel.setmMarqueeTextColor(marqueeTextColor);
        }

    }

    public void setMarqueeBgTran(float marqueeBgTran) {
        if (tv != null) {
            tv.setBgTran(marqueeBgTran);
            OtherSettingModel.setmMarqueeBgTran(marqueeBgTran);
        }

    }

    public void setMarqueeRollSpeed(int marqueeRollSpeed) {
        if (tv != null) {
            tv.setRollSpeed(marqueeRollSpeed);
            OtherSettingModel.setmMarqueeSpeed(marqueeRollSpeed);
        }

    }

    /**
     * Called on the main thread once the template view and its slots are built.
     */
    public interface PreparedListener {
        void onPrepared();
    }

    public void openAnimition(int animationStatus) {
        isLoadAnimition = true;
        mAnimitionType = animationStatus;
        // Requested effect 6 draws a random effect from 1 to 5; checkAnimitionType redraws it for
        // each later switch.
        if (mAnimitionType == 6 && isLoadAnimition) {
            Random random = new Random();
            loadAnimitionType = random.nextInt(5) + 1;
        } else {
            loadAnimitionType = mAnimitionType;
        }
    }

    public void cloaseAnimition() {
        // The reset is requested before the flag is cleared; the handler message that runs
        // resetImage(false) arrives later.
        setAnimitionReset(false);
        isLoadAnimition = false;

    }
    /**
     * True when the last showEmptyView call found no material in the LocalPlayActivity2 context.
     */
    public boolean ismIsShowEmpty(){
        return mIsShowEmpty;
    }
    /**
     * 按新的宽高调整播放区域及其子视图
     */
    public void resizeUI(TempletePreview preview,int newWidth,int newHeight) {
        // Works on the preview passed in rather than on this instance; its marquee width is
        // updated before the template size check, so the marquee can be resized even when the
        // template needs no change.
        TemplateView currentView = preview.getCurrentView();
        MarqueeView marquee = preview.getTv();
        if (marquee!=null){
            if (newWidth != marquee.getMeasuredWidth()) {
                ViewGroup.LayoutParams tvLayoutParams = marquee.getLayoutParams();
                tvLayoutParams.width = newWidth;
                marquee.setLayoutParams(tvLayoutParams);
            }
        }

        if (currentView == null) {
            return;
        }


        ViewGroup.LayoutParams layoutParams = currentView.getLayoutParams();
        // An unchanged size returns early and leaves the children as they are.
        if (layoutParams.width == newWidth && layoutParams.height == newHeight) {
            return;
        }
        layoutParams.width = newWidth;
        layoutParams.height = newHeight;
        currentView.setLayoutParams(layoutParams);
        // The template's first child holds one view per item model, in the same order as
        // getItemModelList.
        ViewGroup viewGroup = (ViewGroup) currentView.getChildAt(0);
        ViewGroup.LayoutParams params = viewGroup.getLayoutParams();
        params.width = newWidth;
        params.height = newHeight;
        viewGroup.setLayoutParams(params);

        List<TemplateItemModel> itemModelList = currentView.getItemModelList();
        int childCount = viewGroup.getChildCount();
        // Item fields are fractions of the content size. Example: width 0.5 and x 0.25 at newWidth
        // 1920 give a 960-pixel-wide item with a 480-pixel left margin.
        for (int j = 0; j < itemModelList.size(); j++) {
            //媒体视频
            TemplateItemModel templateItemModel = itemModelList.get(j);

            if ("img".equals(templateItemModel.getSrcType())) {
                ViewGroup view = (ViewGroup) viewGroup.getChildAt(j);
                FrameLayout.LayoutParams scaleLayoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                scaleLayoutParams.width = (int) (templateItemModel.width * newWidth);
                scaleLayoutParams.height = (int) (templateItemModel.height * newHeight);
                scaleLayoutParams.setMargins((int) (templateItemModel.getX()  * newWidth),
                        (int) (templateItemModel.getY()  * newHeight),
                        0, 0);
                view.setLayoutParams(scaleLayoutParams);
                continue;
            }

            ViewGroup view = (ViewGroup) viewGroup.getChildAt(j);
            FrameLayout.LayoutParams scaleLayoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            scaleLayoutParams.width = (int) (templateItemModel.width * newWidth);
            scaleLayoutParams.height = (int) (templateItemModel.height * newHeight);
            scaleLayoutParams.setMargins((int) (templateItemModel.getX()  * newWidth),
                    (int) (templateItemModel.getY()  * newHeight),
                    0, 0);
            view.setLayoutParams(scaleLayoutParams);

            View firstChild = view.getChildAt(0);
            if (!(firstChild instanceof ShowVideoMediaPlayer)) {
                return;
            }
                // A video player inside the item is sized to the same width and height as its
                // container.
                ViewGroup.LayoutParams showVideoMediaPlayerParams = firstChild.getLayoutParams();
                showVideoMediaPlayerParams.width = (int) (templateItemModel.width * newWidth);
                showVideoMediaPlayerParams.height = (int) (templateItemModel.height * newHeight);
                firstChild.setLayoutParams(showVideoMediaPlayerParams);
        }
    }
}
