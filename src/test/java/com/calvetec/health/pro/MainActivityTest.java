/*
 * Robolectric tests of MainActivity's launch state, its card pairs, the background toggle, the
 * shake and bubble animations, teardown and the first-launch prompt. Each test starts a fresh
 * activity, reads back views, drawables and the activity's prefs, and for timed behaviour lets
 * StartApp.run advance the main looper in real time. The card tests rely on PAIRS, whose two cards
 * in a row exclude each other, and on color(), which reads a card's background colour whichever
 * drawable type it has.
 */
package com.calvetec.health.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The colour a tapped card must take; color() results are compared against it.
     */
    private static final int GREEN = 0xff89c82f;
    /**
     * Each row holds two cards that exclude each other: highlighting one hides the other.
     */
    private static final int[][] PAIRS = {
            {R.id.card_item_chargeOne, R.id.card_item_CycleHealthSwitch},
            {R.id.card_item_chargeThree, R.id.card_item_chargeFour},
            {R.id.card_item_chargeFive, R.id.card_item_chargeSix},
            {R.id.card_item_chargeSeven, R.id.card_item_chargeEight}};

    private static MainActivity start() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup() takes the activity through create, start and resume, so listeners, prefs and the
        // first-launch dialog exist before a test looks.
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    private static int color(View card) {
        Drawable background = card.getBackground();
        // Only GradientDrawable and ColorDrawable backgrounds are handled; for a gradient the
        // first colour stands for the card, and any other drawable type fails with a
        // ClassCastException.
        return background instanceof GradientDrawable
                ? ((GradientDrawable) background).getColors()[0] : ((ColorDrawable) background).getColor();
    }

    @Test
    public void startShowsDeviceAndLaysContentOverBubbles() {
        MainActivity activity = start();
        assertEquals(Build.BRAND, ((TextView) activity.findViewById(R.id.brandText)).getText().toString());
        assertEquals(Build.MODEL, ((TextView) activity.findViewById(R.id.modelText)).getText().toString());
        View chart = activity.findViewById(R.id.chartContainer);
        View content = activity.findViewById(R.id.contentLayout);
        // Chart and content must share a RelativeLayout parent that sits directly under
        // rootLayout, so the content is laid over the bubble chart.
        assertTrue(chart.getParent() instanceof RelativeLayout);
        assertSame(chart.getParent(), content.getParent());
        assertSame(activity.findViewById(R.id.rootLayout), chart.getParent().getParent());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        int[] tappable = {R.id.termsButton, R.id.powerIcon, R.id.animatedPanel};
        for (int id : tappable) {
            assertTrue(activity.findViewById(id).hasOnClickListeners());
        }
        for (int[] pair : PAIRS) {
            assertTrue(activity.findViewById(pair[0]).hasOnClickListeners());
            assertTrue(activity.findViewById(pair[1]).hasOnClickListeners());
        }
    }

    @Test
    public void cardTapHighlightsItAndHidesPartnerUntilTappedAgain() {
        MainActivity activity = start();
        for (int[] pair : PAIRS) {
            // Side 0 and side 1 let each card of the pair be tested as the tapped one, with the
            // other as partner.
            for (int side = 0; side < 2; side++) {
                View card = activity.findViewById(pair[side]);
                View partner = activity.findViewById(pair[1 - side]);
                card.performClick();
                assertEquals(GREEN, color(card));
                assertEquals(View.GONE, partner.getVisibility());
                // The second tap must undo the first: white again and the partner visible, which
                // leaves every card plain for the next pass.
                card.performClick();
                assertEquals(0xFFFFFFFF, color(card));
                assertEquals(View.VISIBLE, partner.getVisibility());
            }
        }
        // After the loop all cards are plain; a single tap on chargeOne must hide
        // batteryPercentText and on chargeFive show timeLeftText.
        activity.cardChargeOne.performClick();
        assertEquals(View.GONE, activity.batteryPercentText.getVisibility());
        activity.cardChargeFive.performClick();
        assertEquals(View.VISIBLE, activity.timeLeftText.getVisibility());
    }

    @Test
    public void cardIgnoresTapWhilePartnerIsHighlighted() {
        MainActivity activity = start();
        for (int[] pair : PAIRS) {
            View card = activity.findViewById(pair[0]);
            View partner = activity.findViewById(pair[1]);
            int before = color(partner);
            card.performClick();
            // The partner is GONE but performClick still runs its listener, so this checks that
            // the listener itself refuses while its partner is highlighted.
            partner.performClick();
            assertEquals(before, color(partner));
            assertEquals(GREEN, color(card));
            assertEquals(View.GONE, partner.getVisibility());
        }
    }

    @Test
    @Config(qualifiers = "night")
    public void cardRestoresToDarkColourInNightMode() {
        MainActivity activity = start();
        for (int[] pair : PAIRS) {
            View card = activity.findViewById(pair[0]);
            card.performClick();
            card.performClick();
            // With the night qualifier, a card tapped twice returns to 0xff242424 instead of the
            // white seen in day mode.
            assertEquals(0xff242424, color(card));
        }
    }

    @Test
    public void backgroundTapMakesContentTransparentAndIsStored() {
        MainActivity activity = start();
        // Prefs start empty, so any entry after the tap comes from the background toggle being
        // stored.
        assertTrue(activity.prefs.getAll().isEmpty());
        activity.findViewById(R.id.animatedPanel).performClick();
        // A colour of 0 means fully transparent, letting the bubbles behind show through.
        assertEquals(0, color(activity.findViewById(R.id.contentLayout)));
        assertFalse(activity.prefs.getAll().isEmpty());
    }

    @Test
    public void shakeRunsItsRepeatCountThenStops() throws InterruptedException {
        MainActivity activity = start();
        float[] widest = {0};
        // Records the largest translationX the animation ever sets, since the view ends back at 0.
        View view = new View(activity) {
            @Override
            public void setTranslationX(float x) {
                widest[0] = Math.max(widest[0], x);
                super.setTranslationX(x);
            }
        };
        ((LinearLayout) activity.findViewById(R.id.card_model)).addView(view);
        ShakeAnimator shake = new ShakeAnimator(activity, view).setRepeatCount(3).setDuration(60);
        shake.startShake();
        StartApp.run(600);
        // With repeat count 3 and 60 ms duration, 600 ms is ample for all runs; the widest shift
        // must be exactly 20 and the view must end at rest.
        assertEquals(20f, widest[0], 0f);
        assertEquals(3, shake.completedCount);
        assertEquals(0f, view.getTranslationX(), 0f);
        // The content layout must not clip its children, so the shake is not cut off.
        assertFalse(((LinearLayout) activity.findViewById(R.id.contentLayout)).getClipChildren());
    }

    @Test
    public void bubblesRiseFadeAndAreDropped() throws InterruptedException {
        MainActivity activity = start();
        // One second lets the app's timer spawn bubbles before the list is inspected.
        StartApp.run(1000);
        BubbleView view = (BubbleView) ((LinearLayout) activity.findViewById(R.id.chartContainer)).getChildAt(0);
        assertTrue(view.getBubbles() > 0);

        // The list is emptied and refilled with three bubbles whose fields are then set by hand,
        // so one step has known outcomes.
        while (view.getBubbles() > 0) {
            view.removeBubble(0);
        }
        view.addBubble();
        view.addBubble();
        view.addBubble();
        Bubble ending = view.getBubble(0);
        // A bubble this far along must be removed by a single step at speed 4.
        ending.progress = 506;
        ending.speed = 4;
        Bubble fadingIn = view.getBubble(1);
        fadingIn.alpha = 250;
        fadingIn.speed = 10;
        fadingIn.angle = 90;
        Bubble fadingOut = view.getBubble(2);
        fadingOut.progress = 300;
        fadingOut.alpha = 5;
        fadingOut.speed = 10;
        double x = fadingIn.x;
        // A single BubbleStep is run directly instead of waiting on a timer, so exactly one step
        // is applied.
        new BubbleStep(new AnimationTask(activity, view), view).run();
        for (int i = 0; i < view.getBubbles(); i++) {
            assertNotSame(ending, view.getBubble(i));
        }
        // The expected alphas require fading in to stop at 255 from 250 and fading out to stop at
        // 0 from 5.
        assertEquals(255, fadingIn.alpha);
        assertEquals(0, fadingOut.alpha);
        assertEquals(10, fadingIn.progress, 0);
        // At speed 10 and angle 90, one step must add exactly 10 to progress and 5 to x.
        assertEquals(x + 5, fadingIn.x, 1e-9);
    }

    @Test
    public void destroyStopsBubblesAndReleasesReceivers() throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        int before = shadowOf(activity.getApplication()).getRegisteredReceivers().size();
        // Registering the charge receiver twice must add only one registration, so the total rises
        // by 2, not 3.
        activity.registerChargeReceiver();
        activity.registerChargeReceiver();
        activity.registerPowerReceiver();
        assertEquals(before + 2, shadowOf(activity.getApplication()).getRegisteredReceivers().size());
        StartApp.run(300);
        controller.destroy();
        // The short run after destroy lets already posted work finish before the bubble's progress
        // is sampled as the baseline.
        StartApp.run(100);
        Bubble bubble = ((BubbleView) ((LinearLayout) activity.findViewById(R.id.chartContainer)).getChildAt(0)).getBubble(0);
        double progress = bubble.progress;
        StartApp.run(300);
        // An unchanged progress over 300 ms shows the bubble timer stopped, and the receiver count
        // back at the baseline shows both receivers were unregistered.
        assertEquals(progress, bubble.progress, 0);
        assertEquals(before, shadowOf(activity.getApplication()).getRegisteredReceivers().size());
    }

    @Test
    public void firstLaunchPromptShowsAndItsNegativeButtonIsStored() {
        MainActivity activity = start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // In day mode the prompt's message and negative button text must be black.
        assertEquals(0xFF000000, ((TextView) dialog.findViewById(android.R.id.message)).getCurrentTextColor());
        assertEquals(0xFF000000, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getCurrentTextColor());
        assertTrue(activity.prefs.getAll().isEmpty());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs whatever the button click posted, so the stored pref is
        // visible to the next check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.prefs.getAll().isEmpty());
    }

    @Test
    @Config(qualifiers = "night")
    public void promptTextsTurnWhiteInNightMode() {
        start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(0xFFFFFFFF, ((TextView) dialog.findViewById(android.R.id.message)).getCurrentTextColor());
        // Under the night qualifier the same texts, here the positive button, must turn white.
        assertEquals(0xFFFFFFFF, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getCurrentTextColor());
    }

    @Test
    public void onStartShowsTermsButtonAndHidesUnlockCard() {
        MainActivity activity = start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.termsButton).getVisibility());
        // Right after start the terms button is visible and the unlock card is GONE.
        assertEquals(View.GONE, activity.findViewById(R.id.card_unlock).getVisibility());
    }
}
