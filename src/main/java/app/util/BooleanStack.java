/*
 * Growable LIFO stack of primitive booleans, backed by an array that is allocated lazily on the
 * first push.
 */
package app.util;

public final class BooleanStack {
    public boolean[] elements;
    public int size;

    private void ensureCapacity(int capacity) {
        if (elements == null) {
            elements = new boolean[32];
        } else if (elements.length <= capacity) {
            var newElements = new boolean[elements.length * 2];
            System.arraycopy(elements, 0, newElements, 0, elements.length);
            elements = newElements;
        }
    }

    public void clear() {
        size = 0;
    }

    public void push(boolean element) {
        ensureCapacity(size + 1);

        elements[size++] = element;
    }

    public boolean pop() {
        return elements[--size];
    }

    public int getSize() {
        return size;
    }
}
