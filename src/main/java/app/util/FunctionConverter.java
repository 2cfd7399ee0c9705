/*
 * Adapts a pair of functions into a two-way converter: converting forward applies one function and
 * converting backward applies the other. Two instances are equal exactly when both their forward
 * and backward functions are equal, and the hash code combines the same two functions, so equals
 * and hashCode agree.
 */
package app.util;

import java.io.Serializable;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class FunctionConverter<A, B> extends TwoWayConverter<B, A> implements Serializable {
    public final Function5<? super A, ? extends B> forward;
    public final Function5<? super B, ? extends A> backward;

    /**
     * The token argument is ignored; this overload only delegates to the two-function constructor.
     */
    public FunctionConverter(Function5 forward, Function5 backward, ConstructorToken token) {
        this(forward, backward);
    }

    public FunctionConverter(Function5<? super A, ? extends B> forward, Function5<? super B, ? extends A> backward) {
        this.forward = Preconditions6.checkNotNull(forward);
        this.backward = Preconditions6.checkNotNull(backward);
    }

    @Override
    public B doForward(A a) {
        return this.forward.apply(a);
    }

    @Override
    public A doBackward(B b) {
        return this.backward.apply(b);
    }

    @Override // java.lang.Object
    public boolean equals(@NullableDecl Object object) {
        if (!(object instanceof FunctionConverter)) {
            return false;
        }
        FunctionConverter<?, ?> that = (FunctionConverter) object;
        // Order matters: forward f with backward g does not equal forward g with backward f unless
        // f equals g.
        return this.forward.equals(that.forward) && this.backward.equals(that.backward);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Forward hash times 31 plus backward hash; hashes 2 and 5 give 2 * 31 + 5 = 67.
        return (this.forward.hashCode() * 31) + this.backward.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        String valueOf = String.valueOf(this.forward);
        String valueOf2 = String.valueOf(this.backward);
        // The builder is presized to both text lengths plus 18, and the two function descriptions
        // are placed between three decoded pieces of fixed text.
        return new StringBuilder(valueOf.length() + 18 + valueOf2.length()).append(LegacyUtils.decodeStringOffset("",(short)(SeedProvider.seedValue() ^ 0xffffb005))).append(valueOf).append(DualKeyDecoder.decode("",(short)(SeedGenerator.getSeed() ^ 0xffffed01),(short)(SeedGenerator.getSeed() ^ 0xffffff84))).append(valueOf2).append(AppUtils.decodeString("",(short)(SeedGenerator.getSeed() ^ 0xffffdb4b))).toString();
    }
}
