package app.util;

/**
 * Converts between values of type A and B: forward turns a B into an A, backward an A into a B.
 * Null converts to null without reaching the conversion methods.
 */
public abstract class TwoWayConverter<A, B> {
    protected abstract A doForward(B b);

    protected abstract B doBackward(A a);

    public final A convert(B b) {
        return correctedDoForward(b);
    }

    public A correctedDoForward(B b) {
        return b == null ? null : doForward(b);
    }

    public B correctedDoBackward(A a) {
        return a == null ? null : doBackward(a);
    }

    /** The converter the other way round. */
    public TwoWayConverter<B, A> reverse() {
        return new InverseConverter<A, B>(this);
    }
}
