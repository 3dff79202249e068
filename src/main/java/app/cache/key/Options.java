/*
 * Holds option-to-value pairs, feeds each pair into a MessageDigest to build a disk cache key, and
 * takes its equality, hash code and text form from the map alone.
 */
package app.cache.key;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class Options implements Key {
    public final ArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Each entry goes through its own option's updater, so how a value turns into digest bytes
        // is decided per option, not here.
        for (int i = 0; i < values.size(); i++) {
            Option<?> option = values.keyAt(i);
            Object value = values.valueAt(i);
            Option.CacheKeyUpdater updater = option.cacheKeyUpdater;
            // The key bytes are computed once and cached on the option
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(Key.CHARSET);
            }
            updater.update(option.keyBytes, value, messageDigest);
        }
    }

    public <T> T get(Option<T> option) {
        // The indexOfKey check tells an option stored with a null value apart from one never
        // stored: the first returns null, the second the option's default.
        return values.indexOfKey(option) >= 0 ? (T) values.getOrDefault(option, null) : option.defaultValue;
    }

    public void putAll(Options options) {
        // Entries from the other Options overwrite any already stored under the same option; the
        // cast picks the SimpleArrayMap overload of putAll.
        this.values.putAll((SimpleArrayMap<Option<?>, Object>) options.values);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("Options{values=").append(values).append('}').toString();
    }
}
