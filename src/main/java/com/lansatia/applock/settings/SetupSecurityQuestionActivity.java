/*
 * Lets the user pick a security question from a fixed resource list and save an answer to it. On
 * start it preloads any stored question, by finding its position in the list, and any stored
 * answer. Submit rejects a blank answer and then commits both strings. From settings it then
 * returns to SettingActivity. Otherwise it opens AuthByFingerPrint for result with request code
 * 100, passing the stored PIN and the reset flag, and a "password_match" result opens MainActivity
 * and finishes. The back button follows the same two routes.
 */
package com.lansatia.applock.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.BannerSlot;

import app.ads.AdHelper;

import app.storage.PreferenceStore;
import app.storage.StorageUtils;

import applock.ui.FaceDownLockBaseActivity;

import com.lansatia.applock.MainActivity;
import com.lansatia.applock.R;

public class SetupSecurityQuestionActivity extends FaceDownLockBaseActivity {


    public View selectedQuestionView;

    public Button submitButton;

    public Spinner questionSpinner;


    public EditText answerEditText;

    /**
     * Read once in onCreate and used by onBackPressed; the submit handler reads the same extra
     * again from the intent instead of using this field.
     */
    public boolean fromSettings;

    /**
     * Read from the launching intent and passed on unchanged to AuthByFingerPrint.
     */
    public boolean resetApplockPassword;
    public PreferenceStore prefs6;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_recovery);
        StorageUtils.setupToolbar(this, getResources().getString(R.string.recovery_of_security_locks));


        prefs6 = new PreferenceStore(this);

        answerEditText = findViewById(R.id.edit_question_answer);
        submitButton = findViewById(R.id.btn_submit);

        questionSpinner = findViewById(R.id.spinner_question_list);
        selectedQuestionView = (View) questionSpinner.getSelectedView();

        if (getIntent().getStringExtra("ACTION") != null) {
            getIntent().getStringExtra("ACTION");
        }

        resetApplockPassword = getIntent().getBooleanExtra("reset_applock_password", false);

        if (getIntent().getStringExtra("back") != null) {
            getIntent().getStringExtra("back");
        }

        fromSettings = getIntent().getBooleanExtra("from_settings", false);

        // The keyboard layout listener is attached only when the screen is opened from settings.
        if (fromSettings) {
            final View activityRootView = findViewById(R.id.activityRoot);
            activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new KeyboardLayoutListener(activityRootView));
        }
        // This listener is never removed, so it restyles the selected item to white 20sp text on
        // every layout pass. It casts the selected view to TextView, so the spinner's item layout
        // must be a TextView.
        questionSpinner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                ((TextView) questionSpinner.getSelectedView())
                        .setTextColor(getResources().getColor(R.color.white));
                ((TextView) questionSpinner.getSelectedView()).setTextSize(20);
            }
        });

        // The question is stored as display text, not as an index, so its spinner position has to
        // be found by string equality.
        if (!TextUtils.isEmpty(prefs6.getString(R.string.preference_security_question))) {
            String questionList = prefs6.getString(R.string.preference_security_question);
            String[] list = getResources().getStringArray(R.array.question_list);
            // If no list entry equals the stored text, selected stays at -1 and that value is
            // still passed to setSelection. If the stored text equals list[2], the loop stops with
            // selected set to 2.
            int selected = -1;
            for (int i = 0; i < list.length; i++) {
                if (list[i].equals(questionList)) {
                    selected = i;
                    break;
                }
            }
            questionSpinner.setSelection(selected);


        }
        if (!TextUtils.isEmpty(prefs6.getString(R.string.preference_security_answer))) {
            answerEditText.setText(prefs6.getString(R.string.preference_security_answer));
        }

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                boolean valid = true;
                // Trimming only decides emptiness, so an answer of spaces alone is rejected. A
                // non-blank answer is saved exactly as typed, and the recovery screen later
                // compares it ignoring case.
                if (TextUtils.isEmpty(answerEditText.getText().toString().trim())) {
                    answerEditText.setError(getString(R.string.enter_security_answer));
                    valid = false;
                }

                if (valid && !TextUtils.isEmpty(answerEditText.getText().toString())) {
                    if (!TextUtils.isEmpty(answerEditText.getText().toString())) {
                    }
                    // The question is saved as the selected item's text, which is the form the
                    // preload loop above searches for.
                    prefs6.putString(R.string.preference_security_question, questionSpinner.getSelectedItem().toString()).commit();
                    //AppPreferences saving answer
                    prefs6.putString(R.string.preference_security_answer, answerEditText.getText().toString()).commit();

                    // From settings the user is sent straight to SettingActivity with no password
                    // check.
                    if (getIntent().getBooleanExtra("from_settings", false)) {

                        Intent intent1 = new Intent(SetupSecurityQuestionActivity.this, SettingActivity.class);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                        startActivity(intent1);

                    } else {

                        Intent intent1 = new Intent(SetupSecurityQuestionActivity.this, AuthByFingerPrint.class);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                        intent1.putExtra("FIRST_VERIFY", true);
                        // The stored PIN goes along as the "password" extra, together with
                        // FIRST_VERIFY and the reset flag.
                        intent1.putExtra("password", prefs6.getString(R.string.pin_code_lock));
                        intent1.putExtra("reset_applock_password", resetApplockPassword);
                        // Request code 100 is the only code onActivityResult acts on.
                        startActivityForResult(intent1, 100);
                    }
                }
            }
        });


    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The conditions short-circuit, so data is read only for request code 100 with RESULT_OK,
        // and MainActivity opens only when the result also has "password_match" set to true.
        if (requestCode == 100
                && resultCode == RESULT_OK
                && data.getBooleanExtra("password_match", false)) {
            Intent intent = new Intent(SetupSecurityQuestionActivity.this, MainActivity.class);
            intent.putExtra("password_match", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            startActivity(intent);
            // Finishing here keeps this screen out of the back stack once the password has been
            // verified.
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    public final void onBackPressed() {

        // super finishes this screen before the route screen is started.
        super.onBackPressed();

        if (fromSettings) {

            Intent intent1 = new Intent(SetupSecurityQuestionActivity.this, SettingActivity.class);
            intent1.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            startActivity(intent1);
        } else {

            Intent intent = new Intent(this, AuthByFingerPrint.class);
            startActivity(intent);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar up arrow goes through onBackPressed, so it follows the same two routes.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        // The banner slot is rebuilt on each resume.
        super.onResume();
        FrameLayout fl_ads = findViewById(R.id.fl_ads);
        TextView promoBanner = findViewById(R.id.tv_placeholder);
        AdHelper.showWelcomeBanners(new BannerSlot(this, fl_ads, promoBanner));
    }

}
