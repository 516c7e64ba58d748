/*
 * Toggles the sixth charge card between an expanded look and its normal look on each click,
 * working through public fields of MainActivity. The click is ignored while
 * activity.cardFiveActive is set. Expanding hides cardChargeFive, so this listener and
 * OverlayClickListener keep at most one of the two cards expanded. Expanding also shows the sample
 * label and text, and activity.cardSixActive records which branch ran last.
 */
package com.calvetec.health.pro;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

class ThirdPanelClickListener implements View.OnClickListener {
    /**
     * Activity whose views and flags every click reads and changes; fixed at construction.
     */
    final MainActivity activity;

    ThirdPanelClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        // While card five is expanded, clicks here do nothing, not even the shake.
        if (!activity.cardFiveActive) {
            // The shake plays on both expand and collapse, before the look changes.
            new ShakeAnimator(activity, activity.cardChargeSix).setRepeatCount(5).setDuration(100L).startShake();
            if (!activity.cardSixActive) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                // Density is truncated to an int: at density 3.5 this gives 3, so the corner
                // radius is 36 px and the elevation 6 px.
                int dpi = (int) activity.getApplicationContext().getResources().getDisplayMetrics().density;
                int[] colorDrawable = {0xff89c82f, 0xff89c82f, 0xff89c82f};
                gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colorDrawable);
                gradientDrawable.setCornerRadius(12 * dpi);
                activity.cardChargeSix.setElevation(2 * dpi);
                activity.cardChargeSix.setBackground(gradientDrawable);
                // Hiding the fifth card is what keeps it from being expanded at the same time.
                activity.cardChargeFive.setVisibility(View.GONE);
                activity.sampleLabel.setVisibility(View.VISIBLE);
                activity.sampleText.setVisibility(View.VISIBLE);
                // The four texts on this card turn white on the flat expanded background.
                activity.chargeTimeText.setTextColor(Color.WHITE);
                activity.currentText.setTextColor(Color.WHITE);
                activity.sampleLabel.setTextColor(Color.WHITE);
                activity.sampleText.setTextColor(Color.WHITE);
                // Set last so the next click collapses the card.
                activity.cardSixActive = true;
            } else {
                // In dark mode only chargeTimeText is reset here; the other three texts keep the
                // white set on expand.
                if (activity.darkMode) {
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    int dpi = (int) activity.getApplicationContext().getResources().getDisplayMetrics().density;
                    int[] colorDrawable = {0xff242424, 0xff242424, 0xff242424};
                    gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colorDrawable);
                    gradientDrawable.setCornerRadius(12 * dpi);
                    activity.cardChargeSix.setElevation(2 * dpi);
                    activity.cardChargeSix.setBackground(gradientDrawable);
                    activity.chargeTimeText.setTextColor(0xFFFFFFFF);
                } else {
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    int dpi = (int) activity.getApplicationContext().getResources().getDisplayMetrics().density;
                    int[] colorDrawable = {Color.WHITE, Color.WHITE, Color.WHITE};
                    gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colorDrawable);
                    gradientDrawable.setCornerRadius(12 * dpi);
                    activity.cardChargeSix.setElevation(2 * dpi);
                    activity.cardChargeSix.setBackground(gradientDrawable);
                    // In light mode all four texts go back to black on the white card.
                    activity.chargeTimeText.setTextColor(0xFF000000);
                    activity.currentText.setTextColor(0xFF000000);
                    activity.sampleLabel.setTextColor(0xFF000000);
                    activity.sampleText.setTextColor(0xFF000000);
                }
                // Restores the fifth card and hides the sample views shown on expand.
                activity.cardChargeFive.setVisibility(View.VISIBLE);
                activity.sampleLabel.setVisibility(View.GONE);
                activity.sampleText.setVisibility(View.GONE);
                // Cleared so the next click expands again and OverlayClickListener is unblocked.
                activity.cardSixActive = false;
            }
        }
    }
}
