/*
 * Static helpers for Robolectric screen tests. db() fetches the ORMLite helper for the application
 * context. list() measures the RecyclerView and lays it out at 1000 by 2000 pixels so its adapter
 * binds rows, which row() needs, because findViewHolderForAdapterPosition gives null for a
 * position that is not bound. dialog() and confirm() act on the latest dialog shown.
 */
package com.lansatia.applock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.lansatia.applock.data.DatabaseHelper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Test helpers: the database, a screen's list laid out so its rows are bound, the latest dialog. */
public final class VaultScreens {
    public static DatabaseHelper db() {
        return OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), DatabaseHelper.class);
    }

    public static RecyclerView list(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    public static View row(Activity activity, int listId, int position) {
        return list(activity, listId).findViewHolderForAdapterPosition(position).itemView;
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The latest dialog must be an AndroidX AlertDialog, or the cast fails; idling the main looper
     * afterwards lets the work posted by the positive button run before the caller checks results.
     */
    public static void confirm() {
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
