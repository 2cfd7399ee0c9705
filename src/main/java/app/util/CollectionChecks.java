package app.util;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** Helpers over collections: a transformed view, null-safe membership and the shared text form. */
public final class CollectionChecks {

    private CollectionChecks() {
    }

    /** A live view of the collection whose elements pass through the function as they are read. */
    public static <F, T> Collection<T> transform(final Collection<F> fromCollection, final Function5<? super F, T> function) {
        Preconditions6.checkNotNull(fromCollection);
        Preconditions6.checkNotNull(function);
        return new AbstractCollection<T>() {
            @Override
            public Iterator<T> iterator() {
                return IteratorSupport.transform(fromCollection.iterator(), function);
            }

            @Override
            public int size() {
                return fromCollection.size();
            }

            @Override
            public boolean isEmpty() {
                return fromCollection.isEmpty();
            }

            @Override
            public void clear() {
                fromCollection.clear();
            }
        };
    }

    /** Membership that answers false where the collection refuses the query (null or wrong type). */
    public static boolean safeContains(Collection<?> collection, @NullableDecl Object object) {
        Preconditions6.checkNotNull(collection);
        try {
            return collection.contains(object);
        } catch (ClassCastException | NullPointerException e) {
            return false;
        }
    }

    public static boolean isContainedIn(Collection<?> collection, @NullableDecl Object object) {
        return safeContains(collection, object);
    }

    public static boolean contains(Collection<?> collection, @NullableDecl Object object) {
        return safeContains(collection, object);
    }

    /** Whether the entry collection holds an entry equal to the given one. */
    public static boolean containsEntry(Collection<? extends Map.Entry<?, ?>> entries, @NullableDecl Object object) {
        return (object instanceof Map.Entry) && safeContains(entries, object);
    }

    public static boolean containsAllImpl(Collection<?> self, Collection<?> collection) {
        for (Object o : collection) {
            if (!self.contains(o)) {
                return false;
            }
        }
        return true;
    }

    public static boolean containsAllElements(Collection<?> self, Collection<?> collection) {
        return containsAllImpl(self, collection);
    }

    public static boolean containsAllOf(Collection<?> self, Collection<?> collection) {
        return containsAllImpl(self, collection);
    }

    /** The elements as {@code [a, b, c]}. */
    public static String toString(Collection<?> collection) {
        return ArrayUtils2.toString(collection);
    }
}
