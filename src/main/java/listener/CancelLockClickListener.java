package listener;

import android.view.View;

import com.lansatia.applock.receiver.PackageAddReceiver;

/**
 * "Cancel" on the new-install dialog: closes it and leaves the package unlocked.
 */
public class CancelLockClickListener implements View.OnClickListener {
    public final PackageAddReceiver receiver;

    public CancelLockClickListener(PackageAddReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onClick(View v) {
        receiver.dismissDialog();
    }
}
