package com.symbol.emdk.emdkservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.util.ApkPathResolver;
import app.util.CharCursor;
import app.util.CryptoUtils;
import app.util.KeyProviderC;
import app.util.KeyProviderE;
import app.util.LegacyUtils;
import app.util.MersenneTwister;
import app.util.RandomBits;
import app.util.SeededRandom;
import app.util.ShortTable;
import app.util.TokenDecoder;
import app.util.Utf8Category;
import app.util.XorShiftState;
import com.symbol.emdk.emdkservice.notification.SvcNotification;
import com.symbol.emdk.emdkservice.notification.SvcNotificationDeviceInfo;
import com.symbol.emdk.emdkservice.serialcomm.SvcSerialCommConfig;
import com.symbol.emdk.emdkservice.serialcomm.SvcSerialPortInfo;

import java.util.List;

public interface IEMDKService extends IInterface
{

    public static abstract class Stub extends Binder
        implements IEMDKService
    {

        // Remote-call proxy: writes each call's request to a parcel, sends it, and reads
        // back the typed reply, falling back to the default implementation when the
        // remote side does not handle the call. The interface token is decoded at run time.
        public static class Proxy2
            implements IEMDKService
        {

            @Override
            public SvcResult sciGetControlSignalState(int i, String s)
                throws RemoteException
            {
                Parcel parcel;
                Parcel parcel1;
                parcel = Parcel.obtain();
                parcel1 = Parcel.obtain();
                short key = (short) (RandomBits.getSeed() ^ 0x1a1b);
                short step = (short) (RandomBits.getSeed() ^ 0x58ff);
                int codes[] = new int[""
                    .length()];
                CharCursor cursor = new CharCursor("");
                int pos = 0;
                do
                {
                    if(!cursor.hasNext())
                        break;
                    int c = cursor.nextChar();
                    Utf8Category category = Utf8Category.kindOf(c);
                    codes[pos] = category.decodeValue(category.encodeValue(c) - (pos * step ^ key));
                    pos++;
                } while(true);
                String s1 = new String(codes, 0, pos);
                try
                {
                    SvcResult svcresult;
                    parcel.writeInterfaceToken(s1);
                    parcel.writeInt(i);
                    parcel.writeString(s);
                    boolean flag = mRemote.transact(80, parcel, parcel1, 0);
                    if(flag || Stub.getDefaultImpl() == null)
                    {
                        parcel1.readException();
                        svcresult = null;
                        if(parcel1.readInt() != 0)
                            svcresult = SvcResult.CREATOR.createFromParcel(parcel1);
                    } else
                    {
                        svcresult = Stub.getDefaultImpl().sciGetControlSignalState(i, s);
                    }
                    return svcresult;
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }
            
            @Override
            public SvcResult sciSetConfig(SvcSerialCommConfig svcserialcommconfig, String s)
                throws RemoteException
            {
                SvcResult svcresult;
                Parcel parcel;
                Parcel parcel1;
                parcel = Parcel.obtain();
                parcel1 = Parcel.obtain();
                String s1 = LegacyUtils.decodeStringOffset("",
                        (short) (KeyProviderE.nextSeed() ^ 0x14da));
                try
                {
                    parcel.writeInterfaceToken(s1);
                    if(svcserialcommconfig != null)
                    {
                        parcel.writeInt(1);
                        svcserialcommconfig.writeToParcel(parcel, 0);
                    } else
                    {
                        parcel.writeInt(0);
                    }
                    parcel.writeString(s);
                    boolean flag = mRemote.transact(78, parcel, parcel1, 0);
                    if(flag || Stub.getDefaultImpl() == null)
                    {
                        parcel1.readException();
                        svcresult = null;
                        if(parcel1.readInt() != 0)
                            svcresult = SvcResult.CREATOR.createFromParcel(parcel1);
                    } else
                    {
                        svcresult = Stub.getDefaultImpl().sciSetConfig(svcserialcommconfig, s);
                    }
                    return svcresult;
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public SvcSerialCommConfig sciGetConfig(String s) throws RemoteException
            {
                SvcSerialCommConfig svcserialcommconfig;
                Parcel parcel;
                Parcel parcel1;
                parcel = Parcel.obtain();
                parcel1 = Parcel.obtain();
                short key = (short) (MersenneTwister.getSeedInt() ^ 0xffffb12a);
                int codes[] = new int[""
                    .length()];
                CharCursor cursor = new CharCursor("");
                int pos = 0;
                do
                {
                    if(!cursor.hasNext())
                        break;
                    int c = cursor.nextChar();
                    Utf8Category category = Utf8Category.kindOf(c);
                    codes[pos] = category.decodeValue(category.encodeValue(c) - (key ^ pos));
                    pos++;
                } while(true);
                String s1 = new String(codes, 0, pos);
                try
                {
                    parcel.writeInterfaceToken(s1);
                    parcel.writeString(s);
                    boolean flag = mRemote.transact(79, parcel, parcel1, 0);
                    if(flag || Stub.getDefaultImpl() == null)
                    {
                        parcel1.readException();
                        svcserialcommconfig = null;
                        if(parcel1.readInt() != 0)
                            svcserialcommconfig = SvcSerialCommConfig.CREATOR.createFromParcel(parcel1);
                    } else
                    {
                        svcserialcommconfig = Stub.getDefaultImpl().sciGetConfig(s);
                    }
                    return svcserialcommconfig;
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public SvcResult sciSetControlSignalState(int i, boolean flag, String s)
                throws RemoteException
            {
                Parcel parcel;
                Parcel parcel1;
                parcel = Parcel.obtain();
                parcel1 = Parcel.obtain();
                short key = (short) (KeyProviderC.nextSeed() ^ 0xffffd637);
                short key2 = (short) (KeyProviderC.nextSeed() ^ 0xffffaab3);
                int codes[] = new int[""
                                   .length()];
                CharCursor cursor = new CharCursor("");
                int pos = 0;
                do
                {
                    if(!cursor.hasNext())
                        break;
                    int c = cursor.nextChar();
                    Utf8Category category = Utf8Category.kindOf(c);
                    codes[pos] = category.decodeValue(key + pos + category.encodeValue(c) + key2);
                    pos++;
                } while(true);
                String s3 = new String(codes, 0, pos);
                try
                {
                    SvcResult svcresult;
                    parcel.writeInterfaceToken(s3);
                    parcel.writeInt(i);
                    int j1 = 0;
                    if(flag)
                        j1 = 1;
                    parcel.writeInt(j1);
                    parcel.writeString(s);
                    boolean flag1 = mRemote.transact(81, parcel, parcel1, 0);
                    if(flag1 || Stub.getDefaultImpl() == null)
                    {
                        parcel1.readException();
                        svcresult = null;
                        if(parcel1.readInt() != 0)
                            svcresult = SvcResult.CREATOR.createFromParcel(parcel1);
                    } else
                    {
                        svcresult = Stub.getDefaultImpl().sciSetControlSignalState(i, flag, s);
                    }
                    return svcresult;
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public SvcSerialPortInfo scigetPortInfo(String s) throws RemoteException
            {
                SvcSerialPortInfo svcserialportinfo;
                Parcel parcel;
                Parcel parcel1;
                parcel = Parcel.obtain();
                parcel1 = Parcel.obtain();
                String s1 = ApkPathResolver.decodeXorText("",
                        (short) (KeyProviderC.nextSeed() ^ 0xffffa1c8));
                try
                {
                    parcel.writeInterfaceToken(s1);
                    parcel.writeString(s);
                    boolean flag = mRemote.transact(82, parcel, parcel1, 0);
                    if(flag || Stub.getDefaultImpl() == null)
                    {
                        parcel1.readException();
                        svcserialportinfo = null;
                        if(parcel1.readInt() != 0)
                            svcserialportinfo = SvcSerialPortInfo.CREATOR.createFromParcel(parcel1);
                    } else
                    {
                        svcserialportinfo = Stub.getDefaultImpl().scigetPortInfo(s);
                    }
                    return svcserialportinfo;
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public List<SvcSerialPortInfo> sciGetSupportedPorts() throws RemoteException
            {
                List<SvcSerialPortInfo> list;
                Parcel parcel;
                Parcel parcel1;
                parcel = Parcel.obtain();
                parcel1 = Parcel.obtain();
                short key = (short) (KeyProviderC.nextSeed() ^ 0xffffed39);
                int codes[] = new int[""
                                   .length()];
                CharCursor cursor = new CharCursor("");
                int pos = 0;
                do
                {
                    if(!cursor.hasNext())
                        break;
                    int c = cursor.nextChar();
                    Utf8Category category = Utf8Category.kindOf(c);
                    codes[pos] = category.decodeValue(category.encodeValue(c) - (key + key + pos));
                    pos++;
                } while(true);
                String s1 = new String(codes, 0, pos);
                try
                {
                    parcel.writeInterfaceToken(s1);
                    boolean flag = mRemote.transact(83, parcel, parcel1, 0);
                    if(flag || Stub.getDefaultImpl() == null)
                    {
                        parcel1.readException();
                        list = parcel1.createTypedArrayList(SvcSerialPortInfo.CREATOR);
                    } else
                    {
                        list = Stub.getDefaultImpl().sciGetSupportedPorts();
                    }
                    return list;
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public int sciGetPort(SvcSerialPortInfo info) throws RemoteException
            {
                Parcel parcel;
                Parcel parcel1;
                parcel = Parcel.obtain();
                parcel1 = Parcel.obtain();
                short key = (short) (XorShiftState.seedValue() ^ 0xffffc148);
                short key2 = (short) (XorShiftState.seedValue() ^ 0xffffeed7);
                int codes[] = new int[""
                                   .length()];
                CharCursor cursor = new CharCursor("");
                int pos = 0;
                do
                {
                    if(!cursor.hasNext())
                        break;
                    int c = cursor.nextChar();
                    Utf8Category category = Utf8Category.kindOf(c);
                    codes[pos] = category.decodeValue(category.encodeValue(c) - (key + pos) + key2);
                    pos++;
                } while(true);
                String s3 = new String(codes, 0, pos);
                try
                {
                    int i;
                    parcel.writeInterfaceToken(s3);
                    if(info != null)
                    {
                        parcel.writeInt(1);
                        info.writeToParcel(parcel, 0);
                    } else
                    {
                        parcel.writeInt(0);
                    }
                    boolean flag = mRemote.transact(84, parcel, parcel1, 0);
                    if(flag || Stub.getDefaultImpl() == null)
                    {
                        parcel1.readException();
                        i = parcel1.readInt();
                    } else
                    {
                        i = Stub.getDefaultImpl().sciGetPort(info);
                    }
                    return i;
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public int nfnInitialize() throws RemoteException
            {
                int i;
                Parcel parcel;
                Parcel parcel1;
                parcel = Parcel.obtain();
                parcel1 = Parcel.obtain();
                String s1 = TokenDecoder.decode("", (short) (XorShiftState.seedValue() ^ 0xffffc6ef));
                try
                {
                    parcel.writeInterfaceToken(s1);
                    boolean flag = mRemote.transact(85, parcel, parcel1, 0);
                    if(flag || Stub.getDefaultImpl() == null)
                    {
                        parcel1.readException();
                        i = parcel1.readInt();
                    } else
                    {
                        i = Stub.getDefaultImpl().nfnInitialize();
                    }
                    return i;
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public int nfnUnInitialize() throws RemoteException
            {
                int i;
                Parcel parcel;
                Parcel parcel1;
                parcel = Parcel.obtain();
                parcel1 = Parcel.obtain();
                String s1 = TokenDecoder.decodeWithOffset("",
                        (short) (RandomBits.getSeed() ^ 0x2524));
                try
                {
                    parcel.writeInterfaceToken(s1);
                    boolean flag = mRemote.transact(86, parcel, parcel1, 0);
                    if(flag || Stub.getDefaultImpl() == null)
                    {
                        parcel1.readException();
                        i = parcel1.readInt();
                    } else
                    {
                        i = Stub.getDefaultImpl().nfnUnInitialize();
                    }
                    return i;
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public List<SvcNotificationDeviceInfo> nfnGetSupportedDevicesInfo() throws RemoteException
            {
                Parcel parcel;
                Parcel parcel1;
                parcel = Parcel.obtain();
                parcel1 = Parcel.obtain();
                String s1 = ApkPathResolver.decodeShiftedText("",
                        (short) (SeededRandom.nextInt() ^ 0xffffba61));
                try
                {
                    parcel.writeInterfaceToken(s1);
                    boolean flag = mRemote.transact(87, parcel, parcel1, 0);
                    List<SvcNotificationDeviceInfo> list;
                    if(flag || Stub.getDefaultImpl() == null)
                    {
                        parcel1.readException();
                        list = parcel1.createTypedArrayList(SvcNotificationDeviceInfo.CREATOR);
                    } else
                    {
                        list = Stub.getDefaultImpl().nfnGetSupportedDevicesInfo();
                    }
                    return list;
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public int nfnGetDevice(int i) throws RemoteException
            {
                Parcel parcel;
                Parcel parcel1;
                parcel = Parcel.obtain();
                parcel1 = Parcel.obtain();
                short key = (short) (RandomBits.getSeed() ^ 0x4afb);
                int codes[] = new int[""
                                   .length()];
                CharCursor cursor = new CharCursor("");
                int pos = 0;
                do
                {
                    if(!cursor.hasNext())
                        break;
                    int c = cursor.nextChar();
                    Utf8Category category = Utf8Category.kindOf(c);
                    codes[pos] = category.decodeValue(key + pos + category.encodeValue(c));
                    pos++;
                } while(true);
                String s1 = new String(codes, 0, pos);
                try
                {
                    int j;
                    parcel.writeInterfaceToken(s1);
                    parcel.writeInt(i);
                    boolean flag = mRemote.transact(88, parcel, parcel1, 0);
                    if(flag || Stub.getDefaultImpl() == null)
                    {
                        parcel1.readException();
                        j = parcel1.readInt();
                    } else
                    {
                        j = Stub.getDefaultImpl().nfnGetDevice(i);
                    }
                    return j;
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public SvcNotificationDeviceInfo nfnGetDeviceInfo(int i) throws RemoteException
            {
                SvcNotificationDeviceInfo svcnotificationdeviceinfo;
                Parcel parcel;
                Parcel parcel1;
                parcel = Parcel.obtain();
                parcel1 = Parcel.obtain();
                String s = CryptoUtils.decodeWithKeyTable("", (short)(XorShiftState.seedValue()^0xffff9a74),(short)(XorShiftState.seedValue()^0xffffbc04));
                try
                {
                    parcel.writeInterfaceToken(s);
                    parcel.writeInt(i);
                    boolean flag = mRemote.transact(89, parcel, parcel1, 0);
                    if(flag || Stub.getDefaultImpl() == null)
                    {
                        parcel1.readException();
                        svcnotificationdeviceinfo = null;
                        if(parcel1.readInt() != 0)
                            svcnotificationdeviceinfo = SvcNotificationDeviceInfo.CREATOR.createFromParcel(parcel1);
                    } else
                    {
                        svcnotificationdeviceinfo = Stub.getDefaultImpl().nfnGetDeviceInfo(i);
                    }
                    return svcnotificationdeviceinfo;
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public int nfnEnable(int i) throws RemoteException
            {
                Parcel parcel;
                Parcel parcel1;
                parcel = Parcel.obtain();
                parcel1 = Parcel.obtain();
                short key = (short) (KeyProviderE.nextSeed() ^ 0x1498);
                short key2 = (short) (KeyProviderE.nextSeed() ^ 0x1194);
                int codes[] = new int[""
                                   .length()];
                CharCursor cursor = new CharCursor("");
                int pos = 0;
                do
                {
                    if(!cursor.hasNext())
                        break;
                    int c = cursor.nextChar();
                    Utf8Category category = Utf8Category.kindOf(c);
                    codes[pos] = category.decodeValue(key + pos + category.encodeValue(c) + key2);
                    pos++;
                } while(true);
                String s2 = new String(codes, 0, pos);
                try
                {
                    int j;
                    parcel.writeInterfaceToken(s2);
                    parcel.writeInt(i);
                    boolean flag = mRemote.transact(90, parcel, parcel1, 0);
                    if(flag || Stub.getDefaultImpl() == null)
                    {
                        parcel1.readException();
                        j = parcel1.readInt();
                    } else
                    {
                        j = Stub.getDefaultImpl().nfnEnable(i);
                    }
                    return j;
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public int nfnNotifyGeneral(int values[], int i) throws RemoteException
            {
                Parcel parcel;
                Parcel parcel1;
                parcel = Parcel.obtain();
                parcel1 = Parcel.obtain();
                short key = (short) (KeyProviderC.nextSeed() ^ 0xffffdcda);
                short step = (short) (KeyProviderC.nextSeed() ^ 0xffffc0bc);
                int codes[] = new int[""
                                   .length()];
                CharCursor cursor = new CharCursor("");
                int pos = 0;
                do
                {
                    if(!cursor.hasNext())
                        break;
                    int c = cursor.nextChar();
                    Utf8Category category = Utf8Category.kindOf(c);
                    int value = category.encodeValue(c);
                    short table[] = ShortTable.table;
                    codes[pos] = category.decodeValue(value - (table[pos % table.length] ^ pos * step + key));
                    pos++;
                } while(true);
                String s2 = new String(codes, 0, pos);
                try
                {
                    int j;
                    parcel.writeInterfaceToken(s2);
                    parcel.writeIntArray(values);
                    parcel.writeInt(i);
                    boolean flag = mRemote.transact(91, parcel, parcel1, 0);
                    if(flag || Stub.getDefaultImpl() == null)
                    {
                        parcel1.readException();
                        j = parcel1.readInt();
                    } else
                    {
                        j = Stub.getDefaultImpl().nfnNotifyGeneral(values, i);
                    }
                    return j;
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public int nfnNotify(SvcNotification notification) throws RemoteException
            {
                Parcel parcel;
                Parcel parcel1;
                parcel = Parcel.obtain();
                parcel1 = Parcel.obtain();
                short key = (short) (SeededRandom.nextInt() ^ 0xffffa584);
                short key2 = (short) (SeededRandom.nextInt() ^ 0xffffe64a);
                int codes[] = new int[""
                                   .length()];
                CharCursor cursor = new CharCursor("");
                int pos = 0;
                do
                {
                    if(!cursor.hasNext())
                        break;
                    int c = cursor.nextChar();
                    Utf8Category category = Utf8Category.kindOf(c);
                    codes[pos] = category.decodeValue(category.encodeValue(c) - (key + pos) - key2);
                    pos++;
                } while(true);
                String s2 = new String(codes, 0, pos);
                try
                {
                    int j;
                    parcel.writeInterfaceToken(s2);
                    if(notification != null)
                    {
                        parcel.writeInt(1);
                        notification.writeToParcel(parcel, 0);
                    } else
                    {
                        parcel.writeInt(0);
                    }
                    boolean flag = mRemote.transact(92, parcel, parcel1, 0);
                    if(flag || Stub.getDefaultImpl() == null)
                    {
                        parcel1.readException();
                        j = parcel1.readInt();
                    } else
                    {
                        j = Stub.getDefaultImpl().nfnNotify(notification);
                    }
                    return j;
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }


            public IBinder mRemote;
        }


    }


}
