package com.jaldeza.xbh.xbhlauncher.presentation;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;

import com.bumptech.glide.request.Request;
import com.jaldeza.xbh.xbhlauncher.presentation.model.OtherSettingModel;
import com.jaldeza.xbh.xbhlauncher.presentation.playpreview.model.SettingModel;
import com.jaldeza.xbh.xbhlauncher.presentation.playpreview.presenter.TempletePreview;
import com.jaldeza.xbh.xbhlauncher.presentation.playpreview.utils.LocalFileUtils;
import com.jaldeza.xbh.xbhlauncher.presentation.playpreview.view.MarqueeView;
import com.jaldeza.xbh.xbhlauncher.presentation.service.music.MusicService;
import com.jaldeza.xbh.xbhlauncher.presentation.utils.FastClickUtil;
import com.jaldeza.xbh.xbhlauncher.presentation.utils.ViewClickTime;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays Android's part for the app under Robolectric: launches the manifest's MAIN/LAUNCHER
 * activity, starts the activities and services that the app asks for, hands MusicService's binder
 * to those that bind it, and finishes what the app finishes, while the main looper runs.
 */
public class Host {
    public final Application app = RuntimeEnvironment.getApplication();
    public final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    public final List<Service> services = new ArrayList<>();
    /** What the app asked of other apps (input sources, settings), which Android hands to them. */
    public final List<Intent> elsewhere = new ArrayList<>();
    /** The media players the app made, oldest first. */
    public final List<MediaPlayer> players = new ArrayList<>();
    private ServiceController<MusicService> music;
    private int unbinds;

    public Host() {
        // The board decodes every media file; here each plays for three minutes, a video's first
        // frame rendering as it starts.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(180000, 0);
            info.scheduleInfoAtOffset(1, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
            return info;
        });
        // A board's MediaPlayer reports a call made in the wrong state to its error listener.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
            players.add(player);
        });
        ServiceController<MusicService> music = Robolectric.buildService(MusicService.class).create();
        services.add(music.get());
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class),
                music.get().onBind(new Intent(app, MusicService.class)));
        this.music = music;
        // Robolectric registers each manifest receiver under its actions alone; Android matches
        // each of its intent-filters whole, data schemes too.
        for (ShadowApplication.Wrapper registered : new ArrayList<>(shadowOf(app).getRegisteredReceivers())) {
            BroadcastReceiver receiver = registered.broadcastReceiver;
            List<IntentFilter> filters = shadowOf(app.getPackageManager()).getIntentFiltersForReceiver(new ComponentName(app, receiver.getClass()));
            app.unregisterReceiver(receiver);
            for (IntentFilter filter : filters) {
                app.registerReceiver(receiver, filter);
            }
        }
    }

    /** Android ends a bound-only service when its last client unbinds; the next bind creates it anew. */
    private void endUnboundMusic() {
        int unbound = shadowOf(app).getUnboundServiceConnections().size();
        if (unbound > unbinds && shadowOf(app).getBoundServiceConnections().isEmpty()) {
            services.remove(music.get());
            music.destroy();
            music = Robolectric.buildService(MusicService.class).create();
            services.add(music.get());
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class),
                    music.get().onBind(new Intent(app, MusicService.class)));
        }
        unbinds = unbound;
    }

    /** The folder the app reads its program from: external storage's SProgram. */
    public static File programDir() {
        File dir = new File(Environment.getExternalStorageDirectory(), "SProgram");
        dir.mkdirs();
        return dir;
    }

    /**
     * Writes a file of the program: a picture (.png, .jpg), a video (.mp4, whose 1280x720 size the
     * board would read from the file), a message (.txt) or music (.mp3).
     */
    public static File programFile(String name, byte[] content) throws IOException {
        File file = new File(programDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        if (LocalFileUtils.getFileType(file) == LocalFileUtils.TYPE_VIDEO) {
            ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280");
            ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720");
        }
        return file;
    }

    /** A fresh process for the app: clears the static state it keeps across screens and tests (one JVM runs them all). */
    public static void freshProcess() {
        ReflectionHelpers.setStaticField(com.jaldeza.xbh.xbhlauncher.presentation.common.utils.SPrefUtil.class, "preferences", null);
        ReflectionHelpers.setStaticField(com.jaldeza.xbh.xbhlauncher.presentation.playpreview.utils.SPrefUtil.class, "preferences", null);
        for (String f : new String[]{"mMarqueeFontSize", "mMarqueePos", "mMarqueeSpeed", "mMarqueeStatus", "mMarqueeTextColor",
                "mMusicStatus", "mTimeFontSize", "mTimePos", "mTimeStatus", "mTimeTextColor"}) {
            ReflectionHelpers.setStaticField(OtherSettingModel.class, f, -1);
        }
        ReflectionHelpers.setStaticField(OtherSettingModel.class, "mMarqueeBgTran", -1f);
        TempletePreview.settingModel = new SettingModel();
        ReflectionHelpers.setStaticField(ViewClickTime.class, "currTime", 0L);
        ReflectionHelpers.setStaticField(FastClickUtil.class, "lastTime", 0L);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    public Host launch() {
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    public Host start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            showTop(intent.getComponent());
            screens.add(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    /** Runs the main looper for the given simulated seconds, one second at a time. */
    public Host run(int seconds) {
        for (int s = 0; s < seconds; s++) {
            step();
        }
        return this;
    }

    public void step() {
        try {
            Thread.sleep(100); // lets background work (file listing, decoding) post its results
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        handOn();
    }

    /** Starts what the app asked for and ends the screens that it finished. */
    public void handOn() {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(app.getPackageName())) {
                if (!screens.isEmpty()) { // the top is paused first, and stopped unless it is finishing
                    ActivityController<? extends Activity> below = screens.get(screens.size() - 1);
                    if (below.get().isResumed()) {
                        below.pause();
                    }
                    if (!below.get().isFinishing()) {
                        below.stop();
                    }
                    endUnboundMusic();
                }
                start(intent);
            } else {
                elsewhere.add(intent);
            }
        }
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            try {
                Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
                Service running = null;
                for (Service service : services) {
                    running = type.isInstance(service) ? service : running;
                }
                if (running == null) { // a running service gets the new start, as on Android
                    services.add(running = Robolectric.buildService(type, intent).create().get());
                }
                running.onStartCommand(intent, 0, 1);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        boolean topGone = false;
        for (ActivityController<? extends Activity> screen : new ArrayList<>(screens)) {
            if (screen.get().isFinishing() || screen.get().isDestroyed()) {
                topGone |= screen == screens.get(screens.size() - 1);
                screens.remove(screen);
                if (screen.get().isResumed()) {
                    screen.pause();
                }
                if (!screen.get().isDestroyed()) {
                    screen.stop().destroy();
                }
            }
        }
        endUnboundMusic();
        if (topGone && !screens.isEmpty()) {
            screens.get(screens.size() - 1).restart().resume();
        }
        showTop(screens.isEmpty() ? null : top().getComponentName());
        ShadowLooper.idleMainLooper();
    }

    /** The activity manager's running task shows the top screen, as the app asks it. */
    private void showTop(ComponentName top) {
        List<ActivityManager.RunningTaskInfo> tasks = new ArrayList<>();
        if (top != null) {
            tasks.add(new ActivityManager.RunningTaskInfo());
            tasks.get(0).topActivity = top;
        }
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(tasks);
    }

    /** Ends every screen and service, as the system does when the app's process goes. */
    public void close() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (!screens.get(i).get().isDestroyed()) {
                screens.get(i).pause().stop().destroy();
            }
        }
        screens.clear();
        showTop(null);
        for (Service service : services) {
            service.onDestroy();
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * The files that the top screen's pictures show, in drawing order: each ImageView on screen
     * (shown, not faded, folded or slid out of its place) that Glide loads, once there is one and
     * all have loaded.
     */
    public List<String> pictures() {
        List<ImageView> views = new ArrayList<>();
        await(() -> {
            views.clear();
            onScreen(top().getWindow().getDecorView(), views);
            boolean loaded = !views.isEmpty();
            for (ImageView view : views) {
                loaded &= ((Request) view.getTag()).isComplete();
            }
            return loaded;
        });
        List<String> names = new ArrayList<>();
        for (ImageView view : views) {
            names.add(new File(String.valueOf((Object) ReflectionHelpers.getField(view.getTag(), "model"))).getName());
        }
        return names;
    }

    /**
     * Lets background work (the screens' own threads, Glide's decoding) post its results until the
     * condition holds, for up to 10 s of real time while the simulated clock stands.
     */
    public boolean await(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 10000; ; ) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static void onScreen(View view, List<ImageView> found) {
        if (view.getVisibility() != View.VISIBLE || view.getAlpha() == 0 || view.getScaleX() == 0 || view.getScaleY() == 0
                || view.getTranslationX() != 0 && Math.abs(view.getTranslationX()) >= view.getWidth()
                || view.getTranslationY() != 0 && Math.abs(view.getTranslationY()) >= view.getHeight()) {
            return;
        }
        if (view instanceof ImageView && view.getTag() instanceof Request) {
            found.add((ImageView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                onScreen(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** The text of the message that the top screen shows, or null when it shows none. */
    public String message() {
        MarqueeView message = find(top().getWindow().getDecorView(), MarqueeView.class);
        return message == null ? null : ReflectionHelpers.<String>getField(message, "mStrText").trim();
    }

    public static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public Activity top() {
        return screens.get(screens.size() - 1).get();
    }
}
