/*
 * Defines a one-method Binder callback that carries scanner status, as SvcStatusData, across
 * processes. It follows the same stub and proxy pattern as the scan-data callback. The proxy's
 * onStatus writes a token, a presence flag and the parcelled data, then issues transaction 1. The
 * stub's onTransact verifies the token, rebuilds the data or null, and calls the subclass's
 * onStatus. Descriptors and the default-impl error message are rebuilt at each use from key
 * values, some through a cycling ShortTable. A once-settable static default implementation
 * receives calls the remote side leaves unhandled.
 */
package com.symbol.emdk.emdkservice.barcode;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import decoder.CharCodec;
import app.util.CharCursor;
import decoder.KeyBase;
import decoder.KeyMask;
import decoder.KeyOffset;
import decoder.KeySalt;
import decoder.KeyShift;
import app.util.ShortTable;
import decoder.TextDecoder;

public interface ISvcScanStatusCallback extends IInterface {
   void onStatus(SvcStatusData data) throws RemoteException;

   public abstract static class ScanStatusCallbackStub extends Binder implements ISvcScanStatusCallback {
      /**
       * Built once at class load by TextDecoder from a key XORed with a constant that is itself
       * folded from three XORed terms.
       */
      public static final String DESCRIPTOR = TextDecoder.decodeWithKey("", (short) (KeyMask.value() ^ (0x577ef86d ^ 0x43e5c720 ^ 0xeb6482e7)));
      public static final int TRANSACTION_onStatus = 1;

      /**
       * Adds shift twice, plus the position, to each code point's offset. For example, with shift
       * 3 at position 2, the offset grows by 8. The stub then registers itself under the resulting
       * descriptor.
       */
      public ScanStatusCallbackStub() {
         short shift = (short) (KeyShift.value() ^ 0xfffffe7e);
         int[] chars = new int["".length()];
         CharCursor cursor = new CharCursor("");
         int index = 0;
         while (cursor.hasNext()) {
            int ch = cursor.next();
            CharCodec codec = CharCodec.of(ch);
            chars[index] = codec.fromOffset(shift + shift + index + codec.toOffset(ch));
            index++;
         }
         String descriptor = new String(chars, 0, index);
         this.attachInterface(this, descriptor);
      }

      /**
       * Null yields null. A matching local object is returned as is, and anything else gets a new
       * proxy.
       */
      public static ISvcScanStatusCallback asInterface(IBinder obj) {
         if (obj == null) {
            return null;
         } else {
            short shift = (short) (KeyShift.value() ^ 0xffffdda1);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
               int ch = cursor.next();
               CharCodec codec = CharCodec.of(ch);
               int offset = codec.toOffset(ch);
               short[] table = ShortTable.values;
               // Because + binds tighter than ^, each offset has table[index % table.length] ^
               // (shift + index) subtracted. The table entry cycles, so with a four-entry table,
               // position 5 uses entry 1.
               chars[index] = codec.fromOffset(offset - (table[index % table.length] ^ shift + index));
               index++;
            }
            String descriptor = new String(chars, 0, index);
            IInterface iin = obj.queryLocalInterface(descriptor);
            return (ISvcScanStatusCallback)(iin != null && iin instanceof ISvcScanStatusCallback ? (ISvcScanStatusCallback)iin : new ISvcScanStatusCallback.ScanStatusCallbackStub.ScanStatusCallbackProxy(obj));
         }
      }

      public IBinder asBinder() {
         return this;
      }

      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         // The descriptor is rebuilt from a masked key on every transaction, and the same value
         // serves both the token check and the INTERFACE_TRANSACTION reply.
         String descriptor = TextDecoder.decodeWithMask("", (short) (KeyBase.value() ^ 0xffff9b7d));
         SvcStatusData _arg0;
         switch (code) {
            case 1:
               data.enforceInterface(descriptor);
               // A nonzero flag means SvcStatusData follows in the parcel. Zero means the callback
               // receives null.
               if (data.readInt() != 0) {
                  _arg0 = (SvcStatusData)SvcStatusData.CREATOR.createFromParcel(data);
               } else {
                  _arg0 = null;
               }

               this.onStatus(_arg0);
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
       * Stores the first non-null impl and returns true, and returns false for null. Once an impl
       * is stored, any further call throws IllegalStateException.
       */
      public static boolean setDefaultImpl(ISvcScanStatusCallback impl) {
         if (ISvcScanStatusCallback.ScanStatusCallbackStub.ScanStatusCallbackProxy.sDefaultImpl == null) {
            if (impl != null) {
               ISvcScanStatusCallback.ScanStatusCallbackStub.ScanStatusCallbackProxy.sDefaultImpl = impl;
               return true;
            }
         } else {
            short shift = (short) (KeyOffset.value() ^ 0xffffdf8b);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
               int ch = cursor.next();
               CharCodec codec = CharCodec.of(ch);
               int offset = codec.toOffset(ch);
               short[] table = ShortTable.values;
               // Parsed as (table entry ^ (2 * shift + index)) + offset, so the table and the
               // shift both vary with position.
               chars[index] = codec.fromOffset((table[index % table.length] ^ shift + shift + index) + offset);
               index++;
            }
            String message = new String(chars, 0, index);
            throw new IllegalStateException(message);
         }

         return false;
      }

      public static ISvcScanStatusCallback getDefaultImpl() {
         return ISvcScanStatusCallback.ScanStatusCallbackStub.ScanStatusCallbackProxy.sDefaultImpl;
      }

      public static class ScanStatusCallbackProxy implements ISvcScanStatusCallback {
         /**
          * Shared by every status proxy and consulted only when a transaction goes unhandled.
          */
         public static ISvcScanStatusCallback sDefaultImpl;
         public IBinder mRemote;

         public ScanStatusCallbackProxy(IBinder remote) {
            this.mRemote = remote;
         }

         public void onStatus(SvcStatusData data) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            short base = (short) (KeySalt.value() ^ 0x4b99);
            short step = (short) (KeySalt.value() ^ 0x6a2a);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
               int ch = cursor.next();
               CharCodec codec = CharCodec.of(ch);
               int offset = codec.toOffset(ch);
               short[] table = ShortTable.values;
               // Subtracts table entry ^ (index * step + base). For example, at position 3 the XOR
               // operand is 3 * step + base.
               chars[index] = codec.fromOffset(offset - (table[index % table.length] ^ index * step + base));
               index++;
            }
            String descriptor = new String(chars, 0, index);

            try {
               _data.writeInterfaceToken(descriptor);
               if (data != null) {
                  _data.writeInt(1);
                  data.writeToParcel(_data, 0);
               } else {
                  _data.writeInt(0);
               }

               // If transact returns false and a default impl is set, that impl handles the call
               // and the reply parcel is skipped.
               boolean _status = this.mRemote.transact(1, _data, _reply, 0);
               if (!_status && ISvcScanStatusCallback.ScanStatusCallbackStub.getDefaultImpl() != null) {
                  ISvcScanStatusCallback.ScanStatusCallbackStub.getDefaultImpl().onStatus(data);
                  return;
               }

               // Rethrows an exception the remote onTransact wrote into the reply.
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
            short shift = (short) (KeySalt.value() ^ 0x257);
            short base = (short) (KeySalt.value() ^ 0x56c4);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
               int ch = cursor.next();
               CharCodec codec = CharCodec.of(ch);
               // Each offset loses shift plus its position, then base.
               chars[index] = codec.fromOffset(codec.toOffset(ch) - (shift + index) - base);
               index++;
            }
            return new String(chars, 0, index);
         }
      }
   }

   /**
    * Does nothing on status, and asBinder returns null, so it has no binder.
    */
   public static class NullScanStatusCallback implements ISvcScanStatusCallback {
      public void onStatus(SvcStatusData data) throws RemoteException {
      }

      public IBinder asBinder() {
         return null;
      }
   }
}
