// Stand-in for com.andrognito.pinlockview.IndicatorDots (the pinlockview library is not served by
// a Maven registry): a row of dots, one filled for each digit entered so far.
package com.andrognito.pinlockview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

public class IndicatorDots extends LinearLayout {
    private static final int FILLED = 0xFFFFFFFF;
    private static final int EMPTY = 0x55FFFFFF;

    public IndicatorDots(Context context) {
        this(context, null);
    }

    public IndicatorDots(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    void update(int pinLength, int entered) {
        if (getChildCount() != pinLength) {
            removeAllViews();
            // Dot size is fixed at 14 dp and XML attributes are ignored, unlike the library's
            // IndicatorDots, which reads dot size and colours from them.
            int size = (int) (14 * getResources().getDisplayMetrics().density);
            for (int i = 0; i < pinLength; i++) {
                View dot = new View(getContext());
                GradientDrawable shape = new GradientDrawable();
                shape.setShape(GradientDrawable.OVAL);
                dot.setBackground(shape);
                LayoutParams params = new LayoutParams(size, size);
                params.setMargins(size / 2, 0, size / 2, 0);
                addView(dot, params);
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            ((GradientDrawable) getChildAt(i).getBackground()).setColor(i < entered ? FILLED : EMPTY);
        }
    }
}
