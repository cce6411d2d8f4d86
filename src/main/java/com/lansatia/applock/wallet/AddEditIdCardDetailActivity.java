/*
 * Shows a form for one ID card wallet record and stores it through an ORMLite DAO. onCreate takes
 * the DAO via initDao and binds twenty text fields. When the intent carries a serialized IdCard,
 * onCreate prefills the fields, and that same extra makes the menu show edit and delete instead of
 * done. Done validates and inserts a new row; edit validates, also copies the row id from the
 * intent and updates that row. Either success clears the form, returns RESULT_OK with a flag and
 * finishes, while delete only opens a confirmation dialog whose buttons go to listener classes
 * that receive this activity.
 */
package com.lansatia.applock.wallet;

import app.splash.MiscUtils;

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
import com.lansatia.applock.model.walletModels.IdCard;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import applock.ui.FaceDownLockBaseActivity;
import app.ads.AdHelper;
import app.storage.StorageUtils;
import app.util.ColorUtils;

import listeners.IdCardDeleteOkListener;
import listeners.IdCardDeleteCancelListener;

public class AddEditIdCardDetailActivity extends FaceDownLockBaseActivity {

    /**
     * Null until delete is chosen from the menu, then replaced by a new dialog each time. Kept as
     * a field so code holding this activity can reach the dialog that is showing.
     */
    public AlertDialog deleteDialog;

    /**
     * Bound from the layout in onCreate. Every member that reads these fields assumes onCreate has
     * run.
     */
    public EditText cardNameInput;
    public EditText countryOrgInput;
    public EditText emailInput;
    public EditText idNumberInput;
    public EditText firstNameInput, lastNameInput;
    public EditText dateOfBirthInput;
    public EditText dateOfIssueInput, expiryDateInput;
    public EditText addressInput;
    public EditText sexInput;
    public EditText eyesColorInput, hairColorInput;
    public EditText heightInput, weightInput;
    public EditText custom1Input;
    public EditText custom2Input;
    public EditText custom3Input;
    public EditText custom4Input;
    public EditText custom5Input;

    /**
     * One model instance reused by both the done and edit paths. Its id is set only by
     * fillModelFromInputs on the edit path.
     */
    public final IdCard idCard = new IdCard();
    /**
     * Set by initDao and released in onDestroy. Being null marks that this instance holds no
     * helper.
     */
    public DatabaseHelper databaseHelper = null;
    /**
     * Integer-keyed DAO for IdCard rows, null until initDao runs.
     */
    public Dao<IdCard, Integer> idCardDao;

    /**
     * Takes the helper only if this instance has none, then always fetches the DAO from it, so
     * calling it again does not add a second helper reference.
     */
    private void initDao() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        }
        idCardDao = databaseHelper.getIdCardIntegerDao();
    }

    /**
     * Empties all twenty fields. It is called only after a successful insert or update, just
     * before finish.
     */
    public final void clearInputs() {
        cardNameInput.setText("");
        countryOrgInput.setText("");
        emailInput.setText("");
        idNumberInput.setText("");
        firstNameInput.setText("");
        lastNameInput.setText("");
        dateOfBirthInput.setText("");
        dateOfIssueInput.setText("");
        expiryDateInput.setText("");
        addressInput.setText("");
        sexInput.setText("");
        eyesColorInput.setText("");
        hairColorInput.setText("");
        heightInput.setText("");
        weightInput.setText("");
        custom1Input.setText("");
        custom2Input.setText("");
        custom3Input.setText("");
        custom4Input.setText("");
        custom5Input.setText("");
    }

    /**
     * Used only by the edit path. It copies every field through the setters, so empty custom
     * fields become empty strings, not null.
     */
    public final void fillModelFromInputs() {
        Intent intent = getIntent();

        // The row id comes from its own int extra, not from the serialized card that filled the
        // form. For example, an extra of 12 makes the update write row 12, and an intent without
        // the extra gives id 0.
        idCard.setId(intent.getIntExtra("action_getid_id_card", 0));
        idCard.setCardName(cardNameInput.getText().toString());
        idCard.setCountryOrg(countryOrgInput.getText().toString());
        idCard.setEmail(emailInput.getText().toString());
        idCard.setIdNumber(idNumberInput.getText().toString());
        idCard.setFirstName(firstNameInput.getText().toString());
        idCard.setLastName(lastNameInput.getText().toString());
        idCard.setDateOfBirth(dateOfBirthInput.getText().toString());
        idCard.setDateOfIssue(dateOfIssueInput.getText().toString());
        idCard.setExpiryDate(expiryDateInput.getText().toString());
        idCard.setAddress(addressInput.getText().toString());
        idCard.setSex(sexInput.getText().toString());
        idCard.setEyesColor(eyesColorInput.getText().toString());
        idCard.setHairColor(hairColorInput.getText().toString());
        idCard.setHeight(heightInput.getText().toString());
        idCard.setWeight(weightInput.getText().toString());
        idCard.setCustom1(custom1Input.getText().toString());
        idCard.setCustom2(custom2Input.getText().toString());
        idCard.setCustom3(custom3Input.getText().toString());
        idCard.setCustom4(custom4Input.getText().toString());
        idCard.setCustom5(custom5Input.getText().toString());
    }

    /**
     * Checks the fields in a fixed order and returns false at the first failure. On a failure it
     * sets an error message on that field and moves focus there, so only one message shows at a
     * time. Dates, height and weight only need to be non-empty, so any text is accepted for them,
     * and the five custom fields are not checked.
     */
    public final boolean validateInputs() {

        if (MiscUtils.isEmptyText(cardNameInput)) {
            cardNameInput.setError(getString(R.string.err_msg_cardName));
            cardNameInput.requestFocus();
            return false;
        }

        if (MiscUtils.isEmptyText(countryOrgInput)) {
            countryOrgInput.setError(getString(R.string.err_msg_countryOrg));
            countryOrgInput.requestFocus();
            return false;
        }

        if (MiscUtils.isEmptyText(emailInput)) {
            emailInput.setError(getString(R.string.err_msg_email));
            emailInput.requestFocus();
            return false;
        } else {
            String emailText = emailInput.getText().toString();
            // String.matches compiles the pattern text of Patterns.EMAIL_ADDRESS on each call and
            // needs the whole text to match. For example, a valid address followed by a trailing
            // space fails.
            if (!emailText.matches(Patterns.EMAIL_ADDRESS.toString())) {
                emailInput.setError(getString(R.string.err_msg_email));
                emailInput.requestFocus();
                return false;
            }
        }

        if (MiscUtils.isEmptyText(idNumberInput)) {
            idNumberInput.setError(getString(R.string.err_msg_idNumber));
            idNumberInput.requestFocus();
            return false;
        }

        if (MiscUtils.isEmptyText(firstNameInput)) {
            firstNameInput.setError(getString(R.string.err_msg_firstName));
            firstNameInput.requestFocus();
            return false;
        }

        if (MiscUtils.isEmptyText(lastNameInput)) {
            lastNameInput.setError(getString(R.string.err_msg_lastName));
            lastNameInput.requestFocus();
            return false;
        }

        if (MiscUtils.isEmptyText(dateOfBirthInput)) {
            dateOfBirthInput.setError(getString(R.string.err_msg_dateOfBirth));
            dateOfBirthInput.requestFocus();
            return false;
        }

        if (MiscUtils.isEmptyText(dateOfIssueInput)) {
            dateOfIssueInput.setError(getString(R.string.err_msg_issuingDate));
            dateOfIssueInput.requestFocus();
            return false;
        }

        if (MiscUtils.isEmptyText(expiryDateInput)) {
            expiryDateInput.setError(getString(R.string.err_msg_expirationDate));
            expiryDateInput.requestFocus();
            return false;
        }

        if (MiscUtils.isEmptyText(addressInput)) {
            addressInput.setError(getString(R.string.err_msg_address));
            addressInput.requestFocus();
            return false;
        }

        if (MiscUtils.isEmptyText(sexInput)) {
            sexInput.setError(getString(R.string.err_msg_sex));
            sexInput.requestFocus();
            return false;
        }

        // Hair colour is checked before eye colour, so when both are empty the error appears on
        // the hair field first.
        if (MiscUtils.isEmptyText(hairColorInput)) {
            hairColorInput.setError(getString(R.string.err_msg_hairColor));
            hairColorInput.requestFocus();
            return false;
        }

        if (MiscUtils.isEmptyText(eyesColorInput)) {
            eyesColorInput.setError(getString(R.string.err_msg_eyesColor));
            eyesColorInput.requestFocus();
            return false;
        }

        if (MiscUtils.isEmptyText(heightInput)) {
            heightInput.setError(getString(R.string.err_msg_height));
            heightInput.requestFocus();
            return false;
        }

        if (MiscUtils.isEmptyText(weightInput)) {
            weightInput.setError(getString(R.string.err_msg_weight));
            weightInput.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This screen gets the DAO through initDao once the context is attached. onCreate then
        // binds views and prefills them.
        IdCard serializableData;
        super.onCreate(savedInstanceState);
        // The DAO is set up before the layout is inflated; it does not depend on any view.
        initDao();
        // The layout must be in place before the findViewById calls below, which return null
        // without it.
        setContentView(R.layout.activity_add_edit_id_card_detail);
        StorageUtils.setupToolbar(this, getResources().getString(R.string.title_idCard));
        cardNameInput = findViewById(R.id.editText_card_name);
        countryOrgInput = findViewById(R.id.editText_country_org);
        emailInput = findViewById(R.id.editText_email);
        idNumberInput = findViewById(R.id.editText_id_number);
        firstNameInput = findViewById(R.id.editText_first_name);
        lastNameInput = findViewById(R.id.editText_last_name);
        dateOfBirthInput = findViewById(R.id.editText_date_of_birth);
        dateOfIssueInput = findViewById(R.id.editText_date_of_issue);
        expiryDateInput = findViewById(R.id.editText_expiry_date);
        addressInput = findViewById(R.id.editText_address);
        sexInput = findViewById(R.id.editText_sex);
        eyesColorInput = findViewById(R.id.editText_eye_color);
        hairColorInput = findViewById(R.id.editText_hair_color);
        heightInput = findViewById(R.id.editText_height);
        weightInput = findViewById(R.id.editText_weight);
        custom1Input = findViewById(R.id.editText_custom1);
        custom2Input = findViewById(R.id.editText_custom2);
        custom3Input = findViewById(R.id.editText_custom3);
        custom4Input = findViewById(R.id.editText_custom4);
        custom5Input = findViewById(R.id.editText_custom5);

        // Lets the window draw the status bar background, which the status bar colour set next
        // needs in order to show.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(ColorUtils.getColor(getResources(), R.color.color_wallet));
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // A serialized card under this key means an existing entry is being viewed; without it the
        // form stays blank for a new card. onCreateOptionsMenu checks the same key, so the prefill
        // and the edit and delete menu always appear together.
        if (getIntent().getSerializableExtra("action_get_id_card_detail") != null) {
            // The extra is read and cast a second time. Its id is not copied into idCard, because
            // the edit path reads the id from a separate int extra.
            serializableData = (IdCard) getIntent().getSerializableExtra("action_get_id_card_detail");

            cardNameInput.setText(serializableData.cardName);
            countryOrgInput.setText(serializableData.countryOrg);
            emailInput.setText(serializableData.email);
            idNumberInput.setText(serializableData.idNumber);
            firstNameInput.setText(serializableData.firstName);
            lastNameInput.setText(serializableData.lastName);
            dateOfBirthInput.setText(serializableData.dateOfBirth);
            dateOfIssueInput.setText(serializableData.dateOfIssue);
            expiryDateInput.setText(serializableData.expiryDate);
            addressInput.setText(serializableData.address);
            sexInput.setText(serializableData.sex);
            eyesColorInput.setText(serializableData.eyesColor);
            hairColorInput.setText(serializableData.hairColor);
            heightInput.setText(serializableData.height);
            weightInput.setText(serializableData.weight);
            custom1Input.setText(serializableData.custom1);
            custom2Input.setText(serializableData.custom2);
            custom3Input.setText(serializableData.custom3);
            custom4Input.setText(serializableData.custom4);
            custom5Input.setText(serializableData.custom5);
        }
    }

    /**
     * When a card is in the intent, the menu hides done and shows edit and delete. Otherwise each
     * item keeps the visibility set in the menu resource.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu
        getMenuInflater().inflate(R.menu.wallet_menu, menu);
        if (getIntent().getSerializableExtra("action_get_id_card_detail") != null) {
            menu.findItem(R.id.done).setVisible(false);
            menu.findItem(R.id.edit).setVisible(true);
            menu.findItem(R.id.delete).setVisible(true);
        }
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // This pairs with the single getHelper in initDao. Clearing the field stops a
        // second release if this runs again.
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
    }

    /**
     * Dispatches on the item id: done inserts, edit updates and delete asks for confirmation.
     * These three return true even when validation fails, so the event counts as handled, and
     * other items go to the superclass.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.done) {
            if (validateInputs()) {
                // The done path writes the model's public fields directly and leaves its id
                // untouched; only fillModelFromInputs sets the id.
                idCard.cardName = cardNameInput.getText().toString();
                idCard.countryOrg = countryOrgInput.getText().toString();
                idCard.email = emailInput.getText().toString();
                idCard.idNumber = idNumberInput.getText().toString();
                idCard.firstName = firstNameInput.getText().toString();
                idCard.lastName = lastNameInput.getText().toString();
                idCard.dateOfBirth = dateOfBirthInput.getText().toString();
                idCard.dateOfIssue = dateOfIssueInput.getText().toString();
                idCard.expiryDate = expiryDateInput.getText().toString();
                idCard.address = addressInput.getText().toString();
                idCard.sex = sexInput.getText().toString();
                idCard.eyesColor = eyesColorInput.getText().toString();
                idCard.hairColor = hairColorInput.getText().toString();
                idCard.height = heightInput.getText().toString();
                idCard.weight = weightInput.getText().toString();
                idCard.custom1 = custom1Input.getText().toString();
                idCard.custom2 = custom2Input.getText().toString();
                idCard.custom3 = custom3Input.getText().toString();
                idCard.custom4 = custom4Input.getText().toString();
                idCard.custom5 = custom5Input.getText().toString();

                try {
                    // If create throws SQLException, only the stack trace is printed. The clear
                    // and finish steps are skipped, so the text stays and the screen remains open.
                    idCardDao.create(idCard);

                    clearInputs();

                    // The add flag uses a different key from the edit flag, so whoever handles the
                    // result can tell an insert from an update.
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    intent.putExtra("action_add_id_card", true);
                    setResult(RESULT_OK, intent);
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
                    idCardDao.update(idCard);

                    clearInputs();

                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    intent.putExtra("action_edit_id_card", true);
                    setResult(RESULT_OK, intent);
                    finish();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            return true;
        } else if (itemId == R.id.delete) {
            // Only builds and shows the confirmation; no row is removed in this method. Taps on OK
            // and cancel go to listener objects built with this activity.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Inflated with a null parent because the dialog supplies the container for the view.
            View promptView = getLayoutInflater().inflate(R.layout.alert_dialog_main, null);
            builder.setView(promptView);

            TextView title = promptView.findViewById(R.id.text_title);
            TextView ok = promptView.findViewById(R.id.text_ok);
            TextView cancel = promptView.findViewById(R.id.text_close);
            TextView msg = promptView.findViewById(R.id.text_data);

            title.setText(getResources().getString(R.string.delete_info));
            msg.setText(getResources().getString(R.string.delete_msg));
            ok.setOnClickListener(new IdCardDeleteOkListener(this));
            cancel.setOnClickListener(new IdCardDeleteCancelListener(this));

            deleteDialog = builder.create();
            // Not cancelable, so back presses and touches outside the dialog leave it open.
            deleteDialog.setCancelable(false);
            // Window colour and centre gravity are applied after create and before show, so they
            // are in place on the first display.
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
     * ad container and placeholder views and passes it to AdHelper.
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
