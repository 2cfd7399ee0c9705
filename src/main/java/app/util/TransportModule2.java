/*
 * A Dagger module whose only provider builds a MappingSpec from the injected Clock2 through
 * MappingSpec.create.
 */
package app.util;

import com.google.android.datatransport.runtime.dagger.Module;
import com.google.android.datatransport.runtime.dagger.Provides;

@Module
public abstract class TransportModule2 {
    @Provides
    public static MappingSpec provideTransport(Clock2 wallClock) {
        return MappingSpec.create(wallClock);
    }
}
