/*
 * Carries three calls across a Binder. The Proxy writes the interface token and the arguments into
 * a Parcel and calls transact with a code. onTransact on the service side checks the token, reads
 * the arguments in the same order, calls the abstract method and fills the reply. asInterface
 * returns the local object when the binder lives in the same process.
 */
package app.util;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.symbol.dataanalytics.DataStreamService;
import com.symbol.dataanalytics.StatusCallBack;

/**
 * Binder side of the data-analytics service interface (DataStreamService): asInterface gives the
 * local service or a Proxy that sends each call by its transaction code.
 */
public abstract class DataStreamStub extends Binder implements DataStreamService {
    /**
     * The class name is both the token the proxy writes and the one enforceInterface checks, so
     * both sides must use the same name.
     */
    public static final String DESCRIPTOR = DataStreamService.class.getName();
    /**
     * The codes are consecutive from FIRST_CALL_TRANSACTION: fBP is the first, OFP the second and
     * ZPP the third. The proxy and onTransact use the same constants.
     */
    public static final int TRANSACTION_fBP = FIRST_CALL_TRANSACTION;
    public static final int TRANSACTION_OFP = FIRST_CALL_TRANSACTION + 1;
    public static final int TRANSACTION_ZPP = FIRST_CALL_TRANSACTION + 2;

    public DataStreamStub() {
        attachInterface(this, DESCRIPTOR);
    }

    public static DataStreamService asInterface(IBinder binder) {
        // A null binder gives null.
        if (binder == null) {
            return null;
        }
        // In the same process queryLocalInterface returns the stub itself, so calls skip
        // parceling.
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof DataStreamService) {
            return (DataStreamService) local;
        }
        return new Proxy(binder);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case INTERFACE_TRANSACTION:
                // Answers the framework's interface query with the descriptor.
                reply.writeString(DESCRIPTOR);
                return true;
            case TRANSACTION_fBP:
                // enforceInterface fails the call unless the parcel starts with this descriptor.
                data.enforceInterface(DESCRIPTOR);
                fBP(data.readString());
                reply.writeNoException();
                return true;
            case TRANSACTION_OFP:
                data.enforceInterface(DESCRIPTOR);
                // The callback binder is wrapped through StatusCallBackStub. The returned id is
                // written after the no-exception marker, matching the order in which the proxy
                // reads.
                String id = OFP(StatusCallBackStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                reply.writeString(id);
                return true;
            case TRANSACTION_ZPP:
                data.enforceInterface(DESCRIPTOR);
                // Arguments are read in the order the proxy writes them: string, int, string.
                String name = data.readString();
                int value = data.readInt();
                ZPP(name, value, data.readString());
                reply.writeNoException();
                return true;
        }
        // Unknown codes fall through to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
    }

    public static class Proxy implements DataStreamService {
        public final IBinder remote;

        public Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public void fBP(String callbackId) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(callbackId);
                remote.transact(TRANSACTION_fBP, data, reply, 0);
                // readException rethrows any exception the service wrote into the reply.
                reply.readException();
            } finally {
                // Both parcels are recycled in finally, even when transact or readException
                // throws.
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public String OFP(StatusCallBack callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                // A null callback is sent as a null binder.
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                remote.transact(TRANSACTION_OFP, data, reply, 0);
                reply.readException();
                // The result string is read only after the exception check has passed.
                return reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public void ZPP(String name, int value, String extra) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(name);
                data.writeInt(value);
                data.writeString(extra);
                remote.transact(TRANSACTION_ZPP, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
