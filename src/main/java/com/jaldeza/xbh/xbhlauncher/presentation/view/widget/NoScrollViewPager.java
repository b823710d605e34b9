/*
 * A ViewPager whose swipe paging can be switched off with setNoScroll. While it is off, both touch
 * hooks return false, so the pager neither steals touches from its pages nor consumes them. The
 * scrollTo and setCurrentItem overrides only pass through, so code can still change pages.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.view.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewPager extends ViewPager {

    /**
     * False by default, so the pager swipes like a plain ViewPager until setNoScroll(true).
     */
    private boolean noScroll = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


     @Override
     public boolean onInterceptTouchEvent(MotionEvent event) {
         // Returning false here leaves touches to the child pages.
         if (noScroll)
             return false;
         else
             return super.onInterceptTouchEvent(event);
     }

     @Override
     public boolean onTouchEvent(MotionEvent event) {
         if (noScroll)
             return false;
         else
             return super.onTouchEvent(event);
     }

     @Override
     public void scrollTo(int x, int y) {
         super.scrollTo(x, y);
     }

     @Override
     public void setCurrentItem(int item) {
         super.setCurrentItem(item);
     }

     @Override
     public void setCurrentItem(int item, boolean smoothScroll) {
         super.setCurrentItem(item, smoothScroll);
     }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
     
     }
}
