/*
 * Keeps D-pad right from leaving certain grid cells in a RecyclerView. For each right-key event it
 * finds the index of the focused child among the attached children and consumes the event when
 * that index is in an orientation-specific set, so focus stays put. All other keys, and cells
 * outside the set, get the normal RecyclerView handling.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.view.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.KeyEvent;

public class TempletePreviewRecyclerView  extends RecyclerView {
    /**
     * Last index found for the focused child; if no attached child is focused, the previous value
     * stays and is checked again.
     */
    private int foucusePosition = 0;

    public TempletePreviewRecyclerView(Context context) {
        super(context);
    }

    public TempletePreviewRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TempletePreviewRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Any orientation other than landscape, including undefined, is treated as not landscape.
     */
    private boolean isLandscape() {
        Configuration configuration = this.getResources().getConfiguration(); //获取设置的配置信息
        int orientation = configuration.orientation; //获取屏幕方向
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return true;//横屏
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            return false;//竖屏
        }
        return false;
    }
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Both the down and up actions of the right key pass this check, and the action is not
        // tested.
        if (KeyEvent.KEYCODE_DPAD_RIGHT == event.getKeyCode()) {
            // The index is a position among the currently attached children, not an adapter
            // position.
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) == getFocusedChild()) {
                    foucusePosition = i;
                    break;
                }
            }
            // Landscape blocks indexes 4, 9, 14 and 15; other orientations block 3, 7, 11 and 15.
            if (isLandscape()) {
                if (foucusePosition == 4 || foucusePosition == 9 || foucusePosition == 14 || foucusePosition == 15) {
                    return  true;
                }
            } else {
                if (foucusePosition == 3 || foucusePosition == 7 || foucusePosition == 11 || foucusePosition == 15) {
                    return  true;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
