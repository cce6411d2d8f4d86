/*
 * Turns a drag across a size x size grid into an ordered list of dot indices. Each touch event
 * goes through onTouchEvent to addCellAt, which maps a point to a grid cell and appends it when it
 * is near the dot's centre. The listener hears when a gesture starts, when each dot is added and
 * when the finger lifts. onDraw redraws the dots and the lines between them from the same list,
 * the display mode and the stealth flags. Callers set the theme id fields, then call loadBitmaps.
 */
package com.lansatia.applock.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * A square grid of size x size dots; the user draws a pattern by dragging across them. The pattern
 * reads as one character per dot, in the order the dots were reached. Dots are drawn with the
 * theme's bitmaps when they are set, else as plain circles.
 */
public class PatternView extends View {

    /**
     * Correct is the state a fresh or cleared pattern returns to; Wrong switches lines, dots and
     * the stealth flag used to their error versions in onDraw.
     */
    public enum DisplayMode { Correct, Wrong }

    /**
     * onPatternStart fires on each touch down and onPatternCellAdded after each new dot. On
     * release, onPatternDetected fires if any dot was reached, else onPatternCleared; a cancelled
     * gesture also gives onPatternCleared.
     */
    public interface OnPatternListener {
        void onPatternStart();

        void onPatternCleared();

        void onPatternCellAdded();

        void onPatternDetected();
    }

    /** Mipmap ids of the theme's dot bitmaps; 0 draws plain circles. loadBitmaps applies them. */
    public int selectedResId, wrongResId, normalResId;
    /** True hides the drawn path while the user draws. */
    public boolean inStealthMode;
    /**
     * Lets a caller schedule a later clear, for instance with postDelayed after showing a wrong
     * pattern.
     */
    public final Runnable clearPatternRunnable = new Runnable() {
        @Override
        public void run() {
            clearPattern();
        }
    };

    private int size = 3;
    /**
     * Grid indices row * size + column, in the order reached; no index appears twice, since
     * addCellAt skips one already present.
     */
    private final ArrayList<Integer> cells = new ArrayList<>();
    private DisplayMode displayMode = DisplayMode.Correct;
    private OnPatternListener listener;
    private boolean tactileFeedback;
    private boolean errorStealthMode;
    private Bitmap selectedBitmap, wrongBitmap, normalBitmap;
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF dotRect = new RectF();

    public PatternView(Context context) {
        this(context, null);
    }

    public PatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8 dp converted to pixels, so the line looks the same width on every screen density.
        linePaint.setStrokeWidth(8f * getResources().getDisplayMetrics().density);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setAlpha(160);
    }

    /**
     * Call after setting the three id fields; until then the dots keep the bitmaps decoded last,
     * or stay plain circles.
     */
    public void loadBitmaps() {
        selectedBitmap = decode(selectedResId);
        wrongBitmap = decode(wrongResId);
        normalBitmap = decode(normalResId);
        invalidate();
    }

    private Bitmap decode(int resId) {
        return resId == 0 ? null : BitmapFactory.decodeResource(getResources(), resId);
    }

    public void setSize(int size) {
        this.size = size;
        // Indices from the old grid would name other dots in the new one, so the pattern is
        // dropped.
        clearPattern();
        requestLayout();
    }

    public void setTactileFeedbackEnabled(boolean enabled) {
        tactileFeedback = enabled;
    }

    /** True hides the path also while a wrong pattern is shown. */
    public void setInErrorStealthMode(boolean enabled) {
        errorStealthMode = enabled;
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    public void setDisplayMode(DisplayMode mode) {
        displayMode = mode;
        invalidate();
    }

    public void clearPattern() {
        cells.clear();
        displayMode = DisplayMode.Correct;
        invalidate();
    }

    /**
     * Each index becomes the character '1' + index: on a 3 x 3 grid dots 0, 4, 8 give "159". On
     * larger grids, indices above 8 run past '9', giving ':' for 9.
     */
    public String getPatternString() {
        StringBuilder pattern = new StringBuilder();
        for (int cell : cells) {
            pattern.append((char) ('1' + cell));
        }
        return pattern.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The view is always square: a height left open or zero takes the width, otherwise the
        // smaller side wins, so 1080 x 1500 gives 1080 x 1080.
        int side = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || height == 0 ? width : Math.min(width, height);
        setMeasuredDimension(side, side);
    }

    private float cellSize() {
        return (float) Math.min(getWidth(), getHeight()) / size;
    }

    private float centerX(int cell) {
        return (cell % size + 0.5f) * cellSize();
    }

    private float centerY(int cell) {
        return (cell / size + 0.5f) * cellSize();
    }

    private void addCellAt(float x, float y) {
        float cellSize = cellSize();
        // Before layout the width is 0, so no cell can be hit.
        if (cellSize <= 0) {
            return;
        }
        int column = (int) (x / cellSize);
        int row = (int) (y / cellSize);
        if (column < 0 || row < 0 || column >= size || row >= size) {
            return;
        }
        int cell = row * size + column;
        // The limit 0.16 * cellSize² is a radius of 0.4 cell. With a 300 px view and size 3, a
        // touch at (150, 140) maps to cell 4, centred at (150, 150); its distance² is 100, within
        // 1600, so it counts.
        float dx = x - centerX(cell);
        float dy = y - centerY(cell);
        // Only a touch near the dot's centre counts, so a diagonal drag can pass between dots.
        if (cells.contains(cell) || dx * dx + dy * dy > cellSize * cellSize * 0.16f) {
            return;
        }
        cells.add(cell);
        if (tactileFeedback) {
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
        if (listener != null) {
            listener.onPatternCellAdded();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch drops the previous pattern and any Wrong mode before the first dot
                // is taken.
                clearPattern();
                if (listener != null) {
                    listener.onPatternStart();
                }
                addCellAt(event.getX(), event.getY());
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A fast drag batches several samples into one event; checking each historical
                // point keeps the dots between them from being skipped.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    addCellAt(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                addCellAt(event.getX(), event.getY());
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // The cells stay in place so the listener can read getPatternString and set the
                // display mode.
                if (listener != null) {
                    if (cells.isEmpty()) {
                        listener.onPatternCleared();
                    } else {
                        listener.onPatternDetected();
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                clearPattern();
                if (listener != null) {
                    listener.onPatternCleared();
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        boolean wrong = displayMode == DisplayMode.Wrong;
        // In Wrong mode errorStealthMode alone decides hiding, otherwise inStealthMode does; when
        // hidden, every dot is drawn as unmarked.
        boolean hidden = wrong ? errorStealthMode : inStealthMode;
        float cellSize = cellSize();
        float radius = cellSize * 0.3f;
        if (!hidden) {
            linePaint.setColor(wrong ? Color.RED : Color.WHITE);
            // setColor replaces the alpha as well, so 160 is set again after it.
            linePaint.setAlpha(160);
            for (int i = 1; i < cells.size(); i++) {
                canvas.drawLine(centerX(cells.get(i - 1)), centerY(cells.get(i - 1)), centerX(cells.get(i)), centerY(cells.get(i)), linePaint);
            }
        }
        for (int cell = 0; cell < size * size; cell++) {
            boolean marked = !hidden && cells.contains(cell);
            Bitmap bitmap = !marked ? normalBitmap : wrong ? wrongBitmap : selectedBitmap;
            float x = centerX(cell);
            float y = centerY(cell);
            if (bitmap != null) {
                dotRect.set(x - radius, y - radius, x + radius, y + radius);
                canvas.drawBitmap(bitmap, null, dotRect, null);
            } else {
                dotPaint.setColor(!marked ? Color.LTGRAY : wrong ? Color.RED : Color.GREEN);
                // Fallback circles have a radius of 0.18 cell for reached dots and 0.105 cell for
                // others, both smaller than a bitmap's 0.3.
                canvas.drawCircle(x, y, marked ? radius * 0.6f : radius * 0.35f, dotPaint);
            }
        }
    }
}
