/*
 * Defines a one-method Binder callback, onSSDCStatus, that delivers a SvcSimulScanStatusData to a
 * listener that may sit in another process. Stub is the receiving side: asInterface returns the
 * local implementation for an in-process binder and otherwise wraps it in Proxy2. Proxy2 parcels
 * the argument and sends TRANSACTION_onSSDCStatus, which Stub.onTransact unpacks and passes to the
 * implementation. Different helper decoders produce the interface descriptor in the static block,
 * constructor, asInterface, onTransact and proxy, and all of them must yield the same text for
 * registration, lookup and enforceInterface to agree. A static fallback used on failed
 * transactions may be registered once.
 */
package com.symbol.emdk.emdkservice.simulscan;

import app.util.BiasSource;
import app.util.CharCursor;
import app.util.CharDecoder;
import app.util.JarVerifier;
import app.util.KeyTable;
import app.util.LegacyUtils;
import app.util.MaskSource;
import app.util.NoiseSource;
import app.util.OffsetSource;
import app.util.PairKeyDecoder;
import app.util.SaltSource;
import app.util.TextUnscrambler;
import app.util.TwinKeyDecoder;

public interface ISvcSimulScanReaderStatusCallback extends android.os.IInterface
{
  public static abstract class Stub extends android.os.Binder implements com.symbol.emdk.emdkservice.simulscan.ISvcSimulScanReaderStatusCallback
  {
    /**
     * Set once in the static block from TextUnscrambler, with a key mixed from OffsetSource and
     * MaskSource values.
     */
    public static final java.lang.String DESCRIPTOR;
    public static final int TRANSACTION_onSSDCStatus = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

    static
    {
      int key = OffsetSource.value() ^ 0x6295aec3;
      DESCRIPTOR = TextUnscrambler.unscramble("", (short) (MaskSource.value() ^ key));
    }

    public Stub()
    {
      // Registers this object under a descriptor from TwinKeyDecoder; asInterface must look up the
      // same text for in-process callers to bypass the proxy.
      this.attachInterface(this, TwinKeyDecoder.decode("", (short) (SaltSource.value() ^ 0x2d9d), (short) (SaltSource.value() ^ 0x556)));
    }

    /**
     * Cast an IBinder object into an com.symbol.emdk.emdkservice.simulscan.ISvcSimulScanReaderStatusCallback interface,
     * generating a proxy if needed.
     */
    public static com.symbol.emdk.emdkservice.simulscan.ISvcSimulScanReaderStatusCallback asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // The descriptor here comes from PairKeyDecoder, and a match returns the local object
      // directly with no parceling.
      android.os.IInterface iin = obj.queryLocalInterface(PairKeyDecoder.decode("", (short) (SaltSource.value() ^ 0x4923), (short) (SaltSource.value() ^ 0x40ca)));
      if (((iin!=null)&&(iin instanceof com.symbol.emdk.emdkservice.simulscan.ISvcSimulScanReaderStatusCallback))) {
        return ((com.symbol.emdk.emdkservice.simulscan.ISvcSimulScanReaderStatusCallback)iin);
      }
      return new com.symbol.emdk.emdkservice.simulscan.ISvcSimulScanReaderStatusCallback.Stub.Proxy2(obj);
    }

    @Override public android.os.IBinder asBinder()
    {
      return this;
    }

    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      // Decoded afresh on each transaction and used both to answer descriptor queries and to check
      // incoming tokens.
      java.lang.String descriptor = JarVerifier.decodeWithDoubleKey("", (short) (MaskSource.value() ^ 0x2f63));
      switch (code)
      {
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_onSSDCStatus:
        {
          // Throws SecurityException if the caller's interface token differs from this descriptor.
          data.enforceInterface(descriptor);
          com.symbol.emdk.emdkservice.simulscan.SvcSimulScanStatusData _arg0;
          // The int flag says whether a status object follows: nonzero reads one through its
          // CREATOR, 0 gives null.
          if ((0!=data.readInt())) {
            _arg0 = com.symbol.emdk.emdkservice.simulscan.SvcSimulScanStatusData.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          this.onSSDCStatus(_arg0);
          // Marks the reply as successful so the proxy's readException returns quietly.
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Codes other than the two handled here fall through to the Binder base class.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }

    public static class Proxy2 implements com.symbol.emdk.emdkservice.simulscan.ISvcSimulScanReaderStatusCallback
    {
      public android.os.IBinder mRemote;
      public Proxy2(android.os.IBinder remote)
      {
        mRemote = remote;
      }

      @Override public android.os.IBinder asBinder()
      {
        return mRemote;
      }

      /**
       * Rebuilds the descriptor from BiasSource, a per-position KeyTable entry that wraps around
       * the table, and each character's encoded value.
       */
      public java.lang.String getInterfaceDescriptor()
      {
        short key = (short) (BiasSource.value() ^ 0xfffffc21);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
          int ch = cursor.nextChar();
          CharDecoder decoder = CharDecoder.kindOf(ch);
          int value = decoder.encodeValue(ch);
          short[] table = KeyTable.table;
          codes[index] = decoder.decodeValue((table[index % table.length] ^ (key + key + index)) + value);
          index++;
        }
        return new java.lang.String(codes, 0, index);
      }

      @Override public void onSSDCStatus(com.symbol.emdk.emdkservice.simulscan.SvcSimulScanStatusData _arg0) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        // The token written below has to match the descriptor the receiving Stub checks.
        java.lang.String descriptor = LegacyUtils.decodeStringOffset("", (short) (BiasSource.value() ^ 0xffffef47));
        try {
          _data.writeInterfaceToken(descriptor);
          if ((_arg0!=null)) {
            _data.writeInt(1);
            _arg0.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          // A synchronous call because flags are 0; the reply parcel is filled before transact
          // returns.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onSSDCStatus, _data, _reply, 0);
          // On a false return with a fallback registered, the fallback handles the call instead
          // and the reply is not read.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onSSDCStatus(_arg0);
            return;
          }
          // Surfaces on this side any exception the remote implementation reported.
          _reply.readException();
        }
        finally {
          // Both pooled parcels are released on every exit path.
          _reply.recycle();
          _data.recycle();
        }
      }

      /**
       * One fallback shared by all proxies of this interface.
       */
      public static com.symbol.emdk.emdkservice.simulscan.ISvcSimulScanReaderStatusCallback sDefaultImpl;
    }
    public static boolean setDefaultImpl(com.symbol.emdk.emdkservice.simulscan.ISvcSimulScanReaderStatusCallback impl)
    {
      // Registering a second fallback throws IllegalStateException, whose message is decoded from
      // NoiseSource.
      if (Proxy2.sDefaultImpl != null) {
        throw new java.lang.IllegalStateException(LegacyUtils.decodeStringShift("", (short) (NoiseSource.value() ^ 0xfffff541)));
      }
      // A null impl is refused with false and leaves any later registration possible.
      if (impl!=null) {
        Proxy2.sDefaultImpl = impl;
        return true;
      }
      return false;
    }

    public static com.symbol.emdk.emdkservice.simulscan.ISvcSimulScanReaderStatusCallback getDefaultImpl()
    {
      return Proxy2.sDefaultImpl;
    }
  }
  /**
   * Does nothing on status calls and returns no binder from asBinder.
   */
  class EmptyImpl implements com.symbol.emdk.emdkservice.simulscan.ISvcSimulScanReaderStatusCallback
  {

    @Override public void onSSDCStatus(com.symbol.emdk.emdkservice.simulscan.SvcSimulScanStatusData _arg0) throws android.os.RemoteException
    {
    }

    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }

  public void onSSDCStatus(com.symbol.emdk.emdkservice.simulscan.SvcSimulScanStatusData _arg0) throws android.os.RemoteException;
}
