/*
 * Defines a Binder callback that delivers a SvcStatusData status to a listener, split into a
 * receiving Stub, a sending Proxy2 and a do-nothing implementation. A caller holding an IBinder
 * goes through asInterface, which returns the local object when one is registered under the
 * descriptor and otherwise wraps the binder in Proxy2. Proxy2.onStatus writes an interface token
 * and a null-flagged status into a Parcel and sends transaction 1. On the other side,
 * Stub.onTransact checks the token, rebuilds the status and calls the concrete onStatus. Each of
 * these methods computes its descriptor at call time from a literal and two keys, so sender and
 * receiver only match when those computations agree.
 */
package com.symbol.emdk.emdkservice.scanandpair;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.util.AppUtils;
import app.util.ApkPathResolver;
import app.util.CharCursor;
import app.util.CryptoUtils;
import app.util.KeyProviderE;
import util.KeyTable;
import util.SeedSource;
import app.util.SeededRandom;
import app.util.StringDecoderC;
import app.util.Utf8Category;
import app.util.XorShiftState;
import com.symbol.emdk.emdkservice.barcode.SvcStatusData;

public interface ISvcScanPairStatusCallback extends IInterface {
    void onStatus(SvcStatusData status) throws RemoteException;

    /**
     * Server side: subclasses supply onStatus, and the Binder framework routes incoming
     * transactions to onTransact.
     */
    abstract class Stub extends Binder implements ISvcScanPairStatusCallback {
        public static final int TRANSACTION_onStatus = 1;
        public static final String DESCRIPTOR;

        /**
         * Two short keys come from XORing a seed value with fixed constants, and the loop below
         * shifts each code point by an amount that depends on the keys and its position.
         */
        public Stub() {
            int K1 = KeyProviderE.seedValue();
            int K2 = 0x2e96;
            short K3 = (short) (K1 ^ K2);
            K1 = KeyProviderE.seedValue();
            K2 = 0x31e;
            short K4 = (short) (K1 ^ K2);

            // Decode the interface descriptor code point by code point
            String basic = "";
            int[] cps = new int[basic.length()];
            int count = 0;
            CharCursor itr = new CharCursor(basic);
            while (itr.hasNext()) {
                int cp = itr.nextChar();
                Utf8Category cat = Utf8Category.kindOf(cp);
                int v = cat.encodeValue(cp);
                // The modulo wraps the table index, so code points past the table's length reuse
                // entries from the start.
                short all = KeyTable.table[count % KeyTable.table.length];
                // Java binds + tighter than ^, so this computes v - ((K3 + count*K4) ^ all); at
                // count 0 the subtracted amount is K3 ^ table[0].
                int r = v - (K3 + (count * K4) ^ all);
                cps[count] = cat.decodeValue(r);
                count++;
            }
            String rebuilt = new String(cps, 0, count);
            // attachInterface lets queryLocalInterface with the same descriptor return this
            // object, which asInterface relies on for in-process calls.
            this.attachInterface((IInterface) this, rebuilt);
        }


        static {
            // The static DESCRIPTOR is computed once, at class load, from seed-derived keys.
            int K1 = XorShiftState.seedValue() ^ (0x171b5247 ^ 0x486a5fd2);
            short K3 = (short) (SeedSource.seedValue() ^ K1);
            short K4 = (short) (SeedSource.seedValue() ^ (0x394bddc5 ^ 0xc6b421d2));
            String basic = "";
            DESCRIPTOR = ApkPathResolver.decodeTextWithKey(basic,K3,K4);
        }

        public static ISvcScanPairStatusCallback asInterface(IBinder binder) {
            // A null binder yields null rather than a proxy.
            if (binder == null) {
                return null;
            }
            String obf = "";
            int K1 = SeedSource.seedValue();
            int K2 = 0xffff8f37;
            short K3 = (short) (K1 ^ K2);
            String real = AppUtils.decodeStringOffset(obf, K3);
            IInterface iface = binder.queryLocalInterface(real);
            // When nothing, or an object of another type, is registered locally under the
            // descriptor, the binder is treated as remote and wrapped.
            if (iface == null || !(iface instanceof ISvcScanPairStatusCallback)) {
                return new Proxy2(binder);
            }
            return (ISvcScanPairStatusCallback) iface;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // This local shadows the static DESCRIPTOR, so the token checked below is the one
            // rebuilt in this method.
            String DESCRIPTOR = "";
            String basic = DESCRIPTOR;
            int K1 = XorShiftState.seedValue();
            int K2 = 0xffff82bd;
            short K3 = (short) (K1 ^ K2);
            K1 = XorShiftState.seedValue();
            K2 = 0xffffd538;
            short K4 = (short) (K1 ^ K2);
            // Decode the interface descriptor code point by code point
            int[] cps = new int[basic.length()];
            int count = 0;
            CharCursor itr = new CharCursor(basic);
            while (itr.hasNext()) {
                int cp = itr.nextChar();
                Utf8Category cat = Utf8Category.kindOf(cp);
                int v = cat.encodeValue(cp);
                // The shift here is additive: r = v - K3 - count + K4, so each later code point
                // moves down by one more step, e.g. count 2 gives v - K3 - 2 + K4.
                int r = v - (K3 + count) + K4;
                cps[count] = cat.decodeValue(r);
                count++;
            }
            String rebuilt = new String(cps, 0, count);
            DESCRIPTOR = rebuilt;
            switch (code) {
                // INTERFACE_TRANSACTION is the framework's descriptor query; the reply carries the
                // rebuilt descriptor.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onStatus: {
                    // enforceInterface throws SecurityException if the sender's interface token
                    // differs from this descriptor.
                    data.enforceInterface(DESCRIPTOR);
                    // The leading int is the null flag that Proxy2.onStatus writes: 0 means a null
                    // status, and any other value means a parcelled SvcStatusData follows.
                    SvcStatusData _arg1 = data.readInt() != 0 ? (SvcStatusData) SvcStatusData.CREATOR.createFromParcel(data) : null;
                    this.onStatus(_arg1);
                    // Writing no exception lets the sender's readException return normally.
                    reply.writeNoException();
                    return true;
                }
            }
            // Codes not handled above fall back to Binder's own handling.
            return super.onTransact(code, data, reply, flags);
        }

        public IBinder asBinder() {
            return (IBinder) this;
        }

        /**
         * Installs a process-wide fallback that Proxy2 uses when a transaction is not handled. It
         * can be set only once and a second call throws; a null impl changes nothing and returns
         * false.
         */
        public static boolean setDefaultImpl(ISvcScanPairStatusCallback impl) {
            if (ISvcScanPairStatusCallback.Stub.Proxy2.sDefaultImpl != null) {
                String basic = "";
                int K5 = SeededRandom.seedValue();
                int K6 = 0xffffa575;
                short K7 = (short) (K5 ^ K6);
                K5 = SeededRandom.seedValue();
                K6 = 0xffffa92a;
                short K8 = (short) (K5 ^ K6);
                throw new IllegalStateException(CryptoUtils.decodeWithOffset(basic,K7,K8));
            } else if (impl != null) {
                ISvcScanPairStatusCallback.Stub.Proxy2.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public static ISvcScanPairStatusCallback getDefaultImpl() {
            return ISvcScanPairStatusCallback.Stub.Proxy2.sDefaultImpl;
        }

        /**
         * Client side: turns onStatus calls into transactions on the wrapped remote binder.
         */
        public static class Proxy2 implements ISvcScanPairStatusCallback {
            public IBinder mRemote;
            /**
             * Shared by all proxies; it is assigned only through Stub.setDefaultImpl.
             */
            public static ISvcScanPairStatusCallback sDefaultImpl;

            public Proxy2(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                String basic = "";
                int K5 = XorShiftState.seedValue();
                int K6 = 0xffff9da3;
                short K7 = (short) (K5 ^ K6);
                K5 = XorShiftState.seedValue();
                K6 = 0xffff8f1c;
                short K8 = (short) (K5 ^ K6);
                return StringDecoderC.decode(basic,K7,K8);
            }

            public void onStatus(SvcStatusData status) throws RemoteException {
                // Both parcels are taken from the pool and returned in the finally block, even if
                // transact throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String DESCRIPTOR = "";
                String basic = DESCRIPTOR;
                int K1 = KeyProviderE.seedValue();
                int K2 = 0xC1;
                short K3 = (short) (K1 ^ K2);
                K1 = KeyProviderE.seedValue();
                K2 = 0x6A71;
                short K4 = (short) (K1 ^ K2);
                // Decode the interface descriptor code point by code point
                int[] cps = new int[basic.length()];
                int count = 0;
                CharCursor itr = new CharCursor(basic);
                while (itr.hasNext()) {
                    int cp = itr.nextChar();
                    Utf8Category cat = Utf8Category.kindOf(cp);
                    int v = cat.encodeValue(cp);
                    // The signs here are the reverse of onTransact's loop, r = v + K3 + count -
                    // K4, with keys drawn from a different seed source and constants.
                    int r = (K3 + count + v) - K4;
                    cps[count] = cat.decodeValue(r);
                    count++;
                }
                String rebuilt = new String(cps, 0, count);
                DESCRIPTOR = rebuilt;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (status != null) {
                        _data.writeInt(1);
                        status.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Code 1 equals TRANSACTION_onStatus, and flags 0 make the call synchronous,
                    // waiting for the reply.
                    boolean _status = this.mRemote.transact(1, _data, _reply, 0);
                    // transact returns false when the remote did not handle the code. In that case
                    // the call goes to the default implementation if one is set, and the reply is
                    // not read.
                    if (!_status && ISvcScanPairStatusCallback.Stub.getDefaultImpl() != null) {
                        ISvcScanPairStatusCallback.Stub.getDefaultImpl().onStatus(status);
                        return;
                    }

                    // Rethrows any exception the remote side wrote into the reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }
        }
    }
    /**
     * asBinder returns null and onStatus ignores its argument, so this implementation serves only
     * as a local listener and cannot be sent through Binder.
     */
    class NoOpStatusCallback implements ISvcScanPairStatusCallback{

        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void onStatus( SvcStatusData status) throws RemoteException {

        }
    }
}
