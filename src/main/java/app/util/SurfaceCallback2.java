/*
 * Ties a SessionHost's session to the life of a drawing surface. It starts the session when the
 * surface is created, restarts it on each change while a surface exists, and stops it when the
 * surface is destroyed.
 */
package app.util;

import android.view.SurfaceHolder;

public final class SurfaceCallback2 implements android.view.SurfaceHolder.Callback {
    public final SessionHost owner;

    /**
     * The extra argument is ignored; this constructor only forwards the owner.
     */
    public SurfaceCallback2(SessionHost owner, SessionExtra extra) {
        this(owner);
    }

    public SurfaceCallback2(SessionHost owner) {
        this.owner = owner;
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        SessionHost.startSession(this.owner);
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int fmt, int w, int h) {
        // If a change arrives with no surface, the host's surface is marked invalid and the
        // session is not restarted.
        if (surfaceHolder.getSurface() == null) {
            SessionHost.setSurfaceValid(this.owner, false);
        } else {
            // Stopping before starting makes the session begin again with the new format and size.
            SessionHost.stopSession(this.owner);
            SessionHost.startSession(this.owner);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        SessionHost.stopSession(this.owner);
    }
}
