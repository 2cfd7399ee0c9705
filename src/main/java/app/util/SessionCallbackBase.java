package app.util;

import android.media.session.MediaSession;

/** A framework media-session callback that hands the calls it takes to a session listener. */
public class SessionCallbackBase<T extends BaseListener> extends MediaSession.Callback {
    public final T session;

    public SessionCallbackBase(T session) {
        this.session = session;
    }
}
