/*
 * Supplies the transform step for a TransformingListIterator over the given delegate: each element
 * is mapped through the function field of the given TransformedList.
 */
package app.util;

import java.util.ListIterator;

public class MappingIterator extends TransformingListIterator {
    public final TransformedList function;

    public MappingIterator(TransformedList function, ListIterator delegate) {
        super(delegate);
        this.function = function;
    }

    @Override
    public Object transform(Object obj) {
        return function.function.apply(obj);
    }
}
