/*
 * A media session implementation that reads the remote user from the framework session's current
 * controller info, and does not accept a value set from outside.
 */
package app.util;

import android.content.Context;
import android.media.session.MediaSession;
import android.os.Bundle;

import androidx.media.MediaSessionManager;

public class SessionImplApi28 extends FrameworkSessionImpl {

    public SessionImplApi28(Context context, String str, Bundle bundle) {
        super(context, str, bundle);
    }

    public SessionImplApi28(Object obj) {
        super(obj);
    }

    @Override
    public final MediaSessionManager.RemoteUserInfo getRemoteUserInfo() {
        // Nothing is cached, so each call queries the framework session again; the cast requires
        // the wrapped object to be a MediaSession.
        return new MediaSessionManager.RemoteUserInfo(((MediaSession) this.frameworkSession).getCurrentControllerInfo());
    }

    // Intentionally a no-op.
    @Override
    public void setRemoteUserInfo(MediaSessionManager.RemoteUserInfo remoteUserInfo) {
    }
}
