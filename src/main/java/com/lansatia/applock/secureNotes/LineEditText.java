/*
 * Draws ruled-paper lines under the text of an editable field, one per text line and at least
 * enough to fill the view's height. The Rect and Paint are fields, so drawing does not allocate
 * them again each time.
 */
package com.lansatia.applock.secureNotes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.lansatia.applock.R;

public class LineEditText extends AppCompatEditText {

    /* Adding Lines to the EditText */
    public final Rect bounds = new Rect();
    public final Paint paint = new Paint();

    public LineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(getResources().getColor(R.color.border_color));
    }

    @Override
    public final void onDraw(Canvas canvas) {

        // For example, a 600 px view with 50 px lines gives 12 rules, or more when the text has
        // more lines than that.
        int count = getHeight() / getLineHeight();
        if (getLineCount() > count)
            count = getLineCount();
        Rect r = bounds;
        Paint paint = this.paint;
        int baseline = getLineBounds(0, r);
        for (int i = 0; i < count; i++) {

            // Each rule sits 1 px below a text baseline, and the next one is one line height
            // further down.
            canvas.drawLine(r.left, baseline + 1, r.right, baseline + 1, paint);
            baseline += getLineHeight();

            super.onDraw(canvas);
        }

    }

}
