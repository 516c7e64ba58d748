/*
 * Click handler that toggles the content background between opaque and transparent, shaking the
 * animated panel first and saving the new choice in shared preferences.
 */
package com.calvetec.health.pro;

import android.graphics.Color;
import android.view.View;

import unnamed.TextDecoder;

class BackgroundToggleListener implements View.OnClickListener {
    final MainActivity activity;

    BackgroundToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens unless the stored preference equals one decoded value. Inside, the
        // stored value picks the branch: a non-empty value different from a second decoded value
        // gives an opaque background (black in dark mode, white otherwise), and anything else
        // gives a transparent one.
        if (activity.prefs.getString(TextDecoder.decode(""),"").equals(TextDecoder.decode(""))){
            ShakeAnimator shakeAnimator = new ShakeAnimator(activity,activity.animatedPanel);
            shakeAnimator.setRepeatCount(5).setDuration(100).startShake();
            if(!activity.prefs.getString(TextDecoder.decode(""),"").equals("") && !activity.prefs.getString(TextDecoder.decode(""),"").equals(TextDecoder.decode(""))){
                if (activity.darkMode) {
                    activity.contentLayout.setBackgroundColor(Color.BLACK);
                } else {
                    activity.contentLayout.setBackgroundColor(Color.WHITE);
                }
                // commit() writes synchronously, so the saved choice is on disk before the click
                // returns.
                activity.prefs.edit().putString(TextDecoder.decode(""), TextDecoder.decode("")).commit();
            }else{
                activity.contentLayout.setBackgroundColor(Color.TRANSPARENT);
                activity.prefs.edit().putString(TextDecoder.decode(""), TextDecoder.decode("")).commit();
            }
        }
    }
}
