/*
 * Toggles the fourth charge card between an expanded look and its normal look on each click,
 * working through public fields of MainActivity. The click is ignored while
 * activity.cardThreeActive is set. Expanding hides cardChargeThree, so this listener and
 * BottomPanelClickListener keep at most one of the two cards expanded. activity.cardFourActive
 * records which branch ran last.
 */
package com.calvetec.health.pro;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import unnamed.TextDecoder;

class MiddlePanelClickListener implements View.OnClickListener {
    /**
     * Activity whose views and flags every click reads and changes; fixed at construction.
     */
    final MainActivity activity;

    MiddlePanelClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        // While card three is expanded, clicks here do nothing, not even the shake.
        if (!activity.cardThreeActive) {
            // The shake plays on both expand and collapse, before the look changes.
            new ShakeAnimator(activity, activity.cardChargeFour).setRepeatCount(5).setDuration(100L).startShake();
            if (!activity.cardFourActive) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                // Density is truncated to an int: at density 3.5 this gives 3, so the corner
                // radius is 36 px and the elevation 6 px.
                int dpi = (int) activity.getApplicationContext().getResources().getDisplayMetrics().density;
                // Three equal stops, so the card gets one flat color.
                int[] colorDrawable = {0xff89c82f, 0xff89c82f, 0xff89c82f};
                gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colorDrawable);
                gradientDrawable.setCornerRadius(12 * dpi);
                activity.cardChargeFour.setElevation(2 * dpi);
                activity.cardChargeFour.setBackground(gradientDrawable);
                // Hides the temperature value and the third card while this card is expanded.
                activity.temperatureValueText.setVisibility(View.GONE);
                activity.cardChargeThree.setVisibility(View.GONE);
                // Picks one of two decoded labels according to activity.language; the same test
                // chooses the restored label on collapse.
                if (activity.language.equals(TextDecoder.decode(""))) {
                    activity.temperatureText.setText(TextDecoder.decode(""));
                } else {
                    activity.temperatureText.setText(TextDecoder.decode(""));
                }
                activity.temperatureText.setTextColor(0xFFFFFFFF);
                // Set last so the next click collapses the card.
                activity.cardFourActive = true;
            } else {
                // On collapse the background and temperatureText color follow activity.darkMode: a
                // dark card with white text, or a white card with black text.
                if (activity.darkMode) {
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    int dpi = (int) activity.getApplicationContext().getResources().getDisplayMetrics().density;
                    int[] colorDrawable = {0xff242424, 0xff242424, 0xff242424};
                    gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colorDrawable);
                    gradientDrawable.setCornerRadius(12 * dpi);
                    activity.cardChargeFour.setElevation(2 * dpi);
                    activity.cardChargeFour.setBackground(gradientDrawable);
                    activity.temperatureText.setTextColor(0xFFFFFFFF);
                } else {
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    int dpi = (int) activity.getApplicationContext().getResources().getDisplayMetrics().density;
                    int[] colorDrawable = {Color.WHITE, Color.WHITE, Color.WHITE};
                    gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colorDrawable);
                    gradientDrawable.setCornerRadius(12 * dpi);
                    activity.cardChargeFour.setElevation(2 * dpi);
                    activity.cardChargeFour.setBackground(gradientDrawable);
                    activity.temperatureText.setTextColor(0xFF000000);
                }
                // Shows the views that were hidden on expand.
                activity.temperatureValueText.setVisibility(View.VISIBLE);
                activity.cardChargeThree.setVisibility(View.VISIBLE);
                if (activity.language.equals(TextDecoder.decode(""))) {
                    activity.temperatureText.setText(TextDecoder.decode(""));
                } else {
                    activity.temperatureText.setText(TextDecoder.decode(""));
                }
                // Cleared so the next click expands again and BottomPanelClickListener is
                // unblocked.
                activity.cardFourActive = false;
            }
        }
    }
}
