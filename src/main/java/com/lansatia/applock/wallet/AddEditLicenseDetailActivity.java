/*
 * Adds a new License row, or edits and deletes an existing one, through an ORMLite Dao. onCreate
 * gets the shared DatabaseHelper and its Dao, binds seventeen EditTexts and pre-fills them from a
 * License passed under "action_get_license_detail". That extra also decides, in
 * onCreateOptionsMenu, whether Done or Edit and Delete are shown. Done and Edit run validateInputs
 * first, which also requires the URL field to parse as a web URL. After that, they copy the form
 * into the single license field and create or update it. Success clears the form, returns
 * RESULT_OK with a flag naming the action, and finishes; onDestroy releases the helper.
 */
package com.lansatia.applock.wallet;

import app.splash.MiscUtils;

import android.annotation.SuppressLint;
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
import com.lansatia.applock.model.walletModels.License;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import applock.ui.FaceDownLockBaseActivity;

import app.ads.AdHelper;
import app.storage.StorageUtils;
import app.util.ColorUtils;

import listeners.LicenseDeleteCloseListener;
import listeners.LicenseDeleteOkListener;

public class AddEditLicenseDetailActivity extends FaceDownLockBaseActivity {
    /**
     * Null until onCreate binds them, so the helper methods below can only run after onCreate.
     * validateInputs requires the first twelve, through url; custom1 to custom5 are optional.
     */
    public EditText licenseName_input, licenseHolder_input, idNumber_input, cityLocation_input, dateIssued_input,
            expirationDate_input, nic_input, stateProvince_input, licenseClass_input, phoneNumber_input,
            address_input, url_input, custom1_input, custom2_input, custom3_input, custom4_input, custom5_input;

    /**
     * Single entity shared by the edit and done paths, with its text fields overwritten from the
     * form each time. The only thing taken from the Intent is the id, set in
     * readInputsIntoLicense.
     */
    public final License license;

    /**
     * Null until onCreate and reset to null after release in onDestroy, keeping getHelper and
     * releaseHelper paired once per instance.
     */
    public DatabaseHelper databaseHelper = null;
    /**
     * Taken from the helper in onCreate; any database call before then would hit null.
     */
    public Dao<License, Integer> licenseDao;

    /**
     * Reassigned on each Delete selection, so it always refers to the latest dialog only.
     */
    public AlertDialog deleteDialog;

    /**
     * The helper and licenseDao are fetched in onCreate, once the context is attached; onDestroy
     * releases the helper.
     */
    public AddEditLicenseDetailActivity() {
        license = new License();
    }

    /**
     * Blanks all seventeen inputs; it runs only after create or update has returned, right before
     * finish().
     */
    public final void clearInputs() {
        licenseName_input.setText("");
        licenseHolder_input.setText("");
        idNumber_input.setText("");
        cityLocation_input.setText("");
        dateIssued_input.setText("");
        expirationDate_input.setText("");
        nic_input.setText("");
        stateProvince_input.setText("");
        licenseClass_input.setText("");
        phoneNumber_input.setText("");
        address_input.setText("");
        url_input.setText("");
        custom1_input.setText("");
        custom2_input.setText("");
        custom3_input.setText("");
        custom4_input.setText("");
        custom5_input.setText("");
    }

    /**
     * Copies every input into the license field through its setters and takes the id from
     * "action_getid_license". The id is 0 when that extra is absent. update() in the edit path
     * relies on this id to choose which row to rewrite.
     */
    public final void readInputsIntoLicense() {
        Intent intent = getIntent();
        license.setId(intent.getIntExtra("action_getid_license", 0));
        license.setLicenseName(licenseName_input.getText().toString());
        license.setLicenseHolder(licenseHolder_input.getText().toString());
        license.setIdNumber(idNumber_input.getText().toString());
        license.setCityLocation(cityLocation_input.getText().toString());
        license.setDateIssued(dateIssued_input.getText().toString());
        license.setExpirationDate(expirationDate_input.getText().toString());
        license.setNic(nic_input.getText().toString());
        license.setStateProvince(stateProvince_input.getText().toString());
        license.setLicenseClass(licenseClass_input.getText().toString());
        license.setPhoneNumber(phoneNumber_input.getText().toString());
        license.setAddress(address_input.getText().toString());
        license.setUrl(url_input.getText().toString());
        license.setCustom1(custom1_input.getText().toString());
        license.setCustom2(custom2_input.getText().toString());
        license.setCustom3(custom3_input.getText().toString());
        license.setCustom4(custom4_input.getText().toString());
        license.setCustom5(custom5_input.getText().toString());
    }

    /**
     * Walks the required fields in screen order and stops at the first empty one. It sets that
     * field's error and moves focus there, so one error shows per attempt. Example: if everything
     * through state/province is filled but class and phone number are empty, only class is flagged
     * and the result is false.
     */
    public final boolean validateInputs() {
        if (MiscUtils.isEmptyText(licenseName_input)) {
            licenseName_input.setError(getString(R.string.err_msg_licenseName));
            licenseName_input.requestFocus();
            return false;
        } else if (MiscUtils.isEmptyText(licenseHolder_input)) {
            licenseHolder_input.setError(getString(R.string.err_msg_licenseHolder));
            licenseHolder_input.requestFocus();
            return false;
        } else if (MiscUtils.isEmptyText(idNumber_input)) {
            idNumber_input.setError(getString(R.string.err_msg_idNumber));
            idNumber_input.requestFocus();
            return false;
        } else if (MiscUtils.isEmptyText(cityLocation_input)) {
            cityLocation_input.setError(getString(R.string.err_msg_city));
            cityLocation_input.requestFocus();
            return false;
        } else if (MiscUtils.isEmptyText(dateIssued_input)) {
            dateIssued_input.setError(getString(R.string.err_msg_issuingDate));
            dateIssued_input.requestFocus();
            return false;
        } else if (MiscUtils.isEmptyText(expirationDate_input)) {
            expirationDate_input.setError(getString(R.string.err_msg_expirationDate));
            expirationDate_input.requestFocus();
            return false;
        } else if (MiscUtils.isEmptyText(nic_input)) {
            nic_input.setError(getString(R.string.err_msg_nicOrAnyDate));
            nic_input.requestFocus();
            return false;
        } else if (MiscUtils.isEmptyText(stateProvince_input)) {
            stateProvince_input.setError(getString(R.string.err_msg_stateProvince));
            stateProvince_input.requestFocus();
            return false;
        } else if (MiscUtils.isEmptyText(licenseClass_input)) {
            licenseClass_input.setError(getString(R.string.err_msg_class));
            licenseClass_input.requestFocus();
            return false;
        } else if (MiscUtils.isEmptyText(phoneNumber_input)) {
            phoneNumber_input.setError(getString(R.string.err_msg_phoneNumber));
            phoneNumber_input.requestFocus();
            return false;
        } else if (MiscUtils.isEmptyText(address_input)) {
            address_input.setError(getString(R.string.err_msg_address));
            address_input.requestFocus();
            return false;
        } else if (MiscUtils.isEmptyText(url_input)) {
            url_input.setError(getString(R.string.err_msg_url));
            url_input.requestFocus();
            return false;
        } else if (!Patterns.WEB_URL.matcher(url_input.getText().toString()).matches()) {
            url_input.setError(getString(R.string.err_msg_url));
            url_input.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Always null on a fresh instance, so getHelper runs once here and is balanced by the
        // release in onDestroy.
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        }
        licenseDao = databaseHelper.getLicenseIntegerDao();
        setContentView(R.layout.activity_add_edit_license_detail);

        StorageUtils.setupToolbar(this, getResources().getString(R.string.title_license));

        licenseName_input = findViewById(R.id.editText_license_name);
        licenseHolder_input = findViewById(R.id.editText_license_holder);
        idNumber_input = findViewById(R.id.editText_id_number);
        cityLocation_input = findViewById(R.id.editText_city_location);
        dateIssued_input = findViewById(R.id.editText_date_issued);
        expirationDate_input = findViewById(R.id.editText_expiration_date);
        nic_input = findViewById(R.id.editText_nic);
        stateProvince_input = findViewById(R.id.editText_state);
        licenseClass_input = findViewById(R.id.editText_class);
        phoneNumber_input = findViewById(R.id.editText_phone_number);
        address_input = findViewById(R.id.editText_address);
        url_input = findViewById(R.id.editText_url);
        custom1_input = findViewById(R.id.editText_custom1);
        custom2_input = findViewById(R.id.editText_custom2);
        custom3_input = findViewById(R.id.editText_custom3);
        custom4_input = findViewById(R.id.editText_custom4);
        custom5_input = findViewById(R.id.editText_custom5);

        // setStatusBarColor only has an effect once FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set,
        // hence the flag comes first.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(ColorUtils.getColor(getResources(), R.color.color_wallet));
        // Keeps the soft keyboard hidden when the window gains focus, even though the first
        // EditText may hold focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // This extra's presence is the sole edit-mode signal; onCreateOptionsMenu checks the same
        // key.
        if (getIntent().getSerializableExtra("action_get_license_detail") != null) {
            // The local shadows the license field, which stays untouched here; the edit path
            // rebuilds it from the inputs later.
            License license = (License) getIntent().getSerializableExtra("action_get_license_detail");
            licenseName_input.setText(license.licenseName);
            licenseHolder_input.setText(license.licenseHolder);
            idNumber_input.setText(license.idNumber);
            cityLocation_input.setText(license.cityLocation);
            dateIssued_input.setText(license.dateIssued);
            expirationDate_input.setText(license.expirationDate);
            nic_input.setText(license.nic);
            stateProvince_input.setText(license.stateProvince);
            licenseClass_input.setText(license.licenseClass);
            phoneNumber_input.setText(license.phoneNumber);
            address_input.setText(license.address);
            url_input.setText(license.url);
            custom1_input.setText(license.custom1);
            custom2_input.setText(license.custom2);
            custom3_input.setText(license.custom3);
            custom4_input.setText(license.custom4);
            custom5_input.setText(license.custom5);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.wallet_menu, menu);
        // Edit mode hides Done and shows Edit and Delete; otherwise the visibility from the menu
        // resource stands.
        if (getIntent().getSerializableExtra("action_get_license_detail") != null) {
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
            databaseHelper = null;
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        // Handled ids return true to consume the event; anything else goes to the superclass.
        int itemId = item.getItemId();
        switch (itemId) {
            case R.id.edit:
                // Validation gates the write; on failure the error set by validateInputs is shown
                // and the inputs keep their text.
                if (validateInputs()) {
                    readInputsIntoLicense();
                    try {
                        // A failed update is only logged, and the form stays open with its input.
                        licenseDao.update(license);
                    } catch (SQLException e) {
                        e.printStackTrace();
                        return true;
                    }
                    // Reached only when update() returned normally, so clearing and finishing
                    // never follow a failed write.
                    clearInputs();
                    // The result carries only a true flag under "action_edit_license" with
                    // RESULT_OK, not the record itself.
                    final Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    intent.putExtra("action_edit_license", true);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                return true;
            case R.id.done:
                // Add path: fields are assigned directly rather than through
                // readInputsIntoLicense, so no id from the Intent is applied before create().
                if (validateInputs()) {
                    license.licenseName = licenseName_input.getText().toString();
                    license.licenseHolder = licenseHolder_input.getText().toString();
                    license.idNumber = idNumber_input.getText().toString();
                    license.cityLocation = cityLocation_input.getText().toString();
                    license.dateIssued = dateIssued_input.getText().toString();
                    license.expirationDate = expirationDate_input.getText().toString();
                    license.nic = nic_input.getText().toString();
                    license.stateProvince = stateProvince_input.getText().toString();
                    license.licenseClass = licenseClass_input.getText().toString();
                    license.phoneNumber = phoneNumber_input.getText().toString();
                    license.address = address_input.getText().toString();
                    license.url = url_input.getText().toString();
                    license.custom1 = custom1_input.getText().toString();
                    license.custom2 = custom2_input.getText().toString();
                    license.custom3 = custom3_input.getText().toString();
                    license.custom4 = custom4_input.getText().toString();
                    license.custom5 = custom5_input.getText().toString();

                    try {
                        // If create throws, the clear, result and finish steps are all skipped, so
                        // the screen stays open with what was typed.
                        licenseDao.create(license);
                        clearInputs();
                        final Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                        intent.putExtra("action_add_license", true);
                        setResult(RESULT_OK, intent);
                        finish();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
                return true;
            case R.id.delete:
                // Builds a confirmation dialog from a custom layout. The text_ok view gets
                // LicenseDeleteOkListener and text_close gets LicenseDeleteCloseListener, each
                // handed this activity. No row is deleted in this method.
                AlertDialog.Builder axis = new AlertDialog.Builder(AddEditLicenseDetailActivity.this);
                View dialogView = this.getLayoutInflater().inflate(R.layout.alert_dialog_main, null);
                axis.setView(dialogView);

                TextView title_delete = dialogView.findViewById(R.id.text_title);
                TextView delete_no = dialogView.findViewById(R.id.text_ok);
                TextView yes = dialogView.findViewById(R.id.text_close);
                TextView text_data = dialogView.findViewById(R.id.text_data);

                title_delete.setText(getResources().getString(R.string.delete_info));
                text_data.setText(getResources().getString(R.string.delete_msg));

                delete_no.setOnClickListener(new LicenseDeleteOkListener(AddEditLicenseDetailActivity.this));
                yes.setOnClickListener(new LicenseDeleteCloseListener((AddEditLicenseDetailActivity.this)));
                deleteDialog = axis.create();
                // With cancel disabled, the back key and outside touches do not dismiss the
                // dialog.
                deleteDialog.setCancelable(false);
                MiscUtils.setWindowColor(0, deleteDialog.getWindow());
                deleteDialog.getWindow().setGravity(Gravity.CENTER);
                deleteDialog.show();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        // Runs on every resume, so a banner is requested each time the screen returns to the
        // foreground. The ad frame and its placeholder are wrapped together in a BannerSlot.
        super.onResume();
        FrameLayout frameLayout = findViewById(R.id.fl_ads);
        TextView placeholder = findViewById(R.id.tv_placeholder);
        AdHelper.showBannerAd(new BannerSlot(this, frameLayout, placeholder));
    }
}
