/*
 * Backs the settings screen's pager with two parallel lists, fragments and titles, which
 * addFragment appends to together, so a position indexes the same tab in both. Tabs must be added
 * before the adapter is handed to a pager; getItem and getPageTitle throw
 * IndexOutOfBoundsException for positions at or past getCount.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.view.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the settings screen, one fragment per tab, in the order they are added.
 */
public class PreviewSettingAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();

    public PreviewSettingAdapter(FragmentManager fm, Context context) {
        super(fm);
    }

    public void addFragment(Fragment fragment, String title) {
        mFragments.add(fragment);
        mTitles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
