/*
 * Dagger module that supplies the event store's configuration under its @Named keys: the default
 * cache config, the schema version, the app's package name and the SQLite database name. It binds
 * LocalEventStore as the implementation of StoreAccess, EventReporter and EventStore, so requests
 * for any of the three resolve to that class.
 */
package app.util;

import android.content.Context;

import com.google.android.datatransport.runtime.dagger.Binds;
import com.google.android.datatransport.runtime.dagger.Provides;

import javax.inject.Named;

@com.google.android.datatransport.runtime.dagger.Module
public abstract class StorageModule {
    @Provides
    public static CacheConfig provideClock() {
        return CacheConfig.DEFAULT;
    }

    @Provides
    @Named(value = "SCHEMA_VERSION")
    public static int provideSchemaVersion() {
        return DatabaseSchema.SCHEMA_VERSION;
    }

    @Provides
    @Named(value = "PACKAGE_NAME")
    public static String providePackageName(Context context) {
        return context.getPackageName();
    }

    @Provides
    @Named(value = "SQLITE_DB_NAME")
    public static String provideDatabaseName() {
        short seed = (short) (SeedGenerator.getSeed() ^ 0xffffe583);
        short seed2 = (short) (SeedGenerator.getSeed() ^ 0xffffdda3);
        return StringDecoderC.decodeWithShift("", seed, seed2);
    }

    @Binds
    public abstract StoreAccess bindStoreAccess(LocalEventStore store);

    @Binds
    public abstract EventReporter bindStoreHealth(LocalEventStore store);

    @Binds
    public abstract EventStore bindStoreMigration(LocalEventStore store);
}
