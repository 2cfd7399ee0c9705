/*
 * Checks a reflected interface method and turns it into a handler. It parses the method's
 * configuration, then rejects two kinds of return type by throwing the error built by
 * ParameterException.methodError: one that ParameterException.hasUnresolvedType flags, and void.
 * Any other method is passed, together with the client and the configuration, to
 * HttpServiceMethod.create.
 */
package app.util;

import java.lang.reflect.Method;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

/** Adapts an invocation of an interface method into an HTTP call. */
public abstract class InterfaceMethodHandler<T> {

  public static <T> InterfaceMethodHandler<T> parseAnnotations(Retrofit client, Method method) {
    // The configuration is parsed before the return-type checks, so an error found while parsing
    // surfaces first.
    MethodConfig methodConfig = MethodConfig.parse(client, method);

    Type returnType = method.getGenericReturnType();
    if (ParameterException.hasUnresolvedType(returnType)) {
      throw ParameterException.methodError(
          method,
          StringDecoderC.decodeWithOffsets("",
              (short) (SeedState.value() ^ 0xffff9407), (short) (SeedState.value() ^ 0xffffdb54)),
          new Object[] {returnType});
    }
    // This check catches only the raw void class; its error message is decoded at runtime from a
    // keyed string.
    if (returnType == void.class) {
      short offset = (short) (XorShiftState.seedValue() ^ 0xffff8917);
      int[] codePoints = new int["".length()];
      CodePointCursor cursor = new CodePointCursor("");
      int count = 0;
      while (cursor.hasMore()) {
        int codePoint = cursor.next();
        CharCodec mapper = CharCodec.of(codePoint);
        codePoints[count] = mapper.fromValue(mapper.toValue(codePoint) - (offset + count));
        count++;
      }
      throw ParameterException.methodError(method, new String(codePoints, 0, count), new Object[0]);
    }

    return HttpServiceMethod.create(client, method, methodConfig);
  }

  public abstract @Nullable T invoke(Object[] args);
}
