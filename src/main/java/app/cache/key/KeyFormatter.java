/*
 * Appends key, type and hash character to the builder and returns the builder's entire text.
 */
package app.cache.key;

public final class KeyFormatter {

    public static String buildKey(StringBuilder builder, String key, char type, char hashCodeValue) {
        builder.append(key);
        builder.append(type);
        builder.append(hashCodeValue);
        return builder.toString();
    }

}
