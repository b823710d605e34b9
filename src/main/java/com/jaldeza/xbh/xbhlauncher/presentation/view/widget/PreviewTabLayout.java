/*
 * A TabLayout for D-pad navigation that hands focus between the tab strip and the pages of its
 * ViewPager. Pressing down makes every tab unfocusable and moves focus into the selected page
 * through refrashfocus. Releasing up makes the tabs focusable again and focuses the selected tab.
 * Selecting a tab also runs refrashfocus. setupWithViewPager must come before any key or selection
 * reaches refrashfocus, because mViewPager is null until then.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.view.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.jaldeza.xbh.xbhlauncher.presentation.R;

public class PreviewTabLayout extends TabLayout implements TabLayout.OnTabSelectedListener {

    private ViewPager mViewPager;

    public PreviewTabLayout(Context context) {
        this(context, null);
    }

    public PreviewTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreviewTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void clearTabsFocusable() {
        // The first child of a TabLayout is the strip holding one view per tab.
        LinearLayout linearLayout = (LinearLayout) getChildAt(0);
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            View childAt = linearLayout.getChildAt(i);
            if (childAt != null) {
                childAt.setFocusable(false);
            }
        }
    }

    private void refrashfocus(){
        int position = getSelectedTabPosition();
        // The page is taken as the pager's child at the selected tab index.
        View view = mViewPager.getChildAt(position);
        // The cases have no break until the last, so execution falls through from the selected
        // position to case 4. For position 1 it tries the ratio radio, then cb_lock_music,
        // cb_lock_play and the first rv_app child; ids missing from that page give null and are
        // skipped, and each later successful request takes focus from the earlier one.
        switch (position) {
            case 0:
                RecyclerView previewTemplateRecyclerView = (RecyclerView) view.findViewById(R.id.rv_preview_template);
                if (previewTemplateRecyclerView != null) {
                    View childAt = previewTemplateRecyclerView.getChildAt(0);
                    if (childAt != null) {
                        childAt.requestFocus();
                    }
                }
            case 1:
                View radio_original_ratio = view.findViewById(R.id.radio_original_ratio);
                if (radio_original_ratio != null) {
                    radio_original_ratio.requestFocus();
                }
            case 2:
                View cb_lock_music = view.findViewById(R.id.cb_lock_music);
                if (cb_lock_music != null) {
                    cb_lock_music.requestFocus();
                }
            case 3:
                View cb_lock_play = view.findViewById(R.id.cb_lock_play);
                if (cb_lock_play != null) {
                    cb_lock_play.requestFocus();
                }
            case 4:
                RecyclerView rv_app = (RecyclerView) view.findViewById(R.id.rv_app);

                if (rv_app != null&& rv_app.getChildAt(0) != null) {
                    rv_app.getChildAt(0).requestFocus();
                }
                break;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Log.d("onKeyUp", "onKeyDown" + "keyCode:" + event.getKeyCode() + "action:" + event.getAction());
        // The down press is consumed by returning true, so the default focus search does not run
        // and focus lands where refrashfocus puts it.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == KeyEvent.ACTION_DOWN) {
            clearTabsFocusable();
            refrashfocus();
            return true;
        }
        // Only the release of up is handled, and the event still goes on to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP && event.getAction() == KeyEvent.ACTION_UP) {
            setTabsFocusable();
        }

        return super.dispatchKeyEvent(event);

    }
    /**
     * This also runs when a swipe changes the page, because the setup keeps the tabs in step with
     * the pager.
     */
    @Override
    public void onTabSelected(Tab tab) {
        refrashfocus();
    }


    @Override
    public void onTabUnselected(Tab tab) {

    }

    @Override
    public void onTabReselected(Tab tab) {

    }


    public void setTabsFocusable() {

        LinearLayout linearLayout = (LinearLayout) getChildAt(0);

        // The selected tab's view takes focus first, and then every tab is made focusable again.
        View childAt = linearLayout.getChildAt(getSelectedTabPosition());

        childAt.setFocusable(true);

        childAt.requestFocus();

        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            View c = linearLayout.getChildAt(i);
            if (c != null) {
                c.setFocusable(true);
            }
        }


    }

    /**
     * Keeps the pager so refrashfocus can reach its pages; this listener is registered only after
     * the setup's own tab selection, which comes before the pages exist.
     */
    @Override
    public void setupWithViewPager(@NonNull ViewPager viewPager) {
        mViewPager = viewPager;
        // Removing the listener before adding it keeps a repeated setup from registering it twice.
        removeOnTabSelectedListener(this);
        super.setupWithViewPager(viewPager);
        addOnTabSelectedListener(this);
    }
}
