package app.util;

/** A call that does nothing: an interceptor returns it to drop a call without starting it. */
public final class NoOpClientCall extends ClientCall2<Object, Object> {
    @Override
    public void start(CallListener<Object> responseListener, TypedBundle headers) {
    }

    @Override
    public void request(int numMessages) {
    }

    @Override
    public void cancel(String message, Throwable cause) {
    }

    @Override
    public void halfClose() {
    }

    @Override
    public void sendMessage(Object message) {
    }

    @Override
    public boolean isReady() {
        return false;
    }
}
