// Stand-in for Firebase internals that AdTaskCallback names (its auth, remote-config and datatransport roles, which nothing in the app reaches): called members only.
package installations;

/** An installation's auth token. */
public abstract class InstallationToken {
    public abstract String getToken();
}
