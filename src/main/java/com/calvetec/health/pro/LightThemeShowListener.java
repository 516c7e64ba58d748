/*
 * Dialog show hook that sets white text on the title, message and both buttons once the dialog is
 * on screen.
 */
package com.calvetec.health.pro;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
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
        // Looks up the title view's id by name at runtime. The title and message are null-checked
        // before they are colored.
        int titleId = activity.getResources().getIdentifier(TextDecoder.decode(""), TextDecoder.decode(""), TextDecoder.decode(""));
        TextView tv = (TextView) this.dialog.findViewById(titleId);
        if (tv != null) {
            tv.setTextColor(Color.WHITE);
        }
        TextView tvm = (TextView) this.dialog.findViewById(android.R.id.message);
        if (tvm != null) {
            tvm.setTextColor(Color.WHITE);
        }
        // Colors are set on the dialog passed at construction, not on the callback argument. The
        // buttons only exist after showing, which is why this runs in onShow.
        Button btnP = this.dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        btnP.setTextColor(Color.WHITE);
        Button btnN = this.dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        btnN.setTextColor(Color.WHITE);
    }
}
