/*
 * Receiving side of IResultReceiver over Binder: onTransact unmarshals a send transaction and
 * routes it through send to the abstract onReceiveResult, while asInterface hands back a
 * same-process receiver directly or wraps a remote binder in ResultReceiverProxy. Interface
 * descriptors are computed from seed values, once at class load for DESCRIPTOR and per call
 * elsewhere. A process-wide default receiver is kept in ResultReceiverProxy.defaultReceiver.
 */
package app.util;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.os.IResultReceiver;

public abstract class ResultReceiverStub extends Binder implements IResultReceiver {
  public static final String DESCRIPTOR;

  public static final int TRANSACTION_SEND = (IBinder.FIRST_CALL_TRANSACTION + 0);

  static {
    // Decodes the descriptor at runtime.
    int mask = OffsetSource.getSeed() ^ 0xfa8ed32c;
    short key = (short) (SaltSource.getSeed() ^ mask);
    short step = (short) (SaltSource.getSeed() ^ (0x2b008116 ^ 0x472a645b ^ 0x93d53fdd));
    int[] codePoints = new int["".length()];
    CodePointReader cursor = new CodePointReader("");
    int i = 0;
    while (cursor.hasNext()) {
      int codePoint = cursor.next();
      CharCodec codec = CharCodec.forCodePoint(codePoint);
      int offset = codec.toOffset(codePoint);
      short[] table = ShortTable.table;
      // Offset minus (cyclic ShortTable entry XOR (i * step + key)), since + binds tighter than ^.
      codePoints[i] = codec.fromOffset(offset - (table[i % table.length] ^ i * step + key));
      i++;
    }
    DESCRIPTOR = new String(codePoints, 0, i);
  }

  public ResultReceiverStub() {
    this.attachInterface(this,
        TextDecoder.decode("", (short) (MaskSource.getSeed() ^ 0xffff8f19)));
  }

  /**
   * Cast an IBinder object into an ResultReceiver interface, generating
   * a proxy if needed.
   */
  public static IResultReceiver asInterface(IBinder obj) {
    if (obj == null) {
      return null;
    }
    IInterface iface = obj.queryLocalInterface(CryptoUtils.decodeWithOffset("",
        (short) (SeedGenerator.getSeed() ^ 0xffffebb7), (short) (SeedGenerator.getSeed() ^ 0xffffc681)));
    // queryLocalInterface yields an object only for a binder in this process, which is then used
    // without marshalling.
    if (iface != null && iface instanceof IResultReceiver) {
      return (IResultReceiver) iface;
    }
    return new ResultReceiverProxy(obj);
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    String descriptor = ShiftDecoder.decode("",
        (short) (ShiftSource.getSeed() ^ 0xffffd330));
    // INTERFACE_TRANSACTION is answered with the descriptor before other codes are considered.
    switch (code) {
      case INTERFACE_TRANSACTION: {
        reply.writeString(descriptor);
        return true;
      }
    }
    switch (code) {
      case TRANSACTION_SEND: {
        // The caller's interface token must match the descriptor before arguments are read.
        data.enforceInterface(descriptor);
        int resultCode;
        resultCode = data.readInt();
        Bundle resultData;
        // A leading int flags the bundle: 0 means null, otherwise a Bundle follows; e.g. ints 5
        // then 0 call send(5, null).
        if ((0 != data.readInt())) {
          resultData = Bundle.CREATOR.createFromParcel(data);
        }
        else {
          resultData = null;
        }
        this.send(resultCode, resultData);
        return true;
      }
      default: {
        // Unknown codes go to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
      }
    }
  }

  public static boolean setDefault(IResultReceiver obj) {
    // Once a default is set, any further call throws IllegalStateException; a null argument
    // returns false and sets nothing.
    if (ResultReceiverProxy.defaultReceiver != null) {
      throw new IllegalStateException(StringDecoderC.decodeTwoKeys("", (short) (KeyProviderC.getSeed() ^ 0xfffffa85), (short) (KeyProviderC.getSeed() ^ 0xffffee84)));
    }
    if (obj != null) {
      ResultReceiverProxy.defaultReceiver = obj;
      return true;
    }
    return false;
  }

  public static IResultReceiver getDefault() {
    return ResultReceiverProxy.defaultReceiver;
  }

  /** The receiver's side of a send: handed to {@link #onReceiveResult}. */
  @Override
  public void send(int resultCode, Bundle resultData) {
    onReceiveResult(resultCode, resultData);
  }

  public abstract void onReceiveResult(int resultCode, Bundle resultData);
}
