/*
 * Reads the whole response body as text and parses it as a Short. Text outside -32768..32767, or
 * text that is not a plain integer, throws NumberFormatException.
 */
package converter.scalar;

import retrofit2.Converter;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class ShortConverter implements Converter<ResponseBody, Short> {

    public static final ShortConverter INSTANCE = new ShortConverter();

    @Override
    public Short convert(ResponseBody value) throws IOException {
        return Short.valueOf(value.string());
    }
}
