/*
 * Shows a form of eighteen text fields for one bank account record, and in edit mode fills it from
 * a serialized BankAccount passed in the launching intent. An ORMLite DAO comes from a helper
 * acquired in onCreate and released in onDestroy. When the detail extra is present, the menu hides
 * done and shows edit and delete. Done copies the fields onto the shared bankAccount object and
 * creates a row; edit calls readInputs and updates the row whose id arrives as a separate int
 * extra. Both first pass validateInputs, and on success each clears the form, returns RESULT_OK
 * with a flag extra and finishes. Delete opens a non-cancelable dialog whose listeners get this
 * activity.
 */
package com.lansatia.applock.wallet;

import app.splash.MiscUtils;

import android.app.Activity;
import android.app.AlertDialog;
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

import androidx.fragment.app.BannerSlot;

import com.lansatia.applock.R;
import com.lansatia.applock.data.DatabaseHelper;
import com.lansatia.applock.model.walletModels.BankAccount;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import app.ads.AdHelper;
import app.storage.StorageUtils;
import listeners.BankAccountDeleteCancelListener;
import listeners.BankAccountDeleteConfirmListener;
import applock.ui.FaceDownLockBaseActivity;
import app.util.ColorUtils;

// Activity class is for add/edit information related to Bank Account
public class AddEditBankAccountDetailActivity extends FaceDownLockBaseActivity {
    // Fields required to store [Bank name, account number, holder, type, pin, email, mothername,
    // surname, sort code, swift code, aba routing number, pin2, url, custom 1-5]
    public EditText bankNameInput, accountNumberInput, accountHolderInput, accountTypeInput, pinInput, emailInput,
        motherNameInput, surnameInput, sortCodeInput, swiftCodeInput, abaRoutingNumberInput,
        pin2Input, urlInput, custom1Input, custom2Input, custom3Input, custom4Input, custom5Input;
    // Database Helper
    public DatabaseHelper databaseHelper;
    // BankAccount object model
    public final BankAccount bankAccount = new BankAccount();
    // Data access object for bank account
    public Dao<BankAccount, Integer> bankAccountDao;
    // Alert Dialog
    public AlertDialog dialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the lookups below, because findViewById returns views only
        // after setContentView.
        setContentView(R.layout.activity_add_edit_bank_account_details);
        StorageUtils.setupToolbar(this, getResources()
                .getString(R.string.title_bankAccount));
        bankNameInput = findViewById(R.id.editText_bank_name);
        accountNumberInput = findViewById(R.id.editText_account_number);
        accountHolderInput = findViewById(R.id.editText_account_holder);
        accountTypeInput = findViewById(R.id.editText_account_type);
        pinInput = findViewById(R.id.editText_pin);
        emailInput = findViewById(R.id.editText_email);
        motherNameInput = findViewById(R.id.editText_mother_name);
        surnameInput = findViewById(R.id.editText_surname);
        sortCodeInput = findViewById(R.id.editText_sort_code);
        swiftCodeInput = findViewById(R.id.editText_swift_code);
        abaRoutingNumberInput = findViewById(R.id.editText_aba_routing_number);
        pin2Input = findViewById(R.id.editText_pin2);
        urlInput = findViewById(R.id.editText_url);
        custom1Input = findViewById(R.id.editText_custom1);
        custom2Input = findViewById(R.id.editText_custom2);
        custom3Input = findViewById(R.id.editText_custom3);
        custom4Input = findViewById(R.id.editText_custom4);
        custom5Input = findViewById(R.id.editText_custom5);
        // The null check stops a second helper from being acquired, so the single release in
        // onDestroy stays balanced. Here the helper is acquired after the views are bound but
        // still before any menu action can reach the DAO.
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        }
        // The done and edit branches call this DAO without a null check, so it must be set here.
        bankAccountDao = databaseHelper.getBankAccountIntegerDao();
        // color the status bar and keep the keyboard hidden at start
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(ColorUtils.
                getColor(getResources(), R.color.app_background));
        // ALWAYS_HIDDEN keeps the keyboard closed on entry even if a field takes focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Fill the fields from the passed Bank Account details
        if (getIntent().getSerializableExtra("action_get_bank_account_detail") != null) {
            // This local bankAccount hides the field, so only the form is filled here and the
            // field object is left as it is. In edit mode the field is filled later from the form
            // by readInputs, which takes the id from "action_getid_bank_account".
            BankAccount bankAccount = (BankAccount) getIntent().getSerializableExtra("action_get_bank_account_detail");
            bankNameInput.setText(bankAccount.bankName);
            accountNumberInput.setText(bankAccount.accountNumber);
            accountHolderInput.setText(bankAccount.accountHolder);
            accountTypeInput.setText(bankAccount.accountType);
            pinInput.setText(bankAccount.pin);
            emailInput.setText(bankAccount.email);
            motherNameInput.setText(bankAccount.motherName);
            surnameInput.setText(bankAccount.surname);
            sortCodeInput.setText(bankAccount.sortCode);
            swiftCodeInput.setText(bankAccount.swiftCode);
            abaRoutingNumberInput.setText(bankAccount.abaRoutingNumber);
            pin2Input.setText(bankAccount.pin2);
            urlInput.setText(bankAccount.url);
            custom1Input.setText(bankAccount.custom1);
            custom2Input.setText(bankAccount.custom2);
            custom3Input.setText(bankAccount.custom3);
            custom4Input.setText(bankAccount.custom4);
            custom5Input.setText(bankAccount.custom5);
        }
    }

    /**
     * Blanks every input. It runs only after a successful create or update, just before finish.
     */
    public final void clearFields() {
        bankNameInput.setText("");
        accountNumberInput.setText("");
        accountHolderInput.setText("");
        accountTypeInput.setText("");
        pinInput.setText("");
        emailInput.setText("");
        motherNameInput.setText("");
        surnameInput.setText("");
        sortCodeInput.setText("");
        swiftCodeInput.setText("");
        abaRoutingNumberInput.setText("");
        pin2Input.setText("");
        urlInput.setText("");
        custom1Input.setText("");
        custom2Input.setText("");
        custom3Input.setText("");
        custom4Input.setText("");
        custom5Input.setText("");
    }

    public final void readInputs() {
        // The id comes from the "action_getid_bank_account" int extra and defaults to 0 when it is
        // absent. Only the edit branch calls this method, so the update goes to the row with that
        // id. Every other value is copied from the form through the setters.
        bankAccount.setId(getIntent().getIntExtra("action_getid_bank_account", 0));
        bankAccount.setBankName(bankNameInput.getText().toString());
        bankAccount.setAccountNumber(accountNumberInput.getText().toString());
        bankAccount.setAccountHolder(accountHolderInput.getText().toString());
        bankAccount.setAccountType(accountTypeInput.getText().toString());
        bankAccount.setPin(pinInput.getText().toString());
        bankAccount.setEmail(emailInput.getText().toString());
        bankAccount.setMotherName(motherNameInput.getText().toString());
        bankAccount.setSurname(surnameInput.getText().toString());
        bankAccount.setSortCode(sortCodeInput.getText().toString());
        bankAccount.setSwiftCode(swiftCodeInput.getText().toString());
        bankAccount.setAbaRoutingNumber(abaRoutingNumberInput.getText().toString());
        bankAccount.setPin2(pin2Input.getText().toString());
        bankAccount.setUrl(urlInput.getText().toString());
        bankAccount.setCustom1(custom1Input.getText().toString());
        bankAccount.setCustom2(custom2Input.getText().toString());
        bankAccount.setCustom3(custom3Input.getText().toString());
        bankAccount.setCustom4(custom4Input.getText().toString());
        bankAccount.setCustom5(custom5Input.getText().toString());
    }

    /**
     * Stops at the first failing check and puts the error and focus on that one field. Thirteen
     * fields must not be empty: all except the five custom ones, which are never checked. The
     * email must also match the email pattern and the URL the web pattern. The order here differs
     * from the binding order in onCreate, because the URL is checked before surname. For example,
     * with surname empty and the URL "bad", the first tap flags the URL; after the URL is fixed,
     * the next tap flags surname.
     */
    public final boolean validateInputs() {
        if (MiscUtils.isEmptyText(bankNameInput)) {
            bankNameInput.setError(getString(R.string.err_msg_bankName));
            bankNameInput.requestFocus();
            return false;
        } else if (MiscUtils.isEmptyText(accountNumberInput)) {
            accountNumberInput.setError(getString(R.string.err_msg_accountNumber));
            accountNumberInput.requestFocus();
            return false;
        } else if (MiscUtils.isEmptyText(accountHolderInput)) {
            accountHolderInput.setError(getString(R.string.err_msg_accountHolder));
            accountHolderInput.requestFocus();
            return false;
        } else if (MiscUtils.isEmptyText(accountTypeInput)) {
            accountTypeInput.setError(getString(R.string.err_msg_accountType));
            accountTypeInput.requestFocus();
            return false;
        } else if (MiscUtils.isEmptyText(pinInput)) {
            pinInput.setError(getString(R.string.err_msg_pin));
            pinInput.requestFocus();
            return false;
        } else if (MiscUtils.isEmptyText(emailInput)) {
            emailInput.setError(getString(R.string.err_msg_email));
            emailInput.requestFocus();
            return false;
        } else if (!emailInput.getText().toString().matches(Patterns.EMAIL_ADDRESS.toString())) {
            emailInput.setError(getString(R.string.err_msg_email));
            emailInput.requestFocus();
            return false;
        } else if (MiscUtils.isEmptyText(motherNameInput)) {
            motherNameInput.setError(getString(R.string.err_msg_motherName));
            motherNameInput.requestFocus();
            return false;
        } else if (MiscUtils.isEmptyText(urlInput)) {
            urlInput.setError(getString(R.string.err_msg_url));
            urlInput.requestFocus();
            return false;
        } else if (!Patterns.WEB_URL.matcher(urlInput.getText().toString()).matches()) {
            urlInput.setError(getString(R.string.err_msg_url));
            urlInput.requestFocus();
            return false;
        } else if (MiscUtils.isEmptyText(surnameInput)) {
            surnameInput.setError(getString(R.string.err_msg_surname));
            surnameInput.requestFocus();
            return false;
        } else if (MiscUtils.isEmptyText(sortCodeInput)) {
            sortCodeInput.setError(getString(R.string.err_msg_sortCode));
            sortCodeInput.requestFocus();
            return false;
        } else if (MiscUtils.isEmptyText(swiftCodeInput)) {
            swiftCodeInput.setError(getString(R.string.err_msg_swiftCode));
            swiftCodeInput.requestFocus();
            return false;
        } else if (MiscUtils.isEmptyText(abaRoutingNumberInput)) {
            abaRoutingNumberInput.setError(getString(R.string.err_msg_abaRoutingNumber));
            abaRoutingNumberInput.requestFocus();
            return false;
        } else if (MiscUtils.isEmptyText(pin2Input)) {
            pin2Input.setError(getString(R.string.err_msg_pin2));
            pin2Input.requestFocus();
            return false;
        } else {
            // This is reached only when every required field is filled and both the email and URL
            // patterns match.
            return true;
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.wallet_menu, menu);
        // The detail extra switches the menu to edit mode. Without it, every item keeps the
        // visibility set in the menu resource.
        if (getIntent().getSerializableExtra("action_get_bank_account_detail") != null) {
            menu.findItem(R.id.done).setVisible(false);
            menu.findItem(R.id.edit).setVisible(true);
            menu.findItem(R.id.delete).setVisible(true);
        }
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            this.databaseHelper = null;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.delete:
                // This dialog uses the platform android.app.AlertDialog, matching the type of the
                // dialog field.
                AlertDialog.Builder builder = new AlertDialog.Builder(AddEditBankAccountDetailActivity.this);
                View layout = getLayoutInflater().inflate(R.layout.alert_dialog_main, null);
                builder.setView(layout);
                TextView title = layout.findViewById(R.id.text_title);
                TextView cancelButton = layout.findViewById(R.id.text_ok);
                TextView deleteButton = layout.findViewById(R.id.text_close);
                TextView data = layout.findViewById(R.id.text_data);
                title.setText(getResources().getString(R.string.delete_info));
                data.setText(getResources().getString(R.string.delete_msg));
                // The view with id text_ok gets the confirm listener and text_close gets the
                // cancel listener, and both receive this activity. They can therefore reach the
                // dialog field once it is assigned below, before the dialog is shown.
                cancelButton.setOnClickListener(new BankAccountDeleteConfirmListener(this));
                deleteButton.setOnClickListener(new BankAccountDeleteCancelListener(this));
                dialog = builder.create();
                // Being non-cancelable, the dialog ignores the back key and outside touches, so
                // only its own views can close it.
                dialog.setCancelable(false);
                MiscUtils.setWindowColor(0, dialog.getWindow());
                dialog.getWindow().setGravity(Gravity.CENTER);
                dialog.show();
                // Each handled case breaks to the shared return true at the end of the method;
                // only default returns early.
                break;
            case R.id.done:
                // Unlike edit, this branch sets the public fields directly and reads no id from
                // the intent, so create uses whatever id the bankAccount field already holds.
                if (validateInputs()) {
                    bankAccount.bankName = bankNameInput.getText().toString();
                    bankAccount.accountNumber = accountNumberInput.getText().toString();
                    bankAccount.accountHolder = accountHolderInput.getText().toString();
                    bankAccount.accountType = accountTypeInput.getText().toString();
                    bankAccount.pin = pinInput.getText().toString();
                    bankAccount.email = emailInput.getText().toString();
                    bankAccount.motherName = motherNameInput.getText().toString();
                    bankAccount.surname = surnameInput.getText().toString();
                    bankAccount.sortCode = sortCodeInput.getText().toString();
                    bankAccount.swiftCode = swiftCodeInput.getText().toString();
                    bankAccount.abaRoutingNumber = abaRoutingNumberInput.getText().toString();
                    bankAccount.pin2 = pin2Input.getText().toString();
                    bankAccount.url = urlInput.getText().toString();
                    bankAccount.custom1 = custom1Input.getText().toString();
                    bankAccount.custom2 = custom2Input.getText().toString();
                    bankAccount.custom3 = custom3Input.getText().toString();
                    bankAccount.custom4 = custom4Input.getText().toString();
                    bankAccount.custom5 = custom5Input.getText().toString();
                    try {
                        // If create throws SQLException, the trace is printed, no result is set,
                        // and the screen stays open with its input.
                        bankAccountDao.create(bankAccount);
                        clearFields();
                        Intent returnIntent = new Intent();
                        returnIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                        returnIntent.putExtra("action_add_bank_account", true);
                        // The "action_add_bank_account" extra lets the caller tell an added record
                        // from an edited one, which carries "action_edit_bank_account" instead.
                        setResult(Activity.RESULT_OK, returnIntent);
                        finish();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.edit:
                if (validateInputs()) {
                    // readInputs must run after validation and before the update, so the row id
                    // from the intent and the current form values reach the DAO together.
                    readInputs();
                    try {
                        // A failed update is only printed, and the screen stays open with the
                        // input intact.
                        bankAccountDao.update(bankAccount);
                        clearFields();
                        Intent returnIntent = new Intent();
                        returnIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                        returnIntent.putExtra("action_edit_bank_account", true);
                        setResult(Activity.RESULT_OK, returnIntent);
                        finish();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                // Any item this switch does not handle goes to the superclass, and its result is
                // returned as it is.
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    public final void onResume() {
        // super.onResume runs before the banner is built, so the base class finishes its resume
        // work first.
        super.onResume();
        // A new BannerSlot is built around the ad container and its placeholder each time the screen
        // resumes.
        AdHelper.showBannerAd(new BannerSlot(AddEditBankAccountDetailActivity.this, (FrameLayout) findViewById(R.id.fl_ads), (TextView) findViewById(R.id.tv_placeholder)));
    }
}
