package app.util;

import java.util.ListIterator;

public class MappingIterator extends TransformingIterator {
    public final TransformedList function;

    public MappingIterator(TransformedList function, ListIterator delegate) {
        super(delegate);
        this.function = function;
    }

    @Override
    public Object mapElement(Object obj) {
        return function.function.apply(obj);
    }
}
