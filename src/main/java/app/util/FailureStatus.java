/*
 * Holds a validated failure description: a Payload type, a strict flag and an optional cause. The
 * constructor rejects a strict flag on any type but BASE and requires a cause exactly for
 * WITH_CAUSE. For an instance that passes both checks, effectiveType reports GENERAL when strict
 * and the stored type otherwise, and getCause checks that the type is WITH_CAUSE before returning
 * the cause.
 */
package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class FailureStatus {
    public final Payload type;
    public final boolean strict;
    @NullableDecl
    public final Throwable cause;

    /**
     * Non-strict with a null cause, so passing WITH_CAUSE here makes consistent false.
     */
    public FailureStatus(Payload type) {
        this(type, false, null);
    }

    public FailureStatus(Payload type, boolean strict, @NullableDecl Throwable cause) {
        boolean consistent = true;
        boolean allowed = !strict || type == Payload.BASE;
        short key = (short) (KeyRoot.value() ^ 0xffffc99e);
        int[] codes = new int["".length()];
        GlyphReader reader = new GlyphReader("");
        int count = 0;
        // The check message is built by lowering each code point by three times the key plus its
        // position; it only feeds the message argument of checkArgument.
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            codes[count] = codec.fromCode(codec.toCode(codePoint) - (key + key + key + count));
            count++;
        }
        Preconditions6.checkArgument(allowed, new String(codes, 0, count), type);
        // a cause must be given exactly when the type is WITH_CAUSE
        if ((type == Payload.WITH_CAUSE) ^ (cause != null)) {
            consistent = false;
        }
        Preconditions6.checkArgument(consistent, TextDecoder.decode("", (short) (KeyMask.value() ^ 0xfffff318)), type, cause);
        this.type = type;
        this.strict = strict;
        this.cause = cause;
    }

    public Payload effectiveType() {
        // Example: strict BASE yields GENERAL, non-strict BASE yields BASE, and any other type is
        // returned unchanged.
        return (!this.strict || this.type != Payload.BASE) ? this.type : Payload.GENERAL;
    }

    public Payload getEffectiveType() {
        return effectiveType();
    }

    public Throwable getCause() {
        boolean withCause = this.type == Payload.WITH_CAUSE;
        Payload current = this.type;
        short key = (short) (KeyShift.value() ^ 0xffffbdbb);
        short step = (short) (KeyShift.value() ^ 0xffff8b08);
        int[] codes = new int["".length()];
        GlyphReader reader = new GlyphReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            codes[count] = codec.fromCode((count * step ^ key) + codec.toCode(codePoint));
            count++;
        }
        Preconditions6.checkState(withCause, new String(codes, 0, count), current);
        return this.cause;
    }
}
