package app.splash;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.lansatia.applock.R;

public final class NavigationDrawerToggle extends ActionBarDrawerToggle {
    public NavigationDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        super(activity, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
    }

    /**
     * onDrawerOpened and onDrawerClosed differ only in the arrow position (open here, closed there)
     * and the content description they set.
     */
    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
    }

    /**
     * The empty body replaces the superclass version, so nothing runs for onDrawerStateChanged().
     */
    @Override
    public void onDrawerStateChanged(int newState) {

    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
    }

}
