package app.cache.key;

import java.io.File;

/**
 * Encodes data into a {@link File}.
 *
 * @param <T> The type of the data corresponding to this {@link Encoder}.
 */
public interface Encoder<T> {

    /**
     * Writes the given data to the given file.
     *
     * @param data    The data to write.
     * @param file    The File to write the data to.
     * @param options The options to apply when encoding.
     */
    boolean encode(T data, File file, Options options);
}
