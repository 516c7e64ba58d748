/*
 * On each Timer tick, hands a new BatteryUpdateRunnable to the activity's UI thread, where views
 * may be changed.
 */
package com.calvetec.health.pro;

import java.util.TimerTask;

class ActivityTimerTask extends TimerTask {
    final MainActivity activity;

    ActivityTimerTask(MainActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.runOnUiThread(new BatteryUpdateRunnable(this));
    }
}
