/*
 * Server-side Binder stub for ITieringMgrService that unpacks incoming transactions and calls the
 * subclass's bvn and iFP. Transaction 1 reads an optional Bundle, passes it to bvn, and writes
 * back a presence flag followed by the result. Transaction 2 writes iFP's boolean as an int.
 * asInterface returns the local implementation when the binder has one, and a TieringMgrProxy
 * otherwise. setDefaultImpl stores a single shared fallback implementation.
 */
package app.util;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.zebra.licensemgrservice.ITieringMgrService;

public abstract class TieringMgrStub extends Binder implements ITieringMgrService {
  /**
   * These codes are the ones onTransact dispatches on.
   */
  public static final int TRANSACTION_getBundle = 1;
  public static final int TRANSACTION_isActive = 2;
  public static final String DESCRIPTOR;

  static {
    int base = KeyProviderE.getSeed() ^ 0x5713426;
    short key = (short) (RandomBits.getSeed() ^ (0x41453d70 ^ 0x41457e0e));
    short step = (short) (RandomBits.getSeed() ^ base);
    // Decode the obfuscated interface descriptor
    int[] codes = new int["".length()];
    CharCursor cursor = new CharCursor("");
    int i = 0;
    while (cursor.hasNext()) {
      int codePoint = cursor.nextChar();
      Utf8Category category = Utf8Category.kindOf(codePoint);
      int encoded = category.encodeValue(codePoint);
      short[] table = ShortTable.table;
      int mask = table[i % table.length];
      int offset = i * step;
      codes[i] = category.decodeValue(encoded - ((offset + key) ^ mask));
      i++;
    }
    DESCRIPTOR = new String(codes, 0, i);
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  public static ITieringMgrService getDefaultImpl() {
    return TieringMgrProxy.defaultImpl;
  }

  /**
   * Registers this object as the local implementation under the descriptor, which is what
   * queryLocalInterface in asInterface finds within the same process.
   */
  public TieringMgrStub() {
    int seed = AppSeedSource.getSeed();
    attachInterface(this, AppUtils.decodeStringOffset("", (short) (seed ^ 0xffffc983)));
  }

  public static ITieringMgrService asInterface(IBinder iBinder) {
    if (iBinder == null) {
      return null;
    }
    int seed = RandomBits.getSeed();
    IInterface queryLocalInterface = iBinder.queryLocalInterface(CryptoUtils.decodeWithOffset("", (short) (seed ^ 0x5d81), (short) (RandomBits.getSeed() ^ 0x536c)));
    // A null result and an object of another type both lead to a proxy that sends calls across the
    // binder.
    if (queryLocalInterface == null || !(queryLocalInterface instanceof ITieringMgrService)) {
      return new TieringMgrProxy(iBinder);
    }
    return (ITieringMgrService) queryLocalInterface;
  }

  @Override // android.os.Binder
  public boolean onTransact(int code, Parcel parcel, Parcel parcel2, int i) throws RemoteException {
    String descriptor = LegacyUtils.decodeStringShift("", (short) (MersenneTwister.getSeedInt() ^ 0xffffd7a3));
    if (code != 1) {
      if (code != 2) {
        if (code != 1598968902) {
          return super.onTransact(code, parcel, parcel2, i);
        }
        parcel2.writeString(descriptor);
        return true;
      }
      parcel.enforceInterface(descriptor);
      int active = iFP() ? 1 : 0;
      // The no-exception header is written before the result, so the reply starts with what
      // Parcel.readException expects.
      parcel2.writeNoException();
      parcel2.writeInt(active);
      return true;
    }
    parcel.enforceInterface(descriptor);
    // An int of 0 before the argument means a null Bundle. The reply follows the same rule: 1
    // followed by the Bundle, or 0 for null.
    Bundle bundle = bvn(0 != parcel.readInt() ? Bundle.CREATOR.createFromParcel(parcel) : null);
    parcel2.writeNoException();
    if (bundle != null) {
      parcel2.writeInt(1);
      bundle.writeToParcel(parcel2, 1);
    } else {
      parcel2.writeInt(0);
    }
    return true;
  }

  /**
   * The first non-null call sets the shared default and returns true. A null argument while no
   * default is set returns false. Any call after a default exists throws IllegalStateException, so
   * the default cannot be replaced.
   */
  public static boolean setDefaultImpl(ITieringMgrService iTieringMgrService) {
    if (TieringMgrProxy.defaultImpl == null) {
      if (iTieringMgrService == null) {
        return false;
      }
      TieringMgrProxy.defaultImpl = iTieringMgrService;
      return true;
    }
    short key = (short) (MersenneTwister.getSeedInt() ^ 0xffffdc08);
    short shift = (short) (MersenneTwister.getSeedInt() ^ 0xffffd9da);
    // Decode the obfuscated error message
    int[] codes = new int["".length()];
    CharCursor cursor = new CharCursor("");
    int i = 0;
    while (cursor.hasNext()) {
      int codePoint = cursor.nextChar();
      Utf8Category category = Utf8Category.kindOf(codePoint);
      codes[i] = category.decodeValue(category.encodeValue(codePoint) - (key + i) + shift);
      i++;
    }
    throw new IllegalStateException(new String(codes, 0, i));
  }
}
