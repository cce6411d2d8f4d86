package app.engine;

/** What a ResourceLoader loads. */
public interface Payload<T> {
}
