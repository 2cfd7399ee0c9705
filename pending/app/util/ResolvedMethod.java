/*
 * Wraps a reflected Method so that its generic return, parameter and exception types come back
 * passed through a TypeResolver instead of as declared. The resolver is fixed at construction and
 * is also what toString prints ahead of the method text.
 */
package app.util;

import java.lang.reflect.Method;
import java.lang.reflect.Type;

/**
 * Method wrapper whose generic types are resolved through its type resolver.
 */
public class ResolvedMethod extends MethodBase {
  public final TypeResolver typeResolver;

  public ResolvedMethod(TypeResolver typeResolver, Method method) {
    super(method);
    this.typeResolver = typeResolver;
  }

  @Override
  public Type getGenericReturnType() {
    // Return and exception types resolve through TypeResolver.covariant, parameter types through
    // TypeResolver.invariant, on every call.
    return TypeResolver.covariant(typeResolver).resolveType(super.getGenericReturnType());
  }

  @Override
  public Type[] getGenericParameterTypes() {
    return TypeResolver.invariant(typeResolver).resolveTypes(super.getGenericParameterTypes());
  }

  @Override
  public Type[] getGenericExceptionTypes() {
    return TypeResolver.covariant(typeResolver).resolveTypes(super.getGenericExceptionTypes());
  }

  @Override
  public TypeResolver getTypeResolver() {
    return typeResolver;
  }

  @Override
  public String toString() {
    // String.valueOf turns a null resolver into text, so toString does not throw for it.
    String owner = String.valueOf(getTypeResolver());
    String method = super.toString();
    // Capacity covers owner text, one separator character and method text, so the builder need not
    // grow.
    int capacity = String.valueOf(owner).length() + 1 + String.valueOf(method).length();
    StringBuilder builder = new StringBuilder(capacity).append(owner);
    short first = (short) (OwnerSeed.getSeed() ^ 0xffffc654);
    short second = (short) (OwnerSeed.getSeed() ^ 0xffffcbfd);
    // decode the separator text
    int[] codes = new int["^".length()];
    CodePointReader cursor = new CodePointReader("^");
    int count = 0;
    while (cursor.hasNext()) {
      int code = cursor.next();
      CharCodec codec = CharCodec.of(code);
      codes[count] = codec.fromValue(first + count + codec.toValue(code) + second);
      count++;
    }
    return builder.append(new String(codes, 0, count)).append(method).toString();
  }
}
