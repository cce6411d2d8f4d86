/*
 * Shows a form with a title and seven custom text inputs for one general-purpose wallet entry and
 * saves it through an ORMLite DAO obtained at construction and released in onDestroy. A serialized
 * entry in the launching intent fills the inputs and turns the menu into edit and delete. After
 * validateInput passes, done inserts and edit updates the shared generalPurpose field, then both
 * return RESULT_OK with a boolean extra and finish. Delete builds a custom dialog from
 * alert_dialog_main whose ok and close views get listeners that hold this activity.
 */
package com.lansatia.applock.wallet;

import app.splash.MiscUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.BannerSlot;

import com.lansatia.applock.R;
import com.lansatia.applock.data.DatabaseHelper;
import com.lansatia.applock.model.walletModels.GeneralPurpose;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import app.ads.AdHelper;
import app.util.ColorUtils;
import applock.ui.FaceDownLockBaseActivity;
import app.storage.StorageUtils;

import listeners.ConfirmDeleteClickListener;
import listeners.CloseDialogClickListener;

public class AddEditGeneralPurposeDetailActivity extends FaceDownLockBaseActivity {

    /**
     * Bound in onCreate; titleInput is the only required one, and the seven custom inputs may be
     * left empty.
     */
    public EditText titleInput;
    public EditText custom1Input;
    public EditText custom2Input;
    public EditText custom3Input;
    public EditText custom4Input;
    public EditText custom5Input;
    public EditText custom6Input;
    public EditText custom7Input;

    /**
     * One record per activity instance, shared by the done and edit paths; the entry prefilled in
     * onCreate is a separate object.
     */
    public final GeneralPurpose generalPurpose = new GeneralPurpose();
    public DatabaseHelper databaseHelper;
    public final Dao<GeneralPurpose, Integer> generalPurposeDao;

    {
        // Instance initializer run during construction, before onCreate, which is what lets the
        // final DAO field be assigned here; onDestroy releases the helper.
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        }
        generalPurposeDao = databaseHelper.getGeneralPurposeIntegerDao();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_edit_general_purpose_detail);
        StorageUtils.setupToolbar(this, getResources().getString(R.string.title_generalPurpose));
        titleInput = findViewById(R.id.editText_title);
        custom1Input = findViewById(R.id.editText_custom1);
        custom2Input = findViewById(R.id.editText_custom2);
        custom3Input = findViewById(R.id.editText_custom3);
        custom4Input = findViewById(R.id.editText_custom4);
        custom5Input = findViewById(R.id.editText_custom5);
        custom6Input = findViewById(R.id.editText_custom6);
        custom7Input = findViewById(R.id.editText_custom7);

        Window window = getWindow();
        // The status bar colour set next only shows while the window draws the system bar
        // backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ColorUtils.getColor(getResources(), R.color.color_wallet));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        //if an entry was passed in, inputs will be filled
        if (getIntent().getSerializableExtra("action_get_general_purpose_detail") != null) {
            // This local shadows the generalPurpose field; its values reach the field only through
            // the inputs when a save reads them.
            GeneralPurpose generalPurpose = (GeneralPurpose) getIntent().getSerializableExtra("action_get_general_purpose_detail");
            titleInput.setText(generalPurpose.title);
            custom1Input.setText(generalPurpose.custom1);
            custom2Input.setText(generalPurpose.custom2);
            custom3Input.setText(generalPurpose.custom3);
            custom4Input.setText(generalPurpose.custom4);
            custom5Input.setText(generalPurpose.custom5);
            custom6Input.setText(generalPurpose.custom6);
            custom7Input.setText(generalPurpose.custom7);
        }
    }

    /**
     * Holds the delete dialog built in onOptionsItemSelected, and stays null until delete is first
     * chosen. It is public and the click listeners are given this activity, so they have access to
     * it.
     */
    public AlertDialog deleteDialog;

    //collecting inputs
    public final void collectInput() {
        Intent i = getIntent();
        // The id comes from its own int extra and falls back to 0 when that extra is absent;
        // update then targets the row with that id.
        generalPurpose.setId(i.getIntExtra("action_getid_general_purpose", 0));
        generalPurpose.setTitle(titleInput.getText().toString());
        generalPurpose.setCustom1(custom1Input.getText().toString());
        generalPurpose.setCustom2(custom2Input.getText().toString());
        generalPurpose.setCustom3(custom3Input.getText().toString());
        generalPurpose.setCustom4(custom4Input.getText().toString());
        generalPurpose.setCustom5(custom5Input.getText().toString());
        generalPurpose.setCustom6(custom6Input.getText().toString());
        generalPurpose.setCustom7(custom7Input.getText().toString());
    }

    //input validation
    public final boolean validateInput() {
        // Only an empty title fails validation, and it gets the error text and focus.
        if (MiscUtils.isEmptyText(titleInput)) {
            titleInput.setError(getString(R.string.err_msg_title));
            titleInput.requestFocus();
            return false;
        }

        return true;
    }

    //clearing inputs
    public final void clearInputs() {
        // Called only after a successful insert or update, right before finish.
        titleInput.setText("");
        custom1Input.setText("");
        custom2Input.setText("");
        custom3Input.setText("");
        custom4Input.setText("");
        custom5Input.setText("");
        custom6Input.setText("");
        custom7Input.setText("");

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        // An intent carrying a serialized entry means an existing entry is being edited, so done
        // is hidden and edit and delete are shown.
        getMenuInflater().inflate(R.menu.wallet_menu, menu);

        if (getIntent().getSerializableExtra("action_get_general_purpose_detail") != null) {
            menu.findItem(R.id.done).setVisible(false);
            menu.findItem(R.id.edit).setVisible(true);
            menu.findItem(R.id.delete).setVisible(true);
        }

        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Done writes the fields directly and does not read an id from the intent, then inserts
        // the record as a new row.
        if (id == R.id.done) {
            if (validateInput()) {
                generalPurpose.title = titleInput.getText().toString();
                generalPurpose.custom1 = custom1Input.getText().toString();
                generalPurpose.custom2 = custom2Input.getText().toString();
                generalPurpose.custom3 = custom3Input.getText().toString();
                generalPurpose.custom4 = custom4Input.getText().toString();
                generalPurpose.custom5 = custom5Input.getText().toString();
                generalPurpose.custom6 = custom6Input.getText().toString();
                generalPurpose.custom7 = custom7Input.getText().toString();

                // Clearing, the result and finish all happen only after create succeeds; an
                // SQLException is printed and the form stays open.
                try {
                    generalPurposeDao.create(generalPurpose);
                    clearInputs();
                    Intent returnIntent = new Intent();
                    returnIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    returnIntent.putExtra("action_add_general_purpose", true);
                    setResult(RESULT_OK, returnIntent);
                    finish();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            return true;
        }

        // Edit sets the id through collectInput before update, so the row that changes is the one
        // whose id came in the intent extra.
        if (id == R.id.edit) {
            if (validateInput()) {
                collectInput();

                try {
                    generalPurposeDao.update(generalPurpose);
                } catch (SQLException e) {
                    e.printStackTrace();
                    // Returning early skips the clear, the result and finish, so a failed update
                    // keeps the form open.
                    return true;
                }

                clearInputs();
                Intent returnIntent = new Intent();
                returnIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                returnIntent.putExtra("action_edit_general_purpose", true);
                setResult(RESULT_OK, returnIntent);
                finish();
            }

            return true;
        }

        if (id == R.id.delete) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                    this);
            // No parent is passed because the view is handed to the builder rather than attached
            // to a layout.
            View promptsView = getLayoutInflater().inflate(R.layout.alert_dialog_main, null);
            alertDialogBuilder.setView(promptsView);

            TextView titleTextView = promptsView.findViewById(R.id.text_title);
            TextView okTextView = promptsView.findViewById(R.id.text_ok);
            TextView closeTextView = promptsView.findViewById(R.id.text_close);
            TextView dataTextView = promptsView.findViewById(R.id.text_data);

            titleTextView.setText(getResources().getString(R.string.delete_info));
            dataTextView.setText(getResources().getString(R.string.delete_msg));
            // Both listeners receive this activity; the dialog has no standard buttons, so these
            // two views are its only actions.
            okTextView.setOnClickListener(new ConfirmDeleteClickListener(this));
            closeTextView.setOnClickListener(new CloseDialogClickListener(this));

            deleteDialog = alertDialogBuilder.create();
            // Not cancelable, so a back press or a tap outside does not dismiss it.
            deleteDialog.setCancelable(false);
            MiscUtils.setWindowColor(0, deleteDialog.getWindow());
            deleteDialog.getWindow().setGravity(Gravity.CENTER);
            deleteDialog.show();
            return true;
        }

        // Items other than done, edit and delete go to the base class.
        return super.onOptionsItemSelected(item);
    }

    /**
     * A new banner slot is built on each resume from the ad container and its placeholder text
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
     * Releases the helper obtained in the instance initializer and clears the field, so the
     * release runs at most once for this instance.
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
