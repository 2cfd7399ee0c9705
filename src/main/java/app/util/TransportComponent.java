/*
 * Builder for a Dagger component. bindContext places the given Context in the graph and returns
 * the builder for chaining, and getRuntime yields the AppComponent.
 */
package app.util;

import android.content.Context;

import com.google.android.datatransport.runtime.dagger.BindsInstance;
import com.google.android.datatransport.runtime.dagger.Component;

@Component.Builder
public interface TransportComponent {

    @BindsInstance
    TransportComponent bindContext(Context ctx);

    AppComponent getRuntime();

}
