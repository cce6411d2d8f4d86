/*
 * Shows a form of thirteen text fields for one ATM card record, and in edit mode fills it from a
 * serialized ATM passed in the launching intent. An ORMLite DAO comes from a helper acquired in
 * onCreate and released in onDestroy. The options menu sets the mode: when the detail extra is
 * present, edit and delete show and done is hidden. Done and edit both run validateInputs first.
 * Done copies the fields onto the shared atm object and creates a row, while edit calls readInputs
 * and updates one; on success each clears the form, returns RESULT_OK with a flag extra and
 * finishes. Delete opens a dialog whose buttons get listeners holding this activity.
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
import com.lansatia.applock.model.walletModels.ATM;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import app.ads.AdHelper;
import app.storage.StorageUtils;
import listeners.AtmDeleteCancelListener;
import listeners.AtmDeleteConfirmListener;
import applock.ui.FaceDownLockBaseActivity;
import app.util.ColorUtils;

// Class is to add/edit information related to ATM Card
public class AddEditAtmDetailsActivity extends FaceDownLockBaseActivity {

    // Store all fields such as card name, bank name, pin, holder name, card number, account number, phone number, URL, custom 1-5
    public EditText cardNameInput, bankNameInput, pinInput, holderNameInput
            , cardNumberInput, accountNumberInput, phoneNumberInput
            , urlInput, custom1Input, custom2Input, custom3Input
            , custom4Input, custom5Input;

    // Database Helper
    public DatabaseHelper databaseHelper;

    // Data Access objects
    public Dao<ATM, Integer> atmDao;

    // ATM Card model object
    public final ATM atm = new ATM();

    // Alert Dialog
    public AlertDialog dialog;

    // Overriding on create method
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null check stops a second helper from being acquired if one is already set, so the
        // single releaseHelper call in onDestroy balances the one acquire.
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(this
                    , DatabaseHelper.class);
        }
        // The DAO must exist before any menu action, because the done and edit branches call
        // create and update on it without a null check.
        atmDao = databaseHelper.getAtmIntegerDao();
        setContentView(R.layout.activity_add_edit_atm_details);
        StorageUtils.setupToolbar(this, getResources()
                .getString(R.string.title_atm));
        cardNameInput = findViewById(R.id.editText_cardname);
        bankNameInput = findViewById(R.id.editText_bankname);
        pinInput = findViewById(R.id.editText_pin);
        holderNameInput = findViewById(R.id.editText_holdername);
        cardNumberInput = findViewById(R.id.editText_cardnumber);
        accountNumberInput = findViewById(R.id.editText_accountnumber);
        phoneNumberInput = findViewById(R.id.editText_phonenumber);
        urlInput = findViewById(R.id.editText_url);
        custom1Input = findViewById(R.id.editText_custom1);
        custom2Input = findViewById(R.id.editText_custom2);
        custom3Input = findViewById(R.id.editText_custom3);
        custom4Input = findViewById(R.id.editText_custom4);
        custom5Input = findViewById(R.id.editText_custom5);
        // Color the status bar and keep the keyboard hidden at start
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(ColorUtils.getColor(getResources(),
                R.color.app_background));
        // ALWAYS_HIDDEN keeps the keyboard closed when the screen opens, even though an EditText
        // may take focus first.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Fill the fields from the passed card data
        if (getIntent().getSerializableExtra("action_get_atm_detail") != null) {
            // This local atm hides the field of the same name, so only the form is filled here and
            // the field object stays untouched. In edit mode the field is later filled from the
            // form by readInputs, and its id comes from the separate "action_getid_atm" int extra,
            // not from this object.
            ATM atm = (ATM) getIntent().getSerializableExtra("action_get_atm_detail");
            cardNameInput.setText(atm.cardName);
            bankNameInput.setText(atm.bankName);
            pinInput.setText(atm.pin);
            holderNameInput.setText(atm.holderName);
            cardNumberInput.setText(atm.cardNumber);
            accountNumberInput.setText(atm.accountNumber);
            phoneNumberInput.setText(atm.phoneNumber);
            urlInput.setText(atm.url);
            custom1Input.setText(atm.custom1);
            custom2Input.setText(atm.custom2);
            custom3Input.setText(atm.custom3);
            custom4Input.setText(atm.custom4);
            custom5Input.setText(atm.custom5);
        }

    }

    /**
     * The helper and atmDao are fetched in onCreate, once the base context is attached.
     */
    public AddEditAtmDetailsActivity() {
    }

    /**
     * Blanks every input. It is called only after a successful create or update, right before
     * finish.
     */
    public final void clearFields() {
        cardNameInput.setText("");
        bankNameInput.setText("");
        pinInput.setText("");
        holderNameInput.setText("");
        cardNumberInput.setText("");
        accountNumberInput.setText("");
        phoneNumberInput.setText("");
        urlInput.setText("");
        custom1Input.setText("");
        custom2Input.setText("");
        custom3Input.setText("");
        custom4Input.setText("");
        custom5Input.setText("");
    }

    /**
     * Copies every input into the shared atm field through its setters. The id comes from the
     * "action_getid_atm" extra and becomes 0 when that extra is absent. Only the edit branch calls
     * this, so the update goes to the row with that id.
     */
    public final void readInputs() {
        atm.setId(getIntent().getIntExtra("action_getid_atm", 0));
        atm.setCardName(cardNameInput.getText().toString());
        atm.setBankName(bankNameInput.getText().toString());
        atm.setPin(pinInput.getText().toString());
        atm.setHolderName(holderNameInput.getText().toString());
        atm.setCardNumber(cardNumberInput.getText().toString());
        atm.setAccountNumber(accountNumberInput.getText().toString());
        atm.setPhoneNumber(phoneNumberInput.getText().toString());
        atm.setUrl(urlInput.getText().toString());
        atm.setCustom1(custom1Input.getText().toString());
        atm.setCustom2(custom2Input.getText().toString());
        atm.setCustom3(custom3Input.getText().toString());
        atm.setCustom4(custom4Input.getText().toString());
        atm.setCustom5(custom5Input.getText().toString());
    }

    /**
     * Checks the fields in order and stops at the first failure, so only that field gets an error
     * message and focus, and each tap shows at most one message. Card name, bank name, pin, holder
     * name, card number, account number, phone number and URL must not be empty by
     * MiscUtils.isEmptyText. The URL must also match Patterns.WEB_URL over its whole text. The
     * five custom fields are never checked.
     */
    public final boolean validateInputs() {
        if (MiscUtils.isEmptyText(cardNameInput)) {
            cardNameInput.setError(getString(R.string.err_msg_cardName));
            cardNameInput.requestFocus();
            return false;
        } else if (MiscUtils.isEmptyText(bankNameInput)) {
            bankNameInput.setError(getString(R.string.err_msg_bankName));
            bankNameInput.requestFocus();
            return false;
        } else if (MiscUtils.isEmptyText(pinInput)) {
            pinInput.setError(getString(R.string.err_msg_pin));
            pinInput.requestFocus();
            return false;
        } else if (MiscUtils.isEmptyText(holderNameInput)) {
            holderNameInput.setError(getString(R.string.err_msg_holderName));
            holderNameInput.requestFocus();
            return false;
        } else if (MiscUtils.isEmptyText(cardNumberInput)) {
            cardNumberInput.setError(getString(R.string.err_msg_cardNumber));
            cardNumberInput.requestFocus();
            return false;
        } else if (MiscUtils.isEmptyText(accountNumberInput)) {
            accountNumberInput.setError(getString(R.string.err_msg_accountNumber));
            accountNumberInput.requestFocus();
            return false;
        } else if (MiscUtils.isEmptyText(phoneNumberInput)) {
            phoneNumberInput.setError(getString(R.string.err_msg_phoneNumber));
            phoneNumberInput.requestFocus();
            return false;
        } else if (MiscUtils.isEmptyText(urlInput)) {
            urlInput.setError(getString(R.string.err_msg_url));
            urlInput.requestFocus();
            return false;
        } else if (Patterns.WEB_URL.matcher(urlInput.getText().toString()).matches()) {
            return true;
        } else {
            // The URL is not empty but fails the pattern. It gets the same message as an empty
            // URL.
            urlInput.setError(getString(R.string.err_msg_url));
            urlInput.requestFocus();
            return false;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null reset makes sure releaseHelper runs only once for the helper fetched in
        // onCreate.
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            this.databaseHelper = null;
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.wallet_menu, menu);
        // The detail extra puts the screen in edit mode: done is hidden and edit and delete are
        // shown. Without the extra, every item keeps the visibility set in the menu resource.
        if (getIntent().getSerializableExtra("action_get_atm_detail") != null) {
            menu.findItem(R.id.done).setVisible(false);
            menu.findItem(R.id.edit).setVisible(true);
            menu.findItem(R.id.delete).setVisible(true);
        }
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.delete:
                // The dialog view is inflated with a null parent and set as the whole content of
                // the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(AddEditAtmDetailsActivity.this);
                View layout = getLayoutInflater().inflate(R.layout.alert_dialog_main, null);
                builder.setView(layout);
                TextView title = layout.findViewById(R.id.text_title);
                TextView cancelButton = layout.findViewById(R.id.text_ok);
                TextView deleteButton = layout.findViewById(R.id.text_close);
                ((TextView) layout.findViewById(R.id.text_data)).setText(getResources().getString(R.string.delete_msg));
                title.setText(getResources().getString(R.string.delete_info));
                // The view with id text_ok gets the confirm listener and text_close gets the
                // cancel listener. Both listeners receive this activity, which gives them the
                // dialog field and the form.
                cancelButton.setOnClickListener(new AtmDeleteConfirmListener(this));
                deleteButton.setOnClickListener(new AtmDeleteCancelListener(this));
                // The dialog is stored in the field so that code holding this activity, such as
                // the listeners, can reach it.
                dialog = builder.create();
                // Being non-cancelable, the dialog is not closed by the back key or an outside
                // touch, only by its own views.
                dialog.setCancelable(false);
                MiscUtils.setWindowColor(0, dialog.getWindow());
                dialog.getWindow().setGravity(Gravity.CENTER);
                dialog.show();
                return true;
            case R.id.done:
                // Unlike edit, this branch sets the public fields directly instead of calling
                // readInputs. No id is read from the intent, so create gets whatever id the atm
                // field already holds.
                if (validateInputs()) {
                    atm.cardName =cardNameInput.getText().toString();
                    atm.bankName =bankNameInput.getText().toString();
                    atm.pin =pinInput.getText().toString();
                    atm.holderName =holderNameInput.getText().toString();
                    atm.cardNumber =cardNumberInput.getText().toString();
                    atm.accountNumber =accountNumberInput.getText().toString();
                    atm.phoneNumber =phoneNumberInput.getText().toString();
                    atm.url =urlInput.getText().toString();
                    atm.custom1 =custom1Input.getText().toString();
                    atm.custom2 =custom2Input.getText().toString();
                    atm.custom3 =custom3Input.getText().toString();
                    atm.custom4 =custom4Input.getText().toString();
                    atm.custom5 =custom5Input.getText().toString();
                    try {
                        // If create throws SQLException, the trace is printed, no result is set,
                        // and the screen stays open with its input.
                        atmDao.create(atm);
                        clearFields();
                        Intent returnIntent = new Intent();
                        returnIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                        returnIntent.putExtra("action_add_atm", true);
                        // The caller can use the "action_add_atm" extra
                        // to tell an add from an edit.
                        setResult(RESULT_OK, returnIntent);
                        finish();

                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
                return true;
            case R.id.edit:
                // The edit branch validates first, then readInputs copies the form and the intent
                // id into the atm field before the update.
                if (validateInputs()) {
                    readInputs();
                    try {
                        // If the update fails, the screen stays open with the input intact and
                        // the error is only printed.
                        atmDao.update(atm);
                        clearFields();
                        Intent returnIntent = new Intent();
                        returnIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                        returnIntent.putExtra("action_edit_atm", true);
                        setResult(RESULT_OK, returnIntent);
                        finish();

                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
                return true;
            default:
                // Any item this switch does not handle goes to the superclass.
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A new BannerSlot is built around the ad container and its placeholder each time the screen
        // resumes.
        AdHelper.showBannerAd(new BannerSlot(AddEditAtmDetailsActivity.this, (FrameLayout) findViewById(R.id.fl_ads), (TextView) findViewById(R.id.tv_placeholder)));
    }
}
