/*
 * A converter factory for Optional response types: it looks up the converter for the type inside
 * Optional and wraps it in OptionalResponseConverter.
 */
package app.util;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import javax.annotation.Nullable;

/**
 * Converter factory for {@link Optional} response types; delegates to the converter
 * for the wrapped type.
 *
 */
public final class OptionalTypeAdapterFactory extends ConverterFactory2 {

  public static final ConverterFactory2 factory = new OptionalTypeAdapterFactory();

  @Nullable
  @Override
  public ResponseConverter<ContentBody, ?> responseBodyConverter(Type type,
      Annotation[] annotations, Retrofit retrofit) {
    if (getRawType(type) != Optional.class) {
      // Returning null means this factory does not handle the type.
      return null;
    }

    // Index 0 is the type argument of Optional, e.g. Optional<User> gives User.
    Type innerType = getParameterUpperBound(0, (ParameterizedType) type);
    ResponseConverter delegate =
        retrofit.responseConverter(innerType, annotations);
    return new OptionalResponseConverter<>(delegate);
  }
}
