/*
 * Its onClick does nothing, so a view given this listener takes clicks without any effect.
 */
package com.calvetec.health.pro;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final MainActivity activity;

    // Click listener that ignores clicks
    EmptyClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
