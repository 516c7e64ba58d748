/*
 * Toggles cardChargeEight between a highlighted green state and its normal look, mirroring
 * FirstToggleClickListener with the roles swapped. Clicks are ignored while cardSevenActive is
 * set, and activating this card hides footerText and cardChargeSeven. This means only one card can
 * be highlighted at a time. cardEightActive holds the state and picks the branch, and each
 * accepted click shakes the card.
 */
package com.calvetec.health.pro;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import unnamed.TextDecoder;

class SecondToggleClickListener implements View.OnClickListener {
    final MainActivity activity;

    SecondToggleClickListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        if (!activity.cardSevenActive) {

            ShakeAnimator shakeAnimator = new ShakeAnimator(activity, activity.cardChargeEight);
            // With 100 ms spread over 5 repeats, each translation step gets 10 ms.
            shakeAnimator.setRepeatCount(5).setDuration(100).startShake();

            if (!activity.cardEightActive) {

                GradientDrawable gradientDrawable = new GradientDrawable();
                // Truncating density to int sets the scale: density 3.0 gives a 36 px radius and 6
                // px elevation, and 1.5 gives 12 and 2.
                int r = (int) activity.getApplicationContext().getResources().getDisplayMetrics().density;
                // Identical color stops give the card a solid green fill.
                int[] colors = {0xff89c82f, 0xff89c82f, 0xff89c82f};
                gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colors);
                gradientDrawable.setCornerRadius(r * 12);

                activity.cardChargeEight.setElevation(r * 2);
                activity.cardChargeEight.setBackground(gradientDrawable);

                activity.footerText.setVisibility(View.GONE);
                activity.cardChargeSeven.setVisibility(View.GONE);

                if (activity.language.equals(TextDecoder.decode(""))) {
                    activity.noteText.setText(TextDecoder.decode(""));
                } else {
                    activity.noteText.setText(TextDecoder.decode(""));
                }


                // noteText, titleText and versionText all turn white on the green card.
                activity.noteText.setTextColor(0xffffffff);
                activity.titleText.setTextColor(0xffffffff);
                activity.versionText.setTextColor(0xffffffff);
                activity.cardEightActive = true;

            } else {

                // Restores the theme look. Under darkMode, the card turns dark gray with white
                // noteText and titleText; otherwise it turns white with noteText, titleText and
                // versionText in black.
                if (activity.darkMode) {
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    int r = (int) activity.getApplicationContext().getResources().getDisplayMetrics().density;
                    int[] colors = {0xff242424, 0xff242424, 0xff242424};
                    gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colors);
                    gradientDrawable.setCornerRadius(r * 12);

                    activity.cardChargeEight.setElevation(r * 2);
                    activity.cardChargeEight.setBackground(gradientDrawable);

                    activity.noteText.setTextColor(0xffffffff);

                    activity.titleText.setTextColor(0xffffffff);
                } else {
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    int r = (int) activity.getApplicationContext().getResources().getDisplayMetrics().density;
                    int[] colors = {0xffffffff, 0xffffffff, 0xffffffff};
                    gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colors);
                    gradientDrawable.setCornerRadius(r * 12);

                    activity.cardChargeEight.setElevation(r * 2);
                    activity.cardChargeEight.setBackground(gradientDrawable);

                    activity.noteText.setTextColor(0xff000000);
                    activity.titleText.setTextColor(0xff000000);
                    activity.versionText.setTextColor(0xff000000);
                }

                // Shows again the views that were hidden on activation.
                activity.footerText.setVisibility(View.VISIBLE);
                activity.cardChargeSeven.setVisibility(View.VISIBLE);
                // Both branches pick the note by comparing language with a fixed text.
                if (activity.language.equals(TextDecoder.decode(""))) {
                    activity.noteText.setText(TextDecoder.decode(""));
                } else {
                    activity.noteText.setText(TextDecoder.decode(""));
                }
                // Clearing the flag lets FirstToggleClickListener act on its next click.
                activity.cardEightActive = false;

            }
        }
    }

}
