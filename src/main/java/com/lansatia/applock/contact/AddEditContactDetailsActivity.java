/*
 * Screen for adding a contact or editing one, stored through an ORMLite DAO. The launching intent
 * picks the mode: an "action_edit_contact" extra prefills the fields and relabels the save button
 * "EDIT". Later the click handler chooses between insert and update by comparing that label. The
 * database helper is obtained only when a save is attempted and released in onDestroy. Both paths
 * validate the input first, and on success they set RESULT_OK and finish. A separate button opens
 * the dialer with the typed number.
 */
package com.lansatia.applock.contact;

import app.splash.MiscUtils;

import android.content.Intent;
import android.database.SQLException;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.BannerSlot;

import app.ads.AdHelper;

import com.lansatia.applock.R;
import com.lansatia.applock.data.DatabaseHelper;
import com.lansatia.applock.model.Contacts;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import applock.ui.FaceDownLockBaseActivity;
import app.storage.StorageUtils;
import app.util.ColorUtils;

public class AddEditContactDetailsActivity extends FaceDownLockBaseActivity {

    public EditText nameInput;
    public EditText numberInput;
    public Button saveButton;
    public Button callButton;
    public DatabaseHelper databaseHelper;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_edit_contact_details);
        // This sets the add title, and edit mode overrides it below.
        StorageUtils.setupToolbar(this,getResources().getString(R.string.save_contacts));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(ColorUtils.getColor(getResources(), R.color.app_background));
        FrameLayout viewById = findViewById(R.id.fl_ads);
        TextView textPlaceHolder = findViewById(R.id.tv_placeholder);
        // Fills the fl_ads frame with a banner, passing the placeholder text view along with it.
        AdHelper.showAdInView(new BannerSlot(this,viewById,textPlaceHolder));

        nameInput = (EditText)findViewById(R.id.edit_text_contact_name);
        numberInput = (EditText)findViewById(R.id.edit_text_contact_number);
        saveButton = (Button)findViewById(R.id.button_add_contacts);
        callButton = (Button)findViewById(R.id.button_call);

        // Any non-null value of this extra selects edit mode, whatever its content.
        if (getIntent().getStringExtra("action_edit_contact")!=null){
            StorageUtils.setupToolbar(this,getResources().getString(R.string.edit_contacts));
            Intent getData = getIntent();
            String name = getData.getStringExtra("action_get_contact_name");
            String phone = getData.getStringExtra("action_get_contact_phone");
            nameInput.setText(name);
            // If the phone extra is absent, String.valueOf turns the null into the text "null".
            numberInput.setText(String.valueOf(phone));
            // The save handler branches on this exact label: only "SAVE" inserts, and any other
            // label, this one included, takes the update branch.
            saveButton.setText("EDIT");
            setTitle(getString(R.string.title_edit_contacts));
        }

        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MiscUtils.isEmptyText(numberInput)){
                    numberInput.setError(getString(R.string.err_msg_phoneNumber));
                    numberInput.requestFocus();
                } else {
                    // The typed text goes after "tel:" unchanged, and ACTION_DIAL only opens the
                    // dialer with it filled in; it does not place the call.
                    Uri call = Uri.parse(MiscUtils.newBuilder("tel:")
                            .append(String.valueOf(numberInput.getText().toString()))
                            .toString());
                    Intent intent = new Intent(Intent.ACTION_DIAL,call);
                    // This flag keeps the launch from being reported as the user leaving, via
                    // onUserLeaveHint.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    startActivity(intent);
                }
            }
        });




        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(saveButton.getText().toString().equals("SAVE")){
                    if (validateInput(AddEditContactDetailsActivity.this)){
                        Contacts contacts= new Contacts();
                        contacts.contactName = nameInput.getText().toString();
                        contacts.contactNumber = numberInput.getText().toString();
                        try {
                            // The helper is fetched on first use and kept for later saves;
                            // onDestroy releases it only if it was set here.
                            if (databaseHelper == null) {
                                databaseHelper = OpenHelperManager.getHelper(AddEditContactDetailsActivity.this,DatabaseHelper.class);
                            }
                            Dao<Contacts, Integer> contactsDao = databaseHelper.getContactsDao();
                            contactsDao.create(contacts);
                            nameInput.setText("");
                            numberInput.setText("");
                            Intent intent = new Intent();
                            intent.putExtra("action_add_contact",true);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                            setResult(RESULT_OK, intent);
                            finish();
                        } catch (SQLException e) {
                            e.printStackTrace();
                        } catch (java.sql.SQLException throwables) {
                            throwables.printStackTrace();
                        }
                    }
                }else {
                    if (validateInput(AddEditContactDetailsActivity.this)){
                        Intent getData = getIntent();
                        // If the id extra is missing, the update targets id 0.
                        int id = getData.getIntExtra("action_get_contact_id", 0);
                        String name = nameInput.getText().toString();
                        String phone = numberInput.getText().toString();
                        Contacts contacts =new Contacts();
                        contacts.setContactId(id);
                        contacts.setContactName(name);
                        contacts.setContactNumber(phone);
                        if (databaseHelper==null){
                            databaseHelper = OpenHelperManager.getHelper(AddEditContactDetailsActivity.this,DatabaseHelper.class);
                        }
                        Dao<Contacts, Integer> contactsDao = databaseHelper.getContactsDao();
                        try {
                            // update matches the row by id. If it fails or matches no row, the
                            // fields keep their text and the screen stays open.
                            if (contactsDao.update(contacts) == 0) {
                                return;
                            }
                        } catch (SQLException | java.sql.SQLException throwables) {
                            throwables.printStackTrace();
                            return;
                        }
                        nameInput.setText("");
                        numberInput.setText("");
                        Intent intent = new Intent();
                        intent.putExtra("action_edit_contact",true);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                        // The result carries the launching intent, so the caller gets back the id,
                        // name and phone extras it sent.
                        setResult(RESULT_OK, getData);
                        finish();
                    }
                }
            }
        });


    }

    /**
     * Checks run in order and stop at the first failure, which gets an error message and focus.
     * The name must be non-empty and must not start with whitespace, so " Bob" fails the second
     * check. The number only has to be non-empty. charAt(0) is reached only after isEmptyText
     * returned false for the name.
     */
    public static boolean validateInput(AddEditContactDetailsActivity activity) {
        if (MiscUtils.isEmptyText(activity.nameInput)){
            activity.nameInput.setError(activity.getString(R.string.err_msg_name));
            activity.nameInput.requestFocus();
        }else if(Character.isWhitespace(activity.nameInput.getText().charAt(0))){
            activity.nameInput.setError(activity.getString(R.string.err_msg_name1));
            activity.nameInput.requestFocus();
        } else if (MiscUtils.isEmptyText(activity.numberInput)){
            activity.numberInput.setError(activity.getString(R.string.err_msg_phoneNumber));
            activity.numberInput.requestFocus();
        }else {
            return true;
        }
        return false;
    }
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.setting_info, menu);
        // This screen uses the shared settings menu but hides its info and delete items.
        final MenuItem menuItem = menu.findItem(R.id.info_settings);
        final MenuItem menuItem1 = menu.findItem(R.id.info_delete);
        menuItem.setVisible(false);
        menuItem1.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar up arrow acts like back, and the item still goes on to the superclass
        // handler.
        if (itemId == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // OpenHelperManager counts each getHelper call, so release runs once and only when a
        // helper was obtained. Clearing the field keeps it from being released twice.
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
    }
}
