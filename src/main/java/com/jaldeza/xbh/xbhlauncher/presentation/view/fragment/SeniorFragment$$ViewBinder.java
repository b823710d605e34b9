/*
 * Binds the twelve view fields of a SeniorFragment to views found by resource id, and clears the
 * same twelve fields again. bind fills them from the inflated layout, and unbind sets each one
 * back to null.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jaldeza.xbh.xbhlauncher.presentation.R;
import com.jaldeza.xbh.xbhlauncher.presentation.view.ModelFragmentFocusChangeLayout;
import com.mixiaoxiao.smoothcompoundbutton.SmoothSwitch;

public class SeniorFragment$$ViewBinder<T extends SeniorFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * The Finder looks up each id in source, which is the fragment's inflated root.
     * findRequiredView fails when the id is missing, so every one of these views must exist in the
     * layout. The quoted field description is only used to name the field in that failure and in
     * any cast failure.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.cbLockPlay = (SmoothSwitch) finder.castView((View) finder.findRequiredView(source, R.id.cb_lock_play, "field 'cbLockPlay'"), R.id.cb_lock_play, "field 'cbLockPlay'");
        target.tvSwitchSetting = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_switch_setting, "field 'tvSwitchSetting'"), R.id.tv_switch_setting, "field 'tvSwitchSetting'");
        target.llSwitchSettingView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_switch_setting_view, "field 'llSwitchSettingView'"), R.id.ll_switch_setting_view, "field 'llSwitchSettingView'");
        target.tv_reduction = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_reduction, "field 'tv_reduction'"), R.id.tv_reduction, "field 'tv_reduction'");
        target.tv_format_resources = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_format_resources, "field 'tv_format_resources'"), R.id.tv_format_resources, "field 'tv_format_resources'");
        // The id here does not match the field name, so a rename must change this line, the layout
        // and the field's @Bind together.
        target.mRlStoragePath = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_storage_path, "field 'mRlStoragePath'"), R.id.ll_storage_path, "field 'mRlStoragePath'");
        //输入模块对应下方对应的需要改变焦点的布局
        target.modelFragmentFocusChangeLayout = (ModelFragmentFocusChangeLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_model_senior_fragment_focus_change, "field 'modelFragmentFocusChangeLayout'"), R.id.ll_model_senior_fragment_focus_change, "field 'modelFragmentFocusChangeLayout'");
        target.rlLockPlayView = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_lock_play_view, "field 'rlLockPlayView'"), R.id.rl_lock_play_view, "field 'rlLockPlayView'");
        target.llFormatView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_format_view, "field 'llFormatView'"), R.id.ll_format_view, "field 'llFormatView'");
        target.llReductionView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_reduction_view, "field 'llReductionView'"), R.id.ll_reduction_view, "field 'llReductionView'");
        target.slView = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.sl_view, "field 'slView'"), R.id.sl_view, "field 'slView'");
        target.mTvPathName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_path_name, "field 'mTvPathName'"), R.id.tv_path_name, "field 'mTvPathName'");
    }

    /**
     * Called through ButterKnife.unbind from onDestroyView. Any field added to bind must also be
     * cleared here, or the fragment keeps references to views that have been destroyed.
     */
    @Override
    public void unbind(T target) {
        target.cbLockPlay = null;
        target.tvSwitchSetting = null;
        target.llSwitchSettingView = null;
        target.tv_reduction = null;
        target.tv_format_resources = null;
        target.mRlStoragePath = null;
        target.modelFragmentFocusChangeLayout = null;
        target.rlLockPlayView = null;
        target.llFormatView = null;
        target.llReductionView = null;
        target.slView = null;
        target.mTvPathName = null;
    }
}
