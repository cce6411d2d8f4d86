// Stand-in for com.andrognito.pinlockview.PinLockView (the pinlockview library is not served by a
// Maven registry): a 0-9 keypad with a delete key. It collects digits up to the PIN length and
// reports them through the PinLockListener; each key's tag is its label.
package com.andrognito.pinlockview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class PinLockView extends LinearLayout {
    public static final String DELETE = "Delete";
    private final List<Button> keys = new ArrayList<>();
    private PinLockListener listener;
    private IndicatorDots dots;
    private int pinLength = 4;
    private String pin = "";

    public PinLockView(Context context) {
        this(context, null);
    }

    /**
     * The attributes only reach LinearLayout, so keypad styling set in XML is ignored here, unlike
     * the library's PinLockView, which reads it from them.
     */
    public PinLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        String[] labels = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", DELETE};
        LinearLayout row = null;
        for (int i = 0; i < labels.length; i++) {
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            final String label = labels[i];
            Button key = new Button(context);
            key.setText(label);
            key.setTag(label);
            key.setTextColor(Color.WHITE);
            key.setVisibility(label.isEmpty() ? INVISIBLE : VISIBLE);
            key.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    press(label);
                }
            });
            keys.add(key);
            row.addView(key, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    private void press(String label) {
        if (DELETE.equals(label)) {
            if (pin.isEmpty()) {
                return;
            }
            pin = pin.substring(0, pin.length() - 1);
        } else if (pin.length() < pinLength) {
            pin = pin + label;
        } else {
            return;
        }
        showDots();
        if (listener == null) {
            return;
        }
        if (pin.isEmpty()) {
            listener.onEmpty();
        } else if (pin.length() == pinLength) {
            listener.onComplete(pin);
        } else {
            listener.onPinChange(pin.length(), pin);
        }
    }

    private void showDots() {
        if (dots != null) {
            dots.update(pinLength, pin.length());
        }
    }

    public void setPinLockListener(PinLockListener listener) {
        this.listener = listener;
    }

    public void setPinLength(int pinLength) {
        this.pinLength = pinLength;
        showDots();
    }

    public void setTextColor(int color) {
        for (Button key : keys) {
            key.setTextColor(color);
        }
    }

    public void attachIndicatorDots(IndicatorDots dots) {
        this.dots = dots;
        showDots();
    }

    public void resetPinLockView() {
        pin = "";
        showDots();
    }
}
