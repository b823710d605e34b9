/*
 * Exercises the validation and reset rules behind the settings tabs by clicking through a live
 * settings screen and reading the preferences back. It covers the program-name and password
 * dialogs, the dual-template list switched on by a system property, the storage-path popup, the
 * format and factory-reset confirmations, and the idle timer. The `ui` helper is a SettingsTest
 * used as a plain object: it supplies open, tab, click and the shared Host, and its tearDown
 * closes that Host. Dialogs and popups are reached through Robolectric shadows or by reflection on
 * a `popupWindow` field.
 */
package com.jaldeza.xbh.xbhlauncher.presentation;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.jaldeza.xbh.xbhlauncher.presentation.common.utils.SPrefUtil;
import com.jaldeza.xbh.xbhlauncher.presentation.model.OtherSettingModel;
import com.jaldeza.xbh.xbhlauncher.presentation.playpreview.model.SettingModel;
import com.jaldeza.xbh.xbhlauncher.presentation.playpreview.presenter.TempletePreview;
import com.jaldeza.xbh.xbhlauncher.presentation.view.activity.LocalPlayActivity2;
import com.jaldeza.xbh.xbhlauncher.presentation.view.activity.PreviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the settings tabs rest on: the name and password checks, the dual template list, the
 * storage-path choice, format, factory reset and the idle timer of the settings screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi")
public class SettingsRulesTest {
    /**
     * Shared helper whose host and screen fields are set by ui.open. Calls to ui.tab or ui.click
     * need that open call first.
     */
    final SettingsTest ui = new SettingsTest();

    @Before
    public void setUp() {
        Host.freshProcess();
    }

    @After
    public void tearDown() {
        ui.tearDown();
    }

    /**
     * Steps the host once before reading, because a toast posted from a click handler or a
     * broadcast may only show after the queued work runs.
     */
    String toast() {
        ui.host.step();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void programNameNeedsSixToTwentyAllowedCharacters() throws Exception {
        ui.open(true);
        ui.tab(2);
        ui.click(R.id.clImportProgramLayout);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        EditText name = dialog.findViewById(R.id.etInputName);
        // Confirming an empty name must warn that the input is empty, not that it is too short.
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(ui.screen.getString(R.string.input_content_empty), toast());
        // Even with its spaces this text is nine characters. The too-short toast and the empty
        // saved name therefore show that the check counts only the five characters inside the
        // spaces, against a minimum of six.
        name.setText("  abc12  ");
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(ui.screen.getString(R.string.limit_quantity), toast());
        assertTrue(dialog.isShowing());
        assertEquals("", SPrefUtil.getString("program_name", ""));
        name.setText("");
        // Each character is appended separately so the field's input filter sees every keystroke.
        // The slash, backslash, colon, star, question mark, angle brackets, bar and both quotes
        // are dropped. The 26 letters left are then cut at 20, which gives "abcdefghijklmnopqrst".
        for (char c : "ab/c\\d:e*f?g<h>i|j\"k'lmnopqrstuvwxyz".toCharArray()) {
            name.getText().append(c); // typed one key at a time
        }
        assertEquals("abcdefghijklmnopqrst", name.getText().toString());
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("abcdefghijklmnopqrst", SPrefUtil.getString("program_name", ""));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void passwordConfirmsAtFourCharactersAndAWrongOneKeepsTheLock() throws Exception {
        ui.open(true);
        ui.tab(3);
        ui.click(R.id.rl_lock_play_view);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText typed = dialog.findViewById(R.id.input_ed_password);
        // Three and five characters both leave confirm disabled, so only exactly four enables it.
        for (String text : new String[]{"123", "12345"}) {
            typed.setText(text);
            assertFalse(dialog.findViewById(R.id.ll_confirm).isEnabled());
        }
        SettingsTest.password("1234");
        ui.click(R.id.rl_lock_play_view);
        // The lock is already set to 1234, so this click opens the unlock dialog, and 9999 does
        // not match.
        SettingsTest.password("9999");
        assertEquals(ui.screen.getString(R.string.password_error), toast());
        assertEquals("1234", SPrefUtil.getString("password_lock", ""));
        // A wrong password keeps the dialog open and leaves the stored password and the checkbox
        // unchanged, even after cancel.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ll_cancel).performClick();
        assertTrue(((Checkable) ui.view(R.id.cb_lock_play)).isChecked());
    }

    @Test
    public void dualModeListsTheTwelveDualTemplatesWithASavedChoice() throws Exception {
        // Overriding the system property switches the screen into dual mode before it opens.
        // Without it, the template list has sixteen entries, as SettingsTest.tabsOutliveTheirViews
        // expects.
        ShadowSystemProperties.override("ro.xbhlauncher.dual.en", "true");
        SPrefUtil.putInt("template_position", 11);
        ui.open(true);
        RecyclerView templates = ui.view(R.id.rv_preview_template);
        // The saved position 11 is the last of twelve entries and must carry the dual selector
        // drawable.
        assertEquals(12, templates.getAdapter().getItemCount());
        assertEquals(R.drawable.template_land_dual_selector,
                shadowOf(((ImageView) templates.findViewHolderForAdapterPosition(11).itemView).getDrawable()).getCreatedFromResId());
        ui.clickTemplate(2);
        assertEquals(2, SPrefUtil.getInt("template_position", -1));
    }

    @Test
    public void choosingAStoragePathLeavesTheTransitionAlone() throws Exception {
        // Transition type 3 is stored beforehand because the path popup reuses the transition
        // list's RecyclerView id. Picking a path must write only storage_path_type.
        SPrefUtil.putInt("setting_image_animition_type", 3);
        ui.open(true);
        ui.tab(3);
        ui.click(R.id.ll_storage_path);
        // Fragment 3 is the senior tab's page, and its popupWindow field holds the open path
        // chooser.
        RecyclerView paths = ((PopupWindow) ReflectionHelpers.getField(ui.screen.getSupportFragmentManager().getFragments().get(3), "popupWindow"))
                .getContentView().findViewById(R.id.ryview_setting_animition);
        paths.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_setting_title).performClick();
        ui.host.step();
        assertEquals(0, SPrefUtil.getInt("storage_path_type", -1));
        assertEquals(3, SPrefUtil.getInt("setting_image_animition_type", 0));
    }

    @Test
    public void formatDeletesTheProgramFolderAndReturnsToTheSettings() throws Exception {
        ui.open(true);
        ui.tab(3);
        ui.click(R.id.ll_format_view);
        // Clicking the dialog's ll_cancel view carries out the format, as the folder check below
        // expects.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_cancel).performClick();
        ui.host.run(4);
        assertFalse(new File(Environment.getExternalStorageDirectory(), "SProgram").exists());
        assertTrue(ui.host.top() instanceof PreviewActivity);
    }

    @Test
    public void factoryResetRestoresTheDefaultsAndReturnsToTheSettings() throws Exception {
        ui.open(true);
        ui.tab(2);
        // Switches the marquee off in the second preference store, so the reset has a non-default
        // marquee value to restore.
        ui.click(R.id.ll_setting_show_normal);
        SPrefUtil.putInt("template_position", 3);
        SPrefUtil.putInt("setting_image_animition_type", 2);
        SPrefUtil.putString("picture_switch_time", "9000");
        // Sets scale on the live model object and not in the saved JSON. The reset must still
        // write a model whose Pic_Scale is false.
        TempletePreview.settingModel.Pic_Scale = true;
        ui.tab(3);
        ui.click(R.id.ll_reduction_view);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_cancel).performClick();
        ui.host.run(4);
        assertTrue(ui.host.top() instanceof PreviewActivity);
        assertEquals(0, OtherSettingModel.getmMarqueeStatus());
        // The marquee status is checked in the model class and also in the preview preference
        // store that pref reads.
        assertEquals(0, SettingsTest.pref("MARQUEE_STATUS"));
        assertEquals(0, SPrefUtil.getInt("template_position", -1));
        assertEquals(0, SPrefUtil.getInt("setting_image_animition_type", -1));
        // The reset writes the switch interval back as the string "5000".
        assertEquals("5000", SPrefUtil.getString("picture_switch_time", ""));
        assertFalse(new Gson().fromJson(SPrefUtil.getString("setting_model", ""), SettingModel.class).Pic_Scale);
    }

    @Test
    public void idleTimerStartsThePlayerFromTheSettingsAfterThirtySeconds() throws Exception {
        SPrefUtil.putInt("template_position", 2);
        ui.open(true);
        // Play type 1 is set after opening, so the timer started by the open reads it when it
        // fires.
        SPrefUtil.putInt("play_type", 1);
        // After 18 steps the settings screen must still be on top, which shows the timer does not
        // fire early.
        ui.host.run(18);
        assertTrue(ui.host.top() instanceof PreviewActivity);
        // Eight more steps carry the idle count past its limit, and the player opens at the saved
        // template position 2.
        ui.host.run(8);
        assertTrue(ui.host.top() instanceof LocalPlayActivity2);
        assertEquals(2, ui.host.top().getIntent().getIntExtra("position", -1));
    }
}
