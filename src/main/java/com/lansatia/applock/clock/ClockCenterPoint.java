/*
 * Draws a small outlined ring at the centre of the view in the app background colour. It is meant
 * to sit over the clock face as the hub the hands turn around. As in the clock face, sizes are
 * read and cached on the first draw only, and the paint is reset and restyled on every draw.
 */
package com.lansatia.applock.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lansatia.applock.R;

public class ClockCenterPoint extends View {

    public int height;
    public int radius;
    public int dotRadius;
    public int centerX;
    public int centerY;
    public boolean initialized = false;
    public int padding;
    public Paint paint;

    public ClockCenterPoint(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(!initialized) {
            initialized = true;
            height = getHeight();
            int width = getWidth();
            padding = 50;
            centerX = width / 2;
            centerY = height / 2;
            dotRadius = 30;
            radius = Math.min(height, width) / 2 - padding;
            paint = new Paint();
            int halfRadius = radius / 2;
            int thirdHeight = height / 3;

            initialized = true;
        }

        int color = getResources().getColor(R.color.app_background);
        Paint.Style mStroke = Paint.Style.STROKE;
        paint.reset();
        paint.setColor(color);
        paint.setStyle(mStroke);
        paint.setStrokeWidth(15);
        paint.setAntiAlias(true);

        // The 15 px stroke is centred on the 30 px radius, so the ring covers about 22.5 to 37.5
        // px from the centre.
        canvas.drawCircle(centerX, centerY, dotRadius, paint);
    }
}
