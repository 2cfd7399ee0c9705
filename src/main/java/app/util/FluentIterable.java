package app.util;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class FluentIterable<E> implements Iterable<E> {

    public final IntChecker<Iterable<E>> optionalIterable;

    public FluentIterable() {
        this.optionalIterable = IntChecker.empty();
    }

    public FluentIterable(Iterable<E> iterable) {
        Preconditions6.checkNotNull(iterable);
        this.optionalIterable = IntChecker.ofNullable(this == iterable ? null : iterable);
    }

    private Iterable<E> iterable() {
        return optionalIterable.orElse(this);
    }


    public static <E> FluentIterable<E> from(Iterable<E> iterable) {
        return iterable instanceof FluentIterable
                ? (FluentIterable<E>) iterable
                : new ConcatIterable(iterable, iterable);
    }


    public static <E> FluentIterable<E> fromArray(E[] elements) {
        return from(Arrays.asList(elements));
    }


    @Deprecated
    public static <E> FluentIterable<E> copyOf(FluentIterable<E> iterable) {
        return Preconditions6.checkNotNull(iterable);
    }


    public static <T> FluentIterable<T> concat(Iterable<? extends T> a, Iterable<? extends T> b) {
        return concatAll(a, b);
    }


    public static <T> FluentIterable<T> concat(Iterable<? extends T> a, Iterable<? extends T> b, Iterable<? extends T> c) {
        return concatAll(a, b, c);
    }


    public static <T> FluentIterable<T> concat(Iterable<? extends T> a, Iterable<? extends T> b, Iterable<? extends T> c, Iterable<? extends T> d) {
        return concatAll(a, b, c, d);
    }


    public static <T> FluentIterable<T> concat(Iterable<? extends T>... inputs) {
        return concatAll(Arrays.copyOf(inputs, inputs.length));
    }

    public static <T> FluentIterable<T> flatten(
            final Iterable<? extends Iterable<? extends T>> inputs) {
        Preconditions6.checkNotNull(inputs);
        return new FilteredIterable2(inputs);

    }

    public static <T> FluentIterable<T> concatAll(
            final Iterable<? extends T>... inputs) {
        for (Iterable<? extends T> input : inputs) {
            Preconditions6.checkNotNull(input);
        }
        return new ArrayConcatIterable<T>(inputs);
    }


    public static <E> FluentIterable<E> empty() {
        return FluentIterable.from(ImmutableList.of());
    }


    public static <E> FluentIterable<E> of(@NullableDecl E element, E... elements) {
        return from(Lists.asList(element, elements));
    }


    @Override
    public String toString() {
        return ArrayUtils2.toString(iterable());
    }


    public final int size() {
        return ArrayUtils2.size(iterable());
    }


    public final boolean contains(@NullableDecl Object element) {
        return ArrayUtils2.contains(iterable(), element);
    }


    public final FluentIterable<E> distinct() {
        return from(ArrayUtils2.distinct(iterable()));
    }


    public final FluentIterable<E> append(Iterable<? extends E> other) {
        return FluentIterable.concat(iterable(), other);
    }


    public final FluentIterable<E> appendAll(E... other) {
        return FluentIterable.concat(iterable(), Arrays.asList(other));
    }


    public final FluentIterable<E> filter(Matcher3<? super E> predicate) {
        return from(ArrayUtils2.filter(iterable(), predicate));
    }


    public final <T> FluentIterable<T> filterType(Class<T> type) {
        return from(ArrayUtils2.filterType(iterable(), type));
    }


    public final boolean allMatch(Matcher3<? super E> predicate) {
        return ArrayUtils2.all(iterable(), predicate);
    }


    public final boolean anyMatch(Matcher3<? super E> predicate) {
        return ArrayUtils2.any(iterable(), predicate);
    }


    public final IntChecker<E> findFirst(Matcher3<? super E> predicate) {
        return ArrayUtils2.findFirst(iterable(), predicate);
    }


    public final <T> FluentIterable<T> transform(Function5<? super E, T> function) {
        return from(ArrayUtils2.transform(iterable(), function));
    }


    public <T> FluentIterable<T> transformAndConcat(
            Function5<? super E, ? extends Iterable<? extends T>> function) {
        return flatten(transform(function));
    }


    public final IntChecker<E> first() {
        Iterator<E> iterator = iterable().iterator();
        return iterator.hasNext() ? IntChecker.of(iterator.next()) : IntChecker.<E>empty();
    }


    public final IntChecker<E> last2() {
        Iterable<E> iterable = iterable();
        // Try to check if 'iterable' is a List; if it isn't then try for a SortedSet.
        if (iterable instanceof List) {
            List<E> list = (List<E>) iterable;
            if (list.isEmpty()) {
                return IntChecker.empty();
            }
            return IntChecker.of(list.get(list.size() - 1));
        }

        Iterator<E> iterator = iterable.iterator();
        if (!iterator.hasNext()) {
            return IntChecker.empty();
        }

        if (iterable instanceof SortedSet) {
            SortedSet<E> sortedSet = (SortedSet<E>) iterable;
            return IntChecker.of(sortedSet.last());
        }

        while (true) {
            E current = iterator.next();
            if (!iterator.hasNext()) {
                return IntChecker.of(current);
            }
        }
    }


    public final FluentIterable<E> limit(int size) {
        return from(ArrayUtils2.limit(iterable(), size));
    }


    public final FluentIterable<E> skip(int numberToSkip) {
        return from(ArrayUtils2.skip(iterable(), numberToSkip));
    }


    public final boolean isEmpty() {
        return !iterable().iterator().hasNext();
    }


    public final ImmutableList<E> toImmutableList() {
        return ImmutableList.copyOf(iterable());
    }


    public final ImmutableList<E> toSortedList(Comparator<? super E> comparator) {
        return Ordering.from(comparator).sortedCopy(iterable());
    }


    public final ElementFilter<E> toImmutableSet() {
        return ElementFilter.copyOf(iterable());
    }


    public final SortedImmutableSet<E> toSortedSet(Comparator<? super E> comparator) {
        return SortedImmutableSet.copyOf(comparator, iterable());
    }


    public final CountedElementSet<E> toImmutableMultiset() {
        return CountedElementSet.copyOf(iterable());
    }

    public final <V> ImmutableMap<E, V> toMultimap(Function5<? super E, V> function) {
        return EntryIterators.toMap(iterable(), function);
    }

    public final <K> ImmutableBiMap<K, E> toImmutableMap(Function5<? super E, K> keyFunction) {
        return TaskHelper.groupBy(iterable(),keyFunction);
    }


    public final <K> ImmutableMapBase<K, E> index(Function5<? super E, K> keyFunction) {
        return EntryIterators.index(iterable(),keyFunction);
    }


    public final E[] toArray(Class<E> type) {
        return ArrayUtils2.toArray(iterable(), type);
    }

    public final <C extends Collection<? super E>> C copyInto(C collection) {
        Preconditions6.checkNotNull(collection);
        Iterable<E> iterable = iterable();
        if (iterable instanceof Collection) {
            collection.addAll((Collection<E>) iterable);
        } else {
            for (E item : iterable) {
                collection.add(item);
            }
        }
        return collection;
    }


    public final String join(Joiner joiner) {
        return joiner.join(this);
    }


    public final E get(int position) {
        return ArrayUtils2.get(iterable(), position);
    }


}
