package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

/** A spinner shown while an ad or a screen loads (StorageUtils.showLoadingDialog). */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Activity activity, int theme, boolean cancelable) {
        super(activity, theme);
        setContentView(new ProgressBar(activity));
        setCancelable(cancelable);
    }
}
