/*
 * Connects a BasePreviewActivity to its layout. bind looks up each required view by id through the
 * Finder, casts it to the type of the target field and stores it there. unbind sets the same eight
 * fields back to null. Only the using-help text view gets a click listener, and that listener
 * passes the clicked view to clkUsingHelp.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jaldeza.xbh.xbhlauncher.presentation.R;

public class BasePreviewActivity$$ViewBinder<T extends BasePreviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not in the source, so
    // every id listed here must exist in the layout the target inflates.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.ll_pre_tip, "field 'llPreTip'");
    target.llPreTip = finder.castView(view, R.id.ll_pre_tip, "field 'llPreTip'");
    view = finder.findRequiredView(source, R.id.tv_pre_tip, "field 'tvPreTip'");
    target.tvPreTip = finder.castView(view, R.id.tv_pre_tip, "field 'tvPreTip'");
    view = finder.findRequiredView(source, R.id.tv_using_help, "field 'tvUsingHelp' and method 'clkUsingHelp'");
    target.tvUsingHelp = finder.castView(view, R.id.tv_using_help, "field 'tvUsingHelp'");
    // The listener goes on the view that was found, which is the same object as the cast field.
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a burst of
    // clicks opens the help popup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.clkUsingHelp(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.cl_top_title_view, "field 'clTopTitleView'");
    target.clTopTitleView = finder.castView(view, R.id.cl_top_title_view, "field 'clTopTitleView'");
    view = finder.findRequiredView(source, R.id.cl_parent, "field 'mClParent'");
    target.mClParent = finder.castView(view, R.id.cl_parent, "field 'mClParent'");
    view = finder.findRequiredView(source, R.id.textView2, "field 'preWindowTipTv'");
    target.preWindowTipTv = finder.castView(view, R.id.textView2, "field 'preWindowTipTv'");
    view = finder.findRequiredView(source, R.id.preview_title, "field 'preViewTitlelTv'");
    target.preViewTitlelTv = finder.castView(view, R.id.preview_title, "field 'preViewTitlelTv'");
  }

  /**
   * Only the field references are dropped here; the click listener set in bind stays attached to
   * the view.
   */
  @Override public void unbind(T target) {
    target.tvTime = null;
    target.llPreTip = null;
    target.tvPreTip = null;
    target.tvUsingHelp = null;
    target.clTopTitleView = null;
    target.mClParent = null;
    target.preWindowTipTv = null;
    target.preViewTitlelTv = null;
  }
}
