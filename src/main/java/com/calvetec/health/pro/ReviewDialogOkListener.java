/*
 * Dialog OK handler with the same flow: when online, it saves a preference, shows a localized
 * toast and opens a page through the activity's shared view intent. When offline, it only shows a
 * localized toast.
 */
package com.calvetec.health.pro;

import android.content.DialogInterface;
import android.net.Uri;

import unnamed.TextDecoder;

class ReviewDialogOkListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ReviewDialogOkListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
            // Connectivity gates everything, so the preference write and the page launch happen
            // together or not at all.
            if (NetworkUtils.isNetworkConnected(activity.getApplicationContext())) {
                activity.prefs.edit().putString(TextDecoder.decode(""), TextDecoder.decode("")).commit();
                if (activity.language.equals(TextDecoder.decode(""))) {
                    NetworkUtils.showToast(activity.getApplicationContext(), TextDecoder.decode(""));
                }else{
                    NetworkUtils.showToast(activity.getApplicationContext(), TextDecoder.decode(""));
                }
                // The action and data are set on the shared intent right before startActivity, so
                // the values left from earlier launches are replaced.
                activity.viewIntent.setAction(TextDecoder.decode(""));
                activity.viewIntent.setData(Uri.parse(TextDecoder.decode("")));
                activity.startActivity(activity.viewIntent);
            }else{
                if (activity.language.equals(TextDecoder.decode(""))) {
                    NetworkUtils.showToast(activity.getApplicationContext(), TextDecoder.decode(""));
                }else{
                    NetworkUtils.showToast(activity.getApplicationContext(), TextDecoder.decode(""));
                }
            }
    }
}
