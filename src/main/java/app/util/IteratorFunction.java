/*
 * A Function5 that casts its argument to Iterable and returns a new iterator from it.
 */
package app.util;

import java.util.Iterator;

public class IteratorFunction implements Function5 {
    @Override // app.util.Function5
    public Object apply(Object obj) {
        return apply((Iterable) obj);
    }

    public Iterator apply(Iterable input) {
        return input.iterator();
    }
}
