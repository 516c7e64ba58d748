package com.calvetec.health.pro;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.TextView;

import unnamed.TextDecoder;

class LightThemeShowListener implements DialogInterface.OnShowListener {
    final MainActivity activity;

    private final AlertDialog dialog;

    LightThemeShowListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        int titleId = activity.getResources().getIdentifier(TextDecoder.decode(""), TextDecoder.decode(""), TextDecoder.decode(""));
        TextView tv = (TextView) this.dialog.findViewById(titleId);
        if (tv != null) {
            tv.setTextColor(-1);
        }
        TextView tvm = (TextView) this.dialog.findViewById(android.R.id.message);
        if (tvm != null) {
            tvm.setTextColor(-1);
        }
        Button btnP = this.dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        btnP.setTextColor(-1);
        Button btnN = this.dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        btnN.setTextColor(-1);
    }
}
