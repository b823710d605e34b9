package com.jaldeza.xbh.xbhlauncher.presentation;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host, Robolectric, the way Android starts it: the manifest's application,
 * then the activity of its MAIN/LAUNCHER filter. The folder named by -Dprogram is put where the app
 * reads its program (external storage /SProgram) first; the main looper then runs for -Dseconds
 * simulated seconds (default 12), and each screen that comes up is printed with what it shows.
 * Not part of the default test run: mvn test -Dtest=StartApp -Dprogram=DIR
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File program = new File(Environment.getExternalStorageDirectory(), "SProgram");
        program.mkdirs();
        String from = System.getProperty("program");
        if (from != null) {
            for (File f : new File(from).listFiles()) {
                Files.copy(f.toPath(), new File(program, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        List<ActivityController<? extends Activity>> screens = new ArrayList<>();
        int seconds = Integer.getInteger("seconds", 12);
        for (int s = 0; s <= seconds; s++) {
            for (; intent != null; intent = shadowOf(app).getNextStartedActivity()) {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                screens.add(Robolectric.buildActivity(type, intent).setup());
                System.out.println("[" + s + " s] screen " + type.getSimpleName());
            }
            for (ActivityController<? extends Activity> screen : new ArrayList<>(screens)) {
                if (screen.get().isFinishing()) {
                    screen.pause().stop().destroy();
                    screens.remove(screen);
                }
            }
            Thread.sleep(200);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            intent = shadowOf(app).getNextStartedActivity();
            if (!screens.isEmpty() && (s % 3 == 0 || intent != null)) {
                Activity top = screens.get(screens.size() - 1).get();
                System.out.println("[" + s + " s] " + top.getClass().getSimpleName() + " shows:");
                print(top.getWindow().getDecorView(), "  ");
            }
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String what = null;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            what = "text \"" + ((TextView) view).getText() + "\"";
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            what = "picture " + ((ImageView) view).getDrawable().getIntrinsicWidth() + "x" + ((ImageView) view).getDrawable().getIntrinsicHeight();
        }
        if (what != null) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + what);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
