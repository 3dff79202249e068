/*
 * Reads the whole response body as text and parses it with Boolean.valueOf, so "true" in any
 * letter case gives true and any other text, even an empty body, gives false.
 */
package converter.scalar;

import retrofit2.Converter;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class BooleanConverter implements Converter<ResponseBody, Boolean> {

    public static final BooleanConverter INSTANCE = new BooleanConverter();

    @Override
    public Boolean convert(ResponseBody value) throws IOException {
        return Boolean.valueOf(value.string());
    }
}
