/*
 * Keeps the notes list as shared state. refreshNotes reloads every row from the Notepad DAO into
 * notes and builds a new NoteAdapter around it, and the search, select and delete actions work on
 * that list through the adapter. The selection lives in NoteAdapter's static selectedNotes, so
 * each refresh and each select or deselect action clears it first. onCreate must take the database
 * helper before refreshNotes runs. onDestroy starts a safe-folder backup and then releases the
 * helper.
 */
package com.lansatia.applock.secureNotes;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.BannerSlot;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.NoteAdapter;
import app.ads.AdHelper;
import app.storage.StorageUtils;
import applock.ui.FaceDownLockBaseActivity;

import com.lansatia.applock.R;
import com.lansatia.applock.data.DatabaseHelper;
import com.lansatia.applock.model.Notepad;
import com.lansatia.applock.receiver.SafeFolderBackupService;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.tubb.smrv.SwipeMenuRecyclerView;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lists the saved notes with title search, multi-select and bulk delete. New notes open AddNote
 * with request 1801; NoteAdapter opens a note for editing with request 1802. Both reload the list.
 */
public class SecureNotesActivity extends FaceDownLockBaseActivity {

    public Dao<Notepad, Integer> notepadDao;
    public DatabaseHelper databaseHelper = null;
    public SwipeMenuRecyclerView notesRecyclerView;
    public NoteAdapter noteAdapter;
    /**
     * Starts as an empty list so refreshNotes can still read its size if the very first query
     * fails.
     */
    public List<Notepad> notes = new ArrayList<>();
    public TextView emptyView;
    public RelativeLayout fabAdd;
    public boolean searching = false;

    /**
     * Rebuilds the adapter from fresh rows and shows either the list or the empty text.
     */
    public final void refreshNotes() {
        try {
            // If the query fails, notes keeps its previous contents, so the list shows the last
            // rows that loaded.
            notes = notepadDao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
            Toast.makeText(this, "Could not load notes", Toast.LENGTH_LONG).show();
        }
        if (notes.size() > 0) {
            notesRecyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            notesRecyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
        // Cleared before the new adapter is built, so no selection carries over from rows that may
        // have been deleted or changed.
        NoteAdapter.selectedNotes.clear();
        noteAdapter = new NoteAdapter(this, notes, notepadDao, notesRecyclerView);
        notesRecyclerView.setAdapter(noteAdapter);
        noteAdapter.updateEmptyState();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secure_notes);
        StorageUtils.setupToolbar(this, getString(R.string.secure_notes));

        // Taken before the list views are set up, because the refreshNotes call at the end of
        // onCreate needs the DAO.
        databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        notepadDao = databaseHelper.getNotepadDao();

        emptyView = findViewById(R.id.notes_empty);
        fabAdd = findViewById(R.id.notes_fab);
        fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SecureNotesActivity.this, AddNote.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                // onActivityResult does not check the result code, so coming back from AddNote
                // reloads the list even when nothing was saved.
                startActivityForResult(intent, 1801);
            }
        });
        notesRecyclerView = findViewById(R.id.notes_recycler_view);
        notesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        notesRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        refreshNotes();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1801 is the add screen started above and 1802 is the edit screen NoteAdapter starts. Any
        // other request code leaves the list as it is.
        if (requestCode == 1801 || requestCode == 1802) {
            searching = false;
            refreshNotes();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Reads noteAdapter below, which the refreshNotes call in onCreate has already set by the
        // time the menu is built.
        getMenuInflater().inflate(R.menu.contact_search, menu);
        // Select-all shows while some note is unselected; deselect and delete while any is selected.
        int count = noteAdapter.getItemCount();
        int selected = NoteAdapter.selectedNotes.size();
        // Example: with 5 notes and 2 selected, select-all, deselect-all and delete all show. With
        // all 5 selected, select-all hides.
        menu.findItem(R.id.action_select_all).setVisible(count > 0 && selected < count);
        menu.findItem(R.id.action_deselect_all).setVisible(selected > 0);
        menu.findItem(R.id.action_delete_all).setVisible(selected > 0);

        SearchView searchView = (SearchView) menu.findItem(R.id.listsearch).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Case-insensitive substring match on the title; an empty query shows every note.
                searching = true;
                String query = newText.toLowerCase(Locale.getDefault());
                // Filtering always starts from the full notes list, not from the last filtered
                // result, so deleting characters widens the match again.
                List<Notepad> filtered = new ArrayList<>();
                for (Notepad note : notes) {
                    // Notes whose title is null are left out of every filtered result.
                    if (note.getTitle() != null && note.getTitle().toLowerCase(Locale.getDefault()).contains(query)) {
                        filtered.add(note);
                    }
                }
                noteAdapter.setNotes(filtered);
                return true;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.action_select_all || id == R.id.action_deselect_all) {
            searching = false;
            // Select-all and deselect-all share this branch. Select-all turns the adapter's select
            // mode on and deselect-all turns it off; either one clears the selection and shows the
            // full list again.
            noteAdapter.selectMode = id == R.id.action_select_all;
            NoteAdapter.selectedNotes.clear();
            noteAdapter.setNotes(notes);
        } else if (id == R.id.action_delete_all) {
            searching = false;
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogTheme);
            builder.setTitle(R.string.delete_notes);
            builder.setMessage(R.string.delete_notes_warning);
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.yes_d, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    try {
                        // Hands the DAO a new list built from the selection rather than the static
                        // collection itself.
                        notepadDao.delete(new ArrayList<>(NoteAdapter.selectedNotes));
                    } catch (SQLException e) {
                        e.printStackTrace();
                        Toast.makeText(SecureNotesActivity.this, "Could not delete notes", Toast.LENGTH_LONG).show();
                        // On failure the handler returns without refreshing, so the selection and
                        // the list stay as they were.
                        return;
                    }
                    // refreshNotes also clears the selection after the delete.
                    refreshNotes();
                }
            });
            builder.setNegativeButton(R.string.no_d, new DismissDialogListener());
            builder.create().show();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        // Does not call super.onBackPressed. It shows a loading dialog and leaves leaving this
        // screen to AdHelper.showInterstitialAndNavigate.
        StorageUtils.showLoadingDialog(this);
        AdHelper.showInterstitialAndNavigate(this, null, Boolean.FALSE, Boolean.TRUE);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The banner is set up again on every resume, not only once in onCreate.
        FrameLayout flAdsLayout = findViewById(R.id.fl_ads);
        TextView tvPlaceholder = findViewById(R.id.tv_placeholder);
        AdHelper.showBannerAd(new BannerSlot(this, flAdsLayout, tvPlaceholder));
    }

    @Override
    public final void onDestroy() {
        // The backup is started before super.onDestroy and before the database helper is released.
        SafeFolderBackupService.startBackup(this);
        super.onDestroy();
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
    }
}
