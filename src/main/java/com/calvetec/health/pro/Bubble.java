/*
 * Mutable state of one drawn circle: its centre, radius and alpha, plus the angle, speed and
 * progress that BubbleView.addBubble sets.
 */
package com.calvetec.health.pro;

public class Bubble {
    final BubbleView bubbleView;
    double x;
    double y;
    double progress;
    int alpha;
    int angle;
    int speed;
    int radius;

    public Bubble(BubbleView bubbleView) {
        this.bubbleView = bubbleView;
    }
}
