/*
 * Timer callback that, on each tick, posts one bubble-animation step to the activity's UI thread,
 * because views may only be changed there.
 */
package com.calvetec.health.pro;

import java.util.TimerTask;

class AnimationTask extends TimerTask {
    final MainActivity activity;

    private final BubbleView bubbleView;

    AnimationTask(MainActivity activity, BubbleView bubbleView) {
        this.activity = activity;
        this.bubbleView = bubbleView;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new BubbleStep(this, bubbleView));
    }
}
