package app.util;

import android.content.Context;
import android.media.session.MediaSession;
import androidx.media.MediaSessionManager;
import android.os.Bundle;

/** A media session backed by the framework's {@link MediaSession}. */
public class FrameworkSessionImpl {
    public final Object frameworkSession;
    public MediaSessionManager.RemoteUserInfo remoteUserInfo;

    public FrameworkSessionImpl(Context context, String tag, Bundle sessionInfo) {
        this(new MediaSession(context, tag, sessionInfo));
    }

    public FrameworkSessionImpl(Object frameworkSession) {
        this.frameworkSession = frameworkSession;
    }

    /** The controller whose call is being handled, as last set. */
    public MediaSessionManager.RemoteUserInfo getRemoteUserInfo() {
        return remoteUserInfo;
    }

    public void setRemoteUserInfo(MediaSessionManager.RemoteUserInfo remoteUserInfo) {
        this.remoteUserInfo = remoteUserInfo;
    }
}
