/*
 * Click listener that opens the MainActivity's navigation drawer from the start edge, which
 * GravityCompat maps to left or right by layout direction.
 */
package app.splash;

import android.view.View;

import androidx.core.view.GravityCompat;

import com.lansatia.applock.MainActivity;

public final class MainRefreshListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainRefreshListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.drawerLayout.openDrawer(GravityCompat.START);
    }

}
