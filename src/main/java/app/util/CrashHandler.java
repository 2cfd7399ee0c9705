/*
 * Handles an uncaught thread exception by wrapping the throwable in an error status with a
 * description and throwing it again as a runtime exception; the stored event registry is not used
 * here.
 */
package app.util;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final EventRegistry eventRegistry;

    public CrashHandler(EventRegistry eventRegistry) {
        this.eventRegistry = eventRegistry;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        throw ErrorStatus.fromThrowable(e)
                .withDescription(LegacyUtils.decodeStringKeyed("",(short)(SeedProvider.seedValue() ^ 0xffffad18),(short)(SeedProvider.seedValue() ^ 0xffff960c)))
                .asRuntimeException();
    }
}
