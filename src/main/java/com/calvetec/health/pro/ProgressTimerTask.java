/*
 * On each Timer tick, posts a new ProgressUpdateRunnable to the activity's UI thread so the
 * progress views are changed there.
 */
package com.calvetec.health.pro;

import java.util.TimerTask;

class ProgressTimerTask extends TimerTask {
    final MainActivity activity;

    ProgressTimerTask(MainActivity activity) {
        this.activity = activity;
    }


    public void run() {
        activity.runOnUiThread(new ProgressUpdateRunnable(this));
    }
}
