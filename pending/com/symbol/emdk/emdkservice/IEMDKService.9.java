package com.symbol.emdk.emdkservice;

import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import util.CharCategory;
import app.util.CharCursor;
import util.CharDecoder;
import util.KeyPairDecoder;
import util.KeyTable;
import util.MaskProvider;
import util.SaltProvider;
import app.util.SeedGenerator;
import app.util.SeedProvider;
import util.SeedSource;
import util.SeedSupplier;
import util.ShortKeyDecoder;
import util.StringDecoder;
import util.TextDecoder;
import com.symbol.emdk.emdkservice.notification.IAdminConnectionCallback;

public interface IEMDKService extends IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends Binder implements IEMDKService
  {
    public static class Proxy implements IEMDKService
    {
      public IBinder mRemote;
      @Override public int nfnCancelNotification(int idip) throws RemoteException
      {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        // Decode the interface descriptor.
        short key = (short) (SeedProvider.seed() ^ 0xffffbf31);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
          int codePoint = cursor.next();
          CharCategory category = CharCategory.of(codePoint);
          int value = category.toValue(codePoint);
          short[] table = KeyTable.keys;
          codes[n] = category.fromValue((table[n % table.length] ^ key + key + n) + value);
          n++;
        }
        String descriptor = new String(codes, 0, n);
        int _result;
        try {
          _data.writeInterfaceToken(descriptor);
          _data.writeInt(idip);
          boolean _status = mRemote.transact(93, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().nfnCancelNotification(idip);
          }
          _reply.readException();
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public int nfnDisable(int idip) throws RemoteException
      {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        // Decode the interface descriptor.
        short key = (short) (SeedGenerator.seed() ^ 0xffffea56);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
          int codePoint = cursor.next();
          CharCategory category = CharCategory.of(codePoint);
          codes[n] = category.fromValue(key + key + key + n + category.toValue(codePoint));
          n++;
        }
        String descriptor = new String(codes, 0, n);
        int _result;
        try {
          _data.writeInterfaceToken(descriptor);
          _data.writeInt(idip);
          boolean _status = mRemote.transact(94, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().nfnDisable(idip);
          }
          _reply.readException();
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public int nfnRelease(int notificationHandle) throws RemoteException
      {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        String descriptor = StringDecoder.decode("", (short) (SeedSupplier.seed() ^ 0x3a89));
        int _result;
        try {
          _data.writeInterfaceToken(descriptor);
          _data.writeInt(notificationHandle);
          boolean _status = mRemote.transact(95, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().nfnRelease(notificationHandle);
          }
          _reply.readException();
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public boolean nfnIsConnected(int notificationHandle) throws RemoteException
      {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        String descriptor = KeyPairDecoder.decode("",
            (short) (SeedProvider.seed() ^ 0xfffff221), (short) (SeedProvider.seed() ^ 0xffffb54b));
        boolean _result;
        try {
          _data.writeInterfaceToken(descriptor);
          _data.writeInt(notificationHandle);
          boolean _status = mRemote.transact(96, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().nfnIsConnected(notificationHandle);
          }
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public boolean nfnIsEnabled(int idip) throws RemoteException
      {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        String descriptor = TextDecoder.decode("",
            (short) (SeedGenerator.seed() ^ 0xffffa277), (short) (SeedGenerator.seed() ^ 0xffffd736));
        boolean _result;
        try {
          _data.writeInterfaceToken(descriptor);
          _data.writeInt(idip);
          boolean _status = mRemote.transact(97, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().nfnIsEnabled(idip);
          }
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public boolean sendAnalytics(Intent d) throws RemoteException
      {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        // Decode the interface descriptor.
        short key = (short) (SeedSupplier.seed() ^ 0x5493);
        short step = (short) (SeedSupplier.seed() ^ 0x922);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
          int codePoint = cursor.next();
          CharCategory category = CharCategory.of(codePoint);
          codes[n] = category.fromValue(category.toValue(codePoint) - (key + n) - step);
          n++;
        }
        String descriptor = new String(codes, 0, n);
        boolean _result;
        try {
          _data.writeInterfaceToken(descriptor);
          if (d!=null) {
            _data.writeInt(1);
            d.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(98, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().sendAnalytics(d);
          }
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public Bundle nfnGetParams(int idip, Bundle callerBundle) throws RemoteException
      {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        // Decode the interface descriptor.
        short key = (short) (SeedSource.seed() ^ 0xffffe735);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
          int codePoint = cursor.next();
          CharCategory category = CharCategory.of(codePoint);
          codes[n] = category.fromValue((key ^ n) + category.toValue(codePoint));
          n++;
        }
        String descriptor = new String(codes, 0, n);
        Bundle _result;
        try {
          _data.writeInterfaceToken(descriptor);
          _data.writeInt(idip);
          if (callerBundle!=null) {
            _data.writeInt(1);
            callerBundle.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(99, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().nfnGetParams(idip, callerBundle);
          }
          _reply.readException();
          if ((0!=_reply.readInt())) {
            _result = Bundle.CREATOR.createFromParcel(_reply);
          }
          else {
            _result = null;
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void nfnAddConnectionListener(IAdminConnectionCallback callback) throws RemoteException
      {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        String descriptor = CharDecoder.decode("", (short) (SaltProvider.seed() ^ 0xffff932f));
        try {
          _data.writeInterfaceToken(descriptor);
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          boolean _status = mRemote.transact(100, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().nfnAddConnectionListener(callback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void nfnRemoveConectionListener(IAdminConnectionCallback callback) throws RemoteException
      {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        // Decode the interface descriptor.
        short key = (short) (SaltProvider.seed() ^ 0xffffdb7a);
        short step = (short) (SaltProvider.seed() ^ 0xffff85dc);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
          int codePoint = cursor.next();
          CharCategory category = CharCategory.of(codePoint);
          codes[n] = category.fromValue(category.toValue(codePoint) - (n * step ^ key));
          n++;
        }
        String descriptor = new String(codes, 0, n);
        try {
          _data.writeInterfaceToken(descriptor);
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          boolean _status = mRemote.transact(101, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().nfnRemoveConectionListener(callback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public int nfnSetParams(int idip, Bundle callerBundle) throws RemoteException
      {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        String descriptor = KeyPairDecoder.decodeText("", (short) (SeedSupplier.seed() ^ 0x5e29),
            (short) (SeedSupplier.seed() ^ 0x61bc));
        int _result;
        try {
          _data.writeInterfaceToken(descriptor);
          _data.writeInt(idip);
          if (callerBundle!=null) {
            _data.writeInt(1);
            callerBundle.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(102, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().nfnSetParams(idip, callerBundle);
          }
          _reply.readException();
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public int nfnStartBeaconing(int idip, Bundle bConfig) throws RemoteException
      {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        String descriptor = ShortKeyDecoder.decode("", (short) (MaskProvider.seed() ^ 0xffffc5ea));
        int _result;
        try {
          _data.writeInterfaceToken(descriptor);
          _data.writeInt(idip);
          if (bConfig!=null) {
            _data.writeInt(1);
            bConfig.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(103, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().nfnStartBeaconing(idip, bConfig);
          }
          _reply.readException();
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public int nfnStopBeaconing(int idip, Bundle bConfig) throws RemoteException
      {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        // Decode the interface descriptor.
        short key = (short) (SeedSupplier.seed() ^ 0x65cc);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
          int codePoint = cursor.next();
          CharCategory category = CharCategory.of(codePoint);
          codes[n] = category.fromValue(key + key + n + category.toValue(codePoint));
          n++;
        }
        String descriptor = new String(codes, 0, n);
        int _result;
        try {
          _data.writeInterfaceToken(descriptor);
          _data.writeInt(idip);
          if (bConfig!=null) {
            _data.writeInt(1);
            bConfig.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(104, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().nfnStopBeaconing(idip, bConfig);
          }
          _reply.readException();
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public int samInitSAMManager() throws RemoteException
      {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        String descriptor = CharDecoder.decodeText("", (short) (SaltProvider.seed() ^ 0xffffef15));
        int _result;
        try {
          _data.writeInterfaceToken(descriptor);
          boolean _status = mRemote.transact(105, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().samInitSAMManager();
          }
          _reply.readException();
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void samShutdownSAMManager() throws RemoteException
      {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        String descriptor = KeyPairDecoder.decode("",
            (short) (SeedSupplier.seed() ^ 0x451f), (short) (SeedSupplier.seed() ^ 0x4206));
        try {
          _data.writeInterfaceToken(descriptor);
          boolean _status = mRemote.transact(106, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().samShutdownSAMManager();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public int samConnect(int connectionHandle) throws RemoteException
      {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        // Decode the interface descriptor.
        short key = (short) (SeedSupplier.seed() ^ 0x227b);
        short step = (short) (SeedSupplier.seed() ^ 0x2abf);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
          int codePoint = cursor.next();
          CharCategory category = CharCategory.of(codePoint);
          int value = category.toValue(codePoint);
          short[] table = KeyTable.keys;
          codes[n] = category.fromValue((table[n % table.length] ^ key + key + n * step) + value);
          n++;
        }
        String descriptor = new String(codes, 0, n);
        int _result;
        try {
          _data.writeInterfaceToken(descriptor);
          _data.writeInt(connectionHandle);
          boolean _status = mRemote.transact(107, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().samConnect(connectionHandle);
          }
          _reply.readException();
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public int samClose(int connectionHandle) throws RemoteException
      {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        String descriptor = StringDecoder.decodeText("", (short) (SeedGenerator.seed() ^ 0xffffb3f8));
        int _result;
        try {
          _data.writeInterfaceToken(descriptor);
          _data.writeInt(connectionHandle);
          boolean _status = mRemote.transact(108, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().samClose(connectionHandle);
          }
          _reply.readException();
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
    }
  }
}
