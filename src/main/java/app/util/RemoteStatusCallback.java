/*
 * A client-side proxy for the StatusCallBack binder interface. TrP packs an interface token and
 * two bandwidth ints into a Parcel and sends transaction code 1 to the remote binder. When the
 * remote side does not handle the call and StatusCallBackStub has a default implementation, that
 * implementation receives it instead. decodeText stands apart and builds a string from
 * per-character offsets.
 */
package app.util;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.symbol.dataanalytics.StatusCallBack;

public class RemoteStatusCallback implements StatusCallBack
{
    public IBinder remote;
    public static StatusCallBack defaultCallback;
    
    public RemoteStatusCallback(final IBinder remote) {
        this.remote = remote;
    }
    
    @Override
    public IBinder asBinder() {
        return this.remote;
    }
    
    @Override
    public void TrP(final int inputUpBandwidth, final int inputDownBandwidth) throws RemoteException {
        // Both parcels come from the pool and are recycled in the finally block, even if transact
        // throws.
        final Parcel parcel = Parcel.obtain();
        final Parcel parcel2 = Parcel.obtain();
        final String descriptor = TextDecoder.decodeWithKey("", (short)(KeySeed.seedValue() ^ 0xffffc1dd));
        try {
            // The interface token must match what the remote stub checks before it reads any
            // arguments.
            parcel.writeInterfaceToken(descriptor);
            // The up-then-down order must match the order in which the receiving side reads the
            // two ints.
            parcel.writeInt(inputUpBandwidth);
            parcel.writeInt(inputDownBandwidth);
            // Falls back to the default implementation when the remote side does not handle the call
            if (this.remote.transact(1, parcel, parcel2, 0) || StatusCallBackStub.getDefaultImpl() == null) {
                // readException rethrows any exception the remote side wrote into the reply.
                parcel2.readException();
                return;
            }
            StatusCallBackStub.getDefaultImpl().TrP(inputUpBandwidth, inputDownBandwidth);
        }
        finally {
            parcel2.recycle();
            parcel.recycle();
        }
    }
    
    public String decodeText() {
        final short xor = (short)(ShiftSeed.seedValue() ^ 0xffff8d5b);
        final short xor2 = (short)(ShiftSeed.seedValue() ^ 0xffffeec1);
        final int[] array = new int["".length()];
        final CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            final int nextChar = charCursor.nextChar();
            final Utf8Category kindOf = Utf8Category.kindOf(nextChar);
            // Each character's shift grows with its position i, starts from one ShiftSeed-derived
            // key and has a second one added back.
            array[i] = kindOf.decodeValue(kindOf.encodeValue(nextChar) - (xor + i) + xor2);
            ++i;
        }
        return new String(array, 0, i);
    }
}
