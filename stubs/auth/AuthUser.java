// Stand-in for Firebase internals that AdTaskCallback names (its auth, remote-config and datatransport roles, which nothing in the app reaches): called members only.
package auth;

/** A signed-in user. */
public class AuthUser {
}
