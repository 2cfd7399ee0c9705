/*
 * Supplies Clock2 instances: get delegates to createDefaultExecutor, which builds a new one on
 * each call, and getInstance returns the supplier held by ExecutorSupplierHolder.
 */
package app.util;

public final class DefaultExecutorSupplier implements Callback6<Clock2> {

    public static DefaultExecutorSupplier getInstance() {
        return ExecutorSupplierHolder.instance();
    }

    @Override // app.util.Callback6
    public Clock2 get() {
        return createDefaultExecutor();
    }

    public static Clock2 createDefaultExecutor() {
        // Combines TransportModule's fallback store with a name computed at run time.
        return ClockFactory.create(TransportModule.provideFallbackStore(), StringDecoderC.decodeOffset("", (short) (MersenneTwister.getSeedInt() ^ 0xffffd557), (short) (MersenneTwister.getSeedInt() ^ 0xffffb66b)));
    }
}
