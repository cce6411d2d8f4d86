/*
 * Drives the notes screens end to end. AddNote writes a note through its save menu and title
 * dialog. SecureNotesActivity lists, searches, selects and deletes notes. Every check is made
 * against the Notepad table. The activities are built one by one, so a result from AddNote is
 * handed to the list by calling onActivityResult directly.
 */
package com.lansatia.applock.secureNotes;

import static com.lansatia.applock.VaultScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.*;
import android.widget.*;

import com.j256.ormlite.dao.Dao;
import com.lansatia.applock.R;
import com.lansatia.applock.model.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import androidx.appcompat.widget.SearchView;

@RunWith(RobolectricTestRunner.class)
public class SecureNotesTest {
    private final Dao<Notepad, Integer> dao = db().getNotepadDao();

    @Before
    public void clear() throws Exception {
        // Empties the Notepad table before every test so the counts asserted below start from
        // zero.
        dao.deleteBuilder().delete();
    }

    /** Opens the note screen, types the body and presses save; a title, when given, is entered in the dialog. */
    private AddNote save(AddNote note, String body, String title) {
        // A null note means a fresh add screen; passing an existing screen saves an edit or a
        // recorded memo instead.
        if (note == null) note = Robolectric.buildActivity(AddNote.class).setup().get();
        ((EditText) note.findViewById(R.id.edt_desc)).setText(body);
        note.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        if (title != null) {
            ((EditText) dialog().findViewById(R.id.edit_txt_title)).setText(title);
            dialog().findViewById(R.id.btn_dialog_ok).performClick();
        }
        return note;
    }

    @Test
    public void writeListEditSearchDelete() throws Exception {
        assertEquals(Activity.RESULT_OK, shadowOf(save(null, "milk and eggs", "Shopping")).getResultCode());
        save(null, "call bob", "Todo");

        SecureNotesActivity notes = Robolectric.buildActivity(SecureNotesActivity.class).setup().get();
        assertEquals(2, list(notes, R.id.notes_recycler_view).getAdapter().getItemCount());

        // Tapping a note opens it for editing; the changed body replaces the stored one.
        row(notes, R.id.notes_recycler_view, 0).performClick();
        // The tap starts AddNote for a result; building a screen from that intent opens the stored
        // note, and saving it needs no title.
        Intent edit = shadowOf(notes).getNextStartedActivityForResult().intent;
        save(Robolectric.buildActivity(AddNote.class, edit).setup().get(), "milk, eggs, bread", null);
        // The separately built screens are not linked, so the list's onActivityResult is called by
        // hand to deliver the result.
        notes.onActivityResult(1802, Activity.RESULT_OK, null);
        // Looking the note up by its old title shows the edit kept the title and replaced only the
        // body.
        assertEquals("milk, eggs, bread", dao.queryForEq("title", "Shopping").get(0).getBody());

        shadowOf(Looper.getMainLooper()).idle();
        SearchView search = (SearchView) shadowOf(notes).getOptionsMenu().findItem(R.id.listsearch).getActionView();
        // Neither body holds "shop", so the single match comes from the title "Shopping", which
        // shows the filter ignores case.
        search.setQuery("shop", false);
        assertEquals(1, list(notes, R.id.notes_recycler_view).getAdapter().getItemCount());
        search.setQuery("", false);

        // Long-pressing row 1 selects that note; delete_all then removes only the selected note,
        // leaving one of the two.
        row(notes, R.id.notes_recycler_view, 1).performLongClick();
        notes.onOptionsItemSelected(new RoboMenuItem(R.id.action_delete_all));
        confirm();
        assertEquals(1, dao.countOf());
        assertEquals(1, list(notes, R.id.notes_recycler_view).getAdapter().getItemCount());

        // After select-all, a pick dropped by long press stays dropped when the rows rebind.
        save(null, "pay rent", "Bills");
        notes.onActivityResult(1801, Activity.RESULT_OK, null);
        notes.onOptionsItemSelected(new RoboMenuItem(R.id.action_select_all));
        row(notes, R.id.notes_recycler_view, 0).performLongClick();
        list(notes, R.id.notes_recycler_view).getAdapter().notifyDataSetChanged();
        list(notes, R.id.notes_recycler_view);
        // Of the two notes now stored, only the one still selected is deleted, so the count drops
        // from two to one.
        notes.onOptionsItemSelected(new RoboMenuItem(R.id.action_delete_all));
        confirm();
        assertEquals(1, dao.countOf());
    }

    @Test
    public void emptyTitleIsRefused() throws Exception {
        save(null, "body", null);
        Dialog titleDialog = dialog();
        titleDialog.findViewById(R.id.btn_dialog_ok).performClick();
        assertEquals(0, dao.countOf());
        // After the refusal, the newest dialog is no longer the one whose OK was just pressed.
        assertNotSame(titleDialog, dialog());
    }

    @Test
    public void voiceMemoRecordsToItsFileAndPlaysOnTheFirstTap() throws Exception {
        AddNote note = Robolectric.buildActivity(AddNote.class).setup().get();
        note.findViewById(R.id.toggleButton_status).performClick();
        note.findViewById(R.id.btnRecord).performClick();
        String output = shadowOf(note.recorder).getOutputPath();
        assertTrue(output, output.endsWith("/.Calendar_samplevendor/.SoundRecorder/My Recording#1.mp4"));
        note.findViewById(R.id.btnPause).performClick();
        save(note, "memo", "Voice");
        Notepad saved = dao.queryForAll().get(0);
        // The stored note keeps the recorder's full path and the bare file name separately.
        assertEquals(output, saved.getmFilePath());
        assertEquals("My Recording#1.mp4", saved.getmName());

        // ShadowMediaPlayer needs media info for a data source before it can use it; this
        // registers the recording with a 3000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(output), new ShadowMediaPlayer.MediaInfo(3000, 0));
        SecureNotesActivity notes = Robolectric.buildActivity(SecureNotesActivity.class).setup().get();
        row(notes, R.id.notes_recycler_view, 0).performClick();
        AddNote reopened = Robolectric.buildActivity(AddNote.class, shadowOf(notes).getNextStartedActivityForResult().intent).setup().get();
        reopened.findViewById(R.id.card_view).performClick();
        reopened.findViewById(R.id.fab_play).performClick();
        assertTrue(reopened.player.isPlaying());
    }
}
