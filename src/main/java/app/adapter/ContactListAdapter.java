/*
 * Shows a list of saved contacts and keeps a multi-selection of them that long-clicks toggle. Each
 * bind fills a row's name, phone and initial, marks or clears its check icon from selectMode and
 * the static selectedContacts list, and attaches listeners. A tap opens the edit screen for that
 * contact, and a long-click adds or removes the contact from the selection. After every bind and
 * long-click, updateEmptyState hides or shows the host activity's add button and refreshes its
 * menu, so the adapter must be given a ContactListActivity as context.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lansatia.applock.R;
import com.lansatia.applock.contact.AddEditContactDetailsActivity;
import com.lansatia.applock.contact.ContactListActivity;
import com.lansatia.applock.data.DatabaseHelper;
import com.lansatia.applock.model.Contacts;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.futuremind.recyclerviewfastscroll.SectionTitleProvider;
import com.tubb.smrv.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class ContactListAdapter
        extends RecyclerView.Adapter
        implements SectionTitleProvider {

    /**
     * Static, so one selection is shared by every instance of this adapter and outlives any single
     * adapter; contains and remove match entries through Contacts.equals.
     */
    public static ArrayList<Contacts> selectedContacts = new ArrayList<>();
    public static Drawable selectedIcon;
    public final Context context;
    public List<Contacts> contacts;
    public RecyclerView recyclerView;
    /**
     * When true, every bind replaces the whole selection with all contacts and marks the row; a
     * long-click that deselects a row sets it back to false.
     */
    public boolean selectMode = false;
    public Dao<Contacts, Integer> contactDao;


    /**
     * recyclerView must be non-null because its context loads the selection icon below; the raw
     * List and Dao arguments are stored without type checks.
     */
    public ContactListAdapter(Context context, List contacts, Dao contactDao, SwipeMenuRecyclerView recyclerView) {
        OpenHelperManager.getHelper(context, DatabaseHelper.class).getContactsDao();
        OpenHelperManager.releaseHelper();
        this.contacts = contacts;
        this.recyclerView = recyclerView;
        this.context = context;
        this.contactDao = contactDao;

        Drawable drawable = ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.ic_selected);
        // The static icon is reloaded by each constructor call, wrapped with DrawableCompat when
        // the resource resolves and left null otherwise.
        selectedIcon = drawable != null ? DrawableCompat.wrap(drawable) : drawable;


    }

    /**
     * Only the list reference changes before every row is redrawn; selectedContacts is kept, so
     * entries missing from the new list stay in the selection.
     */
    public void setContacts(List<Contacts> listItems) {
        this.contacts = listItems;
        notifyDataSetChanged();

    }


    /**
     * Gives the fast-scroll bubble the first character of the name at position; an empty name
     * makes substring throw StringIndexOutOfBoundsException.
     */
    @Override
    public String getSectionTitle(int position) {
        return this.contacts.get(position).getContactName().substring(0, 1);
    }

    /**
     * Visually un-mark the selected item by removing its highlighting.
     *
     * @param holder View holder of the item to process
     */
    public void resetItemView(ContactViewHolder holder) {

        // Background, padding and check icon are all reset because recycled holders may still show
        // an earlier row's selected state.
        holder.itemView.setBackgroundColor(Color.TRANSPARENT);
        int padding = recyclerView.getContext().getResources()
                .getDimensionPixelSize(R.dimen.image_unChecked_padding);
        holder.itemView.setPadding(padding, padding, padding, padding);
        holder.checkView.setVisibility(View.GONE);


    }

    /**
     * Visually mark the selected item by adding highlighting to it.
     *
     * @param holder View holder of the item to process
     */
    public void markSelected(ContactViewHolder holder) {

        // Uses the same padding as resetItemView and leaves the background untouched, so only the
        // visible check icon sets a selected row apart.
        int padding = recyclerView.getContext().getResources()
                .getDimensionPixelSize(R.dimen.image_unChecked_padding);
        holder.itemView.setPadding(padding, padding, padding, padding);
        holder.checkView.setImageDrawable(selectedIcon);
        holder.checkView.setVisibility(View.VISIBLE);

    }

    /**
     * Shows the add button only while nothing is selected and refreshes the options menu.
     */
    public void updateEmptyState() {
        // The count is zero when contacts is null, otherwise the selection size; with three
        // selected contacts the add button is hidden, with none it is shown. The casts throw
        // ClassCastException unless context is a ContactListActivity, and the menu is rebuilt only
        // while its isSearching flag is false.
        int selectedItemsCount = contacts == null ? 0 : selectedContacts.size() > 0 ? selectedContacts.size() : 0;
        if (selectedItemsCount > 0) {
            ((ContactListActivity) context).addContactFab.setVisibility(View.GONE);

        } else {
            ((ContactListActivity) context).addContactFab.setVisibility(View.VISIBLE);

        }
        if (!((ContactListActivity) context).isSearching) {
            ((ContactListActivity) context).invalidateOptionsMenu();
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows appear before contacts are set.
        return contacts != null ? contacts.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Contacts contact = contacts.get(position);


        ContactViewHolder holder2 = (ContactViewHolder) holder;
        // With selectMode on, each bind copies the whole list into selectedContacts, so every
        // scrolled-in row ends up selected; otherwise a row is marked only when the selection
        // holds an equal Contacts.
        boolean isSelected = selectMode ? true : false;
        if (isSelected) {
            if (contacts != null) {
                selectedContacts.clear();
                selectedContacts.addAll(contacts);
            }

            markSelected(holder2);
        } else if (selectedContacts.contains(contact)) {
            markSelected(holder2);
        } else {
            resetItemView(holder2);
        }

        // Runs on every bind so the add button and menu follow the selection, including the
        // select-all copy made above.
        updateEmptyState();
        holder2.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Values come from the contact captured at bind time, and the result returns to
                // the activity's onActivityResult with request code 1602, so context must be an
                // Activity.
                int mContactId = contact.getContactId();
                String mName = contact.getContactName();
                String mPhone = contact.getContactNumber();
                Intent intent = new Intent(view.getContext(), AddEditContactDetailsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                intent.putExtra("action_edit_contact", "edit");
                intent.putExtra("action_get_contact_id", mContactId);
                intent.putExtra("action_get_contact_name", mName);
                intent.putExtra("action_get_contact_phone", mPhone);
                ((Activity) context).startActivityForResult(intent, 1602);

            }
        });
        holder2.nameView.setText(contact.getContactName());
        holder2.phoneView.setText(contact.getContactNumber());
        // The first character of the name is shown as a letter badge; charAt(0) throws on an empty
        // name.
        String mTextcaps= String.valueOf(contact.getContactName().charAt(0));
        contact.getContactName().charAt(0);
        holder2.capsView.setText(mTextcaps);



        holder2.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // position is the index captured at bind time; if the list has changed since, get
                // can be out of range, and the swallowed IndexOutOfBoundsException leaves the
                // selection as it was while the click still counts as consumed.
                if (contacts != null) {
                    try {
                        // If the item is already in selection, remove it. Add it to selection if not.
                        if (selectedContacts.contains(contacts.get(position))) {
                            selectedContacts.remove(contacts.get(position));
                            // Deselecting also ends selectMode, so the next bind does not refill
                            // the selection with every contact.
                            selectMode = false;
                            resetItemView((ContactViewHolder) holder);
                        } else {
                            selectedContacts.add(contacts.get(position));
                            markSelected((ContactViewHolder) holder);
                        }
                    } catch (IndexOutOfBoundsException e) {

                    }
                }

                updateEmptyState();
                return true;
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the default branch exists, so every view type inflates contact_item without
        // attaching it to parent; RecyclerView attaches it itself.
        switch (viewType) {
            default:
                View v = LayoutInflater.from(context).inflate(R.layout.contact_item, parent, false);
                return new ContactViewHolder(v);
        }
    }

    /**
     * Looks up the row's name, phone, check icon and initial views once per inflated row, so each
     * bind can reuse them without another findViewById.
     */
    public final class ContactViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView phoneView;
        public final ImageView checkView;
        public final TextView capsView;

        public ContactViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.text_view_name);
            phoneView = view.findViewById(R.id.text_view_phone);
            checkView = view.findViewById(R.id.image_check);
            capsView = view.findViewById(R.id.text_caps);
            RelativeLayout digitLayout = view.findViewById(R.id.rel_caps);
            ImageView callView = view.findViewById(R.id.image_call);


        }
    }
}
