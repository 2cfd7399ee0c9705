/*
 * Gathers static reflection helpers that turn generic java.lang.reflect types into usable forms.
 * getGenericSupertype climbs the class hierarchy to find how a supertype is declared, and resolve
 * then binds the type variables in it against a context. getCollectionElementType and
 * getMapKeyAndValueTypes build on getSupertype to read element types. typesEqual, canonicalize and
 * the nested GenericArrayTypeImpl give types an equality that doesn't depend on the JDK's classes.
 * The error factories all funnel into methodErrorWithCause.
 */
package app.util;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Properties;

/**
 * Type and error helpers of the service and JSON layers: raw types, type variable resolution, supertypes,
 * equality and names of generic types, and the errors that point at a service method or parameter.
 */
public final class ParameterException {

    /**
     * Shared zero-length array, used as the lower bounds of a rebuilt upper-bounded wildcard.
     */
    public static final Type[] EMPTY_TYPES = new Type[0];

    private ParameterException() {
    }

    public static RuntimeException methodError(Method method, String message, Object... args) {
        return methodErrorWithCause(method, null, message, args);
    }

    public static RuntimeException methodErrorWithCause(Method method, Throwable cause, String message, Object... args) {
        // The message is a format string: any percent sign in it must match an argument or be
        // escaped as %%.
        message = String.format(message, args);
        // Example: method toString of Object with message "bad" gives "bad", a newline, then "
        // for method Object.toString".
        return new IllegalArgumentException(message + "\n    for method "
                + method.getDeclaringClass().getSimpleName() + "." + method.getName(), cause);
    }

    public static RuntimeException parameterError(Method method, Throwable cause, int p, String message, Object... args) {
        // Parameters are reported one-based: p of 0 appends " (parameter #1)" to the message
        // before it is formatted.
        return methodErrorWithCause(method, cause, message + " (parameter #" + (p + 1) + ")", args);
    }

    public static RuntimeException parameterError(Method method, int p, String message, Object... args) {
        // The same one-based suffix, with no cause attached.
        return methodError(method, message + " (parameter #" + (p + 1) + ")", args);
    }

    /**
     * Forwards to the cause-less parameterError unchanged.
     */
    public static RuntimeException create(Method method, int p, String message, Object... args) {
        return parameterError(method, p, message, args);
    }

    public static Class<?> getRawType(Type type) {
        Objects.requireNonNull(type, "type == null");
        if (type instanceof Class<?>) return (Class<?>) type;
        if (type instanceof ParameterizedType) {
            Type rawType = ((ParameterizedType) type).getRawType();
            // Any raw type that isn't a Class is rejected.
            if (!(rawType instanceof Class)) throw new IllegalArgumentException();
            return (Class<?>) rawType;
        }
        if (type instanceof GenericArrayType) {
            Type componentType = ((GenericArrayType) type).getGenericComponentType();
            // Makes a zero-length array of the component's raw class only to get its array class:
            // List<String>[] becomes List[].class.
            return Array.newInstance(getRawType(componentType), 0).getClass();
        }
        // The variable's bounds aren't consulted; it erases to Object here even for T extends
        // Number.
        if (type instanceof TypeVariable) return Object.class;
        // Wildcards erase to their first upper bound, so ? super Integer gives Object and ?
        // extends Number gives Number.
        if (type instanceof WildcardType) return getRawType(((WildcardType) type).getUpperBounds()[0]);
        throw new IllegalArgumentException("Expected a Class, ParameterizedType, or GenericArrayType, but <"
                + type + "> is of type " + type.getClass().getName());
    }

    /** True if {@code a} and {@code b} are equal types. */
    public static boolean typesEqual(Type a, Type b) {
        if (a == b) return true;
        // A Class equals only an equal Class, so a GenericArrayType over String is not equal to
        // String[].class when the Class is the first argument.
        if (a instanceof Class) return a.equals(b);
        if (a instanceof ParameterizedType) {
            if (!(b instanceof ParameterizedType)) return false;
            ParameterizedType pa = (ParameterizedType) a;
            ParameterizedType pb = (ParameterizedType) b;
            // Owner types are null for top-level classes, hence Objects.equals; type arguments are
            // compared with their own equals, not through typesEqual.
            return Objects.equals(pa.getOwnerType(), pb.getOwnerType())
                    && pa.getRawType().equals(pb.getRawType())
                    && Arrays.equals(pa.getActualTypeArguments(), pb.getActualTypeArguments());
        }
        if (a instanceof GenericArrayType) {
            if (!(b instanceof GenericArrayType)) return false;
            return typesEqual(((GenericArrayType) a).getGenericComponentType(),
                    ((GenericArrayType) b).getGenericComponentType());
        }
        if (a instanceof WildcardType) {
            if (!(b instanceof WildcardType)) return false;
            return equalsWildcard((WildcardType) a, (WildcardType) b);
        }
        if (a instanceof TypeVariable) {
            if (!(b instanceof TypeVariable)) return false;
            TypeVariable<?> va = (TypeVariable<?>) a;
            TypeVariable<?> vb = (TypeVariable<?>) b;
            // Type variables match by declaring element and name, so same-named variables of two
            // different classes differ.
            return va.getGenericDeclaration() == vb.getGenericDeclaration() && va.getName().equals(vb.getName());
        }
        // Any other Type implementation is equal only to itself, through the identity check above.
        return false;
    }

    public static boolean equalsWildcard(WildcardType a, WildcardType b) {
        // Bounds are compared position by position with element equals.
        return Arrays.equals(a.getUpperBounds(), b.getUpperBounds())
                && Arrays.equals(a.getLowerBounds(), b.getLowerBounds());
    }

    public static String typeToString(Type type) {
        // Classes print their binary name, for example [Ljava.lang.String; for a String array;
        // other types use their own toString.
        return type instanceof Class ? ((Class<?>) type).getName() : type.toString();
    }

    /** The generic form of {@code toResolve}, a supertype of {@code rawType}, as {@code context} sees it. */
    public static Type getGenericSupertype(Type context, Class<?> rawType, Class<?> toResolve) {
        // The search has reached the target, so the context is already its generic form.
        if (toResolve == rawType) return context;
        if (toResolve.isInterface()) {
            // Only direct interfaces are scanned; one that merely extends the target restarts the
            // search from its generic form. Example: ArrayList and Collection find List first,
            // recurse from List<E>, and return Collection<E>.
            Class<?>[] interfaces = rawType.getInterfaces();
            for (int i = 0, length = interfaces.length; i < length; i++) {
                if (interfaces[i] == toResolve) {
                    return rawType.getGenericInterfaces()[i];
                } else if (toResolve.isAssignableFrom(interfaces[i])) {
                    return getGenericSupertype(rawType.getGenericInterfaces()[i], interfaces[i], toResolve);
                }
            }
        }
        // Interfaces have no superclass chain, so only classes climb towards Object.
        if (!rawType.isInterface()) {
            while (rawType != Object.class) {
                Class<?> rawSupertype = rawType.getSuperclass();
                if (rawSupertype == toResolve) {
                    return rawType.getGenericSuperclass();
                } else if (toResolve.isAssignableFrom(rawSupertype)) {
                    return getGenericSupertype(rawType.getGenericSuperclass(), rawSupertype, toResolve);
                }
                rawType = rawSupertype;
            }
        }
        // Nothing in the hierarchy led to toResolve, so the raw class is returned without type
        // arguments.
        return toResolve;
    }

    /** The type {@code supertype} takes as a supertype of {@code context}, type variables resolved. */
    public static Type getSupertype(Type context, Class<?> contextRawType, Class<?> supertype) {
        // A wildcard context is replaced by its first upper bound before the search.
        if (context instanceof WildcardType) context = ((WildcardType) context).getUpperBounds()[0];
        // Rejects a supertype that the raw context class doesn't extend or implement.
        if (!supertype.isAssignableFrom(contextRawType)) throw new IllegalArgumentException();
        // The supertype found may still name a subclass's variables, and resolve binds them.
        // Example: context ArrayList<String> with Collection gives Collection<E>, where E is
        // List's E. E maps through List<E> to ArrayList's E, then through ArrayList<String> to
        // String, giving Collection<String>.
        return resolve(context, contextRawType, getGenericSupertype(context, contextRawType, supertype));
    }

    /** {@code toResolve} with the type variables that {@code context} binds replaced. */
    public static Type resolve(Type context, Class<?> contextRawType, Type toResolve) {
        // Starts with an empty visited map, so remembered bindings last for this one call only.
        return resolve(context, contextRawType, toResolve, new HashMap<>());
    }

    private static Type resolve(Type context, Class<?> contextRawType, Type toResolve,
            Map<TypeVariable<?>, Type> visitedTypeVariables) {
        // The first type variable met in this frame; its final result is stored for it once the
        // loop ends.
        TypeVariable<?> resolving = null;
        while (true) {
            if (toResolve instanceof TypeVariable) {
                TypeVariable<?> typeVariable = (TypeVariable<?>) toResolve;
                Type previouslyResolved = visitedTypeVariables.get(typeVariable);
                // Void.TYPE marks a variable still being resolved; meeting it again means a cycle,
                // so the variable comes back unresolved instead of recursing forever.
                if (previouslyResolved != null) return previouslyResolved == Void.TYPE ? toResolve : previouslyResolved;
                visitedTypeVariables.put(typeVariable, Void.TYPE);
                if (resolving == null) resolving = typeVariable;
                // One step may yield another variable, as List's E becomes ArrayList's E, so the
                // loop goes on until it reaches a non-variable or an unbindable variable.
                toResolve = resolveTypeVariable(context, contextRawType, typeVariable);
                // The same variable came back: nothing binds it in this context.
                if (toResolve == typeVariable) break;
            } else if (toResolve instanceof Class && ((Class<?>) toResolve).isArray()) {
                Class<?> original = (Class<?>) toResolve;
                Type componentType = original.getComponentType();
                Type newComponentType = resolve(context, contextRawType, componentType, visitedTypeVariables);
                toResolve = componentType == newComponentType ? original : new GenericArrayTypeImpl(newComponentType);
                break;
            } else if (toResolve instanceof GenericArrayType) {
                GenericArrayType original = (GenericArrayType) toResolve;
                Type componentType = original.getGenericComponentType();
                Type newComponentType = resolve(context, contextRawType, componentType, visitedTypeVariables);
                // The original object is kept when the component didn't change, so an unchanged
                // type comes back identical.
                toResolve = componentType == newComponentType ? original : new GenericArrayTypeImpl(newComponentType);
                break;
            } else if (toResolve instanceof ParameterizedType) {
                ParameterizedType original = (ParameterizedType) toResolve;
                Type ownerType = original.getOwnerType();
                // Owner types are resolved too, so an inner class of a generic outer class gets
                // its outer arguments bound.
                Type newOwnerType = ownerType == null ? null
                        : resolve(context, contextRawType, ownerType, visitedTypeVariables);
                boolean changed = !Objects.equals(newOwnerType, ownerType);
                Type[] args = original.getActualTypeArguments();
                for (int t = 0, length = args.length; t < length; t++) {
                    Type resolvedTypeArgument = resolve(context, contextRawType, args[t], visitedTypeVariables);
                    if (!resolvedTypeArgument.equals(args[t])) {
                        // The argument array is cloned only at the first changed argument, so the
                        // original's array is left as it was.
                        if (!changed) {
                            args = args.clone();
                            changed = true;
                        }
                        args[t] = resolvedTypeArgument;
                    }
                }
                toResolve = changed
                        ? new ParameterizedTypeImpl2(newOwnerType, original.getRawType(), args) : original;
                break;
            } else if (toResolve instanceof WildcardType) {
                WildcardType original = (WildcardType) toResolve;
                Type[] originalLowerBound = original.getLowerBounds();
                Type[] originalUpperBound = original.getUpperBounds();
                // A lower bound is checked first, and when present it is the only bound resolved;
                // the rebuilt ? super X keeps Object as its upper bound. Example: ? super T with T
                // bound to String becomes ? super String.
                if (originalLowerBound.length == 1) {
                    Type lowerBound = resolve(context, contextRawType, originalLowerBound[0], visitedTypeVariables);
                    if (lowerBound != originalLowerBound[0]) {
                        toResolve = new WildcardTypeImpl2(new Type[] {Object.class}, new Type[] {lowerBound});
                        break;
                    }
                } else if (originalUpperBound.length == 1) {
                    Type upperBound = resolve(context, contextRawType, originalUpperBound[0], visitedTypeVariables);
                    if (upperBound != originalUpperBound[0]) {
                        // ? extends T becomes ? extends String here, with the shared empty array
                        // as its lower bounds.
                        toResolve = new WildcardTypeImpl2(new Type[] {upperBound}, EMPTY_TYPES);
                        break;
                    }
                }
                toResolve = original;
                break;
            } else {
                // Plain classes and any other kind of type need no resolution.
                break;
            }
        }
        // Stores the first variable's outcome so later occurrences in the same call reuse it; if
        // it stayed unbound, the stored value is the variable itself.
        if (resolving != null) visitedTypeVariables.put(resolving, toResolve);
        return toResolve;
    }

    private static Type resolveTypeVariable(Type context, Class<?> contextRawType, TypeVariable<?> unknown) {
        GenericDeclaration declaredBy = unknown.getGenericDeclaration();
        // Variables declared by a method or constructor can't be bound from a class context.
        if (!(declaredBy instanceof Class)) return unknown;
        Class<?> declaredByRaw = (Class<?>) declaredBy;
        // Finds how the context sees the declaring class; if that class is used raw, the variable
        // stays unbound.
        Type declaredBySupertype = getGenericSupertype(context, contextRawType, declaredByRaw);
        if (declaredBySupertype instanceof ParameterizedType) {
            // The variable's position among its class's type parameters picks the matching
            // argument: for Map<K,V>, V is index 1.
            int index = Arrays.asList(declaredByRaw.getTypeParameters()).indexOf(unknown);
            if (index == -1) throw new NoSuchElementException();
            return ((ParameterizedType) declaredBySupertype).getActualTypeArguments()[index];
        }
        return unknown;
    }

    public static void checkNotPrimitive(Type type) {
        // Primitive classes such as int.class are rejected; boxed classes and generic types pass.
        if (type instanceof Class<?> && ((Class<?>) type).isPrimitive()) throw new IllegalArgumentException();
    }

    public static void checkTypeArgument(Type type) {
        checkNotPrimitive(type);
    }

    public static boolean isAnnotationPresent(Annotation[] annotations, Class<? extends Annotation> cls) {
        // Checks each annotation with isInstance and stops at the first match; an empty array
        // gives false.
        for (Annotation annotation : annotations) {
            if (cls.isInstance(annotation)) return true;
        }
        return false;
    }

    /** The whole body read into memory, so that the connection can be released. */
    public static ContentBody buffer(final ContentBody body) throws IOException {
        Buffer3 buffer = new Buffer3();
        // Reads the source to its end into memory; the original body isn't closed here, so closing
        // it is left to the caller.
        body.source().readAll(buffer);
        // The copy keeps the original's content type and declared length.
        return ContentBody.create(body.contentType(), body.contentLength(), buffer);
    }

    public static Type getParameterUpperBound(int index, ParameterizedType type) {
        Type[] types = type.getActualTypeArguments();
        // Example: for Map<String, ? extends Number>, index 1 gives Number, and index 2 throws
        // with the range [0,2).
        if (index < 0 || index >= types.length) {
            throw new IllegalArgumentException("Index " + index + " not in range [0," + types.length + ") for " + type);
        }
        Type paramType = types[index];
        if (paramType instanceof WildcardType) return ((WildcardType) paramType).getUpperBounds()[0];
        return paramType;
    }

    public static Type getParameterLowerBound(int index, ParameterizedType type) {
        // There is no explicit range check here; an index outside the arguments throws
        // ArrayIndexOutOfBoundsException from the array access.
        Type paramType = type.getActualTypeArguments()[index];
        if (paramType instanceof WildcardType) return ((WildcardType) paramType).getLowerBounds()[0];
        return paramType;
    }

    /** True if {@code type} still has type variables or wildcards, so that it can't be looked up. */
    public static boolean hasUnresolvedType(Type type) {
        // Plain classes, arrays included, count as fully resolved.
        if (type instanceof Class<?>) return false;
        if (type instanceof ParameterizedType) {
            // Any unresolved argument makes the whole type unresolved; List<Map<String, T>> is
            // true through the nested T.
            for (Type typeArgument : ((ParameterizedType) type).getActualTypeArguments()) {
                if (hasUnresolvedType(typeArgument)) return true;
            }
            return false;
        }
        if (type instanceof GenericArrayType) return hasUnresolvedType(((GenericArrayType) type).getGenericComponentType());
        if (type instanceof TypeVariable || type instanceof WildcardType) return true;
        // A null type gets here and is reported as "null" in the message rather than failing on
        // getClass.
        String className = type == null ? "null" : type.getClass().getName();
        throw new IllegalArgumentException("Expected a Class, ParameterizedType, or GenericArrayType, but <"
                + type + "> is of type " + className);
    }

    /** Rethrows the errors that must not be swallowed (out of memory, linkage...). */
    public static void throwIfFatal(Throwable t) {
        // Anything not matched returns normally, so the caller can go on to handle it as an
        // ordinary failure.
        if (t instanceof VirtualMachineError) throw (VirtualMachineError) t;
        if (t instanceof ThreadDeath) throw (ThreadDeath) t;
        if (t instanceof LinkageError) throw (LinkageError) t;
    }

    /** The element type of a collection type, or Object. */
    public static Type getCollectionElementType(Type context, Class<?> contextRawType) {
        // getSupertype throws IllegalArgumentException when the raw type isn't a Collection.
        Type collectionType = getSupertype(context, contextRawType, Collection.class);
        if (collectionType instanceof ParameterizedType) {
            // ArrayList<String> resolves to Collection<String>, giving String.
            return ((ParameterizedType) collectionType).getActualTypeArguments()[0];
        }
        // A raw collection type has no arguments to read.
        return Object.class;
    }

    /** The key and value types of a map type; String for both for a Properties. */
    public static Type[] getMapKeyAndValueTypes(Type context, Class<?> contextRawType) {
        // Properties is declared with Object keys and values, so it is special-cased to String for
        // both.
        if (context == Properties.class) return new Type[] {String.class, String.class};
        Type mapType = getSupertype(context, contextRawType, Map.class);
        // For HashMap<String, Integer> this gives String and Integer; a raw map falls through to
        // Object for both.
        if (mapType instanceof ParameterizedType) return ((ParameterizedType) mapType).getActualTypeArguments();
        return new Type[] {Object.class, Object.class};
    }

    /** A type whose equals and toString don't depend on the JDK's implementation classes. */
    public static Type canonicalize(Type type) {
        if (type instanceof Class) {
            Class<?> c = (Class<?>) type;
            // Array classes become a GenericArrayTypeImpl over their canonical component, so an
            // array class and a generic array over the same component compare equal once
            // canonicalized.
            return c.isArray() ? new GenericArrayTypeImpl(canonicalize(c.getComponentType())) : c;
        } else if (type instanceof ParameterizedType) {
            ParameterizedType p = (ParameterizedType) type;
            // Only the owner is canonicalized; the type arguments are passed through as they are.
            return new ParameterizedTypeImpl2(p.getOwnerType() == null ? null : canonicalize(p.getOwnerType()),
                    p.getRawType(), p.getActualTypeArguments());
        } else if (type instanceof GenericArrayType) {
            // The component is passed through without being canonicalized.
            return new GenericArrayTypeImpl(((GenericArrayType) type).getGenericComponentType());
        } else if (type instanceof WildcardType) {
            WildcardType w = (WildcardType) type;
            return new WildcardTypeImpl2(w.getUpperBounds(), w.getLowerBounds());
        }
        // Type variables and any other kind of type are returned as they are.
        return type;
    }

    public static boolean isStatic(Class<?> clazz) {
        // Reads the class's static modifier bit, which is set only for static nested classes.
        return Modifier.isStatic(clazz.getModifiers());
    }

    /** A generic array type, like {@code List<String>[]}. */
    public static final class GenericArrayTypeImpl implements GenericArrayType {
        private final Type componentType;

        public GenericArrayTypeImpl(Type componentType) {
            this.componentType = componentType;
        }

        @Override
        public Type getGenericComponentType() {
            return componentType;
        }

        @Override
        public boolean equals(Object o) {
            // Equal to any GenericArrayType with an equal component, including the JDK's own
            // implementation.
            return o instanceof GenericArrayType && typesEqual(this, (GenericArrayType) o);
        }

        @Override
        public int hashCode() {
            // Hashes only the component, matching equals, which compares only components.
            return componentType.hashCode();
        }

        @Override
        public String toString() {
            // Example: a List<String> component prints as java.util.List<java.lang.String>[].
            return typeToString(componentType) + "[]";
        }
    }
}
