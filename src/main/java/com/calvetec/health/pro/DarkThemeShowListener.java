/*
 * Dialog show hook that sets black text on the title, message and both buttons once the dialog is
 * on screen.
 */
package com.calvetec.health.pro;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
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
        // Looks up the title view's id by name at runtime. The title and message are null-checked
        // before they are colored.
        int titleDId = activity.getResources().getIdentifier(TextDecoder.decode(""), TextDecoder.decode(""), TextDecoder.decode(""));
        TextView tvD = (TextView) this.dialog.findViewById(titleDId);
        if (tvD != null) {
            tvD.setTextColor(Color.BLACK);
        }
        TextView tvmD = (TextView) this.dialog.findViewById(android.R.id.message);
        if (tvmD != null) {
            tvmD.setTextColor(Color.BLACK);
        }

        // Colors are set on the dialog passed at construction, not on the callback argument. The
        // buttons only exist after showing, which is why this runs in onShow.
        Button btnPD = this.dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        btnPD.setTextColor(Color.BLACK);
        Button btnND = this.dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        btnND.setTextColor(Color.BLACK);
    }
}
