/*
 * Captures a possibly generic type as a Type and reduces it to raw classes. A subclass's type
 * argument, or a type passed in directly, becomes runtimeType; rawClassOf strips generics from it,
 * and TypeSet walks the resulting class's supertype graph.
 */
package app.util;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A type, possibly generic: a subclass captures its type argument ({@code new ReflectedType<List<String>>() {}}),
 * {@link #forClass} wraps a class. {@link #allTypes()} gives the type and all its supertypes.
 */
public abstract class ReflectedType<T> {
    public final Type runtimeType;

    /**
     * Reads the type argument of the anonymous subclass's generic superclass; a raw subclass has
     * no ParameterizedType there, so the state check fails.
     */
    protected ReflectedType() {
        Type superclass = getClass().getGenericSuperclass();
        Preconditions6.checkState(superclass instanceof ParameterizedType);
        // Only the first type argument is kept, which is the T of this class.
        this.runtimeType = ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }

    public ReflectedType(Type type) {
        this.runtimeType = Preconditions6.checkNotNull(type);
    }

    public static <T> ReflectedType<T> forClass(Class<T> type) {
        // The empty anonymous body uses the Type constructor, so the superclass inspection above
        // never runs.
        return new ReflectedType<T>(type) {
        };
    }

    /**
     * Removes generics from a type. List<String> gives List.class; List<String>[] recurses to
     * List.class and returns List[].class through a zero-length array; type variables and
     * wildcards fall through to Object.class.
     */
    public static Class<?> rawClassOf(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        } else if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        } else if (type instanceof GenericArrayType) {
            Class<?> component = rawClassOf(((GenericArrayType) type).getGenericComponentType());
            return java.lang.reflect.Array.newInstance(component, 0).getClass();
        }
        return Object.class;
    }

    public TypeSet allTypes() {
        return new TypeSet(rawClassOf(runtimeType));
    }

    @Override
    public String toString() {
        return runtimeType instanceof Class ? ((Class<?>) runtimeType).getName() : runtimeType.toString();
    }

    /** The raw classes of a type: the class itself, its superclasses and all interfaces it implements. */
    public static final class TypeSet {
        public final Class<?> rawType;

        public TypeSet(Class<?> rawType) {
            this.rawType = rawType;
        }

        /**
         * Walks breadth first from rawType: each class is added, then its superclass and
         * interfaces are queued. The LinkedHashSet keeps discovery order, with rawType first, and
         * rejects repeats, so an interface reached by two paths is expanded once. An interface has
         * a null superclass, so Object is not added for it.
         */
        public Set<Class<?>> rawClasses() {
            Set<Class<?>> classes = new LinkedHashSet<>();
            Deque<Class<?>> queue = new ArrayDeque<>();
            queue.add(rawType);
            while (!queue.isEmpty()) {
                Class<?> type = queue.poll();
                if (!classes.add(type)) {
                    continue;
                }
                if (type.getSuperclass() != null) {
                    queue.add(type.getSuperclass());
                }
                for (Class<?> implemented : type.getInterfaces()) {
                    queue.add(implemented);
                }
            }
            return classes;
        }
    }
}
