/*
 * Toggles the third charge card between an expanded look and its normal look on each click,
 * working through public fields of MainActivity that it reads and writes. The click is ignored
 * while activity.cardFourActive is set. Expanding hides cardChargeFour, so this listener and
 * MiddlePanelClickListener keep at most one of the two cards expanded. activity.cardThreeActive
 * records which branch ran last, so the next click takes the other branch.
 */
package com.calvetec.health.pro;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import unnamed.TextDecoder;

class BottomPanelClickListener implements View.OnClickListener {
    /**
     * Activity whose views and flags every click reads and changes; fixed at construction.
     */
    final MainActivity activity;

    BottomPanelClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        // While card four is expanded, clicks here do nothing at all, not even the shake.
        if (!activity.cardFourActive) {
            // The shake plays on both expand and collapse, before the card's look changes.
            new ShakeAnimator(activity, activity.cardChargeThree).setRepeatCount(5).setDuration(100L).startShake();
            if (!activity.cardThreeActive) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                // Density is truncated to an int: at density 2.75 this gives 2, so the corner
                // radius is 24 px and the elevation 4 px.
                int dpi = (int) activity.getApplicationContext().getResources().getDisplayMetrics().density;
                // All three stops are equal, so the gradient paints one flat color.
                int[] colorDrawable = {0xff89c82f, 0xff89c82f, 0xff89c82f};
                gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colorDrawable);
                gradientDrawable.setCornerRadius(12 * dpi);
                activity.cardChargeThree.setElevation(2 * dpi);
                activity.cardChargeThree.setBackground(gradientDrawable);
                // Hiding the whole cardChargeFour is what keeps the fourth card from being
                // expanded at the same time.
                activity.levelText.setVisibility(View.GONE);
                activity.cardChargeFour.setVisibility(View.GONE);
                // Picks one of two decoded labels according to activity.language; the same test
                // with other strings restores the label on collapse.
                if (activity.language.equals(TextDecoder.decode(""))) {
                    activity.designCapacityText.setText(TextDecoder.decode(""));
                } else {
                    activity.designCapacityText.setText(TextDecoder.decode(""));
                }
                activity.designCapacityText.setTextColor(0xFFFFFFFF);
                // Set last so the next click collapses the card.
                activity.cardThreeActive = true;
            } else {
                // On collapse the background and text color depend on activity.darkMode: a dark
                // card with white text, or a white card with black text.
                if (activity.darkMode) {
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    int dpi = (int) activity.getApplicationContext().getResources().getDisplayMetrics().density;
                    int[] colorDrawable = {0xff242424, 0xff242424, 0xff242424};
                    gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colorDrawable);
                    gradientDrawable.setCornerRadius(12 * dpi);
                    activity.cardChargeThree.setElevation(2 * dpi);
                    activity.cardChargeThree.setBackground(gradientDrawable);
                    activity.designCapacityText.setTextColor(0xFFFFFFFF);
                } else {
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    int dpi = (int) activity.getApplicationContext().getResources().getDisplayMetrics().density;
                    int[] colorDrawable = {Color.WHITE, Color.WHITE, Color.WHITE};
                    gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colorDrawable);
                    gradientDrawable.setCornerRadius(12 * dpi);
                    activity.cardChargeThree.setElevation(2 * dpi);
                    activity.cardChargeThree.setBackground(gradientDrawable);
                    activity.designCapacityText.setTextColor(0xFF000000);
                }
                // Brings back the views that were hidden on expand.
                activity.levelText.setVisibility(View.VISIBLE);
                activity.cardChargeFour.setVisibility(View.VISIBLE);
                if (activity.language.equals(TextDecoder.decode(""))) {
                    activity.designCapacityText.setText(TextDecoder.decode(""));
                } else {
                    activity.designCapacityText.setText(TextDecoder.decode(""));
                }
                // Cleared so the next click expands again and MiddlePanelClickListener is no
                // longer blocked.
                activity.cardThreeActive = false;
            }
        }
    }
}
