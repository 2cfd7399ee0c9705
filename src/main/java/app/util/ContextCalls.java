/*
 * Links a call context to RPC status. callWithContext makes the given scope current only while the
 * factory creates the call, then binds the new call to that scope. statusOf turns a scope's
 * recorded failure into an RpcStatus. It returns null when nothing failed and CANCELLED when the
 * failure is missing. A timeout becomes DEADLINE_EXCEEDED, and any other throwable becomes its
 * derived status with the throwable attached as the cause.
 */
package app.util;

import java.util.concurrent.TimeoutException;

public final class ContextCalls {
    public static <ReqT, RespT> CallListener<ReqT> callWithContext(CallScope context, ClientCall<ReqT, RespT> call, TypedBundle headers, CallFactory<ReqT, RespT> callFactory) {
        // enter returns the scope that was current before; the finally block hands it back to
        // restore, so the caller's scope returns even if newCall throws.
        CallScope previous = context.enter();
        try {
            return new ContextBoundCallImpl<>(callFactory.newCall(call, headers), context);
        } finally {
            context.restore(previous);
        }
    }

    public static RpcStatus statusOf(CallScope context) {
        short value = (short) (RandomBits.getSeed() ^ 0x3057);
        short value2 = (short) (RandomBits.getSeed() ^ 0x7004);
        int[] e = new int["".length()];
        CharCursor it = new CharCursor("");
        int i = 0;
        while (it.hasNext()) {
            int cp = it.nextChar();
            Utf8Category k = Utf8Category.kindOf(cp);
            e[i] = k.decodeValue(k.encodeValue(cp) - (value + i) - value2);
            i++;
        }
        // The message is built one code point at a time from seed-derived offsets before it is
        // passed with the scope to the check.
        Preconditions6.require(context, new String(e, 0, i));
        if (!context.hasFailure()) {
            return null;
        }
        Throwable t = context.getFailure();
        if (t == null) {
            short value3 = (short) (DecodeSeed.seedValue() ^ 0xffffafb1);
            short value4 = (short) (DecodeSeed.seedValue() ^ 0xffffee12);
            int[] e2 = new int["".length()];
            CharCursor it2 = new CharCursor("");
            int i2 = 0;
            while (it2.hasNext()) {
                int cp2 = it2.nextChar();
                Utf8Category k2 = Utf8Category.kindOf(cp2);
                int encoded = k2.encodeValue(cp2);
                short[] table = ShortTable.table;
                e2[i2] = k2.decodeValue(encoded - (table[i2 % table.length] ^ ((i2 * value4) + value3)));
                i2++;
            }
            return RpcStatus.CANCELLED.withDescription(new String(e2, 0, i2));
        }
        // The timeout's own message becomes the description, and the exception is kept as the
        // cause.
        if (t instanceof TimeoutException) {
            return RpcStatus.DEADLINE_EXCEEDED.withDescription(t.getMessage()).withCause(t);
        }
        RpcStatus fromThrowable = RpcStatus.fromThrowable(t);
        // A derived status is kept unless it has the ERROR_CODE code with t as its own cause; only
        // that combination falls through to the CANCELLED result below.
        if (!ErrorCodes2.ERROR_CODE.equals(fromThrowable.getCode()) || fromThrowable.getCause() != t) {
            return fromThrowable.withCause(t);
        }
        short value5 = (short) (MaskSeed.seedValue() ^ 0xffffeea8);
        int[] e4 = new int["".length()];
        CharCursor it3 = new CharCursor("");
        int i3 = 0;
        while (it3.hasNext()) {
            int cp3 = it3.nextChar();
            Utf8Category k3 = Utf8Category.kindOf(cp3);
            e4[i3] = k3.decodeValue(k3.encodeValue(cp3) - (value5 ^ i3));
            i3++;
        }
        return RpcStatus.CANCELLED.withDescription(new String(e4, 0, i3)).withCause(t);
    }
}
