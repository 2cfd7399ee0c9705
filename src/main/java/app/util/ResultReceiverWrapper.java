/*
 * Can be passed across processes inside a Parcel. The instance built with a Handler is the local
 * end, and results sent to it reach onReceiveResult. The copy read back from a Parcel holds only a
 * binder and forwards send through it. writeToParcel lazily wraps the local end in a
 * ResultReceiverBridge and writes that bridge's binder, so the remote copy's calls come back
 * through the bridge.
 */
package app.util;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.support.v4.os.IResultReceiver;

/**
 * Receives a result code and data from another process or from this one: locally on the given handler
 * (or at once), remotely through the binder it was read from.
 */
public class ResultReceiverWrapper implements Parcelable {
    public static final Parcelable.Creator<ResultReceiverWrapper> CREATOR = new Creator();

    public final boolean local;
    public final Handler handler;
    /**
     * Set from the parcel on the remote copy, or created lazily on the first write for the local
     * end; it is not final because of the lazy case.
     */
    public IResultReceiver receiver;

    public ResultReceiverWrapper(Handler handler) {
        this.local = true;
        this.handler = handler;
    }

    public ResultReceiverWrapper(Parcel in) {
        this.local = false;
        this.handler = null;
        this.receiver = ResultReceiverStub.asInterface(in.readStrongBinder());
    }

    public void send(int resultCode, Bundle resultData) {
        if (local) {
            // Posting runs onReceiveResult on the handler's thread. Without a handler it runs at
            // once on the caller's thread.
            if (handler != null) {
                handler.post(new DeliverResultTask(this, resultCode, resultData));
            } else {
                onReceiveResult(resultCode, resultData);
            }
            return;
        }
        // With no receiver the result is dropped.
        if (receiver != null) {
            try {
                receiver.send(resultCode, resultData);
            } catch (RemoteException e) {
                // The other side is gone: the result has nowhere to go.
            }
        }
    }

    /**
     * Empty, so results sent to a local instance are ignored unless a subclass overrides this.
     */
    public void onReceiveResult(int resultCode, Bundle resultData) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The lock makes concurrent writes of one instance create a single bridge, so every parcel
        // carries the same binder.
        synchronized (this) {
            if (receiver == null) {
                receiver = new ResultReceiverBridge(this);
            }
            out.writeStrongBinder(receiver.asBinder());
        }
    }

    public static final class Creator implements Parcelable.Creator<ResultReceiverWrapper> {
        @Override
        public ResultReceiverWrapper createFromParcel(Parcel in) {
            return new ResultReceiverWrapper(in);
        }

        @Override
        public ResultReceiverWrapper[] newArray(int size) {
            return new ResultReceiverWrapper[size];
        }
    }
}
