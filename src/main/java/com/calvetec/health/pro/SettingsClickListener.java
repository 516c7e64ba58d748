/*
 * Click handler that opens an external page through the activity's launch intent when the device
 * is online. When offline, it shakes the charge icon and shows a localized toast.
 */
package com.calvetec.health.pro;

import android.net.Uri;
import android.view.View;

import unnamed.TextDecoder;

class SettingsClickListener implements View.OnClickListener{
    final MainActivity activity;

    SettingsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v){
        // The network check decides between the two paths. The preference write happens only on
        // the online path.
        if(NetworkUtils.isNetworkConnected(activity.getApplicationContext())){
            activity.prefs.edit().putString(TextDecoder.decode(""), TextDecoder.decode("")).commit();
            if (activity.language.equals(TextDecoder.decode(""))) {
                NetworkUtils.showToast(activity.getApplicationContext(), TextDecoder.decode(""));
            }else{
                NetworkUtils.showToast(activity.getApplicationContext(), TextDecoder.decode(""));
            }
            // The shared launch intent is changed in place, so its action and data must be set on
            // every click before it starts.
            activity.launchIntent.setAction(TextDecoder.decode(""));
            activity.launchIntent.setData(Uri.parse(TextDecoder.decode("")));
            activity.startActivity(activity.launchIntent);
        }else{
            // The shake repeats 5 times at 100 ms each as visible feedback before the offline
            // toast appears.
            ShakeAnimator shakeAnimator = new ShakeAnimator(activity,activity.chargeIcon);
            shakeAnimator.setRepeatCount(5).setDuration(100).startShake();
            if (activity.language.equals(TextDecoder.decode(""))) {
                NetworkUtils.showToast(activity.getApplicationContext(), TextDecoder.decode(""));
            }else{
                NetworkUtils.showToast(activity.getApplicationContext(), TextDecoder.decode(""));
            }
        }
    }
}
