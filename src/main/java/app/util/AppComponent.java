/*
 * Dagger singleton component that builds the transport runtime from six modules and exposes two of
 * its objects. Closing the component closes the event store that getRuntimeLifecycle returns.
 */
package app.util;

import com.google.android.datatransport.runtime.dagger.Component;

import java.io.Closeable;
import java.io.IOException;

import javax.inject.Singleton;

@Component(modules = {ConfigModule.class, StorageModule.class, ExecutorModule.class, ContextModule.class, TransportModule2.class, TransportModule.class})
@Singleton
public abstract class AppComponent
        implements Closeable {
    public abstract ComponentRepository getTransportRuntime();

    public abstract EventStore getRuntimeLifecycle();

    @Override
    public void close() throws IOException {
        this.getRuntimeLifecycle().close();
    }
}
