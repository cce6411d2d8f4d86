/*
 * Shows a form for one passport entry and saves it to the database through an ORMLite DAO. The
 * form starts blank for adding, or is filled from a Passport passed in the launching intent for
 * viewing and editing. onCreate gets the shared database helper and DAO, binds the sixteen text
 * inputs and, when the detail extra is present, copies its values into them. onCreateOptionsMenu
 * checks the same extra to swap the done item for edit and delete. Done and edit both run
 * validateInput, fill the shared passport object and call create or update; on success the form is
 * cleared, an OK result with a flag extra is set and the activity finishes. Delete opens a
 * non-cancelable dialog whose buttons go to listener objects, and onDestroy gives the helper back.
 */
package com.lansatia.applock.wallet;

import app.splash.MiscUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.BannerSlot;

import com.lansatia.applock.R;
import com.lansatia.applock.data.DatabaseHelper;
import com.lansatia.applock.model.walletModels.Passport;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import app.ads.AdHelper;
import applock.ui.FaceDownLockBaseActivity;
import app.storage.StorageUtils;
import app.util.ColorUtils;

import listeners.DeletePassportOkListener;
import listeners.DeletePassportCancelListener;

public class AddEditPassportDetailActivity extends FaceDownLockBaseActivity
{
    /**
     * Bound in onCreate after setContentView and null before then, so no method that reads them
     * may run earlier. They are public, so they can also be read from outside this class.
     */
    public EditText cardNumberInput, givenNameInput, surnameInput, passportNumberInput;
    public EditText issueDateInput, expiryDateInput, genderInput;
    public EditText birthDateInput, birthPlaceInput;
    public EditText authorityInput, typeInput, custom1Input, custom2Input, custom3Input, custom4Input, custom5Input;
    /**
     * A single Passport instance per activity, shared by both save paths. The add path assigns its
     * fields directly and leaves the id as it is. The edit path sets the id through collectInput.
     */
    public final Passport passport = new Passport();
    /**
     * Non-null from onCreate until onDestroy, which releases it and resets it to null.
     */
    public DatabaseHelper databaseHelper;
    /**
     * Typed DAO keyed by the integer id; every create and update in this class goes through it.
     */
    public Dao<Passport,Integer> passportDao;
    /**
     * Keeps the delete confirmation dialog once it is built, so it can still be reached after the
     * menu handler has returned.
     */
    public AlertDialog deleteDialog;

    /**
     * The helper obtained in onCreate is released in onDestroy, so the two calls must stay paired
     * for each instance.
     */
    public AddEditPassportDetailActivity()
    {
    }

    /**
     * Empties all sixteen inputs. It is called only after a successful create or update, just
     * before finish.
     */
    public final void clearFields()
    {
        cardNumberInput.setText("");
        givenNameInput.setText("");
        surnameInput.setText("");
        passportNumberInput.setText("");
        issueDateInput.setText("");
        expiryDateInput.setText("");
        genderInput.setText("");
        birthDateInput.setText("");
        birthPlaceInput.setText("");
        authorityInput.setText("");
        typeInput.setText("");
        custom1Input.setText("");
        custom2Input.setText("");
        custom3Input.setText("");
        custom4Input.setText("");
        custom5Input.setText("");
    }

    // Copies the form into the passport; the id comes from the launching intent.
    public final void collectInput()
    {
        final Intent i = getIntent();
        final String passport_card_number = cardNumberInput.getText().toString();
        final String given_name = givenNameInput.getText().toString();
        final String surname = surnameInput.getText().toString();
        final String passport_number = passportNumberInput.getText().toString();
        final String date_of_issue = issueDateInput.getText().toString();
        final String date_of_expiry = expiryDateInput.getText().toString();
        final String gender = genderInput.getText().toString();
        final String date_of_birth = birthDateInput.getText().toString();
        final String place_of_birth = birthPlaceInput.getText().toString();
        final String authority = authorityInput.getText().toString();
        final String type = typeInput.getText().toString();
        final String custom1 = custom1Input.getText().toString();
        final String custom2 = custom2Input.getText().toString();
        final String custom3 = custom3Input.getText().toString();
        final String custom4 = custom4Input.getText().toString();
        final String custom5 = custom5Input.getText().toString();

        // getIntExtra returns 0 when the "action_getid_passport" extra is missing, so the update
        // that follows would then target id 0. The id comes from this extra, not from the Passport
        // object used for the prefill.
        final int id = i.getIntExtra("action_getid_passport",0);

        passport.setId(id);
        passport.setPassportCardNumber(passport_card_number);
        passport.setGivenName(given_name);
        passport.setSurname(surname);
        passport.setPassportNumber(passport_number);
        passport.setDateOfIssue(date_of_issue);
        passport.setDateOfExpiry(date_of_expiry);
        passport.setGender(gender);
        passport.setDateOfBirth(date_of_birth);
        passport.setPlaceOfBirth(place_of_birth);
        passport.setAuthority(authority);
        passport.setType(type);
        passport.setCustom1(custom1);
        passport.setCustom2(custom2);
        passport.setCustom3(custom3);
        passport.setCustom4(custom4);
        passport.setCustom5(custom5);
    }

    /**
     * Checks the required fields in screen order and stops at the first empty one: it sets an
     * error on that field, moves focus there and returns false. The five custom fields are never
     * checked. Example: with given name and surname both blank, only given name is flagged;
     * surname is flagged on the next attempt, once given name is filled.
     */
    public final boolean validateInput()
    {
        if (MiscUtils.isEmptyText(cardNumberInput))
        {
            cardNumberInput.setError(getString(R.string.err_msg_passportcardNumber));
            cardNumberInput.requestFocus();
            return false;
        }
        else if (MiscUtils.isEmptyText(givenNameInput))
        {
            givenNameInput.setError(getString(R.string.err_msg_givenName));
            givenNameInput.requestFocus();
            return false;
        }
        else if (MiscUtils.isEmptyText(surnameInput))
        {
            surnameInput.setError(getString(R.string.err_msg_surname));
            surnameInput.requestFocus();
            return false;
        }
        else if (MiscUtils.isEmptyText(passportNumberInput))
        {
            passportNumberInput.setError(getString(R.string.err_msg_passportNumber));
            passportNumberInput.requestFocus();
            return false;
        }
        else if (MiscUtils.isEmptyText(issueDateInput))
        {
            issueDateInput.setError(getString(R.string.err_msg_issuingDate));
            issueDateInput.requestFocus();
            return false;
        }
        else if (MiscUtils.isEmptyText(expiryDateInput))
        {
            expiryDateInput.setError(getString(R.string.err_msg_expirationDate));
            expiryDateInput.requestFocus();
            return false;
        }
        else if (MiscUtils.isEmptyText(genderInput))
        {
            genderInput.setError(getString(R.string.err_msg_sex));
            genderInput.requestFocus();
            return false;
        }
        else if (MiscUtils.isEmptyText(birthDateInput))
        {
            birthDateInput.setError(getString(R.string.err_msg_dateOfBirth));
            birthDateInput.requestFocus();
            return false;
        }
        else if (MiscUtils.isEmptyText(birthPlaceInput))
        {
            birthPlaceInput.setError(getString(R.string.err_msg_placeOfBirth));
            birthPlaceInput.requestFocus();
            return false;
        }
        else if (MiscUtils.isEmptyText(authorityInput))
        {
            authorityInput.setError(getString(R.string.err_msg_authority));
            authorityInput.requestFocus();
            return false;
        }
        else if (MiscUtils.isEmptyText(typeInput))
        {
            typeInput.setError(getString(R.string.err_msg_type));
            typeInput.requestFocus();
            return false;
        }
        else
        {
            return true;
        }
    }

    /**
     * The order matters. super.onCreate comes first, then the helper and DAO, then setContentView,
     * because findViewById finds none of these ids before the layout is set. The prefill runs last
     * because it writes into the bound inputs.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The helper is obtained once the base context is attached.
        if (databaseHelper == null)
        {
            databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        }
        // The DAO is assigned once per instance, here.
        passportDao = databaseHelper.getPassportIntegerDao();
        setContentView(R.layout.activity_add_edit_passport_detail);
        StorageUtils.setupToolbar(AddEditPassportDetailActivity.this, getResources().getString(R.string.title_passportCard));

        cardNumberInput = findViewById(R.id.editText_passport_card_number);
        givenNameInput = findViewById(R.id.editText_given_name);
        surnameInput = findViewById(R.id.editText_surname);
        passportNumberInput = findViewById(R.id.editText_passport_number);
        issueDateInput = findViewById(R.id.editText_date_of_issued);
        expiryDateInput = findViewById(R.id.editText_date_of_expiry);
        genderInput = findViewById(R.id.editText_gender);
        birthDateInput = findViewById(R.id.editText_date_of_birth);
        birthPlaceInput = findViewById(R.id.editText_place_of_birth);
        authorityInput = findViewById(R.id.editText_authority);
        typeInput = findViewById(R.id.editText_type);
        custom1Input = findViewById(R.id.editText_custom1);
        custom2Input = findViewById(R.id.editText_custom2);
        custom3Input = findViewById(R.id.editText_custom3);
        custom4Input = findViewById(R.id.editText_custom4);
        custom5Input = findViewById(R.id.editText_custom5);

        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for the setStatusBarColor call on the next
        // line to take effect.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(ColorUtils.getColor(getResources(), R.color.app_background));
        // Keeps the soft keyboard hidden when the window gains focus, even though the screen is a
        // text form.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // The presence of this serializable extra is what puts the screen into view/edit mode.
        // onCreateOptionsMenu tests the same key, so both places and the sender must use the
        // identical string.
        if (getIntent().getSerializableExtra("action_get_passport_detail") != null)
        {
            Passport p = (Passport) getIntent().getSerializableExtra("action_get_passport_detail");
            cardNumberInput.setText(p.passportCardNumber);
            givenNameInput.setText(p.givenName);
            surnameInput.setText(p.surname);
            passportNumberInput.setText(p.passportNumber);
            issueDateInput.setText(p.dateOfIssue);
            expiryDateInput.setText(p.dateOfExpiry);
            genderInput.setText(p.gender);
            birthDateInput.setText(p.dateOfBirth);
            birthPlaceInput.setText(p.placeOfBirth);
            authorityInput.setText(p.authority);
            typeInput.setText(p.type);
            custom1Input.setText(p.custom1);
            custom2Input.setText(p.custom2);
            custom3Input.setText(p.custom3);
            custom4Input.setText(p.custom4);
            custom5Input.setText(p.custom5);
        }
    }

    /**
     * Inflates the wallet menu on each call. In edit mode, done is hidden and edit and delete are
     * shown; in add mode, the items keep whatever visibility the menu resource gives them.
     * Returning true lets the menu be displayed.
     */
    @Override
    public final boolean onCreateOptionsMenu(@NonNull final Menu menu)
    {
        final MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.wallet_menu, menu);
        if (getIntent().getSerializableExtra("action_get_passport_detail") != null)
        {
            menu.findItem(R.id.done).setVisible(false);
            menu.findItem(R.id.edit).setVisible(true);
            menu.findItem(R.id.delete).setVisible(true);
        }
        return true;
    }

    /**
     * releaseHelper pairs with the getHelper call in onCreate. The null check and the reset to
     * null keep a second pass from releasing twice.
     */
    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        if (databaseHelper != null)
        {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
    }

    /**
     * Returns true for done, edit and delete even when validation or the database call fails, so
     * the click is consumed and the screen stays open with its errors. Other items fall through to
     * super.
     */
    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item)
    {
        int itemId = item.getItemId();
        if (itemId == R.id.done)
        {
            if (validateInput())
            {
                // Unlike the edit path, the fields are copied here directly rather than through
                // collectInput, so the id is not taken from the intent.
                passport.passportCardNumber = cardNumberInput.getText().toString();
                passport.givenName = givenNameInput.getText().toString();
                passport.surname = surnameInput.getText().toString();
                passport.passportNumber = passportNumberInput.getText().toString();
                passport.dateOfIssue = issueDateInput.getText().toString();
                passport.dateOfExpiry = expiryDateInput.getText().toString();
                passport.gender = genderInput.getText().toString();
                passport.dateOfBirth = birthDateInput.getText().toString();
                passport.placeOfBirth = birthPlaceInput.getText().toString();
                passport.authority = authorityInput.getText().toString();
                passport.type = typeInput.getText().toString();
                passport.custom1 = custom1Input.getText().toString();
                passport.custom2 = custom2Input.getText().toString();
                passport.custom3 = custom3Input.getText().toString();
                passport.custom4 = custom4Input.getText().toString();
                passport.custom5 = custom5Input.getText().toString();

                try
                {
                    // On SQLException only the stack trace is printed: the form keeps its text, no
                    // result is set and the activity stays open.
                    passportDao.create(passport);
                    clearFields();
                    Intent intentUpdate = new Intent();
                    intentUpdate.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    // The caller can tell the two outcomes apart by which boolean extra is
                    // present: "action_add_passport" here, "action_edit_passport" in the edit
                    // path.
                    intentUpdate.putExtra("action_add_passport", true);
                    setResult(Activity.RESULT_OK, intentUpdate);
                    finish();
                }
                catch (SQLException e)
                {
                    e.printStackTrace();
                }
            }
            return true;
        }
        else if (itemId == R.id.edit)
        {
            if (validateInput())
            {
                // Runs only after validation passes, so a failed check leaves the passport object
                // as it was. It also sets the id from the intent before update.
                collectInput();
                try
                {
                    passportDao.update(passport);
                }
                catch (SQLException e)
                {
                    e.printStackTrace();
                    // Returning here skips the clearing, the result and the finish below, so the
                    // form stays as typed.
                    return true;
                }
                // As in the add path, clearing, the OK result and finish happen only if update
                // succeeds.
                clearFields();
                Intent intentUpdate = new Intent();
                intentUpdate.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                intentUpdate.putExtra("action_edit_passport", true);
                setResult(Activity.RESULT_OK, intentUpdate);
                finish();
            }
            return true;
        }
        else if (itemId == R.id.delete)
        {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            LayoutInflater layoutInflater = getLayoutInflater();
            // Inflated without a parent because the dialog supplies its own container through
            // setView; the lint warning for this is suppressed.
            @SuppressLint("InflateParams") View view = layoutInflater.inflate(R.layout.alert_dialog_main, null);
            alertDialogBuilder.setView(view);

            final TextView title = view.findViewById(R.id.text_title);
            final TextView ok = view.findViewById(R.id.text_ok);
            final TextView close = view.findViewById(R.id.text_close);
            final TextView data = view.findViewById(R.id.text_data);

            title.setText(getResources().getString(R.string.delete_info));
            data.setText(getResources().getString(R.string.delete_msg));

            // Each listener is given this activity. deleteDialog is assigned below before show, so
            // it is already set whenever a button can be tapped.
            ok.setOnClickListener(new DeletePassportOkListener(this));
            close.setOnClickListener(new DeletePassportCancelListener(this));

            deleteDialog = alertDialogBuilder.create();
            // Not cancelable: neither back nor a tap outside dismisses it, so it closes only
            // through what the button listeners do.
            deleteDialog.setCancelable(false);

            MiscUtils.setWindowColor(0, deleteDialog.getWindow());

            deleteDialog.getWindow().setGravity(Gravity.CENTER);
            deleteDialog.show();
            return true;
        }
        else
        {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * A new BannerSlot is built from the layout's ad container and placeholder text on every
     * resume, so showBannerAd is called again each time the activity comes back to the foreground.
     */
    @Override
    public final void onResume()
    {
        super.onResume();
        FrameLayout flAds = findViewById(R.id.fl_ads);
        TextView tvPlaceHolder = findViewById(R.id.tv_placeholder);
        AdHelper.showBannerAd(new BannerSlot(this, flAds, tvPlaceHolder));
    }
}
