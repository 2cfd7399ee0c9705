/*
 * Orders Comparables greatest first by calling right.compareTo(left); for example, compare(3, 5)
 * is positive, so 5 sorts before 3.
 */
package app.util;

import java.io.Serializable;

/** The natural order turned around: greatest first; nulls are refused. */
public final class EmptyOrdering extends Ordering<Comparable> implements Serializable {
    private static final long serialVersionUID = 0;

    public static final EmptyOrdering INSTANCE = new EmptyOrdering();

    private EmptyOrdering() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public int compare(Comparable left, Comparable right) {
        // Only left is checked here; a null right fails when compareTo is called on it.
        Preconditions6.checkNotNull(left);
        if (left == right) {
            return 0;
        }
        return right.compareTo(left);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <S extends Comparable> Ordering<S> reverse() {
        // Reversing this reversed order gives natural order back.
        return (Ordering<S>) (Ordering) Ordering.natural();
    }

    /**
     * Deserialization returns the shared INSTANCE.
     */
    private Object readResolve() {
        return INSTANCE;
    }
}
