/*
 * Glide RequestListener whose failure and success callbacks both return false. Glide therefore
 * goes on with its default handling: on failure the error placeholder, if any, is shown, and on
 * success the resource is set on the target.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.playpreview.presenter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide listener wrapper to override needed listeners.
 */
public class RequestListenerWrapper implements RequestListener<Drawable> {

  @Override
  public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                              boolean isFirstResource) {
    return false;
  }

  @Override
  public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                 DataSource dataSource, boolean isFirstResource) {
    return false;
  }
}
