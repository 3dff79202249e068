/*
 * Reads the whole response body as text and parses it as a decimal Long. Text with spaces or
 * digits beyond long range throws NumberFormatException.
 */
package converter.scalar;

import retrofit2.Converter;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class LongConverter implements Converter<ResponseBody, Long> {

    public static final LongConverter INSTANCE = new LongConverter();

    @Override
    public Long convert(ResponseBody value) throws IOException {
        return Long.valueOf(value.string());
    }
}
