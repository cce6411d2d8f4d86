package androidx.fragment.app;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

/** The app's banner slot: the screen, its ad container and its placeholder label, handed to AdHelper. */
public class d0_2 {
    public final Object b;
    public final Object c;
    public final Object d;

    public d0_2(Activity activity, ViewGroup container, TextView placeholder) {
        this.b = activity;
        this.c = placeholder;
        this.d = container;
    }
}
