/*
 * Toggles the second charge card between an expanded look and its normal look on each click,
 * working through public fields of MainActivity. The click is ignored while activity.cardOneActive
 * is set. Expanding hides cardChargeOne and the charging status text and swaps the health label;
 * collapsing restores them. activity.cardTwoActive records which branch ran last, so the next
 * click takes the other branch.
 */
package com.calvetec.health.pro;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import unnamed.TextDecoder;

class TopPanelClickListener implements View.OnClickListener {
    /**
     * Activity whose views and flags every click reads and changes; fixed at construction.
     */
    final MainActivity activity;

    TopPanelClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        // While activity.cardOneActive is set, clicks here do nothing, not even the shake.
        if (!activity.cardOneActive) {
            // The shake plays on both expand and collapse, before the look changes.
            new ShakeAnimator(activity, activity.cardChargeTwo).setRepeatCount(5).setDuration(100L).startShake();
            if (!activity.cardTwoActive) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                // Density is truncated to an int: at density 2.75 this gives 2, so the corner
                // radius is 24 px and the elevation 4 px.
                int dpi = (int) activity.getApplicationContext().getResources().getDisplayMetrics().density;
                // Three equal stops, so the card gets one flat color.
                int[] colorDrawable = {0xff89c82f, 0xff89c82f, 0xff89c82f};
                gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colorDrawable);
                gradientDrawable.setCornerRadius(12 * dpi);
                activity.cardChargeTwo.setElevation(2 * dpi);
                activity.cardChargeTwo.setBackground(gradientDrawable);
                // Hides the charging status text and the first card while this card is expanded.
                activity.chargingStatusText.setVisibility(View.GONE);
                activity.cardChargeOne.setVisibility(View.GONE);
                // Picks one of two decoded labels according to activity.language; the same test
                // chooses the restored label on collapse.
                if (activity.language.equals(TextDecoder.decode(""))) {
                    activity.healthValueText.setText(TextDecoder.decode(""));
                } else {
                    activity.healthValueText.setText(TextDecoder.decode(""));
                }
                activity.healthValueText.setTextColor(0xFFFFFFFF);
                // Set last so the next click collapses the card.
                activity.cardTwoActive = true;
            } else {
                // On collapse the background and healthValueText color follow activity.darkMode: a
                // dark card with white text, or a white card with black text.
                if (activity.darkMode) {
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    int dpi = (int) activity.getApplicationContext().getResources().getDisplayMetrics().density;
                    int[] colorDrawable = {0xff242424, 0xff242424, 0xff242424};
                    gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colorDrawable);
                    gradientDrawable.setCornerRadius(12 * dpi);
                    activity.cardChargeTwo.setElevation(2 * dpi);
                    activity.cardChargeTwo.setBackground(gradientDrawable);
                    activity.healthValueText.setTextColor(0xFFFFFFFF);
                } else {
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    int dpi = (int) activity.getApplicationContext().getResources().getDisplayMetrics().density;
                    int[] colorDrawable = {Color.WHITE, Color.WHITE, Color.WHITE};
                    gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colorDrawable);
                    gradientDrawable.setCornerRadius(12 * dpi);
                    activity.cardChargeTwo.setElevation(2 * dpi);
                    activity.cardChargeTwo.setBackground(gradientDrawable);
                    activity.healthValueText.setTextColor(0xFF000000);
                }
                // Shows the views that were hidden on expand.
                activity.chargingStatusText.setVisibility(View.VISIBLE);
                activity.cardChargeOne.setVisibility(View.VISIBLE);
                if (activity.language.equals(TextDecoder.decode(""))) {
                    activity.healthValueText.setText(TextDecoder.decode(""));
                } else {
                    activity.healthValueText.setText(TextDecoder.decode(""));
                }
                // Cleared so the next click expands the card again.
                activity.cardTwoActive = false;
            }
        }
    }
}
