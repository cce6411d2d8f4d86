/*
 * Checks the contact vault through its screens while reading the contacts table directly. It
 * covers adding with name validation, editing from a row, searching, deleting a multi-selection
 * and dialling. The steps rely on one another, since each one starts from the table the previous
 * step left behind.
 */
package com.lansatia.applock.contact;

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
import androidx.appcompat.widget.SearchView;

@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
    private final Dao<Contacts, Integer> dao = db().getContactsDao();

    @Before
    public void clear() throws Exception {
        // Every row is removed before each test, so the counts asserted below start from zero.
        dao.deleteBuilder().delete();
    }

    /**
     * A null intent opens the screen for a new contact; an edit intent taken from the list makes
     * the same save update that contact.
     */
    private AddEditContactDetailsActivity fill(Intent intent, String name, String number) {
        AddEditContactDetailsActivity screen = Robolectric.buildActivity(AddEditContactDetailsActivity.class, intent).setup().get();
        screen.nameInput.setText(name);
        screen.numberInput.setText(number);
        screen.saveButton.performClick();
        return screen;
    }

    @Test
    public void addEditSearchDelete() throws Exception {
        // An empty name is rejected on the name field, and nothing is written to the table.
        assertNotNull(fill(null, "", "555").nameInput.getError());
        assertEquals(0, dao.countOf());
        assertEquals(Activity.RESULT_OK, shadowOf(fill(null, "Zoe", "555123")).getResultCode());
        fill(null, "adam", "777");

        ContactListActivity contacts = Robolectric.buildActivity(ContactListActivity.class).setup().get();
        TextView first = row(contacts, R.id.recycler_view_contacts, 0).findViewById(R.id.text_view_name);
        // adam is expected in the first row even though he was saved after Zoe.
        assertEquals("adam", first.getText().toString());

        // A row opens the edit screen; its save updates that contact.
        row(contacts, R.id.recycler_view_contacts, 1).performClick();
        Intent edit = shadowOf(contacts).getNextStartedActivityForResult().intent;
        fill(edit, "Zoe Smith", "555124");
        assertEquals("555124", dao.queryForEq("contactName", "Zoe Smith").get(0).getContactNumber());
        // The result is delivered by hand with code 1602; the search below finds the edited name
        // only if the list has picked it up.
        contacts.onActivityResult(1602, Activity.RESULT_OK, edit);

        shadowOf(Looper.getMainLooper()).idle();
        SearchView search = (SearchView) shadowOf(contacts).getOptionsMenu().findItem(R.id.listsearch).getActionView();
        // smi matches Zoe Smith even though the name has a capital S, so the filter is expected to
        // ignore case.
        search.setQuery("smi", false);
        assertEquals(1, list(contacts, R.id.recycler_view_contacts).getAdapter().getItemCount());
        search.setQuery("", false);

        // The long press picks adam, who is the only contact the delete below should remove.
        row(contacts, R.id.recycler_view_contacts, 0).performLongClick();
        // A rebind, as when the list scrolls, keeps the pick.
        list(contacts, R.id.recycler_view_contacts).getAdapter().notifyDataSetChanged();
        list(contacts, R.id.recycler_view_contacts);
        contacts.onOptionsItemSelected(new RoboMenuItem(R.id.action_delete_all));
        confirm();
        assertEquals("Zoe Smith", dao.queryForAll().get(0).getContactName());
        assertEquals(1, dao.countOf());

        // Select all, then drop one pick: a rebind keeps it dropped, so the delete spares it.
        fill(null, "bea", "888");
        // bea brings the count back to two, and code 1601 is delivered so the list shows her
        // before the select-all.
        contacts.onActivityResult(1601, Activity.RESULT_OK, null);
        contacts.onOptionsItemSelected(new RoboMenuItem(R.id.action_select_all));
        row(contacts, R.id.recycler_view_contacts, 0).performLongClick();
        list(contacts, R.id.recycler_view_contacts).getAdapter().notifyDataSetChanged();
        list(contacts, R.id.recycler_view_contacts);
        contacts.onOptionsItemSelected(new RoboMenuItem(R.id.action_delete_all));
        confirm();
        assertEquals(1, dao.countOf());

        // Select all, then delete: every contact goes.
        contacts.onOptionsItemSelected(new RoboMenuItem(R.id.action_select_all));
        list(contacts, R.id.recycler_view_contacts);
        contacts.onOptionsItemSelected(new RoboMenuItem(R.id.action_delete_all));
        confirm();
        assertEquals(0, dao.countOf());
    }

    @Test
    public void dialOpensDialerWithNumber() {
        AddEditContactDetailsActivity screen = Robolectric.buildActivity(AddEditContactDetailsActivity.class).setup().get();
        screen.numberInput.setText("555123");
        // The call button is expected to pass the typed number to the dialer as a tel URI, so
        // 555123 becomes tel:555123.
        screen.callButton.performClick();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:555123", dial.getDataString());
    }
}
