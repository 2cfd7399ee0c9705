/*
 * Delivers posted events to listeners held in a SubscriberRegistry by passing each event and its
 * matching subscribers to a ValueVisitor dispatcher. An event that no subscriber matches is posted
 * once more, wrapped in an UndeliveredEvent. Failures reported through dispatchException go to a
 * FailureListener, and an exception from that listener is logged rather than thrown. The shorter
 * constructors fill in DirectExecutor2's instance, the default ValueVisitor and, unless one is
 * given, ErrorLogger.INSTANCE.
 */
package app.util;

import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.logging.Level;
import java.util.logging.Logger;

public class EventBus {
    public static final Logger LOGGER = Logger.getLogger(EventBus.class.getName());
    public final String identifier;
    public final Executor executor;
    public final ValueVisitor dispatcher;
    public final FailureListener exceptionHandler;
    /**
     * Initialized before the constructor body runs, so identifier, executor, dispatcher and
     * exceptionHandler are still null if the registry reads them while it is being built.
     */
    public final SubscriberRegistry subscribers = new SubscriberRegistry(this);

    /**
     * Each argument passes through Preconditions6.checkNotNull before it is stored in its final
     * field.
     */
    public EventBus(String identifier, Executor executor, ValueVisitor dispatcher, FailureListener exceptionHandler) {
        this.identifier = Preconditions6.checkNotNull(identifier);
        this.executor = Preconditions6.checkNotNull(executor);
        this.dispatcher = Preconditions6.checkNotNull(dispatcher);
        this.exceptionHandler = Preconditions6.checkNotNull(exceptionHandler);
    }

    public EventBus() {
        this(AppUtils.decodeStringWithKey("", (short)(SeedGenerator.getSeed() ^ 0xffffa9ee)));
    }

    public EventBus(String identifier) {
        this(identifier, DirectExecutor2.getInstance(), ValueVisitor.createDefault(), ErrorLogger.INSTANCE);
    }

    public EventBus(FailureListener exceptionHandler) {
        this(decodeIdentifier(), DirectExecutor2.getInstance(), ValueVisitor.createDefault(), exceptionHandler);
    }

    // Decodes the identifier used by the FailureListener constructor.
    private static String decodeIdentifier() {
        // Each code point is classified by Utf8Category, shifted by three times the key plus its
        // index, and converted back; only the filled prefix of the array becomes the string.
        short key1 = (short) (XorShiftState.seedValue() ^ 0xffffcafc);
        int[] array1 = new int["".length()];
        CharCursor cursor1 = new CharCursor("");
        int nextIndex1 = 0;
        while (cursor1.hasNext()) {
            int _char = cursor1.nextChar();
            Utf8Category category = Utf8Category.kindOf(_char);
            array1[nextIndex1] = category.decodeValue(key1 + key1 + key1 + nextIndex1 + category.encodeValue(_char));
            ++nextIndex1;
        }
        return new String(array1, 0, nextIndex1);
    }

    public final String getIdentifier() {
        return this.identifier;
    }

    public final Executor getExecutor() {
        return this.executor;
    }

    public void dispatchException(Throwable exception, ReflectiveCall context) {
        Preconditions6.checkNotNull(exception);
        Preconditions6.checkNotNull(context);

        try {
            this.exceptionHandler.onFailure(exception, context);
        } catch (Throwable handlerException) {
            Logger logger = LOGGER;
            Level level = Level.SEVERE;
            Locale locale = Locale.ROOT;
            logger.log(level, String.format(locale,
                    TwoKeyDecoder.decode("", (short)(KeyProviderE.getKeyValue() ^ 0x697b), (short)(KeyProviderE.getKeyValue() ^ 0xaed)),
                    new Object[]{handlerException, exception}), handlerException);
        }

    }

    public void register(Object listener) {
        this.subscribers.register(listener);
    }

    public void unregister(Object listener) {
        this.subscribers.unregister(listener);
    }

    public void post(Object event) {
        Iterator iterator = this.subscribers.iterateSubscribers(event);
        // With no subscriber the event is posted again as an UndeliveredEvent; the instanceof
        // check drops an UndeliveredEvent that also finds no subscriber, so at most one extra post
        // happens.
        if (iterator.hasNext()) {
            this.dispatcher.serializeNodes(event, iterator);
        } else if (!(event instanceof UndeliveredEvent)) {
            this.post(new UndeliveredEvent(this, event));
        }

    }

    @Override
    public String toString() {
        return ContextHolder2.describe(this).append(this.identifier).toString();
    }
}
