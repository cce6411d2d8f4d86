/*
 * Masks the password field of AuthByFingerPrint and swaps the visible check and uncheck layouts.
 */
package applock.ui;

import android.text.InputType;
import android.view.View;

import com.lansatia.applock.settings.AuthByFingerPrint;

public final class HidePasswordListener implements View.OnClickListener {
    public final AuthByFingerPrint activity;

    public HidePasswordListener(AuthByFingerPrint activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.checkLayout.setVisibility(View.GONE);
        activity.uncheckLayout.setVisibility(View.VISIBLE);
        // The text class combined with the password variation makes the field hide its characters.
        activity.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Puts the caret after the last character, so typing continues at the end after the type
        // change.
        activity.passwordEdit.setSelection(activity.passwordEdit.getText().length());
    }
}
