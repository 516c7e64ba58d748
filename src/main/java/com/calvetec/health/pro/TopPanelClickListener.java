package com.calvetec.health.pro;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import unnamed.TextDecoder;

class TopPanelClickListener implements View.OnClickListener {
    final MainActivity activity;

    TopPanelClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.cardOneActive) {
            new ShakeAnimator(activity, activity.cardChargeTwo).setRepeatCount(5).setDuration(100L).startShake();
            if (!activity.cardTwoActive) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                int dpi = (int) activity.getApplicationContext().getResources().getDisplayMetrics().density;
                int colorA = -7747537;
                int colorB = -7747537;
                int colorC = -7747537;
                int[] colorDrawable = new int[]{colorA, colorB, colorC};
                gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colorDrawable);
                gradientDrawable.setCornerRadius(12 * dpi);
                activity.cardChargeTwo.setElevation(2 * dpi);
                activity.cardChargeTwo.setBackground(gradientDrawable);
                activity.chargingStatusText.setVisibility(View.GONE);
                activity.cardChargeOne.setVisibility(View.GONE);
                if (activity.language.equals(TextDecoder.decode(""))) {
                    activity.healthValueText.setText(TextDecoder.decode(""));
                } else {
                    activity.healthValueText.setText(TextDecoder.decode(""));
                }
                activity.healthValueText.setTextColor(0xFFFFFFFF);
                activity.cardTwoActive = true;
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
                    activity.cardChargeTwo.setElevation(2 * dpi);
                    activity.cardChargeTwo.setBackground(gradientDrawable);
                    activity.healthValueText.setTextColor(0xFFFFFFFF);
                } else {
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    int dpi = (int) activity.getApplicationContext().getResources().getDisplayMetrics().density;
                    int colorA = -1;
                    int colorB = -1;
                    int colorC = -1;
                    int[] colorDrawable = new int[]{colorA, colorB, colorC};
                    gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colorDrawable);
                    gradientDrawable.setCornerRadius(12 * dpi);
                    activity.cardChargeTwo.setElevation(2 * dpi);
                    activity.cardChargeTwo.setBackground(gradientDrawable);
                    activity.healthValueText.setTextColor(0xFF000000);
                }
                activity.chargingStatusText.setVisibility(View.VISIBLE);
                activity.cardChargeOne.setVisibility(View.VISIBLE);
                if (activity.language.equals(TextDecoder.decode(""))) {
                    activity.healthValueText.setText(TextDecoder.decode(""));
                } else {
                    activity.healthValueText.setText(TextDecoder.decode(""));
                }
                activity.cardTwoActive = false;
            }
        }
    }
}
