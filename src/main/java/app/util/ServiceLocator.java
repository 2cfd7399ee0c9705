package app.util;

import android.content.Context;

/**
 * The image engine's one instance for the application: the byte-array pool its streams read through and the
 * registry (whose image header parsers read a stream's orientation), and the retriever of each activity's
 * request-manager fragment. Made once.
 */
public class ServiceLocator {
    private static volatile ServiceLocator instance;

    public final ArrayPool arrayPool = new LruObjectPool();
    public final PoolHolder registry = new PoolHolder();
    public final RequestManagerRetriever retriever = new RequestManagerRetriever();

    public static ServiceLocator getInstance(Context context) {
        if (instance == null) {
            synchronized (ServiceLocator.class) {
                if (instance == null) {
                    instance = new ServiceLocator();
                }
            }
        }
        return instance;
    }

    public ArrayPool getArrayPool() {
        return arrayPool;
    }

    public PoolHolder getStreamFactory() {
        return registry;
    }

    public RequestManagerRetriever getRetriever() {
        return retriever;
    }
}
