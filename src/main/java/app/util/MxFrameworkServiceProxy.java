/*
 * Client-side Binder proxy that forwards two string calls to a remote service through mRemote.
 * Each call writes an interface token and its arguments, then sends transaction code 1 or 2
 * synchronously. It then rethrows any remote exception from the reply and returns the reply's
 * string. When transact returns false and MxFrameworkStub has a default implementation, the call
 * goes to that implementation instead.
 */
package app.util;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.symbol.mxmf.IMxFrameworkService;

import java.util.Map;

public class MxFrameworkServiceProxy implements IMxFrameworkService {
    public IBinder mRemote;
    public static IMxFrameworkService sDefaultImpl;

    public MxFrameworkServiceProxy(IBinder iBinder) {
        this.mRemote = iBinder;
    }

    @Override
    public IBinder asBinder() {
        return this.mRemote;
    }

    @Override
    public String LwP(String str) throws RemoteException {
        // Both Parcels come from the pool and are recycled in finally even when transact or
        // readException throws. They must not be touched after that.
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        short s = (short) (SeedProvider.seedValue() ^ 0xffffb5dc);
        short s2 = (short) (SeedProvider.seedValue() ^ 0xffff994c);
        int[] iArr = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int nextChar = charCursor.nextChar();
            CharDecoder kindOf = CharDecoder.kindOf(nextChar);
            iArr[i] = kindOf.decodeValue(((s + i) + kindOf.encodeValue(nextChar)) - s2);
            i++;
        }
        String str2 = new String(iArr, 0, i);
        try {
            obtain.writeInterfaceToken(str2);
            obtain.writeString(str);
            // Code 1 must match the receiving stub's dispatch for LwP. Flags 0 make the call block
            // until the reply arrives.
            if (!this.mRemote.transact(1, obtain, obtain2, 0) && MxFrameworkStub.getDefaultImpl() != null) {
                return MxFrameworkStub.getDefaultImpl().LwP(str);
            }
            // readException throws if the remote side wrote an exception, so readString runs only
            // on success.
            obtain2.readException();
            return obtain2.readString();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public String swP(String str, Map map) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        String decodeTextWithKey = ApkPathResolver.decodeTextWithKey("", (short) (XorShiftState.seedValue() ^ 0xffff91a7), (short) (XorShiftState.seedValue() ^ 0xffff8b6a));
        try {
            obtain.writeInterfaceToken(decodeTextWithKey);
            obtain.writeString(str);
            // writeMap writes entries with Parcel's generic value encoding. A value it cannot
            // write raises a RuntimeException before any transaction is sent.
            obtain.writeMap(map);
            if (!this.mRemote.transact(2, obtain, obtain2, 0) && MxFrameworkStub.getDefaultImpl() != null) {
                return MxFrameworkStub.getDefaultImpl().swP(str, map);
            }
            obtain2.readException();
            return obtain2.readString();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    /**
     * Builds its descriptor separately from the token strings that LwP and swP build.
     */
    public String getInterfaceDescriptor() {
        return StringDecoderC.decodeWithKeyPair("", (short) (SeededRandom.nextInt() ^ 0xffffc129), (short) (SeededRandom.nextInt() ^ 0xffffea7a));
    }
}
