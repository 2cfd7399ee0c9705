package com.symbol.emdk.emdkservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import app.util.CharCursor;
import util.CharShifter;
import util.MaskSource;
import util.OffsetSource;
import util.PadSource;
import util.SaltSource;
import util.SeedSource;
import util.ShiftSource;
import app.util.ShortTable;
import util.StringUnmasker;
import util.StringUnscrambler;
import util.TextDecoder;
import app.util.Utf8Category;

public interface IEMDKService extends IInterface
{
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends Binder implements IEMDKService
    {
        @Override
        public IBinder asBinder()
        {
            return this;
        }

        public static boolean setDefaultImpl(IEMDKService impl)
        {
            // A default implementation may only be set once.
            if (Stub.Proxy2.sDefaultImpl != null) {
                short key = (short) (SeedSource.value() ^ 0xffffb3ae);
                int[] chars = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    Utf8Category category = Utf8Category.of(codePoint);
                    int value = category.toValue(codePoint);
                    short[] table = ShortTable.VALUES;
                    chars[count] = category.fromValue(value - (table[count % table.length] ^ key + count));
                    count++;
                }
                String message = new String(chars, 0, count);
                throw new IllegalStateException(message);
            }
            if (impl != null) {
                Stub.Proxy2.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IEMDKService getDefaultImpl()
        {
            return Stub.Proxy2.sDefaultImpl;
        }

        public static class Proxy2 implements IEMDKService
        {
            public IBinder mRemote;

            public Proxy2(IBinder remote)
            {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder()
            {
                return mRemote;
            }

            public static IEMDKService sDefaultImpl;

            @Override
            public com.symbol.emdk.emdkservice.SvcResult initEMDKManager() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                // Decodes the interface descriptor.
                short key = (short) (SeedSource.value() ^ 0xffffc762);
                short key2 = (short) (SeedSource.value() ^ 0xfffffb82);
                int[] chars = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    Utf8Category category = Utf8Category.of(codePoint);
                    chars[count] = category.fromValue(category.toValue(codePoint) - (key + count) + key2);
                    count++;
                }
                String descriptor = new String(chars, 0, count);
                com.symbol.emdk.emdkservice.SvcResult _result;
                try {
                    _data.writeInterfaceToken(descriptor);
                    boolean _status = mRemote.transact(1, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().initEMDKManager();
                    }
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = com.symbol.emdk.emdkservice.SvcResult.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void passDeathListener(IBinder token) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                // Decodes the interface descriptor.
                short key = (short) (SeedSource.value() ^ 0xffff80cb);
                int[] chars = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    Utf8Category category = Utf8Category.of(codePoint);
                    int value = category.toValue(codePoint);
                    short[] table = ShortTable.VALUES;
                    chars[count] = category.fromValue((table[count % table.length] ^ key + key + count) + value);
                    count++;
                }
                String descriptor = new String(chars, 0, count);
                try {
                    _data.writeInterfaceToken(descriptor);
                    _data.writeStrongBinder(token);
                    boolean _status = mRemote.transact(2, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        getDefaultImpl().passDeathListener(token);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public com.symbol.emdk.emdkservice.SvcResult deinitEMDKManager() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                // Decodes the interface descriptor.
                short key = (short) (SeedSource.value() ^ 0xffffc83c);
                int[] chars = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    Utf8Category category = Utf8Category.of(codePoint);
                    chars[count] = category.fromValue(category.toValue(codePoint) - (key + count));
                    count++;
                }
                String descriptor = new String(chars, 0, count);
                com.symbol.emdk.emdkservice.SvcResult _result;
                try {
                    _data.writeInterfaceToken(descriptor);
                    boolean _status = mRemote.transact(3, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().deinitEMDKManager();
                    }
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = com.symbol.emdk.emdkservice.SvcResult.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public com.symbol.emdk.emdkservice.SvcError getLastError() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String descriptor = TextDecoder.decode("",
                        (short) (SaltSource.value() ^ 0xffffd724), (short) (SaltSource.value() ^ 0xffff88e9));
                com.symbol.emdk.emdkservice.SvcError _result;
                try {
                    _data.writeInterfaceToken(descriptor);
                    boolean _status = mRemote.transact(4, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().getLastError();
                    }
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = com.symbol.emdk.emdkservice.SvcError.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public com.symbol.emdk.emdkservice.SvcResult registerFeatureReadyStatus(int functionEnum, com.symbol.emdk.emdkservice.ISvcFeatureStatusCallback cb) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String descriptor = StringUnmasker.decode("",
                        (short) (MaskSource.value() ^ 0x79bb), (short) (MaskSource.value() ^ 0x31cf));
                com.symbol.emdk.emdkservice.SvcResult _result;
                try {
                    _data.writeInterfaceToken(descriptor);
                    _data.writeInt(functionEnum);
                    _data.writeStrongBinder(((cb != null) ? cb.asBinder() : null));
                    boolean _status = mRemote.transact(5, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().registerFeatureReadyStatus(functionEnum, cb);
                    }
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = com.symbol.emdk.emdkservice.SvcResult.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean initializeProfileService(String pkg) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                // Decodes the interface descriptor.
                short key = (short) (ShiftSource.value() ^ 0xffff9d57);
                int[] chars = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    Utf8Category category = Utf8Category.of(codePoint);
                    chars[count] = category.fromValue(category.toValue(codePoint) - (key + key + count));
                    count++;
                }
                String descriptor = new String(chars, 0, count);
                boolean _result;
                try {
                    _data.writeInterfaceToken(descriptor);
                    _data.writeString(pkg);
                    boolean _status = mRemote.transact(6, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().initializeProfileService(pkg);
                    }
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String setProfile(String pkg, String xml) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String descriptor = CharShifter.decode("",
                        (short) (OffsetSource.value() ^ 0x422b), (short) (OffsetSource.value() ^ 0x5c7f));
                String _result;
                try {
                    _data.writeInterfaceToken(descriptor);
                    _data.writeString(pkg);
                    _data.writeString(xml);
                    boolean _status = mRemote.transact(7, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().setProfile(pkg, xml);
                    }
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public com.symbol.emdk.emdkservice.SvcProfileResult processProfileCompatibility(String profile, String xml) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                // Decodes the interface descriptor.
                short key = (short) (OffsetSource.value() ^ 0x280b);
                int[] chars = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    Utf8Category category = Utf8Category.of(codePoint);
                    chars[count] = category.fromValue(key + key + key + count + category.toValue(codePoint));
                    count++;
                }
                String descriptor = new String(chars, 0, count);
                com.symbol.emdk.emdkservice.SvcProfileResult _result;
                try {
                    _data.writeInterfaceToken(descriptor);
                    _data.writeString(profile);
                    _data.writeString(xml);
                    boolean _status = mRemote.transact(8, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().processProfileCompatibility(profile, xml);
                    }
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = com.symbol.emdk.emdkservice.SvcProfileResult.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getProfile(String pkg) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                // Decodes the interface descriptor.
                short key = (short) (SaltSource.value() ^ 0xfffff15b);
                short step = (short) (SaltSource.value() ^ 0xffff8b8f);
                int[] chars = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    Utf8Category category = Utf8Category.of(codePoint);
                    int value = category.toValue(codePoint);
                    short[] table = ShortTable.VALUES;
                    chars[count] = category.fromValue(value - (table[count % table.length] ^ count * step + key));
                    count++;
                }
                String descriptor = new String(chars, 0, count);
                String _result;
                try {
                    _data.writeInterfaceToken(descriptor);
                    _data.writeString(pkg);
                    boolean _status = mRemote.transact(9, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().getProfile(pkg);
                    }
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void unInitializeProfileService() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                // Decodes the interface descriptor.
                short key = (short) (PadSource.value() ^ 0xffff9647);
                int[] chars = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    Utf8Category category = Utf8Category.of(codePoint);
                    int value = category.toValue(codePoint);
                    short[] table = ShortTable.VALUES;
                    chars[count] = category.fromValue((table[count % table.length] ^ key + key + count) + value);
                    count++;
                }
                String descriptor = new String(chars, 0, count);
                try {
                    _data.writeInterfaceToken(descriptor);
                    boolean _status = mRemote.transact(10, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        getDefaultImpl().unInitializeProfileService();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getVersion(String pkg) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                // Decodes the interface descriptor.
                short key = (short) (SaltSource.value() ^ 0xfffff26e);
                short step = (short) (SaltSource.value() ^ 0xffff888c);
                int[] chars = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    Utf8Category category = Utf8Category.of(codePoint);
                    chars[count] = category.fromValue(category.toValue(codePoint) - (count * step ^ key));
                    count++;
                }
                String descriptor = new String(chars, 0, count);
                String _result;
                try {
                    _data.writeInterfaceToken(descriptor);
                    _data.writeString(pkg);
                    boolean _status = mRemote.transact(11, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().getVersion(pkg);
                    }
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int ssdcIntialize() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                // Decodes the interface descriptor.
                short key = (short) (SaltSource.value() ^ 0xffffe67e);
                int[] chars = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    Utf8Category category = Utf8Category.of(codePoint);
                    chars[count] = category.fromValue(category.toValue(codePoint) - (key + count));
                    count++;
                }
                String descriptor = new String(chars, 0, count);
                int _result;
                try {
                    _data.writeInterfaceToken(descriptor);
                    boolean _status = mRemote.transact(12, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().ssdcIntialize();
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int ssdcUnIntialize() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String descriptor = StringUnscrambler.decode("",
                        (short) (SeedSource.value() ^ 0xfffffa62));
                int _result;
                try {
                    _data.writeInterfaceToken(descriptor);
                    boolean _status = mRemote.transact(13, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().ssdcUnIntialize();
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public java.util.List<com.symbol.emdk.emdkservice.simulscan.SvcSimulScanDeviceInfo> ssdcGetSupportedDevicesInfo() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                // Decodes the interface descriptor.
                short key = (short) (SeedSource.value() ^ 0xffffe944);
                int[] chars = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    Utf8Category category = Utf8Category.of(codePoint);
                    chars[count] = category.fromValue(category.toValue(codePoint) - (key + key + key + count));
                    count++;
                }
                String descriptor = new String(chars, 0, count);
                java.util.List<com.symbol.emdk.emdkservice.simulscan.SvcSimulScanDeviceInfo> _result;
                try {
                    _data.writeInterfaceToken(descriptor);
                    boolean _status = mRemote.transact(14, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().ssdcGetSupportedDevicesInfo();
                    }
                    _reply.readException();
                    _result = _reply.createTypedArrayList(com.symbol.emdk.emdkservice.simulscan.SvcSimulScanDeviceInfo.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}
