package app.util;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.NoSuchElementException;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * An iterator that combines several iterators, one after the other.
 */
public class FlatteningIterator3<T> implements Iterator<T> {
    /**
     * Element iterator.
     */
    public Iterator<? extends T> current = IteratorSupport.emptyIterator();

    /**
     * Iterator over the element iterators of the current level.
     */
    public Iterator<? extends Iterator<? extends T>> topLevel;

    /**
     * Deeper levels.
     */
    @NullableDecl
    public Deque<Iterator<? extends Iterator<? extends T>>> stack;

    /**
     * The element iterator that we're removing from.
     */
    @NullableDecl
    public Iterator<? extends T> removable;

    /**
     * Constructs a flattening iterator that merges the supplied source iterators. Source iterators are
     * drawn from the given top level iterator when necessary.
     */
    public FlatteningIterator3(
            Iterator<? extends Iterator<? extends T>> contents) {
        topLevel = Checks.checkNotNull(contents);
    }

    /**
     * Return the next top level iterator, or null if there are no more.
     */
    @NullableDecl
    private Iterator<? extends Iterator<? extends T>> nextTopLevel() {
        do {
            // If the current top level has more iterators, return it.
            if (topLevel != null && topLevel.hasNext()) {
                return topLevel;
            }
            // Next look for a suitable element on the stack.
        } while (stack != null && !stack.isEmpty() && (topLevel = stack.removeFirst()) != null);
        // If we get here, no top level has elements left.
        return null;
    }

    @Override
    public boolean hasNext() {
        // Advance while the current element iterator is exhausted.
        while (!Checks.checkNotNull(current).hasNext()) {
            topLevel = nextTopLevel();
            if (topLevel == null) {
                return false;
            }
            // The top level element is an iterator, make it the current.
            current = topLevel.next();
            if (current instanceof FlatteningIterator3) {
                // Need to flatten it.
                FlatteningIterator3<? extends T> flattener = (FlatteningIterator3<? extends T>) current;
                // Take over the inner iterator's current element iterator.
                current = flattener.current;
                if (stack == null) {
                    // Create the stack on demand.
                    stack = new ArrayDeque<Iterator<? extends Iterator<? extends T>>>();
                }
                // Push the current top level on the stack.
                stack.addFirst(topLevel);
                if (flattener.stack != null) {
                    // Move all the elements of the inner iterator's stack to the outer stack.
                    while (!flattener.stack.isEmpty()) {
                        stack.addFirst(flattener.stack.removeLast());
                    }
                }
                // Continue from the inner iterator's top level.
                topLevel = flattener.topLevel;
            }
        }
        return true;
    }

    @Override
    public T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        removable = current;
        return current.next();
    }

    @Override
    public void remove() {
        Preconditions3.checkValid(removable != null);
        removable.remove();
        removable = null;
    }
}
