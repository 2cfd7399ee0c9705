/*
 * Turns a type token into an ObjectConstructor by trying the sources in a fixed order and taking
 * the first that applies. First comes a creator registered for the exact generic type, then one
 * for the raw class. Next come a no-argument constructor of a non-abstract class and a default
 * implementation for collection and map types, and last allocation through sun.misc.Unsafe. Each
 * source returns a lambda or factory, so reflection failures and bad type arguments surface only
 * when an instance is made.
 */
package app.util;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * Finds how to make instances of a type: a registered {@link InstanceCreator}, the no-argument constructor, a
 * default implementation of a collection or map interface, or allocation without a constructor.
 */
public final class ConstructorConstructor implements SetSource, MapOwner, FactoryOwner {

    public final Map<Type, InstanceCreator<?>> instanceCreators;

    public ConstructorConstructor(Map<Type, InstanceCreator<?>> instanceCreators) {
        this.instanceCreators = instanceCreators;
    }

    @SuppressWarnings("unchecked")
    public <T> ObjectConstructor<T> get(TypeToken<T> typeToken) {
        final Type type = typeToken.getType();
        final Class<? super T> rawType = typeToken.getRawType();
        // The exact type is looked up before the raw class, so a creator for a generic type such
        // as List<String> wins over one for List; both are given the full type.
        final InstanceCreator<T> typeCreator = (InstanceCreator<T>) instanceCreators.get(type);
        if (typeCreator != null) return () -> typeCreator.createInstance(type);
        final InstanceCreator<T> rawTypeCreator = (InstanceCreator<T>) instanceCreators.get(rawType);
        if (rawTypeCreator != null) return () -> rawTypeCreator.createInstance(type);
        ObjectConstructor<T> defaultConstructor = newDefaultConstructor(rawType);
        if (defaultConstructor != null) return defaultConstructor;
        ObjectConstructor<T> defaultImplementation = newDefaultImplementationConstructor(type, rawType);
        if (defaultImplementation != null) return defaultImplementation;
        return newUnsafeAllocator(rawType);
    }

    @SuppressWarnings("unchecked")
    private <T> ObjectConstructor<T> newDefaultConstructor(Class<? super T> rawType) {
        // Interfaces also carry the abstract modifier, so they skip this step and reach the
        // default implementations; a concrete class with no parameterless constructor also returns
        // null here.
        if (Modifier.isAbstract(rawType.getModifiers())) return null;
        final Constructor<? super T> constructor;
        try {
            constructor = rawType.getDeclaredConstructor();
        } catch (NoSuchMethodException e) {
            return null;
        }
        ReflectionAccess.getInstance().makeAccessible(constructor);
        // InvocationTargetException is unwrapped so that the constructor's own exception becomes
        // the cause; IllegalAccessException is treated as impossible once the constructor has been
        // made accessible.
        return () -> {
            try {
                return (T) constructor.newInstance();
            } catch (InstantiationException e) {
                throw new RuntimeException("Failed to invoke " + constructor + " with no args", e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException("Failed to invoke " + constructor + " with no args", e.getTargetException());
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        };
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private <T> ObjectConstructor<T> newDefaultImplementationConstructor(final Type type, Class<? super T> rawType) {
        if (Collection.class.isAssignableFrom(rawType)) {
            // SortedSet and EnumSet are tested before Set because both are Sets. EnumSet<Color>
            // becomes EnumSet.noneOf(Color.class), while a raw EnumSet fails only when an instance
            // is made.
            if (SortedSet.class.isAssignableFrom(rawType)) return new SortedSetFactory(this);
            if (EnumSet.class.isAssignableFrom(rawType)) {
                return () -> {
                    if (type instanceof ParameterizedType) {
                        Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
                        if (elementType instanceof Class) return (T) EnumSet.noneOf((Class) elementType);
                    }
                    throw new ChainedRuntimeException("Invalid EnumSet type: " + type);
                };
            }
            if (Set.class.isAssignableFrom(rawType)) return () -> (T) new LinkedHashSet<Object>();
            if (Queue.class.isAssignableFrom(rawType)) {
                ObjectFactory deques = new ArrayDequeFactory(this);
                return () -> (T) deques.newDeque();
            }
            // Any other collection type, such as List or Collection, gets an ArrayList.
            return () -> (T) new ArrayList<Object>();
        }
        if (Map.class.isAssignableFrom(rawType)) {
            if (EnumMap.class.isAssignableFrom(rawType)) {
                return () -> {
                    if (type instanceof ParameterizedType) {
                        Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
                        if (elementType instanceof Class) return (T) new EnumMap((Class) elementType);
                    }
                    throw new ChainedRuntimeException("Invalid EnumMap type: " + type);
                };
            }
            // ConcurrentNavigableMap is tested before ConcurrentMap and SortedMap because it
            // extends both; a plain Map gets a LinkedHashMap, which keeps insertion order.
            if (ConcurrentNavigableMap.class.isAssignableFrom(rawType)) return () -> (T) new ConcurrentSkipListMap<Object, Object>();
            if (ConcurrentMap.class.isAssignableFrom(rawType)) return () -> (T) new ConcurrentHashMap<Object, Object>();
            if (SortedMap.class.isAssignableFrom(rawType)) return new TreeMapFactory(this);
            return () -> (T) new LinkedHashMap<Object, Object>();
        }
        // Types that are neither collections nor maps fall through to Unsafe allocation.
        return null;
    }

    /** Allocates an instance without running a constructor (sun.misc.Unsafe), as for classes with none that fits. */
    @SuppressWarnings("unchecked")
    private <T> ObjectConstructor<T> newUnsafeAllocator(final Class<? super T> rawType) {
        // The Unsafe lookup runs again on each construction. The object's fields start at their
        // defaults because no constructor runs, and any failure is rethrown with a hint to
        // register an InstanceCreator.
        return () -> {
            try {
                Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
                Field f = unsafeClass.getDeclaredField("theUnsafe");
                f.setAccessible(true);
                Object unsafe = f.get(null);
                Method allocateInstance = unsafeClass.getMethod("allocateInstance", Class.class);
                return (T) allocateInstance.invoke(unsafe, rawType);
            } catch (Exception e) {
                throw new RuntimeException("Unable to create an instance of " + rawType
                        + ". Registering an InstanceCreator for this type may fix this problem.", e);
            }
        };
    }

    @Override
    public String toString() {
        return instanceCreators.toString();
    }
}
