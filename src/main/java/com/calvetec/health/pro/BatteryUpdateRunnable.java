/*
 * Runs on the UI thread for each ActivityTimerTask tick. It shows the battery percent in text and
 * in the progress bar, then reads the sticky battery status intent and picks one of three display
 * branches, which also run or cancel the activity's updateTask.
 */
package com.calvetec.health.pro;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.BatteryManager;
import android.view.View;

import unnamed.TextDecoder;

class BatteryUpdateRunnable implements Runnable {
    final ActivityTimerTask task;

    BatteryUpdateRunnable(ActivityTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        int percent = ((BatteryManager) task.activity.getSystemService(TextDecoder.decode("")))
                .getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        task.activity.barPercentText.setText(Integer.toString(percent));
        // The progress is read back from the text before the append below, so the parse sees only
        // the digits just written.
        task.activity.progressBar.setProgress((int) Double.parseDouble(task.activity.barPercentText.getText().toString()));
        task.activity.barPercentText.append(TextDecoder.decode(""));
        boolean usb_charge;
        boolean ac_charge;
        IntentFilter ifilter = new IntentFilter(TextDecoder.decode(""));
        // A null receiver only fetches the current sticky intent for the filter, so nothing stays
        // registered.
        Intent batteryStatus = task.activity.registerReceiver(null, ifilter);
        // A missing extra gives -1, which matches neither of the first two branches and falls
        // through to the last one.
        int status = batteryStatus.getIntExtra(TextDecoder.decode(""), -1);
        usb_charge = status == BatteryManager.BATTERY_STATUS_CHARGING;
        ac_charge = status == BatteryManager.BATTERY_STATUS_UNKNOWN;
        if (usb_charge) {
            task.activity.voltageText.setText(TextDecoder.decode(""));
            task.activity.progressBar.setVisibility(View.VISIBLE);
            task.activity.contentLayout.setBackgroundColor(Color.TRANSPARENT);
        } else if (ac_charge) {
            task.activity.voltageText.setText(TextDecoder.decode(""));
            task.activity.progressBar.setVisibility(View.VISIBLE);
            task.activity.contentLayout.setBackgroundColor(Color.TRANSPARENT);
            task.activity.updateTask.run();
        } else {
            task.activity.voltageText.setText("");
            task.activity.progressBar.setVisibility(View.VISIBLE);

            // The background is reset only when the preference is empty or equals a fixed text;
            // any other value leaves the background untouched.
            if (task.activity.prefs.getString(TextDecoder.decode(""), "").equals("")
                    || task.activity.prefs.getString(TextDecoder.decode(""), "").equals(TextDecoder.decode(""))) {
                if (task.activity.darkMode) {
                    task.activity.contentLayout.setBackgroundColor(0xFF000000);
                } else {
                    task.activity.contentLayout.setBackgroundColor(0xFFFFFFFF);
                }
            }
            task.activity.updateTask.cancel();
        }
    }
}
