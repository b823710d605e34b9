/*
 * Settings panel for how the preview plays images and video: scale mode for each, how long each
 * image stays on screen, the image transition animation, and two switching checkboxes.
 * onCreateView binds the views, registers with EventBus and runs initData. initData first restores
 * each control from SharedPreferences (through SPrefUtil) or from the host activity's setting
 * model, and only then attaches listeners, so restoring values does not fire change events. Each
 * later user change is written back to preferences or to TempletePreview.settingModel and
 * announced on EventBus. Separate focus listeners paint row backgrounds for D-pad navigation.
 * onDestroyView detaches the listeners, unbinds the views and unregisters from EventBus, in that
 * order.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.view.fragment;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaldeza.xbh.xbhlauncher.presentation.R;
import com.jaldeza.xbh.xbhlauncher.presentation.common.eventbus.ImageAnimitionEvent;
import com.jaldeza.xbh.xbhlauncher.presentation.common.eventbus.ImageChangeEvent;
import com.jaldeza.xbh.xbhlauncher.presentation.common.eventbus.RefreshPreviewEvent;
import com.jaldeza.xbh.xbhlauncher.presentation.common.utils.SPrefUtil;
import com.jaldeza.xbh.xbhlauncher.presentation.internal.di.focus.SeekBarFocesInterface;
import com.jaldeza.xbh.xbhlauncher.presentation.playpreview.presenter.TempletePreview;
import com.jaldeza.xbh.xbhlauncher.presentation.utils.ActivityUtils;
import com.jaldeza.xbh.xbhlauncher.presentation.utils.ViewClickTime;
import com.jaldeza.xbh.xbhlauncher.presentation.view.ModelFragmentFocusChangeLayout;
import com.jaldeza.xbh.xbhlauncher.presentation.view.activity.PreviewActivity;
import com.jaldeza.xbh.xbhlauncher.presentation.view.adapter.SettingImageAnimitionAdapter;
import com.jaldeza.xbh.xbhlauncher.presentation.view.widget.focuse.CheboxFocuse;
import com.jaldeza.xbh.xbhlauncher.presentation.view.widget.focuse.SeekBarFoces;
import com.mixiaoxiao.smoothcompoundbutton.SmoothCompoundButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements View.OnClickListener so that clicks on the row containers can be routed into one
 * switch statement in onClick.
 */
public class ImageAndVideoFragment extends Fragment implements View.OnClickListener {

    @Bind(R.id.tv_image)
    TextView tvImage;
    @Bind(R.id.radio_original_ratio)
    RadioButton radioOriginalRatio;
    @Bind(R.id.radio_image_content_coverage)
    RadioButton radioImageContentCoverage;
    @Bind(R.id.radioGroup_image_setting)
    RadioGroup radioGroupImageSetting;
    @Bind(R.id.radioGroup_video_setting)
    RadioGroup radioGroupVideoSetting;
    @Bind(R.id.radio_video_original)
    RadioButton radioVideoOriginal;
    @Bind(R.id.radio_video_content_coverage)
    RadioButton radioVideoContentCoverage;
    @Bind(R.id.tv_display_effect)
    TextView tvDisplayEffect;
    @Bind(R.id.tv_transition_animation)
    TextView tvTransitionAnimation;
    @Bind(R.id.tv_transition_animation_state)
    TextView tvTransitionAnimationState;
    @Bind(R.id.image_transition_animation_right)
    ImageView image_arrow_default;
    @Bind(R.id.tv_change_interval)
    TextView tvChangeInterval;
    @Bind(R.id.ll_seekBar_layout)
    LinearLayout llSeekLayut;
    /**
     * Custom seek bar whose progress is stored as seconds minus 3, so progress 0 means a 3-second
     * image interval.
     */
    @Bind(R.id.seekBar_change_interval)
    SeekBarFoces seekBarChangeInterval;
    @Bind(R.id.cb_auto_switch)
    CheboxFocuse cbAutoSwitch;

    @Bind(R.id.tv_video)
    TextView tvVideo;
    @Bind(R.id.tv_change_interval_value)
    TextView tvChangeIntervalValue;
    @Bind(R.id.ly_transition_animation)
    LinearLayout lyTransitionAnimation;
    @Bind(R.id.ll_model_image_and_video_fragment_focus_change)
    ModelFragmentFocusChangeLayout modelFragmentFocusChangeLayout;
    @Bind(R.id.ll_video_view)
    LinearLayout llVideoView;
    @Bind(R.id.ll_time_style)
    LinearLayout mLlTimeStyle;
    @Bind(R.id.cl_interval_parent)
    ConstraintLayout mClIntervalParent;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.iv_time)
    ImageView mIvTime;
    @Bind(R.id.ll_cb_video_change)
    LinearLayout mLlCbVideoChange;
    @Bind(R.id.cb_video_change)
    CheboxFocuse mCbVideoChange;
    @Bind(R.id.ll_cb_auto_switch)
    LinearLayout mLlCbAutoSwitch;
    @Bind(R.id.ll_setting_image_view)
    LinearLayout llSettingImageView;


    //图片切换动画
    View popView;
    /**
     * Non-null only while the animation picker is open. showAnimitonSettingPopView builds it, and
     * its dismiss listener sets it back to null.
     */
    PopupWindow popupWindow;

    RecyclerView ryview_setting_animition;
    //装取适配器的一些数据
    private List<String> imageAnimitionNameList = new ArrayList<>();
    LinearLayoutManager linearLayoutManager;

    SettingImageAnimitionAdapter settingImageAnimitionAdapter;
    boolean isStyleChange = false;
    private View rootView;
    private RadioSettingCheckChange radioSettingCheckChange;

    /**
     * True while the interval panel (mClIntervalParent) is expanded. Clicks on mLlTimeStyle toggle
     * it.
     */
    private boolean isOpenTimeInterval = false;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must come before initData, because every init step dereferences the bound
        // fields.
        rootView = inflater.inflate(R.layout.fragment_image_and_video, container, false);
        ButterKnife.bind(this, rootView);
        // Registration is needed for settingChangeProgramWithVideo to receive String events;
        // onDestroyView undoes it.
        EventBus.getDefault().register(this);
        initData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Listeners are detached before ButterKnife.unbind nulls the fields. The
        // radioGroupImageSetting check serves as a sign that the views are still bound, and the
        // catch keeps teardown going if one of the views is missing.
        try {
            if (radioGroupImageSetting != null) {
                radioGroupVideoSetting.setOnCheckedChangeListener(null);
                radioGroupImageSetting.setOnCheckedChangeListener(null);
                lyTransitionAnimation.setOnFocusChangeListener(null);
                radioImageContentCoverage.setOnFocusChangeListener(null);
                radioOriginalRatio.setOnFocusChangeListener(null);
                radioVideoOriginal.setOnFocusChangeListener(null);
                radioVideoContentCoverage.setOnFocusChangeListener(null);
                mLlTimeStyle.setOnFocusChangeListener(null);
                mCbVideoChange.setOnFocusChangeListener(null);
                cbAutoSwitch.setOnFocusChangeListener(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        // Scale types are restored before initView attaches RadioSettingCheckChange, so the
        // check() calls here do not post a RefreshPreviewEvent.
        initSetScaleType();
        initAnimitonTitle(getContext());
        initSeekBar();
        initView();
    }

    private void initSeekBar() {
        // The preference holds milliseconds as a string, with a default of "5000". The value is
        // divided by 1000 and offset by 3: 5000 gives 5 s and progress 2, while 3000 gives
        // progress 0.
        int initialValue = (int) (Long.valueOf(SPrefUtil.getString("picture_switch_time", "5000")) / 1000);
        seekBarChangeInterval.setProgress(initialValue - 3);
        tvChangeIntervalValue.setText(initialValue + "s");
        mTvTime.setText(initialValue + "s");
        // The custom seek bar reports its value through this interface as ready-made text, which
        // is copied into both interval labels.
        seekBarChangeInterval.setSeekBarFocesInterface(new SeekBarFocesInterface() {
            @Override
            public void changeSeekBar(String progress) {
                tvChangeIntervalValue.setText(progress);
                mTvTime.setText(progress);
            }
        });
        seekBarChangeInterval.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Turns progress back into milliseconds. For example, progress 4 gives (4 + 3) *
                // 1000 = 7000 ms and a 7 s label, which is the same mapping initSeekBar reads.
                long intervalMillis = (seekBar.getProgress() + 3) * 1000;
                int currentTime = (int) (intervalMillis / 1000);
                // Writes back the same progress that was just read, so the bar's position stays
                // where the user left it.
                seekBarChangeInterval.setProgress(currentTime - 3);
                tvChangeIntervalValue.setText(currentTime + "s");
                mTvTime.setText(currentTime + "s");
                // Stored as a millisecond string so that initSeekBar can parse it back. The event
                // carries the same millisecond value to subscribers.
                SPrefUtil.putString("picture_switch_time", String.valueOf(intervalMillis));
                EventBus.getDefault().post(new ImageChangeEvent(intervalMillis));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void initSetScaleType() {
        // The cast requires the host activity to be a PreviewActivity. Pic_Scale true selects the
        // original-ratio button, and false selects the content-coverage button.
        boolean isMaxScale = ((PreviewActivity) getActivity()).getSettingModel().Pic_Scale;
        radioGroupImageSetting.check(isMaxScale ? R.id.radio_original_ratio : R.id.radio_image_content_coverage);
        boolean isVideoMaxScale = ((PreviewActivity) getActivity()).getSettingModel().Video_Scale;
        radioGroupVideoSetting.check(isVideoMaxScale ? R.id.radio_video_original : R.id.radio_video_content_coverage);
    }

    private void initView() {
        // When ActivityUtils.getVideoShowImgPermession() returns true, the transition animation
        // row is hidden.
        if (ActivityUtils.getVideoShowImgPermession()) {
            lyTransitionAnimation.setVisibility(View.GONE);
        }
        lyTransitionAnimation.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tvTransitionAnimationState.setTextColor(getResources().getColor(R.color.color_focus));
                    image_arrow_default.setImageResource(R.drawable.arrow_selected);
                    lyTransitionAnimation.setBackgroundResource(R.color.color_click);
                } else {
                    tvTransitionAnimationState.setTextColor(getResources().getColor(R.color.color_txt_normal));
                    image_arrow_default.setImageResource(R.drawable.arrow_default);
                    lyTransitionAnimation.setBackgroundResource(R.color.color_white);
                }
            }
        });
        //图片切换时间种类一些操作监听
        seekBarChangeInterval.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    llSeekLayut.setBackgroundResource(R.color.color_click);
                } else {
                    llSeekLayut.setBackgroundResource(R.color.color_white);
                }
            }
        });
        radioOriginalRatio.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    llSettingImageView.setBackgroundResource(R.color.color_click);
                } else {
                    // The two image scale buttons share a row. The highlight is removed only when
                    // the sibling button is not focused, so moving focus between the two buttons
                    // keeps the row highlighted.
                    if (!radioImageContentCoverage.isFocused()) {
                        llSettingImageView.setBackgroundResource(R.color.color_white);
                    }
                }
            }
        });

        radioImageContentCoverage.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    llSettingImageView.setBackgroundResource(R.color.color_click);
                } else {
                    if (!radioOriginalRatio.isFocused()) {
                        llSettingImageView.setBackgroundResource(R.color.color_white);
                    }
                }

            }
        });

        radioVideoOriginal.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    llVideoView.setBackgroundResource(R.color.color_click);
                } else {
                    if (!radioVideoContentCoverage.isFocused()) {
                        // Unlike the other rows, the video row resets to a drawable background
                        // rather than to plain white.
                        llVideoView.setBackgroundResource(R.drawable.image_and_video_setting_video_bg);
                    }
                }
            }
        });

        radioVideoContentCoverage.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    llVideoView.setBackgroundResource(R.color.color_click);
                } else {
                    if (!radioVideoOriginal.isFocused()) {
                        llVideoView.setBackgroundResource(R.drawable.image_and_video_setting_video_bg);
                    }
                }
            }
        });

        lyTransitionAnimation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tvTransitionAnimationState.requestFocus();
                // The popup opens only when ViewClickTime.isClick() returns true. Focus is still
                // moved to the state label either way.
                if (ViewClickTime.isClick()) {
                    showAnimitonSettingPopView();
                    tvTransitionAnimationState.setTextColor(getResources().getColor(R.color.color_focus));
                    image_arrow_default.setImageResource(R.drawable.arrow_selected);
                    tvTransitionAnimation.setTextColor(getResources().getColor(R.color.color_txt_normal));
                }
            }
        });

        //当前模块设置 图片 视频改变监听
        radioSettingCheckChange = new RadioSettingCheckChange();
        radioGroupVideoSetting.setOnCheckedChangeListener(radioSettingCheckChange);
        radioGroupImageSetting.setOnCheckedChangeListener(radioSettingCheckChange);
        // In the collapsed state, D-pad down from the time row jumps straight to the video
        // buttons, and up from them returns to the time row.
        mLlTimeStyle.setNextFocusDownId(R.id.radio_video_original);
        radioVideoOriginal.setNextFocusUpId(R.id.ll_time_style);
        radioVideoContentCoverage.setNextFocusUpId(R.id.ll_time_style);
        mLlTimeStyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLlTimeStyle.requestFocus();
                // Expanding the panel reveals the seek bar and the checkboxes, so focus routes are
                // redirected through them. Collapsing restores the direct routes set just above.
                if (!isOpenTimeInterval) {
                    isOpenTimeInterval = true;
                    mClIntervalParent.setVisibility(View.VISIBLE);
                    mTvTime.setVisibility(View.GONE);
                    mIvTime.setImageResource(R.drawable.arrow_retract_default);
                    mLlTimeStyle.setNextFocusDownId(R.id.seekBar_change_interval);
                    radioVideoOriginal.setNextFocusUpId(R.id.cb_video_change);
                    radioVideoContentCoverage.setNextFocusUpId(R.id.cb_video_change);
                } else {
                    isOpenTimeInterval = false;
                    mClIntervalParent.setVisibility(View.GONE);
                    mTvTime.setVisibility(View.VISIBLE);
                    mIvTime.setImageResource(R.drawable.arrow_deployment_default);
                    mLlTimeStyle.setNextFocusDownId(R.id.radio_video_original);
                    radioVideoOriginal.setNextFocusUpId(R.id.ll_time_style);
                    radioVideoContentCoverage.setNextFocusUpId(R.id.ll_time_style);
                }
            }
        });
        mLlTimeStyle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    mLlTimeStyle.setBackgroundResource(R.color.color_click);
                } else {
                    mLlTimeStyle.setBackgroundResource(R.color.color_white);
                }
            }
        });
        mCbVideoChange.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                mLlCbVideoChange.setBackgroundResource(hasFocus ? R.color.color_click : R.color.color_white);
            }
        });
        // The saved state is applied before the listener is attached, so restoring it does not
        // write preferences or post an event. The same order is used for cbAutoSwitch, whose
        // default is true.
        mCbVideoChange.setChecked(SPrefUtil.getBoolean("change_parogram_with_video", false));
        mCbVideoChange.setOnCheckedChangeListener(new SmoothCompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCompoundButton smoothCompoundButton, boolean isChecked) {
                cbVideoChangeClick(isChecked);
            }
        });
        cbAutoSwitch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                mLlCbAutoSwitch.setBackgroundResource(hasFocus ? R.color.color_click : R.color.color_white);
            }
        });
        cbAutoSwitch.setChecked(SPrefUtil.getBoolean("change_whether_auto_change", true));
        cbAutoSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> cbAutoSwitchChange(isChecked));
        // Clicks on these row containers are handled in onClick, which forwards focus to the row's
        // control or toggles its checkbox.
        llSettingImageView.setOnClickListener(this);
        llVideoView.setOnClickListener(this);
        llSeekLayut.setOnClickListener(this);
        mLlCbVideoChange.setOnClickListener(this);
        mLlCbAutoSwitch.setOnClickListener(this);
    }

    /**
     * 定时切换时按视频切换
     *
     * @param isEnabled True for enabled, false for disabled
     */
    private void cbVideoChangeClick(boolean isEnabled) {
        // The preference key itself is posted as a String event. This fragment also receives it in
        // settingChangeProgramWithVideo but ignores it, because that method only reacts to the
        // "setting_"-prefixed key.
        SPrefUtil.putBoolean("change_parogram_with_video", isEnabled);
        EventBus.getDefault().post("change_parogram_with_video");
    }

    /**
     * 是否自动切换
     *
     * @param isEnabled True for enabled, false for disabled
     */
    private void cbAutoSwitchChange(boolean isEnabled) {
        SPrefUtil.putBoolean("change_whether_auto_change", isEnabled);
        EventBus.getDefault().post("change_whether_auto_change");
    }

    private void initAnimitonTitle(Context context) {
        // The order of these additions defines the animation type numbers: 0 through 6, seven
        // entries in all.
        imageAnimitionNameList.add(context.getString(R.string.txt_nothing));
        imageAnimitionNameList.add(context.getString(R.string.txt_fade_out));
        imageAnimitionNameList.add(context.getString(R.string.txt_left_sliding));
        imageAnimitionNameList.add(context.getString(R.string.txt_top_sliding));
        imageAnimitionNameList.add(context.getString(R.string.txt_left_flip));
        imageAnimitionNameList.add(context.getString(R.string.txt_top_flip));
        imageAnimitionNameList.add(context.getString(R.string.random));

        // The stored type is used directly as a list index, so it must lie between 0 and 6 or
        // get() throws IndexOutOfBoundsException.
        int imageAnimitionType = SPrefUtil.getInt("setting_image_animition_type", 0);
        tvTransitionAnimationState.setText(imageAnimitionNameList.get(imageAnimitionType));
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void showAnimitonSettingPopView() {
        // Builds and shows the picker only when none is open. Because dismissing drops every
        // reference, each opening rebuilds the picker with the currently stored selection.
        if (popupWindow == null) {
            //初始化图片切换动画的适配器
            popView = View.inflate(getContext(), R.layout.view_setting_animiton_popupwindow, null);
            popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A focusable popup takes D-pad focus away from the fragment. With a transparent
            // background and outside touches enabled, touching outside the popup dismisses it.
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            ryview_setting_animition = (RecyclerView) popupWindow.getContentView().findViewById(R.id.ryview_setting_animition);
            linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            ryview_setting_animition.setLayoutManager(linearLayoutManager);
            // The adapter receives the saved type so that it can report it through getIndex, which
            // the delayed focus step below uses.
            settingImageAnimitionAdapter = new SettingImageAnimitionAdapter(getContext(), imageAnimitionNameList, SPrefUtil.getInt("setting_image_animition_type", 0));
            ryview_setting_animition.setAdapter(settingImageAnimitionAdapter);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    try {
                        // Releases the adapter callback, layout manager and popup references, so
                        // the next click finds popupWindow null and builds a fresh picker.
                        settingImageAnimitionAdapter.setTypeOnClick(null);
                        settingImageAnimitionAdapter = null;
                        ryview_setting_animition.setLayoutManager(null);
                        linearLayoutManager = null;
                        ryview_setting_animition = null;
                        popupWindow.setBackgroundDrawable(null);
                        popupWindow = null;
                        popView = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            settingImageAnimitionAdapter.setTypeOnClick(new SettingImageAnimitionAdapter.TypeOnClick() {
                @Override
                public void onItemClick(String content, int position) {
                    // The item position is the type index.
                    SPrefUtil.putInt("setting_image_animition_type", position);
                    // The choice is saved first and then broadcast, so subscribers that read the
                    // preference see the new value. The label is updated to the chosen name.
                    EventBus.getDefault().post(new ImageAnimitionEvent(position));
                    tvTransitionAnimationState.setText(content);
                    // Dismissing triggers the dismiss listener above, which sets popupWindow and
                    // the related fields to null.
                    popupWindow.dismiss();
                }
            });
            // Anchored to the bound layout's window and placed at its bottom-right corner with no
            // offset.
            popupWindow.showAtLocation(modelFragmentFocusChangeLayout, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
            // Waits 50 ms so the rows have been laid out before focus moves to the selected item.
            // The null check covers the popup having been dismissed in the meantime, since
            // dismissing clears ryview_setting_animition.
            ryview_setting_animition.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (ryview_setting_animition != null && ryview_setting_animition.getChildAt(settingImageAnimitionAdapter.getIndex()) != null) {
                        ryview_setting_animition.getChildAt(settingImageAnimitionAdapter.getIndex()).requestFocus();
                    }
                }
            }, 50);
        }
    }

    /**
     * Receives every String event on the main thread and acts only on the "setting_"-prefixed key.
     * It re-reads the saved state and removes the sticky copy of that key, so it is not delivered
     * again after a later registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void settingChangeProgramWithVideo(String key) {
        if ("setting_change_parogram_with_video".equals(key)) {
            mCbVideoChange.setChecked(SPrefUtil.getBoolean("change_parogram_with_video", false));
            EventBus.getDefault().removeStickyEvent("setting_change_parogram_with_video");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_setting_image_view:
                radioGroupImageSetting.requestFocus();
                break;
            case R.id.ll_video_view:
                radioGroupVideoSetting.requestFocus();
                break;
            case R.id.ll_seekBar_layout:
                seekBarChangeInterval.requestFocus();
                break;
            case R.id.ll_cb_video_change:
                mCbVideoChange.requestFocus();
                // Toggling the checkbox here fires its checked-change listener, which persists the
                // new state and posts it, just as a direct click on the checkbox would.
                mCbVideoChange.setChecked(!mCbVideoChange.isChecked());
                break;
            case R.id.ll_cb_auto_switch:
                cbAutoSwitch.requestFocus();
                cbAutoSwitch.setChecked(!cbAutoSwitch.isChecked());
                break;
            default:
                break;
        }
    }

    /**
     * Static, so it holds no reference to the fragment or its views. It writes straight into the
     * static TempletePreview.settingModel and posts a RefreshPreviewEvent for each of the four
     * buttons.
     */
    static class RadioSettingCheckChange implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            switch (checkedId) {
                case R.id.radio_image_content_coverage:
                    Log.d("type", "图片内容铺满");
                    // The content-coverage option stores false, the matching original-ratio option
                    // stores true, and the video pair below follows the same pattern with
                    // Video_Scale.
                    TempletePreview.settingModel.Pic_Scale = false;
                    EventBus.getDefault().post(new RefreshPreviewEvent());
                    break;
                case R.id.radio_original_ratio:
                    Log.d("type", "图片内容原比列原比列");
                    TempletePreview.settingModel.Pic_Scale = true;
                    EventBus.getDefault().post(new RefreshPreviewEvent());
                    break;
                case R.id.radio_video_content_coverage:
                    Log.d("type", "视频内容铺满");
                    TempletePreview.settingModel.Video_Scale = false;
                    EventBus.getDefault().post(new RefreshPreviewEvent());
                    break;
                case R.id.radio_video_original:
                    Log.d("type", "视频内容原比列显示");
                    TempletePreview.settingModel.Video_Scale = true;
                    EventBus.getDefault().post(new RefreshPreviewEvent());
                    break;
                default:
                    break;
            }
        }
    }

}
