/*
 * Binds the views of the other-settings fragment layout to the fields of an OtherFragment, and
 * releases them again. bind looks up each required view by resource id in the given source, casts
 * it to the field's declared type and stores it on the target. Three of the views also get a
 * debouncing click listener that forwards to target.onViewClicked. unbind sets every field filled
 * here back to null, so the fragment must not read them after that call. The quoted field and
 * method names serve only as descriptions in ButterKnife's failure messages.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jaldeza.xbh.xbhlauncher.presentation.R;

/**
 * The type parameter lets one binder serve OtherFragment and any subclass of it. This works
 * because the binder writes package-visible fields that OtherFragment itself declares.
 */
public class OtherFragment$$ViewBinder<T extends OtherFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * Runs once per inflated view tree, from ButterKnife.bind in onCreateView, and it must finish
   * before any code reads these fields. source is the root view, and finder performs the id
   * lookups within it. If an id is missing, or its view has the wrong type, ButterKnife throws and
   * every field after that point stays unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each assignment overwrites the previous view, which is
    // already stored in its field by then.
    View view;
    // findRequiredView fails with the quoted description instead of returning null. A layout
    // without this id therefore cannot silently leave llPlayView unset.
    view = finder.findRequiredView(source, R.id.ll_play_view, "field 'llPlayView'");
    // castView converts the found View to the field's declared type. If the layout uses a
    // different widget class, the failure happens here and not at first use.
    target.llPlayView = finder.castView(view, R.id.ll_play_view, "field 'llPlayView'");
    // The switches are bound as SmoothSwitch. The fragment listens to them through
    // SmoothCompoundButton's own checked-change interface.
    view = finder.findRequiredView(source, R.id.cb_lock_music, "field 'cbLockMusic'");
    target.cbLockMusic = finder.castView(view, R.id.cb_lock_music, "field 'cbLockMusic'");
    view = finder.findRequiredView(source, R.id.cb_setting_show_normal, "field 'cbSettingNomal'");
    target.cbSettingNomal = finder.castView(view, R.id.cb_setting_show_normal, "field 'cbSettingNomal'");
    view = finder.findRequiredView(source, R.id.tv_style, "field 'tvSstyle'");
    target.tvSstyle = finder.castView(view, R.id.tv_style, "field 'tvSstyle'");
    // The container row and the SeekBar inside it are bound separately, because the fragment
    // colours the row while focus sits on the bar.
    view = finder.findRequiredView(source, R.id.ll_seekBar_change_transparency, "field 'llSeekBarChangeTransparency'");
    target.llSeekBarChangeTransparency = finder.castView(view, R.id.ll_seekBar_change_transparency, "field 'llSeekBarChangeTransparency'");
    view = finder.findRequiredView(source, R.id.seekBar_change_transparency, "field 'seekBarChangeTransparency'");
    target.seekBarChangeTransparency = finder.castView(view, R.id.seekBar_change_transparency, "field 'seekBarChangeTransparency'");
    view = finder.findRequiredView(source, R.id.tv_bill_row, "field 'tvBillRow'");
    target.tvBillRow = finder.castView(view, R.id.tv_bill_row, "field 'tvBillRow'");
    // Each RadioButton is bound individually as well as through its RadioGroup. The fragment needs
    // both: it checks buttons by id on the group and moves focus to one specific button.
    view = finder.findRequiredView(source, R.id.rb_little, "field 'rbLittle'");
    target.rbLittle = finder.castView(view, R.id.rb_little, "field 'rbLittle'");
    view = finder.findRequiredView(source, R.id.rb_intermediate, "field 'rbIntermediate'");
    target.rbIntermediate = finder.castView(view, R.id.rb_intermediate, "field 'rbIntermediate'");
    view = finder.findRequiredView(source, R.id.rb_big, "field 'rbBig'");
    target.rbBig = finder.castView(view, R.id.rb_big, "field 'rbBig'");
    view = finder.findRequiredView(source, R.id.ll_radio_setting_font_size, "field 'llRadioSttingFontSize'");
    target.llRadioSttingFontSize = finder.castView(view, R.id.ll_radio_setting_font_size, "field 'llRadioSttingFontSize'");
    view = finder.findRequiredView(source, R.id.radio_setting_font_size, "field 'radioSettingFontSize'");
    target.radioSettingFontSize = finder.castView(view, R.id.radio_setting_font_size, "field 'radioSettingFontSize'");
    view = finder.findRequiredView(source, R.id.ll_radio_setting_font_color, "field 'llRadioSettingFontColor'");
    target.llRadioSettingFontColor = finder.castView(view, R.id.ll_radio_setting_font_color, "field 'llRadioSettingFontColor'");
    view = finder.findRequiredView(source, R.id.radio_setting_font_color, "field 'radioSettingFontCcolor'");
    target.radioSettingFontCcolor = finder.castView(view, R.id.radio_setting_font_color, "field 'radioSettingFontCcolor'");
    view = finder.findRequiredView(source, R.id.ll_radio_setting_rolling_speed, "field 'llRadioSettingRollingSpeed'");
    target.llRadioSettingRollingSpeed = finder.castView(view, R.id.ll_radio_setting_rolling_speed, "field 'llRadioSettingRollingSpeed'");
    view = finder.findRequiredView(source, R.id.radio_setting_rolling_speed, "field 'radioSettingRollingSpeed'");
    target.radioSettingRollingSpeed = finder.castView(view, R.id.radio_setting_rolling_speed, "field 'radioSettingRollingSpeed'");
    view = finder.findRequiredView(source, R.id.rb_slow, "field 'rbSlow'");
    target.rbSlow = finder.castView(view, R.id.rb_slow, "field 'rbSlow'");
    view = finder.findRequiredView(source, R.id.rb_relatively_slow, "field 'rbRelativelySlow'");
    target.rbRelativelySlow = finder.castView(view, R.id.rb_relatively_slow, "field 'rbRelativelySlow'");
    view = finder.findRequiredView(source, R.id.rb_normal, "field 'rbNormal'");
    target.rbNormal = finder.castView(view, R.id.rb_normal, "field 'rbNormal'");
    view = finder.findRequiredView(source, R.id.rb_relatively_fast, "field 'rbRelativelyFast'");
    target.rbRelativelyFast = finder.castView(view, R.id.rb_relatively_fast, "field 'rbRelativelyFast'");
    view = finder.findRequiredView(source, R.id.rb_fast, "field 'rbFast'");
    target.rbFast = finder.castView(view, R.id.rb_fast, "field 'rbFast'");
    view = finder.findRequiredView(source, R.id.ll_radio_setting_position, "field 'llRadioSettingPosition'");
    target.llRadioSettingPosition = finder.castView(view, R.id.ll_radio_setting_position, "field 'llRadioSettingPosition'");
    view = finder.findRequiredView(source, R.id.radio_setting_position, "field 'radioSettingPosition'");
    target.radioSettingPosition = finder.castView(view, R.id.radio_setting_position, "field 'radioSettingPosition'");
    view = finder.findRequiredView(source, R.id.rb_position_buttom, "field 'rbFontPosButtom'");
    target.rbFontPosButtom = finder.castView(view, R.id.rb_position_buttom, "field 'rbFontPosButtom'");
    view = finder.findRequiredView(source, R.id.rb_font_position_center, "field 'rbFontPosCenter'");
    target.rbFontPosCenter = finder.castView(view, R.id.rb_font_position_center, "field 'rbFontPosCenter'");
    view = finder.findRequiredView(source, R.id.rb_font_position_top, "field 'rbFontPosTop'");
    target.rbFontPosTop = finder.castView(view, R.id.rb_font_position_top, "field 'rbFontPosTop'");
    view = finder.findRequiredView(source, R.id.tv_style_message, "field 'tvStyleMessage'");
    target.tvStyleMessage = finder.castView(view, R.id.tv_style_message, "field 'tvStyleMessage'");
    view = finder.findRequiredView(source, R.id.image_style_state, "field 'imageStyleState'");
    target.imageStyleState = finder.castView(view, R.id.image_style_state, "field 'imageStyleState'");
    // The description names both the field and the method, so a failed lookup for ll_style reports
    // that its click binding is missing as well.
    view = finder.findRequiredView(source, R.id.ll_style, "field 'llStyle' and method 'onViewClicked'");
    target.llStyle = finder.castView(view, R.id.ll_style, "field 'llStyle'");
    // DebouncingOnClickListener is ButterKnife's click wrapper that drops clicks arriving too soon
    // after one that is still being handled; this subclass only forwards the view. For ll_style
    // the fragment replaces this listener in initView, because a View holds a single
    // OnClickListener and bind runs first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        // The listener reads target from the final parameter, so it keeps a reference to the
        // fragment for as long as it stays attached to the view. unbind does not clear it.
        target.onViewClicked(p0);
      }
    });
    // clSettingView is the collapsible font-style panel. The fragment toggles its visibility
    // between VISIBLE and GONE.
    view = finder.findRequiredView(source, R.id.cl_setting_view, "field 'clSettingView'");
    target.clSettingView = finder.castView(view, R.id.cl_setting_view, "field 'clSettingView'");
    view = finder.findRequiredView(source, R.id.ll_setting_show_normal, "field 'llSettingShowNormal'");
    target.llSettingShowNormal = finder.castView(view, R.id.ll_setting_show_normal, "field 'llSettingShowNormal'");
    view = finder.findRequiredView(source, R.id.cb_setting_data_show_normal, "field 'cbSettingDataShow'");
    target.cbSettingDataShow = finder.castView(view, R.id.cb_setting_data_show_normal, "field 'cbSettingDataShow'");
    view = finder.findRequiredView(source, R.id.ll_cb_setting_data_show_normal, "field 'llCbSettingDataShowNormal'");
    target.llCbSettingDataShowNormal = finder.castView(view, R.id.ll_cb_setting_data_show_normal, "field 'llCbSettingDataShowNormal'");
    // This is the same pairing as ll_style: a field plus a forwarded click. The fragment again
    // installs its own click listener for this row in place of this one.
    view = finder.findRequiredView(source, R.id.ll_data_style, "field 'llDataSstyle' and method 'onViewClicked'");
    target.llDataSstyle = finder.castView(view, R.id.ll_data_style, "field 'llDataSstyle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_data_style_message, "field 'tvDataStyleMessage'");
    target.tvDataStyleMessage = finder.castView(view, R.id.tv_data_style_message, "field 'tvDataStyleMessage'");
    view = finder.findRequiredView(source, R.id.tv_data_style, "field 'tvDataSstyle'");
    target.tvDataSstyle = finder.castView(view, R.id.tv_data_style, "field 'tvDataSstyle'");
    view = finder.findRequiredView(source, R.id.image_data_style_state, "field 'imageDataStyleState'");
    target.imageDataStyleState = finder.castView(view, R.id.image_data_style_state, "field 'imageDataStyleState'");
    // The data-style block mirrors the font-style block above, with its own container, radio
    // groups and buttons. This lets the two panels be expanded and tracked independently.
    view = finder.findRequiredView(source, R.id.cl_setting_data_view, "field 'clSettingDataView'");
    target.clSettingDataView = finder.castView(view, R.id.cl_setting_data_view, "field 'clSettingDataView'");
    view = finder.findRequiredView(source, R.id.ll_radio_setting_data_font_size, "field 'llRadioSettingDataFontSize'");
    target.llRadioSettingDataFontSize = finder.castView(view, R.id.ll_radio_setting_data_font_size, "field 'llRadioSettingDataFontSize'");
    view = finder.findRequiredView(source, R.id.radio_setting_data_font_size, "field 'radioSettingDataFontSize'");
    target.radioSettingDataFontSize = finder.castView(view, R.id.radio_setting_data_font_size, "field 'radioSettingDataFontSize'");
    view = finder.findRequiredView(source, R.id.rb_data_little, "field 'rbDataLittle'");
    target.rbDataLittle = finder.castView(view, R.id.rb_data_little, "field 'rbDataLittle'");
    view = finder.findRequiredView(source, R.id.rb_data_intermediate, "field 'rbDataIntermediate'");
    target.rbDataIntermediate = finder.castView(view, R.id.rb_data_intermediate, "field 'rbDataIntermediate'");
    view = finder.findRequiredView(source, R.id.rb_data_big, "field 'rbDataBig'");
    target.rbDataBig = finder.castView(view, R.id.rb_data_big, "field 'rbDataBig'");
    view = finder.findRequiredView(source, R.id.ll_radio_setting_data_font_color, "field 'llRadioSettingDataFontColor'");
    target.llRadioSettingDataFontColor = finder.castView(view, R.id.ll_radio_setting_data_font_color, "field 'llRadioSettingDataFontColor'");
    view = finder.findRequiredView(source, R.id.radio_setting_data_font_color, "field 'radioSettingDataFontColor'");
    target.radioSettingDataFontColor = finder.castView(view, R.id.radio_setting_data_font_color, "field 'radioSettingDataFontColor'");
    view = finder.findRequiredView(source, R.id.ll_radio_setting_data_position, "field 'llRadioSettingDataPosition'");
    target.llRadioSettingDataPosition = finder.castView(view, R.id.ll_radio_setting_data_position, "field 'llRadioSettingDataPosition'");
    view = finder.findRequiredView(source, R.id.radio_setting_data_position, "field 'radioSettingDataPosition'");
    target.radioSettingDataPosition = finder.castView(view, R.id.radio_setting_data_position, "field 'radioSettingDataPosition'");
    view = finder.findRequiredView(source, R.id.rb_data_top_left_corner, "field 'rbDataTopLeftCorner'");
    target.rbDataTopLeftCorner = finder.castView(view, R.id.rb_data_top_left_corner, "field 'rbDataTopLeftCorner'");
    view = finder.findRequiredView(source, R.id.rb_data_top_right_corner, "field 'rbDataTopRightCorner'");
    target.rbDataTopRightCorner = finder.castView(view, R.id.rb_data_top_right_corner, "field 'rbDataTopRightCorner'");
    view = finder.findRequiredView(source, R.id.tv_subtitle_message, "field 'tvSubtitleMessage'");
    target.tvSubtitleMessage = finder.castView(view, R.id.tv_subtitle_message, "field 'tvSubtitleMessage'");
    view = finder.findRequiredView(source, R.id.tv_music_message, "field 'tvMusicMessage'");
    target.tvMusicMessage = finder.castView(view, R.id.tv_music_message, "field 'tvMusicMessage'");
    // The focus-change layout is bound as its custom class, so castView fails if the layout
    // declares this id with another view type.
    view = finder.findRequiredView(source, R.id.ll_model_other_fragment_focus_change, "field 'modelFragmentFocusChangeLayout'");
    target.modelFragmentFocusChangeLayout = finder.castView(view, R.id.ll_model_other_fragment_focus_change, "field 'modelFragmentFocusChangeLayout'");
    // This is the third forwarded click. The fragment keeps this listener in place, so
    // onViewClicked does handle clicks on this view.
    view = finder.findRequiredView(source, R.id.tv_general_setting, "field 'tvGeneralSetting' and method 'onViewClicked'");
    target.tvGeneralSetting = finder.castView(view, R.id.tv_general_setting, "field 'tvGeneralSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tv_general_setting, "field 'llTvGeneralSetting'");
    target.llTvGeneralSetting = finder.castView(view, R.id.ll_tv_general_setting, "field 'llTvGeneralSetting'");
    // The break-memory row, a ConstraintLayout, and its switch are separate fields. The row takes
    // clicks and shows the focus colour, while the switch holds the checked state.
    view = finder.findRequiredView(source, R.id.csl_switch_use_break_memory, "field 'cslSwitchUseBreakMemory'");
    target.cslSwitchUseBreakMemory = finder.castView(view, R.id.csl_switch_use_break_memory, "field 'cslSwitchUseBreakMemory'");
    view = finder.findRequiredView(source, R.id.clImportProgramLayout, "field 'clImportProgramLayout'");
    target.clImportProgramLayout = finder.castView(view, R.id.clImportProgramLayout, "field 'clImportProgramLayout'");
    view = finder.findRequiredView(source, R.id.tvImportProgramName, "field 'tvImportProgramName'");
    target.tvImportProgramName = finder.castView(view, R.id.tvImportProgramName, "field 'tvImportProgramName'");
    // This is the last lookup. After it, every field listed in this method holds a view found in
    // source.
    view = finder.findRequiredView(source, R.id.cb_switch_break_memory, "field 'cbSwitchBreakMemory'");
    target.cbSwitchBreakMemory = finder.castView(view, R.id.cb_switch_break_memory, "field 'cbSwitchBreakMemory'");
  }

  /**
   * Clears the references set by bind, in the same order, so the fragment no longer points at its
   * old view tree after the view is destroyed. Listeners attached to those views stay in place.
   */
  @Override public void unbind(T target) {
    // Any fragment code that runs after unbind, such as a late listener callback, sees null here
    // and throws on dereference.
    target.llPlayView = null;
    target.cbLockMusic = null;
    target.cbSettingNomal = null;
    target.tvSstyle = null;
    target.llSeekBarChangeTransparency = null;
    target.seekBarChangeTransparency = null;
    target.tvBillRow = null;
    target.rbLittle = null;
    target.rbIntermediate = null;
    target.rbBig = null;
    target.llRadioSttingFontSize = null;
    target.radioSettingFontSize = null;
    target.llRadioSettingFontColor = null;
    target.radioSettingFontCcolor = null;
    target.llRadioSettingRollingSpeed = null;
    target.radioSettingRollingSpeed = null;
    target.rbSlow = null;
    target.rbRelativelySlow = null;
    target.rbNormal = null;
    target.rbRelativelyFast = null;
    target.rbFast = null;
    target.llRadioSettingPosition = null;
    target.radioSettingPosition = null;
    target.rbFontPosButtom = null;
    target.rbFontPosCenter = null;
    target.rbFontPosTop = null;
    target.tvStyleMessage = null;
    target.imageStyleState = null;
    target.llStyle = null;
    target.clSettingView = null;
    target.llSettingShowNormal = null;
    target.cbSettingDataShow = null;
    target.llCbSettingDataShowNormal = null;
    target.llDataSstyle = null;
    target.tvDataStyleMessage = null;
    target.tvDataSstyle = null;
    target.imageDataStyleState = null;
    target.clSettingDataView = null;
    target.llRadioSettingDataFontSize = null;
    target.radioSettingDataFontSize = null;
    target.rbDataLittle = null;
    target.rbDataIntermediate = null;
    target.rbDataBig = null;
    target.llRadioSettingDataFontColor = null;
    target.radioSettingDataFontColor = null;
    target.llRadioSettingDataPosition = null;
    target.radioSettingDataPosition = null;
    target.rbDataTopLeftCorner = null;
    target.rbDataTopRightCorner = null;
    target.tvSubtitleMessage = null;
    target.tvMusicMessage = null;
    target.modelFragmentFocusChangeLayout = null;
    target.tvGeneralSetting = null;
    target.llTvGeneralSetting = null;
    target.cslSwitchUseBreakMemory = null;
    target.clImportProgramLayout = null;
    target.tvImportProgramName = null;
    target.cbSwitchBreakMemory = null;
  }
}
