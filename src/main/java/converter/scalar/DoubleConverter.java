/*
 * Reads the whole response body as text and parses it with Double.valueOf, which accepts forms
 * like "1.5", "1e3" or "NaN". Unparseable text throws NumberFormatException.
 */
package converter.scalar;

import retrofit2.Converter;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class DoubleConverter implements Converter<ResponseBody, Double> {

    public static final DoubleConverter INSTANCE = new DoubleConverter();

    @Override public Double convert(ResponseBody value) throws IOException {
        return Double.valueOf(value.string());
    }
}
