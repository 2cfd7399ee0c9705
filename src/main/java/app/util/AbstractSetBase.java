package app.util;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;

/**
 * A set whose {@code removeAll} walks the smaller side: its own elements when the other collection is a
 * larger set, else the other collection's elements, each removed from this set.
 */
public abstract class AbstractSetBase<E> extends AbstractSet<E> {

    @Override
    public boolean removeAll(Collection<?> c) {
        Preconditions6.checkNotNull(c);
        boolean changed = false;
        if (c instanceof java.util.Set && c.size() > size()) {
            for (Iterator<E> it = iterator(); it.hasNext(); ) {
                if (c.contains(it.next())) {
                    it.remove();
                    changed = true;
                }
            }
        } else {
            for (Object o : c) {
                changed |= remove(o);
            }
        }
        return changed;
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        return super.retainAll(Preconditions6.checkNotNull(c));
    }
}
