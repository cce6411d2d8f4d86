/*
 * Draws a static clock face: a filled white disc with the numbers 1 to 12 placed in a ring on it.
 * The first onDraw reads the view's width and height and caches the centre, radius and paint in
 * fields, and later draws reuse them, so a later size change is not picked up. Each draw resets
 * the shared paint for the disc and then builds a separate text paint for the numbers.
 */
package com.lansatia.applock.clock;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.lansatia.applock.R;

public class AnaLogClock extends View {
    public int height;
    public int radius;
    public int centerX;
    public int centerY;
    public int padding;
    public boolean initialized = false;
    public Paint paint;
    public Rect textBounds;
    /**
     * Hour numbers drawn around the clock face.
     */
    public int[] hours;
    /**
     * The size of the text.
     */
    public float textSize = 50f;

    public AnaLogClock(Context context, AttributeSet attrs) {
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
            // The radius is half the shorter side minus the padding; for a 600 by 800 view that is
            // 300 - 50 = 250.
            radius = Math.min(height, width) / 2 - padding;
            paint = new Paint();
            textBounds = new Rect();
            int halfRadius = radius / 2;
            int thirdHeight = height / 3;
            hours = new int[] {1,2,3,4,5,6,7,8,9,10,11,12};
            initialized = true;
        }

        Paint.Style mFill = Paint.Style.FILL_AND_STROKE;
        paint.reset();

        paint.setColor(Color.WHITE);
        paint.setStyle(mFill);
        paint.setStrokeWidth(15);
        paint.setAntiAlias(true);

        // The disc extends 40 px past the ring of numbers (290 px in the 600 by 800 case), so the
        // numbers sit inside it.
        canvas.drawCircle(centerX, centerY, radius + 40, paint);

        Paint mTextPaint = new TextPaint();

        AssetManager am = getContext().getAssets();
        // The typeface is created from the asset on every draw, not cached with the other fields.
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(),"fonts/Alegreya-Black.otf");

        mTextPaint.setTextSize(textSize);
        int mTextColor = getContext().getResources().getColor(R.color.app_background);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTypeface(tf);


        for (int i: hours){
            String tmp = String.valueOf(i);
            mTextPaint.getTextBounds(tmp, 0, tmp.length(), textBounds);
            // Each hour is 30 degrees (PI/6) apart, and subtracting 3 puts hour 3 at angle 0,
            // pointing right. Screen y grows downward, so hour 12 gets 9 * PI/6 (270 degrees),
            // which points straight up.
            double angle = (i - 3) * (Math.PI / 6);
            // Subtracting half the text width centres each number horizontally on its point on the
            // circle.
            int x = (int) (centerX + Math.cos(angle) * radius - textBounds.width() / 2);
            // drawText takes y as the baseline, so adding half the text height centres the number
            // vertically.
            int y = (int) (centerY + Math.sin(angle) * radius + textBounds
                    .height() / 2);
            canvas.drawText(tmp, x, y, mTextPaint);
        }
    }
}
