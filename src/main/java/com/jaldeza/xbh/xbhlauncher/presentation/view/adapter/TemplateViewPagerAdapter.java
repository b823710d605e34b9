/*
 * Pages through a fixed list of prebuilt views. Each page adds its view to the container and
 * returns that same view as the page key, so isViewFromObject is an identity check. Destroying a
 * page removes the view again.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.view.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class TemplateViewPagerAdapter extends PagerAdapter {
    private List<View> mList;

    public TemplateViewPagerAdapter(List<View> views){
        this.mList = views;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view stays in the list after removal, so it can be added again when the page is
        // revisited.
        container.removeView(mList.get(position));
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size(): 0 ;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mList.get(position));
        return mList.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return object == view;
    }
}
