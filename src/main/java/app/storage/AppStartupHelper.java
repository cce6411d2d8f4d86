package app.storage;

import com.lansatia.applock.MainActivity;

/** Made once as the main screen starts; keeps the screen it was made for. */
public class AppStartupHelper {
    public final MainActivity activity;

    public AppStartupHelper(MainActivity activity) {
        this.activity = activity;
    }
}
