/*
 * Holds the typed PIN in a StringBuilder: the digit, back and long-press handlers edit it, and
 * setPassword replaces it. getPassword returns its text as a new String. Key wiring happens in
 * onFinishInflate, so setButtonBackgrounds, setSwitchButtons and setOkButtonVisibility must run
 * after the layout has been inflated, because they use the buttons found there. When the two keys
 * are swapped only their labels move, and isOk maps each button to its current role.
 */
package com.lansatia.applock.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lansatia.applock.R;

/**
 * The PIN keypad of view_lock_number: digits 0-9, a back key (long press clears) and an OK key.
 * It keeps the digits typed so far and reports the whole entry after each digit.
 */
public class PasswordView extends LinearLayout implements View.OnClickListener, View.OnLongClickListener {

    public interface OnNumberListener {
        void onStart();

        void onNumberButton(String current);

        void onBackButton();

        void onBackButtonLong();

        void onOkButton();

        void onOkButtonLong();
    }

    /**
     * A key's position in this array is the digit it types; for example, the key at index 3
     * appends 3.
     */
    private static final int[] NUMBER_IDS = {R.id.lock_num_0, R.id.lock_num_1, R.id.lock_num_2, R.id.lock_num_3,
            R.id.lock_num_4, R.id.lock_num_5, R.id.lock_num_6, R.id.lock_num_7, R.id.lock_num_8, R.id.lock_num_9};

    private final StringBuilder password = new StringBuilder();
    private OnNumberListener listener;
    private boolean tactileFeedback;
    /** True swaps the places of the back and OK keys. */
    private boolean switchButtons;
    private Button backButton, okButton;

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int id : NUMBER_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        backButton = findViewById(R.id.lock_num_back);
        okButton = findViewById(R.id.lock_num_ok);
        for (Button button : new Button[]{backButton, okButton}) {
            button.setOnClickListener(this);
            button.setOnLongClickListener(this);
        }
    }

    public String getPassword() {
        return password.toString();
    }

    public void setPassword(String value) {
        password.setLength(0);
        if (value != null) {
            password.append(value);
        }
    }

    public void setListener(OnNumberListener listener) {
        this.listener = listener;
    }

    public void setTactileFeedbackEnabled(boolean enabled) {
        tactileFeedback = enabled;
    }

    public void setButtonBackgrounds(int drawableRes) {
        for (int id : NUMBER_IDS) {
            findViewById(id).setBackgroundResource(drawableRes);
        }
        backButton.setBackgroundResource(drawableRes);
        okButton.setBackgroundResource(drawableRes);
    }

    public void setSwitchButtons(boolean switched) {
        // The texts are swapped only when the setting actually changes, so calling this twice with
        // true does not swap them back.
        if (switched != switchButtons) {
            CharSequence backText = backButton.getText();
            backButton.setText(okButton.getText());
            okButton.setText(backText);
        }
        switchButtons = switched;
    }

    /**
     * Acts on whichever button currently carries the OK label, which is backButton when the keys
     * are swapped.
     */
    public void setOkButtonVisibility(int visibility) {
        (switchButtons ? backButton : okButton).setVisibility(visibility);
    }

    private boolean isOk(View v) {
        // Example: with switchButtons false, okButton gives true. With it true, okButton gives
        // false and backButton gives true, because backButton now carries the OK label.
        return (v == okButton) != switchButtons;
    }

    @Override
    public void onClick(View v) {
        if (tactileFeedback) {
            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
        if (v == backButton || v == okButton) {
            if (isOk(v)) {
                if (listener != null) {
                    listener.onOkButton();
                }
            } else {
                // Pressing back on an empty entry leaves it unchanged, but the listener still
                // receives onBackButton.
                if (password.length() > 0) {
                    password.setLength(password.length() - 1);
                }
                if (listener != null) {
                    listener.onBackButton();
                }
            }
            return;
        }
        for (int digit = 0; digit < NUMBER_IDS.length; digit++) {
            if (v.getId() == NUMBER_IDS[digit]) {
                // onStart fires whenever a digit arrives while the buffer is empty, including
                // after back or a long press has emptied it.
                if (password.length() == 0 && listener != null) {
                    listener.onStart();
                }
                // Appends the int index as its decimal digit, so pressing 7 after 12 gives 127. No
                // length limit is applied.
                password.append(digit);
                if (listener != null) {
                    listener.onNumberButton(getPassword());
                }
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Only the back and OK buttons get this listener in onFinishInflate, so v is always one of
        // those two here.
        if (isOk(v)) {
            if (listener != null) {
                listener.onOkButtonLong();
            }
        } else {
            // A long press on whichever key acts as back clears the whole entry at once.
            password.setLength(0);
            if (listener != null) {
                listener.onBackButtonLong();
            }
        }
        // Returning true consumes the press, so the normal click does not also fire after it.
        return true;
    }
}
