/*
 * Interceptor that keeps two non-null shared references to header sinks and wraps each call
 * created by the next stage in an InterceptedCall tied to this instance.
 */
package app.util;

import java.util.concurrent.atomic.AtomicReference;

public final class ClientInterceptor implements ServerServiceDefinition {
    /**
     * Shared AtomicReferences, so any other holder of the same references can change the sinks
     * this interceptor sees.
     */
    public final AtomicReference<HeaderSink> firstHandler;
    public final AtomicReference<HeaderSink> secondHandler;

    public ClientInterceptor(AtomicReference<HeaderSink> first, AtomicReference<HeaderSink> second) {
        // The null-check message is built by reading the literal code point by code point and
        // shifting each one's index by a mix of a seed-derived key, a step and its position; the
        // result serves only as the requireNonNull message.
        short firstKey = (short) (XorShiftState.seedValue() ^ 0xffffabc8);
        short firstStep = (short) (XorShiftState.seedValue() ^ 0xffff8ec7);
        int[] firstCodes = new int["".length()];
        CodePointReader firstReader = new CodePointReader("");
        int firstCount = 0;
        while (firstReader.hasMore()) {
            int codePoint = firstReader.nextCodePoint();
            CharShifter shifter = CharShifter.of(codePoint);
            firstCodes[firstCount] = shifter.fromIndex(shifter.toIndex(codePoint) - (firstCount * firstStep ^ firstKey));
            firstCount++;
        }
        firstHandler = Checks.requireNonNull(first, new String(firstCodes, 0, firstCount));
        // The second message draws its keys from a different seed source and shifts each index by
        // the key plus position, minus an offset.
        short secondKey = (short) (AppSeedSource.getSeed() ^ 0xffffa545);
        short secondOffset = (short) (AppSeedSource.getSeed() ^ 0xffffb4dc);
        int[] secondCodes = new int["".length()];
        CodePointReader secondReader = new CodePointReader("");
        int secondCount = 0;
        while (secondReader.hasMore()) {
            int codePoint = secondReader.nextCodePoint();
            CharShifter shifter = CharShifter.of(codePoint);
            secondCodes[secondCount] = shifter.fromIndex(shifter.toIndex(codePoint) - (secondKey + secondCount) + secondOffset);
            secondCount++;
        }
        secondHandler = Checks.requireNonNull(second, new String(secondCodes, 0, secondCount));
    }

    @Override public <ReqT, RespT> ClientCall2<ReqT, RespT> interceptCall(
            MethodDescriptor<ReqT, RespT> method, CallOptions callOptions, mhU next) {
        // next.newCall builds the underlying call first; the wrapper is then created around that
        // already-built call.
        return new InterceptedCall<>(this, next.newCall(method, callOptions));
    }
}
