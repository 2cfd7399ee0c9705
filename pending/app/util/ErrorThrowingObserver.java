/*
 * Rejects every direct batch request by throwing IllegalStateException, forwards each status event
 * to the host's dispatcher on the primary lane, and does nothing when finished.
 */
package app.util;

public class ErrorThrowingObserver extends AbstractBatchProcessor {
    public final ProcessorHost processor;

    public ErrorThrowingObserver(ProcessorHost processor) {
        this.processor = processor;
    }

    @Override
    public void processRequest(BatchRequest request) {
        throw new IllegalStateException(TextCodec.decodeXorText("", (short) (MersenneTwister.getSeedInt() ^ 0xffffb009)));
    }

    @Override
    public void onEvent(RpcStatus status) {
        ProcessorHost.getDispatcher(this.processor).dispatch(ExecutionLane.PRIMARY, new StatusDeliveryTask(this, status));
    }

    @Override
    public void onFinish() {
    }
}
