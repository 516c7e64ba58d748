/*
 * Toggles cardChargeSeven between a highlighted green state and its normal look. Clicks are
 * ignored while cardEightActive is set, and activating this card hides cardChargeEight. Because
 * SecondToggleClickListener checks cardSevenActive the same way, the two cards stay mutually
 * exclusive. Each accepted click shakes the card, and cardSevenActive records the state and
 * chooses the branch.
 */
package com.calvetec.health.pro;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import unnamed.TextDecoder;

class FirstToggleClickListener implements View.OnClickListener {
    final MainActivity activity;

    FirstToggleClickListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (!activity.cardEightActive) {

            ShakeAnimator shakeAnimator = new ShakeAnimator(activity,activity.cardChargeSeven);
            // Each step lasts 100 / 5 / 2 = 10 ms, so one four-step pass takes 40 ms and five
            // passes take about 200 ms.
            shakeAnimator.setRepeatCount(5).setDuration(100).startShake();


            if (!activity.cardSevenActive) {



                GradientDrawable gradientDrawable = new GradientDrawable();
                // Density is truncated to int. At 2.75 it becomes 2, giving a 24 px corner radius
                // and 4 px elevation; below 1, both become 0.
                int r = (int) activity.getApplicationContext().getResources().getDisplayMetrics().density;
                // Three equal colors make the gradient a flat fill.
                int[] colors = { 0xff89c82f, 0xff89c82f, 0xff89c82f};
                gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colors);
                gradientDrawable.setCornerRadius(r * 12);

                activity.cardChargeSeven.setElevation(r * 2);
                activity.cardChargeSeven.setBackground(gradientDrawable);

                activity.tipText.setVisibility(View.GONE);
                activity.cardChargeEight.setVisibility(View.GONE);

                // The label text depends on whether language equals a fixed text.
                if (activity.language.equals(TextDecoder.decode(""))) {
                    activity.wearText.setText(TextDecoder.decode(""));
                } else {
                    activity.wearText.setText(TextDecoder.decode(""));
                }


                activity.wearText.setTextColor(0xffffffff);
                activity.cardSevenActive = true;

            } else {



                // Restoring uses the theme colors: a dark gray card with white text under
                // darkMode, and a white card with black text otherwise.
                if (activity.darkMode) {

                    GradientDrawable gradientDrawable = new GradientDrawable();
                    int r = (int) activity.getApplicationContext().getResources().getDisplayMetrics().density;
                    int[] colors = {0xff242424, 0xff242424, 0xff242424};
                    gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colors);
                    gradientDrawable.setCornerRadius(r * 12);

                    activity.cardChargeSeven.setElevation(r * 2);
                    activity.cardChargeSeven.setBackground(gradientDrawable);

                    activity.wearText.setTextColor(0xffffffff);
                } else {

                    GradientDrawable gradientDrawable = new GradientDrawable();
                    int r = (int) activity.getApplicationContext().getResources().getDisplayMetrics().density;
                    int[] colors = {0xffffffff, 0xffffffff, 0xffffffff};
                    gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colors);
                    gradientDrawable.setCornerRadius(r * 12);

                    activity.cardChargeSeven.setElevation(r * 2);
                    activity.cardChargeSeven.setBackground(gradientDrawable);

                    activity.wearText.setTextColor(0xff000000);
                }

                // Unhides the views that activation hid.
                activity.tipText.setVisibility(View.VISIBLE);
                activity.cardChargeEight.setVisibility(View.VISIBLE);

                if (activity.language.equals(TextDecoder.decode(""))) {
                    activity.wearText.setText(TextDecoder.decode(""));

                } else {
                    activity.wearText.setText(TextDecoder.decode(""));
                }
                activity.cardSevenActive = false;
            }
        }
    }
}
