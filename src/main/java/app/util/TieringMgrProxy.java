/*
 * Acts as a client-side Binder proxy for ITieringMgrService. Each call packs its arguments into a
 * Parcel headed by an interface token, sends them with remote.transact under a fixed code, and
 * unpacks the reply. If transact returns false and TieringMgrStub has a default implementation,
 * the call goes to that instead.
 */
package app.util;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.zebra.licensemgrservice.ITieringMgrService;

public class TieringMgrProxy implements ITieringMgrService {
    public IBinder remote;
    public static ITieringMgrService defaultImpl;

    public TieringMgrProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    public String descriptor() {
        // Builds a descriptor through an inline keyed loop; the tokens written by bvn and iFP come
        // from other decoders, not from this method.
        short first = (short) (SeedGenerator.getSeed() ^ 0xffffb22e);
        short second = (short) (SeedGenerator.getSeed() ^ 0xffffdf6a);
        // decode the interface descriptor
        int[] codePoints = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codePoints[count] = codec.fromIndex(first + count + codec.toIndex(codePoint) - second);
            count++;
        }
        return new String(codePoints, 0, count);
    }

    @Override
    public Bundle bvn(Bundle tieringData) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        Bundle _result;
        try {
            _data.writeInterfaceToken(StringDecoderC.decodeKeyed("", (short) (KeyProviderC.currentKey() ^ 0xffffe98b), (short) (KeyProviderC.currentKey() ^ 0xffffc2dd)));
            // A leading int marks presence: 1 followed by the Bundle's contents, or 0 alone for a
            // null argument.
            if (tieringData != null) {
                _data.writeInt(1);
                tieringData.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }
            // Code 1 selects bvn; on the fallback return the finally block still recycles both
            // parcels.
            if (!this.remote.transact(1, _data, _reply, 0) && TieringMgrStub.getDefaultImpl() != null) {
                return TieringMgrStub.getDefaultImpl().bvn(tieringData);
            }
            // A reported remote exception is rethrown before the result is read, and a nonzero
            // flag means a Bundle follows while 0 gives null.
            _reply.readException();
            _result = _reply.readInt() != 0 ? (Bundle) Bundle.CREATOR.createFromParcel(_reply) : null;
            Bundle result = _result;
            return result;
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public boolean iFP() throws RemoteException {
        // The result starts true and flips only when the reply int is 0, so 1 or -1 both read as
        // true.
        boolean _result = true;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken(ApkPathResolver.decodeTextWithKey("", (short) (SeedGenerator.getSeed() ^ 0xffffc903), (short) (SeedGenerator.getSeed() ^ 0xffffd892)));
            // Code 2 selects iFP, and nothing follows the token.
            if (!this.remote.transact(2, _data, _reply, 0) && TieringMgrStub.getDefaultImpl() != null) {
                return TieringMgrStub.getDefaultImpl().iFP();
            }
            _reply.readException();
            if (_reply.readInt() == 0) {
                _result = false;
            }
            return _result;
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }
}
