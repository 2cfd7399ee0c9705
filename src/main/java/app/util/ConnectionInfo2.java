package app.util;

import android.os.Bundle;

/** Token of a media session: the framework token (or binder) it wraps and the session's extras. */
public final class ConnectionInfo2 {
    public final Object binder;
    public Bundle sessionExtras;

    public ConnectionInfo2(Object binder) {
        this.binder = binder;
    }

    public static ConnectionInfo2 fromBinder(Object binder) {
        return binder == null ? null : new ConnectionInfo2(binder);
    }

    public Object getBinderObject() {
        return binder;
    }

    public Bundle getSessionExtras() {
        return sessionExtras;
    }
}
