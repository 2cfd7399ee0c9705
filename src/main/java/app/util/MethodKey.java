/*
 * Key identifying a method by name and parameter types only, so methods with the same signature
 * from different classes, or differing only in return type, are equal keys.
 */
package app.util;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class MethodKey {
  public final String name;
  public final List<Class<?>> parameterTypes;

  public MethodKey(Method method) {
    this.name = method.getName();
    this.parameterTypes = Arrays.asList(method.getParameterTypes());
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields equals compares.
    return EqualityUtil.hash(name, parameterTypes);
  }

  @Override
  public boolean equals(@NullableDecl Object o) {
    if (o instanceof MethodKey) {
      MethodKey that = (MethodKey) o;
      return name.equals(that.name) && parameterTypes.equals(that.parameterTypes);
    }
    return false;
  }
}
