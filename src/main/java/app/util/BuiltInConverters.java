/*
 * Converter factory for built-in types: it picks a response converter by the exact target type and
 * passes request bodies through unchanged. It returns null for any other type, meaning this
 * factory does not handle it.
 */
package app.util;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import kotlin.Unit;
import retrofit2.http.Streaming;

/** The converters every service has: raw bodies, Void and Unit responses, request bodies as they are. */
public final class BuiltInConverters extends ConverterFactory2 {

    @Override
    public ResponseConverter<ContentBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type == ContentBody.class) {
            // With @Streaming the body is handed over as it is, still open, so the caller must
            // close it.
            return ParameterException.isAnnotationPresent(annotations, Streaming.class)
                    ? value -> value : CloseAfterTransform.INSTANCE;
        }
        if (type == Void.class) return CloseFunction.INSTANCE;
        if (type == Unit.class) {
            // The content is thrown away, so the body is closed before Unit is returned.
            return value -> {
                value.close();
                return Unit.INSTANCE;
            };
        }
        return null;
    }

    @Override
    public ResponseConverter<?, RequestContent> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        // Comparing the raw type lets parameterized types and any RequestContent subtype match,
        // and the value is returned unchanged.
        if (RequestContent.class.isAssignableFrom(ParameterException.getRawType(type))) {
            return (ResponseConverter<RequestContent, RequestContent>) value -> value;
        }
        return null;
    }
}
