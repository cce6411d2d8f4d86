/*
 * Shows a form for one credit card entry and either inserts it as a new row or updates an existing
 * one through an ORMLite Dao taken in onCreate from a reference-counted DatabaseHelper, which
 * onDestroy releases. When the launching intent carries a CreditCard under
 * "action_get_credit_card_detail", onCreate fills the fields from it and onCreateOptionsMenu swaps
 * the done item for edit and delete. Without that extra the form starts empty and the menu keeps
 * its inflated state. Both save paths run validateInputs first, copy the field text into the
 * single creditCard instance, write it, clear the form and finish with RESULT_OK plus a boolean
 * extra telling the caller which path ran. Delete opens a custom non-cancelable dialog whose two
 * buttons are handled by listeners given this activity.
 */
package com.lansatia.applock.wallet;

import app.splash.MiscUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.lansatia.applock.model.walletModels.CreditCard;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import applock.ui.FaceDownLockBaseActivity;

import app.storage.StorageUtils;
import app.ads.AdHelper;
import app.util.ColorUtils;

import listeners.DeleteConfirmListener;
import listeners.InterstitialLaunchListener;

public class AddEditCreditCardDetailActivity extends FaceDownLockBaseActivity {

    /**
     * The one record this screen writes, created with the activity and reused by the done and edit
     * paths, so its fields hold whatever was last copied from the form. It is a different object
     * from the CreditCard read out of the intent in onCreate, which only fills the inputs.
     */
    public final CreditCard creditCard;
    /**
     * Assigned in onCreate from the helper and null before that, so the menu save actions depend
     * on onCreate having run.
     */
    public Dao<CreditCard, Integer> creditCardDao;
    /**
     * All sixteen are bound by findViewById in onCreate, read by the save paths and blanked by
     * clearInputs. The five custom fields are never validated and may be saved empty.
     */
    public EditText
              cardNameInput
            , cardNumberInput
            , expirationDateInput
            , cvcInput
            , issuingDateInput
            , pinInput
            , startDateInput
            , phoneNumberInput
            , urlInput
            , usernameInput
            , passwordInput
            , custom1Input
            , custom2Input
            , custom3Input
            , custom4Input
            , custom5Input
            ;
    /**
     * Built anew on each delete tap and stored here, replacing any earlier one; null until the
     * first delete.
     */
    public AlertDialog deleteDialog;
    /**
     * Null until onCreate fetches it and again after onDestroy releases it.
     */
    public DatabaseHelper databaseHelper;

    /**
     * Default Constructor
     */
    public AddEditCreditCardDetailActivity() {

        // OpenHelperManager reference-counts the helper obtained in onCreate. onDestroy releases it
        // once to balance that call.
        creditCard = new CreditCard();

    }

    /**
     * Blanks every input, including the custom ones. The save paths call it only after the
     * database write succeeded, so a failed write leaves the user's text in place.
     */
    public final void clearInputs() {

        cardNameInput.setText("");
        cardNumberInput.setText("");
        expirationDateInput.setText("");
        cvcInput.setText("");
        issuingDateInput.setText("");
        pinInput.setText("");
        startDateInput.setText("");
        phoneNumberInput.setText("");
        urlInput.setText("");
        usernameInput.setText("");
        passwordInput.setText("");
        custom1Input.setText("");
        custom2Input.setText("");
        custom3Input.setText("");
        custom4Input.setText("");
        custom5Input.setText("");

    }

    /**
     * Copies all sixteen inputs into creditCard through its setters, for the edit path. The row id
     * comes from the separate int extra "action_getid_credit_card", not from the serialized
     * record, and falls back to 0 when that extra is missing; update then writes to the row with
     * that id.
     */
    public final void collectInputs() {

        Intent intent = getIntent();

        creditCard.setId(intent.getIntExtra("action_getid_credit_card", 0));
        creditCard.setCardName(cardNameInput.getText().toString());
        creditCard.setCardNumber(cardNumberInput.getText().toString());
        creditCard.setExpirationDate(expirationDateInput.getText().toString());
        creditCard.setCvc(cvcInput.getText().toString());
        creditCard.setIssuingDate(issuingDateInput.getText().toString());
        creditCard.setPin(pinInput.getText().toString());
        creditCard.setStartDate(startDateInput.getText().toString());
        creditCard.setPhoneNumber(phoneNumberInput.getText().toString());
        creditCard.setUrl(urlInput.getText().toString());
        creditCard.setUsername(usernameInput.getText().toString());
        creditCard.setPassword(passwordInput.getText().toString());
        creditCard.setCustom1(custom1Input.getText().toString());
        creditCard.setCustom2(custom2Input.getText().toString());
        creditCard.setCustom3(custom3Input.getText().toString());
        creditCard.setCustom4(custom4Input.getText().toString());
        creditCard.setCustom5(custom5Input.getText().toString());

    }

    /**
     * Checks required fields in a fixed order and stops at the first failure, setting an error on
     * that field and focusing it, so at most one error shows per tap. The order is card name,
     * number, expiration, CVC, issuing date, PIN, start date, URL, phone, username, password;
     * custom fields are not checked. For example, with the name filled but the number blank, the
     * number field gets the error and false is returned before expiration is looked at.
     */
    public final boolean validateInputs() {

        if (MiscUtils.isEmptyText(cardNameInput)) {
            cardNameInput.setError(getString(R.string.err_msg_cardName));
            cardNameInput.requestFocus();
            return false;
        }
        if (MiscUtils.isEmptyText(cardNumberInput)) {
            cardNumberInput.setError(getString(R.string.err_msg_cardNumber));
            cardNumberInput.requestFocus();
            return false;
        }
        if (MiscUtils.isEmptyText(expirationDateInput)) {
            expirationDateInput.setError(getString(R.string.err_msg_expirationDate));
            expirationDateInput.requestFocus();
            return false;
        }
        if (MiscUtils.isEmptyText(cvcInput)) {
            cvcInput.setError(getString(R.string.err_msg_cvc));
            cvcInput.requestFocus();
            return false;
        }
        if (MiscUtils.isEmptyText(issuingDateInput)) {
            issuingDateInput.setError(getString(R.string.err_msg_issuingDate));
            issuingDateInput.requestFocus();
            return false;
        }
        if (MiscUtils.isEmptyText(pinInput)) {
            pinInput.setError(getString(R.string.err_msg_pin));
            pinInput.requestFocus();
            return false;
        }
        if (MiscUtils.isEmptyText(startDateInput)) {
            startDateInput.setError(getString(R.string.err_msg_startDate));
            startDateInput.requestFocus();
            return false;
        }
        if (MiscUtils.isEmptyText(urlInput)) {
            urlInput.setError(getString(R.string.err_msg_url));
            urlInput.requestFocus();
            return false;
        }
        // A non-empty URL must also match Patterns.WEB_URL as a whole string, because matches() is
        // used rather than find(). Text with extra characters around a valid URL therefore fails
        // and gets the same error as an empty field.
        if (!Patterns.WEB_URL.matcher(urlInput.getText().toString()).matches()) {
            urlInput.setError(getString(R.string.err_msg_url));
            urlInput.requestFocus();
            return false;
        }
        if (MiscUtils.isEmptyText(phoneNumberInput)) {
            phoneNumberInput.setError(getString(R.string.err_msg_phoneNumber));
            phoneNumberInput.requestFocus();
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

        return true;

    }

    @Override
    public final void onCreate(Bundle savedState) {

        super.onCreate(savedState);

        // The helper must be fetched before the Dao below, which is taken from it. The guard keeps
        // an already-set helper from being fetched and counted a second time.
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        }

        creditCardDao = databaseHelper.getCreditCardIntegerDao();

        // The layout must be set before the findViewById calls below, which would otherwise find
        // no views and return null.
        setContentView(R.layout.activity_add_edit_credit_card_detail);

        StorageUtils.setupToolbar(this, getResources().getString(R.string.title_creditCard));

        // Now bind all the inputs.
        cardNameInput = findViewById(R.id.editText_card_name);
        cardNumberInput = findViewById(R.id.editText_card_number);
        expirationDateInput = findViewById(R.id.editText_expiration_date);
        cvcInput = findViewById(R.id.editText_cvc);
        issuingDateInput = findViewById(R.id.editText_issuing_date);
        pinInput = findViewById(R.id.editText_pin);
        startDateInput = findViewById(R.id.editText_start_date);
        phoneNumberInput = findViewById(R.id.editText_phone_number);
        urlInput = findViewById(R.id.editText_url);
        usernameInput = findViewById(R.id.editText_user_name);
        passwordInput = findViewById(R.id.editText_password);
        custom1Input = findViewById(R.id.editText_custom1);
        custom2Input = findViewById(R.id.editText_custom2);
        custom3Input = findViewById(R.id.editText_custom3);
        custom4Input = findViewById(R.id.editText_custom4);
        custom5Input = findViewById(R.id.editText_custom5);

        // The status bar color set next only shows when the window draws the system bar
        // backgrounds, so this flag comes first.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        getWindow().setStatusBarColor(ColorUtils.getColor(getResources(), R.color.app_background));

        // Keeps the soft keyboard closed when the screen opens, even if an input takes focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        //
        // Update the text fields if passed in.
        //

        if (getIntent().getSerializableExtra("action_get_credit_card_detail") != null) {
            // This local shadows the creditCard field: the received record is only shown in the
            // inputs, while saves go through the field. A null text value in it leaves the
            // matching input empty.
            CreditCard creditCard = (CreditCard) getIntent().getSerializableExtra("action_get_credit_card_detail");

            cardNameInput.setText(creditCard.cardName);
            cardNumberInput.setText(creditCard.cardNumber);
            expirationDateInput.setText(creditCard.expirationDate);
            cvcInput.setText(creditCard.cvc);
            issuingDateInput.setText(creditCard.issuingDate);
            pinInput.setText(creditCard.pin);
            startDateInput.setText(creditCard.startDate);
            phoneNumberInput.setText(creditCard.phoneNumber);
            urlInput.setText(creditCard.url);
            usernameInput.setText(creditCard.username);
            passwordInput.setText(creditCard.password);
            custom1Input.setText(creditCard.custom1);
            custom2Input.setText(creditCard.custom2);
            custom3Input.setText(creditCard.custom3);
            custom4Input.setText(creditCard.custom4);
            custom5Input.setText(creditCard.custom5);
        }

    }

    /**
     * Returning true makes the menu show. The extra checked here is the same one onCreate uses to
     * fill the form, so an opened record gets edit and delete instead of done. For a new entry the
     * visibility set in the menu resource stands.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.wallet_menu, menu);

        if (getIntent().getSerializableExtra("action_get_credit_card_detail") != null) {
            menu.findItem(R.id.done).setVisible(false);
            menu.findItem(R.id.edit).setVisible(true);
            menu.findItem(R.id.delete).setVisible(true);
        }

        return true;

    }

    @Override
    public final void onDestroy() {

        super.onDestroy();
        // The null check and the reset make the release run at most once for the helper obtained
        // in onCreate.
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {

        switch (menuItem.getItemId()) {

            // Builds the confirmation from a custom layout and deletes nothing itself. The OK text
            // runs DeleteConfirmListener and the close text runs InterstitialLaunchListener, both
            // given this activity.
            case R.id.delete:

                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                // Get the layout inflater
                LayoutInflater inflater = getLayoutInflater();

                // Inflated without a parent because the dialog supplies its own; the root's layout
                // params from XML are therefore ignored.
                View dialogView = inflater.inflate(R.layout.alert_dialog_main, null);

                builder.setView(dialogView);

                TextView
                        title = dialogView.findViewById(R.id.text_title),
                        buttonOK = dialogView.findViewById(R.id.text_ok),
                        buttonClose = dialogView.findViewById(R.id.text_close),
                        data = dialogView.findViewById(R.id.text_data);

                title.setText(getResources().getString(R.string.delete_info));

                data.setText(getResources().getString(R.string.delete_msg));

                buttonOK.setOnClickListener(new DeleteConfirmListener(this));

                buttonClose.setOnClickListener(new InterstitialLaunchListener(this));

                deleteDialog = builder.create();
                // Back presses and taps outside the dialog do not dismiss it.
                deleteDialog.setCancelable(false);

                MiscUtils.setWindowColor(0, deleteDialog.getWindow());

                deleteDialog.getWindow().setGravity(Gravity.CENTER);

                deleteDialog.show();

                return true;

            // New-entry path: the form is validated, then each field is copied straight into
            // creditCard and the record is inserted. Unlike the edit path, no id is read from the
            // intent here.
            case R.id.done:

                if (!validateInputs())
                    return true;

                creditCard.cardName = cardNameInput.getText().toString();
                creditCard.cardNumber = cardNumberInput.getText().toString();
                creditCard.expirationDate = expirationDateInput.getText().toString();
                creditCard.cvc = cvcInput.getText().toString();
                creditCard.issuingDate = issuingDateInput.getText().toString();
                creditCard.pin = pinInput.getText().toString();
                creditCard.startDate = startDateInput.getText().toString();
                creditCard.phoneNumber = phoneNumberInput.getText().toString();
                creditCard.url = urlInput.getText().toString();
                creditCard.username = usernameInput.getText().toString();
                creditCard.password = passwordInput.getText().toString();
                creditCard.custom1 = custom1Input.getText().toString();
                creditCard.custom2 = custom2Input.getText().toString();
                creditCard.custom3 = custom3Input.getText().toString();
                creditCard.custom4 = custom4Input.getText().toString();
                creditCard.custom5 = custom5Input.getText().toString();

                // On success the form is cleared and the activity finishes with the add flag. On
                // SQLException only the stack trace is printed, and the activity stays open with
                // the text intact. returnIntent is declared inside the try so the edit case below
                // can declare its own in the switch's shared scope.
                try {

                    creditCardDao.create(creditCard);

                    clearInputs();

                    Intent returnIntent = new Intent();

                    returnIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);

                    // Some extra to indicate it was just added.
                    returnIntent.putExtra("action_add_credit_card", true);

                    setResult(Activity.RESULT_OK, returnIntent);

                    finish();

                } catch (SQLException e) {

                    e.printStackTrace();

                }

                return true;

            // Edit path: collectInputs also sets the id from the intent extra, so update writes
            // over that row. A failed update returns early, skipping the clear, the result and
            // finish.
            case R.id.edit:

                if (!validateInputs())
                    return true;

                collectInputs();

                try {
                    creditCardDao.update(creditCard);
                } catch (SQLException e) {
                    e.printStackTrace();
                    return true;
                }

                clearInputs();

                // The caller gets RESULT_OK with "action_edit_credit_card" set, which tells this
                // result apart from the add result.
                Intent returnIntent = new Intent();

                returnIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);

                // Some extra to indicate it was just edited.
                returnIntent.putExtra("action_edit_credit_card", true);

                setResult(Activity.RESULT_OK, returnIntent);

                finish();

                return true;

            default:
                // Items not handled above go to the base class.
                return super.onOptionsItemSelected(menuItem);

        }

    }

    @Override
    public final void onResume() {

        super.onResume();

        // Runs on every resume, so the banner is requested again each time the screen returns to
        // the foreground. The ad container and its placeholder come from this activity's layout.
        FrameLayout frameLayout = findViewById(R.id.fl_ads);

        TextView placeholderView = findViewById(R.id.tv_placeholder);

        AdHelper.showBannerAd(new BannerSlot(this, frameLayout, placeholderView));

    }

}
