/*
 * A Token2 that wraps one inner token and accepts only types 4, 5 and 6. Its first and second sets
 * are copied from the wrapped token, and repeatability depends on the type.
 */
package app.util;

public class WrappedOpcodeFilter extends Token2 {
    public Token2 next;

    public WrappedOpcodeFilter(int type, Token2 next) {
        super(type);
        // Any other type throws a RuntimeException during construction, after the superclass has
        // already recorded the type.
        if (this.getType() == 5 || this.getType() == 4 || this.getType() == 6) {
            this.next = next;
        } else {
            throw new RuntimeException(StringDecoderD.decodeStringMasked("", (short)(SeedGenerator.getSeed() ^ -25)));
        }

    }

    @Override
    public void copyFirst(BitVector ctr) {
        ctr.copyFrom(this.getNext().getFirst());
    }

    @Override
    public boolean isRepeatable() {
        // Type 6 is repeatable only if the inner token is; types 4 and 5 always report true.
        return this.getType() == 6 ? this.getNext().isRepeatable() : true;
    }

    @Override
    public void copySecond(BitVector ctr) {
        ctr.copyFrom(this.getNext().getSecond());
    }

    public final Token2 getNext() {
        return this.next;
    }

}
