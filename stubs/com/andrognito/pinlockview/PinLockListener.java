// Stand-in for com.andrognito.pinlockview.PinLockListener (the pinlockview library is not served
// by a Maven registry): what the keypad reports as digits are entered.
package com.andrognito.pinlockview;

public interface PinLockListener {
    void onComplete(String pin);

    void onEmpty();

    void onPinChange(int pinLength, String intermediatePin);
}
