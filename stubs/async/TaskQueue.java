// Stand-in for Firebase internals that AdTaskCallback names (its auth, remote-config and datatransport roles, which nothing in the app reaches): called members only.
package async;

/** Runs queued work one task at a time, in order. */
public class TaskQueue {
    public synchronized void enqueue(Runnable task) {
        task.run();
    }
}
