package com.jaldeza.xbh.xbhlauncher.presentation;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.SingleRequest;
import com.jaldeza.xbh.xbhlauncher.presentation.playpreview.view.MarqueeView;
import com.jaldeza.xbh.xbhlauncher.presentation.playpreview.view.ShowVideoMediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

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
        String from = System.getProperty("program");
        if (from != null) {
            for (File f : new File(from).listFiles()) {
                Host.programFile(f.getName(), Files.readAllBytes(f.toPath()));
            }
        }
        Host host = new Host().launch();
        Activity shown = null;
        int toasts = 0;
        int seconds = Integer.getInteger("seconds", 12);
        for (int s = 0; s <= seconds; s++) {
            if (host.top() != shown || s % 3 == 0) {
                shown = host.top();
                System.out.println("[" + s + " s] " + shown.getClass().getSimpleName() + " shows:");
                print(shown.getWindow().getDecorView(), "  ");
            }
            host.step();
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount();
                System.out.println("[" + s + " s] toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
            }
        }
        host.close();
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
            if (view.getTag() instanceof SingleRequest) { // the file that Glide loaded into it
                what += " " + new File(String.valueOf((Object) ReflectionHelpers.getField(view.getTag(), "model"))).getName();
            }
        } else if (view instanceof MarqueeView) {
            what = "message \"" + ReflectionHelpers.<String>getField(view, "mStrText").trim() + "\"";
        } else if (view instanceof ShowVideoMediaPlayer && ((ShowVideoMediaPlayer) view).isPlaying()) {
            what = "video " + new File(((ShowVideoMediaPlayer) view).getPath()).getName();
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
