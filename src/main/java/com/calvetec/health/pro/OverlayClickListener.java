/*
 * Toggles the fifth charge card between an expanded look and its normal look on each click,
 * working through public fields of MainActivity. The click is ignored while activity.cardSixActive
 * is set. Expanding hides cardChargeSix, so this listener and ThirdPanelClickListener keep at most
 * one of the two cards expanded. Expanding also shows four detail texts and turns six texts white;
 * collapsing hides those four texts again. activity.cardFiveActive records which branch ran last.
 */
package com.calvetec.health.pro;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

class OverlayClickListener implements View.OnClickListener {
    /**
     * Activity whose views and flags every click reads and changes; fixed at construction.
     */
    final MainActivity activity;

    OverlayClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        // While card six is expanded, clicks here do nothing, not even the shake.
        if (!activity.cardSixActive) {
            // The shake plays on both expand and collapse, before the look changes.
            new ShakeAnimator(activity, activity.cardChargeFive).setRepeatCount(5).setDuration(100L).startShake();
            if (!activity.cardFiveActive) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                // Density is truncated to an int: at density 2.75 this gives 2, so the corner
                // radius is 24 px and the elevation 4 px.
                int dpi = (int) activity.getApplicationContext().getResources().getDisplayMetrics().density;
                // Three equal stops, so the card gets one flat color.
                int[] colorDrawable = {0xff89c82f, 0xff89c82f, 0xff89c82f};
                gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colorDrawable);
                gradientDrawable.setCornerRadius(12 * dpi);
                activity.cardChargeFive.setElevation(2 * dpi);
                activity.cardChargeFive.setBackground(gradientDrawable);
                // Hiding the sixth card is what keeps it from being expanded at the same time.
                activity.cardChargeSix.setVisibility(View.GONE);
                activity.timeLeftText.setVisibility(View.VISIBLE);
                activity.remainingText.setVisibility(View.VISIBLE);
                activity.remainingLabel.setVisibility(View.VISIBLE);
                activity.usageText.setVisibility(View.VISIBLE);
                // All six texts turn white to stand out on the flat expanded background.
                activity.statusText.setTextColor(Color.WHITE);
                activity.capacityText.setTextColor(Color.WHITE);
                activity.timeLeftText.setTextColor(Color.WHITE);
                activity.remainingText.setTextColor(Color.WHITE);
                activity.remainingLabel.setTextColor(Color.WHITE);
                activity.usageText.setTextColor(Color.WHITE);
                // Set last so the next click collapses the card.
                activity.cardFiveActive = true;
            } else {
                // In dark mode only statusText is reset here; the other five texts keep the white
                // set on expand.
                if (activity.darkMode) {
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    int dpi = (int) activity.getApplicationContext().getResources().getDisplayMetrics().density;
                    int[] colorDrawable = {0xff242424, 0xff242424, 0xff242424};
                    gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colorDrawable);
                    gradientDrawable.setCornerRadius(12 * dpi);
                    activity.cardChargeFive.setElevation(2 * dpi);
                    activity.cardChargeFive.setBackground(gradientDrawable);
                    activity.statusText.setTextColor(0xFFFFFFFF);
                } else {
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    int dpi = (int) activity.getApplicationContext().getResources().getDisplayMetrics().density;
                    int[] colorDrawable = {Color.WHITE, Color.WHITE, Color.WHITE};
                    gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colorDrawable);
                    gradientDrawable.setCornerRadius(12 * dpi);
                    activity.cardChargeFive.setElevation(2 * dpi);
                    activity.cardChargeFive.setBackground(gradientDrawable);
                    // In light mode all six texts go back to black on the white card.
                    activity.statusText.setTextColor(0xFF000000);
                    activity.capacityText.setTextColor(0xFF000000);
                    activity.timeLeftText.setTextColor(0xFF000000);
                    activity.remainingText.setTextColor(0xFF000000);
                    activity.remainingLabel.setTextColor(0xFF000000);
                    activity.usageText.setTextColor(0xFF000000);
                }
                // Restores the sixth card and hides the four detail texts shown on expand.
                activity.cardChargeSix.setVisibility(View.VISIBLE);
                activity.timeLeftText.setVisibility(View.GONE);
                activity.remainingText.setVisibility(View.GONE);
                activity.remainingLabel.setVisibility(View.GONE);
                activity.usageText.setVisibility(View.GONE);
                // Cleared so the next click expands again and ThirdPanelClickListener is
                // unblocked.
                activity.cardFiveActive = false;
            }
        }
    }
}
