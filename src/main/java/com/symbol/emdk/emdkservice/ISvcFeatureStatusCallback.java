/*
 * Defines a binder callback that carries a feature status, an int feature type plus an optional
 * SvcResult, between processes. On the receiving side, StatusCallbackStub.onTransact checks the
 * interface token, reads the arguments from the parcel and calls the subclass's onStatus.
 * StatusCallbackProxy does the reverse: it writes a token, the int and a presence flag followed by
 * the result, then calls transact on the remote binder. A static default implementation, which can
 * be set once, takes the call when transact reports the code as unhandled. Descriptor strings are
 * computed at runtime from seed sources.
 */
package com.symbol.emdk.emdkservice;

import util.AppSeedSource;
import app.util.CharCursor;
import util.ConfigSeedSource;
import util.KeySeedSource;
import util.KeyTable;
import util.MessageDecoder;
import app.util.RandomBits;
import app.util.SeedProvider;
import util.StringDecoder;
import util.StringUnmasker;
import app.util.Utf8Category;

public interface ISvcFeatureStatusCallback extends android.os.IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class StatusCallbackStub extends android.os.Binder implements ISvcFeatureStatusCallback
  {
    public static final String DESCRIPTOR;

    static
    {
      // The key mixes the app seed with a fixed mask. The config seed is then combined with it to
      // form the first short argument, so DESCRIPTOR depends on what both sources return when the
      // class initializes.
      int key = AppSeedSource.get() ^ (0xccbde0 ^ 0x5bdd3b2);
      DESCRIPTOR = StringDecoder.decode("", (short) (ConfigSeedSource.get() ^ key), (short) (ConfigSeedSource.get() ^ (0x4a5ca24a ^ 0x7c7b663 ^ 0x4d9b1165)));
    }

    /** Construct the stub and attach it to the interface. */
    public StatusCallbackStub()
    {
      // The constructor registers this object as the local implementation under a computed string.
      // asInterface's queryLocalInterface finds the stub only when its own lookup string matches
      // this one.
      short offset = (short) (SeedProvider.get() ^ 0xffff9cef);
      short shift = (short) (SeedProvider.get() ^ 0xffffa397);
      int[] codes = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int count = 0;
      // Each code point is classified by Utf8Category, turned into a number, reduced by offset
      // plus its index plus shift, and encoded back.
      while (cursor.hasNext()) {
        int ch = cursor.next();
        Utf8Category category = Utf8Category.of(ch);
        codes[count] = category.encode(category.decode(ch) - (offset + count) - shift);
        count++;
      }
      attachInterface(this, new String(codes, 0, count));
    }

    /**
     * Cast an IBinder object into an com.symbol.emdk.emdkservice.ISvcFeatureStatusCallback
     * interface, generating a proxy if needed.
     */
    public static com.symbol.emdk.emdkservice.ISvcFeatureStatusCallback asInterface(android.os.IBinder obj)
    {
      // A null binder yields null rather than a proxy.
      if ((obj == null)) {
        return null;
      }
      // queryLocalInterface returns an object only for a binder in this process that was attached
      // under the same string; calls on it then run directly, with no parceling.
      android.os.IInterface iin = (android.os.IInterface)obj.queryLocalInterface(StringUnmasker.decodePair("", (short) (KeySeedSource.get() ^ 0xffffc591), (short) (KeySeedSource.get() ^ 0xffff9141)));
      if (((iin != null) && (iin instanceof com.symbol.emdk.emdkservice.ISvcFeatureStatusCallback))) {
        return ((com.symbol.emdk.emdkservice.ISvcFeatureStatusCallback)iin);
      }
      // Otherwise a proxy is returned that marshals every call through transact.
      return new com.symbol.emdk.emdkservice.ISvcFeatureStatusCallback.StatusCallbackStub.StatusCallbackProxy(obj);
    }

    @Override public android.os.IBinder asBinder()
    {
      return this;
    }

    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      // The descriptor is recomputed on every transaction, and both cases below depend on it.
      java.lang.String descriptor = StringDecoder.decodeOffset("", (short) (KeySeedSource.get() ^ 0xffffb0b2), (short) (KeySeedSource.get() ^ 0xffffd166));
      switch (code)
      {
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_onStatus:
        {
          // enforceInterface throws SecurityException when the caller's token differs from
          // descriptor, so the proxy's writeInterfaceToken must yield the same string.
          data.enforceInterface(descriptor);
          int _arg0;
          // Reads mirror the proxy's writes: the feature type, then a flag, then a SvcResult only
          // when the flag is nonzero; a zero flag gives onStatus a null result.
          _arg0 = data.readInt();
          com.symbol.emdk.emdkservice.SvcResult _arg1;
          if ((0!=data.readInt())) {
            _arg1 = com.symbol.emdk.emdkservice.SvcResult.CREATOR.createFromParcel(data);
          }
          else {
            _arg1 = null;
          }
          this.onStatus(_arg0, _arg1);
          // writeNoException is what the proxy's readException consumes when the call succeeded.
          reply.writeNoException();
          return true;
        }
      }
      // Any other code goes to Binder's own onTransact.
      return super.onTransact(code, data, reply, flags);
    }

    public static class StatusCallbackProxy implements com.symbol.emdk.emdkservice.ISvcFeatureStatusCallback
    {
      /**
       * The binder that every call is sent to, also returned by asBinder.
       */
      public android.os.IBinder mRemote;

      public StatusCallbackProxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }

      @Override public android.os.IBinder asBinder()
      {
        return mRemote;
      }

      public java.lang.String getInterfaceDescriptor()
      {
        short offset = (short) (ConfigSeedSource.get() ^ 0x677a);
        short step = (short) (ConfigSeedSource.get() ^ 0xdff);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
          int ch = cursor.next();
          Utf8Category category = Utf8Category.of(ch);
          int value = category.decode(ch);
          short[] keys = KeyTable.keys;
          // Because * and + bind tighter than ^, the amount subtracted is keys[i % length] ^
          // (i*step + offset); for index 2 that is keys[2 % length] ^ (2*step + offset).
          codes[count] = category.encode(value - (keys[count % keys.length] ^ count * step + offset));
          count++;
        }
        return new String(codes, 0, count);
      }

      @Override public void onStatus(int featureType, com.symbol.emdk.emdkservice.SvcResult result) throws android.os.RemoteException
      {
        // Both parcels come from Parcel's pool and are recycled in the finally block, even when
        // transact or readException throws.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        short key = (short) (RandomBits.get() ^ 0xffffedaf);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
          int ch = cursor.next();
          Utf8Category category = Utf8Category.of(ch);
          // The token is each code point minus (key ^ index). The stub's enforceInterface compares
          // it with its own descriptor.
          codes[count] = category.encode(category.decode(ch) - (key ^ count));
          count++;
        }
        String token = new String(codes, 0, count);
        try {
          _data.writeInterfaceToken(token);
          // The write order must match onTransact: the int, then 1 followed by the result's
          // fields, or 0 alone for null.
          _data.writeInt(featureType);
          if ((result!=null)) {
            _data.writeInt(1);
            result.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          // With flags 0 the call blocks until the remote side replies.
          boolean _status = mRemote.transact(TRANSACTION_onStatus, _data, _reply, 0);
          // A false return means the remote did not handle the code; a default implementation, if
          // set, then gets the call and the reply is never read.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onStatus(featureType, result);
            return;
          }
          // Rethrows any exception the remote wrote into the reply.
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Shared by all proxies; only setDefaultImpl assigns it.
       */
      public static com.symbol.emdk.emdkservice.ISvcFeatureStatusCallback sDefaultImpl;
    }
    public static final int TRANSACTION_onStatus = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    /**
     * Once a default is set, any further call throws IllegalStateException; passing null returns
     * false and leaves it unset.
     */
    public static boolean setDefaultImpl(com.symbol.emdk.emdkservice.ISvcFeatureStatusCallback impl) {
      if (StatusCallbackStub.StatusCallbackProxy.sDefaultImpl != null) {
        throw new IllegalStateException(MessageDecoder.decode("", (short) (AppSeedSource.get() ^ 0x5533)));
      }
      if (impl != null) {
        StatusCallbackStub.StatusCallbackProxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static com.symbol.emdk.emdkservice.ISvcFeatureStatusCallback getDefaultImpl() {
      return StatusCallbackStub.StatusCallbackProxy.sDefaultImpl;
    }
  }
  /**
   * A do-nothing implementation whose asBinder returns null, so no binder stands behind it.
   */
  public static class StatusCallbackDefaultImpl implements com.symbol.emdk.emdkservice.ISvcFeatureStatusCallback
  {
    @Override public android.os.IBinder asBinder() {
      return null;
    }
    @Override public void onStatus(int featureType, com.symbol.emdk.emdkservice.SvcResult result) throws android.os.RemoteException {}


  }


  /**
   * The proxy sends a null result as flag 0, and the stub then passes null back in.
   */
  public void onStatus(int featureType, com.symbol.emdk.emdkservice.SvcResult result) throws android.os.RemoteException;
}
