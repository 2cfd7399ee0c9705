/*
 * Controller callback whose session-destroyed, metadata, queue, queue-title, extras and state
 * notifications all throw AssertionError, so any such call reaching it fails at once.
 */
package app.util;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;

public class UnsupportedCallbackStub extends MediaControllerCallbackStub {
    /**
     * Only passes the controller to the parent stub; this class keeps no reference of its own.
     */
    public UnsupportedCallbackStub(MediaSessionCallback2 controller) {
        super(controller);
    }

    @Override
    public void onSessionDestroyed() throws RemoteException {
        throw new AssertionError();
    }

    @Override
    public void onMetadataChanged(MediaMetadata3 metadata) throws RemoteException {
        throw new AssertionError();
    }

    @Override
    public void onQueueChanged(List<QueueItem> list) throws RemoteException {
        throw new AssertionError();
    }

    @Override
    public void onQueueTitleChanged(CharSequence queueTitle) throws RemoteException {
        throw new AssertionError();
    }

    @Override
    public void onExtrasChanged(Bundle extras) throws RemoteException {
        throw new AssertionError();
    }

    @Override
    public void onStateChanged(ParcelableState state) throws RemoteException {
        throw new AssertionError();
    }
}
