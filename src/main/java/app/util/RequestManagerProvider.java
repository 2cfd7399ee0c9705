package app.util;

import android.content.Context;

/** The image engine's one instance ({@link ServiceLocator}) under the name the request-manager fragment uses. */
public final class RequestManagerProvider {
    public static ServiceLocator get(Context context) {
        return ServiceLocator.getInstance(context);
    }
}
