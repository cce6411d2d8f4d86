/*
 * Names a typed option by a non-empty string key, with a default value and an Updater that writes
 * the key bytes and value into a MessageDigest. Options are equal and hash by key alone, so two
 * instances with the same key but different defaults act as the same map key.
 */
package app.options;

import android.text.TextUtils;

import app.splash.MiscUtils;

import java.security.MessageDigest;

public final class Option<T> {
    /**
     * Writes nothing, so an option using it leaves the digest unchanged.
     */
    public static final Updater<Object> emptyUpdater = new Updater<Object>() {
        @Override
        public final void update(byte[] keyBytes, Object value, MessageDigest digest) {
        }
    };
    /**
     * Encoded key, filled lazily by Options.updateDiskCacheKey; volatile so other threads see it
     * once set.
     */
    public volatile byte[] keyBytes;
    public final String key;
    public final T defaultValue;
    public final Updater<T> updater;

    public Option(String key, T defaultValue, Updater<T> updater) {
        if (!TextUtils.isEmpty(key)) {
            this.key = key;
            this.defaultValue = defaultValue;
            this.updater = updater;
            return;
        }
        throw new IllegalArgumentException("Must not be null or empty");
    }

    /**
     * Takes the default value first and the key second, and uses emptyUpdater.
     */
    public static Option of(Object defaultValue, String key) {
        return new Option<>(key, defaultValue, emptyUpdater);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Option) {
            return this.key.equals(((Option) obj).key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = MiscUtils.newBuilder("Option{key='");
        builder.append(this.key);
        builder.append('\'');
        builder.append('}');
        return builder.toString();
    }

    public interface Updater<T> {
        void update(byte[] keyBytes, T value, MessageDigest digest);
    }
}
