/*
 * Defines a binder callback that reports a change in scanner connection status, given as an
 * optional SvcConnectionStatus. ScanConnectionCallbackStub is the receiving side: onTransact
 * checks the caller's interface token, reads a presence flag and the status, then calls the
 * subclass's onConnectionChange. ScanConnectionCallbackProxy is the sending side: it writes the
 * token, the flag and the status, then transacts on the remote binder. When the remote reports the
 * code as unhandled, the call falls back to a static default implementation, which can be set only
 * once. Every descriptor or token string is computed at runtime from seed sources and KeyTable.
 */
package com.symbol.emdk.emdkservice.barcode;

import util.AppSeedSource;
import app.util.CharCursor;
import util.KeySeedSource;
import util.KeyTable;
import util.LabelDecoder;
import app.util.RandomBits;
import util.RuntimeSeedSource;
import app.util.SeedProvider;
import util.SessionSeedSource;
import util.StringUnmasker;
import util.TokenDecoder;
import app.util.Utf8Category;

public interface ISvcScanConnectionCallback extends android.os.IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class ScanConnectionCallbackStub extends android.os.Binder implements ISvcScanConnectionCallback
  {
    public static final String DESCRIPTOR;

    static
    {
      int key = RandomBits.get() ^ 0x1e376aaf;
      // DESCRIPTOR is fixed when the class initializes, from one RandomBits read and one
      // SeedProvider read combined with a mask.
      DESCRIPTOR = StringUnmasker.decodeSingle("", (short) (SeedProvider.get() ^ key));
    }

    /** Construct the stub and attach it to the interface. */
    public ScanConnectionCallbackStub()
    {
            // Registers this object under a string computed from KeySeedSource. asInterface finds
            // it in the same process only when its own computed string equals this one.
            attachInterface(this, LabelDecoder.decode("", (short) (KeySeedSource.get() ^ 0xffffeb73), (short) (KeySeedSource.get() ^ 0xfffff540)));
    }

    /**
     * Cast an IBinder object into an com.symbol.emdk.emdkservice.barcode.ISvcScanConnectionCallback
     * interface, generating a proxy if needed.
     */
    public static com.symbol.emdk.emdkservice.barcode.ISvcScanConnectionCallback asInterface(android.os.IBinder obj)
    {
      // A null binder gives null, not a proxy.
      if ((obj == null)) {
        return null;
      }
      short key = (short) (RuntimeSeedSource.get() ^ 0xffff9fad);
      int[] codes = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int count = 0;
      while (cursor.hasNext()) {
        int ch = cursor.next();
        Utf8Category category = Utf8Category.of(ch);
        // Each code point is raised by key plus its index; for index 3 the amount added is key +
        // 3.
        codes[count] = category.encode(key + count + category.decode(ch));
        count++;
      }
      // A local object attached under a matching string is returned as is and its calls skip
      // parceling; otherwise a proxy is built around the binder.
      android.os.IInterface iin = (android.os.IInterface)obj.queryLocalInterface(new String(codes, 0, count));
      if (((iin != null) && (iin instanceof com.symbol.emdk.emdkservice.barcode.ISvcScanConnectionCallback))) {
        return ((com.symbol.emdk.emdkservice.barcode.ISvcScanConnectionCallback)iin);
      }
      return new com.symbol.emdk.emdkservice.barcode.ISvcScanConnectionCallback.ScanConnectionCallbackStub.ScanConnectionCallbackProxy(obj);
    }

    @Override public android.os.IBinder asBinder()
    {
      return this;
    }

    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      // The descriptor is recomputed per transaction and serves both the descriptor query and the
      // token check.
      java.lang.String descriptor = TokenDecoder.decode("", (short) (KeySeedSource.get() ^ 0xffffe3ff));
      switch (code)
      {
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_onConnectionChange:
        {
          // enforceInterface throws SecurityException when the token the proxy wrote does not
          // equal descriptor.
          data.enforceInterface(descriptor);
          com.symbol.emdk.emdkservice.barcode.SvcConnectionStatus _arg0;
          // A nonzero flag means a parcelled status follows; zero means the caller passed null,
          // and null is what the callback receives.
          if ((0!=data.readInt())) {
            _arg0 = com.symbol.emdk.emdkservice.barcode.SvcConnectionStatus.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          this.onConnectionChange(_arg0);
          // The proxy's readException expects this marker after a successful callback.
          reply.writeNoException();
          return true;
        }
      }
      // Codes other than the two handled here go to Binder's own onTransact.
      return super.onTransact(code, data, reply, flags);
    }

    public static class ScanConnectionCallbackProxy implements com.symbol.emdk.emdkservice.barcode.ISvcScanConnectionCallback
    {
      /**
       * The remote binder that all calls go to.
       */
      public android.os.IBinder mRemote;

      public ScanConnectionCallbackProxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }

      @Override public android.os.IBinder asBinder()
      {
        return mRemote;
      }

      public java.lang.String getInterfaceDescriptor()
      {
        short key = (short) (RuntimeSeedSource.get() ^ 0xffffa17a);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
          int ch = cursor.next();
          Utf8Category category = Utf8Category.of(ch);
          int value = category.decode(ch);
          short[] keys = KeyTable.keys;
          // By Java precedence this adds (keys[i % length] ^ (2*key + i)) to each value; for index
          // 1 that is keys[1 % length] ^ (2*key + 1).
          codes[count] = category.encode((keys[count % keys.length] ^ key + key + count) + value);
          count++;
        }
        return new String(codes, 0, count);
      }

      @Override public void onConnectionChange(com.symbol.emdk.emdkservice.barcode.SvcConnectionStatus status) throws android.os.RemoteException
      {
        // Both parcels are pooled and recycled in finally, whether transact succeeds or throws.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        short key = (short) (AppSeedSource.get() ^ 0x7582);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
          int ch = cursor.next();
          Utf8Category category = Utf8Category.of(ch);
          // Each code point is raised by three times key plus its index, and the result becomes
          // the token that the stub's enforceInterface checks.
          codes[count] = category.encode(key + key + key + count + category.decode(ch));
          count++;
        }
        String token = new String(codes, 0, count);
        try {
          _data.writeInterfaceToken(token);
          // This layout must match onTransact: 1 then the status's own fields, or 0 alone for
          // null.
          if ((status!=null)) {
            _data.writeInt(1);
            status.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          // With flags 0 this call waits for the remote reply.
          boolean _status = mRemote.transact(TRANSACTION_onConnectionChange, _data, _reply, 0);
          // A false return means the remote did not handle the code; a default implementation, if
          // one is set, then receives the call and the reply is skipped.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onConnectionChange(status);
            return;
          }
          // Rethrows an exception the remote side wrote into the reply, if there is one.
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * One field shared by every proxy, assigned only through setDefaultImpl.
       */
      public static com.symbol.emdk.emdkservice.barcode.ISvcScanConnectionCallback sDefaultImpl;
    }
    /**
     * The single transaction code, the first one available for user calls.
     */
    public static final int TRANSACTION_onConnectionChange = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    /**
     * The default can be set once: after that, any call throws IllegalStateException, while
     * passing null returns false and changes nothing.
     */
    public static boolean setDefaultImpl(com.symbol.emdk.emdkservice.barcode.ISvcScanConnectionCallback impl) {
      if (ScanConnectionCallbackStub.ScanConnectionCallbackProxy.sDefaultImpl != null) {
        short offset = (short) (SessionSeedSource.get() ^ 0xfffff546);
        short step = (short) (SessionSeedSource.get() ^ 0xffffbb28);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
          int ch = cursor.next();
          Utf8Category category = Utf8Category.of(ch);
          int value = category.decode(ch);
          short[] keys = KeyTable.keys;
          // Precedence makes the amount added keys[i % length] ^ (2*offset + i*step); at index 0
          // it is keys[0] ^ 2*offset. The resulting string becomes the exception message.
          codes[count] = category.encode((keys[count % keys.length] ^ offset + offset + count * step) + value);
          count++;
        }
        throw new IllegalStateException(new String(codes, 0, count));
      }
      if (impl != null) {
        ScanConnectionCallbackStub.ScanConnectionCallbackProxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static com.symbol.emdk.emdkservice.barcode.ISvcScanConnectionCallback getDefaultImpl() {
      return ScanConnectionCallbackStub.ScanConnectionCallbackProxy.sDefaultImpl;
    }
  }
  /**
   * Ignores every notification, and its asBinder returns null because no binder stands behind it.
   */
  public static class ScanConnectionCallbackDefaultImpl implements com.symbol.emdk.emdkservice.barcode.ISvcScanConnectionCallback
  {
    @Override public android.os.IBinder asBinder() {
      return null;
    }
    @Override public void onConnectionChange(com.symbol.emdk.emdkservice.barcode.SvcConnectionStatus status) throws android.os.RemoteException {}


  }


  /**
   * The status may be null; the proxy then sends only a 0 flag, and the stub delivers null.
   */
  public void onConnectionChange(com.symbol.emdk.emdkservice.barcode.SvcConnectionStatus status) throws android.os.RemoteException;
}
