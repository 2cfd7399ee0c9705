/*
 * Binder proxy for a post-message service that sends two notifications, each carrying a callback
 * binder and an optional Bundle. Each method writes an interface token, the callback's binder, any
 * extra string and a presence flag followed by the bundle. It then sends transaction code 2 or 3
 * synchronously and rethrows a remote exception from the reply. Neither method reads a return
 * value, and both recycle their Parcels in finally.
 */
package app.util;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.IPostMessageService;

public class PostMessageServiceProxy implements IPostMessageService {
    public IBinder mRemote;

    public PostMessageServiceProxy(IBinder iBinder) {
        this.mRemote = iBinder;
    }

    @Override // android.os.IInterface
    public IBinder asBinder() {
        return this.mRemote;
    }

    @Override // android.support.customtabs.IPostMessageService
    public void onMessageChannelReady(ICustomTabsCallback iCustomTabsCallback, Bundle bundle) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        short s = (short) (SeedGenerator.getSeed() ^ 0xffff9d76);
        int[] iArr = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int nextChar = charCursor.nextChar();
            CharDecoder kindOf = CharDecoder.kindOf(nextChar);
            iArr[i] = kindOf.decodeValue(kindOf.encodeValue(nextChar) - (s + i));
            i++;
        }
        String str = new String(iArr, 0, i);
        try {
            obtain.writeInterfaceToken(str);
            // A null callback is written as a null binder, so the receiver gets no callback rather
            // than this side failing.
            obtain.writeStrongBinder(iCustomTabsCallback != null ? iCustomTabsCallback.asBinder() : null);
            // The 1/0 marker tells the receiver whether a Bundle follows. A null bundle writes
            // only 0 for this argument.
            if (bundle != null) {
                obtain.writeInt(1);
                bundle.writeToParcel(obtain, 0);
            } else {
                obtain.writeInt(0);
            }
            // The boolean from transact is ignored: unlike MxFrameworkServiceProxy, there is no
            // fallback, and readException always runs on the reply.
            this.mRemote.transact(2, obtain, obtain2, 0);
            obtain2.readException();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override // android.support.customtabs.IPostMessageService
    public void onPostMessage(ICustomTabsCallback iCustomTabsCallback, String str, Bundle bundle) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        short seedInt = (short) (MersenneTwister.getSeedInt() ^ 0xffffd1cb);
        short seedInt2 = (short) (MersenneTwister.getSeedInt() ^ 0xffffbe01);
        int[] iArr = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int nextChar = charCursor.nextChar();
            CharDecoder kindOf = CharDecoder.kindOf(nextChar);
            // The key mixes in the position through (i * seedInt2) ^ seedInt before it is added to
            // each character's value.
            iArr[i] = kindOf.decodeValue(((i * seedInt2) ^ seedInt) + kindOf.encodeValue(nextChar));
            i++;
        }
        String str2 = new String(iArr, 0, i);
        try {
            obtain.writeInterfaceToken(str2);
            obtain.writeStrongBinder(iCustomTabsCallback != null ? iCustomTabsCallback.asBinder() : null);
            // The message string goes between the callback binder and the bundle, and the receiver
            // must read the arguments in this same order.
            obtain.writeString(str);
            if (bundle != null) {
                obtain.writeInt(1);
                bundle.writeToParcel(obtain, 0);
            } else {
                obtain.writeInt(0);
            }
            this.mRemote.transact(3, obtain, obtain2, 0);
            obtain2.readException();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    /**
     * Builds the descriptor on each call, separately from the tokens built inside the two
     * transactions.
     */
    public String getInterfaceDescriptor() {
        return ApkPathResolver.decodeText("", (short) (SeedProvider.seedValue() ^ 0xffffd6e0));
    }
}
