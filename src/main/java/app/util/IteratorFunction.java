package app.util;

import java.util.Iterator;

public class IteratorFunction implements Function2 {
    @Override // app.util.Function2
    public Object apply(Object obj) {
        return apply((Iterable) obj);
    }

    public Iterator apply(Iterable input) {
        return input.iterator();
    }
}
