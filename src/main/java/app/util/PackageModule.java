/*
 * Wraps the context provider in a lambda, so the context is fetched and the package name derived
 * only when that lambda runs, not when provide is called.
 */
package app.util;

import android.content.Context;

/** Provides the application's package name. */
public final class PackageModule {

    private PackageModule() {
    }

    public static Provider<String> provide(Provider<Context> contextProvider) {
        return (Callback6<String>) () -> StorageModule.providePackageName(contextProvider.get());
    }
}
