package app.util;

import android.content.Context;

/** Provides the application context the component was built with. */
public final class ContextModule {

    private ContextModule() {
    }

    public static Provider<Context> provideContext(Context context) {
        return ConstantCallbacks.of(context);
    }
}
