/*
 * Unit tests for Options, Option and KeyFormatter. They cover value lookup with defaults, copying
 * and equality, how the disk cache key digest is built from each option's updater, and appending
 * keys to a shared builder.
 */
package app.cache.key;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.junit.Test;

public class OptionsTest {

    /**
     * Writes the option's key bytes, then only the low byte of the integer value.
     */
    private static final Option.CacheKeyUpdater<Integer> INT_UPDATER = (keyBytes, value, digest) -> {
        digest.update(keyBytes);
        digest.update(value.byteValue());
    };

    private final Option<Integer> width = new Option<>("width", 100, INT_UPDATER);
    /**
     * This updater skips the key bytes and hashes the value with a trailing "!", so "hi" adds
     * "hi!".
     */
    private final Option<String> label = new Option<>("label", "none",
            (keyBytes, value, digest) -> digest.update((value + "!").getBytes(StandardCharsets.UTF_8)));

    @Test
    public void getFallsBackToTheDefaultOnlyWhenAbsent() {
        Options options = new Options();
        assertEquals(Integer.valueOf(100), options.get(width));
        // An explicit null counts as present, so get returns null rather than the default 100.
        options.values.put(width, null);
        assertNull(options.get(width));
        options.values.put(width, 7);
        assertEquals(Integer.valueOf(7), options.get(width));
    }

    @Test
    public void putAllReplacesAndEqualityFollowsTheValues() {
        Options a = new Options();
        a.values.put(width, 1);
        Options b = new Options();
        b.values.put(width, 2);
        b.values.put(label, "x");
        assertNotEquals(a, b);
        a.putAll(b);
        assertEquals(Integer.valueOf(2), a.get(width));
        assertEquals("x", a.get(label));
        assertEquals(b, a);
        assertEquals(b.hashCode(), a.hashCode());
        // Comparing with an object of another type gives false.
        assertNotEquals(a, "Options");
    }

    /**
     * The expected digest walks the values in the same index order, since SHA-256 output depends
     * on the order of updates.
     */
    @Test
    public void diskCacheKeyDigestComesFromEachOptionsUpdater() throws NoSuchAlgorithmException {
        Options options = new Options();
        options.values.put(width, 5);
        options.values.put(label, "hi");
        MessageDigest actual = MessageDigest.getInstance("SHA-256");
        options.updateDiskCacheKey(actual);

        MessageDigest expected = MessageDigest.getInstance("SHA-256");
        for (int i = 0; i < options.values.size(); i++) {
            if (options.values.keyAt(i) == width) {
                expected.update("width".getBytes(StandardCharsets.UTF_8));
                expected.update((byte) 5);
            } else {
                expected.update("hi!".getBytes(StandardCharsets.UTF_8));
            }
        }
        assertArrayEquals(expected.digest(), actual.digest());
        assertArrayEquals("width".getBytes(StandardCharsets.UTF_8), width.keyBytes);
    }

    @Test
    public void buildKeyAppendsToTheGivenBuilder() {
        StringBuilder builder = new StringBuilder();
        assertEquals("keyab", KeyFormatter.buildKey(builder, "key", 'a', 'b'));
        // The builder is not cleared between calls, so the second result still holds the first key
        // before "kxy".
        assertEquals("keyabkxy", KeyFormatter.buildKey(builder, "k", 'x', 'y'));
    }
}
