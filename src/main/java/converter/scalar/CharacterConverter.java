/*
 * Reads the whole response body as text and returns its one character, rejecting a body of any
 * other length with an IOException.
 */
package converter.scalar;

import retrofit2.Converter;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class CharacterConverter implements Converter<ResponseBody, Character> {

    public static final CharacterConverter INSTANCE = new CharacterConverter();

    @Override
    public Character convert(ResponseBody value) throws IOException {
        String s = value.string();
        // An empty body has length 0 and "ab" has length 2, so both throw, and the message reports
        // the actual length.
        if (s.length() != 1) {
            throw new IOException("Expected body of length 1 for Character conversion but was " + s.length());
        }
        return s.charAt(0);
    }
}
