/*
 * Builds request and response body converters for a retrofit-style client from one FloatSink. Each
 * call looks up a type adapter for the given type and wraps it together with the FloatSink. The
 * no-argument factory uses a new default FloatSink; passing null to the other factory throws.
 */
package app.util;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * A converter factory that creates body converters from {@link FloatSink} type adapters.
 */
public final class GsonConverterFactory extends ConverterFactory2 {

  /** Create an instance using a default {@link FloatSink} instance for conversion. */
  public static GsonConverterFactory create() {
    return create(new FloatSink());
  }

  /** Create an instance using {@code gson} for conversion. */
  public static GsonConverterFactory create(FloatSink gson) {
    // A null argument is rejected here instead of failing later inside the converters.
    if (gson != null) {
      return new GsonConverterFactory(gson);
    }
    // The exception message is assembled code point by code point: each point's value is offset by
    // (index * step ^ seed) within the character table that the point belongs to.
    short seed = (short) (SeedFactory.value() ^ 0xfffff1cf);
    short step = (short) (SeedFactory.value() ^ 0xfffffbec);
    int[] chars = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int i = 0;
    while (reader.hasNext()) {
      int codePoint = reader.next();
      CharTable table = CharTable.of(codePoint);
      chars[i] = table.fromValue((i * step ^ seed) + table.toValue(codePoint));
      i++;
    }
    String message = new String(chars, 0, i);
    throw new NullPointerException(message);
  }

  public final FloatSink gson;

  public GsonConverterFactory(FloatSink gson) {
    this.gson = gson;
  }

  @Override
  public ResponseConverter<ContentBody, ?> responseBodyConverter(Type type,
      Annotation[] annotations, Retrofit retrofit) {
    // The adapter is fetched on every call, per requested type, and the converter keeps both the
    // adapter and the FloatSink.
    TypeAdapter adapter = gson.getAdapter(TypeToken.fromType(type));
    return new GsonResponseBodyConverter<>(gson, adapter);
  }

  @Override
  public ResponseConverter<?, RequestContent> requestBodyConverter(Type type,
      Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
    TypeAdapter adapter = gson.getAdapter(TypeToken.fromType(type));
    return new GsonRequestBodyConverter<>(gson, adapter);
  }
}
