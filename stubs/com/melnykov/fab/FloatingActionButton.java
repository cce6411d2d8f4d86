// Stand-in for com.melnykov.fab.FloatingActionButton 1.3.0. The served AAR cannot be loaded without
// com.android.support:recyclerview-v7, which Maven Central does not serve. The app uses it only as
// an ImageButton, so this is a round ImageButton in the accent colour.
package com.melnykov.fab;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(0xFFFF4081);
        setBackground(circle);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }
}
