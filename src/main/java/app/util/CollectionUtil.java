package app.util;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** Predicates over collections and values, and helpers for arrays of reflected types. */
public final class CollectionUtil {

    private CollectionUtil() {
    }

    public static <T> Matcher3<T> collectionOf(Collection<? extends T> collection) {
        return Matchers.collectionOf(collection);
    }

    public static <T> Matcher3<T> containedIn(Collection<? extends T> collection) {
        return Matchers.collectionOf(collection);
    }

    public static <T> Matcher3<T> negate(Matcher3<T> matcher) {
        return Matchers.negate(matcher);
    }

    public static <T> Matcher3<T> valueOf(@NullableDecl T value) {
        return Matchers.valueOf(value);
    }

    public static <A, B> Matcher3<A> mapped(Matcher3<B> predicate, Function5<A, ? extends B> function) {
        return Matchers.mapped(predicate, function);
    }

    public static <T> Matcher3<T> emptyIterator() {
        return Matchers.emptyIterator();
    }

    /** Refuses primitive types among the given types, which are used as the named kind of type. */
    public static void checkNotNull(Type[] types, String usedAs) {
        for (Type type : types) {
            if (type instanceof Class) {
                Preconditions6.checkArgument(!((Class<?>) type).isPrimitive(), usedAs);
            }
        }
    }

    public static Type[] toArray(Collection<Type> types) {
        return types.toArray(new Type[0]);
    }

    /** The bounds without Object, which a bound list leaves unsaid. */
    public static Iterable<Type> asIterable(Iterable<Type> bounds) {
        List<Type> result = new ArrayList<Type>();
        for (Type bound : bounds) {
            if (!Object.class.equals(bound)) {
                result.add(bound);
            }
        }
        return result;
    }
}
