package app.util;

import android.content.Context;

/**
 * Callback that receives a context together with settings and options.
 */
@Deprecated
public interface ContextCallback {
    /** Configures using the given context, settings and options. */
    void configure(Context context,
                   TaskSettings settings,
                   TaskOptions options);
}
