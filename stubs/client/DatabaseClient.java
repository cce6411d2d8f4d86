// Stand-in for Firebase internals that AdTaskCallback names (its auth, remote-config and datatransport roles, which nothing in the app reaches): called members only.
package client;

/** The database client that user changes are dispatched to. */
public class DatabaseClient {
}
