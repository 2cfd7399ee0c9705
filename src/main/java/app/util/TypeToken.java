package app.util;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

/**
 * Represents a generic type {@code T}. Java doesn't yet provide a way to
 * represent generic types, so this class does. Forces clients to create a
 * subclass of this class which enables retrieval the type information even at
 * runtime.
 *
 * <p>For example, to create a type literal for {@code List<String>}, you can
 * create an empty anonymous inner class:
 *
 * <pre>
 * TypeToken&lt;List&lt;String&gt;&gt; list = new TypeToken&lt;List&lt;String&gt;&gt;() {};
 * </pre>
 */
public class TypeToken<T> {

  public final Class<? super T> rawType;
  public final Type type;
  public final int hash;

  /**
   * Constructs a new type literal. Derives represented class from type
   * parameter.
   *
   * <p>Clients create an empty anonymous subclass. Doing so embeds the type
   * parameter in the anonymous class's type hierarchy so we can reconstitute it
   * at runtime despite erasure.
   */
  @SuppressWarnings("unchecked")
  public TypeToken() {
    this.type = getSuperclassTypeArgument(getClass());
    this.rawType = (Class<? super T>) TypeUtils.getRawType(type);
    this.hash = type.hashCode();
  }

  /**
   * Unsafe. Constructs a type literal manually.
   */
  @SuppressWarnings("unchecked")
  public TypeToken(Type type) {
    this.type = TypeUtils.canonicalize(Preconditions6.checkNotNull(type));
    this.rawType = (Class<? super T>) TypeUtils.getRawType(this.type);
    this.hash = this.type.hashCode();
  }

  /**
   * Returns the type from super class's type parameter in {@link
   * TypeUtils#canonicalize(Type) canonical form}.
   */
  public static Type getSuperclassTypeArgument(Class<?> subclass) {
    Type superclass = subclass.getGenericSuperclass();
    if (superclass instanceof Class) {
      throw new RuntimeException(XorDecoder.decode("",
          (short) (StepKey.get() ^ 0xffffed99), (short) (StepKey.get() ^ 0xfffffadc)));
    }
    ParameterizedType parameterized = (ParameterizedType) superclass;
    return TypeUtils.canonicalize(parameterized.getActualTypeArguments()[0]);
  }

  /**
   * Returns the raw (non-generic) type for this type.
   */
  public final Class<? super T> getRawType() {
    return rawType;
  }

  /**
   * Gets underlying {@code Type} instance.
   */
  public final Type getType() {
    return type;
  }

  /**
   * Check if this type is assignable from the given class object.
   */
  @Deprecated
  public boolean isAssignableFromClass(Class<?> cls) {
    return isAssignableFromType(cls);
  }

  /**
   * Check if this type is assignable from the given Type.
   */
  @Deprecated
  public boolean isAssignableFromType(Type from) {
    // If the given type is null, then return false
    if (from == null) {
      return false;
    }

    // If the given type is the exact same type, use equals implementation
    if (type.equals(from)) {
      return true;
    }

    // If an exact same type is impossible, do assignability checking.
    if (type instanceof Class) {
      // Check class assignability
      return rawType.isAssignableFrom(TypeUtils.getRawType(from));
    } else if (type instanceof ParameterizedType) {
      // Check parameterized type assignability
      return isParameterizedAssignable(from, (ParameterizedType) type, new HashMap<String, Type>());
    } else if (type instanceof GenericArrayType) {
      // Check generic array type assignability
      return rawType.isAssignableFrom(TypeUtils.getRawType(from))
              && isArrayAssignable(from, (GenericArrayType) type);
    } else {
      throw invariantError(type, Class.class, ParameterizedType.class, GenericArrayType.class);
    }
  }

  /**
   * Check if this type is assignable from the given TypeToken.
   */
  @Deprecated
  public boolean isAssignableFromToken(TypeToken<?> token) {
    return isAssignableFromType(token.getType());
  }

  public static boolean isArrayAssignable(Type from, GenericArrayType to) {
    Type toGenericComponentType = to.getGenericComponentType();
    if (toGenericComponentType instanceof ParameterizedType) {
      Type componentType = from;
      if (from instanceof GenericArrayType) {
        componentType = ((GenericArrayType)from).getGenericComponentType();
      } else if (from instanceof Class) {
        Class<?> fromClass = (Class<?>)from;
        while (fromClass.isArray()) {
          fromClass = fromClass.getComponentType();
        }
        componentType = fromClass;
      }
      // Check if the parameterized type is a superset of the componentType
      return isParameterizedAssignable(
              componentType,
              (ParameterizedType) toGenericComponentType,
              new HashMap<String, Type>());
    }
    return true;
  }

  public static boolean isParameterizedAssignable(Type from, ParameterizedType to,
                                                  Map<String, Type> typeMap) {
    if (from == null) {
      return false;
    }

    if (to.equals(from)) {
      return true;
    }

    // First figure out the class and any type information.
    Class<?> clazz = TypeUtils.getRawType(from);
    ParameterizedType ptype = null;
    if (from instanceof ParameterizedType) {
      ptype = (ParameterizedType) from;
    }

    // Load up parameterized variable info if it was parameterized.
    if (ptype != null) {
      Type[] tArgs = ptype.getActualTypeArguments();
      TypeVariable<?>[] tParams = clazz.getTypeParameters();
      for (int i = 0; i < tArgs.length; i++) {
        Type arg = tArgs[i];
        TypeVariable<?> var = tParams[i];
        while (arg instanceof TypeVariable<?>) {
          TypeVariable<?> v = (TypeVariable<?>) arg;
          arg = typeMap.get(v.getName());
        }
        typeMap.put(var.getName(), arg);
      }

      // check if they are equivalent under our current mapping.
      if (typeArgumentsMatch(ptype, to, typeMap)) {
        return true;
      }
    }

    for (Type itype : clazz.getGenericInterfaces()) {
      if (isParameterizedAssignable(itype, to, new HashMap<String, Type>(typeMap))) {
        return true;
      }
    }

    // Interfaces didn't work, try the superclass.
    Type sType = clazz.getGenericSuperclass();
    return isParameterizedAssignable(sType, to, new HashMap<String, Type>(typeMap));
  }

  public static boolean typeArgumentsMatch(ParameterizedType from, ParameterizedType to,
                                           Map<String, Type> typeMap) {
    if (!from.getRawType().equals(to.getRawType())) {
      return false;
    }
    Type[] fromArgs = from.getActualTypeArguments();
    Type[] toArgs = to.getActualTypeArguments();
    for (int i = 0; i < fromArgs.length; i++) {
      if (!typeArgumentMatches(fromArgs[i], toArgs[i], typeMap)) {
        return false;
      }
    }
    return true;
  }

  public static AssertionError invariantError(final Type type, final Class<?>... expected) {
    short key = (short) (BaseKey.get() ^ 0xbf);
    int[] chars = new int["".length()];
    CodePointReader cursor = new CodePointReader("");
    int index = 0;
    while (cursor.hasNext()) {
      int codePoint = cursor.next();
      CharCodec mapper = CharCodec.forChar(codePoint);
      chars[index] = mapper.fromOffset(mapper.toOffset(codePoint) - (key + key + key + index));
      index++;
    }
    StringBuilder msg = new StringBuilder(new String(chars, 0, index));
    for (Class<?> cls : expected) {
      msg.append(cls.getName()).append(RotateDecoder.decode("", (short) (StepKey.get() ^ 0xfffff05f)));
    }
    short mask = (short) (BaseKey.get() ^ 0x6560);
    short step = (short) (BaseKey.get() ^ 0x2de0);
    int[] suffixChars = new int["".length()];
    CodePointReader suffixCursor = new CodePointReader("");
    int suffixIndex = 0;
    while (suffixCursor.hasNext()) {
      int codePoint = suffixCursor.next();
      CharCodec mapper = CharCodec.forChar(codePoint);
      suffixChars[suffixIndex] = mapper.fromOffset((suffixIndex * step ^ mask) + mapper.toOffset(codePoint));
      suffixIndex++;
    }
    msg.append(new String(suffixChars, 0, suffixIndex))
            .append(type.getClass().getName())
            .append(ShiftDecoder.decode("", (short) (SaltKey.get() ^ 0xffff8768),
                    (short) (SaltKey.get() ^ 0xffffa86d)))
            .append(type.toString())
            .append('.');
    return new AssertionError(msg.toString());
  }

  public static boolean typeArgumentMatches(Type from, Type to,
                                            Map<String, Type> typeMap) {
    return to.equals(from)
            || (from instanceof TypeVariable
            && to.equals(typeMap.get(((TypeVariable<?>)from).getName())));
  }

  @Override public final int hashCode() {
    return hash;
  }

  @Override public final boolean equals(Object o) {
    return o instanceof TypeToken<?>
        && TypeUtils.typesEqual(type, ((TypeToken<?>) o).type);
  }

  @Override public final String toString() {
    return TypeUtils.typeToString(type);
  }

  /** Returns an instance for {@code type}. */
  public static TypeToken<?> fromType(Type type) {
    return new TypeToken<Object>(type);
  }

  /** Returns an instance for {@code type}. */
  public static <T> TypeToken<T> fromClass(Class<T> type) {
    return new TypeToken<T>(type);
  }

  /**
   * Returns a type token representing {@code rawType<typeArguments>}.
   */
  public static TypeToken<?> fromParameterized(
          Type rawType, Type... typeArguments) {
    return new TypeToken<Object>(
            TypeUtils.newParameterizedTypeWithOwner(null, rawType, typeArguments));
  }

  /**
   * Returns a type token representing {@code componentType[]}.
   */
  public static TypeToken<?> fromGenericArray(Type componentType) {
    return new TypeToken<Object>(
            TypeUtils.arrayOf(componentType));
  }
}
