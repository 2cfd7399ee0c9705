package app.util;

/**
 * A node of a content model's syntax tree. Each node knows whether it matches the empty sequence
 * and the sets of leaf positions that can come first and last in what it matches; the sets are
 * computed once, on first use, by the node's kind.
 *
 * <p>Node kinds name these computations differently; each of the alias methods below hands on to
 * the next, so a node overrides whichever names it uses.
 */
public abstract class Token2 {
    public final int type;
    public int maxStates = -1;
    public BitVector firstPos;
    public BitVector lastPos;

    public Token2(int type) {
        this.type = type;
    }

    public int getKind() {
        return type;
    }

    public final int getType() {
        return type;
    }

    /** Sets the number of leaf positions (the size of the position sets). */
    public void setMaxStates(int maxStates) {
        this.maxStates = maxStates;
        this.firstPos = null;
        this.lastPos = null;
    }

    /** The positions that can come first. */
    public final BitVector toBits() {
        if (firstPos == null) {
            firstPos = new BitVector(maxStates);
            appendTo(firstPos);
        }
        return firstPos;
    }

    public final BitVector getFirstSet() {
        return toBits();
    }

    public final BitVector getFirst() {
        return toBits();
    }

    /** The positions that can come last. */
    public final BitVector toPartBits() {
        if (lastPos == null) {
            lastPos = new BitVector(maxStates);
            appendParts(lastPos);
        }
        return lastPos;
    }

    public final BitVector getLastSet() {
        return toPartBits();
    }

    public final BitVector getSecond() {
        return toPartBits();
    }

    /** Whether this node matches the empty sequence. */
    public boolean evaluate() {
        return isAbsent();
    }

    public boolean isAbsent() {
        return isOptional();
    }

    public boolean isOptional() {
        return isRepeatable();
    }

    public boolean isRepeatable() {
        throw new UnsupportedOperationException(String.valueOf(type));
    }

    /** Computes the first positions into {@code set}. */
    public void appendTo(BitVector set) {
        applyBits(set);
    }

    public void applyBits(BitVector set) {
        collectFirst(set);
    }

    public void collectFirst(BitVector set) {
        copyFirst(set);
    }

    public void copyFirst(BitVector set) {
        throw new UnsupportedOperationException(String.valueOf(type));
    }

    /** Computes the last positions into {@code set}. */
    public void appendParts(BitVector set) {
        applyBitsAlt(set);
    }

    public void applyBitsAlt(BitVector set) {
        collectLast(set);
    }

    public void collectLast(BitVector set) {
        copySecond(set);
    }

    public void copySecond(BitVector set) {
        throw new UnsupportedOperationException(String.valueOf(type));
    }
}
