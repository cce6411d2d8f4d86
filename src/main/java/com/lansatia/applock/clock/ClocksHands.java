/*
 * Image view used for a clock hand, with a static helper that sets a hand's image, rotation pivot
 * and angle in one call.
 */
package com.lansatia.applock.clock;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ClocksHands extends AppCompatImageView {

    public int handType;
    public float angle;
    public float scale;
    public float startAngle;
    public float endAngle;
    public Handler handler;
    public Runnable tickTask;
    public boolean enabled = true;

    public ClocksHands(Context context) {
        super(context);
    }

    public ClocksHands(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The pivot is centred horizontally and placed at two thirds of the height (height / 1.5), so
     * a 300 px tall hand turns around y = 200. It reads the current width and height, so before
     * layout both are 0 and the pivot is the top-left corner.
     */
    public static void configureHand(ClocksHands hands, float degrees, Drawable drawable) {
        hands.setPivotX(hands.getWidth() / 2);
        hands.setPivotY(hands.getHeight() / 1.5f);
        hands.setImageDrawable(drawable);
        hands.setRotation(degrees);
    }
}
