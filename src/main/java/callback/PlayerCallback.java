package callback;

import com.lansatia.applock.photoMovieVault.moviePlayerHelper.MoviePlayer;

/**
 * What MoviePlayer reports to the screen that shows it. Every report has an empty default, so a
 * screen overrides only the ones it needs.
 */
public interface PlayerCallback {

    /** The source is loaded and playback has started. */
    default void onPrepared(MoviePlayer player) {
    }

    /** Playback reached the end of the source. */
    default void onCompletion(MoviePlayer player) {
    }

    /** The source could not be played. */
    default void onError(MoviePlayer player, int what, int extra) {
    }
}
