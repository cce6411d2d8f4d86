/*
 * Lists the contacts stored in an ORMLite table, sorted by name, with live search, multi-select,
 * bulk delete and a button that opens AddEditContactDetailsActivity. Rows flow from
 * contactsDao.queryForAll into contacts, which is copied into filteredContacts and handed to
 * ContactListAdapter. Search narrows filteredContacts, while the menu actions reset the adapter to
 * the full list. The selection is held in the static ContactListAdapter.selectedContacts, which
 * the adapter, the menu and the delete dialog all share and every refresh clears. onCreate must
 * obtain the DAO before the first refresh, and onDestroy releases the helper.
 */
package com.lansatia.applock.contact;

import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.BannerSlot;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.ads.AdCallback;
import app.ads.AdHelper;

import com.lansatia.applock.R;
import com.lansatia.applock.data.DatabaseHelper;
import com.lansatia.applock.model.Contacts;
import com.lansatia.applock.receiver.SafeFolderBackupService;
import com.futuremind.recyclerviewfastscroll.FastScroller;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.tubb.smrv.SwipeMenuRecyclerView;

import app.adapter.ContactListAdapter;
import app.storage.StorageUtils;
import applock.ui.FaceDownLockBaseActivity;
import app.util.ColorUtils;

import java.lang.reflect.Field;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class ContactListActivity extends FaceDownLockBaseActivity {

    /**
     * DAO for the Contacts table, keyed by Integer. It is assigned in onCreate, so loadContacts
     * cannot run before that.
     */
    public Dao<Contacts, Integer> contactsDao;
    public boolean isSearching = false;
    /**
     * Obtained through OpenHelperManager in onCreate and released in onDestroy; the null checks
     * keep it to one acquisition and one release.
     */
    public DatabaseHelper databaseHelper = null;
    public SwipeMenuRecyclerView contactsRecyclerView;
    public ContactListAdapter contactAdapter;
    /**
     * Full result of the last database load, sorted by name; search and the menu actions fall back
     * to this list.
     */
    public List<Contacts> contacts = new ArrayList<Contacts>();
    /**
     * Raw list of search results; loadContacts replaces it with a fresh copy, and the search
     * listener clears and refills it in place.
     */
    public ArrayList filteredContacts;
    /**
     * During a bulk delete this field is pointed at the adapter's static selection, so from then
     * on it aliases that list.
     */
    public ArrayList<Contacts> selectedContacts = new ArrayList<Contacts>();
    public TextView emptyView;
    /**
     * Captured in onCreateOptionsMenu, where their visibility is set from the item count and the
     * selection size.
     */
    public MenuItem deleteAllMenuItem, deselectAllMenuItem, selectAllMenuItem;
    public RelativeLayout addContactFab;

    /**
     * Reloads every row and sorts it by name, ignoring case. It then builds filteredContacts as a
     * separate list, so clearing the filter never empties contacts. If the query throws, both
     * fields keep their old values and the caller gets the SQLException.
     */
    public final void loadContacts() throws SQLException {
        contacts = this.contactsDao.queryForAll();
        Collections.sort(contacts, new ContactNameComparator());
        filteredContacts = new ArrayList();
        filteredContacts.addAll(contacts);
    }

    /**
     * Reloads the rows and switches between the list and the empty message. It then clears the
     * shared selection and installs a new adapter over the fresh list. A database error is only
     * printed, and the old adapter and views stay as they were.
     */
    public final void refreshContacts() {
        try {
            loadContacts();
            // A null list and zero rows both count as empty: the recycler is hidden and the
            // message is shown.
            if (contacts != null && contacts.size() > 0) {
                contactsRecyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            } else {
                contactsRecyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setText("There is no contacts in Contact List.");
            }
            // The selection is static on the adapter class, so without this clear, stale picks
            // would carry into the new adapter.
            ContactListAdapter.selectedContacts.clear();
            contactAdapter = new ContactListAdapter(this, contacts, this.contactsDao, contactsRecyclerView);
            contactsRecyclerView.setAdapter(contactAdapter);
            contactAdapter.updateEmptyState();
        } catch (SQLException sQLException) {
            sQLException.printStackTrace();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            StorageUtils.dismissLoadingDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (requestCode == 1601) {
            refreshContacts();
            contactAdapter.setContacts(contacts);
        }
        if (requestCode == 1602) {
            refreshContacts();
            contactAdapter.setContacts(contacts);
        }
    }

    @Override
    public final void onBackPressed() {
        StorageUtils.showLoadingDialog(this);
        AdHelper.showInterstitialAndNavigate(ContactListActivity.this, null, Boolean.FALSE, Boolean.TRUE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_list);
        StorageUtils.setupToolbar(ContactListActivity.this, getResources().getString(R.string.new_contacts));
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(ColorUtils.getColor(getResources(), R.color.app_background));

        // The helper and DAO must exist before refreshContacts below reads contactsDao.
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        }
        this.contactsDao = this.databaseHelper.getContactsDao();

        addContactFab = findViewById(R.id.contact_fab);
        addContactFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a network, the add screen opens only after the interstitial reports
                // completion, behind a loading dialog that onActivityResult dismisses. Offline, it
                // opens at once under the same request code 1601, with no dialog.
                if (StorageUtils.isNetworkAvailable(ContactListActivity.this)) {
                    StorageUtils.showLoadingDialog(ContactListActivity.this);
                    Intent addIntent = new Intent(ContactListActivity.this, AddEditContactDetailsActivity.class);
                    // This flag stops the platform from calling onUserLeaveHint on this activity
                    // for this launch.
                    addIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    AdHelper.showPlusInterstitial(ContactListActivity.this, new AdCallback() {
                        @Override
                        public void onComplete() {
                            startActivityForResult(addIntent, 1601);
                        }
                    });
                } else {
                    Intent intent = new Intent(ContactListActivity.this, AddEditContactDetailsActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    startActivityForResult(intent, 1601);
                }
            }
        });

        // Both views must be bound before refreshContacts, which toggles their visibility.
        emptyView = findViewById(R.id.contact_empty);
        contactsRecyclerView = findViewById(R.id.recycler_view_contacts);
        contactsRecyclerView.setLayoutManager(new LinearLayoutManager((Context) this));
        contactsRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        refreshContacts();
        contactAdapter = new ContactListAdapter(this, contacts, contactsDao, contactsRecyclerView);
        contactsRecyclerView.setAdapter(contactAdapter);

        FastScroller fastScroller = findViewById(R.id.fastscroll);
        fastScroller.setRecyclerView(contactsRecyclerView);
        fastScroller.setBubbleColor(Color.RED);
        fastScroller.setHandleColor(Color.RED);
        fastScroller.setBubbleTextAppearance(R.style.StyledScrollerTextAppearance);

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.contact_search, menu);
        deleteAllMenuItem = menu.findItem(R.id.action_delete_all);
        deselectAllMenuItem = menu.findItem(R.id.action_deselect_all);
        selectAllMenuItem = menu.findItem(R.id.action_select_all);

        // With no items, all three actions hide. With a selection, deselect and delete show, and
        // select all hides only when every item is selected. With nothing selected, only select
        // all shows. Example: 5 items with 5 selected hides select all; with 3 selected, all three
        // show.
        if (contactAdapter.getItemCount() == 0) {
            selectAllMenuItem.setVisible(false);
            deselectAllMenuItem.setVisible(false);
            deleteAllMenuItem.setVisible(false);
        } else {
            try {
                if (contactAdapter != null && ContactListAdapter.selectedContacts.size() > 0) {
                    deselectAllMenuItem.setVisible(true);
                    deleteAllMenuItem.setVisible(true);
                    if (contactAdapter.getItemCount() == ContactListAdapter.selectedContacts.size()) {
                        selectAllMenuItem.setVisible(false);
                    } else {
                        selectAllMenuItem.setVisible(true);
                    }
                } else {
                    selectAllMenuItem.setVisible(true);
                    deselectAllMenuItem.setVisible(false);
                    deleteAllMenuItem.setVisible(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.listsearch).getActionView();
        // Binds the view to this activity's searchable configuration and keeps it expanded instead
        // of collapsed to an icon.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setIconifiedByDefault(false);

        // search_src_text, search_mag_icon and search_close_btn are the SearchView's own child
        // ids, looked up here to restyle the text, icon and clear button.
        EditText searchEditText = searchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(getResources().getColor(R.color.white));
        searchEditText.setHintTextColor(getResources().getColor(R.color.gray));

        ImageView editTextIcon = searchView.findViewById(R.id.search_mag_icon);
        editTextIcon.setImageResource(R.drawable.ic_search);

        ImageView clearButtonImage = searchView.findViewById(R.id.search_close_btn);
        clearButtonImage.setImageResource(R.drawable.ic_close);
        AutoCompleteTextView autoCompleteTextView = searchView.findViewById(R.id.search_src_text);
        // Replace the search field's cursor drawable through the hidden TextView field
        try {
            Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);
            f.set(autoCompleteTextView, R.drawable.cursor);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; filtering is
                // done as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each change rebuilds filteredContacts from the full list, so a longer query
                // never filters an earlier result.
                isSearching = true;
                newText = newText.toLowerCase(Locale.getDefault());
                filteredContacts.clear();
                // An empty query reloads from the database. loadContacts swaps in a new
                // filteredContacts, which is sorted and given to the adapter, so the list refilled
                // just above is replaced.
                if (TextUtils.isEmpty(newText)) {
                    filteredContacts.addAll(contacts);
                    try {
                        loadContacts();
                        Collections.sort(filteredContacts, new ContactNameNumberComparator());
                    } catch (SQLException sQLException) {
                        sQLException.printStackTrace();
                    }
                    contactAdapter.setContacts(filteredContacts);
                } else {
                    Iterator<Contacts> iterator = contacts.iterator();
                    while (iterator.hasNext()) {
                        Contacts contact = (Contacts) iterator.next();
                        // The name is matched ignoring case and the number as a plain substring.
                        // Example: "An" becomes "an" and matches "Diana", while "555" matches any
                        // number containing 555.
                        if (contact.contactName.toLowerCase().contains(newText.toLowerCase())
                                || contact.contactNumber.contains(newText.toLowerCase())) {
                            filteredContacts.add(contact);
                            contactAdapter.setContacts(filteredContacts);
                        }
                    }
                    contactAdapter.setContacts(filteredContacts);
                }
                contactAdapter.notifyDataSetChanged();
                return true;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        SafeFolderBackupService.startBackup(this);
        super.onDestroy();
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home)
            onBackPressed();
        if (item.getItemId() == R.id.action_select_all) {
            // Puts the adapter in select mode and resets it to the full list, which drops any
            // search filter.
            isSearching = false;
            contactAdapter.selectMode = true;
            contactAdapter.setContacts(contacts);
        }
        if (item.getItemId() == R.id.action_deselect_all) {
            // Leaves select mode, empties the shared static selection and shows the full list
            // again.
            isSearching = false;
            contactAdapter.selectMode = false;
            ContactListAdapter.selectedContacts.clear();
            contactAdapter.notifyDataSetChanged();
            contactAdapter.setContacts(contacts);
        }
        if (item.getItemId() == R.id.action_delete_all) {
            isSearching = false;
            // The dialog cannot be cancelled, so it closes only through yes or no.
            AlertDialog.Builder builder = new AlertDialog.Builder(ContactListActivity.this, R.style.MyDialogTheme);
            builder.setTitle(R.string.delete_contact);
            builder.setMessage(R.string.delete_contact_warning);
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.yes_d, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    try {
                        // From here the field aliases the adapter's static selection list.
                        selectedContacts = ContactListAdapter.selectedContacts;
                        if (selectedContacts.size() > 0) {
                            // Iterates over a copy because refreshContacts, which runs when the
                            // last row goes, clears the static selection during the loop. Each
                            // delete reloads, re-sorts and updates the adapter. Example: deleting
                            // all 3 of 3 contacts triggers refreshContacts after the third, which
                            // shows the empty message.
                            Iterator<Contacts> iterator = new ArrayList<Contacts>(ContactListAdapter.selectedContacts).iterator();
                            while (iterator.hasNext()) {
                                contactsDao.delete(iterator.next());
                                contacts = contactsDao.queryForAll();
                                Collections.sort(contacts, new ContactNameDeleteComparator());
                                contactAdapter.setContacts(contacts);
                                if (contacts.size() == 0) {
                                    refreshContacts();
                                }
                            }
                            // Reached only if every delete succeeds; after a database error, rows
                            // already deleted stay gone and the selection is kept.
                            ContactListAdapter.selectedContacts.clear();
                        }
                    } catch (SQLException sQLException) {
                        sQLException.printStackTrace();
                    }
                }
            });
            // Choosing no only dismisses the dialog.
            builder.setNegativeButton(R.string.no_d, new DismissClickListener());
            builder.create().show();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        Boolean enabled = StorageUtils.enabled;
        if (this.contactAdapter != null) {
            contactAdapter.getClass();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        FrameLayout flAdsLayout = findViewById(R.id.fl_ads);
        TextView tvPlaceholder = findViewById(R.id.tv_placeholder);

        BannerSlot bannerSlot =
                new BannerSlot(this, flAdsLayout, tvPlaceholder);

        AdHelper.showBannerAd(bannerSlot);
    }
}
