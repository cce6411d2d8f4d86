package androidx.fragment.app;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

/** The app's banner slot: the screen, its ad container and its placeholder label, handed to AdHelper. */
public class BannerSlot {
    public final Activity activity;
    public final TextView placeholder;
    public final ViewGroup container;

    public BannerSlot(Activity activity, ViewGroup container, TextView placeholder) {
        this.activity = activity;
        this.placeholder = placeholder;
        this.container = container;
    }
}
