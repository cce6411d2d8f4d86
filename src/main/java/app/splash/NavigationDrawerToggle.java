package app.splash;

import android.app.Activity;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public final class NavigationDrawerToggle extends ActionBarDrawerToggle {
    public NavigationDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        super(activity, drawerLayout, toolbar);
    }

    /**
     * a() and d() differ only in the argument to f (1.0f here, 0.0f there) and the field passed to
     * a.e.
     */
    @Override
    public void a() {
        f(1.0f);
        if (e) {
            a.e(g);
        }
    }

    /**
     * The empty body replaces the superclass version, so nothing runs for c().
     */
    @Override
    public void c() {

    }

    @Override
    public void d() {
        f(0.0f);
        if (e) {
            a.e(f);
        }
    }

}
