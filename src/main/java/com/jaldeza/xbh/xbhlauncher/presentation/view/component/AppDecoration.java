/*
 * Gives every item in a RecyclerView the same fixed margins on all four sides, read once from
 * dimension resources when the decoration is built.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.view.component;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jaldeza.xbh.xbhlauncher.presentation.R;

public class AppDecoration extends RecyclerView.ItemDecoration {

    private int mTopSpace = 0;
    private int mBottomSpace = 0;
    private int mLeftSpace = 0;
    private int mRightSpace = 0;

    /**
     * Resolves the four spacings from resources, truncated to whole pixels; with a null context
     * all stay 0 and items get no spacing. Left and right share one dimension, so the horizontal
     * gap between two neighbours is twice that value.
     */
    public AppDecoration(Context context) {
        if (context != null) {
            mTopSpace = (int) context.getResources().getDimension(R.dimen.y20);
            mBottomSpace = (int) context.getResources().getDimension(R.dimen.y10);
            mLeftSpace = (int) context.getResources().getDimension(R.dimen.x32);
            mRightSpace = (int) context.getResources().getDimension(R.dimen.x32);

        }
    }

    /**
     * Position and state are ignored, so edge rows and columns get the same offsets as inner ones.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.top = mTopSpace;
        outRect.bottom = mBottomSpace;
        outRect.left = mLeftSpace;
        outRect.right = mRightSpace;
    }
}
