/*
 * Same as RoundedColorDrawable: a GradientDrawable whose chained setter applies a pixel corner
 * radius and a solid color, then returns itself.
 */
package com.calvetec.health.pro;

import android.graphics.drawable.GradientDrawable;

class RoundedColorDrawableAlt extends GradientDrawable {
    final MainActivity activity;

    RoundedColorDrawableAlt(MainActivity activity) {
        this.activity = activity;
    }

    public GradientDrawable setCornerRadiusAndColor(int radius, int color) {
        this.setCornerRadius(radius);
        this.setColor(color);
        return this;
    }
}
