/*
 * Runs the settings screen as a user would, by clicking its tabs, dialogs and popups and then
 * checking the saved preferences together with the rebuilt preview. The screen is opened through a
 * lazily created Host, and findings are read through Robolectric shadows or by reflection on
 * private fields such as popupWindow, previewer and Glide's request model. The instance helpers
 * (open, tab, click, install, apps, pictures) and the static ones (png, password, pref) are also
 * used by ReceiversTest and SettingsRulesTest, which create a SettingsTest as a plain object. A
 * helper needs open first when it reads `screen`, and host() first when it touches Host. setUp and
 * tearDown both call Host.freshProcess, so preferences and static flags start clean on each side
 * of a test.
 */
package com.jaldeza.xbh.xbhlauncher.presentation;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.request.SingleRequest;
import com.google.gson.Gson;
import com.jaldeza.xbh.xbhlauncher.presentation.common.eventbus.RefreshPreviewEvent;
import com.jaldeza.xbh.xbhlauncher.presentation.common.utils.SPrefUtil;
import com.jaldeza.xbh.xbhlauncher.presentation.internal.di.focus.SeekBarViewOnFocuse;
import com.jaldeza.xbh.xbhlauncher.presentation.model.AppInfo;
import com.jaldeza.xbh.xbhlauncher.presentation.playpreview.model.SettingModel;
import com.jaldeza.xbh.xbhlauncher.presentation.playpreview.model.TemplateItemModel;
import com.jaldeza.xbh.xbhlauncher.presentation.playpreview.view.MarqueeView;
import com.jaldeza.xbh.xbhlauncher.presentation.playpreview.view.TempleteImage;
import com.jaldeza.xbh.xbhlauncher.presentation.utils.ViewClickTime;
import com.jaldeza.xbh.xbhlauncher.presentation.view.activity.BasePreviewActivity;
import com.jaldeza.xbh.xbhlauncher.presentation.view.activity.LocalPlayActivity2;
import com.jaldeza.xbh.xbhlauncher.presentation.view.activity.PreviewActivity;
import com.jaldeza.xbh.xbhlauncher.presentation.view.widget.SeekBarView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings screen as a user drives it: its preview, clock, tips, help popup, and one test a tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi")
public class SettingsTest {
    /**
     * Null until host() or open runs. tearDown closes it only when it was created.
     */
    Host host;
    /**
     * Set by open from the top activity. view, shown, tab and click all read through it.
     */
    PreviewActivity screen;

    @Before
    public void setUp() {
        Host.freshProcess();
    }

    @After
    public void tearDown() {
        if (host != null) {
            host.close();
        }
        Host.freshProcess();
    }

    /**
     * Encodes a blank 8×8 ARGB bitmap as a PNG. This gives real image bytes that a decoder can
     * load as a program picture.
     */
    static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** A program of one picture and one message, then the settings screen with its preview built. */
    PreviewActivity open(boolean program) throws Exception {
        // Without a program, no files are written, so the screen shows its no-program tip instead
        // of a preview.
        if (program) {
            Host.programFile("a.png", png());
            Host.programFile("hello.txt", "Welcome".getBytes());
        }
        host().start(PreviewActivity.getCallingIntent(host.app));
        host.run(8); // the preview is rebuilt by a poller every 500 ms of real time
        screen = (PreviewActivity) host.top();
        return screen;
    }

    /**
     * Creates the Host on first use and reuses it afterwards, so every helper in one test drives
     * the same app process.
     */
    Host host() {
        if (host == null) {
            host = new Host();
        }
        return host;
    }

    <T extends View> T view(int id) {
        return screen.findViewById(id);
    }

    /** The views of the preview zone of the given type. */
    <T extends View> List<T> shown(Class<T> type) {
        // Searches only under the preview zone, so views elsewhere on the screen are never
        // counted.
        List<T> found = new ArrayList<>();
        collect(view(R.id.ll_preview_show), type, found);
        return found;
    }

    /**
     * Walks the tree depth-first and checks the parent before its children. Matches therefore come
     * in layout order, and the root itself can match.
     */
    static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        // A plain View has no children, so the recursion stops at it.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    /** The files of the pictures the preview shows (Glide's model of each visible picture). */
    List<String> pictures() {
        // An image is counted only if it is visible and its tag is a Glide SingleRequest, meaning
        // a load was started for it. Hidden zones and zones with nothing loaded are skipped.
        List<String> files = new ArrayList<>();
        for (TempleteImage image : shown(TempleteImage.class)) {
            if (image.getVisibility() == View.VISIBLE && image.getTag() instanceof SingleRequest) {
                // The request's model is the path Glide was asked to load. Only the file name is
                // kept, so "/…/SProgram/a.png" becomes "a.png".
                files.add(new File(String.valueOf((Object) ReflectionHelpers.getField(image.getTag(), "model"))).getName());
            }
        }
        return files;
    }

    @Test
    public void previewShowsTheProgramAndTheClockFollowsTheTimeBroadcasts() throws Exception {
        open(true);
        assertEquals(Arrays.asList("a.png"), pictures());
        assertEquals("Welcome", ReflectionHelpers.<String>getField(shown(MarqueeView.class).get(0), "mStrText").trim());
        TextView clock = view(R.id.tv_time);
        // The original default zone is saved so the finally block can restore it for the tests
        // that follow.
        TimeZone zone = TimeZone.getDefault();
        try {
            // Picks a zone that differs from the current raw offset. A JVM on GMT moves to
            // GMT+05:00 and any other JVM moves to GMT, so the displayed minute changes.
            TimeZone.setDefault(TimeZone.getTimeZone(zone.getRawOffset() == 0 ? "GMT+05:00" : "GMT"));
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String before = format.format(new Date());
            // Before the broadcast, the clock still shows the old zone's time, so it must differ
            // from the new zone's formatted time.
            assertNotEquals(before, clock.getText().toString());
            host.app.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
            host.step();
            List<String> now = Arrays.asList(before, format.format(new Date())); // a minute may turn meanwhile
            assertTrue(now.contains(clock.getText().toString()));
            assertTrue(now.contains(((TextView) screen.findViewById(R.id.tv_time_in_program)).getText().toString()));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void withoutAProgramTheTipSaysSo() throws Exception {
        open(false);
        // With no program files, the tip view is visible and carries the no-program text.
        assertEquals(View.VISIBLE, view(R.id.ll_pre_tip).getVisibility());
        assertEquals(screen.getString(R.string.txt_no_program), ((TextView) view(R.id.tv_pre_tip)).getText().toString());
    }

    @Test
    public void aClickOnThePreviewOpensThePlayer() throws Exception {
        open(true);
        // A click before any template is chosen opens the player at position 0.
        view(R.id.ll_preview_focus).performClick();
        host.step();
        assertTrue(host.top() instanceof LocalPlayActivity2);
        assertEquals(0, host.top().getIntent().getIntExtra("position", -1));
    }

    /** The subscribers that threw on an event (EventBus logs and drops what they throw). */
    final List<Object> failed = new ArrayList<>();

    @Subscribe
    public void failed(SubscriberExceptionEvent event) {
        // Records which subscriber threw, so the test below can check that the settings screen was
        // not one of them.
        failed.add(event.causingSubscriber);
    }

    @Test
    public void beforeThePreviewIsBuiltATemplateAndAClickTakeAndARefreshWhileStoppedIsHeard() throws Exception {
        // The activity is started but the host is not run, so the poller has not yet built the
        // preview and previewer is still null.
        Host.programFile("a.png", png());
        host().start(PreviewActivity.getCallingIntent(host.app));
        screen = (PreviewActivity) host.top();
        assertEquals(null, screen.previewer);
        // Registered only for this test, to receive SubscriberExceptionEvent. The finally block
        // unregisters it so later posts do not reach a finished test.
        EventBus.getDefault().register(this);
        try {
            ((RecyclerView) view(R.id.rv_preview_template)).findViewHolderForAdapterPosition(3).itemView.performClick();
            view(R.id.ll_preview_focus).performClick();
            host.step();
            // The template clicked before the preview existed is still passed to the player as
            // position 3.
            assertEquals(3, host.top().getIntent().getIntExtra("position", -1));
            EventBus.getDefault().post(new RefreshPreviewEvent()); // the settings screen is stopped under the player
            // The refresh reaches the stopped settings screen, and its handler must not throw
            // while the preview was never built.
            assertFalse(failed.contains(screen));
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void tabsOutliveTheirViews() throws Exception {
        open(true);
        FragmentManager pages = screen.getSupportFragmentManager();
        // Detaching page 3 removes its view while its fragment stays in the manager.
        pages.beginTransaction().detach(pages.getFragments().get(3)).commitNow();
        tab(3); // the pager marks the senior page visible while its view is gone
        // Every page is detached and reattached in turn, so each one has its view destroyed and
        // rebuilt.
        for (Fragment page : pages.getFragments()) {
            pages.beginTransaction().detach(page).commitNow();
            pages.beginTransaction().attach(page).commitNow();
        }
        // The template list still reports all sixteen templates after the pages' views are
        // rebuilt.
        assertEquals(16, ((RecyclerView) view(R.id.rv_preview_template)).getAdapter().getItemCount());
    }

    @Test
    public void seekBarViewStartsAtItsProgressAndKeepsItOverARelayout() {
        // Created outside any activity, so only its own measure, focus and key handling are
        // involved.
        SeekBarView bar = new SeekBarView(RuntimeEnvironment.getApplication());
        List<Integer> heard = new ArrayList<>();
        bar.setSeekBarViewOnFocuse(new SeekBarViewOnFocuse() {
            @Override
            public void onProgressChanged(int progress) {
                heard.add(progress);
            }

            @Override
            public void onFocusChange(boolean hasFocus) {
            }
        });
        // The y32 dimension is added to 1000 pixels so that the measured width is 1000 plus that
        // dimension.
        int width = View.MeasureSpec.makeMeasureSpec(1000 + bar.getResources().getDimensionPixelSize(R.dimen.y32), View.MeasureSpec.EXACTLY);
        // The initial progress is set before the first measure, so the bar must apply it when it
        // lays out.
        bar.setInitProcess(50);
        bar.measure(width, View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        // Window focus is given before the key press, because the bar handles keys only after it
        // gains focus.
        bar.dispatchWindowFocusChanged(true);
        bar.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        // A second measure simulates a relayout, and the progress must not fall back to the
        // initial 50.
        bar.measure(width, View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        bar.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        // Two right presses from 50 give 51 and then 52, which shows the relayout kept 51.
        assertEquals(Arrays.asList(51, 52), heard);
    }

    @Test
    public void helpShowsItsQrCodeAndVersionUntilIKnow() throws Exception {
        open(true);
        View content = help();
        Bitmap qr = ((BitmapDrawable) ((ImageView) content.findViewById(R.id.scan_android_quickresponse_img)).getDrawable()).getBitmap();
        // The QR bitmap is generated 400 pixels wide.
        assertEquals(400, qr.getWidth());
        assertEquals("2.0.41.231026", ((TextView) content.findViewById(R.id.tv_ver)).getText().toString());
        assertEquals(screen.getString(R.string.txt_i_know), ((TextView) content.findViewById(R.id.tv_i_know)).getText().toString());
        iKnow(content);
    }

    @Test
    @Config(qualifiers = "w1080dp-h1920dp-port-mdpi")
    public void helpShowsWholeInPortrait() throws Exception {
        open(true);
        iKnow(help());
    }

    /** Opens help from the title: the popup shows over the dimmed screen with "I know" whole inside it. */
    View help() {
        // The click is followed by one host step, so the popup's show call, posted from the click
        // handler, has run.
        view(R.id.tv_using_help).performClick();
        host.step();
        PopupWindow help = ReflectionHelpers.getField(screen, "popupWindow");
        assertTrue(help.isShowing());
        View content = help.getContentView();
        TextView iKnow = content.findViewById(R.id.tv_i_know);
        assertTrue(iKnow.getHeight() >= iKnow.getPaddingTop() + iKnow.getLineHeight() + iKnow.getPaddingBottom());
        // Its bottom edge must stay inside the content's padding, so the popup shows the button
        // whole in both landscape and portrait.
        assertTrue(iKnow.getBottom() <= content.getHeight() - content.getPaddingBottom());
        // The window alpha of 0.5 is the dimming behind the popup. iKnow checks that it goes back
        // to 1.
        assertEquals(0.5f, screen.getWindow().getAttributes().alpha, 0);
        return content;
    }

    /** "I know" closes help and undims the screen. */
    void iKnow(View content) {
        content.findViewById(R.id.tv_i_know).performClick();
        host.step();
        assertFalse(((PopupWindow) ReflectionHelpers.getField(screen, "popupWindow")).isShowing());
        // The static help flag must also be cleared, or later screens would still see help as
        // open.
        assertFalse(BasePreviewActivity.helpIsshowing);
        assertEquals(1f, screen.getWindow().getAttributes().alpha, 0);
    }

    /** Picks a tab by clicking it, as a user does. */
    void tab(int index) {
        // Resets the idle count first, so the idle timer cannot move the app to the player while a
        // test is clicking through tabs.
        screen.resetTimeOut();
        ((ViewGroup) ((ViewGroup) view(R.id.tablayout_sort)).getChildAt(0)).getChildAt(index).performClick();
        host.step();
        assertEquals(index, ((ViewPager) view(R.id.viewpager_preview_setting)).getCurrentItem());
    }

    void clickTemplate(int position) {
        ((RecyclerView) view(R.id.rv_preview_template)).findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs eight steps after the click, so the poller rebuilds the preview for the new
        // template before assertions read it.
        host.run(8);
    }

    @Test
    public void templateTabSavesTheChoiceRebuildsThePreviewAndPlaysOnASecondClick() throws Exception {
        open(true);
        tab(0);
        clickTemplate(3);
        assertEquals(3, SPrefUtil.getInt("template_position", -1));
        // The default passed is false, the opposite of the expected value, so the assertion fails
        // if choosing template 3 did not write the key.
        assertTrue(SPrefUtil.getBoolean("change_parogram_with_video", false));
        assertTrue(((Checkable) view(R.id.cb_video_change)).isChecked());
        List<String> zones = new ArrayList<>();
        // Reads the zone types straight from the preview's current template model rather than from
        // its views.
        for (TemplateItemModel zone : screen.previewer.getCurrentView().getItemModelList()) {
            zones.add(zone.getSrcType());
        }
        // Template 3 has a video zone and then a picture zone. The program has no video, so only
        // a.png appears among the pictures.
        assertEquals(Arrays.asList("video", "img"), zones);
        assertEquals(Arrays.asList("a.png"), pictures());
        // Clicking the already selected template a second time opens the player at that template.
        clickTemplate(3);
        assertTrue(host.top() instanceof LocalPlayActivity2);
        assertEquals(3, host.top().getIntent().getIntExtra("position", -1));
    }

    @Test
    public void templateTabWithoutAProgramOnlyToasts() throws Exception {
        open(false);
        clickTemplate(3);
        assertEquals(screen.getString(R.string.toast_res_not_found), ShadowToast.getTextOfLatestToast());
        // With no program, the click only shows a toast and saves no position, so the getter
        // returns its default of -1.
        assertEquals(-1, SPrefUtil.getInt("template_position", -1));
    }

    @Test
    public void imageAndVideoTabSetsScaleIntervalTransitionAndSwitching() throws Exception {
        open(true);
        tab(1);
        // Original ratio for both pictures and video makes the rebuilt preview draw pictures with
        // CENTER_INSIDE, and both flags are saved in the setting_model JSON.
        view(R.id.radio_original_ratio).performClick();
        view(R.id.radio_video_original).performClick();
        host.run(8);
        assertEquals(ImageView.ScaleType.CENTER_INSIDE, shown(TempleteImage.class).get(0).getScaleType());
        SettingModel saved = new Gson().fromJson(SPrefUtil.getString("setting_model", ""), SettingModel.class);
        assertTrue(saved.Pic_Scale && saved.Video_Scale);

        view(R.id.ll_time_style).performClick();
        View seekBar = view(R.id.seekBar_change_interval);
        // The seek bar needs focus before it handles the D-pad key dispatched to it.
        seekBar.requestFocus();
        seekBar.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        // One right step saves "6000", shows "6s" and puts 6000 into the previewer's INTERVAL
        // field at once, with no host run needed.
        assertEquals("6000", SPrefUtil.getString("picture_switch_time", ""));
        assertEquals("6s", ((TextView) view(R.id.tv_change_interval_value)).getText().toString());
        assertEquals(6000L, (long) ReflectionHelpers.getField(screen.previewer, "INTERVAL"));

        view(R.id.ly_transition_animation).performClick();
        host.step();
        // Fragment 1 is the image-and-video page, and its popupWindow holds the transition list.
        RecyclerView transitions = ((PopupWindow) ReflectionHelpers.getField(screen.getSupportFragmentManager().getFragments().get(1), "popupWindow"))
                .getContentView().findViewById(R.id.ryview_setting_animition);
        // Entry 2 is the left-sliding transition, and choosing it updates the preference, the
        // label and the previewer's mAnimitionType.
        transitions.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_setting_title).performClick();
        assertEquals(2, SPrefUtil.getInt("setting_image_animition_type", 0));
        assertEquals(screen.getString(R.string.txt_left_sliding), ((TextView) view(R.id.tv_transition_animation_state)).getText().toString());
        assertEquals(2, (int) ReflectionHelpers.getField(screen.previewer, "mAnimitionType"));

        // Each row click flips its checkbox. The defaults passed below are the opposite of the
        // expected values, so a key that was never written fails the test.
        view(R.id.ll_cb_video_change).performClick();
        view(R.id.ll_cb_auto_switch).performClick();
        assertTrue(SPrefUtil.getBoolean("change_parogram_with_video", false));
        assertFalse(SPrefUtil.getBoolean("change_whether_auto_change", true));
        assertFalse((boolean) ReflectionHelpers.getField(screen.previewer, "mAutoSwitch"));
    }

    /**
     * Clicks the views one after another at a person's pace (ViewClickTime drops clicks within
     * 300 ms), each touch restarting the idle count as BasePreviewActivity.dispatchTouchEvent does.
     */
    void click(int... ids) {
        for (int id : ids) {
            // Sets the static last-click time to zero, so the 300 ms debounce in ViewClickTime
            // never treats these clicks as too fast.
            ReflectionHelpers.setStaticField(ViewClickTime.class, "currTime", 0L);
            // Restarts the idle count before each click, matching what a real touch would do.
            screen.resetTimeOut();
            view(id).performClick();
            host.step();
        }
    }

    static int pref(String key) {
        // Reads the preview-side SPrefUtil store, which is separate from the common SPrefUtil
        // store the other assertions read. It returns -1 when the key is absent.
        return com.jaldeza.xbh.xbhlauncher.presentation.playpreview.utils.SPrefUtil.getInt(key, -1);
    }

    @Test
    public void otherTabSetsMusicMessageClockBreakPointProgramNameAndOpensGeneralSettings() throws Exception {
        open(true);
        tab(2);
        // The first click turns music off (status 1) and hides the music icon. The second click
        // turns it back on (status 0).
        view(R.id.ll_play_view).performClick();
        host.run(8); // the preview is rebuilt with the music setting
        assertEquals(1, pref("MUSIC_STATUS"));
        assertEquals(View.INVISIBLE, view(R.id.iv_music).getVisibility());
        view(R.id.ll_play_view).performClick();
        host.run(8);
        assertEquals(0, pref("MUSIC_STATUS"));
        assertEquals(View.VISIBLE, view(R.id.iv_music).getVisibility());

        // Status 1 turns the marquee off, so the preview holds no MarqueeView.
        click(R.id.ll_setting_show_normal);
        assertEquals(1, pref("MARQUEE_STATUS"));
        assertTrue(shown(MarqueeView.class).isEmpty());
        // Turns the marquee back on and picks its style in a single click sequence. This saves
        // font size 120, red, speed 4 and position 0.
        click(R.id.ll_setting_show_normal, R.id.ll_style, R.id.rb_big, R.id.rb_red, R.id.rb_fast, R.id.rb_font_position_top);
        SeekBar background = view(R.id.seekBar_change_transparency);
        background.requestFocus();
        // One left step on the transparency bar leaves a background value of 0.59. The same value
        // is saved under MARQUEE_BG_TRAN and applied as the marquee's alpha.
        background.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        assertEquals(Arrays.asList(0, 120, Color.RED, 4, 0), Arrays.asList(pref("MARQUEE_STATUS"), pref("MARQUEE_FONT_SIZE"),
                pref("MARQUEE_TEXT_COLOR"), pref("MARQUEE_TEXT_SPEED"), pref("MARQUEE_TEXT_POS")));
        MarqueeView marquee = shown(MarqueeView.class).get(0);
        assertEquals(Color.RED, (int) ReflectionHelpers.getField(marquee, "mFontColor"));
        // The saved speed of 4 shows in the view's mRollSpeed field as 5.
        assertEquals(5, (int) ReflectionHelpers.getField(marquee, "mRollSpeed"));
        assertEquals(Gravity.LEFT | Gravity.TOP, ((FrameLayout.LayoutParams) marquee.getLayoutParams()).gravity);
        assertEquals(0.59f, marquee.getAlpha(), 0.001f);
        assertEquals(0.59f, com.jaldeza.xbh.xbhlauncher.presentation.playpreview.utils.SPrefUtil.getFloat("MARQUEE_BG_TRAN", 0), 0.001f);

        TextView clock = screen.findViewById(R.id.tv_time_in_program);
        click(R.id.ll_cb_setting_data_show_normal);
        // Status 1 hides the clock shown inside the program.
        assertEquals(1, pref("TIME_STATUS"));
        assertEquals(View.INVISIBLE, clock.getVisibility());
        // Turns the clock back on and styles it, which saves size 60, red and position 1 for the
        // top-right corner.
        click(R.id.ll_cb_setting_data_show_normal, R.id.ll_data_style, R.id.rb_data_big, R.id.rb_data_red, R.id.rb_data_top_right_corner);
        assertEquals(Arrays.asList(0, 60, Color.RED, 1), Arrays.asList(pref("TIME_STATUS"), pref("TIME_FONT_SIZE"),
                pref("TIME_TEXT_COLOR"), pref("TIME_TEXT_POS")));
        assertEquals(View.VISIBLE, clock.getVisibility());
        assertEquals(Color.RED, clock.getCurrentTextColor());

        click(R.id.csl_switch_use_break_memory);
        // The default passed is true, so the assertion proves the switch wrote false.
        assertFalse(SPrefUtil.getBoolean("use_break_point_memory", true));

        click(R.id.clImportProgramLayout);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        EditText name = dialog.findViewById(R.id.etInputName);
        // "Showroom 1" is ten characters including the space, which is within the six-to-twenty
        // limit, so the dialog saves it and closes.
        name.setText("Showroom 1");
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Showroom 1", SPrefUtil.getString("program_name", ""));
        assertEquals("Showroom 1", ((TextView) view(R.id.tvImportProgramName)).getText().toString());
        assertFalse(dialog.isShowing());

        // The settings package must be installed for the general-settings click to start its
        // activity.
        install("com.jaldeza.system.settings", 0);
        view(R.id.tv_general_setting).performClick();
        assertEquals("com.jaldeza.system.setting.GeneralSettingsActivity",
                shadowOf(host.app).getNextStartedActivity().getComponent().getClassName());
        // Steps the host once so the started activity is processed before tearDown.
        host.step();
    }

    /** Types into the password dialog that the play-lock switch opened and confirms. */
    static void password(String typed) {
        // Takes the latest dialog Robolectric saw, which must be the password dialog opened by the
        // lock click.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input_ed_password)).setText(typed);
        dialog.findViewById(R.id.ll_confirm).performClick();
    }

    @Test
    public void seniorTabSetsAndClearsThePasswordOpensTheTimerAndSwitchesTheStoragePath() throws Exception {
        // Builds a fake card under the cache directory with its own SProgram folder holding c.png.
        // Once the card path is chosen, the preview shows c.png instead of a.png.
        File card = new File(host().app.getCacheDir(), "card");
        new File(card, "SProgram").mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(card, "SProgram/c.png"))) {
            out.write(png());
        }
        // Stores the card's location before open, so the storage popup offers it as its second
        // entry.
        SPrefUtil.putString("storage_card_path", card.getPath());
        open(true);
        tab(3);
        Checkable lock = view(R.id.cb_lock_play);
        assertTrue(((View) lock).isFocused()); // the selected tab hands focus to its page
        click(R.id.rl_lock_play_view);
        // Setting 1234 checks the lock and closes the dialog.
        password("1234");
        assertEquals("1234", SPrefUtil.getString("password_lock", ""));
        assertTrue(lock.isChecked());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A second click with the same password clears the lock. The default "x" makes sure the
        // assertion reads a stored empty string.
        click(R.id.rl_lock_play_view);
        password("1234");
        assertEquals("", SPrefUtil.getString("password_lock", "x"));
        assertFalse(lock.isChecked());

        // The timer click starts its activity only when the settings package is installed.
        install("com.jaldeza.system.settings", 0);
        view(R.id.ll_switch_setting_view).performClick();
        assertEquals("com.jaldeza.time.TimeSettingActivity", shadowOf(host.app).getNextStartedActivity().getComponent().getClassName());

        click(R.id.ll_storage_path);
        RecyclerView paths = ((PopupWindow) ReflectionHelpers.getField(screen.getSupportFragmentManager().getFragments().get(3), "popupWindow"))
                .getContentView().findViewById(R.id.ryview_setting_animition);
        // The popup lists two paths, internal storage and the card, and picking entry 1 selects
        // the card.
        assertEquals(2, paths.getAdapter().getItemCount());
        paths.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_setting_title).performClick();
        host.run(8);
        assertEquals(1, SPrefUtil.getInt("storage_path_type", 0));
        assertEquals(screen.getString(R.string.storage_card), ((TextView) view(R.id.tv_path_name)).getText().toString());
        // After the rebuild, the preview shows only the card's picture.
        assertEquals(Arrays.asList("c.png"), pictures());
    }

    /** Installs an app with a launcher activity, as the package manager lists it. */
    void install(String pkg, long installed) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        // The install time set here is what the apps tab sorts on.
        info.firstInstallTime = installed;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(host().app.getPackageManager()).installPackage(info);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = pkg;
        launcher.activityInfo.name = pkg + ".Main";
        // Uses the part after the last dot as the label, so "com.example.first" is listed as
        // "first".
        launcher.activityInfo.nonLocalizedLabel = pkg.substring(pkg.lastIndexOf('.') + 1);
        launcher.activityInfo.applicationInfo = info.applicationInfo;
        // Registers the launcher activity for the MAIN and LAUNCHER query, which is how the
        // package manager is asked for launchable apps.
        shadowOf(host.app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), launcher);
    }

    List<String> apps() {
        RecyclerView list = view(R.id.rv_app);
        List<String> names = new ArrayList<>();
        // Counts only the rows that are laid out as children of the list, so this reads the names
        // the user can see.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void appsTabListsTheOtherAppsInInstallOrderStartsOneAndReloads() throws Exception {
        install("com.example.later", 200);
        install("com.example.first", 100);
        install("com.talrarex.filemanager", 300);
        // Listed before the others by install time, but left out of the expected list below.
        install("com.android.camera2", 50);
        open(true);
        tab(4);
        // The package ending in filemanager comes first. The other two follow in install-time
        // order, and camera2 is not listed.
        assertEquals(Arrays.asList("filemanager", "first", "later"), apps());
        ((RecyclerView) view(R.id.rv_app)).getChildAt(1).performClick();
        assertEquals("com.example.first.Main", shadowOf(host.app).getNextStartedActivity().getComponent().getClassName());
        install("com.example.added", 400);
        // Posting the "refresh_applist" string makes the tab reload, and the newly installed app
        // appears at the end.
        EventBus.getDefault().post("refresh_applist");
        host.run(2);
        assertEquals(Arrays.asList("filemanager", "first", "later", "added"), apps());
        // Two AppInfo objects with the same package name must collapse to one in a HashSet, so
        // equality and hashing go by package name.
        AppInfo[] same = {new AppInfo(), new AppInfo()};
        same[0].setPackageName("com.example.first");
        same[1].setPackageName("com.example.first");
        assertEquals(1, new HashSet<>(Arrays.asList(same)).size());
    }
}
