/*
 * Holds option values keyed by Option and serves as a Glide cache Key: equality and hash come from
 * the map, and updateDiskCacheKey feeds each entry into the digest.
 */
package app.options;

import androidx.collection.SimpleArrayMap;
import app.splash.MiscUtils;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class Options implements Key {
    public final CachedHashCodeArrayMap values = new CachedHashCodeArrayMap<>();

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Walks entries in map index order, encoding each key once with Key.CHARSET and caching
        // the bytes on the Option, then lets that option's updater add key and value to the
        // digest.
        int i = 0;
        while (true) {
            SimpleArrayMap map = this.values;
            if (i < map.size()) {
                Option option = (Option) map.keyAt(i);
                Object value = this.values.valueAt(i);
                Option.Updater updater = option.updater;
                if (option.keyBytes == null) {
                    option.keyBytes = option.key.getBytes(Key.CHARSET);
                }
                updater.update(option.keyBytes, value, messageDigest);
                i++;
            } else {
                return;
            }
        }
    }

    /**
     * Returns the option's default only when no entry exists; a stored null is returned as null.
     */
    public final <T> T get(Option<T> option) {
        boolean containsKey = this.values.containsKey(option);
        Object value = option.defaultValue;
        if (containsKey) {
            value = (T) this.values.getOrDefault(option, null);
        }
        return (T) value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Options)) {
            return false;
        }
        Options other = (Options) obj;
        if (this.values.equals(other.values)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = MiscUtils.newBuilder("Options{values=");
        builder.append(this.values);
        builder.append('}');
        return builder.toString();
    }
}
