/*
 * A LinearLayout that calls a listener's onFocusChange before every key or touch event it
 * dispatches, then lets normal dispatch go on unchanged. The hook sits in dispatch rather than in
 * a handler, so it fires even when a child consumes the event. It fires once per event, for
 * example on both key down and key up. With no listener set, events pass through with no callback.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.jaldeza.xbh.xbhlauncher.presentation.internal.di.focus.FocesChangeInterface;

public class ModelFragmentFocusChangeLayout extends LinearLayout {
	
	/**
	 * Null until setFocesChangeInterface is called; passing null there turns the callback off
	 * again.
	 */
	private FocesChangeInterface focesChangeInterface ;
	
	public ModelFragmentFocusChangeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public ModelFragmentFocusChangeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ModelFragmentFocusChangeLayout(Context context) {
		super(context);
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (focesChangeInterface != null){
			focesChangeInterface.onFocusChange();
		}
		return super.dispatchKeyEvent(event);
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (focesChangeInterface != null){
			focesChangeInterface.onFocusChange();
		}
		return super.dispatchTouchEvent(ev);
	}
	
	
	public void setFocesChangeInterface(FocesChangeInterface focesChangeInterface) {
		this.focesChangeInterface = focesChangeInterface;
	}
	
}
