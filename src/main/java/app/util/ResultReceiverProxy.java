/*
 * Client-side proxy for an IResultReceiver held by another process. send writes the interface
 * token, the code, a presence flag and the bundle into a Parcel, then transacts it one-way so the
 * call doesn't wait for the other side.
 */
package app.util;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.os.IResultReceiver;

/** Sends results to a result receiver in another process through its binder. */
public class ResultReceiverProxy implements IResultReceiver {
    /**
     * Static fallback used when transact returns false; while it is null, such sends are dropped.
     */
    public static IResultReceiver defaultReceiver;

    public final IBinder remote;

    public ResultReceiverProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void send(int resultCode, Bundle resultData) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(ResultReceiverStub.DESCRIPTOR);
            data.writeInt(resultCode);
            // Writing 1 and then the bundle, or 0 alone, lets the reading side tell a null bundle
            // apart from a present one.
            if (resultData != null) {
                data.writeInt(1);
                resultData.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            // No reply Parcel is passed, because a FLAG_ONEWAY call returns without waiting for
            // the remote side.
            boolean sent = remote.transact(ResultReceiverStub.TRANSACTION_SEND, data, null, IBinder.FLAG_ONEWAY);
            if (!sent && defaultReceiver != null) {
                defaultReceiver.send(resultCode, resultData);
            }
        } finally {
            // The Parcel goes back to the pool even if writing or transact throws.
            data.recycle();
        }
    }
}
