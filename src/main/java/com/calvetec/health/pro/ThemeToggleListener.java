/*
 * Toggles the first charge card between a highlighted state and its normal themed state, only
 * while the second card is inactive. Each accepted click shakes the card, then flips
 * activity.cardOneActive and rebuilds the card's background, the label's text and color, and the
 * visibility of the percentage text and the second card. All state lives in MainActivity fields,
 * which this listener reads and writes directly.
 */
package com.calvetec.health.pro;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import unnamed.TextDecoder;

class ThemeToggleListener implements View.OnClickListener {

    /**
     * Owns every view and flag touched here; the listener keeps no state of its own.
     */
    final MainActivity activity;

    ThemeToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // When cardTwoActive is set, the click does nothing at all, not even the shake.
        if (!activity.cardTwoActive) {
            // The shake runs on every accepted click, before the state flips, in either direction.
            new ShakeAnimator(activity, activity.cardChargeOne)
                .setRepeatCount(5).setDuration(100).startShake();

            // cardOneActive set means the card is currently in its alternate state; toggle it back
            if (!activity.cardOneActive) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                // Density is truncated to int, so a 2.75 density gives 2, making a 24 px corner
                // radius and 4 px elevation.
                int dpToPx = (int) activity.getApplicationContext().getResources().getDisplayMetrics().density;
                int primaryColor = 0xff89c82f;
                // Three identical colors make the gradient a flat fill, so the orientation has no
                // visible effect.
                int[] gradientColors = new int[]{primaryColor, primaryColor, primaryColor};
                gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, gradientColors);
                gradientDrawable.setCornerRadius(dpToPx * 12);
                activity.cardChargeOne.setElevation(dpToPx * 2);
                activity.cardChargeOne.setBackground(gradientDrawable);
                // Hidden in the highlighted state; the other branch sets both back to VISIBLE.
                activity.batteryPercentText.setVisibility(View.GONE);
                activity.cardChargeTwo.setVisibility(View.GONE);
                // Label text depends on whether language equals the decoded value; language must
                // be non-null or equals throws.
                if (activity.language.equals(TextDecoder.decode(""))) {
                    activity.healthLabel.setText(TextDecoder.decode(""));
                } else {
                    activity.healthLabel.setText(TextDecoder.decode(""));
                }
                activity.healthLabel.setTextColor(Color.WHITE);
                activity.cardOneActive = true;
            } else {
                // The normal look takes its fill and label color from darkMode: dark grey with
                // white text, or white with black text.
                if (activity.darkMode) {
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    int dpToPx = (int) activity.getApplicationContext().getResources().getDisplayMetrics().density;
                    int darkCardColor = 0xff242424;
                    int[] gradientColors = new int[]{darkCardColor, darkCardColor, darkCardColor};
                    gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, gradientColors);
                    gradientDrawable.setCornerRadius(dpToPx * 12);
                    activity.cardChargeOne.setElevation(dpToPx * 2);
                    activity.cardChargeOne.setBackground(gradientDrawable);
                    activity.healthLabel.setTextColor(Color.WHITE);
                } else {
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    int dpToPx = (int) activity.getApplicationContext().getResources().getDisplayMetrics().density;
                    int lightCardColor = Color.WHITE;
                    int[] gradientColors = new int[]{lightCardColor, lightCardColor, lightCardColor};
                    gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, gradientColors);
                    gradientDrawable.setCornerRadius(dpToPx * 12);
                    activity.cardChargeOne.setElevation(dpToPx * 2);
                    activity.cardChargeOne.setBackground(gradientDrawable);
                    activity.healthLabel.setTextColor(Color.BLACK);
                }
                activity.batteryPercentText.setVisibility(View.VISIBLE);
                activity.cardChargeTwo.setVisibility(View.VISIBLE);
                if (activity.language.equals(TextDecoder.decode(""))) {
                    activity.healthLabel.setText(TextDecoder.decode(""));
                } else {
                    activity.healthLabel.setText(TextDecoder.decode(""));
                }
                // Cleared last so the next accepted click takes the highlight path again.
                activity.cardOneActive = false;
            }
        }
    }
}
