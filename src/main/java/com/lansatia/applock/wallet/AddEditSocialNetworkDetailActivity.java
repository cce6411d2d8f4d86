/*
 * Shows a form for one social network entry (title, username, password, website, note and three
 * custom fields) and saves it through an ORMLite DAO. The form starts blank for adding, or is
 * filled from a SocialNetwork passed in the launching intent. onCreate obtains the database helper
 * and DAO, binds the inputs and copies the detail extra into them. onCreateOptionsMenu checks the
 * same extra to hide done and show edit and delete. Done and edit both validate first, fill the
 * shared socialNetwork object and call create or update; on success the form is cleared, an OK
 * result with a flag extra is set and the activity finishes. Delete shows a non-cancelable dialog
 * wired to two listener objects, and onDestroy gives the helper back.
 */
package com.lansatia.applock.wallet;

import app.splash.MiscUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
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
import com.lansatia.applock.model.walletModels.SocialNetwork;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import app.ads.AdHelper;
import applock.ui.FaceDownLockBaseActivity;
import app.storage.StorageUtils;
import app.util.ColorUtils;

import listeners.DeleteSocialOkListener;
import listeners.DeleteSocialCancelListener;

public class AddEditSocialNetworkDetailActivity extends FaceDownLockBaseActivity
{
    /**
     * Bound in onCreate after setContentView; until then every one of them is null.
     */
    public EditText titleInput, usernameInput, passwordInput, websiteInput, noteInput;
    public EditText custom1Input, custom2Input, custom3Input;
    /**
     * One entry object per activity, reused by both save paths. The add path writes its fields
     * directly and never sets the id; the edit path sets the id through collectInput.
     */
    public final SocialNetwork socialNetwork = new SocialNetwork();
    /**
     * Non-null from onCreate until onDestroy releases it and resets it to null.
     */
    public DatabaseHelper databaseHelper;
    public Dao<SocialNetwork, Integer> socialNetworkDao;
    /**
     * Keeps the delete confirmation dialog once built, so it can be reached after the menu handler
     * returns.
     */
    public AlertDialog deleteDialog;

    /**
     * The helper obtained in onCreate is released in onDestroy, so the two calls must stay paired
     * for each instance.
     */
    public AddEditSocialNetworkDetailActivity()
    {
    }

    /**
     * Empties all eight inputs. It is called only after a successful create or update, right
     * before finish.
     */
    public final void clearFields()
    {
        titleInput.setText("");
        usernameInput.setText("");
        passwordInput.setText("");
        websiteInput.setText("");
        noteInput.setText("");
        custom1Input.setText("");
        custom2Input.setText("");
        custom3Input.setText("");
    }

    // Copies the form into the entry; the id comes from the launching intent.
    public final void collectInput()
    {
        final Intent i = getIntent();
        final String title = titleInput.getText().toString();
        final String username = usernameInput.getText().toString();
        final String password = passwordInput.getText().toString();
        final String website = websiteInput.getText().toString();
        final String note = noteInput.getText().toString();
        final String custom1 = custom1Input.getText().toString();
        final String custom2 = custom2Input.getText().toString();
        final String custom3 = custom3Input.getText().toString();
        // Falls back to 0 when "action_getid_social_network" is absent, so the update would then
        // target id 0.
        final int id = i.getIntExtra("action_getid_social_network", 0);

        socialNetwork.setId(id);
        socialNetwork.setTitle(title);
        socialNetwork.setUsername(username);
        socialNetwork.setPassword(password);
        socialNetwork.setWebsite(website);
        socialNetwork.setNote(note);
        socialNetwork.setCustom1(custom1);
        socialNetwork.setCustom2(custom2);
        socialNetwork.setCustom3(custom3);
    }

    /**
     * Checks title, username, password, website and note in that order, stopping at the first
     * failure with an error and focus on that field. The three custom fields are optional. The
     * website is checked twice, first for emptiness and then against Patterns.WEB_URL, and both
     * checks show the same message, so a malformed address reports the same error as a missing
     * one.
     */
    public final boolean validateInput()
    {
        if (MiscUtils.isEmptyText(titleInput))
        {
            titleInput.setError(getString(R.string.err_msg_title));
            titleInput.requestFocus();
            return false;
        }
        else if (MiscUtils.isEmptyText(usernameInput))
        {
            usernameInput.setError(getString(R.string.err_msg_username));
            usernameInput.requestFocus();
            return false;
        }
        else if (MiscUtils.isEmptyText(passwordInput))
        {
            passwordInput.setError(getString(R.string.err_msg_password));
            passwordInput.requestFocus();
            return false;
        }
        else if (MiscUtils.isEmptyText(websiteInput))
        {
            websiteInput.setError(getString(R.string.err_msg_website));
            websiteInput.requestFocus();
            return false;
        }
        else if (!(Patterns.WEB_URL.matcher(websiteInput.getText().toString()).matches()))
        {
            websiteInput.setError(getString(R.string.err_msg_website));
            websiteInput.requestFocus();
            return false;
        }
        else if (MiscUtils.isEmptyText(noteInput))
        {
            noteInput.setError(getString(R.string.err_msg_note));
            noteInput.requestFocus();
            return false;
        }
        else
        {
            return true;
        }
    }

    /**
     * super.onCreate runs first, then the helper and DAO, then setContentView; findViewById only
     * finds these ids once the layout is set. The prefill comes last because it writes into the
     * bound inputs.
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
        // Reassigned on every onCreate from whichever helper the guard above left in place.
        socialNetworkDao = databaseHelper.getSocialNetworkIntegerDao();
        setContentView(R.layout.activity_add_edit_social_network_detail);
        StorageUtils.setupToolbar(AddEditSocialNetworkDetailActivity.this, getResources().getString(R.string.title_socialNetwork));

        titleInput = findViewById(R.id.editText_title);
        usernameInput = findViewById(R.id.editText_user_name);
        passwordInput = findViewById(R.id.editText_password);
        websiteInput = findViewById(R.id.editText_website);
        noteInput = findViewById(R.id.editText_note);
        custom1Input = findViewById(R.id.editText_custom1);
        custom2Input = findViewById(R.id.editText_custom2);
        custom3Input = findViewById(R.id.editText_custom3);

        // This flag must be set for setStatusBarColor on the next line to take effect.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(ColorUtils.getColor(getResources(), R.color.app_background));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // This key must be used exactly as written here, in onCreateOptionsMenu and by the sender;
        // otherwise the screen opens in add mode with an empty form.
        if (getIntent().getSerializableExtra("action_get_social_nework_detail") != null)
        {
            SocialNetwork socialNetworkDetail = (SocialNetwork) getIntent().getSerializableExtra("action_get_social_nework_detail");
            titleInput.setText(socialNetworkDetail.title);
            usernameInput.setText(socialNetworkDetail.username);
            passwordInput.setText(socialNetworkDetail.password);
            websiteInput.setText(socialNetworkDetail.website);
            noteInput.setText(socialNetworkDetail.note);
            custom1Input.setText(socialNetworkDetail.custom1);
            custom2Input.setText(socialNetworkDetail.custom2);
            custom3Input.setText(socialNetworkDetail.custom3);
        }
    }

    /**
     * In edit mode, done is hidden and edit and delete are shown. In add mode, the items keep the
     * visibility set by the menu resource.
     */
    @Override
    public final boolean onCreateOptionsMenu(@NonNull final Menu menu)
    {
        final MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.wallet_menu, menu);
        if (getIntent().getSerializableExtra("action_get_social_nework_detail") != null)
        {
            menu.findItem(R.id.done).setVisible(false);
            menu.findItem(R.id.edit).setVisible(true);
            menu.findItem(R.id.delete).setVisible(true);
        }
        return true;
    }

    /**
     * Pairs with getHelper in onCreate. The null check and the reset keep the helper from being
     * released twice.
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
     * Done, edit and delete return true even when validation or saving fails, so the click is
     * consumed and the form stays on screen. Other items go to super.
     */
    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item)
    {
        int itemId = item.getItemId();
        if (itemId == R.id.done)
        {
            if (validateInput())
            {
                // Fields are copied directly here instead of through collectInput, so no id is
                // taken from the intent.
                socialNetwork.title = titleInput.getText().toString();
                socialNetwork.username = usernameInput.getText().toString();
                socialNetwork.password = passwordInput.getText().toString();
                socialNetwork.website = websiteInput.getText().toString();
                socialNetwork.note = noteInput.getText().toString();
                socialNetwork.custom1 = custom1Input.getText().toString();
                socialNetwork.custom2 = custom2Input.getText().toString();
                socialNetwork.custom3 = custom3Input.getText().toString();

                try
                {
                    // On SQLException only the trace is printed: no result is set, the fields keep
                    // their text and the activity stays open.
                    socialNetworkDao.create(socialNetwork);
                    clearFields();
                    Intent intentUpdate = new Intent();
                    intentUpdate.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    // Callers tell the two outcomes apart by which boolean extra is present:
                    // "action_add_social_network" here, "action_edit_social_network" in the edit
                    // path.
                    intentUpdate.putExtra("action_add_social_network", true);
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
                // Runs only after validation succeeds, and sets the id from the intent before
                // update.
                collectInput();
                try
                {
                    socialNetworkDao.update(socialNetwork);
                    // As in the add path, clearing, the OK result and finish happen only if update
                    // succeeds.
                    clearFields();
                    Intent intentUpdate = new Intent();
                    intentUpdate.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    intentUpdate.putExtra("action_edit_social_network", true);
                    setResult(Activity.RESULT_OK, intentUpdate);
                    finish();
                }
                catch (SQLException e)
                {
                    // After a failed update the method still returns true, leaving the form as
                    // typed and the activity open.
                    e.printStackTrace();
                }
            }
            return true;
        }
        else if (itemId == R.id.delete)
        {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            LayoutInflater layoutInflater = getLayoutInflater();
            // Inflated without a parent because the dialog provides its own container through
            // setView; the lint warning is suppressed for that reason.
            @SuppressLint("InflateParams") View view = layoutInflater.inflate(R.layout.alert_dialog_main, null);
            alertDialogBuilder.setView(view);

            final TextView title = view.findViewById(R.id.text_title);
            final TextView ok = view.findViewById(R.id.text_ok);
            final TextView close = view.findViewById(R.id.text_close);
            final TextView data = view.findViewById(R.id.text_data);

            title.setText(getResources().getString(R.string.delete_info));
            data.setText(getResources().getString(R.string.delete_msg));

            // Both listeners receive this activity. deleteDialog is assigned below, before show,
            // so it is set by the time either button is tapped.
            ok.setOnClickListener(new DeleteSocialOkListener(this));
            close.setOnClickListener(new DeleteSocialCancelListener(this));

            deleteDialog = alertDialogBuilder.create();
            // Back and taps outside do not dismiss the dialog; it closes only through the button
            // listeners.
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
     * showBannerAd is called on every resume with a new BannerSlot built from the layout's ad
     * container and placeholder text.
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
