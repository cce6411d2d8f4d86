/*
 * Recovery screen that shows the stored security question and compares the typed answer with the
 * stored one. A correct answer opens ClockPasswordActivity to choose a new password when
 * PreferenceStore reports the clock switch on. Otherwise an error dialog appears, and a wrong
 * answer shows a toast.
 */
package com.lansatia.applock.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.storage.PreferenceStore;
import app.storage.StorageUtils;

import applock.ui.FaceDownLockBaseActivity;

import com.lansatia.applock.R;

import androidx.core.app.NavUtils;

import app.util.ColorUtils;

public class ForgotPasswordActivity extends FaceDownLockBaseActivity {
    public EditText answerField;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_forgot_password);
        StorageUtils.setupToolbar(this, "Forgot Password");
        // Integer.MIN_VALUE is the flag that lets the window draw system bar backgrounds, which
        // the status bar color call needs.
        getWindow().addFlags(Integer.MIN_VALUE);
        getWindow().setStatusBarColor(ColorUtils.getColor(getResources(), R.color.app_background));
        TextView questionText = findViewById(R.id.text_question);
        answerField = findViewById(R.id.edit_question_answer);
        Button checkButton = findViewById(R.id.button_check);
        // Without a stored question the text view keeps its layout text.
        if (prefs.getString(R.string.preference_security_question) != null) {
            questionText.setText(prefs.getString(R.string.preference_security_question));
        }
        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent intent = null;
                // Trimming is used only for the emptiness check; the comparison below uses the raw
                // text. A stored answer "blue" therefore fails against " blue" and against "Blue".
                if (answerField.getText().toString().trim().length() <= 0) {
                    answerField.setError(getString(R.string.enter_valid_answer));
                } else if (answerField.getText().toString().equals(prefs.getString(R.string.preference_security_answer))) {
                    if (PreferenceStore.isClockSwitchOn(ForgotPasswordActivity.this)) {
                        intent = new Intent(ForgotPasswordActivity.this, ClockPasswordActivity.class);
                    } else {
                        // The error dialog has one neutral button (index -3), which only dismisses
                        // it.
                        AlertDialog create = new AlertDialog.Builder(ForgotPasswordActivity.this, R.style.MyDialogTheme).create();
                        create.setTitle(R.string.error_msz);
                        String string = getString(R.string.password_wrong_msg);
                        create.setMessage(string);
                        String string2 = getString(R.string.ok_d);
                        DismissDialogListener onClickListener = new DismissDialogListener();
                        create.setButton(-3, string2, onClickListener);
                        create.show();
                    }
                    if (intent != null) {
                        // Only the reset path sets an intent; this screen finishes so that back
                        // from the new password screen does not return here.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                        ForgotPasswordActivity.this.startActivity(intent);
                        ForgotPasswordActivity.this.finish();
                    }
                } else {
                    Toast.makeText(ForgotPasswordActivity.this, ForgotPasswordActivity.this.getResources().getString(R.string.password_wrong_msg), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        // Up goes to the parent activity through NavUtils and reports the item as handled.
        NavUtils.navigateUpFromSameTask(this);
        return true;
    }

}
