/*
 * Adapts a MultimapImpl to ForwardingMultimap: getDelegate returns the wrapped source, and
 * iterator returns the source's elementIterator.
 */
package app.util;

import java.util.Iterator;

/** Presents a MultimapImpl through the ForwardingMultimap view. */

public class IterableWrapper extends ForwardingMultimap{

    public final MultimapImpl source;

    public IterableWrapper (MultimapImpl source) {
        this.source = source;
    }

    @Override public Multimap getDelegate () {
        return source;
    }

    @Override public Iterator iterator () {
        return source.elementIterator();
    }
}
