/*
 * Shows secure notes as RecyclerView rows with a title and date, opens AddNote for a result on a
 * tap and toggles a selection on a long press. The selection is the static selectedNotes list, so
 * all NoteAdapter instances share it. When selectMode is true, each bind copies every note into
 * it. After binds and long presses, updateEmptyState hides the host's add button while anything is
 * selected. It also refreshes the host's menu unless the host's searching flag is set. The context
 * must be a SecureNotesActivity.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansatia.applock.R;
import com.lansatia.applock.data.DatabaseHelper;
import com.lansatia.applock.model.Notepad;
import com.lansatia.applock.secureNotes.AddNote;
import com.lansatia.applock.secureNotes.SecureNotesActivity;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.tubb.smrv.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public final class NoteAdapter extends RecyclerView.Adapter<NoteAdapter.NoteViewHolder> {

    public RecyclerView recyclerView;
    public final Context context;
    /**
     * This field is static, so each new adapter replaces the check drawable that all instances
     * share.
     */
    public static Drawable checkedDrawable;
    public List<Notepad> notes;
    public Dao<Notepad, Integer> notepadDao;
    public static ArrayList<Notepad> selectedNotes = new ArrayList<>();
    public boolean selectMode = false;

    /**
     * The recycler view is used only for its context, both to load the check drawable and to read
     * padding sizes.
     */
    public NoteAdapter(Context context, List notes, Dao dao, SwipeMenuRecyclerView recyclerView) {
        DatabaseHelper databaseHelper = OpenHelperManager.getHelper(context, DatabaseHelper.class);
        databaseHelper.getNotepadDao();
        OpenHelperManager.releaseHelper();
        this.notes = notes;
        this.context = context;
        this.recyclerView = recyclerView;
        notepadDao = dao;

        Drawable drawable = ContextCompat
                .getDrawable(recyclerView.getContext(), R.drawable.ic_selected);
        checkedDrawable = drawable != null ? DrawableCompat.wrap(drawable) : drawable;
    }

    public static final class NoteViewHolder extends RecyclerView.ViewHolder
    {
        public final TextView titleView;
        public final TextView dateView;
        public ImageView checkView;

        public NoteViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.txt_name);
            dateView = view.findViewById(R.id.txt_date);
            checkView = view.findViewById(R.id.image_check);
        }
    }

    /**
     * Replacing the list and notifying together rebinds every row. selectedNotes is kept, so a
     * note in the new list that equals a selected one stays marked.
     */
    public void setNotes(List<Notepad> notes) {
        this.notes = notes;
        notifyDataSetChanged();
    }

    @Override
    public NoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(context).inflate(R.layout.secure_notes_item_list, parent, false);
        return new NoteViewHolder(item);
    }

    public void unmarkSelected(NoteViewHolder holder) {
        // Unmarked rows get the same padding as marked rows, so only the check icon shows the
        // difference.
        holder.itemView.setBackgroundColor(Color.TRANSPARENT);
        int unCheckedPadding = recyclerView
                .getContext()
                .getResources()
                .getDimensionPixelSize(R.dimen.image_unChecked_padding);

        holder.itemView.setPadding(
                unCheckedPadding,
                unCheckedPadding,
                unCheckedPadding,
                unCheckedPadding
        );

        holder.checkView.setVisibility(View.GONE);

    }

    public void markSelected(NoteViewHolder holder) {
        int unCheckedPadding = recyclerView
                .getContext()
                .getResources()
                .getDimensionPixelSize(R.dimen.image_unChecked_padding);

        holder.itemView.setPadding(
                unCheckedPadding,
                unCheckedPadding,
                unCheckedPadding,
                unCheckedPadding
        );
        holder.checkView.setImageDrawable(checkedDrawable);
        holder.checkView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBindViewHolder(NoteViewHolder holder, final int position) {
        // It is final so the click listener can pass this exact Notepad as the "id" extra.
        final Notepad notepad = notes.get(position);

        if (selectMode) {
            selectMode = true;
        } else {
            selectMode = false;
        }

        // In selectMode each bind resets selectedNotes to all notes; otherwise the row shows
        // whether its note was picked by long press.
        if (selectMode) {
            if (notes != null) {
                // Clearing first avoids duplicates. With 4 notes, binding any row leaves exactly
                // those 4 entries.
                selectedNotes.clear();
                selectedNotes.addAll(notes);
            }

            markSelected(holder);
        } else if (selectedNotes.contains(notepad)) {
            markSelected(holder);
        } else {
            unmarkSelected(holder);
        }

        // This runs on every bind, so the add button follows the selection as rows appear.
        updateEmptyState();

        View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // This toggles only this row's note and redraws this holder. The follow-up call
                // then refreshes the host controls.
                markSelectedMode(holder, position);
                updateEmptyState();
                return true;
            }
        };

        holder.itemView.setOnLongClickListener(longClickListener);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The context must be an Activity, because the result for request code 1802 is
                // delivered through startActivityForResult.
                Intent intent = new Intent(context, AddNote.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                // This putExtra overload accepts the Notepad only because the type is Serializable
                // or Parcelable.
                intent.putExtra("id", notepad);
                intent.putExtra("action_add_notesr", "noter");
                ((Activity) context).startActivityForResult(intent, 1802);
            }
        };

        holder.itemView.setOnClickListener(clickListener);

        holder.titleView.setText(notepad.getTitle());
        holder.dateView.setText(notepad.getDate());
    }

    /**
     * Toggles one note using Notepad.equals; remove drops only the first match and ends
     * select-all mode, so a rebind keeps it dropped. An out-of-range position leaves the selection
     * unchanged.
     */
    private void markSelectedMode(NoteViewHolder holder, int position) {
        if (notes != null) {
            try {
                if (selectedNotes.contains(notes.get(position))) {
                    selectedNotes.remove(notes.get(position));
                    selectMode = false;
                    unmarkSelected(holder);
                } else {
                    selectedNotes.add(notes.get(position));
                    markSelected(holder);
                }
            } catch (IndexOutOfBoundsException ignored) {
            }

        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder never reads it.
        return notes != null ? notes.size() : 0;
    }

    @Override
    public long getItemId(int i) {
        // Ids equal positions, so they shift when notes move. hasStableIds is not set in this
        // class.
        return i;
    }

    public void updateEmptyState() {
        // Example: a non-null notes list with 2 selected gives 2 and hides fabAdd. A null notes
        // list gives 0 and shows fabAdd even when selectedNotes still holds entries.
        int selectong = notes != null && selectedNotes.size() > 0 ? selectedNotes.size() : 0;
        if (selectong > 0) {
            ((SecureNotesActivity) context).fabAdd.setVisibility(View.GONE);
        } else {
            ((SecureNotesActivity) context).fabAdd.setVisibility(View.VISIBLE);
        }
        // While the host is searching, its menu is not invalidated, so selection changes during a
        // search leave it as it is.
        if (!((SecureNotesActivity) context).searching) {
            ((SecureNotesActivity) context).invalidateOptionsMenu();
        }
    }
}
