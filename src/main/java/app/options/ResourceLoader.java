package app.options;

import app.engine.Payload;

/**
 * A loader of payloads of T; getResource maps a set of options to a Resource.
 */
public interface ResourceLoader<T> extends Loader<Payload<T>> {
    Resource getResource(Options options);
}
