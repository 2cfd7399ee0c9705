/*
 * List iterator that runs each element from the wrapped ListIterator through the source
 * TransformingList's mapper, reading the mapper anew on each transform.
 */
package app.util;

import java.util.ListIterator;

public class MappingIterator3 extends TransformingListIterator
{
    public final TransformingList function;

    public MappingIterator3(TransformingList source, ListIterator listIterator)
    {
        super(listIterator);
        this.function = source;
    }

    @Override
    public Object transform(Object input)
    {
        return this.function.mapper.apply(input);
    }
}
