package app.util;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class ForwardingList<E> extends ForwardingCollection<E> implements List<E>
{
    @Override
    public abstract List<E> delegate();

    @Override
    public void add(int index, E element) {
        delegate().add(index, element); // Forward all add operations
    }

    @Override
    public boolean addAll(int index, Collection<? extends E> elements) {
        return delegate().addAll(index, elements); // Forward all addAll operations
    }

    @Override
    public E get(int index) {
        return delegate().get(index); // Forward all get operations
    }

    @Override
    public int indexOf(Object element) {
        return delegate().indexOf(element); // Forward all indexOf operations
    }

    @Override
    public int lastIndexOf(Object element) {
        return delegate().lastIndexOf(element); // Forward all lastIndexOf operations
    }

    @Override
    public ListIterator<E> listIterator() {
        return delegate().listIterator(); // Forward all listIterator operations
    }

    @Override
    public ListIterator<E> listIterator(int index) {
        return delegate().listIterator(index); // Forward all listIterator operations
    }

    @Override
    public E remove(int index) {
        return delegate().remove(index); // Forward all remove(int) operations
    }

    @Override
    public E set(int index, E element) {
        return delegate().set(index, element); // Forward all set operations
    }

    @Override
    public List<E> subList(int fromIndex, int toIndex) {
        return delegate().subList(fromIndex, toIndex); // Forward all subList operations
    }

    @Override
    public boolean equals(@NullableDecl Object object) {
        return object == this || delegate().equals(object); // Check for equality or delegate
    }

    @Override
    public int hashCode() {
        return delegate().hashCode(); // Delegate hashCode calculation
    }

    public boolean append(E element) {
        add(size(), element); // Add an element to the end of the list
        return true;
    }

    public boolean insertAll(int index, Iterable<? extends E> elements) {
        return Lists.addAllImpl(this, index, elements); // Insert all elements at the specified index
    }

    public int findIndex(@NullableDecl Object e) {
        return Lists.indexOfImpl(this, e); // Find the index of a specific element
    }

    public int findLastIndex(@NullableDecl Object e) {
        return Lists.lastIndexOfImpl(this, e); // Find the last index of a specific element
    }

    public Iterator<E> iterate() {
        return listIterator(); // Get an iterator for the list
    }

    public ListIterator<E> startListIterator() {
        return listIterator(0); // Get a ListIterator starting from index 0
    }

    public ListIterator<E> listIteratorAt(int index) {
        return Lists.listIteratorImpl(this, index); // Get a ListIterator starting from a specified index
    }

    public List<E> range(int startIndex, int endIndex) {
        return Lists.subListImpl(this, startIndex, endIndex); // Get a subList from startIndex to endIndex
    }

    public boolean hasItem(@NullableDecl Object target) {
        return Lists.equalsImpl(this, target); // Compare the list with the given object
    }

    public int computeHash() {
        return Lists.hashCodeImpl(this); // Compute the hash code of the list
    }

}
