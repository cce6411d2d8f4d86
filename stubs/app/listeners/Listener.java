// Stand-in for the media library's event listener that MiscUtils (as a listener-set event) names: called members only.
package app.listeners;

public interface Listener {
    void onEvent();

    /** When and where an event happened. */
    interface EventInfo {
    }
}
