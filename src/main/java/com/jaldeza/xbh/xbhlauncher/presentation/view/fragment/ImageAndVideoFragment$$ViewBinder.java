/*
 * Copies every view this fragment needs out of its inflated layout into the fragment's
 * package-visible fields, and later clears them again. bind looks up each id with
 * findRequiredView, then castView converts it to the declared field type, so by the time bind
 * returns every field is set. The fragment calls bind from onCreateView before it touches any
 * view, and calls unbind at the end of onDestroyView. Between those two calls the fields point at
 * the live view hierarchy; after unbind they are all null.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.jaldeza.xbh.xbhlauncher.presentation.R;

/**
 * Binder for ImageAndVideoFragment, typed on T so it also accepts subclasses. It keeps no state of
 * its own: all lookups happen inside bind and all clearing inside unbind.
 */
public class ImageAndVideoFragment$$ViewBinder<T extends ImageAndVideoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch reference is reused for each lookup; its value only matters for the one
    // castView call that follows it.
    View view;
    // findRequiredView fails when the id is absent from the layout, so the layout must contain
    // every id listed here.
    view = finder.findRequiredView(source, R.id.ll_setting_image_view, "field 'llSettingImageView'");
    target.llSettingImageView = finder.castView(view, R.id.ll_setting_image_view, "field 'llSettingImageView'");
    view = finder.findRequiredView(source, R.id.tv_image, "field 'tvImage'");
    target.tvImage = finder.castView(view, R.id.tv_image, "field 'tvImage'");
    view = finder.findRequiredView(source, R.id.radio_original_ratio, "field 'radioOriginalRatio'");
    target.radioOriginalRatio = finder.castView(view, R.id.radio_original_ratio, "field 'radioOriginalRatio'");
    view = finder.findRequiredView(source, R.id.radio_image_content_coverage, "field 'radioImageContentCoverage'");
    target.radioImageContentCoverage = finder.castView(view, R.id.radio_image_content_coverage, "field 'radioImageContentCoverage'");
    view = finder.findRequiredView(source, R.id.radioGroup_image_setting, "field 'radioGroupImageSetting'");
    target.radioGroupImageSetting = finder.castView(view, R.id.radioGroup_image_setting, "field 'radioGroupImageSetting'");
    view = finder.findRequiredView(source, R.id.radioGroup_video_setting, "field 'radioGroupVideoSetting'");
    target.radioGroupVideoSetting = finder.castView(view, R.id.radioGroup_video_setting, "field 'radioGroupVideoSetting'");
    view = finder.findRequiredView(source, R.id.radio_video_original, "field 'radioVideoOriginal'");
    target.radioVideoOriginal = finder.castView(view, R.id.radio_video_original, "field 'radioVideoOriginal'");
    view = finder.findRequiredView(source, R.id.radio_video_content_coverage, "field 'radioVideoContentCoverage'");
    target.radioVideoContentCoverage = finder.castView(view, R.id.radio_video_content_coverage, "field 'radioVideoContentCoverage'");
    view = finder.findRequiredView(source, R.id.tv_display_effect, "field 'tvDisplayEffect'");
    target.tvDisplayEffect = finder.castView(view, R.id.tv_display_effect, "field 'tvDisplayEffect'");
    view = finder.findRequiredView(source, R.id.tv_transition_animation, "field 'tvTransitionAnimation'");
    target.tvTransitionAnimation = finder.castView(view, R.id.tv_transition_animation, "field 'tvTransitionAnimation'");
    view = finder.findRequiredView(source, R.id.tv_transition_animation_state, "field 'tvTransitionAnimationState'");
    target.tvTransitionAnimationState = finder.castView(view, R.id.tv_transition_animation_state, "field 'tvTransitionAnimationState'");
    // The id and the field name differ here: the view with id image_transition_animation_right is
    // stored in image_arrow_default. The fragment swaps that field's image between arrow_default
    // and arrow_selected as focus changes.
    view = finder.findRequiredView(source, R.id.image_transition_animation_right, "field 'image_arrow_default'");
    target.image_arrow_default = finder.castView(view, R.id.image_transition_animation_right, "field 'image_arrow_default'");
    view = finder.findRequiredView(source, R.id.tv_change_interval, "field 'tvChangeInterval'");
    target.tvChangeInterval = finder.castView(view, R.id.tv_change_interval, "field 'tvChangeInterval'");
    view = finder.findRequiredView(source, R.id.ll_seekBar_layout, "field 'llSeekLayut'");
    target.llSeekLayut = finder.castView(view, R.id.ll_seekBar_layout, "field 'llSeekLayut'");
    view = finder.findRequiredView(source, R.id.seekBar_change_interval, "field 'seekBarChangeInterval'");
    target.seekBarChangeInterval = finder.castView(view, R.id.seekBar_change_interval, "field 'seekBarChangeInterval'");
    view = finder.findRequiredView(source, R.id.tv_video, "field 'tvVideo'");
    target.tvVideo = finder.castView(view, R.id.tv_video, "field 'tvVideo'");
    view = finder.findRequiredView(source, R.id.tv_change_interval_value, "field 'tvChangeIntervalValue'");
    target.tvChangeIntervalValue = finder.castView(view, R.id.tv_change_interval_value, "field 'tvChangeIntervalValue'");
    view = finder.findRequiredView(source, R.id.ly_transition_animation, "field 'lyTransitionAnimation'");
    target.lyTransitionAnimation = finder.castView(view, R.id.ly_transition_animation, "field 'lyTransitionAnimation'");
    // castView targets whatever type the field declares, so this lookup yields the custom
    // ModelFragmentFocusChangeLayout. The fragment later uses that view as the anchor for its
    // popup.
    view = finder.findRequiredView(source, R.id.ll_model_image_and_video_fragment_focus_change, "field 'modelFragmentFocusChangeLayout'");
    target.modelFragmentFocusChangeLayout = finder.castView(view, R.id.ll_model_image_and_video_fragment_focus_change, "field 'modelFragmentFocusChangeLayout'");
    view = finder.findRequiredView(source, R.id.ll_video_view, "field 'llVideoView'");
    target.llVideoView = finder.castView(view, R.id.ll_video_view, "field 'llVideoView'");
    view = finder.findRequiredView(source, R.id.ll_time_style, "field 'mLlTimeStyle'");
    target.mLlTimeStyle = finder.castView(view, R.id.ll_time_style, "field 'mLlTimeStyle'");
    view = finder.findRequiredView(source, R.id.cl_interval_parent, "field 'mClIntervalParent'");
    target.mClIntervalParent = finder.castView(view, R.id.cl_interval_parent, "field 'mClIntervalParent'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.iv_time, "field 'mIvTime'");
    target.mIvTime = finder.castView(view, R.id.iv_time, "field 'mIvTime'");
    view = finder.findRequiredView(source, R.id.ll_cb_video_change, "field 'mLlCbVideoChange'");
    target.mLlCbVideoChange = finder.castView(view, R.id.ll_cb_video_change, "field 'mLlCbVideoChange'");
    view = finder.findRequiredView(source, R.id.cb_video_change, "field 'mCbVideoChange'");
    target.mCbVideoChange = finder.castView(view, R.id.cb_video_change, "field 'mCbVideoChange'");
    view = finder.findRequiredView(source, R.id.ll_cb_auto_switch, "field 'mLlCbAutoSwitch'");
    target.mLlCbAutoSwitch = finder.castView(view, R.id.ll_cb_auto_switch, "field 'mLlCbAutoSwitch'");
    // Last binding; this checkbox is restored from preferences in initView, so it must be bound
    // before initData runs.
    view = finder.findRequiredView(source, R.id.cb_auto_switch, "field 'cbAutoSwitch'");
    target.cbAutoSwitch = finder.castView(view, R.id.cb_auto_switch, "field 'cbAutoSwitch'");
  }

  /**
   * Nulls each field set in bind, one for one, so the fragment no longer refers to the destroyed
   * view hierarchy. Any field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    // After unbind, any fragment code that touches these fields without a null check would throw a
    // NullPointerException.
    target.llSettingImageView = null;
    target.tvImage = null;
    target.radioOriginalRatio = null;
    target.radioImageContentCoverage = null;
    target.radioGroupImageSetting = null;
    target.radioGroupVideoSetting = null;
    target.radioVideoOriginal = null;
    target.radioVideoContentCoverage = null;
    target.tvDisplayEffect = null;
    target.tvTransitionAnimation = null;
    target.tvTransitionAnimationState = null;
    target.image_arrow_default = null;
    target.tvChangeInterval = null;
    target.llSeekLayut = null;
    target.seekBarChangeInterval = null;
    target.tvVideo = null;
    target.tvChangeIntervalValue = null;
    target.lyTransitionAnimation = null;
    target.modelFragmentFocusChangeLayout = null;
    target.llVideoView = null;
    target.mLlTimeStyle = null;
    target.mClIntervalParent = null;
    target.mTvTime = null;
    target.mIvTime = null;
    target.mLlCbVideoChange = null;
    target.mCbVideoChange = null;
    target.mLlCbAutoSwitch = null;
    target.cbAutoSwitch = null;
  }
}
