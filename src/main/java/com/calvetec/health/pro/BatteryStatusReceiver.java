/*
 * Broadcast receiver that maps an integer status extra to localized text in the activity's level
 * view. One language branch and one fallback branch cover the same seven codes.
 */
package com.calvetec.health.pro;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.TextDecoder;

class BatteryStatusReceiver extends BroadcastReceiver {
    final MainActivity activity;

    BatteryStatusReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra gives 0, which matches no branch, so the previous text stays.
        int status = intent.getIntExtra(TextDecoder.decode(""), 0);
        if (activity.language.equals(TextDecoder.decode(""))) {
            // The checks are independent ifs, but a single status value can match at most one.
            // Values outside 1–7 change nothing.
            if (status == 4) {
                activity.levelText.setText(TextDecoder.decode(""));
            }
            if (status == 2) {
                activity.levelText.setText(TextDecoder.decode(""));
            }
            if (status == 3) {
                activity.levelText.setText(TextDecoder.decode(""));
            }
            if (status == 7) {
                activity.levelText.setText(TextDecoder.decode(""));
            }
            if (status == 5) {
                activity.levelText.setText(TextDecoder.decode(""));
            }
            if (status == 1) {
                activity.levelText.setText(TextDecoder.decode(""));
            }
            if (status == 6) {
                activity.levelText.setText(TextDecoder.decode(""));
            }
        }else {
            // The fallback branch covers the same codes as the branch above with different decoded
            // texts.
            if (status == 4) {
                activity.levelText.setText(TextDecoder.decode(""));
            }
            if (status == 2) {
                activity.levelText.setText(TextDecoder.decode(""));
            }
            if (status == 3) {
                activity.levelText.setText(TextDecoder.decode(""));
            }
            if (status == 7) {
                activity.levelText.setText(TextDecoder.decode(""));
            }
            if (status == 5) {
                activity.levelText.setText(TextDecoder.decode(""));
            }
            if (status == 1) {
                activity.levelText.setText(TextDecoder.decode(""));
            }
            if (status == 6) {
                activity.levelText.setText(TextDecoder.decode(""));
            }
        }
    }
}
