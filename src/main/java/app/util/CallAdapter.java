package app.util;

import java.lang.reflect.Type;

/** Adapts a service call to the return type of the service method (a CallHandle, a future...). */
public interface CallAdapter<R, T> {

    /** The type the response body converts to, e.g. {@code User} for {@code CallHandle<User>}. */
    Type responseType();

    T adapt(CallHandle<R> call);
}
