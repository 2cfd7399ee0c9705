/*
 * Adapts a Callable to the Loader type: each load call ignores its key and returns whatever the
 * callable produces.
 */
package app.util;

import java.util.concurrent.Callable;

public class CallableTask4 extends Loader {

    public final Callable callable;

    public CallableTask4(CacheAdapter cacheAdapter, Callable callable) {
        super();
        this.callable = callable;
    }

    @Override
    public Object load(Object key) throws Exception {
        return callable.call();
    }
}
