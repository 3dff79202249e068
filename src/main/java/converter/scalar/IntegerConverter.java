/*
 * Reads the whole response body as text and parses it as a decimal Integer. Text with surrounding
 * spaces, or a value beyond int range such as "3000000000", throws NumberFormatException.
 */
package converter.scalar;

import retrofit2.Converter;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class IntegerConverter implements Converter<ResponseBody, Integer> {

    public static final IntegerConverter INSTANCE = new IntegerConverter();

    @Override
    public Integer convert(ResponseBody value) throws IOException {
        return Integer.valueOf(value.string());
    }
}
