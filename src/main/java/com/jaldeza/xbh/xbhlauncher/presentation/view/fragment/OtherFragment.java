/*
 * Builds a focus-driven settings screen for a scrolling marquee caption, a date/time overlay,
 * background music, a break-memory switch and a saved program name. onCreateView inflates the
 * layout and has ButterKnife fill the view fields. initView then copies the current
 * OtherSettingModel values into the switches and radio groups before attaching their listeners, so
 * loading the screen does not echo those values back out; the transparency bar is the exception.
 * Later user changes go from the listeners to private setters that forward to an OtherView
 * supplied by setView, while two SharedPreferences keys are written directly. Much of the code
 * keeps D-pad focus links consistent as the two style panels expand and collapse, using each panel
 * header's view tag as its open flag.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.view.fragment;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldeza.xbh.xbhlauncher.presentation.R;
import com.jaldeza.xbh.xbhlauncher.presentation.common.utils.ToastUtil;
import com.jaldeza.xbh.xbhlauncher.presentation.internal.di.focus.FocesChangeInterface;
import com.jaldeza.xbh.xbhlauncher.presentation.model.OtherSettingModel;
import com.jaldeza.xbh.xbhlauncher.presentation.playpreview.utils.LocalFileUtils;
import com.jaldeza.xbh.xbhlauncher.presentation.playpreview.utils.SPrefUtil;
import com.jaldeza.xbh.xbhlauncher.presentation.playpreview.view.MarqueeView;
import com.jaldeza.xbh.xbhlauncher.presentation.utils.LogUtils;
import com.jaldeza.xbh.xbhlauncher.presentation.utils.StartAppsUtils;
import com.jaldeza.xbh.xbhlauncher.presentation.view.ModelFragmentFocusChangeLayout;
import com.jaldeza.xbh.xbhlauncher.presentation.view.OtherView;
import com.mixiaoxiao.smoothcompoundbutton.SmoothCompoundButton;
import com.mixiaoxiao.smoothcompoundbutton.SmoothSwitch;

/**
 * Implements View.OnClickListener so the fragment itself can handle clicks on the radio-group rows
 * and the import row, which are registered at the end of initView.
 */
public class OtherFragment extends Fragment implements View.OnClickListener {

    /**
     * The tag is the simple class name. The import dialog uses it for its debug logs.
     */
    private static final String TAG = OtherFragment.class.getSimpleName();
    @Bind(R.id.ll_play_view)
    ConstraintLayout llPlayView;
    @Bind(R.id.cb_lock_music)
    SmoothSwitch cbLockMusic;
    @Bind(R.id.cb_setting_show_normal)
    SmoothSwitch cbSettingNomal;
    @Bind(R.id.tv_style)
    TextView tvSstyle;
    @Bind(R.id.ll_seekBar_change_transparency)
    LinearLayout llSeekBarChangeTransparency;
    /**
     * Its progress is read as a percentage: the change listener divides it by 100 to get the
     * caption background transparency.
     */
    @Bind(R.id.seekBar_change_transparency)
    SeekBar seekBarChangeTransparency;
    @Bind(R.id.tv_bill_row)
    TextView tvBillRow;
    @Bind(R.id.rb_little)
    RadioButton rbLittle;
    @Bind(R.id.rb_intermediate)
    RadioButton rbIntermediate;
    @Bind(R.id.rb_big)
    RadioButton rbBig;
    @Bind(R.id.ll_radio_setting_font_size)
    LinearLayout llRadioSttingFontSize;
    @Bind(R.id.radio_setting_font_size)
    RadioGroup radioSettingFontSize;
    @Bind(R.id.ll_radio_setting_font_color)
    LinearLayout llRadioSettingFontColor;
    @Bind(R.id.radio_setting_font_color)
    RadioGroup radioSettingFontCcolor;
    @Bind(R.id.ll_radio_setting_rolling_speed)
    LinearLayout llRadioSettingRollingSpeed;
    @Bind(R.id.radio_setting_rolling_speed)
    RadioGroup radioSettingRollingSpeed;
    @Bind(R.id.rb_slow)
    RadioButton rbSlow;
    @Bind(R.id.rb_relatively_slow)
    RadioButton rbRelativelySlow;
    @Bind(R.id.rb_normal)
    RadioButton rbNormal;
    @Bind(R.id.rb_relatively_fast)
    RadioButton rbRelativelyFast;
    @Bind(R.id.rb_fast)
    RadioButton rbFast;
    @Bind(R.id.ll_radio_setting_position)
    LinearLayout llRadioSettingPosition;
    @Bind(R.id.radio_setting_position)
    RadioGroup radioSettingPosition;
    @Bind(R.id.rb_position_buttom)
    RadioButton rbFontPosButtom;
    @Bind(R.id.rb_font_position_center)
    RadioButton rbFontPosCenter;
    @Bind(R.id.rb_font_position_top)
    RadioButton rbFontPosTop;
    /**
     * tvStyleMessage, imageStyleState, llStyle and clSettingView together form the collapsible
     * font-style header. llStyle's tag records whether clSettingView is expanded.
     */
    @Bind(R.id.tv_style_message)
    TextView tvStyleMessage;
    @Bind(R.id.image_style_state)
    ImageView imageStyleState;
    @Bind(R.id.ll_style)
    LinearLayout llStyle;
    @Bind(R.id.cl_setting_view)
    ConstraintLayout clSettingView;

    @Bind(R.id.ll_setting_show_normal)
    ConstraintLayout llSettingShowNormal;
    @Bind(R.id.cb_setting_data_show_normal)
    SmoothSwitch cbSettingDataShow;
    @Bind(R.id.ll_cb_setting_data_show_normal)
    LinearLayout llCbSettingDataShowNormal;
    @Bind(R.id.ll_data_style)
    LinearLayout llDataSstyle;
    @Bind(R.id.tv_data_style_message)
    TextView tvDataStyleMessage;
    @Bind(R.id.tv_data_style)
    TextView tvDataSstyle;
    @Bind(R.id.image_data_style_state)
    ImageView imageDataStyleState;
    @Bind(R.id.cl_setting_data_view)
    ConstraintLayout clSettingDataView;
    @Bind(R.id.ll_radio_setting_data_font_size)
    LinearLayout llRadioSettingDataFontSize;
    @Bind(R.id.radio_setting_data_font_size)
    RadioGroup radioSettingDataFontSize;
    @Bind(R.id.rb_data_little)
    RadioButton rbDataLittle;
    @Bind(R.id.rb_data_intermediate)
    RadioButton rbDataIntermediate;
    @Bind(R.id.rb_data_big)
    RadioButton rbDataBig;
    @Bind(R.id.ll_radio_setting_data_font_color)
    LinearLayout llRadioSettingDataFontColor;
    @Bind(R.id.radio_setting_data_font_color)
    RadioGroup radioSettingDataFontColor;
    @Bind(R.id.ll_radio_setting_data_position)
    LinearLayout llRadioSettingDataPosition;
    @Bind(R.id.radio_setting_data_position)
    RadioGroup radioSettingDataPosition;
    @Bind(R.id.rb_data_top_left_corner)
    RadioButton rbDataTopLeftCorner;
    @Bind(R.id.rb_data_top_right_corner)
    RadioButton rbDataTopRightCorner;
    @Bind(R.id.tv_subtitle_message)
    TextView tvSubtitleMessage;
    @Bind(R.id.tv_music_message)
    TextView tvMusicMessage;
    /**
     * Receives mFocusChangeInterface in initView, but only if one was set before the view was
     * created.
     */
    @Bind(R.id.ll_model_other_fragment_focus_change)
    ModelFragmentFocusChangeLayout modelFragmentFocusChangeLayout;
    @Bind(R.id.tv_general_setting)
    TextView tvGeneralSetting;
    @Bind(R.id.ll_tv_general_setting)
    LinearLayout llTvGeneralSetting;
    @Bind(R.id.csl_switch_use_break_memory)
    ConstraintLayout cslSwitchUseBreakMemory;
    @Bind(R.id.clImportProgramLayout)
    ConstraintLayout clImportProgramLayout;
    @Bind(R.id.tvImportProgramName)
    TextView tvImportProgramName;
    /**
     * Its checked state mirrors the "use_break_point_memory" preference. initView reads the
     * preference, and the checked-change listener writes it back.
     */
    @Bind(R.id.cb_switch_break_memory)
    SmoothSwitch cbSwitchBreakMemory;

    /**
     * 字体样式设置的点击项监听事件
     */
    private SettingOnCheckedChangeListener settingOnCheckedChangeListener = new SettingOnCheckedChangeListener();
    /**
     * Set through setModelFragmentFocusChangeLayout and read only once, in initView. Setting it
     * after onCreateView has no effect on the current view.
     */
    private FocesChangeInterface mFocusChangeInterface;
    /**
     * Holds the time of the last accepted click on either style header. Because both headers share
     * it, a click on one header within 300 ms of an accepted click on the other is also ignored.
     */
    long mTime = 0L;

    /**
     * Gives a radio-group row the same highlight behaviour as the switch rows: the row shows the
     * click colour while one of its buttons has focus. Every child must be a RadioButton, because
     * each one is cast without a check.
     */
    private void clickFocusRadioGroup(final RadioGroup radioGroup, final View view) {
        // The child count is read once here. Buttons added to the group later get no focus
        // listener.
        final int radioButtonSize = radioGroup.getChildCount();
        for (int i = 0; i < radioButtonSize; i++) {
            RadioButton rb = (RadioButton) radioGroup.getChildAt(i);
            // Each button gets its own listener instance, but all of them share the same group and
            // row.
            rb.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    try {
                        // On losing focus the row turns white unless child 0 is focused. When
                        // focus moves to another button in the same group, that button's gain
                        // event repaints the row with the click colour.
                        if (!hasFocus) {
                            // radioButtonSize is at least 1 whenever this listener exists, because
                            // the listener is only attached inside the loop.
                            if (radioButtonSize > 0) {
                                if (radioGroup.getChildAt(0).isFocused()) {
                                    view.setBackgroundResource(R.color.color_click);
                                } else {
                                    view.setBackgroundResource(R.color.color_white);
                                }
                            }
                            return;
                        }
                        // Reached only when focus is gained, since the loss case returns above.
                        view.setBackgroundResource(R.color.color_click);
                    } catch (Exception e) {
                        // An exception from the background change is printed and swallowed, so it
                        // does not propagate out of the focus callback.
                        e.printStackTrace();
                    }

                }
            });
        }
    }

    /**
     * Collapses the date/time style panel and resets its header to the unfocused look. Callers
     * adjust the focus links themselves.
     */
    private void closeDataStyleSetting() {
        tvDataStyleMessage.setVisibility(View.VISIBLE);
        tvDataStyleMessage.setTextColor(getResources().getColor(R.color.color_txt2));
        imageDataStyleState.setImageResource(R.drawable.arrow_deployment_default);
        clSettingDataView.setVisibility(View.GONE);
        // false in the tag marks the panel as closed for isOpenDataStyleSettingView.
        llDataSstyle.setTag(false);
    }

    /**
     * Collapses the font-style panel. Since its buttons are no longer visible, the data switch's
     * up-focus is pointed back at a visible view: the style header when captions are on, otherwise
     * the caption switch.
     */
    private void closeFontStyleSetting() {
        tvStyleMessage.setVisibility(View.VISIBLE);
        tvStyleMessage.setTextColor(getResources().getColor(R.color.color_txt2));
        imageStyleState.setImageResource(R.drawable.arrow_deployment_default);
        clSettingView.setVisibility(View.GONE);
        if (cbSettingNomal.isChecked()) {
            cbSettingDataShow.setNextFocusUpId(R.id.ll_style);
        } else {
            cbSettingDataShow.setNextFocusUpId(R.id.cb_setting_show_normal);
        }
        // Clears the open flag read by isOpenFontStyleSettingView.
        llStyle.setTag(false);
    }

    /**
     * Called once per view creation, right after binding. Model values are applied with check()
     * and setChecked before the matching listeners are attached, so loading the screen does not
     * call the OtherView setters or rewrite preferences for those controls.
     */
    private void initView() {
        // Without a focus interface the layout is left as inflated.
        if (mFocusChangeInterface != null) {
            modelFragmentFocusChangeLayout.setFocesChangeInterface(mFocusChangeInterface);
        }
        // Only the exact show status counts as on. Any other stored value is treated as off.
        boolean isOpenStyle = OtherSettingModel.getmMarqueeStatus() == OtherSettingModel.MARQUEE_STATUS_SHOW;
        //初始化字体样式
        if (!isOpenStyle) {// 不开启字幕
            // With captions off, the style header is disabled and skipped in focus order. Down
            // from the caption switch goes straight to the data switch, and up from the data
            // switch comes back.
            llStyle.setEnabled(false);
            cbSettingNomal.setChecked(false);
            cbSettingNomal.setNextFocusDownId(R.id.cb_setting_data_show_normal);
            cbSettingDataShow.setNextFocusUpId(R.id.cb_setting_show_normal);
            tvSubtitleMessage.setVisibility(View.INVISIBLE);
        } else {
            // With captions on, the hint about a missing text file is hidden only when
            // LocalFileUtils reports one exists. Otherwise the hint keeps its visibility from the
            // layout.
            cbSettingNomal.setChecked(true);
            if (LocalFileUtils.isHaveTxt()) {
                tvSubtitleMessage.setVisibility(View.INVISIBLE);
            }
        }
        // Matches the stored size against the MarqueeView constants. A value that matches none
        // leaves the group checked as the layout defines.
        if (OtherSettingModel.getmMarqueeFontSize() == MarqueeView.FONTSIZE_SMALL) {
            radioSettingFontSize.check(R.id.rb_little);
        } else if (OtherSettingModel.getmMarqueeFontSize() == MarqueeView.FONTSIZE_MIDDLE) {
            radioSettingFontSize.check(R.id.rb_intermediate);
        } else if (OtherSettingModel.getmMarqueeFontSize() == MarqueeView.FONTSIZE_BIG) {
            radioSettingFontSize.check(R.id.rb_big);
        }

        // Colours are compared by exact int value. A stored colour outside these four leaves the
        // group unchanged.
        if (OtherSettingModel.getmMarqueeTextColor() == Color.WHITE) {
            radioSettingFontCcolor.check(R.id.rb_white);
        } else if (OtherSettingModel.getmMarqueeTextColor() == Color.RED) {
            radioSettingFontCcolor.check(R.id.rb_red);
        } else if (OtherSettingModel.getmMarqueeTextColor() == Color.BLUE) {
            radioSettingFontCcolor.check(R.id.rb_orange);
        } else if (OtherSettingModel.getmMarqueeTextColor() == Color.YELLOW) {
            radioSettingFontCcolor.check(R.id.rb_yellow);
        }

        // Five speed constants map one-to-one onto five buttons, from slowest to fastest.
        if (OtherSettingModel.getmMarqueeSpeed() == MarqueeView.SPEED_LOW) {
            radioSettingRollingSpeed.check(R.id.rb_slow);
        } else if (OtherSettingModel.getmMarqueeSpeed() == MarqueeView.SPEED_LOWER) {
            radioSettingRollingSpeed.check(R.id.rb_relatively_slow);
        } else if (OtherSettingModel.getmMarqueeSpeed() == MarqueeView.SPEED_NORMAL) {
            radioSettingRollingSpeed.check(R.id.rb_normal);
        } else if (OtherSettingModel.getmMarqueeSpeed() == MarqueeView.SPEED_FAST) {
            radioSettingRollingSpeed.check(R.id.rb_relatively_fast);
        } else if (OtherSettingModel.getmMarqueeSpeed() == MarqueeView.SPEED_FASTEST) {
            radioSettingRollingSpeed.check(R.id.rb_fast);
        }

        // Three positions map to bottom, centre and top. Any other value leaves the group as
        // inflated.
        if (OtherSettingModel.getmMarqueePos() == MarqueeView.POS_DOWN) {
            radioSettingPosition.check(R.id.rb_position_buttom);
        } else if (OtherSettingModel.getmMarqueePos() == MarqueeView.POS_MID) {
            radioSettingPosition.check(R.id.rb_font_position_center);
        } else if (OtherSettingModel.getmMarqueePos() == MarqueeView.POS_TOP) {
            radioSettingPosition.check(R.id.rb_font_position_top);
        }

        // Same pattern for the date/time overlay: the show status sets the switch and decides
        // where the data style header sits in the focus chain.
        boolean isOpenTime = OtherSettingModel.getmTimeStatus() == OtherSettingModel.TIME_STATUS_SHOW;
        // When the overlay is off, the data header is disabled. Focus then goes from the data
        // switch directly to the break-memory switch, and back again.
        if (!isOpenTime) {
            cbSettingDataShow.setChecked(false);
            llDataSstyle.setEnabled(false);
            llDataSstyle.setNextFocusDownId(R.id.cb_switch_break_memory);
            cbSettingDataShow.setNextFocusDownId(R.id.cb_switch_break_memory);
            cbSwitchBreakMemory.setNextFocusUpId(R.id.cb_setting_data_show_normal);
        } else {
            // When the overlay is on, the data header sits between the data switch and the
            // break-memory switch in the down/up chain.
            cbSettingDataShow.setChecked(true);
            cbSettingDataShow.setNextFocusDownId(R.id.ll_data_style);
            llDataSstyle.setNextFocusDownId(R.id.cb_switch_break_memory);
            cbSwitchBreakMemory.setNextFocusUpId(R.id.ll_data_style);

        }

        // Time font sizes use OtherSettingModel's own constants, not MarqueeView's.
        if (OtherSettingModel.getmTimeFontSize() == OtherSettingModel.FONTSIZE_SMALL) {
            radioSettingDataFontSize.check(R.id.rb_data_little);
        } else if (OtherSettingModel.getmTimeFontSize() == OtherSettingModel.FONTSIZE_MIDDLE) {
            radioSettingDataFontSize.check(R.id.rb_data_intermediate);
        } else if (OtherSettingModel.getmTimeFontSize() == OtherSettingModel.FONTSIZE_BIG) {
            radioSettingDataFontSize.check(R.id.rb_data_big);
        }

        if (OtherSettingModel.getmTimeTextColor() == Color.WHITE) {
            radioSettingDataFontColor.check(R.id.rb_data_white);
        } else if (OtherSettingModel.getmTimeTextColor() == Color.RED) {
            radioSettingDataFontColor.check(R.id.rb_data_red);
        } else if (OtherSettingModel.getmTimeTextColor() == Color.BLUE) {
            radioSettingDataFontColor.check(R.id.rb_data_orange);
        } else if (OtherSettingModel.getmTimeTextColor() == Color.YELLOW) {
            radioSettingDataFontColor.check(R.id.rb_data_yellow);
        }

        // Only two corner positions exist for the time overlay. Any other value leaves the layout
        // default.
        if (OtherSettingModel.getmTimePos() == OtherSettingModel.POS_LEFT_TOP) {
            radioSettingDataPosition.check(R.id.rb_data_top_left_corner);
        } else if (OtherSettingModel.getmTimePos() == OtherSettingModel.POS_RIGHT_TOP) {
            radioSettingDataPosition.check(R.id.rb_data_top_right_corner);
        }

        // With music on, the missing-mp3 hint is hidden when an mp3 is found. With music off, the
        // hint is always hidden.
        boolean isOpenMusic = OtherSettingModel.getmMusicStatus() == OtherSettingModel.MUSIC_STATUS_ON;
        if (isOpenMusic) {
            cbLockMusic.setChecked(true);
            if (LocalFileUtils.isHaveMp3()) {
                tvMusicMessage.setVisibility(View.INVISIBLE);
            }
        } else {
            cbLockMusic.setChecked(false);
            tvMusicMessage.setVisibility(View.INVISIBLE);
        }
        // Attached after the initial setChecked above, so it fires only for later toggles. It
        // forwards the new status and re-evaluates the mp3 hint.
        cbLockMusic.setOnCheckedChangeListener(new SmoothCompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCompoundButton smoothCompoundButton, boolean isChecked) {
                if (!isChecked) {
                    setMusicStatus(OtherSettingModel.MUSIC_STATUS_OFF);
                    tvMusicMessage.setVisibility(View.INVISIBLE);
                } else {
                    setMusicStatus(OtherSettingModel.MUSIC_STATUS_ON);
                    if (LocalFileUtils.isHaveMp3()) {
                        tvMusicMessage.setVisibility(View.INVISIBLE);
                    } else {
                        tvMusicMessage.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // The row highlight follows the switch's focus, because the switch itself sits inside the
        // row.
        cbLockMusic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    llPlayView.setBackgroundResource(R.color.color_click);
                } else {
                    llPlayView.setBackgroundResource(R.color.color_white);
                }
            }
        });

        // Clicking the row both focuses the switch and flips it. The flip fires the checked-change
        // listener above.
        llPlayView.setOnClickListener(view -> {
            cbLockMusic.requestFocus();
            cbLockMusic.setChecked(!cbLockMusic.isChecked());
        });

        cbSettingNomal.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    llSettingShowNormal.setBackgroundResource(R.color.color_click);
                } else {
                    llSettingShowNormal.setBackgroundResource(R.color.color_white);

                }
            }
        });
        // Same row-click pattern for the caption switch. Its checked-change listener is attached
        // further down in this method, before any click can arrive.
        llSettingShowNormal.setOnClickListener(view -> {
            cbSettingNomal.requestFocus();
            cbSettingNomal.setChecked(!cbSettingNomal.isChecked());
        });

        cbSettingDataShow.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                llCbSettingDataShowNormal.setBackgroundResource(R.color.color_click);
            } else {
                llCbSettingDataShowNormal.setBackgroundResource(R.color.color_white);

            }
        });
        llCbSettingDataShowNormal.setOnClickListener(view -> {
            cbSettingDataShow.requestFocus();
            cbSettingDataShow.setChecked(!cbSettingDataShow.isChecked());
        });

        seekBarChangeTransparency.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    llSeekBarChangeTransparency.setBackgroundResource(R.color.color_click);
                } else {
                    llSeekBarChangeTransparency.setBackgroundResource(R.color.color_white);
                }
            }
        });
        // The transparency row only moves focus; the value itself changes through the bar.
        llSeekBarChangeTransparency.setOnClickListener(view -> {
            seekBarChangeTransparency.requestFocus();
        });

        tvGeneralSetting.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    llTvGeneralSetting.setBackgroundResource(R.color.color_click);
                } else {
                    llTvGeneralSetting.setBackgroundResource(R.color.color_white);
                }
            }
        });
        llTvGeneralSetting.setOnClickListener(view -> {
            tvGeneralSetting.requestFocus();
        });

        //显示导入程序名称
        String programName = SPrefUtil.getString("program_name", "");
        // Shows the name last saved under "program_name" by the import dialog.
        tvImportProgramName.setText(programName);

        // Seven radio groups get row highlighting. The matching rows are also registered for
        // clicks at the end of this method.
        clickFocusRadioGroup(radioSettingFontSize, llRadioSttingFontSize);

        clickFocusRadioGroup(radioSettingFontCcolor, llRadioSettingFontColor);

        clickFocusRadioGroup(radioSettingRollingSpeed, llRadioSettingRollingSpeed);

        clickFocusRadioGroup(radioSettingPosition, llRadioSettingPosition);

        clickFocusRadioGroup(radioSettingDataFontSize, llRadioSettingDataFontSize);

        clickFocusRadioGroup(radioSettingDataPosition, llRadioSettingDataPosition);

        clickFocusRadioGroup(radioSettingDataFontColor, llRadioSettingDataFontColor);

        // Toggling captions enables or disables the style header, rewires focus around it and
        // forwards the show/hide status. Turning captions off first collapses the panel if it is
        // open.
        cbSettingNomal.setOnCheckedChangeListener(new SmoothCompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCompoundButton smoothCompoundButton, boolean isChecked) {
                llStyle.setEnabled(isChecked);
                if (!isChecked) {// 不开启字幕
                    closeFontStyleSetting(); //关闭设置样式视图
                    // With the header disabled, focus moving down skips it. The header's own down
                    // link is reset to the data switch for when captions come back on.
                    cbSettingNomal.setNextFocusDownId(R.id.cb_setting_data_show_normal);
                    cbSettingDataShow.setNextFocusUpId(R.id.cb_setting_show_normal);
                    llStyle.setNextFocusDownId(R.id.cb_setting_data_show_normal);
                    setMarqueeStatus(OtherSettingModel.MARQUEE_STATUS_HIDE);
                    tvSubtitleMessage.setVisibility(View.INVISIBLE);
                } else {
                    // With captions on, the header rejoins the chain between the caption switch
                    // and the data switch.
                    cbSettingNomal.setNextFocusDownId(R.id.ll_style);
                    llStyle.setNextFocusDownId(R.id.cb_setting_data_show_normal);
                    cbSettingDataShow.setNextFocusUpId(R.id.ll_style);
                    setMarqueeStatus(OtherSettingModel.MARQUEE_STATUS_SHOW);
                    // Turning captions on shows the hint only when no text file exists.
                    tvSubtitleMessage.setVisibility(LocalFileUtils.isHaveTxt() ? View.INVISIBLE : View.VISIBLE);

                }
            }
        });
        // Toggling the data switch enables the data header and rewires the links between the data
        // switch, the data header and the break-memory switch.
        cbSettingDataShow.setOnCheckedChangeListener(new SmoothCompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCompoundButton smoothCompoundButton, boolean isChecked) {
                // The header's enabled state always follows the switch, including when the switch
                // is flipped through its row.
                llDataSstyle.setEnabled(isChecked);
                if (!isChecked) {
                    closeDataStyleSetting();//关闭数据样式设置
                    cbSettingDataShow.setNextFocusDownId(R.id.cb_switch_break_memory);
                    cbSwitchBreakMemory.setNextFocusUpId(R.id.cb_setting_data_show_normal);
                    llDataSstyle.setNextFocusDownId(R.id.cb_switch_break_memory);
                    //如果信息栏关闭，那么就不显示
                    if (otherView != null) {
                        // The time status goes straight to otherView rather than through a helper.
                        // When otherView is null, the change is not forwarded anywhere.
                        otherView.setTimeStatus(OtherSettingModel.TIME_STATUS_HIDE);
                    }
                } else {
                    cbSettingDataShow.setNextFocusDownId(R.id.ll_data_style);
                    cbSwitchBreakMemory.setNextFocusUpId(R.id.ll_data_style);
                    llDataSstyle.setNextFocusDownId(R.id.cb_switch_break_memory);
                    if (otherView != null) {
                        otherView.setTimeStatus(OtherSettingModel.TIME_STATUS_SHOW);
                    }
                }
                // 如果字体视图是展开的 在信息栏开关变化时，需要重新设置焦点
                if (isOpenFontStyleSettingView()) {
                    // When the font panel is open, up from the data switch lands in that panel,
                    // whatever the switch's new state. For example, with the panel open and the
                    // data switch turned off, up still targets rb_position_buttom.
                    cbSettingDataShow.setNextFocusUpId(R.id.rb_position_buttom);
                } else {
                    // 如果是折叠的
                    // 1.看字体开关是否已经开启
                    if (cbSettingNomal.isChecked()) {
                        // 2.已开启 说明关闭还是开启信息栏都不会改变字体展开按钮的焦点
                        cbSettingDataShow.setNextFocusUpId(R.id.ll_style);
                    } else {
                        // 3.字体已关闭
                        cbSettingDataShow.setNextFocusUpId(R.id.cb_setting_show_normal);
                    }
                }
            }
        });

        // This listener is set before the setProgress call below. So, unlike the other controls,
        // the stored transparency is pushed to otherView once at load, as long as it differs from
        // the bar's current progress.
        seekBarChangeTransparency.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label shows the raw progress, e.g. 35 becomes "35%".
                tvBillRow.setText(String.valueOf(progress) + "%");
                // Converts integer progress to a fraction: 35 becomes 0.35f, which goes to
                // setMarqueeTran.
                float value = progress / 100f;
                setMarqueeTran(value);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Converts the model's fraction to progress, truncating: 0.357 becomes 35.7, then 35.
        seekBarChangeTransparency.setProgress((int) (OtherSettingModel.getmMarqueeBgTran() * 100));

        // 字体样式
        radioSettingFontSize.setOnCheckedChangeListener(settingOnCheckedChangeListener);
        // The shared listener is attached after initView has checked the stored buttons, so it
        // reacts only to later changes.
        radioSettingFontCcolor.setOnCheckedChangeListener(settingOnCheckedChangeListener);
        radioSettingRollingSpeed.setOnCheckedChangeListener(settingOnCheckedChangeListener);
        radioSettingPosition.setOnCheckedChangeListener(settingOnCheckedChangeListener);
        // 数据样式
        radioSettingDataFontSize.setOnCheckedChangeListener(settingOnCheckedChangeListener);
        radioSettingDataFontColor.setOnCheckedChangeListener(settingOnCheckedChangeListener);
        radioSettingDataPosition.setOnCheckedChangeListener(settingOnCheckedChangeListener);

        //设置字体样式的事件
        llStyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Debounce: a click within 300 ms of the last accepted one is dropped. For
                // example, with a click accepted at t=1000, a click at 1250 returns here and a
                // click at 1310 is handled. This listener replaces the binder's debouncing one for
                // this header.
                if ((System.currentTimeMillis() - mTime) < 300) {
                    return;
                }
                mTime = System.currentTimeMillis();
                // Expanding flips the arrow, shows the panel, moves focus to the checked size
                // button, and points the header's down link and the data switch's up link into the
                // panel.
                if (!isOpenFontStyleSettingView()) {
                    imageStyleState.setImageResource(R.drawable.arrow_retract_default);
                    clSettingView.setVisibility(View.VISIBLE);
                    setFontFocus();
                    llStyle.setNextFocusDownId(R.id.rb_little);
                    // rb_position_buttom serves as the panel's last row for upward navigation from
                    // the data switch.
                    cbSettingDataShow.setNextFocusUpId(R.id.rb_position_buttom);
                    // Set after setFontFocus. The header's focus-loss callback, triggered by that
                    // focus request, therefore still sees the panel as closed and restores the
                    // normal message colour.
                    llStyle.setTag(true);
                } else {
                    //字体样式折叠视图
                    closeFontStyleSetting();
                    llStyle.setNextFocusDownId(R.id.cb_setting_data_show_normal);
                    llStyle.setTag(false);
                }
            }
        });
        // Runs only while captions are on. With captions off, the disabled header keeps whatever
        // background it had.
        llStyle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // 如果字幕还没有开起来，不让进入下面的逻辑
                if (!cbSettingNomal.isChecked()) {
                    return;
                }
                if (hasFocus) {
                    llStyle.setBackgroundResource(R.color.color_click);
                } else {
                    llStyle.setBackgroundResource(R.color.color_white);
                    tvStyleMessage.setTextColor(getResources().getColor(R.color.color_txt2));
                    tvStyleMessage.setVisibility(View.VISIBLE);
                }
                // Chooses the message colour from focus and panel state. When focused, the message
                // shows the focus colour whether the panel is open or closed. When unfocused, it
                // keeps the normal colour set just above.
                if (hasFocus && !isOpenFontStyleSettingView()) {
                    tvStyleMessage.setTextColor(getResources().getColor(R.color.color_focus));
                } else if (hasFocus && isOpenFontStyleSettingView()) {
                    tvStyleMessage.setTextColor(getResources().getColor(R.color.color_focus));
                    tvStyleMessage.setVisibility(View.VISIBLE);
                } else if (!isOpenFontStyleSettingView()) {
                    tvStyleMessage.setTextColor(getResources().getColor(R.color.color_txt2));
                }
            }
        });

        // Same guard and colour rules as the font header, keyed to the data switch.
        llDataSstyle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // With the overlay off, focus changes on the disabled data header change nothing.
                if (!cbSettingDataShow.isChecked()) {
                    return;
                }

                if (hasFocus) {
                    llDataSstyle.setBackgroundResource(R.color.color_click);
                } else {
                    llDataSstyle.setBackgroundResource(R.color.color_white);
                    tvDataStyleMessage.setTextColor(getResources().getColor(R.color.color_txt2));
                }
                if (hasFocus && !isOpenDataStyleSettingView()) {
                    tvDataStyleMessage.setTextColor(getResources().getColor(R.color.color_focus));
                } else if (hasFocus && isOpenDataStyleSettingView()) {
                    tvDataStyleMessage.setTextColor(getResources().getColor(R.color.color_focus));
                    tvDataStyleMessage.setVisibility(View.VISIBLE);
                } else if (!isOpenDataStyleSettingView()) {
                    tvDataStyleMessage.setTextColor(getResources().getColor(R.color.color_txt2));
                }
            }
        });
        // Same 300 ms debounce as the font header, sharing mTime with it.
        llDataSstyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ((System.currentTimeMillis() - mTime) < 300) {
                    return;
                }
                mTime = System.currentTimeMillis();

                // Expanding the data panel points up from the break-memory switch at the position
                // group instead of the header.
                if (!isOpenDataStyleSettingView()) {
                    imageDataStyleState.setImageResource(R.drawable.arrow_retract_default);
                    clSettingDataView.setVisibility(View.VISIBLE);
                    // Unlike the font header, the tag is set before focus moves, so this header's
                    // focus-loss callback sees the panel as already open.
                    llDataSstyle.setTag(true);
                    setTimeFontSizeFocus();
                    llDataSstyle.setNextFocusDownId(R.id.rb_data_little);
                    // Collapsing restores the plain chain: data header down to the break-memory
                    // switch, and back up.
                    cbSwitchBreakMemory.setNextFocusUpId(R.id.radio_setting_data_position);

                } else {
                    //数据样式折叠视图
                    closeDataStyleSetting(); //关闭设置样式视图
                    llDataSstyle.setTag(false);
                    llDataSstyle.setNextFocusDownId(R.id.cb_switch_break_memory);
                    cbSwitchBreakMemory.setNextFocusUpId(R.id.ll_data_style);
                }
            }
        });
        //断点记忆开关
        if (SPrefUtil.getBoolean("use_break_point_memory", true)) {
            // The switch defaults to on when the key has never been saved.
            cbSwitchBreakMemory.setChecked(true);
        } else {
            cbSwitchBreakMemory.setChecked(false);
        }
        cbSwitchBreakMemory.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            LogUtils.d("setOnCheckedChangeListener: " + isChecked);
            // Saved on every toggle, including toggles made by the row click below.
            SPrefUtil.putBoolean("use_break_point_memory", isChecked);
        });
        cbSwitchBreakMemory.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                cslSwitchUseBreakMemory.setBackgroundResource(R.color.color_click);
            } else {
                cslSwitchUseBreakMemory.setBackgroundResource(R.color.color_white);
            }
        });
        // Same row pattern as the other switches: focus the switch, then flip it.
        cslSwitchUseBreakMemory.setOnClickListener(view -> {
            cbSwitchBreakMemory.requestFocus();
            cbSwitchBreakMemory.setChecked(!cbSwitchBreakMemory.isChecked());
        });
        // These rows route to onClick, which focuses the checked button of their group.
        // llSeekBarChangeTransparency's earlier lambda is replaced here; onClick makes the same
        // focus request.
        llRadioSttingFontSize.setOnClickListener(this);
        llRadioSettingFontColor.setOnClickListener(this);
        llSeekBarChangeTransparency.setOnClickListener(this);
        llRadioSettingRollingSpeed.setOnClickListener(this);
        llRadioSettingPosition.setOnClickListener(this);
        llRadioSettingDataFontSize.setOnClickListener(this);
        llRadioSettingDataFontColor.setOnClickListener(this);
        llRadioSettingDataPosition.setOnClickListener(this);
        clImportProgramLayout.setOnClickListener(this);
    }

    /**
     * 判断字体样式设置视图是否展开
     *
     * @return
     */
    private boolean isOpenFontStyleSettingView() {
        // The tag is a Boolean set by the header listeners. A missing tag, or a null header after
        // unbind, counts as closed.
        if (llStyle != null) {
            return llStyle.getTag() != null ? (boolean) llStyle.getTag() : false;
        }
        return false;
    }

    /**
     * 判断数据样式设置视图是否展开
     *
     * @return
     */
    private boolean isOpenDataStyleSettingView() {
        // Same rule as the font header: no tag, or no header, counts as closed.
        if (llDataSstyle != null) {
            return llDataSstyle.getTag() != null ? (boolean) llDataSstyle.getTag() : false;
        }
        return false;
    }

    /**
     * Focuses the checked size button. If none is checked, it falls back to the small one.
     */
    private void setFontFocus() {
        if (rbIntermediate.isChecked()) {
            rbIntermediate.requestFocus();
        } else if (rbBig.isChecked()) {
            rbBig.requestFocus();
        } else {
            rbLittle.requestFocus();
        }
    }

    private void setTimeFontSizeFocus() {
        if (rbDataIntermediate.isChecked()) {
            rbDataIntermediate.requestFocus();
        } else if (rbDataBig.isChecked()) {
            rbDataBig.requestFocus();
        } else {
            rbDataLittle.requestFocus();
        }
    }

    /**
     * Checks fast first, then the middle three. Slow is the fallback, so it also gets focus when
     * no button is checked.
     */
    private void setFontRollingSpeed() {
        if (rbFast.isChecked()) {
            rbFast.requestFocus();
        } else if (rbRelativelySlow.isChecked()) {
            rbRelativelySlow.requestFocus();
        } else if (rbNormal.isChecked()) {
            rbNormal.requestFocus();
        } else if (rbRelativelyFast.isChecked()) {
            rbRelativelyFast.requestFocus();
        } else {
            rbSlow.requestFocus();
        }
    }

    /**
     * Bottom, then centre; top is the fallback.
     */
    private void setFontPos() {
        if (rbFontPosButtom.isChecked()) {
            rbFontPosButtom.requestFocus();
        } else if (rbFontPosCenter.isChecked()) {
            rbFontPosCenter.requestFocus();
        } else {
            rbFontPosTop.requestFocus();
        }
    }

    /**
     * With only two options, anything other than top-left focuses top-right.
     */
    private void setTimePosFocus() {
        if (rbDataTopLeftCorner.isChecked()) {
            rbDataTopLeftCorner.requestFocus();
        } else {
            rbDataTopRightCorner.requestFocus();
        }
    }

    /**
     * 导入程序到U盘
     */
    private void setImportProgramToUDisk() {
        // Shows a dialog for typing a name. On Done the name is validated, saved under
        // "program_name" and shown in tvImportProgramName.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view = View.inflate(getContext(), R.layout.dialog_import_program, null);
        EditText editText = view.findViewById(R.id.etInputName);
        builder.setView(view).create();
        // builder.show() creates and shows the dialog in one call. The instance it returns is the
        // one dismissed on success.
        AlertDialog dialog = builder.show();

        // Two filters run in order. The first strips characters that are not allowed in names, and
        // the LengthFilter then caps the field at 20 characters.
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                //排除特殊字符
                String kept = source.subSequence(start, end).toString().replaceAll("[/\\\\:*?<>|\"']", "");
                // Returning null keeps the typed text, while a shorter string replaces it. For
                // example, typing "a:b" leaves kept as "ab", whose length 2 differs from 3, so
                // "ab" is inserted.
                return kept.length() == end - start ? null : kept;
            }
        }, new InputFilter.LengthFilter(20)});

        editText.setOnEditorActionListener((v, actionId, event) -> {
            Log.d(TAG, "keyCode: " + actionId);
            // Only the Done action is handled. Other actions return false, so the editor applies
            // its default behaviour.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                String name = editText.getText().toString().trim();
                // The trimmed input is checked, so a name made only of spaces counts as empty.
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.getInstance().showShortToast(getString(R.string.input_content_empty));
                    return false;
                }
                // A name needs at least 6 characters after trimming and at most 20 typed. "abcde"
                // shows the limit toast and the dialog stays open; "abcdef" is saved.
                if (name.length() < 6) {
                    ToastUtil.getInstance().showShortToast(getString(R.string.limit_quantity));
                    return false;
                }
                if (!TextUtils.isEmpty(name)) {
                    Log.d(TAG, "setImportProgramToUDisk: name=" + name);
                    // Saved before the dialog closes, so initView shows the name the next time the
                    // view is created.
                    SPrefUtil.putString("program_name", name);
                    dialog.dismiss();
                    tvImportProgramName.setText(name);
                    return true;
                }
            }
            // Also reached for actions other than Done.
            return false;
        });
    }

    /**
     * Binding must happen before initView, which dereferences the bound fields. The inflater's
     * attachToRoot is false because the fragment manager adds the returned view itself.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_other, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Listeners are cleared while the fields are still set, because after ButterKnife.unbind
        // they are null.
        super.onDestroyView();
        llStyle.setOnFocusChangeListener(null);
        llStyle.setOnKeyListener(null);
        llDataSstyle.setOnFocusChangeListener(null);
        llDataSstyle.setOnKeyListener(null);
        cbSettingNomal.setOnFocusChangeListener(null);
        cbLockMusic.setOnFocusChangeListener(null);
        cbSettingDataShow.setOnFocusChangeListener(null);
        seekBarChangeTransparency.setOnFocusChangeListener(null);
        tvGeneralSetting.setOnFocusChangeListener(null);
        cbSwitchBreakMemory.setOnFocusChangeListener(null);
        // Nulls the view fields. Any later callback that reaches them will throw.
        ButterKnife.unbind(this);
    }

    /**
     * Handles the radio-group rows and the import row registered in initView. For a row, focus
     * moves to the checked button inside it so D-pad selection continues from there.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_radio_setting_font_size:
                setFontFocus();
                break;
            case R.id.ll_radio_setting_font_color:
                // The colour groups focus the group itself rather than a specific button.
                radioSettingFontCcolor.requestFocus();
                break;
            case R.id.ll_seekBar_change_transparency:
                seekBarChangeTransparency.requestFocus();
                break;
            case R.id.ll_radio_setting_rolling_speed:
                setFontRollingSpeed();
                break;
            case R.id.ll_radio_setting_position:
                setFontPos();
                break;
            case R.id.ll_radio_setting_data_font_size:
                setTimeFontSizeFocus();
                break;
            case R.id.ll_radio_setting_data_font_color:
                radioSettingDataFontColor.requestFocus();
                break;
            case R.id.ll_radio_setting_data_position:
                setTimePosFocus();
                break;
            case R.id.clImportProgramLayout:
                //导入程序到U盘
                setImportProgramToUDisk();
                break;
        }
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.ll_style, R.id.ll_data_style, R.id.tv_general_setting})
    public void onViewClicked(View view) {
        // The style headers' bound listeners were replaced in initView, so clicks on the
        // general-settings entry are what reach this method through the binder.
        switch (view.getId()) {
            case R.id.ll_style:
                // A style-header click stops here when its switch is off. When the switch is on,
                // the break leaves nothing else to do.
                if (!cbSettingNomal.isChecked()) {
                    return;
                }
                break;
            case R.id.ll_data_style:
                if (!cbSettingDataShow.isChecked()) {
                    return;
                }
                break;
            case R.id.tv_general_setting:
                // Opens another app's general settings screen by its package and activity class
                // name.
                StartAppsUtils.startApp(getActivity(), "com.jaldeza.system.settings",
                        "com.jaldeza.system.setting.GeneralSettingsActivity");
                break;
        }
    }

    /**
     * Must be called before onCreateView to take effect, because initView reads the value only
     * once.
     */
    public void setModelFragmentFocusChangeLayout(FocesChangeInterface focesChangeInterface) {
        mFocusChangeInterface = focesChangeInterface;
    }

    // 设置字幕背景的透明度
    private void setMarqueeTran(float tran) {
        // Each of these setters drops the change when no OtherView has been set.
        if (otherView != null) {
            otherView.setMarqueeBgTran(tran);
        }
    }

    // 设置字幕的文字大小
    private void setMarqueeFontSize(int size) {
        if (otherView != null) {
            otherView.setMarqueeFontSize(size);
        }
    }

    // 设置字幕的文字颜色
    private void setMarqueeColor(int color) {
        if (otherView != null) {
            otherView.setMarqueeTextColor(color);
        }
    }

    // 设置字幕的滚动速度
    private void setMarqueeSpeed(int speed) {
        if (otherView != null) {
            otherView.setMarqueeRollSpeed(speed);
        }
    }

    // 设置字幕的文位置
    private void setMarqueePos(int pos) {
        if (otherView != null) {
            otherView.setMarqueePos(pos);
        }
    }

    // 是否开启字幕 0：开启 1：关闭
    private void setMarqueeStatus(int marqueeStatus) {
        if (otherView != null) {
            otherView.setMarqueeStatus(marqueeStatus);
        }
    }

    // 设置自动时间日期的字体大小
    private void setTimeFontSize(int size) {
        if (otherView != null) {
            otherView.setTimeFontSize(size);
        }
    }

    // 设置自动时间日期的颜色
    private void setTimeTextColor(int color) {
        if (otherView != null) {
            otherView.setTimeTextColor(color);
        }
    }

    // 设置自动时间日期的位置
    private void setTimePos(int pos) {
        if (otherView != null) {
            otherView.setTimePos(pos);
        }
    }

    // 设置是否开始播放音乐 0：开启 1：关闭
    private void setMusicStatus(int status) {
        // Music status is forwarded the same way. The value passed in is one of the
        // OtherSettingModel music constants.
        if (otherView != null) {
            otherView.setMusicStatus(status);
        }
    }

    /**
     * The optional target for every setting change. It is set through setView and may stay null.
     */
    private OtherView otherView;

    /***
     * 设置OtherView
     *
     * @param otherView
     */
    public void setView(@Nullable OtherView otherView) {
        // Passing null detaches the target, after which every setter does nothing.
        this.otherView = otherView;
    }

    /**
     * 字体样式 的 RadiogroupOnCheckedChangeListener
     */
    private final class SettingOnCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

        /**
         * One listener serves all seven radio groups, so it dispatches on the checked button id
         * alone. Button ids must therefore stay unique across the groups.
         */
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Moves focus to the selected button, so the group's row highlight follows the
            // selection.
            group.findViewById(checkedId).requestFocus();
            switch (checkedId) {
                case R.id.rb_white:
                    setMarqueeColor(Color.WHITE);
                    break;
                case R.id.rb_red:
                    setMarqueeColor(Color.RED);
                    break;
                case R.id.rb_yellow:
                    setMarqueeColor(Color.YELLOW);
                    break;
                case R.id.rb_orange:
                    setMarqueeColor(Color.BLUE);
                    break;

                case R.id.rb_little:
                    setMarqueeFontSize(MarqueeView.FONTSIZE_SMALL);
                    break;
                case R.id.rb_intermediate:
                    setMarqueeFontSize(MarqueeView.FONTSIZE_MIDDLE);
                    break;
                case R.id.rb_big:
                    setMarqueeFontSize(MarqueeView.FONTSIZE_BIG);
                    break;

                case R.id.rb_slow:
                    setMarqueeSpeed(MarqueeView.SPEED_LOW);
                    break;
                case R.id.rb_relatively_slow:
                    setMarqueeSpeed(MarqueeView.SPEED_LOWER);
                    break;
                case R.id.rb_normal:
                    setMarqueeSpeed(MarqueeView.SPEED_NORMAL);
                    break;
                case R.id.rb_relatively_fast:
                    setMarqueeSpeed(MarqueeView.SPEED_FAST);
                    break;
                case R.id.rb_fast:
                    setMarqueeSpeed(MarqueeView.SPEED_FASTEST);
                    break;

                case R.id.rb_font_position_top:
                    setMarqueePos(MarqueeView.POS_TOP);
                    break;
                case R.id.rb_font_position_center:
                    setMarqueePos(MarqueeView.POS_MID);
                    break;
                case R.id.rb_position_buttom:
                    setMarqueePos(MarqueeView.POS_DOWN);
                    break;

                // 时间日期

                case R.id.rb_data_little:
                    // The time and date buttons map onto the setTime* helpers, which use
                    // OtherSettingModel constants.
                    setTimeFontSize(OtherSettingModel.FONTSIZE_SMALL);
                    break;
                case R.id.rb_data_intermediate:
                    setTimeFontSize(OtherSettingModel.FONTSIZE_MIDDLE);
                    break;
                case R.id.rb_data_big:
                    setTimeFontSize(OtherSettingModel.FONTSIZE_BIG);
                    break;
                case R.id.rb_data_red:
                    setTimeTextColor(Color.RED);
                    break;
                case R.id.rb_data_white:
                    setTimeTextColor(Color.WHITE);
                    break;
                case R.id.rb_data_orange:
                    setTimeTextColor(Color.BLUE);
                    break;
                case R.id.rb_data_yellow:
                    setTimeTextColor(Color.YELLOW);
                    break;
                case R.id.rb_data_top_left_corner:
                    setTimePos(OtherSettingModel.POS_LEFT_TOP);
                    break;
                case R.id.rb_data_top_right_corner:
                    setTimePos(OtherSettingModel.POS_RIGHT_TOP);
                    break;

                // Unknown ids are ignored.
                default:
                    break;
            }
        }
    }
}
