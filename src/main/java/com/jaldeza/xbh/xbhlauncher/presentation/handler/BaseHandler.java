/*
 * Android Handler base that keeps its target only weakly; getRef returns null once it is
 * collected.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.handler;

import android.os.Handler;

import java.lang.ref.WeakReference;

public class BaseHandler<T> extends Handler {
    protected WeakReference<T> ref;

    public BaseHandler(T t) {
        ref = new WeakReference<T>(t);
    }

    public T getRef() {
        return ref != null ? ref.get() : null;
    }
}
