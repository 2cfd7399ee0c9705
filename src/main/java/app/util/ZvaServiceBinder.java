/*
 * Provides the binder plumbing for IZVAService: a subclass supplies BwP, onTransact unpacks
 * incoming calls to it, and Proxy packs calls for a remote binder. The proxy writes the
 * descriptor, which is the interface's class name, first, and the stub checks it first, so both
 * sides must use the same interface class.
 */
package app.util;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.zebra.valueadd.IZVAService;

/**
 * Binder side of the value-add (ZVA) service interface: fromBinder gives the local service or a
 * Proxy that sends BwP over the binder.
 */
public abstract class ZvaServiceBinder extends Binder implements IZVAService {
    public static final String DESCRIPTOR = IZVAService.class.getName();
    public static final int TRANSACTION_BwP = FIRST_CALL_TRANSACTION;

    public ZvaServiceBinder() {
        attachInterface(this, DESCRIPTOR);
    }

    public static IZVAService fromBinder(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // A binder in the same process returns this object itself, so calls go straight to it
        // without parcels; any other binder is wrapped in a Proxy.
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof IZVAService) {
            return (IZVAService) local;
        }
        return new Proxy(binder);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == TRANSACTION_BwP) {
            // enforceInterface throws SecurityException when the caller's token differs; the reply
            // carries the no-exception marker first and then the string, the order Proxy reads
            // them in.
            data.enforceInterface(DESCRIPTOR);
            String answer = BwP(data.readString());
            reply.writeNoException();
            reply.writeString(answer);
            return true;
        }
        // INTERFACE_TRANSACTION lets a client ask which interface this binder serves; other codes
        // go to Binder's default handling.
        if (code == INTERFACE_TRANSACTION) {
            reply.writeString(DESCRIPTOR);
            return true;
        }
        return super.onTransact(code, data, reply, flags);
    }

    public static class Proxy implements IZVAService {
        public final IBinder remote;

        public Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public String BwP(String message) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(message);
                remote.transact(TRANSACTION_BwP, data, reply, 0);
                // Rethrows an exception the remote side wrote in place of its answer.
                reply.readException();
                return reply.readString();
            } finally {
                // Both parcels go back to the pool even when transact throws.
                reply.recycle();
                data.recycle();
            }
        }
    }
}
