/*
 * Reads the whole response body as text and parses it with Float.valueOf, which accepts forms like
 * "2.5" or "1e3". Unparseable text throws NumberFormatException.
 */
package converter.scalar;

import retrofit2.Converter;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class FloatConverter implements Converter<ResponseBody, Float> {

    public static final FloatConverter INSTANCE = new FloatConverter();

    @Override
    public Float convert(ResponseBody value) throws IOException {
        return Float.valueOf(value.string());
    }
}
