/*
 * Lets the user set a numeric unlock password by picking a date twice, once for the password and
 * once to confirm it. Each picked date becomes the digits of day, month and year, written into the
 * matching text field. Dates come from two inline calendars or from one shared date dialog, and
 * datePickerTag tells the dialog's listener which calendar, label and field to update. The set
 * button swaps to the confirm panel, and the confirm button then compares the two fields. A match
 * saves the password to default shared preferences and finishes; a mismatch resets both calendars
 * to today.
 */
package com.lansatia.applock.settings;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.BannerSlot;

import app.ads.AdHelper;
import app.storage.PreferenceStore;
import app.storage.StorageUtils;

import applock.ui.ClockHintClickListener;
import applock.ui.FaceDownLockBaseActivity;

import com.lansatia.applock.R;


import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.util.ColorUtils;

public class ClockPasswordActivity extends FaceDownLockBaseActivity {
    public EditText confirmPasswordField;
    public LinearLayout ll_conf_password;
    public LinearLayout ll_set_password;
    public EditText passwordField;
    public Button btn_conf_password;
    public Button btn_set_password;
    public TextView tv_date;
    public TextView tv_date2;


    public CalendarView simpleCalendarView2;
    public CalendarView simpleCalendarView3;

    public Toolbar toolbar;
    /**
     * Last picked day, month and year, shared by the dialog listener, both calendar listeners and
     * the mismatch reset. The month is zero-based as in Calendar, so it is shifted by one only
     * when turned into password digits.
     */
    public int daySelected;
    public int monthSelected;
    public int yearSelected;
    /**
     * Digits built from the first date; the same text is pushed into passwordField, and the
     * confirm check reads the field, not this string.
     */
    public String passwordString;
    public String confPasswordString;
    /**
     * 1 routes the shared date dialog to the first calendar, label and password field. Any other
     * value routes it to the confirm set. Each date label's click handler sets this before opening
     * the dialog.
     */
    public int datePickerTag = 1;
    /**
     * Receives the date chosen in the dialog opened by show_date_picker. It syncs the chosen
     * calendar view, its label and its password field, so the dialog and the inline calendars give
     * the same result.
     */
    public DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public final void onDateSet(DatePicker datePicker, int year, int month, int day) {

            yearSelected = year;
            monthSelected = month;
            daySelected = day;
            Calendar instance = Calendar.getInstance();
            instance.set(Calendar.YEAR, yearSelected);
            instance.set(Calendar.MONTH, monthSelected);
            instance.set(Calendar.DAY_OF_MONTH, daySelected);
            long timeInMillis = instance.getTimeInMillis();
            // dateFormat is declared below this listener but is only read when a date is set, long
            // after all field initializers have run.
            String format = dateFormat.format(instance.getTime());
            if (datePickerTag == 1) {
                simpleCalendarView2.setDate(timeInMillis, true, true);
                tv_date.setText("" + format);
                // Day, one-based month and year are joined without padding. For 5 March 2024, day
                // 5 and month index 2 give "5" + "3" + "2024" = "532024".
                passwordString = String.valueOf(daySelected) + String.valueOf(monthSelected + 1) + String.valueOf(yearSelected);
                passwordField.setText(passwordString);
            } else {
                simpleCalendarView3.setDate(timeInMillis, true, true);
                tv_date2.setText("" + format);
                confPasswordString = String.valueOf(daySelected) + String.valueOf(monthSelected + 1) + String.valueOf(yearSelected);
                confirmPasswordField.setText(confPasswordString);
            }
        }
    };

    /**
     * Label format for the picked date, such as "05, Mar 2024" in an English locale. The month
     * name follows the device locale.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("dd, MMM yyyy",Locale.getDefault());
    /**
     * Starts the dialog on the date the targeted calendar view shows, and copies that date into
     * the selected day, month and year first. It must run after datePickerTag is set, because the
     * tag chooses both the source calendar and where the result goes.
     */
    public static void show_date_picker(ClockPasswordActivity clockPasswordActivity) {
        Calendar instance = Calendar.getInstance();
        if (clockPasswordActivity.datePickerTag == 1) {
            instance.setTimeInMillis(clockPasswordActivity.simpleCalendarView2.getDate());
        } else {
            instance.setTimeInMillis(clockPasswordActivity.simpleCalendarView3.getDate());
        }
        clockPasswordActivity.yearSelected = instance.get(Calendar.YEAR);
        clockPasswordActivity.monthSelected = instance.get(Calendar.MONTH);
        clockPasswordActivity.daySelected = instance.get(Calendar.DAY_OF_MONTH);
        new DatePickerDialog(clockPasswordActivity, R.style.MyDatePickerDialogTheme, clockPasswordActivity.onDateSetListener, clockPasswordActivity.yearSelected, clockPasswordActivity.monthSelected, clockPasswordActivity.daySelected).show();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_clock_password);
        toolbar = findViewById(R.id.toolbars);

        passwordField = findViewById(R.id.edit_text_password);
        confirmPasswordField = findViewById(R.id.edit_confirm_password);
        // With the no_action_bar extra, a titled toolbar is built and the status bar is colored;
        // without it, the layout's toolbar is hidden.
        if (getIntent().getBooleanExtra("no_action_bar", false)) {
            toolbar = StorageUtils.setupToolbar(this, getResources().getString(R.string.password));
            // Integer.MIN_VALUE is the window flag for drawing system bar backgrounds, which
            // setStatusBarColor needs in order to take effect.
            getWindow().addFlags(Integer.MIN_VALUE);
            getWindow().setStatusBarColor(ColorUtils.getColor(getResources(), R.color.app_background));
        } else {
            toolbar.setVisibility(View.GONE);
        }
        // 3 is the always-hidden soft input state, so the keyboard does not open over the
        // calendars.
        getWindow().setSoftInputMode(3);
        ll_set_password = findViewById(R.id.ll_set_password);
        ll_conf_password = findViewById(R.id.ll_conf_password);
        btn_set_password = findViewById(R.id.btn_set_password);
        btn_conf_password = findViewById(R.id.btn_conf_password);
        simpleCalendarView2 = findViewById(R.id.simpleCalendarView2);
        simpleCalendarView3 = findViewById(R.id.simpleCalendarView3);
        tv_date = findViewById(R.id.tv_date);
        tv_date2 = findViewById(R.id.tv_date2);

        // Both labels start on today's date, but the password fields stay empty until a date is
        // picked.
        Calendar instance = Calendar.getInstance();
        daySelected = instance.get(Calendar.DAY_OF_MONTH);
        monthSelected = instance.get(Calendar.MONTH);
        yearSelected = instance.get(Calendar.YEAR);

        Date date_calendar = instance.getTime();
        String simpleDateFormat = dateFormat.format(date_calendar);
        tv_date.setText("" + simpleDateFormat);
        tv_date2.setText("" + simpleDateFormat);
        tv_date.setOnClickListener(view -> {
            datePickerTag = 1;
            show_date_picker(ClockPasswordActivity.this);
        });
        tv_date2.setOnClickListener(view -> {
            datePickerTag = 2;
            show_date_picker(ClockPasswordActivity.this);
        });
        // The hint dialog appears while pref_switch_calendar is false or missing. It has no title
        // (feature 1) and cannot be cancelled, so it stays up until ClockHintClickListener handles
        // its button.
        boolean isClockEnablePasswordDialog = PreferenceManager.getDefaultSharedPreferences(ClockPasswordActivity.this).getBoolean("pref_switch_calendar", false);
        if (!isClockEnablePasswordDialog) {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(1);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_set_lock);
            dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.drawable_main));
            (dialog.findViewById(R.id.dialog_add_lock_add)).setOnClickListener(new ClockHintClickListener(this, dialog));
            dialog.show();
        }
        // An inline pick on the first calendar updates its label and the password field in the
        // same way as the dialog path with tag 1. Here i2 is the year, i3 the zero-based month and
        // i4 the day.
        simpleCalendarView2.setOnDateChangeListener((calendarView, i2, i3, i4) -> {
            yearSelected = i2;
            monthSelected = i3;
            daySelected = i4;
            Calendar instance1 = Calendar.getInstance();
            instance1.set(i2, i3, i4);
            String simpleDateFormat2 = dateFormat.format(instance1.getTime());
            tv_date.setText("" + simpleDateFormat2);
            passwordString = String.valueOf(i4) + String.valueOf(i3 + 1) + String.valueOf(i2);
            passwordField.setText(passwordString);
        });
        // The confirm calendar mirrors the first one, writing to tv_date2 and the confirm field.
        simpleCalendarView3.setOnDateChangeListener((calendarView, i2, i3, i4) -> {
            yearSelected = i2;
            monthSelected = i3;
            daySelected = i4;
            Calendar instance12 = Calendar.getInstance();
            instance12.set(i2, i3, i4);
            String simpleDateFormat2 = dateFormat.format(instance12.getTime());
            tv_date2.setText("" + simpleDateFormat2);
            confPasswordString = String.valueOf(i4) + String.valueOf(i3 + 1) + String.valueOf(i2);
            confirmPasswordField.setText(confPasswordString);
        });
        // Moves from the first panel to the confirm panel without checking anything; validation
        // happens only on the confirm button.
        btn_set_password.setOnClickListener(view -> {
            ll_conf_password.setVisibility(View.VISIBLE);
            ll_set_password.setVisibility(View.GONE);
        });
        btn_conf_password.setOnClickListener(view -> {
            boolean isValid = true;
            // The checks run in order and stop at the first failure, so at most one field shows an
            // error: empty password, then empty confirmation, then a mismatch.
            if (TextUtils.isEmpty(passwordField.getText().toString())) {
                passwordField.setError(getString(R.string.activity_main_enter_password));
                isValid = false;
            } else if (TextUtils.isEmpty(confirmPasswordField.getText().toString())) {
                confirmPasswordField.setError(getString(R.string.enter_confitm_password));
                isValid = false;
            } else if (!passwordField.getText().toString().equals(confirmPasswordField.getText().toString())) {
                confirmPasswordField.setError(getString(R.string.passowrd_doesnt_match));
                isValid = false;
            } else if (!confirmPasswordField.getText().toString().equals(passwordField.getText().toString())) {
                confirmPasswordField.setError(getString(R.string.passowrd_doesnt_match));
                isValid = false;
            }
            if (isValid) {
                String password = passwordField.getText().toString();
                // commit writes synchronously, so the password and pref_switch_clock are stored
                // before any screen started below reads them.
                PreferenceManager.getDefaultSharedPreferences(ClockPasswordActivity.this).edit().putString("pref_password", password).commit();
                PreferenceManager.getDefaultSharedPreferences(ClockPasswordActivity.this).edit().putBoolean("pref_switch_clock", true).commit();
                Toast.makeText(ClockPasswordActivity.this, R.string.passoword_set, Toast.LENGTH_LONG).show();
                if (PreferenceStore.isClockSwitchOn(this)) {
                    // The first-password flag is set only once; later password changes leave it as
                    // it is.
                    if (!PreferenceStore.isFirstPasswordSet(ClockPasswordActivity.this)) {
                        PreferenceManager.getDefaultSharedPreferences(ClockPasswordActivity.this).edit().putBoolean("pref_is_first_password_set", true).commit();
                    }
                    setResult(Activity.RESULT_OK);
                    // When opened with the auth_screen extra, the user goes on to
                    // AuthByFingerPrint with pattern set to false instead of returning to the
                    // caller.
                    if (getIntent().getBooleanExtra("auth_screen", false)) {
                        Intent intent = new Intent(ClockPasswordActivity.this, AuthByFingerPrint.class);
                        intent.putExtra("pattern", false);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                        startActivity(intent);
                        finish();
                    } else {
                        finish();
                    }
                } else {
                    setResult(Activity.RESULT_OK);
                }
                // The activity finishes after a successful save, whichever branch ran above.
                finish();
            } else {
                // On failure the user goes back to the first panel. The calendars, labels and
                // selected day, month and year return to today, while both text fields keep their
                // current text.
                Toast.makeText(ClockPasswordActivity.this, "Your Password is mismatch", Toast.LENGTH_SHORT).show();
                ll_set_password.setVisibility(View.VISIBLE);
                ll_conf_password.setVisibility(View.GONE);

                Calendar instance13 = Calendar.getInstance();
                daySelected = instance13.get(Calendar.DAY_OF_MONTH);
                monthSelected = instance13.get(Calendar.MONTH);
                yearSelected = instance13.get(Calendar.YEAR);

               long timeInMillis = instance13.getTimeInMillis();
                simpleCalendarView2.setDate(timeInMillis, true, true);
                simpleCalendarView3.setDate(timeInMillis, true, true);
                Date date_calendar2 = instance13.getTime();
                String simpleDateFormat2 = dateFormat.format(date_calendar2);
                tv_date.setText("" + simpleDateFormat2);
                tv_date2.setText("" + simpleDateFormat2);
            }
        });
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The banner is placed in fl_ads on every resume, with tv_placeholder passed alongside it.
        FrameLayout frameLayout = findViewById(R.id.fl_ads);
        TextView textView = findViewById(R.id.tv_placeholder);
        AdHelper.showBanner90(new BannerSlot(this, frameLayout, textView));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        // The result is set to OK however the screen closes, including by back press.
        setResult(Activity.RESULT_OK);
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home button sets OK and finishes, and the item is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            setResult(RESULT_OK);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
