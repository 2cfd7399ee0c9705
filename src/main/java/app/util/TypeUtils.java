/*
 * Static helpers for java.lang.reflect types. The primitive and wrapper checks and conversions are
 * written here, while raw type, canonical form, equality, string form, resolution and supertype,
 * collection and map lookups all delegate to ParameterException. New parameterized and
 * generic-array types are built as ParameterizedTypeImpl2 and
 * ParameterException.GenericArrayTypeImpl.
 */
package app.util;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;

import java.lang.reflect.Type;

public final class TypeUtils {

  /**
   * True only for a Class that is primitive, which includes void.class, so a ParameterizedType or
   * a wildcard always gives false.
   */
  public static boolean isPrimitiveType(Type t) {
    return t instanceof Class && ((Class<?>) t).isPrimitive();
  }

  /**
   * Compares by identity against the nine box classes, Void included, so int.class gives false.
   */
  public static boolean isWrapperType(Type t) {
    return t == Integer.class || t == Float.class || t == Byte.class
            || t == Double.class || t == Long.class
            || t == Character.class || t == Boolean.class
            || t == Short.class || t == Void.class;
  }

  /**
   * Maps each primitive class, void included, to its box, so int.class gives Integer.class, and
   * any other class comes back unchanged.
   */
  public static <T> Class<T> wrap(Class<T> c) {
    if (c == int.class) return (Class<T>) Integer.class;
    if (c == float.class) return (Class<T>) Float.class;
    if (c == byte.class) return (Class<T>) Byte.class;
    if (c == double.class) return (Class<T>) Double.class;
    if (c == long.class) return (Class<T>) Long.class;
    if (c == char.class) return (Class<T>) Character.class;
    if (c == boolean.class) return (Class<T>) Boolean.class;
    if (c == short.class) return (Class<T>) Short.class;
    if (c == void.class) return (Class<T>) Void.class;
    return c;
  }

  /**
   * Inverse of wrap: each of the nine box classes maps to its primitive, so Long.class gives
   * long.class, and wrap(unwrap(c)) returns c for those nine.
   */
  public static <T> Class<T> unwrap(Class<T> c) {
    if (c == Integer.class) return (Class<T>) int.class;
    if (c == Float.class) return (Class<T>) float.class;
    if (c == Byte.class) return (Class<T>) byte.class;
    if (c == Double.class) return (Class<T>) double.class;
    if (c == Long.class) return (Class<T>) long.class;
    if (c == Character.class) return (Class<T>) char.class;
    if (c == Boolean.class) return (Class<T>) boolean.class;
    if (c == Short.class) return (Class<T>) short.class;
    if (c == Void.class) return (Class<T>) void.class;
    return c;
  }

  public static Class<?> getRawType(Type type) {
    return ParameterException.getRawType(type);
  }

  public static Type canonicalize(Type type) {
    return ParameterException.canonicalize(type);
  }

  public static boolean typesEqual(Type a, Type b) {
    return ParameterException.typesEqual(a, b);
  }

  public static String typeToString(Type type) {
    return ParameterException.typeToString(type);
  }

  /**
   * Builds the type directly from the owner, raw type and arguments, with no checks in this
   * method.
   */
  public static ParameterizedType newParameterizedTypeWithOwner(Type ownerType, Type rawType, Type... typeArguments) {
    return new ParameterizedTypeImpl2(ownerType, rawType, typeArguments);
  }

  public static GenericArrayType arrayOf(Type componentType) {
    return new ParameterException.GenericArrayTypeImpl(componentType);
  }

  public static Type getParameterUpperBound(int index, ParameterizedType type) {
    return ParameterException.getParameterUpperBound(index, type);
  }

  public static Type resolve(Type context, Class<?> contextRawType, Type toResolve) {
    return ParameterException.resolve(context, contextRawType, toResolve);
  }

  public static Type getSupertype(Type context, Class<?> contextRawType, Class<?> supertype) {
    return ParameterException.getSupertype(context, contextRawType, supertype);
  }

  public static Type getCollectionElementType(Type context, Class<?> contextRawType) {
    return ParameterException.getCollectionElementType(context, contextRawType);
  }

  public static Type[] getMapKeyAndValueTypes(Type context, Class<?> contextRawType) {
    return ParameterException.getMapKeyAndValueTypes(context, contextRawType);
  }
}
