// Stand-in for Firebase internals that AdTaskCallback names (its auth, remote-config and datatransport roles, which nothing in the app reaches): called members only.
package async;

import auth.AuthUser;

/** Receives each new value of a watched user. */
public interface ValueListener {
    void onValue(AuthUser value);
}
