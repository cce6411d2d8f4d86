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
import com.lansatia.applock.model.walletModels.BusinessCard;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import app.ads.AdHelper;
import applock.ui.FaceDownLockBaseActivity;
import app.storage.StorageUtils;
import app.util.ColorUtils;

import listeners.CardDeleteOkListener;
import listeners.CardDeleteCloseListener;

/**
 * Activity class that contains add view or edit business card info
 * and menu parts for add view edit and delete business card info.
 */
public class AddEditBusinessCardDetailsActivity extends FaceDownLockBaseActivity {

    // ORMLite database implementation instance.
    public DatabaseHelper dbHelper;
    /**
     * One instance is reused for the life of the activity. Done fills it without an id, so create
     * inserts a new row. Edit sets the id first, so update targets the stored card.
     */
    public final BusinessCard card = new BusinessCard();                       // card data model object
    public Dao<BusinessCard, Integer> cardDao;                             // card dao for data base api for easy updating, deleting and finding values

    // UI elements.
    public EditText nameEdit;                                              // Name label for card name input.
    public EditText companyEdit;                                           // Company label for  company name input.
    public EditText cellEdit;                                              // Cell label for  cell number input.
    public EditText telephoneEdit;                                         // Telephone label for  telephone number input.
    public EditText emailEdit;                                             // Email Address label for  email address input.
    public EditText faxEdit;                                               // Fax label for fax number input.
    public EditText addressEdit;                                           // Address label for address input.
    public EditText urlEdit;                                               // Url label for input url.
    public EditText custom1Edit;                                           // custom label1 for input for any thing.
    public EditText custom2Edit;                                           // custom label2 for input for any thing.
    public EditText custom3Edit;                                           // custom label3 for input for any thing.
    public EditText custom4Edit;                                           // custom label4 for input for any thing.
    public EditText custom5Edit;                                           // custom label5 for input for any thing.
    public AlertDialog deleteDialog;

    /**
     * dbHelper has no initializer, so it is always null until onCreate, where a helper is obtained
     * once the base context is attached. It is released once in onDestroy, and the dao taken from
     * it stays fixed for the activity's life.
     */
    public AddEditBusinessCardDetailsActivity() {
    }

    // clears all fields entered text views for new input text for new valid input.
    public final void clearFields() {
        nameEdit.setText("");
        companyEdit.setText("");
        cellEdit.setText("");
        telephoneEdit.setText("");
        emailEdit.setText("");
        faxEdit.setText("");
        addressEdit.setText("");
        urlEdit.setText("");
        custom1Edit.setText("");
        custom2Edit.setText("");
        custom3Edit.setText("");
        custom4Edit.setText("");
        custom5Edit.setText("");
    }

    // fill the card model with the id from the intent and the entered field values.
    public final void fillCardFromFields() {
        Intent intent = getIntent();
        // The id arrives in its own int extra and falls back to 0 when that extra is absent.
        // Update matches the row by this id.
        card.setId(intent.getIntExtra("action_getid_business_card", 0));
        card.setName(nameEdit.getText().toString());
        card.setCompany(companyEdit.getText().toString());
        card.setCell(cellEdit.getText().toString());
        card.setTelephone(telephoneEdit.getText().toString());
        card.setEmail(emailEdit.getText().toString());
        card.setFax(faxEdit.getText().toString());
        card.setAddress(addressEdit.getText().toString());
        card.setUrl(urlEdit.getText().toString());
        card.setCustom1(custom1Edit.getText().toString());
        card.setCustom2(custom2Edit.getText().toString());
        card.setCustom3(custom3Edit.getText().toString());
        card.setCustom4(custom4Edit.getText().toString());
        card.setCustom5(custom5Edit.getText().toString());
    }

    // Checks all fields for valid inputs with pattern or natural text
    public final boolean validateFields() {

        // Checks run in screen order and stop at the first failure, so only one field shows an
        // error and takes focus at a time. The five custom fields are never checked and may be
        // saved empty.
        if (MiscUtils.isEmptyText(nameEdit)) {
            nameEdit.setError(getString(R.string.err_msg_name));
            nameEdit.requestFocus();
            return false;
        }
        if (MiscUtils.isEmptyText(companyEdit)) {
            companyEdit.setError(getString(R.string.err_msg_companyName));
            companyEdit.requestFocus();
            return false;
        }

        if (MiscUtils.isEmptyText(cellEdit)) {
            cellEdit.setError(getString(R.string.err_msg_cell));
            cellEdit.requestFocus();
            return false;
        }
        if (MiscUtils.isEmptyText(telephoneEdit)) {
            telephoneEdit.setError(getString(R.string.err_msg_telephone));
            telephoneEdit.requestFocus();
            return false;
        }
        if (MiscUtils.isEmptyText(emailEdit)) {
            emailEdit.setError(getString(R.string.err_msg_email));
            emailEdit.requestFocus();
            return false;
        } else if (!emailEdit.getText().toString().matches(Patterns.EMAIL_ADDRESS.toString())) {
            emailEdit.setError(getString(R.string.err_msg_email));
            emailEdit.requestFocus();
            return false;
        }
        if (MiscUtils.isEmptyText(faxEdit)) {
            faxEdit.setError(getString(R.string.err_msg_fax));
            faxEdit.requestFocus();
            return false;
        }
        if (MiscUtils.isEmptyText(addressEdit)) {
            addressEdit.setError(getString(R.string.err_msg_address));
            addressEdit.requestFocus();
            return false;
        }
        if (MiscUtils.isEmptyText(urlEdit)) {
            urlEdit.setError(getString(R.string.err_msg_url));
            urlEdit.requestFocus();
            return false;
        } else if (!Patterns.WEB_URL.matcher(urlEdit.getText().toString()).matches()) {
            urlEdit.setError(getString(R.string.err_msg_url));
            urlEdit.requestFocus();
            return false;
        }

        // if all field data is valid then return true
        return true;
    }

    /**
     * The presence of the serialized card extra puts the screen in view/edit mode.
     * onCreateOptionsMenu tests the same key, so both places must change together.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (dbHelper == null) {
            dbHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        }
        cardDao = dbHelper.getBusinessCardIntegerDao();
        setContentView(R.layout.activity_add_edit_business_card_details);

        // sets the toolbar for current menu design
        StorageUtils.setupToolbar(this, getResources().getString(R.string.title_businessCard));

        // Get the ui elements reference to input data.
        nameEdit = findViewById(R.id.editText_name);
        companyEdit = findViewById(R.id.editText_company);
        cellEdit = findViewById(R.id.editText_cell);
        telephoneEdit = findViewById(R.id.editText_telephone);
        emailEdit = findViewById(R.id.editText_email);
        faxEdit = findViewById(R.id.editText_fax);
        addressEdit = findViewById(R.id.editText_address);
        urlEdit = findViewById(R.id.editText_url);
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

        // if asking for view or edit the existing card info then fill we contact details in the fields with valid data.
        if (getIntent().getSerializableExtra("action_get_business_card_detail") != null) {
            // The card's id is not read from this object. It comes in a separate int extra and is
            // applied only on edit.
            BusinessCard cardInfo;
            cardInfo = (BusinessCard) getIntent().getSerializableExtra("action_get_business_card_detail");
            nameEdit.setText(cardInfo.name);
            companyEdit.setText(cardInfo.company);
            cellEdit.setText(cardInfo.cell);
            telephoneEdit.setText(cardInfo.telephone);
            emailEdit.setText(cardInfo.email);
            faxEdit.setText(cardInfo.fax);
            addressEdit.setText(cardInfo.address);
            urlEdit.setText(cardInfo.url);
            custom1Edit.setText(cardInfo.custom1);
            custom2Edit.setText(cardInfo.custom2);
            custom3Edit.setText(cardInfo.custom3);
            custom4Edit.setText(cardInfo.custom4);
            custom5Edit.setText(cardInfo.custom5);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu items with view.
        getMenuInflater().inflate(R.menu.wallet_menu, menu);

        // if we view an existing card then hide done and show the edit and delete option in the toolbar menu
        if (getIntent().getSerializableExtra("action_get_business_card_detail") != null) {
            // Without the extra, the items keep the visibility set in wallet_menu.
            menu.findItem(R.id.done).setVisible(false);
            menu.findItem(R.id.edit).setVisible(true);
            menu.findItem(R.id.delete).setVisible(true);
        }
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check and the reset keep the helper from being released twice.
        if (dbHelper != null) {
            OpenHelperManager.releaseHelper();
            dbHelper = null;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.done) {
            if (validateFields()) {

                // Values are copied directly rather than through fillCardFromFields, so no id is
                // set and create adds a new row.
                card.name = nameEdit.getText().toString();
                card.company = companyEdit.getText().toString();
                card.cell = cellEdit.getText().toString();
                card.telephone = telephoneEdit.getText().toString();
                card.email = emailEdit.getText().toString();
                card.fax = faxEdit.getText().toString();
                card.address = addressEdit.getText().toString();
                card.url = urlEdit.getText().toString();
                card.custom1 = custom1Edit.getText().toString();
                card.custom2 = custom2Edit.getText().toString();
                card.custom3 = custom3Edit.getText().toString();
                card.custom4 = custom4Edit.getText().toString();
                card.custom5 = custom5Edit.getText().toString();

                // Clearing, the result and finish all sit inside the try. When create throws, the
                // screen stays open with the typed values kept.
                try {
                    cardDao.create(card);
                    clearFields();
                    Intent resultData = new Intent();
                    resultData.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    // This boolean extra tells the caller which action produced the result. Edit
                    // uses a different key.
                    resultData.putExtra("action_add_business_card", true);
                    setResult(RESULT_OK, resultData);
                    finish();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            return true;
        } else if (itemId == R.id.edit) {
            if (validateFields()) {
                fillCardFromFields();
                try {
                    cardDao.update(card);
                } catch (SQLException e) {
                    e.printStackTrace();
                    return true;
                }
                // Reached only when update succeeded; a failure keeps the form open.
                clearFields();
                Intent resultData = new Intent();
                resultData.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                resultData.putExtra("action_edit_business_card", true);
                setResult(RESULT_OK, resultData);
                finish();
            }
            return true;
        } else if (itemId == R.id.delete) {
            // A new dialog is built on each delete tap and stored in deleteDialog, replacing any
            // earlier reference. The listeners receive this activity, not the dialog.
            AlertDialog.Builder deleteAlertDialog =
                    new AlertDialog.Builder(this);
            View view = getLayoutInflater().inflate(R.layout.alert_dialog_main, null);
            deleteAlertDialog.setView(view);

            TextView title = view.findViewById(R.id.text_title);
            TextView ok = view.findViewById(R.id.text_ok);
            TextView close = view.findViewById(R.id.text_close);
            TextView data = view.findViewById(R.id.text_data);

            title.setText(getResources().getString(R.string.delete_info));
            data.setText(getResources().getString(R.string.delete_msg));

            ok.setOnClickListener(new CardDeleteOkListener(this));
            close.setOnClickListener(new CardDeleteCloseListener(this));

            deleteDialog = deleteAlertDialog.create();
            // Back presses and taps outside do not dismiss it, so it closes only through the views
            // inside it.
            deleteDialog.setCancelable(false);
            MiscUtils.setWindowColor(0, deleteDialog.getWindow());
            deleteDialog.getWindow().setGravity(Gravity.CENTER);
            deleteDialog.show();

            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // ads container and its placeholder text
        FrameLayout frameLayout = findViewById(R.id.fl_ads);
        // A banner is requested on every resume, so coming back to this screen starts a new
        // request.
        TextView textView = findViewById(R.id.tv_placeholder);

        // show the ads
        AdHelper.showBannerAd(new BannerSlot(this, frameLayout, textView));
    }
}
