package com.jaldeza.xbh.xbhlauncher.presentation.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.jaldeza.xbh.xbhlauncher.presentation.playpreview.view.TempleteImage;

/**
 * Picture transitions between the two stacked views of a template slot.
 */
public class AnimUtils {

    private static final long DURATION = 800;

    /**
     * Builds and starts the transition from preView to nextView: 0 none, 1 fade, 2 left slide,
     * 3 top slide, 4 left flip, 5 top flip (6, random, is resolved by the caller). Both views take
     * part, so the new picture ends up shown whichever of the two is drawn on top. The listener
     * gets the set's start and end, also for type 0, which ends at once.
     */
    public static AnimatorSet getImageChangeAnimition(Animator.AnimatorListener listener, int type,
                                                      TempleteImage preView, TempleteImage nextView) {
        clear(preView);
        clear(nextView);
        float width = preView.getWidth();
        float height = preView.getHeight();
        AnimatorSet animatorSet = new AnimatorSet();
        switch (type) {
            case 1:
                animatorSet.playTogether(ObjectAnimator.ofFloat(preView, "alpha", 1f, 0f),
                        ObjectAnimator.ofFloat(nextView, "alpha", 0f, 1f));
                break;
            case 2:
                animatorSet.playTogether(ObjectAnimator.ofFloat(preView, "translationX", 0f, -width),
                        ObjectAnimator.ofFloat(nextView, "translationX", width, 0f));
                break;
            case 3:
                animatorSet.playTogether(ObjectAnimator.ofFloat(preView, "translationY", 0f, -height),
                        ObjectAnimator.ofFloat(nextView, "translationY", height, 0f));
                break;
            case 4:
                // The old picture folds to its vertical axis, then the new one unfolds.
                nextView.setScaleX(0f);
                animatorSet.playSequentially(ObjectAnimator.ofFloat(preView, "scaleX", 1f, 0f).setDuration(DURATION / 2),
                        ObjectAnimator.ofFloat(nextView, "scaleX", 0f, 1f).setDuration(DURATION / 2));
                break;
            case 5:
                nextView.setScaleY(0f);
                animatorSet.playSequentially(ObjectAnimator.ofFloat(preView, "scaleY", 1f, 0f).setDuration(DURATION / 2),
                        ObjectAnimator.ofFloat(nextView, "scaleY", 0f, 1f).setDuration(DURATION / 2));
                break;
            default:
                // No transition: the old picture is hidden at once.
                animatorSet.playTogether(ObjectAnimator.ofFloat(preView, "alpha", 1f, 0f).setDuration(0),
                        ObjectAnimator.ofFloat(nextView, "alpha", 0f, 1f).setDuration(0));
                break;
        }
        if (type >= 1 && type <= 3) {
            animatorSet.setDuration(DURATION);
        }
        if (listener != null) {
            animatorSet.addListener(listener);
        }
        animatorSet.start();
        return animatorSet;
    }

    /**
     * Undoes what an earlier transition of another type left on the view.
     */
    private static void clear(View view) {
        view.animate().cancel();
        view.setAlpha(1f);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        view.setScaleX(1f);
        view.setScaleY(1f);
    }
}
