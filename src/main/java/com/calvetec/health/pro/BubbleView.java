/*
 * Draws a list of circles on a transparent vertical layout, all in one paint color with a separate
 * alpha for each circle. addBubble creates each circle with a random position, size, angle and
 * speed, then requests a redraw. Other code walks the list by index through getBubbles, getBubble
 * and removeBubble.
 */
package com.calvetec.health.pro;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Random;

public class BubbleView extends LinearLayout {
    final MainActivity activity;
    /**
     * One Paint is shared by all circles, and its alpha is reset for each circle before it is
     * drawn.
     */
    private Paint paint = new Paint();
    private int margin = 0;
    private ArrayList<Bubble> bubbles = new ArrayList<>();
    public BubbleView(MainActivity mainActivity, Context context, int margin, int color) {
        super(context);
        this.activity = mainActivity;
        setOrientation(LinearLayout.VERTICAL);
        paint.setColor(color);
        this.margin = margin;
        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Bubble bubble : bubbles) {
            paint.setAlpha(bubble.alpha);
            canvas.drawCircle(
                    (float) bubble.x,
                    (float) bubble.y,
                    bubble.radius,
                    paint);
        }
    }

    final void addBubble() {
        Bubble bubble = new Bubble(this);
        // Keeps the centre at least margin pixels from each edge: width 1080 with margin 50 gives
        // x in 50..1030. This needs a width and height of at least 2*margin; otherwise the random
        // bound is not positive.
        bubble.x = randomInt(margin, getWidth() - margin);
        bubble.y = randomInt(margin, getHeight() - margin);
        bubble.progress = 0;
        // A new bubble starts fully transparent and stays invisible until its alpha is raised.
        bubble.alpha = 0;
        bubble.angle = randomInt(0, 360);
        bubble.speed = randomInt(4, 10);
        // At density 3 this gives a radius of 9..27 px.
        bubble.radius = randomInt(dpToPx(3), dpToPx(9));
        bubbles.add(bubble);
        invalidate();
    }

    final void removeBubble(int i) {
        bubbles.remove(i);
    }

    final int getBubbles() {
        return bubbles.size();
    }

    final Bubble getBubble(int i) {
        return bubbles.get(i);
    }

    private int randomInt(int min, int max) {
        // Both ends are inclusive: randomInt(4, 10) calls nextInt(7) and yields 4..10.
        return new Random().nextInt((max - min) + 1) + min;
    }

    private int dpToPx(int dip) {
        Resources r = getResources();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, r.getDisplayMetrics());
        return (int) px;
    }
}
