/*
 * Lets the user add, view, update or delete one business info record stored through an ORMLite
 * dao. onCreate gets the database helper and dao, binds twelve edit fields and, when the launching
 * intent carries a serialized BusinessInfo under the detail key, preloads them;
 * onCreateOptionsMenu checks the same key to swap the done item for edit and delete. The done and
 * edit actions run validateFields first, copy the field text into the shared info object, then
 * create or update it and finish with a flagged result intent. Delete opens a confirmation dialog
 * whose buttons get listener objects bound to this activity, and onDestroy releases the helper.
 */
package com.lansatia.applock.wallet;

import app.splash.MiscUtils;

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
import com.lansatia.applock.model.walletModels.BusinessInfo;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import app.ads.AdHelper;
import applock.ui.FaceDownLockBaseActivity;
import app.storage.StorageUtils;
import app.util.ColorUtils;

import listeners.InfoDeleteOkListener;
import listeners.InfoDeleteCloseListener;

// activity class that have a menu with toolbar
public class AddEditBusinessInfoDetailActivity extends FaceDownLockBaseActivity {

    public AlertDialog deleteDialog;        // dialog for delete the business info that 2 buttons either ok for delete or close for closing the info
    public EditText companyNameEdit;                       // edit view for name of the company
    public EditText businessStatusEdit;                    // edit view for status of business
    public EditText establishedDateEdit;                   // edit view for date of business establishment
    public EditText mediaResponseEdit;                     // edit view for media response of the business
    public EditText productRatingEdit;                     // edit view for giving a product rating for business
    public EditText ratingEdit;                            // edit view for giving a business rating for business
    public EditText rewardsEdit;                           // edit view for rewards of the business
    public EditText custom1Edit;                            // edit view for input for custom input.
    public EditText custom2Edit;                            // edit view for input for custom input.
    public EditText custom3Edit;                            // edit view for input for custom input.
    public EditText custom4Edit;                            // edit view for input for custom input.
    public EditText custom5Edit;                            // edit view for input for custom input.
    /**
     * Single model object reused by both save paths; the done path writes its public fields
     * directly and never sets an id, while the edit path goes through fillInfoFromFields, which
     * also sets the id.
     */
    public final BusinessInfo info = new BusinessInfo();
    public DatabaseHelper dbHelper;                         // for accessing the database
    public Dao<BusinessInfo, Integer> infoDao;       // dao have method to update ,delete though business model

    // constructor; the dao is obtained in onCreate once the context is attached
    public AddEditBusinessInfoDetailActivity() {
    }

    /**
     * Empties all twelve inputs; the save paths call it only after the dao call returned without
     * an SQLException, just before finishing.
     */
    public final void clearFields() {
        companyNameEdit.setText("");
        businessStatusEdit.setText("");
        establishedDateEdit.setText("");
        mediaResponseEdit.setText("");
        productRatingEdit.setText("");
        ratingEdit.setText("");
        rewardsEdit.setText("");
        custom1Edit.setText("");
        custom2Edit.setText("");
        custom3Edit.setText("");
        custom4Edit.setText("");
        custom5Edit.setText("");
    }

    /**
     * Copies every field, including the five optional custom ones, into info through its setters,
     * taking the id from the intent extra; if the extra is absent the id becomes 0, so a caller
     * must send the id of the row to update.
     */
    public final void fillInfoFromFields() {
        Intent intent = getIntent();
        info.setId(intent.getIntExtra("action_getid_business_info", 0));

        info.setCompanyName(companyNameEdit.getText().toString());
        info.setBusinessStatus(businessStatusEdit.getText().toString());
        info.setEstablishedDate(establishedDateEdit.getText().toString());
        info.setMediaResponse(mediaResponseEdit.getText().toString());
        info.setProductRating(productRatingEdit.getText().toString());
        info.setRating(ratingEdit.getText().toString());
        info.setRewards(rewardsEdit.getText().toString());

        info.setCustom1(custom1Edit.getText().toString());
        info.setCustom2(custom2Edit.getText().toString());
        info.setCustom3(custom3Edit.getText().toString());
        info.setCustom4(custom4Edit.getText().toString());
        info.setCustom5(custom5Edit.getText().toString());
    }

    /**
     * Checks the seven named fields in a fixed order and stops at the first one
     * MiscUtils.isEmptyText reports as empty, setting its error text and focus before returning
     * false; for example, with company name filled and business status blank, only the status
     * field is flagged. The custom fields are never checked, so they may be saved blank.
     */
    public final boolean validateFields() {
        if (MiscUtils.isEmptyText(companyNameEdit)) {
            companyNameEdit.setError(getString(R.string.err_msg_companyName));
            companyNameEdit.requestFocus();
            return false;
        }
        if (MiscUtils.isEmptyText(businessStatusEdit)) {
            businessStatusEdit.setError(getString(R.string.err_msg_businessStatus));
            businessStatusEdit.requestFocus();
            return false;
        }
        if (MiscUtils.isEmptyText(establishedDateEdit)) {
            establishedDateEdit.setError(getString(R.string.err_msg_establishedDate));
            establishedDateEdit.requestFocus();
            return false;
        }
        if (MiscUtils.isEmptyText(mediaResponseEdit)) {
            mediaResponseEdit.setError(getString(R.string.err_msg_mediaResponse));
            mediaResponseEdit.requestFocus();
            return false;
        }
        if (MiscUtils.isEmptyText(productRatingEdit)) {
            productRatingEdit.setError(getString(R.string.err_msg_productRating));
            productRatingEdit.requestFocus();
            return false;
        }
        if (MiscUtils.isEmptyText(ratingEdit)) {
            ratingEdit.setError(getString(R.string.err_msg_rating));
            ratingEdit.requestFocus();
            return false;
        }
        if (MiscUtils.isEmptyText(rewardsEdit)) {
            rewardsEdit.setError(getString(R.string.err_msg_rewards));
            rewardsEdit.requestFocus();
            return false;
        }

        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper must exist before the next line reads the dao from it; the null check keeps
        // onCreate from taking a second helper reference for the same field.
        if (dbHelper == null) {
            dbHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        }
        // The dao obtained here is used unchanged by both create and update in
        // onOptionsItemSelected.
        infoDao = dbHelper.getBusinessInfoIntegerDao();
        setContentView(R.layout.activity_add_edit_business_info_detail);
        StorageUtils.setupToolbar(this, getResources().getString(R.string.title_businessInfo));

        // These lookups must follow setContentView, or findViewById has no layout to search; every
        // method that reads the edit fields depends on them being set here.
        companyNameEdit = findViewById(R.id.editText_company_name);
        businessStatusEdit = findViewById(R.id.editText_business_status);
        establishedDateEdit = findViewById(R.id.editText_established_date);
        mediaResponseEdit = findViewById(R.id.editText_media_response);
        productRatingEdit = findViewById(R.id.editText_product_rating);
        ratingEdit = findViewById(R.id.editText_rating);
        rewardsEdit = findViewById(R.id.editText_rewards);
        custom1Edit = findViewById(R.id.editText_custom1);
        custom2Edit = findViewById(R.id.editText_custom2);
        custom3Edit = findViewById(R.id.editText_custom3);
        custom4Edit = findViewById(R.id.editText_custom4);
        custom5Edit = findViewById(R.id.editText_custom5);

        // Let the window draw the system bar backgrounds.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // Tint the status bar with the app background color.
        getWindow().setStatusBarColor(ColorUtils.getColor(getResources(), R.color.app_background));

        // Keep the keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // A non-null detail extra marks view or edit mode; onCreateOptionsMenu tests the same key,
        // so the preloaded form and the menu always agree.
        if (getIntent().getSerializableExtra("action_get_business_info_detail") != null) {
            BusinessInfo infoInput = (BusinessInfo) getIntent().getSerializableExtra("action_get_business_info_detail");
            companyNameEdit.setText(infoInput.companyName);
            businessStatusEdit.setText(infoInput.businessStatus);
            establishedDateEdit.setText(infoInput.establishedDate);
            mediaResponseEdit.setText(infoInput.mediaResponse);
            productRatingEdit.setText(infoInput.productRating);
            ratingEdit.setText(infoInput.rating);
            rewardsEdit.setText(infoInput.rewards);
            custom1Edit.setText(infoInput.custom1);
            custom2Edit.setText(infoInput.custom2);
            custom3Edit.setText(infoInput.custom3);
            custom4Edit.setText(infoInput.custom4);
            custom5Edit.setText(infoInput.custom5);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.wallet_menu, menu);

        // Without the detail extra, the items keep the visibility defined in the wallet_menu
        // resource.
        if (getIntent().getSerializableExtra("action_get_business_info_detail") != null) {
            menu.findItem(R.id.done).setVisible(false);
            menu.findItem(R.id.edit).setVisible(true);
            menu.findItem(R.id.delete).setVisible(true);
        }
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (dbHelper != null) {
            // ORMLite counts helper references, so each getHelper from onCreate is matched by one
            // release here; nulling the field stops a second release from this activity.
            OpenHelperManager.releaseHelper();
            dbHelper = null;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.done) {
            // A failed validation leaves info untouched and the screen open with the error shown;
            // the item still counts as handled.
            if (validateFields()) {
                info.companyName = companyNameEdit.getText().toString();
                info.businessStatus = businessStatusEdit.getText().toString();
                info.establishedDate = establishedDateEdit.getText().toString();
                info.mediaResponse = mediaResponseEdit.getText().toString();
                info.productRating = productRatingEdit.getText().toString();
                info.rating = ratingEdit.getText().toString();
                info.rewards = rewardsEdit.getText().toString();
                info.custom1 = custom1Edit.getText().toString();
                info.custom2 = custom2Edit.getText().toString();
                info.custom3 = custom3Edit.getText().toString();
                info.custom4 = custom4Edit.getText().toString();
                info.custom5 = custom5Edit.getText().toString();

                // On SQLException the trace is printed and the activity stays open with the input
                // kept, so the user can retry.
                try {
                    infoDao.create(info);
                    clearFields();
                    Intent resultData = new Intent();
                    resultData.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    // The caller can tell an add from an edit by which boolean extra the RESULT_OK
                    // intent carries.
                    resultData.putExtra("action_add_business_info", true);
                    setResult(RESULT_OK, resultData);
                    finish();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            return true;
        } else if (itemId == R.id.edit) {

            if (validateFields()) {
                // Unlike the done path, this fills info through setters and sets the id from the
                // intent, which tells the dao which row to update.
                fillInfoFromFields();
                // These steps sit inside the try, so a failed update leaves the screen open with
                // the input kept.
                try {
                    infoDao.update(info);
                    clearFields();
                    Intent resultData = new Intent();
                    resultData.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    resultData.putExtra("action_edit_business_info", true);
                    setResult(RESULT_OK, resultData);
                    finish();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            return true;
        } else if (itemId == R.id.delete) {
            // The dialog is rebuilt from scratch on each delete tap, replacing any earlier one
            // held in deleteDialog.
            AlertDialog.Builder deletealertDialog =
                    new AlertDialog.Builder(this);
            View view = getLayoutInflater().inflate(R.layout.alert_dialog_main, null);
            deletealertDialog.setView(view);

            TextView title = view.findViewById(R.id.text_title);
            TextView ok = view.findViewById(R.id.text_ok);
            TextView close = view.findViewById(R.id.text_close);
            TextView data = view.findViewById(R.id.text_data);

            title.setText(getResources().getString(R.string.delete_info));
            data.setText(getResources().getString(R.string.delete_msg));

            // The listeners are handed this activity, and the dialog is stored in the public
            // deleteDialog field so code holding the activity can reach it.
            ok.setOnClickListener(new InfoDeleteOkListener(this));
            close.setOnClickListener(new InfoDeleteCloseListener(this));

            deleteDialog = deletealertDialog.create();
            // Not cancelable, so the back key and taps outside the dialog do not dismiss it.
            deleteDialog.setCancelable(false);
            MiscUtils.setWindowColor(0, deleteDialog.getWindow());
            deleteDialog.getWindow().setGravity(Gravity.CENTER);
            deleteDialog.show();

            return true;
        } else {
            // Items other than done, edit and delete go to the base class.
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        FrameLayout frameLayout = findViewById(R.id.fl_ads);
        TextView textView = findViewById(R.id.tv_placeholder);
        // Runs on every resume, so the banner is requested again each time the screen returns to
        // the foreground, using the ad container and its placeholder text from the layout.
        AdHelper.showBannerAd(new BannerSlot(this, frameLayout, textView));
    }
}
