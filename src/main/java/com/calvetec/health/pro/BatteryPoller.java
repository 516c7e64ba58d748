/*
 * Repeating runnable that reads battery data from sticky broadcast intents and the BatteryManager
 * service, then writes a charge-limit tip, a signed current, a power figure and title text into
 * the activity's views. It reposts itself on the given handler every 1.5 s. Each reading uses -1
 * to mean unknown, and the current falls back in three steps: the service property, then a
 * reflected object on older platforms, then an estimate from voltage and charge.
 */
package com.calvetec.health.pro;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;

import unnamed.TextDecoder;

class BatteryPoller implements Runnable {
    final MainActivity activity;

    private final Handler handler;

    BatteryPoller(MainActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
            // Any exception skips the rest of this reading but still reaches the repost at the
            // end.
            try {
                String action = TextDecoder.decode("");
                IntentFilter filter = new IntentFilter(action);
                // Passing a null receiver does not subscribe to anything. It only returns the last
                // sticky intent for the filter, or null if there is none.
                Intent batteryStatus = activity.registerReceiver(null, filter);
                if (batteryStatus != null) {
                    double max_charge_current = -1;
                    int tempCC = batteryStatus.getIntExtra(TextDecoder.decode(""), -1);
                    // Non-positive or missing values stay -1 and fall through to the localized
                    // text. For example, 2000000 becomes 2000.0.
                    if (tempCC > 0) {
                        max_charge_current = (double) tempCC / 1000;
                    }
                    if (max_charge_current >= 0) {
                        activity.tipText.setText(String.format(TextDecoder.decode(""), max_charge_current)+TextDecoder.decode(""));
                    } else {
                        if (TextDecoder.decode("").equals(activity.language)) {
                            activity.tipText.setText(TextDecoder.decode(""));
                        } else {
                            activity.tipText.setText(TextDecoder.decode(""));
                        }
                    }
                    String batteryAction = TextDecoder.decode("");
                    IntentFilter batteryIntentFilter = new IntentFilter(batteryAction);
                    Intent batteryIntent = activity.registerReceiver(null, batteryIntentFilter);
                    double voltage_now = -1;
                    int charge;
                    if (batteryIntent != null) {
                        // Divides by 1000, so 4200 becomes 4.2. A missing extra gives -1 / 1000 =
                        // -0.001, which fails the voltage_now > 0 test below.
                        voltage_now = (double) batteryIntent.getIntExtra(TextDecoder.decode(""), -1) / 1000;

                        charge = batteryIntent.getIntExtra(TextDecoder.decode(""), -1);
                    } else {
                        charge = -1;
                    }
                    double current_avg_mA = -1;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        BatteryManager mBatteryManager = (BatteryManager) activity.getSystemService(TextDecoder.decode(""));
                        if (mBatteryManager != null) {
                            int currentNow = mBatteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);
                            // Integer.MIN_VALUE marks a property the device does not support, so
                            // the value stays at -1.
                            if (currentNow != Integer.MIN_VALUE) current_avg_mA = (double) currentNow / 1000;
                        }
                    }
                    // Runs only below API N, where the service branch above was skipped. It loads
                    // a class by name, builds it with the activity as Context and calls a
                    // one-String method, and any failure leaves -1 for the estimate.
                    if (current_avg_mA == -1 && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        try {
                            Class<?> reflectedClass = Class.forName(TextDecoder.decode(""));
                            Object reflectedObject = reflectedClass.getConstructor(Context.class).newInstance(activity);
                            current_avg_mA = (double) reflectedClass.getMethod(TextDecoder.decode(""), String.class).invoke(reflectedObject, TextDecoder.decode(""));
                        } catch (Exception e) {
                            // fall back to the estimate below
                        }
                    }
                    if (current_avg_mA == -1 && voltage_now > 0 && charge >= 0) {
                        // Rough estimate when no measured current exists. For example, 4.2 V at
                        // charge 80 gives 4.2 * 0.8 / 10 = 0.336.
                        current_avg_mA = voltage_now * (charge / 100.0) / 10;
                    }
                    if (current_avg_mA != -1) {
                        int plugged = batteryIntent.getIntExtra(TextDecoder.decode(""), -1);
                        // A missing extra yields -1, which also counts as plugged in here.
                        boolean isCharging = plugged != 0;
                        // positive while plugged in, negative otherwise
                        if (isCharging && current_avg_mA < 0) {
                            current_avg_mA = Math.abs(current_avg_mA);
                        } else if (!isCharging && current_avg_mA > 0) {
                            current_avg_mA = -current_avg_mA;
                        }
                        String powerUseText;
                        // Readings below -1 use the plain format. Everything from -1 upward gets
                        // an extra decoded prefix before the number.
                        if (current_avg_mA < -1) {
                            powerUseText = String.format(TextDecoder.decode(""), current_avg_mA);
                            activity.footerText.setText(powerUseText+TextDecoder.decode(""));
                            if (TextDecoder.decode("").equals(activity.language)) {
                                activity.titleText.setText(TextDecoder.decode(""));
                            } else {
                                activity.titleText.setText(TextDecoder.decode(""));
                            }

                        } else {
                            powerUseText = String.format(TextDecoder.decode(""), current_avg_mA);
                            activity.footerText.setText(TextDecoder.decode("")+powerUseText+TextDecoder.decode(""));
                            if (TextDecoder.decode("").equals(activity.language)) {
                                activity.titleText.setText(TextDecoder.decode(""));
                            } else {
                                activity.titleText.setText(TextDecoder.decode(""));
                            }
                        }
                        // Voltage times current divided by 1000. For example, 4.2 * -500 / 1000 =
                        // -2.1, so the sign follows the charging direction set above.
                        double batterywatts = voltage_now * current_avg_mA / 1000;
                        activity.versionText.setText(String.format(TextDecoder.decode(""), batterywatts) + TextDecoder.decode(""));
                    } else {
                        // No current could be measured or estimated, so both fields show localized
                        // fallback text.
                        if (TextDecoder.decode("").equals(activity.language)) {
                            activity.footerText.setText(TextDecoder.decode(""));
                            activity.versionText.setText(TextDecoder.decode(""));
                        } else {
                            activity.footerText.setText(TextDecoder.decode(""));
                            activity.versionText.setText(TextDecoder.decode(""));
                        }
                    }
                }
            } catch (Exception e) {
                // readings are best effort; the next poll tries again
            }
        // This line sits outside the try, so the loop keeps running after a failed reading.
        handler.postDelayed(this, 1500);
    }
}
