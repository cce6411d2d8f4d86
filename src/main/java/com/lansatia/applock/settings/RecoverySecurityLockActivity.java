/*
 * Lets the user answer the stored security question to reset the lock password. The typed answer
 * is compared with the stored answer, ignoring case. On a match with the "clock" extra set, it
 * opens ClockPasswordActivity for result to update the pattern password. Unless it was launched
 * with "from_settings", the screen then finishes. Back navigation outside the settings flow
 * returns to AuthByFingerPrint, and each resume refills the ad slot.
 */
package com.lansatia.applock.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.BannerSlot;

import app.ads.AdHelper;

import app.util.ColorUtils;

import app.storage.PreferenceStore;
import app.storage.StorageUtils;

import applock.ui.FaceDownLockBaseActivity;

import com.lansatia.applock.R;
import com.wang.avi.AVLoadingIndicatorView;

/*
 * generally this is for reset Applock Password
 * */
public class RecoverySecurityLockActivity extends FaceDownLockBaseActivity {

    public TextView questionTextView;
    public EditText answerEditText;
    public Button resetButton;
    public PreferenceStore prefs5;

    @Override
    public final void onBackPressed() {
        // super finishes this screen first; outside the settings flow the user is then sent on to
        // AuthByFingerPrint rather than to whatever lies below.
        super.onBackPressed();
        if (!getIntent().getBooleanExtra("from_settings", false)) {
            Intent intent = new Intent(this, AuthByFingerPrint.class);
            startActivity(intent);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recovery_security_lock);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        prefs5 = new PreferenceStore(this);

        StorageUtils.setupToolbar(this, "Forgot Password");
        getWindow().addFlags(-2147483648);
        getWindow().setStatusBarColor(ColorUtils.getColor(this.getResources(), R.color.app_background));


        RelativeLayout rel = findViewById(R.id.rel);
        AVLoadingIndicatorView progress = findViewById(R.id.progressBar);

        resetButton = findViewById(R.id.reset_button);
        questionTextView = findViewById(R.id.reset_textView_question);
        answerEditText = findViewById(R.id.reset_editText_answer);
        prefs5 = new PreferenceStore(this);
        getIntent().getBooleanExtra("reset_applock_password", false);


        // The question is shown only when one is stored; otherwise the label keeps its layout
        // text.
        if (prefs5.getString(R.string.preference_security_question) != null) {
            questionTextView.setText(prefs5.getString(R.string.preference_security_question));
        }

        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {

                // Trimming applies only to this emptiness check, so an answer of spaces alone
                // shows the field error and never reaches the comparison.
                if (answerEditText.getText().toString().trim().length() > 0) {
                    // The comparison ignores case but uses the text as typed. A stored "blue"
                    // matches "Blue" but not " blue".
                    if (answerEditText.getText().toString().equalsIgnoreCase(prefs5.getString(R.string.preference_security_answer))) {
                        // Without the "clock" extra, a correct answer opens nothing here and only
                        // the finish rule below applies.
                        if (getIntent().getBooleanExtra("clock", false)) {
                            Intent intent = new Intent(RecoverySecurityLockActivity.this, ClockPasswordActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                            // The extras "from", "auth_screen" and "ACTION" are read by
                            // ClockPasswordActivity, which uses them to pick its update flow.
                            intent.putExtra("from", "changepassword");
                            intent.putExtra("auth_screen", true);
                            intent.putExtra("ACTION", "ACTION_UPDATE_PATTERN_PASSWORD");
                            // Request code 900 identifies this launch when the result comes back.
                            RecoverySecurityLockActivity.this.startActivityForResult(intent, 900);
                        }
                        // From settings the screen stays open after a correct answer; from any
                        // other entry point it closes.
                        if (!getIntent().getBooleanExtra("from_settings", false))
                            RecoverySecurityLockActivity.this.finish();
                    } else {
                        Toast.makeText(RecoverySecurityLockActivity.this, "answer not match", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    answerEditText.setError("enter valid password");
                }
            }
        });
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar up arrow goes through onBackPressed, so it follows the same redirect to
        // AuthByFingerPrint.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The banner slot is rebuilt on every resume, so the ad is requested again each time the
     * screen returns to the front.
     */
    public final void onResume() {
        super.onResume();
        FrameLayout fl_ads = findViewById(R.id.fl_ads);
        TextView promoBanner = findViewById(R.id.tv_placeholder);
        AdHelper.showWelcomeBanners(new BannerSlot(this, fl_ads, promoBanner));
    }
}
