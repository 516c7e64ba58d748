/*
 * Dialog button handler that stores one decoded value under a decoded preference key and commits
 * it synchronously.
 */
package com.calvetec.health.pro;

import android.content.DialogInterface;

import unnamed.TextDecoder;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    CancelDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.prefs.edit().putString(TextDecoder.decode(""), TextDecoder.decode("")).commit();
    }
}
