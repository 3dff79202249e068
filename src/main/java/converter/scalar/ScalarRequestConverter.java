/*
 * Retrofit request converter that turns any value into a UTF-8 text/plain request body.
 */
package converter.scalar;

import retrofit2.Converter;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Writes any scalar as its String.valueOf text in a text/plain body.
 */
public final class ScalarRequestConverter<T> implements Converter<T, RequestBody> {

    public static final ScalarRequestConverter<Object> INSTANCE = new ScalarRequestConverter<>();

    private static final MediaType MEDIA_TYPE = MediaType.get("text/plain; charset=UTF-8");

    @Override
    public RequestBody convert(T value) throws IOException {
        // String.valueOf turns a null value into the text null rather than throwing.
        return RequestBody.create(MEDIA_TYPE, String.valueOf(value));
    }
}
