/*
 * Runs one animation frame on the UI thread: it advances the bubbles in the view, removes finished
 * ones, redraws, and sometimes adds a new bubble while fewer than 20 exist.
 */
package com.calvetec.health.pro;

class BubbleStep implements Runnable {
    final AnimationTask task;

    private final BubbleView bubbleView;

    BubbleStep(AnimationTask task, BubbleView bubbleView) {
        this.task = task;
        this.bubbleView = bubbleView;
    }

    // moves each bubble along its angle, fades it in then out, and drops it once done
    @Override
    public void run() {
        int nb = bubbleView.getBubbles();
        if (nb > 0) {
            for (int i = 0; i < nb; i++) {
                Bubble curBubble = bubbleView.getBubble(i);
                // A bubble's life is 510 progress units: 255 for fading in and 255 for fading out.
                if (curBubble.progress >= 510) {
                    bubbleView.removeBubble(i);
                    nb--;
                    // Stepping i and nb back keeps the loop from skipping the bubble that shifts
                    // into slot i after removal.
                    i--;
                } else {
                    // Adding 180 degrees flips both sines, so x grows by sin(angle) and y shrinks
                    // by cos(angle). Angle 0 moves up the screen and 90 moves right.
                    double curAngle = Math.toRadians(curBubble.angle + 180);
                    curBubble.x = curBubble.x - Math.sin(curAngle)
                            * (curBubble.speed / 2);
                    curBubble.y = curBubble.y + Math.cos(curAngle)
                            * (curBubble.speed / 2);
                    // Alpha rises by speed until progress passes 255, then falls by speed. It is
                    // clamped to 0–255 in both phases.
                    if (curBubble.progress > 255) {
                        curBubble.alpha = curBubble.alpha - curBubble.speed;
                        if (curBubble.alpha < 0)
                            curBubble.alpha = 0;
                    } else {
                        curBubble.alpha = curBubble.alpha + curBubble.speed;
                        if (curBubble.alpha > 255)
                            curBubble.alpha = 255;
                    }
                    curBubble.progress = curBubble.progress + curBubble.speed;
                    if (curBubble.progress >= 510) {
                        bubbleView.removeBubble(i);
                        nb--;
                        i--;
                    }
                }
            }
            // The view redraws only when bubbles existed at the start of the frame.
            bubbleView.invalidate();
        }
        if (bubbleView.getBubbles() < 20) {
            // A new bubble is added only on a draw above 5 from randomInt(1, 10), so the view
            // fills gradually instead of all at once.
            if (task.activity.randomInt(1, 10) > 5) {
                bubbleView.addBubble();
            }
        }
    }

}
