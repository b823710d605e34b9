/*
 * Assigns the RecyclerView with id rv_preview_template to PreviewTemplateFragment's
 * previewTemplateRecyclerView, and unbind clears that field. The fragment triggers the first step
 * through ButterKnife.bind in onCreateView and the second through ButterKnife.unbind in
 * onDestroyView.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.jaldeza.xbh.xbhlauncher.presentation.R;

public class PreviewTemplateFragment$$ViewBinder<T extends PreviewTemplateFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_preview_template, "field 'previewTemplateRecyclerView'");
    target.previewTemplateRecyclerView = finder.castView(view, R.id.rv_preview_template, "field 'previewTemplateRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.previewTemplateRecyclerView = null;
  }
}
