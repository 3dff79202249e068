package converter.scalar;

import http.BodyConverter;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class ShortConverter implements BodyConverter<ResponseBody, Short> {

    public static final ShortConverter INSTANCE = new ShortConverter();

    @Override
    public Short convert(ResponseBody value) throws IOException {
        // The range is -32768..32767; "40000" throws NumberFormatException.
        return Short.valueOf(value.string());
    }
}
