package applock.ui;

import android.text.InputType;
import android.view.View;

import com.lansatia.applock.settings.AuthByFingerPrint;

public final class ShowPasswordListener implements View.OnClickListener {
    public final AuthByFingerPrint activity;

    public ShowPasswordListener(AuthByFingerPrint activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Swaps the eye icons to show the checked state.
        activity.checkLayout.setVisibility(View.VISIBLE);
        activity.uncheckLayout.setVisibility(View.GONE);
        // No input class is set, so the field is not treated as a password and shows its text
        activity.passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Changing the input type can reset the cursor, so it is moved back to the end of the
        // text.
        activity.passwordEdit.setSelection(activity.passwordEdit.getText().length());
    }
}
