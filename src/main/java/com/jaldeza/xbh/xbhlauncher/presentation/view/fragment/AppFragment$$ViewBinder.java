/*
 * Assigns the RecyclerView with id rv_app to AppFragment's mRvApp when AppFragment calls
 * ButterKnife.bind. Unbind sets the field back to null.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.jaldeza.xbh.xbhlauncher.presentation.R;

public class AppFragment$$ViewBinder<T extends AppFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout has no rv_app. The quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.rv_app, "field 'mRvApp'");
    target.mRvApp = finder.castView(view, R.id.rv_app, "field 'mRvApp'");
  }

  @Override public void unbind(T target) {
    target.mRvApp = null;
  }
}
