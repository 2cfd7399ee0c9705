/*
 * Resolver that returns one prebuilt error result from resolve whatever request it is given. The
 * constructor builds that result once from the UNAVAILABLE status, adding a description and the
 * given cause.
 */
package app.util;

public final class ErrorResult extends Resolver3 {
    public final EmptyResult errorValue;
    public final PlayerState request;
    public final Throwable cause;

    public ErrorResult(PlayerState request, Throwable cause) {
        this.request = request;
        this.cause = cause;
        this.errorValue = EmptyResult.of(ErrorReporter2.UNAVAILABLE.withDescription(StringDecoderC.decodeWithKeys("", (short) (XorShiftState.seedValue() ^ 0xffff91b8), (short) (XorShiftState.seedValue() ^ 0xfffff8b0))).withCause(cause));
    }

    @Override
    public EmptyResult resolve(Request args) {
        // Returns the same final instance on every call; args is never consulted.
        return this.errorValue;
    }

    @Override
    public String toString() {
        FormattedSink formattedSink = ContextHolder2.getInstance(ErrorResult.class);
        EmptyResult result = this.errorValue;
        return formattedSink.format(LegacyUtils.decodeStringShift("", (short) (KeyProviderC.getSeed() ^ 0xffffdb90)), result).toString();
    }
}
