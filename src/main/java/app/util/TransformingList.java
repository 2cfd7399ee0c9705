/*
 * A list view that runs mapper on an element of fromList each time that element is read. Nothing
 * is cached, so changes to fromList show at once. Removals and clear write through to fromList.
 */
package app.util;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/** A live view of a random-access list with each element passed through a function. */
public class TransformingList<F, T> extends AbstractList<T> implements RandomAccess, Serializable {
    public final List<F> fromList;

    public final Function2<? super F, ? extends T> mapper;

    public TransformingList(List<F> fromList, Function2<? super F, ? extends T> mapper) {
        this.fromList = Preconditions6.checkNotNull(fromList);
        this.mapper = Preconditions6.checkNotNull(mapper);
    }

    @Override
    public T get(int index) {
        // fromList checks the index bounds.
        return mapper.apply(fromList.get(index));
    }

    @Override
    public ListIterator<T> listIterator(int index) {
        // The iterator starts from fromList's iterator at the same index.
        return new MappingIterator3(this, fromList.listIterator(index));
    }

    @Override
    public T remove(int index) {
        // Removes the element from fromList and returns its mapped form.
        return mapper.apply(fromList.remove(index));
    }

    @Override
    public void clear() {
        fromList.clear();
    }

    @Override
    public boolean isEmpty() {
        return fromList.isEmpty();
    }

    @Override
    public int size() {
        return fromList.size();
    }

    public static final long serialVersionUID = 0;
}
