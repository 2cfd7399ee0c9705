/*
 * Present case of Maybe: it holds one reference and answers from it. The fallback methods orElse,
 * orElseMaybe and orElseGet pass their argument to a Preconditions6 check but never use it,
 * returning the held value or this. transform wraps the function's result in a new present
 * instance after a non-null check, so a present value stays present. equals and hashCode depend
 * only on the held reference.
 */
package app.util;

import java.util.Collections;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class PresentOptional<T> extends Maybe<T> {
    public final T reference;
    public static final long SERIAL_VERSION = 0L;

    public PresentOptional(T reference) {
        this.reference = reference;
    }

    @Override
    public boolean isPresent() {
        return true;
    }

    @Override
    public T get() {
        return this.reference;
    }

    @Override
    public T orElse(T defaultValue) {
        // The default only goes through the null check, because the held value always wins.
        Preconditions6.requireNonNull(defaultValue, CryptoUtils.decodeWithKeyTable("", (short) (SeededRandom.nextInt() ^ -22938), (short) (SeededRandom.nextInt() ^ -5643)));
        return this.reference;
    }

    @Override
    public Maybe<T> orElseMaybe(Maybe<? extends T> secondChoice) {
        Preconditions6.checkNotNull(secondChoice);
        return this;
    }

    @Override
    public T orElseGet(Factory<? extends T> factory) {
        Preconditions6.checkNotNull(factory);
        return this.reference;
    }

    @Override
    public T orNull() {
        return this.reference;
    }

    @Override
    public Set<T> asSet() {
        // The result is a one-element set holding the reference.
        return Collections.singleton(this.reference);
    }

    @Override
    public <V> Maybe<V> transform(Function2<? super T, V> function) {
        return new PresentOptional<>(Preconditions6.requireNonNull(function.apply(this.reference), JarVerifier.decodeWithOffset("", (short) (RandomBits.getSeed() ^ 28186))));
    }

    @Override
    public boolean equals(@NullableDecl Object obj) {
        if (obj instanceof PresentOptional) {
            PresentOptional<?> other = (PresentOptional<?>) obj;
            // Equality calls the held reference's own equals, so the reference is expected to be
            // non-null.
            return this.reference.equals(other.reference);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Adding a fixed non-zero constant, with int wraparound, gives a hash that always differs
        // from the reference's own hash.
        return 1502476572 + this.reference.hashCode();
    }

    @Override
    public String toString() {
        String value = String.valueOf(this.reference);
        // The capacity reserves 13 characters beyond the value for the surrounding prefix and
        // suffix text.
        int capacity = value.length() + 13;
        StringBuilder builder = new StringBuilder(capacity)
                .append(ApkPathResolver.decodeWithSeed("", (short) (SeededRandom.nextInt() ^ -11985)))
                .append(value);
        short key = (short) (ConfigSeedSource.getSeed() ^ -12828);
        // Decodes the suffix one code point at a time.
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphShift shift = GlyphShift.of(codePoint);
            codePoints[length] = shift.fromOffset(shift.toOffset(codePoint) - (key + key + key + length));
            length++;
        }
        return builder.append(new String(codePoints, 0, length)).toString();
    }
}
