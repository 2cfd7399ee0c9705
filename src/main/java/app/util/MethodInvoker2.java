/*
 * Finds a public method by name and parameter types on a target's runtime class, optionally
 * requiring a return type, and invokes it reflectively; the lookup runs again on every call.
 * tryInvoke returns null when no method matches or access fails, and invoke adds unwrapping of the
 * target's exceptions. invokeChecked instead raises AssertionError when the method is missing or
 * inaccessible, and invokeUnchecked combines that with the same unwrapping.
 */
package app.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class MethodInvoker2<T> {

  public final String methodName;
  public final Class<?> returnType;
  public final Class<?>[] parameterTypes;

  public MethodInvoker2(Class<?> returnType, String methodName, Class<?>...parameterTypes) {
    this.returnType = returnType;
    this.methodName = methodName;
    this.parameterTypes = parameterTypes;
  }

  public boolean hasMethod(T obj) {
    return findMethod(obj.getClass()) != null;
  }

  /**
   * A null result is ambiguous: it also comes from a void method or one that returns null.
   * Exceptions thrown by the target still arrive wrapped in InvocationTargetException.
   */
  public Object tryInvoke(T obj, Object...args) throws InvocationTargetException {
    Method method = findMethod(obj.getClass());
    if (method == null) {

      return null;
    }
    try {
      return method.invoke(obj, args);
    } catch (IllegalAccessException e) {
      return null;
    }
  }

  public Object invoke(T obj, Object...args) {
    try {
      return tryInvoke(obj, args);
    } catch (InvocationTargetException e) {
      Throwable cause = e.getTargetException();
      // A RuntimeException from the target is rethrown as is; checked exceptions and Errors become
      // the cause of a new AssertionError.
      if (cause instanceof RuntimeException) {
        throw (RuntimeException) cause;
      }

      AssertionError error = new AssertionError(EncodedText.unmask("", (short) (AppSeedSource.getSeed() ^ 0xffff8e1f), (short) (AppSeedSource.getSeed() ^ 0xffffa748)));
      error.initCause(cause);
      throw error;
    }
  }

  public Object invokeChecked(T obj, Object...args) throws InvocationTargetException {
    Method method = findMethod(obj.getClass());
    if (method == null) {
      short seed = (short) (KeyProviderC.getSeed() ^ 0xffff97e2);
      // decode the "method not found" message
      int[] codes = new int["".length()];
      CodePointReader cursor = new CodePointReader("");
      int count = 0;
      while (cursor.hasNext()) {
        int code = cursor.next();
        CharCodec codec = CharCodec.of(code);
        codes[count] = codec.fromValue(codec.toValue(code) - (seed + seed + seed + count));
        count++;
      }
      // The message also names the method and the target, whose toString is called here.
      throw new AssertionError(new String(codes, 0, count) + methodName + ScrambledText.unmix("", (short) (AppSeedSource.getSeed() ^ 0xffffad06)) + obj);
    }
    try {
      return method.invoke(obj, args);
    } catch (IllegalAccessException e) {
      short seed = (short) (SeedProvider.seedValue() ^ 0xffffda7c);
      // decode the access failure message
      int[] codes = new int["".length()];
      CodePointReader cursor = new CodePointReader("");
      int count = 0;
      while (cursor.hasNext()) {
        int code = cursor.next();
        CharCodec codec = CharCodec.of(code);
        codes[count] = codec.fromValue((seed ^ count) + codec.toValue(code));
        count++;
      }
      AssertionError error = new AssertionError(new String(codes, 0, count) + method);
      error.initCause(e);
      throw error;
    }
  }

  public Object invokeUnchecked(T obj, Object...args) {
    try {
      return invokeChecked(obj, args);
    } catch (InvocationTargetException e) {
      Throwable cause = e.getTargetException();
      if (cause instanceof RuntimeException) {
        throw (RuntimeException) cause;
      }

      AssertionError error = new AssertionError(CipherText.unmask("", (short) (AppSeedSource.getSeed() ^ 0xffff8311), (short) (AppSeedSource.getSeed() ^ 0xffff9b04)));
      error.initCause(cause);
      throw error;
    }
  }

  /**
   * A null name never matches. A non-null returnType must be assignable from the declared return
   * type: returnType Object accepts a method returning String, while returnType String rejects one
   * returning Object.
   */
  private Method findMethod(Class<?> clazz) {
    if (methodName == null) {
      return null;
    }
    Method method = findPublicMethod(clazz, methodName, parameterTypes);
    if (method != null) {
      if (returnType != null && !returnType.isAssignableFrom(method.getReturnType())) {
        method = null;
      }
    }

    return method;
  }

  /**
   * getMethod finds public methods declared or inherited by clazz; a missing method yields null
   * instead of an exception.
   */
  public static Method findPublicMethod(Class<?> clazz, String methodName, Class<?>[] parameterTypes) {
    if (clazz == null) {
      return null;
    }
    try {
      // walk up to the first public class
      if ((clazz.getModifiers() & Modifier.PUBLIC) == 0) {
        // The method is then looked up on the nearest public superclass instead of on clazz
        // itself.
        return findPublicMethod(clazz.getSuperclass(), methodName, parameterTypes);
      }
      Method method = clazz.getMethod(methodName, parameterTypes);
      if ((method.getModifiers() & Modifier.PUBLIC) != 0) {
        return method;
      }
    } catch (NoSuchMethodException e) {

    }
    return null;
  }
}
