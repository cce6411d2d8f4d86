package app.storage;

import com.lansatia.applock.MainActivity;

/** Made once as the main screen starts, for the screen it is made for; it does nothing more. */
public class AppStartupHelper {

    public AppStartupHelper(MainActivity activity) {
    }
}
