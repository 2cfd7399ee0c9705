package app.util;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** Helpers over sets: filtered and union views, new sets, and the shared set rules. */
public final class Sets {

    private Sets() {
    }

    /** A live view of the elements the predicate accepts. */
    public static <E> Set<E> filter(Set<E> unfiltered, Matcher3<? super E> predicate) {
        return new FilteredSet<E>(Preconditions6.checkNotNull(unfiltered), Preconditions6.checkNotNull(predicate));
    }

    /** A live view of the elements of either set. */
    public static <E> UnionSet<E> union(Set<? extends E> set1, Set<? extends E> set2) {
        Preconditions6.checkNotNull(set1, "set1");
        Preconditions6.checkNotNull(set2, "set2");
        return new UnionSet<E>(set1, set2);
    }

    /** A live view of the elements of {@code set1} that are not in {@code set2}. */
    public static <E> Set<E> difference(final Set<E> set1, final Set<?> set2) {
        Preconditions6.checkNotNull(set1, "set1");
        Preconditions6.checkNotNull(set2, "set2");
        return filter(set1, new Matcher3<E>() {
            @Override
            public boolean test(@NullableDecl E value) {
                return !set2.contains(value);
            }
        });
    }

    public static <E> HashSet<E> newHashSet() {
        return new HashSet<E>();
    }

    public static <E> HashSet<E> newHashSetWithExpectedSize(int expectedSize) {
        Checks.checkNonNegative("expectedSize", expectedSize);
        return new HashSet<E>(expectedSize < 3 ? expectedSize + 1 : (int) (expectedSize / 0.75F + 1.0F));
    }

    public static <E> LinkedHashSet<E> copyToSet(Iterable<? extends E> elements) {
        LinkedHashSet<E> set = new LinkedHashSet<E>();
        for (E element : elements) {
            set.add(element);
        }
        return set;
    }

    public static int hashCodeImpl(Set<?> set) {
        int hashCode = 0;
        for (Object o : set) {
            hashCode += (o != null) ? o.hashCode() : 0;
        }
        return hashCode;
    }

    /** Equal to another set with the same elements. */
    public static boolean equalsImpl(Set<?> set, @NullableDecl Object object) {
        if (set == object) {
            return true;
        }
        if (object instanceof Set) {
            Set<?> other = (Set<?>) object;
            try {
                return set.size() == other.size() && set.containsAll(other);
            } catch (NullPointerException | ClassCastException ignored) {
                return false;
            }
        }
        return false;
    }

    /** Removes the elements of the collection from the set; true if it changed. */
    public static boolean removeAll(Set<?> set, Collection<?> collection) {
        Preconditions6.checkNotNull(collection);
        if (collection instanceof Multiset) {
            collection = ((Multiset<?>) collection).elementSet();
        }
        if (collection instanceof Set && collection.size() > set.size()) {
            boolean changed = false;
            Iterator<?> iterator = set.iterator();
            while (iterator.hasNext()) {
                if (collection.contains(iterator.next())) {
                    iterator.remove();
                    changed = true;
                }
            }
            return changed;
        }
        boolean changed = false;
        for (Object o : collection) {
            changed |= set.remove(o);
        }
        return changed;
    }
}
