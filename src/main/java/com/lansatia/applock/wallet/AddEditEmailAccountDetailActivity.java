/*
 * Shows a form of sixteen text inputs for one email account record and saves it through an ORMLite
 * DAO. The DAO comes from a database helper obtained while the activity is constructed and
 * released in onDestroy. When the launching intent carries a serialized account, onCreate copies
 * its fields into the inputs and onCreateOptionsMenu swaps the done action for edit and delete.
 * Done and edit both run validateInput first, then write the shared account field by insert or by
 * update, return RESULT_OK with a boolean extra naming the action, and finish. Delete only opens a
 * confirmation dialog.
 */
package com.lansatia.applock.wallet;

import app.splash.MiscUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.BannerSlot;

import com.lansatia.applock.R;
import com.lansatia.applock.data.DatabaseHelper;
import com.lansatia.applock.model.walletModels.EmailAccount;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import app.ads.AdHelper;
import app.util.ColorUtils;
import applock.ui.FaceDownLockBaseActivity;
import app.storage.StorageUtils;

import com.lansatia.applock.secureNotes.DismissDialogListener;
import listeners.ConfirmDeleteListener;

public class AddEditEmailAccountDetailActivity extends FaceDownLockBaseActivity {

    /**
     * Bound in onCreate, so they are null before it runs. Each input maps to the EmailAccount
     * field of the same stem, and the five custom inputs are the only ones validateInput leaves
     * optional.
     */
    public EditText titleInput;
    public EditText typeInput;
    public EditText userIdInput;
    public EditText passwordInput;
    public EditText websiteInput;
    public EditText serverInput;
    public EditText portInput;
    public EditText usesSslInput;
    public EditText authenticationMethodInput;
    public EditText providerInput;
    public EditText noteInput;
    public EditText custom1Input;
    public EditText custom2Input;
    public EditText custom3Input;
    public EditText custom4Input;
    public EditText custom5Input;

    /**
     * Id that collectInput writes when the intent has no action_getid_email_account extra; an
     * update then targets the row whose id is 0.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * One record per activity instance, reused by both save paths: done fills it by direct field
     * writes, and edit fills it through setters plus an id from the intent. It never receives the
     * serialized account read in onCreate.
     */
    public final EmailAccount account = new EmailAccount();
    public DatabaseHelper databaseHelper;
    public final Dao<EmailAccount, Integer> emailAccountDao;

    {
        // Instance initializer that runs during construction, before onCreate, which is why the
        // final DAO field can be assigned here; the helper obtained here is paired with the
        // release in onDestroy.
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        }
        emailAccountDao = databaseHelper.getEmailAccountIntegerDao();
    }

    /**
     * The inputs are bound right after the layout is set, because the prefill below and every
     * later method read these fields.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_edit_email_account_detail);
        StorageUtils.setupToolbar(this, getResources().getString(R.string.title_emailAccount));
        titleInput = findViewById(R.id.editText_title);
        typeInput = findViewById(R.id.editText_type);
        userIdInput = findViewById(R.id.editText_user_id);
        passwordInput = findViewById(R.id.editText_password);
        websiteInput = findViewById(R.id.editText_website);
        serverInput = findViewById(R.id.editText_server);
        portInput = findViewById(R.id.editText_port);
        usesSslInput = findViewById(R.id.editText_usesSSL);
        authenticationMethodInput = findViewById(R.id.editText_authentication_method);
        providerInput = findViewById(R.id.editText_provider);
        noteInput = findViewById(R.id.editText_note);
        custom1Input = findViewById(R.id.editText_custom1);
        custom2Input = findViewById(R.id.editText_custom2);
        custom3Input = findViewById(R.id.editText_custom3);
        custom4Input = findViewById(R.id.editText_custom4);
        custom5Input = findViewById(R.id.editText_custom5);

        Window window = getWindow();
        // The status bar colour set on the next line only takes effect while the window draws the
        // system bar backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ColorUtils.getColor(getResources(), R.color.app_background));
        // Keeps the soft keyboard hidden when the screen opens, even though it is full of inputs.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        //if an account was passed in, inputs will be filled
        if (getIntent().getSerializableExtra("action_get_email_account_detail") != null) {
            // This local shadows the account field, so the prefilled values reach the field only
            // through the inputs when collectInput or the done path reads them.
            EmailAccount account = (EmailAccount) getIntent().getSerializableExtra("action_get_email_account_detail");
            titleInput.setText(account.title);
            typeInput.setText(account.type);
            userIdInput.setText(account.userId);
            passwordInput.setText(account.password);
            websiteInput.setText(account.website);
            serverInput.setText(account.server);
            portInput.setText(account.port);
            usesSslInput.setText(account.usesSSL);
            authenticationMethodInput.setText(account.authenticationMethod);
            providerInput.setText(account.provider);
            noteInput.setText(account.note);
            custom1Input.setText(account.custom1);
            custom2Input.setText(account.custom2);
            custom3Input.setText(account.custom3);
            custom4Input.setText(account.custom4);
            custom5Input.setText(account.custom5);
        }
    }

    //clearing inputs
    public final void clearInputs() {
        // Empties every input, custom ones included; it is called only after a successful insert
        // or update, just before finish.
        titleInput.setText("");
        typeInput.setText("");
        userIdInput.setText("");
        passwordInput.setText("");
        websiteInput.setText("");
        serverInput.setText("");
        portInput.setText("");
        usesSslInput.setText("");
        authenticationMethodInput.setText("");
        providerInput.setText("");
        noteInput.setText("");
        custom1Input.setText("");
        custom2Input.setText("");
        custom3Input.setText("");
        custom4Input.setText("");
        custom5Input.setText("");

    }

    //collecting inputs
    public final void collectInput() {
        // The id comes from a separate int extra rather than from the serialized account; with
        // that extra absent, DEFAULT_VALUE 0 is used. The text is copied through setters in the
        // same order as the form.
        Intent i = getIntent();
        account.setId(i.getIntExtra("action_getid_email_account", DEFAULT_VALUE));
        account.setTitle(titleInput.getText().toString());
        account.setType(typeInput.getText().toString());
        account.setUserId(userIdInput.getText().toString());
        account.setPassword(passwordInput.getText().toString());
        account.setWebsite(websiteInput.getText().toString());
        account.setServer(serverInput.getText().toString());
        account.setPort(portInput.getText().toString());
        account.setUsesSSL(usesSslInput.getText().toString());
        account.setAuthenticationMethod(authenticationMethodInput.getText().toString());
        account.setProvider(providerInput.getText().toString());
        account.setNote(noteInput.getText().toString());
        account.setCustom1(custom1Input.getText().toString());
        account.setCustom2(custom2Input.getText().toString());
        account.setCustom3(custom3Input.getText().toString());
        account.setCustom4(custom4Input.getText().toString());
        account.setCustom5(custom5Input.getText().toString());
    }

    //input validation
    public final boolean validateInput() {
        // Checks the required inputs from top to bottom and stops at the first one
        // MiscUtils.isEmptyText reports as empty, which gets the error text and focus. For
        // example, a filled title with an empty type returns false at the type check, and nothing
        // after it is looked at.
        if (MiscUtils.isEmptyText(titleInput)) {
            titleInput.setError(getString(R.string.err_msg_title));
            titleInput.requestFocus();
            return false;
        }

        if (MiscUtils.isEmptyText(typeInput)) {
            typeInput.setError(getString(R.string.err_msg_type));
            typeInput.requestFocus();
            return false;
        }

        if (MiscUtils.isEmptyText(userIdInput)) {
            userIdInput.setError(getString(R.string.err_msg_userId));
            userIdInput.requestFocus();
            return false;
        }

        if (MiscUtils.isEmptyText(passwordInput)) {
            passwordInput.setError(getString(R.string.err_msg_password));
            passwordInput.requestFocus();
            return false;
        }

        if (MiscUtils.isEmptyText(websiteInput)) {
            websiteInput.setError(getString(R.string.err_msg_website));
            websiteInput.requestFocus();
            return false;
        }

        if (MiscUtils.isEmptyText(websiteInput)) {
            websiteInput.setError(getString(R.string.err_msg_website));
            websiteInput.requestFocus();
            return false;
        }

        if (MiscUtils.isEmptyText(serverInput)) {
            serverInput.setError(getString(R.string.err_msg_server));
            serverInput.requestFocus();
            return false;
        }

        if (MiscUtils.isEmptyText(portInput)) {
            portInput.setError(getString(R.string.err_msg_port));
            portInput.requestFocus();
            return false;
        }

        if (MiscUtils.isEmptyText(usesSslInput)) {
            usesSslInput.setError(getString(R.string.err_msg_usesSSL));
            usesSslInput.requestFocus();
            return false;
        }

        if (MiscUtils.isEmptyText(authenticationMethodInput)) {
            authenticationMethodInput.setError(getString(R.string.err_msg_authenticationMethod));
            authenticationMethodInput.requestFocus();
            return false;
        }

        if (MiscUtils.isEmptyText(providerInput)) {
            providerInput.setError(getString(R.string.err_msg_provider));
            providerInput.requestFocus();
            return false;
        }

        if (MiscUtils.isEmptyText(noteInput)) {
            noteInput.setError(getString(R.string.err_msg_note));
            noteInput.requestFocus();
            return false;
        }

        // Reached only when all eleven checked inputs are non-empty; the custom inputs play no
        // part in the result.
        return true;
    }

    /**
     * Inflates the shared wallet menu. A serialized account in the intent marks the screen as
     * editing an existing entry, so done is hidden and edit and delete are shown; otherwise the
     * visibility the menu resource declares is kept. Returning true lets the menu display.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.wallet_menu, menu);

        if (getIntent().getSerializableExtra("action_get_email_account_detail") != null) {
            menu.findItem(R.id.done).setVisible(false);
            menu.findItem(R.id.edit).setVisible(true);
            menu.findItem(R.id.delete).setVisible(true);
        }

        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Done inserts a new row. The fields are written directly instead of through collectInput,
        // so no id is read from the intent and the id is whatever the object already holds.
        if (id == R.id.done) {
            if (validateInput()) {
                account.title = titleInput.getText().toString();
                account.type = typeInput.getText().toString();
                account.userId = userIdInput.getText().toString();
                account.password = passwordInput.getText().toString();
                account.website = websiteInput.getText().toString();
                account.server = serverInput.getText().toString();
                account.port = portInput.getText().toString();
                account.usesSSL = usesSslInput.getText().toString();
                account.authenticationMethod = authenticationMethodInput.getText().toString();
                account.provider = providerInput.getText().toString();
                account.note = noteInput.getText().toString();
                account.custom1 = custom1Input.getText().toString();
                account.custom2 = custom2Input.getText().toString();
                account.custom3 = custom3Input.getText().toString();
                account.custom4 = custom4Input.getText().toString();
                account.custom5 = custom5Input.getText().toString();

                // The inputs are cleared and the result is set only after create succeeds. On
                // SQLException the stack trace is printed, and the activity stays open with the
                // user's text still in place.
                try {
                    emailAccountDao.create(account);
                    clearInputs();
                    Intent returnIntent = new Intent();
                    returnIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    // This boolean extra tells the caller which action finished; the edit path
                    // sends action_edit_email_account instead.
                    returnIntent.putExtra("action_add_email_account", true);
                    setResult(RESULT_OK, returnIntent);
                    finish();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            return true;
        }

        // Edit validates in the same way, then collectInput sets the id from the intent before
        // update, which matches the stored row by that id.
        if (id == R.id.edit) {
            if (validateInput()) {
                collectInput();

                try {
                    emailAccountDao.update(account);
                } catch (SQLException e) {
                    e.printStackTrace();
                    // Returning here skips the clear, the result and finish, so a failed update
                    // leaves the form open with its text.
                    return true;
                }

                clearInputs();
                Intent returnIntent = new Intent();
                returnIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                returnIntent.putExtra("action_edit_email_account", true);
                setResult(RESULT_OK, returnIntent);
                finish();
            }

            return true;
        }

        // Delete only shows a confirmation. The positive button hands this activity to
        // ConfirmDeleteListener and the negative one uses DismissDialogListener; nothing in this
        // method removes the row.
        if (id == R.id.delete) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                    this);
            alertDialogBuilder.setTitle(getString(R.string.delete_info))
                    .setMessage(getString(R.string.delete_msg))
                    .setPositiveButton(
                            android.R.string.yes,
                            new ConfirmDeleteListener(this))
                    .setNegativeButton(android.R.string.no,
                            new DismissDialogListener())
                    .show();
            return true;
        }
        // Items other than done, edit and delete are passed to the base class.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a new banner slot on every resume, pairing the ad container with its placeholder text
     * view.
     */
    @Override
    public final void onResume() {
        super.onResume();

        FrameLayout adContainerView = findViewById(R.id.fl_ads);
        TextView tvPlaceholder = findViewById(R.id.tv_placeholder);
        AdHelper.showBannerAd(new BannerSlot(this, adContainerView, tvPlaceholder));
    }

    /**
     * Releases the helper taken in the instance initializer and clears the field, so the release
     * runs at most once for this instance.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
    }
}
