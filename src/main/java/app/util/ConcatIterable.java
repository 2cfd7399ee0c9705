package app.util;

import java.util.Iterator;

/** An {@link Iterable} whose iteration is delegated to the second given iterable. */
public class ConcatIterable extends FluentIterable {
    public final Iterable second;

    public ConcatIterable(Iterable first, Iterable second) {
        super(first);
        this.second = second;
    }

    @Override
    public Iterator iterator() {
        return second.iterator();
    }
}
