/*
 * Retrofit converter factory that maps String, the boxed primitive types and their primitive forms
 * to shared converter instances. For request bodies, every one of these types gets the same
 * ScalarRequestConverter instance. For response bodies, each type family gets its own parser, so
 * Integer and int both get IntegerConverter. Any other type gets null, which lets Retrofit go on
 * to the next registered factory.
 */
package converter.scalar;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public final class ScalarConverterFactory extends Converter.Factory {

    @Nullable
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Types are compared by identity against Class objects, so only these exact classes match.
        // A generic Type such as List<String> falls through to null.
        if (type == String.class
                || type == Boolean.class
                || type == Byte.class
                || type == Character.class
                || type == Double.class
                || type == Float.class
                || type == Integer.class
                || type == Long.class
                || type == Short.class
                || type == boolean.class
                || type == byte.class
                || type == char.class
                || type == double.class
                || type == float.class
                || type == int.class
                || type == long.class
                || type == short.class) {
            return ScalarRequestConverter.INSTANCE;
        }

        return null;
    }


    @Nullable
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Each type appears in exactly one branch, so the order of the checks does not change the
        // result. Boxed and primitive forms share a converter: both Long and long get
        // LongConverter.
        if (type == String.class) {
            return StringConverter.INSTANCE;
        }
        if (type == Boolean.class || type == boolean.class) {
            return BooleanConverter.INSTANCE;
        }
        if (type == Byte.class || type == byte.class) {
            return ByteConverter.INSTANCE;
        }
        if (type == Character.class || type == char.class) {
            return CharacterConverter.INSTANCE;
        }
        if (type == Double.class || type == double.class) {
            return DoubleConverter.INSTANCE;
        }
        if (type == Float.class || type == float.class) {
            return FloatConverter.INSTANCE;
        }
        if (type == Integer.class || type == int.class) {
            return IntegerConverter.INSTANCE;
        }
        if (type == Long.class || type == long.class) {
            return LongConverter.INSTANCE;
        }
        if (type == Short.class || type == short.class) {
            return ShortConverter.INSTANCE;
        }

        // Returning null tells Retrofit that this factory does not handle the type, so a factory
        // registered after this one can handle it.
        return null;
    }
}
