package app.options;

/** A loader of T. */
public interface Loader<T> {
}
