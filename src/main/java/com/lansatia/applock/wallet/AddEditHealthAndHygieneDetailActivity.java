/*
 * Shows a form for one health-and-hygiene wallet record and stores it through an ORMLite DAO.
 * onCreate binds sixteen text fields and gets the DAO from a shared database helper. If the intent
 * carries a serialized record, onCreate prefills the fields from it, and the same extra makes the
 * menu offer edit and delete instead of done. Done and edit both run validateInputs first; done
 * inserts the form text as a new row, while edit also copies the row id from the intent and
 * updates that row. Either success clears the form, returns RESULT_OK with a flag and finishes,
 * and onDestroy releases the helper taken in onCreate.
 */
package com.lansatia.applock.wallet;

import app.splash.MiscUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.BannerSlot;

import com.lansatia.applock.R;
import com.lansatia.applock.data.DatabaseHelper;
import com.lansatia.applock.model.walletModels.HealthandHygiene;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.regex.Matcher;

import applock.ui.FaceDownLockBaseActivity;
import app.ads.AdHelper;
import app.storage.StorageUtils;
import app.util.ColorUtils;

import listeners.HealthDeleteOkListener;
import listeners.HealthDeleteCancelListener;

public class AddEditHealthAndHygieneDetailActivity extends FaceDownLockBaseActivity
{
    /**
     * Set each time delete is chosen from the menu and null until then. It is a field rather than
     * a local, so code holding this activity can reach the open dialog.
     */
    public AlertDialog deleteDialog;

    /**
     * Bound from the layout in onCreate. Every member that reads these fields assumes onCreate has
     * already run.
     */
    public EditText cardTitleInput;
    public EditText idNumberInput;
    public EditText bloodGroupInput;
    public EditText planInput;
    public EditText telephoneInput;
    public EditText infectionAllergyInput;
    public EditText healthNumberInput;
    public EditText emergencyNumberInput;
    public EditText urlInput;
    public EditText usernameInput;
    public EditText passwordInput;
    public EditText custom1Input;
    public EditText custom2Input;
    public EditText custom3Input;
    public EditText custom4Input;
    public EditText custom5Input;

    /**
     * One model instance per activity, reused by both the done and edit paths; final, so only its
     * contents change. Its id is set only in fillModelFromInputs, which only the edit path calls.
     */
    public final HealthandHygiene healthAndHygiene = new HealthandHygiene();
    /**
     * Taken in onCreate and released in onDestroy. The null checks in both places keep the helper
     * from being taken or released twice by this instance.
     */
    public DatabaseHelper databaseHelper = null;
    /**
     * DAO keyed by Integer id, fetched from the helper in onCreate and null before that.
     */
    public Dao<HealthandHygiene, Integer> healthAndHygieneDao;

    /**
     * Empties every field, the five custom ones included. It runs only after a successful insert
     * or update, just before finish.
     */
    public final void clearInputs() {
        cardTitleInput.setText("");
        idNumberInput.setText("");
        bloodGroupInput.setText("");
        planInput.setText("");
        telephoneInput.setText("");
        infectionAllergyInput.setText("");
        healthNumberInput.setText("");
        emergencyNumberInput.setText("");
        urlInput.setText("");
        usernameInput.setText("");
        passwordInput.setText("");
        custom1Input.setText("");
        custom2Input.setText("");
        custom3Input.setText("");
        custom4Input.setText("");
        custom5Input.setText("");
    }

    /**
     * Used only by the edit path. It copies every field through the setters, so empty custom
     * fields are stored as empty strings, not null.
     */
    public final void fillModelFromInputs() {
        Intent intent = getIntent();

        // The row id comes from its own int extra, not from the serialized record used to prefill
        // the form. For example, an intent carrying 7 makes the update write to row 7, and an
        // intent without the extra gives id 0.
        healthAndHygiene.setId(intent.getIntExtra("action_getid_health_hygiene", 0));
        healthAndHygiene.setCardTitle(cardTitleInput.getText().toString());
        healthAndHygiene.setIdNumber(idNumberInput.getText().toString());
        healthAndHygiene.setBloodGroup(bloodGroupInput.getText().toString());
        healthAndHygiene.setPlan(planInput.getText().toString());
        healthAndHygiene.setTelephone(telephoneInput.getText().toString());
        healthAndHygiene.setInfectionAllergy(infectionAllergyInput.getText().toString());
        healthAndHygiene.setHealthNumber(healthNumberInput.getText().toString());
        healthAndHygiene.setEmergencyNumber(emergencyNumberInput.getText().toString());
        healthAndHygiene.setUrl(urlInput.getText().toString());
        healthAndHygiene.setUsername(usernameInput.getText().toString());
        healthAndHygiene.setPassword(passwordInput.getText().toString());
        healthAndHygiene.setCustom1(custom1Input.getText().toString());
        healthAndHygiene.setCustom2(custom2Input.getText().toString());
        healthAndHygiene.setCustom3(custom3Input.getText().toString());
        healthAndHygiene.setCustom4(custom4Input.getText().toString());
        healthAndHygiene.setCustom5(custom5Input.getText().toString());
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure. On a failure it puts an
     * error message on that field, moves focus there and returns false, so only one error shows at
     * a time. Card title through password must be non-empty; the URL must also fully match
     * Patterns.WEB_URL, and the five custom fields are never checked.
     */
    public final boolean validateInputs() {

        if (MiscUtils.isEmptyText(cardTitleInput)) {
            cardTitleInput.setError(getString(R.string.err_msg_cardTitle));
            cardTitleInput.requestFocus();
            return false;
        }
        if (MiscUtils.isEmptyText(idNumberInput)) {
            idNumberInput.setError(getString(R.string.err_msg_idNumber));
            idNumberInput.requestFocus();
            return false;
        }

        if (MiscUtils.isEmptyText(bloodGroupInput)) {
            bloodGroupInput.setError(getString(R.string.err_msg_bloodGroup));
            bloodGroupInput.requestFocus();
            return false;
        }

        if (MiscUtils.isEmptyText(planInput)) {
            planInput.setError(getString(R.string.err_msg_plan));
            planInput.requestFocus();
            return false;
        }

        if (MiscUtils.isEmptyText(telephoneInput)) {
            telephoneInput.setError(getString(R.string.err_msg_telephone));
            telephoneInput.requestFocus();
            return false;
        }

        if (MiscUtils.isEmptyText(infectionAllergyInput)) {
            infectionAllergyInput.setError(getString(R.string.err_msg_infectionAllergy));
            infectionAllergyInput.requestFocus();
            return false;
        }

        if (MiscUtils.isEmptyText(healthNumberInput)) {
            healthNumberInput.setError(getString(R.string.err_msg_healthNumber));
            healthNumberInput.requestFocus();
            return false;
        }

        if (MiscUtils.isEmptyText(emergencyNumberInput)) {
            emergencyNumberInput.setError(getString(R.string.err_msg_emergencyNumber));
            emergencyNumberInput.requestFocus();
            return false;
        }

        if (MiscUtils.isEmptyText(usernameInput)) {
            usernameInput.setError(getString(R.string.err_msg_username));
            usernameInput.requestFocus();
            return false;
        }
        if (MiscUtils.isEmptyText(passwordInput)) {
            passwordInput.setError(getString(R.string.err_msg_password));
            passwordInput.requestFocus();
            return false;
        }

        // The URL is checked last, after username and password, so an empty password is reported
        // before a bad URL even if the URL field comes earlier on screen.
        if (MiscUtils.isEmptyText(urlInput)) {
            urlInput.setError(getString(R.string.err_msg_url));
            urlInput.requestFocus();
            return false;
        }
        else {
            String urlText = urlInput.getText().toString();
            Matcher matcher = Patterns.WEB_URL.matcher(urlText);

            // matches() needs the whole text to fit the pattern, not just a part of it. For
            // example, a valid address followed by a space and more words fails here, where find()
            // would accept it.
            if (!matcher.matches()) {
                urlInput.setError(getString(R.string.err_msg_url));
                urlInput.requestFocus();
                return false;
            }
        }
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        HealthandHygiene serializableData;

        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which return null until it
        // is inflated.
        setContentView(R.layout.activity_add_edit_health_and_hygiene_detail);

        StorageUtils.setupToolbar(this, getResources().getString(R.string.title_healthAndHygiene));

        cardTitleInput = findViewById(R.id.editText_card_title);
        idNumberInput = findViewById(R.id.editText_id_number);
        bloodGroupInput = findViewById(R.id.editText_blood_group);
        planInput = findViewById(R.id.editText_plan);
        telephoneInput = findViewById(R.id.editText_telephone);
        infectionAllergyInput = findViewById(R.id.editText_infection_allergy);
        healthNumberInput = findViewById(R.id.editText_health_number);
        emergencyNumberInput = findViewById(R.id.editText_emergency_number);
        urlInput = findViewById(R.id.editText_url);
        usernameInput = findViewById(R.id.editText_username);
        passwordInput = findViewById(R.id.editText_password);
        custom1Input = findViewById(R.id.editText_custom1);
        custom2Input = findViewById(R.id.editText_custom2);
        custom3Input = findViewById(R.id.editText_custom3);
        custom4Input = findViewById(R.id.editText_custom4);
        custom5Input = findViewById(R.id.editText_custom5);

        // get our database access object
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        }
        // The DAO is fetched on every onCreate, while the helper is only taken when this instance
        // holds none.
        healthAndHygieneDao = databaseHelper.getHealthAndHygieneIntegerDao();

        // Lets the window paint the status bar itself, which the status bar colour set next needs
        // in order to show.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(ColorUtils.getColor(getResources(), R.color.color_wallet));
        // Keeps the soft keyboard hidden when the screen opens, even though every field is
        // editable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // A serialized record under this key means an existing entry is being viewed. Without it
        // the form stays empty for a new entry. onCreateOptionsMenu checks the same key, so the
        // prefilled form and the edit and delete menu go together.
        if (getIntent().getSerializableExtra("action_get_health-and_hygiene_detail") != null) {
            // The extra is read and cast a second time. The record's id is not copied into
            // healthAndHygiene here; the edit path takes it from a separate int extra.
            serializableData = (HealthandHygiene) getIntent().getSerializableExtra("action_get_health-and_hygiene_detail");

            cardTitleInput.setText(serializableData.cardTitle);
            idNumberInput.setText(serializableData.idNumber);
            bloodGroupInput.setText(serializableData.bloodGroup);
            planInput.setText(serializableData.plan);
            telephoneInput.setText(serializableData.telephone);
            infectionAllergyInput.setText(serializableData.infectionAllergy);
            healthNumberInput.setText(serializableData.healthNumber);
            emergencyNumberInput.setText(serializableData.emergencyNumber);
            urlInput.setText(serializableData.url);
            usernameInput.setText(serializableData.username);
            passwordInput.setText(serializableData.password);
            custom1Input.setText(serializableData.custom1);
            custom2Input.setText(serializableData.custom2);
            custom3Input.setText(serializableData.custom3);
            custom4Input.setText(serializableData.custom4);
            custom5Input.setText(serializableData.custom5);
        }
    }

    /**
     * With a record in the intent, the menu hides done and shows edit and delete. Without one,
     * each item keeps the visibility given in the menu resource.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu
        getMenuInflater().inflate(R.menu.wallet_menu, menu);

        if (getIntent().getSerializableExtra("action_get_health-and_hygiene_detail") != null) {
            menu.findItem(R.id.done).setVisible(false);
            menu.findItem(R.id.edit).setVisible(true);
            menu.findItem(R.id.delete).setVisible(true);
        }
        return true;
    }

    /**
     * Calls super first, then hands back the helper taken in onCreate and clears the field, so a
     * second call does not release it again.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
    }

    /**
     * Dispatches on the item id: done inserts, edit updates and delete asks for confirmation. Each
     * of these three returns true even when validation fails, so the event counts as handled, and
     * any other item goes to the superclass.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.done) {
            if (validateInputs()) {
                // The done path assigns the model's public fields directly and never sets its id;
                // only fillModelFromInputs does that.
                healthAndHygiene.cardTitle = cardTitleInput.getText().toString();
                healthAndHygiene.idNumber = idNumberInput.getText().toString();
                healthAndHygiene.bloodGroup = bloodGroupInput.getText().toString();
                healthAndHygiene.plan = planInput.getText().toString();
                healthAndHygiene.telephone = telephoneInput.getText().toString();
                healthAndHygiene.infectionAllergy = infectionAllergyInput.getText().toString();
                healthAndHygiene.healthNumber = healthNumberInput.getText().toString();
                healthAndHygiene.emergencyNumber = emergencyNumberInput.getText().toString();
                healthAndHygiene.url = urlInput.getText().toString();
                healthAndHygiene.username = usernameInput.getText().toString();
                healthAndHygiene.password = passwordInput.getText().toString();
                healthAndHygiene.custom1 = custom1Input.getText().toString();
                healthAndHygiene.custom2 = custom2Input.getText().toString();
                healthAndHygiene.custom3 = custom3Input.getText().toString();
                healthAndHygiene.custom4 = custom4Input.getText().toString();
                healthAndHygiene.custom5 = custom5Input.getText().toString();

                try {
                    // If create throws SQLException, only the stack trace is printed. The form
                    // keeps its text and the screen stays open, because the clear and finish steps
                    // below are skipped.
                    healthAndHygieneDao.create(healthAndHygiene);

                    clearInputs();

                    // The add flag uses a different key from the edit path's, so whoever handles
                    // the result can tell an insert from an update.
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    intent.putExtra("action_add_health_hygiene", true);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            return true;
        } else if (itemId == R.id.edit) {
            if (validateInputs()) {
                // Copies the form text and the row id from the intent into the shared model before
                // the update.
                fillModelFromInputs();

                try {
                    // The form is cleared and the screen closed only when update returns. On
                    // SQLException the user stays on the form with their text kept.
                    healthAndHygieneDao.update(healthAndHygiene);

                    clearInputs();

                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    intent.putExtra("action_edit_health_hygiene", true);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            return true;
        } else if (itemId == R.id.delete) {
            // Only builds and shows the confirmation here; no row is removed in this method. Taps
            // on OK and cancel go to listener objects built with this activity.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Inflated with a null parent, since the dialog supplies its own container for the
            // view.
            View promptView = getLayoutInflater().inflate(R.layout.alert_dialog_main, null);
            builder.setView(promptView);

            TextView title = promptView.findViewById(R.id.text_title);
            TextView ok = promptView.findViewById(R.id.text_ok);
            TextView cancel = promptView.findViewById(R.id.text_close);
            TextView msg = promptView.findViewById(R.id.text_data);

            title.setText(getResources().getString(R.string.delete_info));
            msg.setText(getResources().getString(R.string.delete_msg));
            ok.setOnClickListener(new HealthDeleteOkListener(this));
            cancel.setOnClickListener(new HealthDeleteCancelListener(this));

            deleteDialog = builder.create();
            // Not cancelable, so back presses and touches outside the dialog leave it open.
            deleteDialog.setCancelable(false);
            // Window styling is applied after create and before show, so it is in place when the
            // dialog first appears.
            MiscUtils.setWindowColor(0, deleteDialog.getWindow());
            deleteDialog.getWindow().setGravity(Gravity.CENTER);
            deleteDialog.show();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Runs on every return to the screen. Each time, it builds a new BannerSlot from the layout's
     * ad container and placeholder views and hands it to AdHelper.
     */
    @Override
    public final void onResume() {
        FrameLayout fl_ads;
        TextView tv_placeholder;

        super.onResume();
        fl_ads = findViewById(R.id.fl_ads);
        tv_placeholder = findViewById(R.id.tv_placeholder);
        BannerSlot loadTask = new BannerSlot(this, fl_ads, tv_placeholder);
        AdHelper.showBannerAd(loadTask);
    }
}
