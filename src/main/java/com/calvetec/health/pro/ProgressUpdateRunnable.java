/*
 * On each tick, shows progressValue in the bar and in voltageText, then advances it by one. It
 * wraps to 0 after reaching the bar's max, so with max 100 it shows 0 through 100, then 0 again.
 */
package com.calvetec.health.pro;

class ProgressUpdateRunnable implements Runnable {
    final ProgressTimerTask task;

    ProgressUpdateRunnable(ProgressTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.progressBar.setProgress((int) task.activity.progressValue);
        task.activity.voltageText.setText(String.valueOf(task.activity.progressBar.getProgress()));
        if (task.activity.progressBar.getMax() > task.activity.progressValue) {
            task.activity.progressValue = task.activity.progressValue + 1;
        } else {
            task.activity.progressValue = 0;
        }
    }
}
