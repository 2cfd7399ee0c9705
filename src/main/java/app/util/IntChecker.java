/*
 * An optional value. of rejects null, absent, empty and create all return one shared empty
 * instance, and ofNullable picks between the two. Readers choose among get, which demands a value;
 * orElse, which falls back to any default; orDefault, which rejects a null default; and orNull. A
 * presence test is offered too.
 */
package app.util;

import java.io.Serializable;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** A value that may be absent: either holds one non-null reference or none. */
public final class IntChecker<T> implements Serializable {
    private static final long serialVersionUID = 0;
    /**
     * A single empty instance serves every type parameter, because it holds no value that could
     * have the wrong type.
     */
    private static final IntChecker<Object> ABSENT = new IntChecker<Object>(null);

    @NullableDecl
    private final T reference;

    private IntChecker(@NullableDecl T reference) {
        this.reference = reference;
    }

    public static <T> IntChecker<T> of(T reference) {
        return new IntChecker<T>(Preconditions6.checkNotNull(reference));
    }

    @SuppressWarnings("unchecked")
    public static <T> IntChecker<T> absent() {
        // The unchecked cast cannot go wrong, because the shared instance holds null.
        return (IntChecker<T>) ABSENT;
    }

    public static <T> IntChecker<T> empty() {
        return absent();
    }

    public static <T> IntChecker<T> create() {
        return absent();
    }

    public static <T> IntChecker<T> ofNullable(@NullableDecl T reference) {
        // Null maps to the shared empty instance, so ofNullable(null) equals absent() by identity.
        return reference == null ? IntChecker.<T>absent() : new IntChecker<T>(reference);
    }

    public boolean isPresent() {
        return reference != null;
    }

    /** The value; throws if there is none. */
    public T get() {
        Preconditions6.checkState(reference != null, "Optional.get() cannot be called on an absent value");
        return reference;
    }

    public T orElse(T defaultValue) {
        return reference != null ? reference : defaultValue;
    }

    public T orDefault(T defaultValue) {
        // Unlike orElse, a null default fails at once; the message points callers to orNull.
        return orElse(Preconditions6.checkNotNull(defaultValue, "use orNull() instead of or(null)"));
    }

    @NullableDecl
    public T orNull() {
        return reference;
    }

    @Override
    public boolean equals(@NullableDecl Object object) {
        // Two empty instances are equal; two present ones compare their values with equals. The
        // other instance's type parameter is ignored.
        return object instanceof IntChecker
                && (reference == null ? ((IntChecker<?>) object).reference == null : reference.equals(((IntChecker<?>) object).reference));
    }

    @Override
    public int hashCode() {
        // An empty instance always hashes to the same fixed constant; a present one hashes to its
        // value's hash plus a fixed offset.
        return reference == null ? 0x79a31aac : 0x598df91c + reference.hashCode();
    }

    @Override
    public String toString() {
        return reference == null ? "Optional.absent()" : "Optional.of(" + reference + ")";
    }
}
