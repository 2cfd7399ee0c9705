package com.symbol.emdk.emdkservice;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.util.AppUtils;
import app.util.ApkPathResolver;
import app.util.CharCursor;
import app.util.CryptoUtils;
import app.util.JarVerifier;
import app.util.KeyProviderE;
import app.util.LegacyUtils;
import app.util.MersenneTwister;
import app.util.RandomBits;
import app.util.SeedGenerator;
import app.util.SeedProvider;
import app.util.SeededRandom;
import app.util.ShortTable;
import app.util.Utf8Category;
import app.util.XorShiftState;
import com.symbol.emdk.emdkservice.cradle.SvcCradleInfo;
import com.symbol.emdk.emdkservice.cradle.SvcCradleLedFlashInfo;
import com.symbol.emdk.emdkservice.cradle.SvcCradleLocation;
import com.symbol.emdk.emdkservice.diagnostic.SvcDiagnosticConfig;
import com.symbol.emdk.emdkservice.diagnostic.SvcDiagnosticData;
import com.symbol.emdk.emdkservice.serialcomm.SvcSerialCommResponse;

public interface IEMDKService extends IInterface {
    abstract class Stub extends Binder implements IEMDKService {
        public static class Proxy2 implements IEMDKService {
            public IBinder mRemote;

            @Override
            public int crdUnlock(int slot, SvcCradleLedFlashInfo info) throws RemoteException {
                int _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ApkPathResolver.decodeText("", (short) (XorShiftState.seedValue() ^ 0xffff93ad)));
                    _data.writeInt(slot);
                    if (info != null) {
                        _data.writeInt(1);
                        info.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (mRemote.transact(63, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readInt();
                    } else {
                        _result = Stub.getDefaultImpl().crdUnlock(slot, info);
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int crdFlashLeds(int slot, SvcCradleLedFlashInfo info) throws RemoteException {
                int _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(AppUtils.decodeString("", (short) (SeededRandom.nextInt() ^ 0xffff9368)));
                    _data.writeInt(slot);
                    if (info != null) {
                        _data.writeInt(1);
                        info.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (mRemote.transact(64, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readInt();
                    } else {
                        _result = Stub.getDefaultImpl().crdFlashLeds(slot, info);
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public SvcCradleInfo crdGetCradleInfo() throws RemoteException {
                SvcCradleInfo _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                short key = (short) (SeedProvider.nextMixedSeed() ^ 0xffff9493);
                short step = (short) (SeedProvider.nextMixedSeed() ^ 0xfffffec1);
                // decode the interface descriptor
                int[] codePoints = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextCodePoint();
                    Utf8Category category = Utf8Category.forCodePoint(codePoint);
                    int value = category.toValue(codePoint);
                    short[] table = ShortTable.VALUES;
                    codePoints[index] = category.fromValue((table[index % table.length] ^ key + key + index * step) + value);
                    index++;
                }
                String descriptor = new String(codePoints, 0, index);
                try {
                    _data.writeInterfaceToken(descriptor);
                    if (mRemote.transact(65, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            _result = SvcCradleInfo.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                    } else {
                        _result = Stub.getDefaultImpl().crdGetCradleInfo();
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean crdConfigGetFCState() throws RemoteException {
                boolean _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(JarVerifier.decodeWithDoubleKey("", (short) (MersenneTwister.getSeedInt() ^ 0xffffd5bb)));
                    boolean z = false;
                    if (mRemote.transact(66, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            z = true;
                        }
                        _result = z;
                    } else {
                        _result = Stub.getDefaultImpl().crdConfigGetFCState();
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int crdConfigSetFCState(boolean state) throws RemoteException {
                int _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                short key = (short) (XorShiftState.seedValue() ^ 0xffff9b8c);
                // decode the interface descriptor
                int[] codePoints = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextCodePoint();
                    Utf8Category category = Utf8Category.forCodePoint(codePoint);
                    int value = category.toValue(codePoint);
                    short[] table = ShortTable.VALUES;
                    codePoints[index] = category.fromValue(value - (table[index % table.length] ^ key + index));
                    index++;
                }
                String descriptor = new String(codePoints, 0, index);
                try {
                    _data.writeInterfaceToken(descriptor);
                    _data.writeInt(state ? 1 : 0);
                    if (mRemote.transact(67, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readInt();
                    } else {
                        _result = Stub.getDefaultImpl().crdConfigSetFCState(state);
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int crdConfigSetLocation(SvcCradleLocation location) throws RemoteException {
                int _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                short key = (short) (SeedGenerator.getSeed() ^ 0xffffa7d1);
                // decode the interface descriptor
                int[] codePoints = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextCodePoint();
                    Utf8Category category = Utf8Category.forCodePoint(codePoint);
                    int value = category.toValue(codePoint);
                    short[] table = ShortTable.VALUES;
                    codePoints[index] = category.fromValue((table[index % table.length] ^ key + key + index) + value);
                    index++;
                }
                String descriptor = new String(codePoints, 0, index);
                try {
                    _data.writeInterfaceToken(descriptor);
                    if (location != null) {
                        _data.writeInt(1);
                        location.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (mRemote.transact(68, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readInt();
                    } else {
                        _result = Stub.getDefaultImpl().crdConfigSetLocation(location);
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public SvcCradleLocation crdConfigGetCradleLocation() throws RemoteException {
                SvcCradleLocation _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(LegacyUtils.decodeStringShift("", (short) (6899 ^ RandomBits.getSeed())));
                    if (mRemote.transact(69, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            _result = SvcCradleLocation.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                    } else {
                        _result = Stub.getDefaultImpl().crdConfigGetCradleLocation();
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public SvcDiagnosticData diagGetDiagnosticData(int type, SvcDiagnosticConfig config) throws RemoteException {
                SvcDiagnosticData _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                short key = (short) (KeyProviderE.nextKey() ^ 0x4fca);
                short step = (short) (KeyProviderE.nextKey() ^ 0x4c23);
                // decode the interface descriptor
                int[] codePoints = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextCodePoint();
                    Utf8Category category = Utf8Category.forCodePoint(codePoint);
                    codePoints[index] = category.fromValue((index * step ^ key) + category.toValue(codePoint));
                    index++;
                }
                String descriptor = new String(codePoints, 0, index);
                try {
                    _data.writeInterfaceToken(descriptor);
                    _data.writeInt(type);
                    if (config != null) {
                        _data.writeInt(1);
                        config.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (mRemote.transact(70, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            _result = SvcDiagnosticData.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                    } else {
                        _result = Stub.getDefaultImpl().diagGetDiagnosticData(type, config);
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int sciIntialize(boolean isCallFromOverrideRt) throws RemoteException {
                int _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                short key = (short) (MersenneTwister.getSeedInt() ^ 0xfffff6ed);
                // decode the interface descriptor
                int[] codePoints = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextCodePoint();
                    Utf8Category category = Utf8Category.forCodePoint(codePoint);
                    codePoints[index] = category.fromValue(key + key + index + category.toValue(codePoint));
                    index++;
                }
                String descriptor = new String(codePoints, 0, index);
                try {
                    _data.writeInterfaceToken(descriptor);
                    _data.writeInt(isCallFromOverrideRt ? 1 : 0);
                    if (mRemote.transact(71, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readInt();
                    } else {
                        _result = Stub.getDefaultImpl().sciIntialize(isCallFromOverrideRt);
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int sciUnIntialize(boolean isCallFromOverrideRt) throws RemoteException {
                int _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(AppUtils.decodeString("", (short) (MersenneTwister.getSeedInt() ^ 0xffffd338)));
                    _data.writeInt(isCallFromOverrideRt ? 1 : 0);
                    if (mRemote.transact(72, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readInt();
                    } else {
                        _result = Stub.getDefaultImpl().sciUnIntialize(isCallFromOverrideRt);
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int sciEnable(String profileName) throws RemoteException {
                int _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                short key = (short) (SeedProvider.nextMixedSeed() ^ 0xffffa124);
                short step = (short) (SeedProvider.nextMixedSeed() ^ 0xffff801b);
                // decode the interface descriptor
                int[] codePoints = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextCodePoint();
                    Utf8Category category = Utf8Category.forCodePoint(codePoint);
                    int value = category.toValue(codePoint);
                    short[] table = ShortTable.VALUES;
                    codePoints[index] = category.fromValue(value - (table[index % table.length] ^ index * step + key));
                    index++;
                }
                String descriptor = new String(codePoints, 0, index);
                try {
                    _data.writeInterfaceToken(descriptor);
                    _data.writeString(profileName);
                    if (mRemote.transact(73, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readInt();
                    } else {
                        _result = Stub.getDefaultImpl().sciEnable(profileName);
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int sciDisable(String profileName) throws RemoteException {
                int _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                short key = (short) (SeededRandom.nextInt() ^ 0xffffd946);
                short offset = (short) (SeededRandom.nextInt() ^ 0xffffbeae);
                // decode the interface descriptor
                int[] codePoints = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextCodePoint();
                    Utf8Category category = Utf8Category.forCodePoint(codePoint);
                    codePoints[index] = category.fromValue(category.toValue(codePoint) - (key + index) - offset);
                    index++;
                }
                String descriptor = new String(codePoints, 0, index);
                try {
                    _data.writeInterfaceToken(descriptor);
                    _data.writeString(profileName);
                    if (mRemote.transact(74, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readInt();
                    } else {
                        _result = Stub.getDefaultImpl().sciDisable(profileName);
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int sciIsEnabled(String profileName) throws RemoteException {
                int _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                short key = (short) (SeededRandom.nextInt() ^ 0xffff879f);
                // decode the interface descriptor
                int[] codePoints = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextCodePoint();
                    Utf8Category category = Utf8Category.forCodePoint(codePoint);
                    int value = category.toValue(codePoint);
                    short[] table = ShortTable.VALUES;
                    codePoints[index] = category.fromValue(value - (table[index % table.length] ^ key + index));
                    index++;
                }
                String descriptor = new String(codePoints, 0, index);
                try {
                    _data.writeInterfaceToken(descriptor);
                    _data.writeString(profileName);
                    if (mRemote.transact(75, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readInt();
                    } else {
                        _result = Stub.getDefaultImpl().sciIsEnabled(profileName);
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public SvcSerialCommResponse sciWrite(byte[] dataToWrite, int timeout, String profileName) throws RemoteException {
                SvcSerialCommResponse _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(CryptoUtils.decodeWithKeyTable("", (short) (MersenneTwister.getSeedInt() ^ 0xffff8d2d), (short) (MersenneTwister.getSeedInt() ^ 0xffffc026)));
                    _data.writeByteArray(dataToWrite);
                    _data.writeInt(timeout);
                    _data.writeString(profileName);
                    if (mRemote.transact(76, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            _result = SvcSerialCommResponse.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                    } else {
                        _result = Stub.getDefaultImpl().sciWrite(dataToWrite, timeout, profileName);
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public SvcSerialCommResponse sciRead(int timeout, String profileName) throws RemoteException {
                SvcSerialCommResponse _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(AppUtils.decodeLiteral("", (short) (XorShiftState.seedValue() ^ 0xffffd359)));
                    _data.writeInt(timeout);
                    _data.writeString(profileName);
                    if (mRemote.transact(77, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            _result = SvcSerialCommResponse.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                    } else {
                        _result = Stub.getDefaultImpl().sciRead(timeout, profileName);
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

    }
}
