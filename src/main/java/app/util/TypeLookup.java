package app.util;

import java.lang.reflect.Array;
import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.concurrent.atomic.AtomicReference;

/** Component types of array types, and new array, parameterized and type-variable types. */
public final class TypeLookup {
    private TypeLookup() {
    }

    /** The component type of an array type, or null when {@code type} is no array type. */
    public static Type getComponentType(Type type) {
        Preconditions6.checkNotNull(type);
        AtomicReference<Type> result = new AtomicReference<>();
        new TypeBoundsCapturer(result).visit(type);
        return result.get();
    }

    /**
     * The component type of the first of {@code bounds} that is an array type: a primitive one as it is,
     * another as a wildcard of its subtypes; null when no bound is an array type.
     */
    public static Type resolve(Type[] bounds) {
        for (Type bound : bounds) {
            Type componentType = getComponentType(bound);
            if (componentType != null) {
                if (componentType instanceof Class && ((Class<?>) componentType).isPrimitive()) {
                    return componentType;
                }
                return new WildcardTypeImpl3(new Type[0], new Type[] {componentType});
            }
        }
        return null;
    }

    /** The class of arrays of {@code componentType}. */
    public static Class<?> arrayClassOf(Class<?> componentType) {
        return Array.newInstance(componentType, 0).getClass();
    }

    /** The array type of {@code componentType}: a class for a class, else a generic array type. */
    public static Type newArrayType(Type componentType) {
        if (componentType instanceof Class) {
            return Array.newInstance((Class<?>) componentType, 0).getClass();
        }
        return new ParameterException.GenericArrayTypeImpl(componentType);
    }

    /** {@code rawType} with {@code arguments}; with no owner given, a member class is owned by its enclosing class. */
    public static Type newParameterizedType(Type ownerType, Class<?> rawType, Type... arguments) {
        return new ParameterizedTypeImpl2(ownerType != null ? ownerType : rawType.getEnclosingClass(), rawType, arguments);
    }

    public static Type newParameterizedType(Class<?> rawType, Type... arguments) {
        return newParameterizedType(null, rawType, arguments);
    }

    /** A type variable named {@code name} of {@code declaration}, bounded by {@code bounds} (Object when none): a proxy. */
    @SuppressWarnings("unchecked")
    public static <D extends GenericDeclaration> TypeVariable<D> newTypeVariable(D declaration, String name, Type... bounds) {
        ProxyTarget<D> target = new ProxyTarget<>(declaration, name, bounds.length == 0 ? new Type[] {Object.class} : bounds);
        return (TypeVariable<D>) Proxy.newProxyInstance(TypeVariable.class.getClassLoader(), new Class<?>[] {TypeVariable.class},
                new ReflectiveProxyHandler(target));
    }
}
