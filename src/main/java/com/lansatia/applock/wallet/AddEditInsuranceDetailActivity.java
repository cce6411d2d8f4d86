/*
 * Adds a new Insurance row, or edits and deletes an existing one, through an ORMLite Dao. onCreate
 * gets the shared DatabaseHelper and its Dao, binds fourteen EditTexts and pre-fills them when the
 * launching Intent carries an Insurance under "action_get_insurance_detail". onCreateOptionsMenu
 * checks the same extra to switch the menu into edit mode. On Done or Edit, validateInputs must
 * pass before the form is copied into the single insurance field and written. A successful write
 * clears the form, returns RESULT_OK with a true flag naming the action, and finishes; onDestroy
 * releases the helper taken in onCreate.
 */
package com.lansatia.applock.wallet;

import app.splash.MiscUtils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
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
import com.lansatia.applock.model.walletModels.Insurance;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import applock.ui.FaceDownLockBaseActivity;

import app.ads.AdHelper;
import app.storage.StorageUtils;
import app.util.ColorUtils;

import listeners.InsuranceDeleteCloseListener;
import listeners.InsuranceDeleteOkListener;

public class AddEditInsuranceDetailActivity extends FaceDownLockBaseActivity {
    /**
     * These fields are null until onCreate binds them, so clearInputs, readInputsIntoInsurance and
     * validateInputs can only run after onCreate. validateInputs requires the first nine; custom1
     * to custom5 may stay empty.
     */
    public EditText cardName_input, companyName_input, coverageType_input, memberName_input, memberNumber_input, gender_input,
            dateOfIssue_input, dateOfExpiry_input, address_input, custom1_input, custom2_input, custom3_input, custom4_input, custom5_input;

    /**
     * One entity reused by both the edit and done paths, and each path overwrites its text fields
     * from the form before writing. The only value taken from the Intent is the id, which
     * readInputsIntoInsurance sets.
     */
    public final Insurance insurance;

    /**
     * Null until onCreate and set back to null in onDestroy after release, so getHelper and
     * releaseHelper are paired once per activity instance.
     */
    public DatabaseHelper databaseHelper = null;
    /**
     * Fetched from the helper in onCreate, so a database call made before onCreate would hit null.
     */
    public Dao<Insurance, Integer> insuranceDao;

    /**
     * Reassigned every time Delete is chosen, so it refers only to the most recently shown dialog.
     */
    public AlertDialog deleteDialog;
    /**
     * The helper and insuranceDao are fetched in onCreate, once the context is attached;
     * onDestroy releases the helper.
     */
    public AddEditInsuranceDetailActivity() {
        insurance = new Insurance();
    }

    /**
     * Blanks every input, the optional custom ones included; it is called only after create or
     * update has returned, just before finish().
     */
    public final void clearInputs() {
        cardName_input.setText("");
        companyName_input.setText("");
        coverageType_input.setText("");
        memberName_input.setText("");
        memberNumber_input.setText("");
        gender_input.setText("");
        dateOfIssue_input.setText("");
        dateOfExpiry_input.setText("");
        address_input.setText("");
        custom1_input.setText("");
        custom2_input.setText("");
        custom3_input.setText("");
        custom4_input.setText("");
        custom5_input.setText("");
    }

    /**
     * Copies every input into the insurance field through its setters. The id comes from the
     * "action_getid_insurance" extra and defaults to 0 when that extra is absent. The edit path
     * relies on this id to pick the row that update() rewrites.
     */
    public final void readInputsIntoInsurance(){
        Intent intent=getIntent();
        insurance.setId(intent.getIntExtra("action_getid_insurance",0));
        insurance.setCardName(cardName_input.getText().toString());
        insurance.setCompanyName(companyName_input.getText().toString());
        insurance.setCoverageType(coverageType_input.getText().toString());
        insurance.setMemberName(memberName_input.getText().toString());
        insurance.setMemberNumber(memberNumber_input.getText().toString());
        insurance.setGender(gender_input.getText().toString());
        insurance.setDateOfIssue(dateOfIssue_input.getText().toString());
        insurance.setDateOfExpiry(dateOfExpiry_input.getText().toString());
        insurance.setAddress(address_input.getText().toString());
        insurance.setCustom1(custom1_input.getText().toString());
        insurance.setCustom2(custom2_input.getText().toString());
        insurance.setCustom3(custom3_input.getText().toString());
        insurance.setCustom4(custom4_input.getText().toString());
        insurance.setCustom5(custom5_input.getText().toString());
    }

    /**
     * Checks the required fields in screen order and stops at the first one MiscUtils.isEmptyText
     * reports empty. It sets that field's error text and moves focus there, so each attempt shows
     * one error. Example: with card name filled and both company name and coverage type empty,
     * only company name gets an error and the result is false.
     */
    public final boolean validateInputs(){
        if(MiscUtils.isEmptyText(cardName_input)) {
            cardName_input.setError(getString(R.string.err_msg_cardName));
            cardName_input.requestFocus();
            return false;
        } else if(MiscUtils.isEmptyText(companyName_input)) {
            companyName_input.setError(getString(R.string.err_msg_companyName));
            companyName_input.requestFocus();
            return false;
        } else if(MiscUtils.isEmptyText(coverageType_input)) {
            coverageType_input.setError(getString(R.string.err_msg_coverageType));
            coverageType_input.requestFocus();
            return false;
        } else if(MiscUtils.isEmptyText(memberName_input)) {
            memberName_input.setError(getString(R.string.err_msg_memberName));
            memberName_input.requestFocus();
            return false;
        } else if(MiscUtils.isEmptyText(memberNumber_input)) {
            memberNumber_input.setError(getString(R.string.err_msg_memberNumber));
            memberNumber_input.requestFocus();
            return false;
        } else if(MiscUtils.isEmptyText(gender_input)) {
            gender_input.setError(getString(R.string.err_msg_sex));
            gender_input.requestFocus();
            return false;
        } else if(MiscUtils.isEmptyText(dateOfIssue_input)) {
            dateOfIssue_input.setError(getString(R.string.err_msg_issuingDate));
            dateOfIssue_input.requestFocus();
            return false;
        } else if(MiscUtils.isEmptyText(dateOfExpiry_input)) {
            dateOfExpiry_input.setError(getString(R.string.err_msg_expirationDate));
            dateOfExpiry_input.requestFocus();
            return false;
        } else if(MiscUtils.isEmptyText(address_input)){
            address_input.setError(getString(R.string.err_msg_address));
            address_input.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh instance always has a null helper here, so getHelper runs once per instance and
        // its matching release is in onDestroy.
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        }
        insuranceDao = databaseHelper.getInsuranceIntegerDao();
        setContentView(R.layout.activity_add_edit_insurance_detail);

        StorageUtils.setupToolbar(this, getResources().getString(R.string.title_insurance));

        cardName_input = findViewById(R.id.editText_card_name);
        companyName_input = findViewById(R.id.editText_company_name);
        coverageType_input = findViewById(R.id.editText_coverage_type);
        memberName_input = findViewById(R.id.editText_member_name);
        memberNumber_input = findViewById(R.id.editText_member_number);
        gender_input = findViewById(R.id.editText_gender);
        dateOfIssue_input = findViewById(R.id.editText_date_of_issue);
        dateOfExpiry_input = findViewById(R.id.editText_date_of_expiry);
        address_input = findViewById(R.id.editText_address);
        custom1_input = findViewById(R.id.editText_custom1);
        custom2_input = findViewById(R.id.editText_custom2);
        custom3_input = findViewById(R.id.editText_custom3);
        custom4_input = findViewById(R.id.editText_custom4);
        custom5_input = findViewById(R.id.editText_custom5);

        // The status bar color only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, so
        // the flag is added first.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(ColorUtils.getColor(getResources(),R.color.app_background));
        // Keeps the soft keyboard hidden when the window gains focus, even if an EditText has
        // focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // The presence of this extra is what marks edit mode; onCreateOptionsMenu tests the same
        // key.
        if(getIntent().getSerializableExtra("action_get_insurance_detail") != null){
            // This local shadows the insurance field, so the field is left untouched here; the
            // edit path later rebuilds the field from the inputs.
            Insurance insurance = (Insurance) getIntent().getSerializableExtra("action_get_insurance_detail");
            cardName_input.setText(insurance.cardName);
            companyName_input.setText(insurance.companyName);
            coverageType_input.setText(insurance.coverageType);
            memberName_input.setText(insurance.memberName);
            memberNumber_input.setText(insurance.memberNumber);
            gender_input.setText(insurance.gender);
            dateOfIssue_input.setText(insurance.dateOfIssue);
            dateOfExpiry_input.setText(insurance.dateOfExpiry);
            address_input.setText(insurance.address);
            custom1_input.setText(insurance.custom1);
            custom2_input.setText(insurance.custom2);
            custom3_input.setText(insurance.custom3);
            custom4_input.setText(insurance.custom4);
            custom5_input.setText(insurance.custom5);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.wallet_menu, menu);
        // Edit mode hides Done and shows Edit and Delete. Without the extra, the items keep the
        // visibility set in the menu resource.
        if(getIntent().getSerializableExtra("action_get_insurance_detail") != null) {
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
        // Each handled case returns true to consume the event; any other id falls through to the
        // superclass.
        int itemId = item.getItemId();
        switch(itemId){
            case R.id.edit:
                // Nothing is written unless validation passes, and the inputs keep their text
                // either way.
                if(validateInputs()){
                    readInputsIntoInsurance();
                    try {
                        // If update throws, the form stays open with its input intact.
                        insuranceDao.update(insurance);
                        clearInputs();
                        // The result Intent carries no record data, only a true flag naming the
                        // action alongside RESULT_OK.
                        final Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                        intent.putExtra("action_edit_insurance", true);
                        setResult(RESULT_OK, intent);
                        finish();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
                return true;
            case R.id.done:
            // Add path: fields are assigned directly instead of through readInputsIntoInsurance,
            // so no id from the Intent is applied before create().
            if(validateInputs()){
                insurance.cardName = cardName_input.getText().toString();
                insurance.companyName = companyName_input.getText().toString();
                insurance.coverageType = coverageType_input.getText().toString();
                insurance.memberName = memberName_input.getText().toString();
                insurance.memberNumber = memberNumber_input.getText().toString();
                insurance.gender = gender_input.getText().toString();
                insurance.dateOfIssue = dateOfIssue_input.getText().toString();
                insurance.dateOfExpiry = dateOfExpiry_input.getText().toString();
                insurance.address = address_input.getText().toString();
                insurance.custom1 = custom1_input.getText().toString();
                insurance.custom2 = custom2_input.getText().toString();
                insurance.custom3 = custom3_input.getText().toString();
                insurance.custom4 = custom4_input.getText().toString();
                insurance.custom5 = custom5_input.getText().toString();

                try {
                    // If create throws, the stack trace is printed and the steps after it are
                    // skipped, so the screen stays open with the typed values.
                    insuranceDao.create(insurance);
                    clearInputs();
                    final Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    intent.putExtra("action_add_insurance", true);
                    setResult(RESULT_OK, intent);
                    finish();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            return true;
            case R.id.delete:
                // Builds a confirmation dialog from a custom layout. The text_ok view gets
                // InsuranceDeleteOkListener and text_close gets InsuranceDeleteCloseListener, both
                // handed this activity. This method itself deletes nothing.
                AlertDialog.Builder axis = new AlertDialog.Builder(AddEditInsuranceDetailActivity.this);
                View dialogView = this.getLayoutInflater().inflate(R.layout.alert_dialog_main, null);
                axis.setView(dialogView);

                TextView title_delete = dialogView.findViewById(R.id.text_title);
                TextView delete_no = dialogView.findViewById(R.id.text_ok);
                TextView yes = dialogView.findViewById(R.id.text_close);
                TextView text_data = dialogView.findViewById(R.id.text_data);

                title_delete.setText(getResources().getString(R.string.delete_info));
                text_data.setText(getResources().getString(R.string.delete_msg));

                delete_no.setOnClickListener(new InsuranceDeleteOkListener(AddEditInsuranceDetailActivity.this));
                yes.setOnClickListener(new InsuranceDeleteCloseListener((AddEditInsuranceDetailActivity.this)));
                deleteDialog = axis.create();
                // With cancel disabled, the back key and touches outside the dialog do not dismiss
                // it.
                deleteDialog.setCancelable(false);
                MiscUtils.setWindowColor(0,deleteDialog.getWindow());
                deleteDialog.getWindow().setGravity(Gravity.CENTER);
                deleteDialog.show();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        // Runs on every resume, not just once, so the banner is requested again each time the
        // screen returns to the foreground. The ad frame and its placeholder view are passed
        // together in a BannerSlot.
        super.onResume();
        FrameLayout frameLayout = findViewById(R.id.fl_ads);
        TextView placeholder = findViewById(R.id.tv_placeholder);
        AdHelper.showBannerAd(new BannerSlot(this, frameLayout, placeholder));
    }
}
