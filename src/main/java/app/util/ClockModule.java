package app.util;

import android.content.Context;

/** Provides the registry of the backends the application declares. */
public final class ClockModule {

    private ClockModule() {
    }

    public static Callback6<ProviderRegistry2> create(Provider<Context> contextProvider,
                                                      Provider<ContextResolver> resolverProvider) {
        return () -> new ProviderRegistry2(contextProvider.get(), resolverProvider.get());
    }
}
