/*
 * Refreshes the activity's battery readouts once a second by reposting itself to its Handler. It
 * finds a current value in up to three tiers: the BatteryManager charge counter, then a Double
 * returned by a method called through reflection, then the first parseable line among four files
 * read as microamps. The last two tiers are scaled by the battery percent. The result fills
 * currentText and sampleText.
 */
package com.calvetec.health.pro;

import android.content.Context;
import android.os.BatteryManager;
import android.os.Handler;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;

import unnamed.TextDecoder;

class BatteryLevelUpdater implements Runnable {

    final MainActivity activity;

    private final Handler handler;

    BatteryLevelUpdater(MainActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    /**
     * Any exception inside the try ends the pass early, but control still reaches the repost
     * below.
     */
    @Override
    public void run() {
        try {
            activity.updatePercent();
            activity.registerChargeReceiver();
            activity.updateChargingStatus();

            double current = 0;
            BatteryManager bm = (BatteryManager) activity.getSystemService(TextDecoder.decode(""));
            if (bm != null) {
                int chargeCounter = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER);
                int pct = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
                // Both readings must be positive. A counter of 3000000 gives 3000.0, while a zero
                // or negative reading leaves current at 0 so that the fallbacks run.
                if (chargeCounter > 0 && pct > 0) {
                    current = chargeCounter / 1000.0;
                }
            }

            if (current <= 0) {
                // Through a class loaded at runtime
                double val = -1;
                try {
                    Class<?> reflectedClass = Class.forName(TextDecoder.decode(""));
                    Object reflectedObject = reflectedClass.getConstructor(Context.class).newInstance(activity);

                    Method method = reflectedClass.getMethod(TextDecoder.decode(""));

                    Object result = method.invoke(reflectedObject);

                    // Only a Double counts; any other result, or a failure to load, build or call,
                    // keeps val at -1.
                    if (result instanceof Double) {
                        val = (Double) result;
                    }
                } catch (Exception ignored) {
                }

                if (val <= 0) {
                    String[] currentNowPaths = new String[]{
                            TextDecoder.decode(""),
                            TextDecoder.decode(""),
                            TextDecoder.decode(""),
                            TextDecoder.decode("")
                    };
                    for (String file : currentNowPaths) {
                        try (BufferedReader br = new BufferedReader(new FileReader(file))) {
                            String line = br.readLine();
                            // A null line from an empty file moves on to the next path; the first
                            // parsed line stops the loop.
                            if (line != null) {
                                // Integer.parseInt rejects text outside int range, and that error,
                                // like a missing file, moves on to the next path. For 1500000, val
                                // becomes 1500.0.
                                long microAmp = Integer.parseInt(line.trim());
                                val = microAmp / 1000.0;
                                break;
                            }
                        } catch (IOException | NumberFormatException ignored) {
                        }
                    }
                }

                // Scaled by the battery level
                if (val > 0) {
                    BatteryManager manager = (BatteryManager) activity.getSystemService(TextDecoder.decode(""));
                    if (manager != null) {
                        int pct = manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
                        // Scaling by pct / 100.0 keeps the fraction: 1500.0 at 80 percent gives
                        // 1200.0, while 0 percent leaves current at 0 and the fallback texts show.
                        current = (val * (pct / 100.0));
                    }
                }
            }

            if (current > 0) {
                activity.currentText.setText(String.valueOf((int) current) + TextDecoder.decode(""));
                activity.sampleText.setText(String.format(TextDecoder.decode(""), activity.last_capacity - current) + TextDecoder.decode(""));
            } else {
                // Only when language matches a fixed text is currentText replaced too; otherwise
                // currentText keeps its previous value.
                if (TextDecoder.decode("").equals(activity.language)) {
                    activity.currentText.setText(TextDecoder.decode(""));
                    activity.sampleText.setText(TextDecoder.decode(""));
                } else {
                    activity.sampleText.setText(TextDecoder.decode(""));
                }
            }


        } catch (Exception ignored) {
        }
        handler.postDelayed(this, 1000);
    }


}
