package app.util;

/** The balancer a {@link SessionController2} keeps once its policy lookup has failed: it does nothing. */
public final class IdleProcessor extends AbstractBatchProcessor {
    public IdleProcessor(Object unused) {
    }

    @Override
    public void onEvent(RpcStatus status) {
    }

    @Override
    public void onFinish() {
    }
}
