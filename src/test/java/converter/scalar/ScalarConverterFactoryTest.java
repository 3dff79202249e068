/*
 * Exercises ScalarConverterFactory through a real Retrofit instance. Response text is parsed into
 * String, each of the eight primitive types and their boxed forms, and request values are written
 * back as plain UTF-8 text. The read and write helpers ask Retrofit for a converter by Type, so
 * every check also passes through Retrofit's factory lookup, and write checks the content type of
 * every body it produces. Malformed input must raise IOException or NumberFormatException. Types
 * the factory does not handle must get null, so Retrofit can move on to the next factory.
 */
package converter.scalar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import org.junit.Test;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class ScalarConverterFactoryTest {

    /**
     * Shared empty annotation array for every converter lookup, used for both the parameter and
     * the method annotations of request lookups.
     */
    private static final Annotation[] NONE = new Annotation[0];

    /**
     * The base URL is only required by the builder, and no request is sent. The scalar factory is
     * the only factory added, so a type it declines finds no converter at all, which the last test
     * relies on.
     */
    private final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl("http://localhost/")
            .addConverterFactory(new ScalarConverterFactory())
            .build();

    private Object read(Type type, String body) throws IOException {
        // Retrofit tries its factories in order and returns the first non-null converter; if none
        // matches, it throws IllegalArgumentException.
        Converter<ResponseBody, Object> converter = retrofit.responseBodyConverter(type, NONE);
        // The body is always served as text/plain, so only the converter's parsing is under test.
        return converter.convert(ResponseBody.create(MediaType.get("text/plain"), body));
    }

    private String write(Type type, Object value) throws IOException {
        Converter<Object, RequestBody> converter = retrofit.requestBodyConverter(type, NONE, NONE);
        RequestBody body = converter.convert(value);
        Buffer buffer = new Buffer();
        // Writing into an okio Buffer captures the exact bytes, and the content type is checked
        // before those bytes are read back.
        body.writeTo(buffer);
        assertEquals("text/plain; charset=UTF-8", body.contentType().toString());
        return buffer.readUtf8();
    }

    @Test
    public void responseBodiesBecomeEachScalar() throws IOException {
        // The accented character survives the round trip.
        assertEquals("héllo", read(String.class, "héllo"));
        // Boolean parsing ignores case for TRUE and turns other text, such as yes, into false.
        assertEquals(true, read(boolean.class, "TRUE"));
        assertEquals(false, read(Boolean.class, "yes"));
        assertEquals((byte) -7, read(byte.class, "-7"));
        assertEquals('x', read(Character.class, "x"));
        assertEquals(2.5d, read(double.class, "2.5"));
        assertEquals(1.25f, read(Float.class, "1.25"));
        assertEquals(42, read(int.class, "42"));
        assertEquals(9000000000L, read(Long.class, "9000000000"));
        assertEquals((short) 123, read(short.class, "123"));
    }

    @Test
    public void badResponseBodiesFailAsDocumented() {
        // A char needs a body of exactly one character: two characters fail with this exact
        // message, and an empty body also fails with IOException.
        IOException two = assertThrows(IOException.class, () -> read(char.class, "ab"));
        assertEquals("Expected body of length 1 for Character conversion but was 2", two.getMessage());
        assertThrows(IOException.class, () -> read(Character.class, ""));
        // Numbers are parsed strictly. Each of these throws NumberFormatException instead of
        // wrapping or trimming: 2147483648, one past Integer.MAX_VALUE; " 1" with its leading
        // space; 40000, above Short.MAX_VALUE of 32767; and 128, above Byte.MAX_VALUE of 127.
        assertThrows(NumberFormatException.class, () -> read(Integer.class, "2147483648"));
        assertThrows(NumberFormatException.class, () -> read(int.class, " 1"));
        assertThrows(NumberFormatException.class, () -> read(Short.class, "40000"));
        assertThrows(NumberFormatException.class, () -> read(byte.class, "128"));
    }

    @Test
    public void scalarsAreWrittenAsPlainText() throws IOException {
        // Each value is written as its string form, with no quoting or padding; for example, 0.5f
        // becomes "0.5".
        assertEquals("hi", write(String.class, "hi"));
        assertEquals("true", write(boolean.class, true));
        assertEquals("7", write(Byte.class, (byte) 7));
        assertEquals("c", write(char.class, 'c'));
        assertEquals("1.5", write(Double.class, 1.5d));
        assertEquals("0.5", write(float.class, 0.5f));
        assertEquals("-3", write(Integer.class, -3));
        assertEquals("12", write(long.class, 12L));
        assertEquals("5", write(Short.class, (short) 5));
    }

    @Test
    public void otherTypesAreLeftToOtherFactories() {
        ScalarConverterFactory factory = new ScalarConverterFactory();
        // Returning null for an unhandled type is how a factory tells Retrofit to try the next
        // one.
        assertEquals(null, factory.responseBodyConverter(Object.class, NONE, retrofit));
        assertEquals(null, factory.requestBodyConverter(List.class, NONE, NONE, retrofit));
        // With no other factory installed, Retrofit itself rejects Object.
        assertThrows(IllegalArgumentException.class, () -> retrofit.responseBodyConverter(Object.class, NONE));
        // Long and Integer get distinct converter instances.
        assertFalse(factory.responseBodyConverter(Long.class, NONE, retrofit)
                == factory.responseBodyConverter(Integer.class, NONE, retrofit));
    }
}
