// Stand-in for the swipe-menu RecyclerView of com.tubb.smrv (not served by any registry).
// The app uses it only as a plain RecyclerView, so this is one with no swipe menu.
package com.tubb.smrv;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class SwipeMenuRecyclerView extends RecyclerView {

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
