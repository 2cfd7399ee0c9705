package com.symbol.emdk.emdkservice;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.util.CryptoUtils;
import app.util.MersenneTwister;
import app.util.LegacyUtils;
import app.util.JarVerifier;
import app.util.SeedProvider;
import app.util.XorShiftState;
import app.util.ApkPathResolver;
import app.util.CharCursor;
import app.util.KeyProviderE;
import app.util.KeyProviderC;
import app.util.AppUtils;
import util.StringDecoderC;
import app.util.SeededRandom;
import app.util.SeedGenerator;
import app.util.Utf8Category;

import com.symbol.emdk.emdkservice.barcode.ISvcScanConnectionCallback;
import com.symbol.emdk.emdkservice.barcode.SvcErrorCode;
import com.symbol.emdk.emdkservice.barcode.SvcScannerConfig;

public interface IEMDKService extends IInterface {

    public static abstract class Stub extends Binder implements IEMDKService {

        public static class Proxy2 implements IEMDKService {
            public IBinder mRemote;

            @Override // com.symbol.emdk.emdkservice.IEMDKService
            public void scnAddConnectionListener(ISvcScanConnectionCallback listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                short key = (short) (SeedProvider.key() ^ 0xffff940b);
                int[] codePoints = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                // Decodes the interface descriptor character by character
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    Utf8Category category = Utf8Category.of(codePoint);
                    codePoints[index] = category.toCodePoint(category.toValue(codePoint) - (key + key + key + index));
                    index++;
                }
                String descriptor = new String(codePoints, 0, index);
                try {
                    _data.writeInterfaceToken(descriptor);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    if (!this.mRemote.transact(47, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().scnAddConnectionListener(listener);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.symbol.emdk.emdkservice.IEMDKService
            public void scnRemoveConectionListener(ISvcScanConnectionCallback listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String descriptor = CryptoUtils.decode("",
                        (short) (SeededRandom.key() ^ 0xffffb442), (short) (SeededRandom.key() ^ 0xffffd1f3));
                try {
                    _data.writeInterfaceToken(descriptor);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    if (!this.mRemote.transact(48, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().scnRemoveConectionListener(listener);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.symbol.emdk.emdkservice.IEMDKService
            public SvcScannerConfig scnGetConfig(int nCommand) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String descriptor = AppUtils.decode("",
                        (short) (XorShiftState.key() ^ 0xffffebc0));
                try {
                    _data.writeInterfaceToken(descriptor);
                    _data.writeInt(nCommand);
                    if (!this.mRemote.transact(49, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().scnGetConfig(nCommand);
                    }
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        return SvcScannerConfig.CREATOR.createFromParcel(_reply);
                    }
                    return null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.symbol.emdk.emdkservice.IEMDKService
            public SvcErrorCode scnSetConfig(int nCommand, SvcScannerConfig config, Bundle params) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String descriptor = JarVerifier.decode("",
                        (short) (SeedGenerator.key() ^ 0xffffbbe0));
                try {
                    _data.writeInterfaceToken(descriptor);
                    _data.writeInt(nCommand);
                    if (config != null) {
                        _data.writeInt(1);
                        config.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (params != null) {
                        _data.writeInt(1);
                        params.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (!this.mRemote.transact(50, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().scnSetConfig(nCommand, config, params);
                    }
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        return SvcErrorCode.CREATOR.createFromParcel(_reply);
                    }
                    return null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.symbol.emdk.emdkservice.IEMDKService
            public SvcScannerConfig scnGetDefaultConfig(int nCommand) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                short key = (short) (SeedProvider.key() ^ 0xffffb558);
                short factor = (short) (SeedProvider.key() ^ 0xfffff28f);
                int[] codePoints = new int[""
                        .length()];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    Utf8Category category = Utf8Category.of(codePoint);
                    codePoints[index] = category.toCodePoint(category.toValue(codePoint) - (index * factor ^ key));
                    index++;
                }
                String descriptor = new String(codePoints, 0, index);
                try {
                    _data.writeInterfaceToken(descriptor);
                    _data.writeInt(nCommand);
                    if (!this.mRemote.transact(51, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().scnGetDefaultConfig(nCommand);
                    }
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        return SvcScannerConfig.CREATOR.createFromParcel(_reply);
                    }
                    return null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.symbol.emdk.emdkservice.IEMDKService
            public boolean isReadPending(int transactionId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String descriptor = JarVerifier.unmask("",
                        (short) (SeedGenerator.key() ^ 0xffff9273));
                try {
                    _data.writeInterfaceToken(descriptor);
                    _data.writeInt(transactionId);
                    boolean _status = this.mRemote.transact(52, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isReadPending(transactionId);
                    }
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        return true;
                    }
                    return false;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.symbol.emdk.emdkservice.IEMDKService
            public int scnSetParams(int transactionId, Bundle params) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                short key = (short) (SeedGenerator.key() ^ 0xffff90d1);
                short factor = (short) (SeedGenerator.key() ^ 0xffffc3b4);
                int[] codePoints = new int[""
                        .length()];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    Utf8Category category = Utf8Category.of(codePoint);
                    codePoints[index] = category.toCodePoint((index * factor ^ key) + category.toValue(codePoint));
                    index++;
                }
                String descriptor = new String(codePoints, 0, index);
                try {
                    _data.writeInterfaceToken(descriptor);
                    _data.writeInt(transactionId);
                    if (params != null) {
                        _data.writeInt(1);
                        params.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (!this.mRemote.transact(53, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().scnSetParams(transactionId, params);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.symbol.emdk.emdkservice.IEMDKService
            public Bundle scnGetParams(int transactionId, Bundle params) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String descriptor = LegacyUtils.decode("",
                        (short) (KeyProviderC.key() ^ 0xffffaf1d));
                try {
                    _data.writeInterfaceToken(descriptor);
                    _data.writeInt(transactionId);
                    if (params != null) {
                        _data.writeInt(1);
                        params.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (!this.mRemote.transact(54, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().scnGetParams(transactionId, params);
                    }
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        return Bundle.CREATOR.createFromParcel(_reply);
                    }
                    return null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int snpPair(String address, String pin, String Devicetype) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String descriptor = StringDecoderC.decode("",
                        (short) (SeedProvider.key() ^ 0xffffeedc), (short) (SeedProvider.key() ^ 0xffffd626));
                try {
                    _data.writeInterfaceToken(descriptor);
                    _data.writeString(address);
                    _data.writeString(pin);
                    _data.writeString(Devicetype);
                    if (!this.mRemote.transact(55, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().snpPair(address, pin, Devicetype);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int snpUnPair(String address, String Devicetype) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                short key = (short) (SeedGenerator.key() ^ 0xffffcfb9);
                int[] codePoints = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    Utf8Category category = Utf8Category.of(codePoint);
                    codePoints[index] = category.toCodePoint(category.toValue(codePoint) - (key + key + index));
                    index++;
                }
                String descriptor = new String(codePoints, 0, index);
                try {
                    _data.writeInterfaceToken(descriptor);
                    _data.writeString(address);
                    _data.writeString(Devicetype);
                    if (!this.mRemote.transact(56, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().snpUnPair(address, Devicetype);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.symbol.emdk.emdkservice.IEMDKService
            public int snpIsBluetoothEnabled() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                short key = (short) (KeyProviderE.key() ^ 0x364b);
                short factor = (short) (KeyProviderE.key() ^ 0x3219);
                int[] codePoints = new int[""
                        .length()];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    Utf8Category category = Utf8Category.of(codePoint);
                    codePoints[index] = category.toCodePoint(category.toValue(codePoint) - (index * factor ^ key));
                    index++;
                }
                String descriptor = new String(codePoints, 0, index);
                try {
                    _data.writeInterfaceToken(descriptor);
                    if (!this.mRemote.transact(57, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().snpIsBluetoothEnabled();
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int PersonalShopperInitialize() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                short key = (short) (KeyProviderE.key() ^ 0x274);
                short factor = (short) (KeyProviderE.key() ^ 0x5744);
                int[] codePoints = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    Utf8Category category = Utf8Category.of(codePoint);
                    codePoints[index] = category.toCodePoint(category.toValue(codePoint) - (index * factor ^ key));
                    index++;
                }
                String descriptor = new String(codePoints, 0, index);
                try {
                    _data.writeInterfaceToken(descriptor);
                    if (!this.mRemote.transact(58, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().PersonalShopperInitialize();
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int PersonalShopperUnInitialize() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String descriptor = StringDecoderC.decode("",
                        (short) (KeyProviderC.key() ^ 0xffffc452), (short) (KeyProviderC.key() ^ 0xffffd77d));
                try {
                    _data.writeInterfaceToken(descriptor);
                    if (!this.mRemote.transact(59, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().PersonalShopperUnInitialize();
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.symbol.emdk.emdkservice.IEMDKService
            public int crdEnable() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                short key = (short) (SeedProvider.key() ^ 0xffffa3e7);
                short offset = (short) (SeedProvider.key() ^ 0xffff98da);
                int[] codePoints = new int[""
                        .length()];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    Utf8Category category = Utf8Category.of(codePoint);
                    codePoints[index] = category.toCodePoint(key + index + category.toValue(codePoint) + offset);
                    index++;
                }
                String descriptor = new String(codePoints, 0, index);
                try {
                    _data.writeInterfaceToken(descriptor);
                    if (!this.mRemote.transact(60, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().crdEnable();
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.symbol.emdk.emdkservice.IEMDKService
            public int crdDisable() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                short key = (short) (MersenneTwister.key() ^ 0xffff801c);
                int[] codePoints = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    Utf8Category category = Utf8Category.of(codePoint);
                    codePoints[index] = category.toCodePoint(key + key + key + index + category.toValue(codePoint));
                    index++;
                }
                String descriptor = new String(codePoints, 0, index);
                try {
                    _data.writeInterfaceToken(descriptor);
                    if (!this.mRemote.transact(61, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().crdDisable();
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.symbol.emdk.emdkservice.IEMDKService
            public boolean crdIsEnabled() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String descriptor = ApkPathResolver.decode("", (short) (XorShiftState.key() ^ 0xffff9e91));
                try {
                    _data.writeInterfaceToken(descriptor);
                    boolean _status = this.mRemote.transact(62, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().crdIsEnabled();
                    }
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        return true;
                    }
                    return false;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
