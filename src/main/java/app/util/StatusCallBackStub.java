/*
 * The receiving side of a StatusCallBack Binder interface. Subclasses supply the TrP(int, int)
 * method. onTransact answers the interface query with a descriptor string and, for code 1,
 * unmarshals two ints and calls TrP. asInterface returns a same-process implementation when the
 * binder has one, and otherwise wraps the binder in a RemoteStatusCallback. A static default
 * implementation is kept on RemoteStatusCallback and can be set only once.
 */
package app.util;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.symbol.dataanalytics.StatusCallBack;

public abstract class StatusCallBackStub extends Binder
        implements StatusCallBack {

    public static final int ACTION_CODE = 1;

    public static final String DESCRIPTOR;

    static {
        // The two constants are XORed together first, and the result is XORed with the seed.
        int seed = AppSeedSource.seedValue() ^ (0x3cdb8495 ^ 0x5e4e517a);
        short xorKey = (short) (KeyProviderE.seedValue() ^ seed);

        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");

        int index = 0;
        while (cursor.hasNext()) {
            int cp = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(cp);

            int encodedValue = category.encodeValue(cp);
            // Each code point is shifted by twice the key plus its position, then mapped back
            // through its category.
            codePoints[index] = category.decodeValue(xorKey + xorKey + index + encodedValue);

            ++index;
        }

        DESCRIPTOR = new String(codePoints, 0, index);
    }

    public StatusCallBackStub() {
        // attachInterface registers this object under the given descriptor, so queryLocalInterface
        // with that same string returns it within the process.
        this.attachInterface(this, JarVerifier.decodeWithTable("", (short) (MersenneTwister.getSeedInt() ^ 0xffffc6b9)));
    }

    public static StatusCallBack asInterface(final IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }

        // The descriptor used for the local lookup is built here on each call, separately from the
        // DESCRIPTOR field.
        final IInterface localInterface = iBinder.queryLocalInterface(AppUtils.decodeStringWithKey("", (short) (SeededRandom.nextInt() ^ 0xffffda83)));

        // The instanceof test also rejects null, so the first check only repeats it.
        if (localInterface != null && localInterface instanceof StatusCallBack) {
            return (StatusCallBack) localInterface;
        }

        // Every non-null binder without a matching local StatusCallBack gets a new proxy object.
        return new RemoteStatusCallback(iBinder);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(final int n, final Parcel parcel, final Parcel parcel2, final int n2) throws RemoteException {
        // The descriptor is rebuilt on every transaction, and this local variable hides the static
        // DESCRIPTOR field.
        short xorKey = (short) (SeededRandom.nextInt() ^ 0xffffcf73);

        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");

        int index = 0;
        while (cursor.hasNext()) {
            int cp = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(cp);

            int encodedValue = category.encodeValue(cp);
            codePoints[index] = category.decodeValue(xorKey + xorKey + xorKey + index + encodedValue);

            ++index;
        }

        String DESCRIPTOR = new String(codePoints, 0, index);
        // Any code other than the two handled below goes to Binder's own handling.
        switch (n) {
            default: {
                return super.onTransact(n, parcel, parcel2, n2);
            }
            // IBinder.INTERFACE_TRANSACTION
            case 1598968902: {
                parcel2.writeString(DESCRIPTOR);
                return true;
            }
            case 1: {
                // enforceInterface checks the interface token written by the caller against this
                // descriptor before any arguments are read.
                parcel.enforceInterface(DESCRIPTOR);
                // The two ints are read in the order they were written, first argument then
                // second.
                this.TrP(parcel.readInt(), parcel.readInt());
                // Writes the no-exception marker to the reply, which the calling side reads to
                // confirm success.
                parcel2.writeNoException();
                return true;
            }
        }
    }

    public static boolean setDefaultImpl(final StatusCallBack defaultImpl) {
        // Only the first non-null call stores a default; later calls, and any call with null,
        // leave it unchanged and return false.
        if (RemoteStatusCallback.defaultCallback == null && defaultImpl != null) {
            RemoteStatusCallback.defaultCallback = defaultImpl;
            return true;
        }
        return false;
    }


    /**
     * Returns null until setDefaultImpl has succeeded.
     */
    public static StatusCallBack getDefaultImpl() {
        return RemoteStatusCallback.defaultCallback;
    }
}
