package app.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The channel's real channel: once the first name resolution has set its config selector it hands each call
 * to the interceptor channel; until then a call waits as a pending call ({@link ExecutorCall2}), and after
 * shutdown a call closes at once ({@link ClosingClientCall}).
 */
public class Config {
    /** The channel, under the names its tasks use. */
    public final Settings2 settings;
    public final Settings2 key;
    public final PlayerState state;
    public final PlayerState tasks;
    /** The channel's authority. */
    public final String name;
    /** Where calls go once they may start. */
    public final mhU channel;
    public final AtomicReference<Object> selector = new AtomicReference<>(Settings2.unset());

    public Config(Settings2 settings, String authority, mhU channel) {
        this.settings = settings;
        this.key = settings;
        this.state = settings;
        this.tasks = settings;
        this.name = authority;
        this.channel = channel;
    }

    public static AtomicReference<Object> holder(Config config) {
        return config.selector;
    }

    public static AtomicReference<Object> pendingRef(Config config) {
        return config.selector;
    }

    public static AtomicReference<Object> stateOf(Config config) {
        return config.selector;
    }

    public static String authorityOf(Config config) {
        return config.name;
    }

    /** A call that may start now: straight to the interceptor channel. */
    public static <ReqT, RespT> ClientCall2<ReqT, RespT> newCall(Config config, Method2<ReqT, RespT> method,
            BooleanSource callOptions) {
        return config.channel.newCall(method.descriptor, callOptions);
    }

    public <ReqT, RespT> ClientCall2<ReqT, RespT> newCall(Method2<ReqT, RespT> method, BooleanSource callOptions) {
        if (selector.get() != Settings2.unset()) {
            return newCall(this, method, callOptions);
        }
        if (settings.shutdownFlag.get()) {
            return new ClosingClientCall(this);
        }
        ExecutorCall2<ReqT, RespT> pending = new ExecutorCall2<>(this, CallScope.current(), method, callOptions);
        settings.executor.execute(new RegistrationTask(this, pending));
        return pending;
    }

    /** The first resolution chose {@code configSelector}: the pending calls go on. */
    public void updateConfigSelector(Object configSelector) {
        selector.set(configSelector);
        Collection<Object> pending = Settings2.getSet(key);
        if (pending != null) {
            for (Object call : new ArrayList<>(pending)) {
                ((ExecutorCall2<?, ?>) call).runOnExecutor();
            }
        }
    }
}
