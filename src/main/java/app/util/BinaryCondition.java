/*
 * Combines two conditions with OR (kind 101) or AND (kind 102), evaluating them with Java's
 * short-circuit operators and merging their bit vectors. The constructor rejects every other kind,
 * and each method checks the kind again before use.
 */
package app.util;

public class BinaryCondition extends Token2 {
    public Token2 left;
    public Token2 right;

    public BinaryCondition(int n, Token2 LHS, Token2 RHS) {
        super(n);
        // Any other kind throws RuntimeException, so construction succeeds only for kind 101 or
        // 102.
        if (getKind() == 101 || getKind() == 102) {
            this.left = LHS;
            this.right = RHS;
            return;
        }
        short first = (short) (PrefixKeySeed.seed() ^ 0x2fa9);
        short second = (short) (PrefixKeySeed.seed() ^ 0x3c30);
        int[] decoded = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CodePointCodec codec = CodePointCodec.of(codePoint);
            decoded[count] = codec.fromIndex(codec.toIndex(codePoint) - (first + count) + second);
            count++;
        }
        throw new RuntimeException(new String(decoded, 0, count));
    }

    public final Token2 getRight() {
        return this.right;
    }

    @Override
    public void appendTo(BitVector destBitVector) {
        Token2 other;
        if (this.getKind() == 101) {
            destBitVector.copyFrom(this.left.toBits());
            other = this.right;
        } else {
            if (this.getKind() != 102) {
                short key = (short) (PrimaryKeySeed.seed() ^ 0xfffff48a);
                int[] decoded = new int["".length()];
                CodePointCursor cursor = new CodePointCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    CodePointCodec codec = CodePointCodec.of(codePoint);
                    decoded[count] = codec.fromIndex(key + key + count + codec.toIndex(codePoint));
                    count++;
                }
                throw new RuntimeException(new String(decoded, 0, count));
            }
            destBitVector.copyFrom(this.right.toBits());
            if (!this.right.evaluate()) return;
            other = this.left;
        }
        destBitVector.orWith(other.toBits());
    }

    @Override
    public void appendParts(BitVector destBitVector) {
        if (this.getKind() == 101) {
            destBitVector.copyFrom(this.left.toPartBits());
        } else {
            if (this.getKind() != 102) throw new RuntimeException(LabelDecoder.decodeMessage("", (short) (PartsKeySeed.seed() ^ 0xffffba0a)));
            destBitVector.copyFrom(this.left.toPartBits());
            if (!this.left.evaluate()) return;
        }
        destBitVector.orWith(this.right.toPartBits());
    }

    @Override
    public boolean evaluate() {
        if (this.getKind() == 101) {
            return this.left.evaluate() || this.right.evaluate();
        }
        if (this.getKind() == 102) {
            return this.left.evaluate() && this.right.evaluate();
        }
        short key = (short) (ConditionKeySeed.seed() ^ 0xffffef54);
        int[] decoded = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CodePointCodec codec = CodePointCodec.of(codePoint);
            int value = codec.toIndex(codePoint);
            short[] keys = KeyTable.keys;
            decoded[count] = codec.fromIndex(value - (keys[count % keys.length] ^ key + count));
            count++;
        }
        throw new RuntimeException(new String(decoded, 0, count));
    }

    public final Token2 getLeft() {
        return this.left;
    }
}
