/*
 * Broadcast receiver that turns an integer extra into a temperature value and shows it with a
 * decoded suffix.
 */
package com.calvetec.health.pro;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.TextDecoder;

class TemperatureReceiver extends BroadcastReceiver {
    final MainActivity activity;

    TemperatureReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Float division by 10 keeps one decimal place, so 325 becomes 32.5. A missing extra shows
        // 0.0.
        float temp = (float) intent.getIntExtra(TextDecoder.decode(""), 0) / 10;
        activity.temperatureValueText.setText(temp + TextDecoder.decode(""));
    }
}
