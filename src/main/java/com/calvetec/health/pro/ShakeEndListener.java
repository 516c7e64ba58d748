package com.calvetec.health.pro;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

class ShakeEndListener extends AnimatorListenerAdapter{
    final ShakeAnimator owner;
    private final AnimatorSet animatorSet;

    // Listens when animation ends and then re-start another animation sequence (to shake again) if this run is not yet completed
    ShakeEndListener(ShakeAnimator owner, AnimatorSet animatorSet) {
        this.owner = owner;
        this.animatorSet = animatorSet;
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        this.owner.completedCount ++;    // Increment run count
        if (this.owner.completedCount == this.owner.repeatCount) {   // Check if completed
            if (this.owner.getListener() != null) {
                this.owner.getListener().onComplete(this.owner);
            }
        } else {
            this.animatorSet.start();
        }
    }
}
