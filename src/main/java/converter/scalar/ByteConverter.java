/*
 * Reads the whole response body as text and parses it as a Byte. Text such as "300" that falls
 * outside -128..127, or text that is not a plain integer, throws NumberFormatException.
 */
package converter.scalar;

import retrofit2.Converter;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class ByteConverter implements Converter<ResponseBody, Byte> {

    public static final ByteConverter INSTANCE = new ByteConverter();

    @Override
    public Byte convert(ResponseBody value) throws IOException {
        return Byte.valueOf(value.string());
    }
}
