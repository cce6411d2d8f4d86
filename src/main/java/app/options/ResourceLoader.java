/*
 * Loader of Payload values that also produces a Resource from given Options.
 */
package app.options;

import app.engine.Payload;
import com.bumptech.glide.load.engine.Resource;

public interface ResourceLoader<T> extends Loader<Payload<T>> {
    Resource getResource(Options options);
}
