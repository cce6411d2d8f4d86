package listener;

/**
 * Marks a screen that hosts a MoviePlayer's actions; it declares no calls of its own.
 */
public interface ActionListener {
}
