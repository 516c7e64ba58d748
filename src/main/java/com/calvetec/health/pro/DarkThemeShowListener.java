package com.calvetec.health.pro;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.TextView;

import unnamed.TextDecoder;

class DarkThemeShowListener implements DialogInterface.OnShowListener {
    final MainActivity activity;

    private final AlertDialog dialog;

    DarkThemeShowListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        int titleDId = activity.getResources().getIdentifier(TextDecoder.decode(""), TextDecoder.decode(""), TextDecoder.decode(""));
        TextView tvD = (TextView) this.dialog.findViewById(titleDId);
        if (tvD != null) {
            tvD.setTextColor(-16777216);
        }
        TextView tvmD = (TextView) this.dialog.findViewById(android.R.id.message);
        if (tvmD != null) {
            tvmD.setTextColor(-16777216);
        }

        Button btnPD = this.dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        btnPD.setTextColor(-16777216);
        Button btnND = this.dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        btnND.setTextColor(-16777216);
    }
}
