/*
 * Binder interface for delivering an admin connection status change to another process. Stub is
 * the receiving side: onTransact checks the interface token, unpacks an optional
 * SvcAdminConnectionStatus and calls onConnectionChange. Proxy is the sending side: it packs the
 * same token, a presence flag and the status into a parcel and calls transact on the remote
 * binder. asInterface picks between a local object and a Proxy, and the descriptor strings are
 * rebuilt at runtime from code points at each point of use. When the remote does not handle a
 * call, a process-wide default implementation registered through setDefaultImpl takes over.
 */
package com.symbol.emdk.emdkservice.notification;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.util.CharCursor;
import util.CharDecoder;
import util.FactorSource;
import util.KeySource;
import util.MaskSource;
import util.OffsetSource;
import util.SeedSource;
import util.ShiftSource;
import util.StateSource;
import util.StringDecoder;
import util.TextDecoder;

public interface IAdminConnectionCallback extends IInterface {

    /**
     * Subclass this to receive onConnectionChange calls; the constructor registers the object so
     * that callers in the same process get it directly.
     */
    abstract class Stub extends Binder implements IAdminConnectionCallback {

        public static final String DESCRIPTOR;
        /**
         * The transaction code that Proxy sends and onTransact matches on; both sides must use the
         * same value.
         */
        public static final int TRANSACTION_onConnectionChange = 1;

        // The descriptor is stored encoded and rebuilt code point by code point.
        static {
            int key = KeySource.value() ^ (0x2611166b ^ 0xb4e34117);
            short shift = (short) (SeedSource.value() ^ key);
            int[] codePoints = new int[""
                    .length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharDecoder decoder = CharDecoder.of(codePoint);
                // Each code point is moved by three times the shift plus its index, so with shift
                // s the character at index 2 is offset by 3s+2 before being mapped back.
                codePoints[count] = decoder.fromValue(shift + shift + shift + count + decoder.toValue(codePoint));
                count++;
            }
            // count trims the result to the number of code points the cursor actually produced.
            DESCRIPTOR = new String(codePoints, 0, count);
        }

        public Stub() {
            // attachInterface lets queryLocalInterface in this process return this object, so
            // asInterface skips the Proxy for local callers.
            attachInterface(this,
                    StringDecoder.decode("",
                    (short) (MaskSource.value() ^ 0xffffb13d), (short) (MaskSource.value() ^ 0xffffb73a)));
        }

        /**
         * A null binder gives null, a local object that implements this interface is returned as
         * is, and anything else is wrapped in a new Proxy.
         */
        public static IAdminConnectionCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            short shift = (short) (ShiftSource.value() ^ 0x5dae);
            int[] codePoints = new int[""
                    .length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharDecoder decoder = CharDecoder.of(codePoint);
                // Here each code point's offset is the shift plus its index, with no multiplier.
                codePoints[count] = decoder.fromValue(shift + count + decoder.toValue(codePoint));
                count++;
            }
            IInterface iin = obj.queryLocalInterface(new String(codePoints, 0, count));
            // A local object of a different type falls through to a Proxy.
            if (iin != null && iin instanceof IAdminConnectionCallback) {
                return (IAdminConnectionCallback)iin;
            }
            return new Proxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            short shift = (short) (OffsetSource.value() ^ 0x4e89);
            int[] codePoints = new int[""
                    .length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharDecoder decoder = CharDecoder.of(codePoint);
                // In this loop the index is combined with the shift by XOR before being added.
                codePoints[count] = decoder.fromValue((shift ^ count) + decoder.toValue(codePoint));
                count++;
            }
            String descriptor = new String(codePoints, 0, count);
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // INTERFACE_TRANSACTION only asks for the descriptor, so the reply holds just
                    // that string.
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_onConnectionChange: {
                    // Rejects the call if the interface token at the head of the parcel does not
                    // match the descriptor.
                    data.enforceInterface(descriptor);
                    SvcAdminConnectionStatus connectionStatus;
                    // A leading int says whether a status follows: zero means null, any other
                    // value means a status parcel comes next. This matches the 1 or 0 flag that
                    // Proxy writes.
                    if ((0 != data.readInt())) {
                        connectionStatus = SvcAdminConnectionStatus.CREATOR.createFromParcel(data);
                    } else {
                        connectionStatus = null;
                    }
                    onConnectionChange(connectionStatus);
                    // Marks the reply as free of errors; Proxy's readException consumes this.
                    reply.writeNoException();
                    return true;
                }
            }
            // Codes not handled above go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client side of the interface: turns each call into a transaction on mRemote.
         */
        public static class Proxy implements IAdminConnectionCallback {
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return StringDecoder.decode("",
                        (short) (FactorSource.value() ^ 0xffff888d), (short) (FactorSource.value() ^ 0xffff8b48));
            }

            public void onConnectionChange(SvcAdminConnectionStatus connectionStatus)
                    throws RemoteException {
                // Both parcels come from the pool and are recycled in the finally block, even if
                // transact throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                short shift = (short) (StateSource.value() ^ 0xffff830a);
                int[] codePoints = new int[""
                        .length()];
                CharCursor cursor = new CharCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    CharDecoder decoder = CharDecoder.of(codePoint);
                    codePoints[count] = decoder.fromValue(shift + count + decoder.toValue(codePoint));
                    count++;
                }
                String descriptor = new String(codePoints, 0, count);
                try {
                    // The write order is token, presence flag, then status, which is the order
                    // onTransact reads.
                    data.writeInterfaceToken(descriptor);
                    if ((connectionStatus != null)) {
                        data.writeInt(1);
                        connectionStatus.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Flags of 0 make this a two-way call that blocks until the reply is filled.
                    boolean status = mRemote.transact(Stub.TRANSACTION_onConnectionChange, data,
                            reply, 0);
                    // transact returns false when the remote did not handle the code. The default
                    // implementation, if one is set, then gets the call, and the reply is not
                    // read.
                    if (!status && getDefaultImpl() != null) {
                        getDefaultImpl().onConnectionChange(connectionStatus);
                        return;
                    }
                    // Rethrows any exception the remote side wrote into the reply.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Process-wide fallback, read by getDefaultImpl and set only through setDefaultImpl.
             */
            public static IAdminConnectionCallback sDefaultImpl;
        }

        /**
         * The fallback can be set once. A second call while one is set throws
         * IllegalStateException, and a null argument leaves it unset and returns false.
         */
        public static boolean setDefaultImpl(IAdminConnectionCallback impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException(TextDecoder.decode("",
                        (short) (KeySource.value() ^ 0xffffd1da), (short) (KeySource.value() ^ 0xffff9651)));
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IAdminConnectionCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    public void onConnectionChange(SvcAdminConnectionStatus connectionStatus) throws RemoteException;

    /**
     * No-op implementation whose asBinder returns null, so it is never tied to a Binder.
     */
    class DefaultImpl implements IAdminConnectionCallback {
        public IBinder asBinder() {
            return null;
        }

        public void onConnectionChange(SvcAdminConnectionStatus connectionStatus)
                throws RemoteException {
        }
    }
}
