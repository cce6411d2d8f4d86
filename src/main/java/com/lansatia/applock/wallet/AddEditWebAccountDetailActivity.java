/*
 * Shows a form of nine text inputs for one web account and either stores it as a new row or
 * updates an existing row through an ORMLite dao. onCreate takes the database helper and fills the
 * inputs when the launching intent carries a serialized WebAccount under
 * "action_get_web_account_detail". That same extra makes onCreateOptionsMenu hide done and show
 * edit and delete. Both save paths must pass validateInputs first, then write the inputs into the
 * shared webAccount field, return RESULT_OK with a flag extra and finish. onDestroy releases the
 * helper taken in onCreate.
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
import com.lansatia.applock.model.walletModels.WebAccount;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import applock.ui.FaceDownLockBaseActivity;

import app.ads.AdHelper;
import app.storage.StorageUtils;
import app.util.ColorUtils;

import app.wallet.listener.DeleteCancelListener;
import app.wallet.listener.DeleteConfirmListener;

public class AddEditWebAccountDetailActivity extends FaceDownLockBaseActivity {

    /**
     * One instance is shared by both save paths, and each path overwrites every text field from
     * the inputs just before its dao call.
     */
    public final WebAccount webAccount = new WebAccount();
    public EditText websiteInput, usernameInput, passwordInput, noteInput, custom1Input, custom2Input, custom3Input, custom4Input, custom5Input;
    /**
     * The dialog is held in a field so it stays reachable after onOptionsItemSelected returns; the
     * dialog's listeners are handed this activity.
     */
    public AlertDialog deleteDialog;
    public DatabaseHelper databaseHelper = null;
    public Dao<WebAccount, Integer> webAccountDao;

    /**
     * The helper is taken in onCreate, once the context is attached, and webAccountDao is
     * assigned there. It is released in onDestroy.
     */
    public AddEditWebAccountDetailActivity(){
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The guard keeps this to one getHelper call per instance. OpenHelperManager counts these
        // calls, and onDestroy balances this one with a single releaseHelper.
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(AddEditWebAccountDetailActivity.this, DatabaseHelper.class);
        }

        webAccountDao = databaseHelper.getWebAccountIntegerDao();

        setContentView(R.layout.activity_add_edit_web_account_detail);

        StorageUtils.setupToolbar(this,getResources().getString(R.string.title_webAccount));

        websiteInput = findViewById(R.id.editText_website_name);
        usernameInput = findViewById(R.id.editText_username);
        passwordInput = findViewById(R.id.editText_password);
        noteInput = findViewById(R.id.editText_note);
        custom1Input = findViewById(R.id.editText_custom1);
        custom2Input = findViewById(R.id.editText_custom2);
        custom3Input = findViewById(R.id.editText_custom3);
        custom4Input = findViewById(R.id.editText_custom4);
        custom5Input = findViewById(R.id.editText_custom5);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(ColorUtils.getColor(getResources(), R.color.app_background));
        // Keeps the soft keyboard from showing when the screen opens, even though the form is made
        // of text inputs.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Edit mode: a WebAccount passed under this key fills every input. Its id is not read
        // here; the edit path takes the id from a separate int extra.
        if (getIntent().getSerializableExtra("action_get_web_account_detail") != null) {
            final WebAccount webAccount = (WebAccount) getIntent().getSerializableExtra("action_get_web_account_detail");
            websiteInput.setText(webAccount.websiteName);
            usernameInput.setText(webAccount.username);
            passwordInput.setText(webAccount.password);
            noteInput.setText(webAccount.note);
            custom1Input.setText(webAccount.custom1);
            custom2Input.setText(webAccount.custom2);
            custom3Input.setText(webAccount.custom3);
            custom4Input.setText(webAccount.custom4);
            custom5Input.setText(webAccount.custom5);
        }
    }

    /**
     * Empties all nine inputs; both save paths call it after a successful dao write and before
     * finish.
     */
    public final void clearFields(){
        websiteInput.setText("");
        usernameInput.setText("");
        passwordInput.setText("");
        noteInput.setText("");
        custom1Input.setText("");
        custom2Input.setText("");
        custom3Input.setText("");
        custom4Input.setText("");
        custom5Input.setText("");
    }

    /**
     * Called by the edit path. The id comes from the int extra "action_getid_web_account" and is 0
     * when that extra is absent. For example, an intent carrying 7 makes the later update target
     * row 7.
     */
    public final void readFieldsIntoAccount() {

        Intent intent = getIntent();

        webAccount.setId(intent.getIntExtra("action_getid_web_account", 0));

        webAccount.setWebsiteName(websiteInput.getText().toString());
        webAccount.setUsername(usernameInput.getText().toString());
        webAccount.setPassword(passwordInput.getText().toString());
        webAccount.setNote(noteInput.getText().toString());
        webAccount.setCustom1(custom1Input.getText().toString());
        webAccount.setCustom2(custom2Input.getText().toString());
        webAccount.setCustom3(custom3Input.getText().toString());
        webAccount.setCustom4(custom4Input.getText().toString());
        webAccount.setCustom5(custom5Input.getText().toString());

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.wallet_menu, menu);

        // With the detail extra present, done is hidden and edit and delete are shown. Without it,
        // the items keep whatever visibility the menu resource gives them.
        if (getIntent().getSerializableExtra("action_get_web_account_detail") != null) {

            final MenuItem doneItem =  menu.findItem(R.id.done);
            doneItem.setVisible(false);

            final MenuItem editItem =  menu.findItem(R.id.edit);
            editItem.setVisible(true);

            final MenuItem deleteItem =  menu.findItem(R.id.delete);
            deleteItem.setVisible(true);
        }
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // The null check and the reset together mean this instance releases the helper at most
        // once, matching the single getHelper call in onCreate.
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Add path: the inputs are copied straight into webAccount's fields and a new row is
            // created. The id extra is not read on this path.
            case R.id.done:

                if (validateInputs()) {

                    webAccount.websiteName = websiteInput.getText().toString();
                    webAccount.username = usernameInput.getText().toString();
                    webAccount.password = passwordInput.getText().toString();
                    webAccount.note = noteInput.getText().toString();
                    webAccount.custom1 = custom1Input.getText().toString();
                    webAccount.custom2 = custom2Input.getText().toString();
                    webAccount.custom3 = custom3Input.getText().toString();
                    webAccount.custom4 = custom4Input.getText().toString();
                    webAccount.custom5 = custom5Input.getText().toString();

                    try {

                        webAccountDao.create(webAccount);

                        clearFields();
                        Intent returnIntent = new Intent();
                        returnIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                        returnIntent.putExtra("action_add_web_account", true);
                        setResult(RESULT_OK, returnIntent);
                        finish();

                    } catch (SQLException e) {
                        // On SQLException the trace is printed and nothing else happens: no result
                        // is set, the inputs keep their text and the screen stays open.
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.delete:

                // Delete path: builds a dialog from alert_dialog_main and wires its ok label to
                // the confirm listener and its close label to the cancel listener. No row is
                // touched in this method.
                androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);

                final View alertView = getLayoutInflater().inflate(R.layout.alert_dialog_main, null);

                dialogBuilder.setView(alertView);

                TextView textTitle = alertView.findViewById(R.id.text_title);
                TextView textOk = alertView.findViewById(R.id.text_ok);
                TextView textClose = alertView.findViewById(R.id.text_close);
                TextView textData = alertView.findViewById(R.id.text_data);


                textTitle.setText(getResources().getString(R.string.delete_info));
                textData.setText(getResources().getString(R.string.delete_msg));

                textOk.setOnClickListener(new DeleteConfirmListener(this));

                textClose.setOnClickListener(new DeleteCancelListener(this));

                deleteDialog = dialogBuilder.create();
                // With cancelable off, back presses and taps outside the dialog leave it showing.
                deleteDialog.setCancelable(false);
                MiscUtils.setWindowColor(0, deleteDialog.getWindow());
                deleteDialog.getWindow().setGravity(Gravity.CENTER);
                deleteDialog.show();

                break;
            case R.id.edit:

                // Edit path: after validation, readFieldsIntoAccount fills webAccount, including
                // its id, and update writes that row. Success returns RESULT_OK with
                // "action_edit_web_account" set to true. An SQLException is only printed, and the
                // screen stays open.
                if (validateInputs()) {

                    readFieldsIntoAccount();

                    try {
                        webAccountDao.update(webAccount);

                        clearFields();
                        Intent returnIntent = new Intent();
                        returnIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                        returnIntent.putExtra("action_edit_web_account", true);
                        setResult(RESULT_OK, returnIntent);
                        finish();

                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }

                break;

            default:
                // Items other than done, delete and edit go to the base class, and its return
                // value is passed on; the three handled items return true.
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * The checks run in a fixed order and stop at the first failure, which gets an error message
     * and focus, so only one error shows at a time. The website must be non-empty and match
     * Patterns.WEB_URL; username, password and note must be non-empty; the five custom inputs are
     * never checked. Example: a website that passes both checks with an empty username marks the
     * username input and returns false without looking at password or note.
     */
    public final boolean validateInputs() {
        if (MiscUtils.isEmptyText(websiteInput)) {
            websiteInput.setError(getString(R.string.err_msg_website));
            websiteInput.requestFocus();
            return false;
        }
        // An empty website and a malformed one both get err_msg_website.
        if (!Patterns.WEB_URL.matcher(websiteInput.getText().toString()).matches()) {
            websiteInput.setError(getString(R.string.err_msg_website));
            websiteInput.requestFocus();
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
        if (MiscUtils.isEmptyText(noteInput)) {
            noteInput.setError(getString(R.string.err_msg_note));
            noteInput.requestFocus();
            return false;
        }

        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume: a new BannerSlot is built over the fl_ads container and the
        // tv_placeholder text and handed to AdHelper.showBannerAd.
        TextView tvPlaceholderText = findViewById(R.id.tv_placeholder);
        FrameLayout fl_container = findViewById(R.id.fl_ads);
        BannerSlot task = new BannerSlot(this, fl_container, tvPlaceholderText);
        AdHelper.showBannerAd(task);
    }
}
