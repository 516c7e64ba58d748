/*
 * Shakes a view sideways with a four-step translationX sequence, repeated until completedCount
 * reaches repeatCount. The fluent setters must run before startShake, which reads repeatCount and
 * duration once to size each step. ShakeEndListener, added to the set, counts finished passes and
 * restarts the same set. Child clipping is turned off on every ancestor so the moving view can
 * draw outside its parent.
 */
package com.calvetec.health.pro;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

public class ShakeAnimator extends ViewHolderBase {

    int completedCount = 0;
    final MainActivity activity;

    float shakeDistance;
    int repeatCount;
    TimeInterpolator interpolator;
    long duration;
    ViewHolderCallback listener;

    /**
     * Defaults are a 20 px offset, 2 repeats and 500 ms in total; view is a field inherited from
     * ViewHolderBase.
     */
    public ShakeAnimator(MainActivity activity, final View view) {
        this.activity = activity;
        this.view = view;
        this.shakeDistance = 20;
        this.repeatCount = 2;
        this.interpolator = new AccelerateDecelerateInterpolator();
        this.duration = 500;
        this.listener = null;
    }

    /**
     * repeatCount must not be zero. The step time is duration / repeatCount / 2 in long division,
     * for example 500 / 2 / 2 = 125 ms, and a result of 0 is lifted to 1.
     */
    public void startShake() {
        // Duration of each step of one shake, at least 1 ms
        long half_duration = this.duration / this.repeatCount / 2;
        if (half_duration == 0) {
            half_duration = 1;
        }


        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(         //Shake Sequence
                ObjectAnimator.ofFloat(this.view,
                        View.TRANSLATION_X, this.shakeDistance),
                ObjectAnimator.ofFloat(this.view,
                        View.TRANSLATION_X, -this.shakeDistance),
                ObjectAnimator.ofFloat(this.view,
                        View.TRANSLATION_X, this.shakeDistance),
                ObjectAnimator.ofFloat(this.view,
                        View.TRANSLATION_X, 0)
        );

        animatorSet.setInterpolator(this.interpolator);
        // AnimatorSet.setDuration applies to every child, so one pass takes four steps of
        // half_duration each.
        animatorSet.setDuration(half_duration);

        // Disable clipping all the way up the view hierarchy so the shake is not cut off
        ViewGroup parent = (ViewGroup) this.view.getParent();
        ViewGroup rootView = (ViewGroup) this.view.getRootView();
        // The view must sit in a hierarchy with a ViewGroup parent, or the cast above or this loop
        // throws.
        while (!parent.equals(rootView)) {
            parent.setClipChildren(false);
            parent = (ViewGroup) parent.getParent();
        }
        rootView.setClipChildren(false);

        // Add end listener
        animatorSet.addListener(new ShakeEndListener(this, animatorSet));

        animatorSet.start();
    }


    public ShakeAnimator setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
        return this;
    }

    public ShakeAnimator setDuration(long duration) {
        this.duration = duration;
        return this;
    }


    public ViewHolderCallback getListener() {
        return this.listener;
    }
}
