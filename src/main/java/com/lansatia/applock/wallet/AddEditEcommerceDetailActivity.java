/*
 * Shows a form for one e-commerce account entry and inserts it as a new row or updates an existing
 * one through an ORMLite Dao taken in onCreate from a reference-counted DatabaseHelper that
 * onDestroy releases. A serialized Ecommerce under "action_get_ecommerce_detail" fills the fields
 * in onCreate and makes onCreateOptionsMenu hide done and show edit and delete. Both save paths
 * validate first, copy the field text into the single ecommerce instance, write it, clear the form
 * and finish with RESULT_OK and a boolean extra. A failed write shows a toast and keeps the screen
 * open. Delete asks for confirmation in a standard dialog whose yes button runs
 * EcommerceDeleteListener.
 */
package com.lansatia.applock.wallet;

import app.splash.MiscUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.BannerSlot;

import com.lansatia.applock.R;
import com.lansatia.applock.data.DatabaseHelper;
import com.lansatia.applock.model.walletModels.Ecommerce;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import applock.ui.FaceDownLockBaseActivity;

import app.storage.StorageUtils;
import app.ads.AdHelper;
import app.util.ColorUtils;

import listeners.EcommerceDeleteListener;
import com.lansatia.applock.secureNotes.DismissDialogListener;

public class AddEditEcommerceDetailActivity extends FaceDownLockBaseActivity {

    /**
     * The one record this screen writes, reused by both save paths. It is separate from the
     * Ecommerce read from the intent in onCreate, which only fills the inputs.
     */
    public final Ecommerce ecommerce;
    /**
     * Null until onCreate assigns it from the helper.
     */
    public Dao<Ecommerce, Integer> ecommerceDao;
    /**
     * Thirteen inputs bound in onCreate. The custom ones are read and cleared but never validated.
     */
    public EditText
            cardNameInput
            , firstNameInput
            , usernameInput
            , passwordInput
            , emailInput
            , phoneNumberInput
            , addressInput
            , cityInput
            , custom1Input
            , custom2Input
            , custom3Input
            , custom4Input
            , custom5Input
            ;
    public static final int defaultRequestCode = 0;
    /**
     * Null until onCreate fetches it and again once onDestroy releases it.
     */
    public DatabaseHelper databaseHelper;

    /**
     * Default Constructor.
     */
    public AddEditEcommerceDetailActivity() {

        // OpenHelperManager reference-counts the helper obtained in onCreate. onDestroy releases
        // it once.
        ecommerce = new Ecommerce();

    }

    /**
     * Blanks every input. It is only called after a successful write, so a failed save keeps what
     * was typed.
     */
    public final void clearInputs() {

        cardNameInput.setText("");
        firstNameInput.setText("");
        usernameInput.setText("");
        passwordInput.setText("");
        emailInput.setText("");
        phoneNumberInput.setText("");
        addressInput.setText("");
        cityInput.setText("");
        custom1Input.setText("");
        custom2Input.setText("");
        custom3Input.setText("");
        custom4Input.setText("");
        custom5Input.setText("");

    }

    /**
     * Fills ecommerce through setters for the edit path. The id is read from the int extra
     * "action_getid_ecommerce", not from the serialized record, and is 0 when that extra is
     * absent.
     */
    public final void collectInputs() {

        Intent intent = getIntent();

        ecommerce.setId(intent.getIntExtra("action_getid_ecommerce", 0));
        ecommerce.setCardName(cardNameInput.getText().toString());
        ecommerce.setFirstName(firstNameInput.getText().toString());
        ecommerce.setUsername(usernameInput.getText().toString());
        ecommerce.setPassword(passwordInput.getText().toString());
        ecommerce.setEmail(emailInput.getText().toString());
        ecommerce.setPhoneNumber(phoneNumberInput.getText().toString());
        ecommerce.setAddress(addressInput.getText().toString());
        ecommerce.setCity(cityInput.getText().toString());
        ecommerce.setCustom1(custom1Input.getText().toString());
        ecommerce.setCustom2(custom2Input.getText().toString());
        ecommerce.setCustom3(custom3Input.getText().toString());
        ecommerce.setCustom4(custom4Input.getText().toString());
        ecommerce.setCustom5(custom5Input.getText().toString());

    }

    /**
     * Checks card name, first name, username, password, email, phone, address and city in that
     * order, stopping at the first failure with an error and focus on that field; the custom
     * fields are optional. For example, with everything filled but a malformed email, false is
     * returned at the email check before the phone is examined.
     */
    public final boolean validateInputs() {
        if (MiscUtils.isEmptyText(cardNameInput)) {
            cardNameInput.setError(getString(R.string.err_msg_cardName));
            cardNameInput.requestFocus();
            return false;
        }
        if (MiscUtils.isEmptyText(firstNameInput)) {
            firstNameInput.setError(getString(R.string.err_msg_firstName));
            firstNameInput.requestFocus();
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
        if (MiscUtils.isEmptyText(emailInput)) {
            emailInput.setError(getString(R.string.err_msg_email));
            emailInput.requestFocus();
            return false;
        }
        // String.matches compiles the pattern text taken from Patterns.EMAIL_ADDRESS and requires
        // the whole input to match, so surrounding spaces or extra text fail.
        if (!emailInput.getText().toString().matches(Patterns.EMAIL_ADDRESS.toString())) {
            emailInput.setError(getString(R.string.err_msg_email));
            emailInput.requestFocus();
            return false;
        }
        if (MiscUtils.isEmptyText(phoneNumberInput)) {
            phoneNumberInput.setError(getString(R.string.err_msg_phoneNumber));
            phoneNumberInput.requestFocus();
            return false;
        }
        if (MiscUtils.isEmptyText(addressInput)) {
            addressInput.setError(getString(R.string.err_msg_address));
            addressInput.requestFocus();
            return false;
        }
        if (MiscUtils.isEmptyText(cityInput)) {
            cityInput.setError(getString(R.string.err_msg_city));
            cityInput.requestFocus();
            return false;
        }
        return true;
    }


    @Override
    public final void onCreate(Bundle savedState) {

        super.onCreate(savedState);

        // The helper must exist before the Dao is taken from it. The null guard avoids a second
        // counted getHelper.
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        }

        ecommerceDao = databaseHelper.geteCommerceIntegerDao();

        // Set before the findViewById calls, which need the inflated views.
        setContentView(R.layout.activity_add_edit_ecommerce_detail);

        StorageUtils.setupToolbar(this, getResources().getString(R.string.title_eCommerce));

        // Now bind all the inputs.
        cardNameInput = findViewById(R.id.editText_card_name);
        firstNameInput = findViewById(R.id.editText_first_name);
        usernameInput = findViewById(R.id.editText_user_name);
        passwordInput = findViewById(R.id.editText_password);
        emailInput = findViewById(R.id.editText_email);
        phoneNumberInput = findViewById(R.id.editText_phone_number);
        addressInput = findViewById(R.id.editText_address);
        cityInput = findViewById(R.id.editText_city);
        custom1Input = findViewById(R.id.editText_custom1);
        custom2Input = findViewById(R.id.editText_custom2);
        custom3Input = findViewById(R.id.editText_custom3);
        custom4Input = findViewById(R.id.editText_custom4);
        custom5Input = findViewById(R.id.editText_custom5);

        // The status bar color set below takes effect only with this flag set.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        getWindow().setStatusBarColor(ColorUtils.getColor(getResources(), R.color.app_background));

        // Keeps the keyboard closed when the form opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        //
        // Update the text fields if passed in.
        //

        if (getIntent().getSerializableExtra("action_get_ecommerce_detail") != null) {
            // Shadows the ecommerce field; this copy only fills the inputs and is never saved
            // directly.
            Ecommerce ecommerce = (Ecommerce) getIntent().getSerializableExtra("action_get_ecommerce_detail");

            cardNameInput.setText(ecommerce.cardName);
            firstNameInput.setText(ecommerce.firstName);
            usernameInput.setText(ecommerce.username);
            passwordInput.setText(ecommerce.password);
            emailInput.setText(ecommerce.email);
            phoneNumberInput.setText(ecommerce.phoneNumber);
            addressInput.setText(ecommerce.address);
            cityInput.setText(ecommerce.city);
            custom1Input.setText(ecommerce.custom1);
            custom2Input.setText(ecommerce.custom2);
            custom3Input.setText(ecommerce.custom3);
            custom4Input.setText(ecommerce.custom4);
            custom5Input.setText(ecommerce.custom5);
        }

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.wallet_menu, menu);

        // Uses the same extra as onCreate, so a screen showing an existing entry offers edit and
        // delete in place of done. Otherwise the menu resource's visibility stands, and returning
        // true shows the menu.
        if (getIntent().getSerializableExtra("action_get_ecommerce_detail") != null) {
            menu.findItem(R.id.done).setVisible(false);
            menu.findItem(R.id.edit).setVisible(true);
            menu.findItem(R.id.delete).setVisible(true);
        }

        return true;
    }

    @Override
    public final void onDestroy() {

        super.onDestroy();
        // Releases the helper from onCreate at most once.
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {

        switch (menuItem.getItemId()) {

            case R.id.delete:

                // The yes button runs EcommerceDeleteListener with this activity and the no button
                // runs DismissDialogListener. The dialog is not kept in a field and, unlike the
                // credit card screen's, stays cancelable by default.
                new AlertDialog.Builder(this)
                        .setTitle(getString(R.string.delete_info))
                        .setMessage(getString(R.string.delete_msg))
                        .setPositiveButton(android.R.string.yes, new EcommerceDeleteListener(this))
                        .setNegativeButton(android.R.string.no, new DismissDialogListener())
                        .show();

                return true;

            case R.id.done:

                if (!validateInputs())
                    return true;

                // New-entry path: fields are assigned directly and the id is left as the instance
                // holds it. No id is read from the intent.
                ecommerce.cardName = cardNameInput.getText().toString();
                ecommerce.firstName = firstNameInput.getText().toString();
                ecommerce.username = usernameInput.getText().toString();
                ecommerce.password = passwordInput.getText().toString();
                ecommerce.email = emailInput.getText().toString();
                ecommerce.phoneNumber = phoneNumberInput.getText().toString();
                ecommerce.address = addressInput.getText().toString();
                ecommerce.city = cityInput.getText().toString();
                ecommerce.custom1 = custom1Input.getText().toString();
                ecommerce.custom2 = custom2Input.getText().toString();
                ecommerce.custom3 = custom3Input.getText().toString();
                ecommerce.custom4 = custom4Input.getText().toString();
                ecommerce.custom5 = custom5Input.getText().toString();

                // returnIntent lives inside the try, so the edit case can declare its own in the
                // switch's shared scope. On SQLException the toast informs the user and the form
                // stays filled.
                try {
                    ecommerceDao.create(ecommerce);

                    clearInputs();

                    Intent returnIntent = new Intent();

                    returnIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);

                    // Some extra to indicate it was just added.
                    returnIntent.putExtra("action_add_ecommerce", true);

                    setResult(Activity.RESULT_OK, returnIntent);

                    finish();

                } catch (SQLException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Could not save the entry", Toast.LENGTH_LONG).show();
                }

                return true;

            case R.id.edit:

                if (!validateInputs())
                    return true;

                // collectInputs sets the id from the intent, so update writes over that row. A
                // failed update shows the toast and returns before clearing or finishing.
                collectInputs();

                try {
                    ecommerceDao.update(ecommerce);
                } catch (SQLException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Could not save the entry", Toast.LENGTH_LONG).show();
                    return true;
                }

                clearInputs();

                Intent returnIntent = new Intent();

                returnIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);

                // Some extra to indicate it was just edited.
                returnIntent.putExtra("action_edit_credit_card", true);

                setResult(Activity.RESULT_OK, returnIntent);

                finish();

                return true;

            default:
                return super.onOptionsItemSelected(menuItem);

        }

    }

    @Override
    public final void onResume() {

        super.onResume();

        // Requests the banner again on every resume, using this layout's ad container and
        // placeholder.
        FrameLayout frameLayout = findViewById(R.id.fl_ads);

        TextView placeholderView = findViewById(R.id.tv_placeholder);

        AdHelper.showBannerAd(new BannerSlot(this, frameLayout, placeholderView));

    }

}
