/*
 * Defines a one-method Binder callback that carries scan results, as an SvcScanDataCollection,
 * from one process to another. On the sending side, asInterface wraps a remote IBinder in
 * ScanDataCallbackProxy. The proxy's onData writes an interface token, a presence flag and the
 * parcelled collection, then issues transaction 1. On the receiving side,
 * ScanDataCallbackStub.onTransact checks the token, rebuilds the collection (or null) from the
 * flag, and calls the subclass's onData. A static default implementation can be set once, and the
 * proxy falls back to it when transact reports the code unhandled.
 */
package com.symbol.emdk.emdkservice.barcode;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import decoder.CharCodec;
import app.util.CharCursor;
import decoder.KeyMask;
import decoder.KeyOffset;
import decoder.KeySalt;
import decoder.KeySeed;
import decoder.TextDecoder;
import decoder.TextRestorer;
import decoder.TextUnmasker;

public interface ISvcScanDataCallback extends IInterface {
   void onData(SvcScanDataCollection collection) throws RemoteException;

   public abstract static class ScanDataCallbackStub extends Binder implements ISvcScanDataCallback {
      public static final String DESCRIPTOR;
      public static final int TRANSACTION_onData = 1;

      static {
         // Derives two shorts from key values, then builds DESCRIPTOR one code point at a time.
         // Each character's codec offset is moved by shift plus its position minus base, then
         // mapped back through the same codec.
         int offsetKey = KeyOffset.value() ^ 0x92f275c4;
         int seedKey = KeySeed.value() ^ (0x4f693ff6 ^ 0xa97f48f);
         short shift = (short) (KeyMask.value() ^ offsetKey);
         short base = (short) (KeyMask.value() ^ seedKey);
         // chars is sized to the source length, and index ends as the number of code points read,
         // so only the filled part becomes the String.
         int[] chars = new int["".length()];
         CharCursor cursor = new CharCursor("");
         int index = 0;
         while (cursor.hasNext()) {
            int ch = cursor.next();
            CharCodec codec = CharCodec.of(ch);
            chars[index] = codec.fromOffset(shift + index + codec.toOffset(ch) - base);
            index++;
         }
         DESCRIPTOR = new String(chars, 0, index);
      }

      /**
       * Rebuilds the descriptor with a position-dependent subtraction and registers this object
       * under it. A queryLocalInterface call with a matching descriptor then returns this object
       * instead of a proxy.
       */
      public ScanDataCallbackStub() {
         short shift = (short) (KeySeed.value() ^ 0x1884);
         short base = (short) (KeySeed.value() ^ 0x368f);
         int[] chars = new int["".length()];
         CharCursor cursor = new CharCursor("");
         int index = 0;
         while (cursor.hasNext()) {
            int ch = cursor.next();
            CharCodec codec = CharCodec.of(ch);
            chars[index] = codec.fromOffset(codec.toOffset(ch) - (shift + index) - base);
            index++;
         }
         String descriptor = new String(chars, 0, index);
         this.attachInterface(this, descriptor);
      }

      /**
       * Returns null for a null binder. A local object registered under the descriptor that
       * implements this interface is returned directly, with no marshalling. Any other binder is
       * wrapped in a new proxy.
       */
      public static ISvcScanDataCallback asInterface(IBinder obj) {
         if (obj == null) {
            return null;
         } else {
            String descriptor = TextDecoder.decodeWithKeys("", (short) (KeySeed.value() ^ 0x2e0e), (short) (KeySeed.value() ^ 0xf97));
            IInterface iin = obj.queryLocalInterface(descriptor);
            return (ISvcScanDataCallback)(iin != null && iin instanceof ISvcScanDataCallback ? (ISvcScanDataCallback)iin : new ISvcScanDataCallback.ScanDataCallbackStub.ScanDataCallbackProxy(obj));
         }
      }

      public IBinder asBinder() {
         return this;
      }

      /**
       * Code 1 delivers a collection. INTERFACE_TRANSACTION replies with the descriptor. Other
       * codes go to Binder's default handling.
       */
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         String descriptor = TextUnmasker.unmaskWithKeys("", (short) (KeyMask.value() ^ 0xffffedd1), (short) (KeyMask.value() ^ 0xffffa37d));
         SvcScanDataCollection _arg0;
         switch (code) {
            case 1:
               // Rejects a parcel whose leading interface token differs from the descriptor,
               // before any payload is read.
               data.enforceInterface(descriptor);
               // Nonzero means a parcelled collection follows and zero means null, matching the
               // flag the proxy writes.
               if (data.readInt() != 0) {
                  _arg0 = (SvcScanDataCollection)SvcScanDataCollection.CREATOR.createFromParcel(data);
               } else {
                  _arg0 = null;
               }

               this.onData(_arg0);
               // Marks the reply as successful so the proxy's readException returns normally.
               reply.writeNoException();
               return true;
            case IBinder.INTERFACE_TRANSACTION:
               reply.writeString(descriptor);
               return true;
            default:
               return super.onTransact(code, data, reply, flags);
         }
      }

      /**
       * The fallback can be set once. The first non-null impl is stored and true returned, and
       * null is ignored with false. Any call after an impl is stored throws IllegalStateException
       * with a message built from key values.
       */
      public static boolean setDefaultImpl(ISvcScanDataCallback impl) {
         if (ISvcScanDataCallback.ScanDataCallbackStub.ScanDataCallbackProxy.sDefaultImpl == null) {
            if (impl != null) {
               ISvcScanDataCallback.ScanDataCallbackStub.ScanDataCallbackProxy.sDefaultImpl = impl;
               return true;
            }
         } else {
            short shift = (short) (KeyMask.value() ^ 0xffffa5fb);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
               int ch = cursor.next();
               CharCodec codec = CharCodec.of(ch);
               chars[index] = codec.fromOffset(codec.toOffset(ch) - (shift ^ index));
               index++;
            }
            String message = new String(chars, 0, index);
            throw new IllegalStateException(message);
         }

         return false;
      }

      public static ISvcScanDataCallback getDefaultImpl() {
         return ISvcScanDataCallback.ScanDataCallbackStub.ScanDataCallbackProxy.sDefaultImpl;
      }

      public static class ScanDataCallbackProxy implements ISvcScanDataCallback {
         /**
          * Shared by every proxy of this interface and read through getDefaultImpl.
          */
         public static ISvcScanDataCallback sDefaultImpl;
         public IBinder mRemote;

         public ScanDataCallbackProxy(IBinder remote) {
            this.mRemote = remote;
         }

         /**
          * Both parcels come from the pool and are recycled in finally, which also covers the
          * early default-impl return and any thrown exception.
          */
         public void onData(SvcScanDataCollection data) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            String descriptor = TextUnmasker.unmask("", (short) (KeySeed.value() ^ 0x5899), (short) (KeySeed.value() ^ 0x62b5));

            try {
               _data.writeInterfaceToken(descriptor);
               if (data != null) {
                  _data.writeInt(1);
                  data.writeToParcel(_data, 0);
               } else {
                  _data.writeInt(0);
               }

               // Only when transact returns false and a default impl exists is the call handed to
               // that impl locally, in which case the reply is never read.
               boolean _status = this.mRemote.transact(1, _data, _reply, 0);
               if (!_status && ISvcScanDataCallback.ScanDataCallbackStub.getDefaultImpl() != null) {
                  ISvcScanDataCallback.ScanDataCallbackStub.getDefaultImpl().onData(data);
                  return;
               }

               // Rethrows any exception the remote side recorded in the reply.
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         public IBinder asBinder() {
            return this.mRemote;
         }

         public String getInterfaceDescriptor() {
            return TextRestorer.restore("", (short) (KeySalt.value() ^ 0x1c6d), (short) (KeySalt.value() ^ 0x3b88));
         }
      }
   }

   /**
    * A no-op implementation. asBinder returns null, so it has no binder of its own.
    */
   public static class NullScanDataCallback implements ISvcScanDataCallback {
      public void onData(SvcScanDataCollection data) throws RemoteException {
      }

      public IBinder asBinder() {
         return null;
      }
   }
}
