// Stand-in for com.futuremind.recyclerviewfastscroll.FastScroller (library not served by any
// registry): a thin vertical bar beside a RecyclerView. Dragging along it scrolls the list to the
// matching row and shows a bubble with the adapter's section title; scrolling the list moves the
// handle.
package com.futuremind.recyclerviewfastscroll;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class FastScroller extends FrameLayout {

    private final TextView bubble;
    private final View handle;
    private RecyclerView recyclerView;

    /**
     * The attributes go only to FrameLayout, and no colour or text style is read from them, unlike
     * the library, which takes these from its XML attributes.
     */
    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        bubble = new TextView(context);
        bubble.setGravity(Gravity.CENTER);
        bubble.setVisibility(INVISIBLE);
        LayoutParams bubbleParams = new LayoutParams((int) (40 * dp), (int) (40 * dp), Gravity.END);
        bubbleParams.rightMargin = (int) (10 * dp);
        addView(bubble, bubbleParams);
        handle = new View(context);
        addView(handle, new LayoutParams((int) (6 * dp), (int) (40 * dp), Gravity.END));
        setBubbleColor(0xFF888888);
        setHandleColor(0xFF888888);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (!handle.isSelected()) {
                    int range = rv.computeVerticalScrollRange() - rv.computeVerticalScrollExtent();
                    moveTo(range <= 0 ? 0f : rv.computeVerticalScrollOffset() / (float) range);
                }
            }
        });
    }

    public void setBubbleColor(int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(color);
        bubble.setBackground(shape);
    }

    public void setHandleColor(int color) {
        handle.setBackgroundColor(color);
    }

    public void setBubbleTextAppearance(int styleRes) {
        bubble.setTextAppearance(styleRes);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (recyclerView == null || recyclerView.getAdapter() == null) {
            return super.onTouchEvent(event);
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            handle.setSelected(true);
            float fraction = Math.max(0f, Math.min(1f, event.getY() / Math.max(1, getHeight())));
            moveTo(fraction);
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            int count = adapter.getItemCount();
            if (count > 0) {
                int position = Math.min(count - 1, (int) (fraction * count));
                recyclerView.scrollToPosition(position);
                if (adapter instanceof SectionTitleProvider) {
                    bubble.setText(((SectionTitleProvider) adapter).getSectionTitle(position));
                    bubble.setVisibility(VISIBLE);
                }
            }
            return true;
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            handle.setSelected(false);
            bubble.setVisibility(INVISIBLE);
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveTo(float fraction) {
        float y = fraction * (getHeight() - handle.getHeight());
        handle.setY(y);
        bubble.setY(Math.max(0, y - bubble.getHeight() / 2f));
    }
}
