/*
 * Sets islocked to true on every app list row whose package_name matches the new package, then
 * closes the receiver's dialog and restarts AppListService. On a database error it shows a toast
 * and stops there.
 */
package listener;

import android.view.View;
import android.widget.Toast;

import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.lansatia.applock.appLock.AppListService;
import com.lansatia.applock.model.AppListInfo;
import com.lansatia.applock.receiver.PackageAddReceiver;

import java.sql.SQLException;

/**
 * "Lock" on the new-install dialog: marks the new package locked, closes the dialog and restarts
 * the service so it watches the package.
 */
public class AddLockClickListener implements View.OnClickListener {
    public final PackageAddReceiver receiver;

    public AddLockClickListener(PackageAddReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onClick(View v) {
        // installedPackageName wins when it is set; packageName is the fallback.
        String packageName = receiver.installedPackageName != null ? receiver.installedPackageName : receiver.packageName;
        try {
            UpdateBuilder<AppListInfo, Integer> updateBuilder = receiver.getDatabaseHelper().getAppListInfoDao().updateBuilder();
            // SelectArg binds the name as a query argument instead of writing it into the SQL
            // text.
            updateBuilder.where().eq("package_name", new SelectArg(packageName));
            updateBuilder.updateColumnValue("islocked", true);
            updateBuilder.update();
        } catch (SQLException e) {
            e.printStackTrace();
            Toast.makeText(v.getContext(), "Could not lock the app", Toast.LENGTH_SHORT).show();
            // Returning here leaves the dialog open and skips the service restart.
            return;
        }
        receiver.dismissDialog();
        AppListService.restartService(receiver.context);
    }
}
