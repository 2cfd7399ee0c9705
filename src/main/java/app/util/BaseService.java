/*
 * Base class for services whose lifecycle runs in a delegate Service built from this instance.
 * Every state, listener, start, stop and await method is final and forwards to that delegate.
 * Subclasses must supply doStart. They may override doStop, onCancelStart and onStarted, which do
 * nothing by default. toString joins serviceName with the delegate's current state.
 */
package app.util;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.logging.Logger;

public abstract class BaseService implements Service {
    public static final Logger logger = Logger.getLogger(BaseService.class.getName());
    /**
     * Set during field initialization, so the delegate receives this before any subclass
     * constructor body has run.
     */
    public final Service delegate = new ProfileSource(this);

    public abstract void doStart() throws Exception;

    public void doStop() throws Exception {
    }

    public static Logger getLogger() {
        return logger;
    }

    public Executor executor() {
        // A new ServiceExecutor is built on each call rather than cached.
        return new ServiceExecutor(this);
    }

    @Override
    public String toString() {
        String serviceName = serviceName();
        String valueOf = String.valueOf(state());
        // The capacity is only a size hint: the lengths of both parts plus three for the text
        // placed between them.
        StringBuilder stringBuilder = new StringBuilder((String.valueOf(serviceName).length() + 3) + String.valueOf(valueOf).length());
        short seedInt = (short) (SeededRandom.nextInt() ^ 0xffff9d55);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int code = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(code);
            codes[i] = category.decodeValue(category.encodeValue(code) - (seedInt + i));
            i++;
        }
        // The result reads: name, joining text, state, then closing text.
        return stringBuilder.append(serviceName).append(new String(codes, 0, i)).append(valueOf)
                .append(DualKeyDecoder.decode("", (short) (SeedValueSource.getSeedValue() ^ 0xffff953d),
                        (short) (SeedValueSource.getSeedValue() ^ 0xffff9dfb))).toString();
    }

    @Override
    public final boolean isRunning() {
        return this.delegate.isRunning();
    }

    @Override
    public final Payload state() {
        return this.delegate.state();
    }

    @Override
    public final void addListener(Handler2 listener, Executor executor) {
        this.delegate.addListener(listener, executor);
    }

    @Override
    public final Throwable failureCause() {
        return this.delegate.failureCause();
    }

    @Override
    public final Service startAsync() {
        this.delegate.startAsync();
        // Returns this, not the delegate, so chained calls stay on the subclass instance.
        return this;
    }

    @Override
    public final Service stopAsync() {
        // Returns this for the same reason as startAsync.
        this.delegate.stopAsync();
        return this;
    }

    @Override
    public final void awaitRunning() {
        this.delegate.awaitRunning();
    }

    @Override
    public final void awaitRunning(long timeout, TimeUnit unit) throws TimeoutException {
        this.delegate.awaitRunning(timeout, unit);
    }

    @Override
    public final void awaitTerminated() {
        this.delegate.awaitTerminated();
    }

    @Override
    public final void awaitTerminated(long timeout, TimeUnit unit) throws TimeoutException {
        this.delegate.awaitTerminated(timeout, unit);
    }

    public String serviceName() {
        // Defaults to the simple class name, so a class app.MyService reports MyService.
        return getClass().getSimpleName();
    }

    /** The name that the service's thread takes ({@link NameSupplier}). */
    public String getName() {
        return serviceName();
    }

    public void onCancelStart() throws Exception {
    }

    public void onStarted() {
    }
}
