/*
 * Handles a tap on an item of the app-picker dialog by saving the chosen package as the face-down
 * target and syncing the radio buttons of FaceDownLockActivity with the stored type. The list must
 * hold PackageInfo objects in the same order as the dialog items.
 */
package applock.ui;

import android.content.DialogInterface;
import android.content.pm.PackageInfo;

import com.lansatia.applock.R;
import com.lansatia.applock.settings.FaceDownLockActivity;

import java.util.ArrayList;

public final class AppPickerListener implements DialogInterface.OnClickListener {
    public final FaceDownLockActivity activity;
    public final ArrayList apps;

    public AppPickerListener(FaceDownLockActivity activity, ArrayList list) {
        this.activity = activity;
        apps = list;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, final int i) {
        // Dialog button codes are negative, so only a non-negative i is a list position, and
        // button taps change nothing.
        if (i >= 0) {
            activity.prefHelper.put(R.string.pref_face_down_type, 1).commit();
            activity.prefHelper.put(R.string.pref_face_down_string, ((PackageInfo) apps.get(i)).packageName).apply();
            // The type is read back after the write, so with 1 just committed, button2 ends up
            // checked.
            if (activity.prefs.getInt(R.string.pref_face_down_type, 0) == 0) {
                activity.button1.setChecked(true);
            } else if (activity.prefs.getInt(R.string.pref_face_down_type, 0) == 1) {
                activity.button2.setChecked(true);
            } else if (activity.prefs.getInt(R.string.pref_face_down_type, 0) == 2) {
                activity.button3.setChecked(true);
            }
        }
    }
}
