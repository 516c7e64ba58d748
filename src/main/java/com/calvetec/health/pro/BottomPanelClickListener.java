package com.calvetec.health.pro;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import unnamed.TextDecoder;

class BottomPanelClickListener implements View.OnClickListener {
    final MainActivity activity;

    BottomPanelClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.cardFourActive) {
            new ShakeAnimator(activity, activity.cardChargeThree).setRepeatCount(5).setDuration(100L).startShake();
            if (!activity.cardThreeActive) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                int dpi = (int) activity.getApplicationContext().getResources().getDisplayMetrics().density;
                int colorA = -7747537;
                int colorB = -7747537;
                int colorC = -7747537;
                int[] colorDrawable = new int[]{colorA, colorB, colorC};
                gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colorDrawable);
                gradientDrawable.setCornerRadius(12 * dpi);
                activity.cardChargeThree.setElevation(2 * dpi);
                activity.cardChargeThree.setBackground(gradientDrawable);
                activity.levelText.setVisibility(View.GONE);
                activity.cardChargeFour.setVisibility(View.GONE);
                if (activity.language.equals(TextDecoder.decode(""))) {
                    activity.designCapacityText.setText(TextDecoder.decode(""));
                } else {
                    activity.designCapacityText.setText(TextDecoder.decode(""));
                }
                activity.designCapacityText.setTextColor(0xFFFFFFFF);
                activity.cardThreeActive = true;
            } else {
                if (activity.darkMode) {
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    int dpi = (int) activity.getApplicationContext().getResources().getDisplayMetrics().density;
                    int colorA = -14408668;
                    int colorB = -14408668;
                    int colorC = -14408668;
                    int[] colorDrawable = new int[]{colorA, colorB, colorC};
                    gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colorDrawable);
                    gradientDrawable.setCornerRadius(12 * dpi);
                    activity.cardChargeThree.setElevation(2 * dpi);
                    activity.cardChargeThree.setBackground(gradientDrawable);
                    activity.designCapacityText.setTextColor(0xFFFFFFFF);
                } else {
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    int dpi = (int) activity.getApplicationContext().getResources().getDisplayMetrics().density;
                    int colorA = -1;
                    int colorB = -1;
                    int colorC = -1;
                    int[] colorDrawable = new int[]{colorA, colorB, colorC};
                    gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colorDrawable);
                    gradientDrawable.setCornerRadius(12 * dpi);
                    activity.cardChargeThree.setElevation(2 * dpi);
                    activity.cardChargeThree.setBackground(gradientDrawable);
                    activity.designCapacityText.setTextColor(0xFF000000);
                }
                activity.levelText.setVisibility(View.VISIBLE);
                activity.cardChargeFour.setVisibility(View.VISIBLE);
                if (activity.language.equals(TextDecoder.decode(""))) {
                    activity.designCapacityText.setText(TextDecoder.decode(""));
                } else {
                    activity.designCapacityText.setText(TextDecoder.decode(""));
                }
                activity.cardThreeActive = false;
            }
        }
    }
}
