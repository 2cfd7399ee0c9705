/*
 * Defines a one-method Binder callback, onSSDCData, that hands a SvcSimulScanParcelData to a
 * listener that may live in another process. Stub is the receiving side. Its asInterface returns
 * the local object when the binder is in-process and otherwise wraps the binder in Proxy2.
 * Proxy2.onSSDCData marshals the argument and sends TRANSACTION_onSSDCData, and Stub.onTransact
 * unmarshals it and calls the implementation. Both sides tag the parcel with an interface
 * descriptor that helper methods build at run time instead of a literal, and the texts must agree
 * or enforceInterface rejects the call. One static fallback implementation can be registered,
 * once, for failed transactions.
 */
package com.symbol.emdk.emdkservice.simulscan;

import app.util.CharCursor;
import app.util.CharDecoder;
import app.util.JarVerifier;
import app.util.KeyTable;
import app.util.LegacyUtils;
import app.util.MaskSource;
import app.util.NoiseSource;
import app.util.OffsetSource;
import app.util.PadSource;
import app.util.SaltSource;
import app.util.StringUnmasker;
import app.util.TweakSource;

public interface ISvcSimulScanProcessedDataCallback extends android.os.IInterface
{
  public static abstract class Stub extends android.os.Binder implements com.symbol.emdk.emdkservice.simulscan.ISvcSimulScanProcessedDataCallback
  {
    /**
     * Assigned once in the static block below from StringUnmasker, with a key mixed from
     * NoiseSource and MaskSource values.
     */
    public static final java.lang.String DESCRIPTOR;
    /**
     * Codes start at FIRST_CALL_TRANSACTION so they cannot clash with system codes such as
     * INTERFACE_TRANSACTION.
     */
    public static final int TRANSACTION_onSSDCData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

    static
    {
      int key = NoiseSource.value() ^ 0x6d0dc908;
      DESCRIPTOR = StringUnmasker.unmask("", (short) (MaskSource.value() ^ key));
    }

    /**
     * Builds a descriptor string one code point at a time and registers this object under it, so a
     * later queryLocalInterface with the same string finds it.
     */
    public Stub()
    {
      short key = (short) (TweakSource.value() ^ 0xffffb93b);
      int[] codes = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int index = 0;
      while (cursor.hasNext()) {
        int ch = cursor.nextChar();
        CharDecoder decoder = CharDecoder.kindOf(ch);
        // Each output code point is the character's encoded value lowered by three times the key
        // plus its position, then turned back into a character by the decoder chosen for that
        // character.
        codes[index] = decoder.decodeValue(decoder.encodeValue(ch) - (key + key + key + index));
        index++;
      }
      this.attachInterface(this, new java.lang.String(codes, 0, index));
    }

    /**
     * Cast an IBinder object into an com.symbol.emdk.emdkservice.simulscan.ISvcSimulScanProcessedDataCallback interface,
     * generating a proxy if needed.
     */
    public static com.symbol.emdk.emdkservice.simulscan.ISvcSimulScanProcessedDataCallback asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // A hit means the binder lives in this process, so calls go straight to the object with no
      // parceling.
      android.os.IInterface iin = obj.queryLocalInterface(JarVerifier.decodeWithKey("", (short) (SaltSource.value() ^ 0x4652)));
      if (((iin!=null)&&(iin instanceof com.symbol.emdk.emdkservice.simulscan.ISvcSimulScanProcessedDataCallback))) {
        return ((com.symbol.emdk.emdkservice.simulscan.ISvcSimulScanProcessedDataCallback)iin);
      }
      // Otherwise every call is marshalled through a new proxy around the remote binder.
      return new com.symbol.emdk.emdkservice.simulscan.ISvcSimulScanProcessedDataCallback.Stub.Proxy2(obj);
    }

    @Override public android.os.IBinder asBinder()
    {
      return this;
    }

    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      // The descriptor is rebuilt on every transaction from two OffsetSource-derived shorts and
      // each character's position.
      short base = (short) (OffsetSource.value() ^ 0xffffb05d);
      short offset = (short) (OffsetSource.value() ^ 0xfffffab1);
      int[] codes = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int index = 0;
      while (cursor.hasNext()) {
        int ch = cursor.nextChar();
        CharDecoder decoder = CharDecoder.kindOf(ch);
        codes[index] = decoder.decodeValue(base + index + decoder.encodeValue(ch) - offset);
        index++;
      }
      java.lang.String descriptor = new java.lang.String(codes, 0, index);
      switch (code)
      {
        case INTERFACE_TRANSACTION:
        {
          // Answers the framework's descriptor query with the same string used to check incoming
          // calls.
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_onSSDCData:
        {
          // enforceInterface compares this against the token the proxy wrote with
          // writeInterfaceToken and throws SecurityException on a mismatch.
          data.enforceInterface(descriptor);
          com.symbol.emdk.emdkservice.simulscan.SvcSimulScanParcelData _arg0;
          // A leading int of 1 marks that a parcelled object follows; 0 means the caller passed
          // null.
          if ((0!=data.readInt())) {
            _arg0 = com.symbol.emdk.emdkservice.simulscan.SvcSimulScanParcelData.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          this.onSSDCData(_arg0);
          // Lets the proxy's readException return normally, signalling success.
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Unknown codes go to Binder's own handling, which returns false for codes it does not
          // know.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }

    /**
     * Client side of the callback, forwarding every call to the remote binder held in mRemote.
     */
    public static class Proxy2 implements com.symbol.emdk.emdkservice.simulscan.ISvcSimulScanProcessedDataCallback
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

      public java.lang.String getInterfaceDescriptor()
      {
        short key = (short) (MaskSource.value() ^ 0x35e5);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
          int ch = cursor.nextChar();
          CharDecoder decoder = CharDecoder.kindOf(ch);
          int value = decoder.encodeValue(ch);
          short[] table = KeyTable.table;
          // Each character is shifted by a KeyTable entry picked by position, wrapping around the
          // table, XORed with twice the key plus the position.
          codes[index] = decoder.decodeValue((table[index % table.length] ^ (key + key + index)) + value);
          index++;
        }
        return new java.lang.String(codes, 0, index);
      }

      @Override public void onSSDCData(com.symbol.emdk.emdkservice.simulscan.SvcSimulScanParcelData _arg0) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        // This token must match the Stub's descriptor for the receiving enforceInterface to pass.
        java.lang.String descriptor = LegacyUtils.decodeStringOffset("", (short) (TweakSource.value() ^ 0xffff934b));
        try {
          _data.writeInterfaceToken(descriptor);
          if ((_arg0!=null)) {
            _data.writeInt(1);
            _arg0.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          // Flags 0 makes this a blocking call: the thread waits until the remote onTransact has
          // filled _reply.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onSSDCData, _data, _reply, 0);
          // When transact reports failure and a fallback is registered, the call goes to the
          // fallback and readException is skipped; the finally block still recycles both parcels.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onSSDCData(_arg0);
            return;
          }
          // Rethrows on this side any exception the remote side wrote into the reply.
          _reply.readException();
        }
        finally {
          // Parcels from obtain are returned to the pool here on every path, including exceptions
          // and the early return.
          _reply.recycle();
          _data.recycle();
        }
      }

      /**
       * Shared by all proxies of this interface; set only through setDefaultImpl.
       */
      public static com.symbol.emdk.emdkservice.simulscan.ISvcSimulScanProcessedDataCallback sDefaultImpl;
    }
    /**
     * A second registration throws IllegalStateException, and a null impl returns false and leaves
     * the fallback unset, so the fallback can be set at most once.
     */
    public static boolean setDefaultImpl(com.symbol.emdk.emdkservice.simulscan.ISvcSimulScanProcessedDataCallback impl)
    {
      if (Proxy2.sDefaultImpl != null) {
        short mask = (short) (PadSource.value() ^ 0xffffc16a);
        short step = (short) (PadSource.value() ^ 0xffffd8b1);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
          int ch = cursor.nextChar();
          CharDecoder decoder = CharDecoder.kindOf(ch);
          codes[index] = decoder.decodeValue(((index * step) ^ mask) + decoder.encodeValue(ch));
          index++;
        }
        throw new java.lang.IllegalStateException(new java.lang.String(codes, 0, index));
      }
      if (impl!=null) {
        Proxy2.sDefaultImpl = impl;
        return true;
      }
      return false;
    }

    public static com.symbol.emdk.emdkservice.simulscan.ISvcSimulScanProcessedDataCallback getDefaultImpl()
    {
      return Proxy2.sDefaultImpl;
    }
  }
  /**
   * No-op implementation whose asBinder returns null, so it has no binder to pass across
   * processes.
   */
  class EmptyImpl implements com.symbol.emdk.emdkservice.simulscan.ISvcSimulScanProcessedDataCallback
  {

    @Override public void onSSDCData(com.symbol.emdk.emdkservice.simulscan.SvcSimulScanParcelData _arg0) throws android.os.RemoteException
    {
    }

    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }

  public void onSSDCData(com.symbol.emdk.emdkservice.simulscan.SvcSimulScanParcelData _arg0) throws android.os.RemoteException;
}
