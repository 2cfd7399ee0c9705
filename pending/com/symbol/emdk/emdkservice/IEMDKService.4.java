package com.symbol.emdk.emdkservice;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import decoder.CharTable;
import decoder.CodePointIterator;
import decoder.DoubleKeyDecoder;
import decoder.DualKeyStringDecoder;
import decoder.IntSeedProvider;
import decoder.KeyPairDecoder;
import app.util.KeyProviderC;
import decoder.KeySeedSource;
import decoder.KeyTable;
import decoder.OffsetStringDecoder;
import app.util.SeedGenerator;
import app.util.SeedProvider;
import decoder.SeedValueProvider;
import decoder.SeedValueSource;
import decoder.ShiftStringDecoder;
import decoder.XorTextDecoder;
import com.symbol.emdk.emdkservice.simulscan.ISvcSimulScanProcessedDataCallback;
import com.symbol.emdk.emdkservice.simulscan.ISvcSimulScanReaderStatusCallback;
import com.symbol.emdk.emdkservice.simulscan.SvcSimulScanConfig;
import com.symbol.emdk.emdkservice.simulscan.SvcSimulScanMultiTemplate;

public interface IEMDKService extends IInterface{
    public static abstract class Stub extends Binder implements IEMDKService {

        public static class Proxy2 implements IEMDKService {
            public IBinder mRemote;
            
            //Simulscan APIs
            @Override
            public int ssdcGetDevice(final int deviceId) throws RemoteException{
            final Parcel data = Parcel.obtain();
            final Parcel reply = Parcel.obtain();
            int result=0;
            short key = (short)(0xffffb576^KeyProviderC.getKey());
            String interfaceToken = XorTextDecoder.decodeXorText("", key);
                try {
                    data.writeInterfaceToken(interfaceToken);
                    data.writeInt(deviceId);
                    
                    final boolean transact = this.mRemote.transact(15, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (!transact) {
                        result = Stub.getDefaultImpl().ssdcGetDevice(deviceId);
                    }
                    else{
                    	reply.readException();
                        result = reply.readInt();
                    	
                    }
                } 
                finally {
                    reply.recycle();
                    data.recycle();
                }
                
            return result;
            }
            
            @Override
			public int ssdcRelease(int deviceId) throws RemoteException
            {
            	int result;
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                short key = (short)(0x5eb0^KeySeedSource.getSeed());
                short key1 = (short)(0x56ba^KeySeedSource.getSeed());
                // Decode the interface token character by character
                int[] codePoints = new int["".length()];
                CodePointIterator iterator = new CodePointIterator("");
                int index = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharTable table = CharTable.forCodePoint(codePoint);
                    codePoints[index] = table.charAt(table.indexOf(codePoint) - (index * key1 ^ key));
                    index++;
                }
                String interfaceToken = new String(codePoints, 0, index);
                try {
                    data.writeInterfaceToken(interfaceToken);
                    data.writeInt(deviceId);
                    
                    result = 0;
                    final boolean transact = this.mRemote.transact(16, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (!transact) {
                        result = Stub.getDefaultImpl().ssdcRelease(deviceId);
                    }
                    else{
                    	reply.readException();
                        result = reply.readInt();
                    	
                    }
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
                
                return result;
            }
            
            
            @Override
            public int ssdcEnableDevice(int deviceId) throws RemoteException
            {
            	int result;
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                short key = (short)(0x560a^KeySeedSource.getSeed());
                short key1 = (short)(0x30e7^KeySeedSource.getSeed());
                int[] codePoints = new int["".length()];
                CodePointIterator iterator = new CodePointIterator("");
                int index = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharTable table = CharTable.forCodePoint(codePoint);
                    codePoints[index] = table.charAt(key + index + table.indexOf(codePoint) + key1);
                    index++;
                }
                String interfaceToken = new String(codePoints, 0, index);
                try {
                    data.writeInterfaceToken(interfaceToken);
                    data.writeInt(deviceId);
                    
                    result = 0;
                    final boolean transact = this.mRemote.transact(17, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (!transact) {
                        result = Stub.getDefaultImpl().ssdcEnableDevice(deviceId);
                    }
                    else{
                    	reply.readException();
                        result = reply.readInt();
                    	
                    }
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
                
                return result;
            }
            
            
            @Override
            public boolean ssdcIsEnabled(int deviceId) throws RemoteException
            {
            	boolean result;
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                short key = (short)(0x3fd0^SeedProvider.getSeed());
                short key1 = (short)(0x53c9^SeedProvider.getSeed());
                int[] codePoints = new int["".length()];
                CodePointIterator iterator = new CodePointIterator("");
                int index = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharTable table = CharTable.forCodePoint(codePoint);
                    codePoints[index] = table.charAt((index * key1 ^ key) + table.indexOf(codePoint));
                    index++;
                }
                String interfaceToken = new String(codePoints, 0, index);
                try {
                    data.writeInterfaceToken(interfaceToken);
                    data.writeInt(deviceId);
                    
                    result = false;
                    final boolean transact = this.mRemote.transact(18, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (!transact) {
                        result = Stub.getDefaultImpl().ssdcIsEnabled(deviceId);
                    }
                    else{
                    	reply.readException();
                        result = (0 != reply.readInt());
                    	
                    }
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
                
                return result;
            }
            
            
            @Override
            public int ssdcDisable(int deviceId) throws RemoteException
            {
            	int result;
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                short key = (short)(0xffff9179^SeedValueProvider.seedValue());
                String interfaceToken = OffsetStringDecoder.decodeStringOffset("", key);
                try {
                    data.writeInterfaceToken(interfaceToken);
                    data.writeInt(deviceId);
                    
                    result = 0;
                    final boolean transact = this.mRemote.transact(19, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (!transact) {
                        result = Stub.getDefaultImpl().ssdcDisable(deviceId);
                    }
                    else{
                    	reply.readException();
                        result = reply.readInt();
                    	
                    }
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
                
                return result;
            }
            
            
            @Override
            public int ssdcReadDevice(int deviceId) throws RemoteException
            {
            	int result;
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                short key = (short)(0xffffad88^IntSeedProvider.getSeedInt());
                String interfaceToken = ShiftStringDecoder.decodeStringOffset("", key);
                try {
                    data.writeInterfaceToken(interfaceToken);
                    data.writeInt(deviceId);
                    
                    result = 0;
                    final boolean transact = this.mRemote.transact(20, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (!transact) {
                        result = Stub.getDefaultImpl().ssdcReadDevice(deviceId);
                    }
                    else{
                    	reply.readException();
                        result = reply.readInt();
                    	
                    }
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
                
                return result;
            }
            
            
            @Override
            public int ssdcCancelRead(int deviceId) throws RemoteException
            {
            	int result;
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                short key = (short)(0xfffff757^KeyProviderC.getKey());
                int[] codePoints = new int["".length()];
                CodePointIterator iterator = new CodePointIterator("");
                int index = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharTable table = CharTable.forCodePoint(codePoint);
                    int value = table.indexOf(codePoint);
                    short[] keys = KeyTable.keys;
                    codePoints[index] = table.charAt((keys[index % keys.length] ^ key + key + index) + value);
                    index++;
                }
                String interfaceToken = new String(codePoints, 0, index);
                try {
                    data.writeInterfaceToken(interfaceToken);
                    data.writeInt(deviceId);
                    
                    result = 0;
                    final boolean transact = this.mRemote.transact(21, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (!transact) {
                        result = Stub.getDefaultImpl().ssdcCancelRead(deviceId);
                    }
                    else{
                    	reply.readException();
                        result = reply.readInt();
                    	
                    }
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
                
                return result;
            }
            
            
            @Override
            public boolean ssdcIsReadPending(int deviceId) throws RemoteException
            {
                boolean result;
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                short key1 = (short)(0xfffff255^ (SeedValueSource.seedValue()));
                short key2 = (short)(0xffffbd38^SeedValueSource.seedValue());
                String interfaceToken = DualKeyStringDecoder.decodeString("", key1,key2);
                try {
                    data.writeInterfaceToken(interfaceToken);
                    data.writeInt(deviceId);
                    
                    result = false;
                    final boolean transact = this.mRemote.transact(22, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (!transact) {
                        result = Stub.getDefaultImpl().ssdcIsReadPending(deviceId);
                    }
                    else{
                    	reply.readException();
                        result = (0 != reply.readInt());
                    	
                    }
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
                
                return result;
            }
            
            
            @Override
            public SvcSimulScanConfig ssdcGetConfig(int deviceId) throws RemoteException
            {
            	SvcSimulScanConfig result;
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                short key1 = (short)(0xffffe8a9^ (SeedValueProvider.seedValue()));
                short key2 = (short)(0xffffc7dd^SeedValueProvider.seedValue());
                int[] codePoints = new int["".length()];
                CodePointIterator iterator = new CodePointIterator("");
                int index = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharTable table = CharTable.forCodePoint(codePoint);
                    int value = table.indexOf(codePoint);
                    short[] keys = KeyTable.keys;
                    codePoints[index] = table.charAt((keys[index % keys.length] ^ key1 + key1 + index * key2) + value);
                    index++;
                }
                String interfaceToken = new String(codePoints, 0, index);
                try {
                    data.writeInterfaceToken(interfaceToken);
                    data.writeInt(deviceId);
                    
                    result = null;
                    final boolean transact = this.mRemote.transact(23, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (!transact) {
                        result = Stub.getDefaultImpl().ssdcGetConfig(deviceId);
                    }
                    else{
                    	reply.readException();
                    	
	                    if (0 != reply.readInt()) {
	                        result = SvcSimulScanConfig.CREATOR.createFromParcel(reply);
	                    }
                    	
                    }
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
                
                return result;
            }
            
            
            @Override
            public int ssdcSetConfig(int deviceId, SvcSimulScanConfig config) throws RemoteException
            {
            	int result;
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                short key = (short)(0xffff957d^SeedValueProvider.seedValue());
                int[] codePoints = new int["".length()];
                CodePointIterator iterator = new CodePointIterator("");
                int index = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharTable table = CharTable.forCodePoint(codePoint);
                    codePoints[index] = table.charAt(key + key + index + table.indexOf(codePoint));
                    index++;
                }
                String interfaceToken = new String(codePoints, 0, index);
                try {
                    data.writeInterfaceToken(interfaceToken);
                    data.writeInt(deviceId);
                    
                    if (config != null) {
                        data.writeInt(1);
                        config.writeToParcel(data, 0);
                    }
                    else {
                        data.writeInt(0);
                    }
                    
                    result = 0;
                    final boolean transact = this.mRemote.transact(24, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (!transact) {
                        result = Stub.getDefaultImpl().ssdcSetConfig(deviceId, config);
                    }
                    else{
                    	reply.readException();
                        result = reply.readInt();
                    	
                    }
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
                
                return result;
            }
            
            
            @Override
            public int ssdcAddStatusListener(int deviceId, ISvcSimulScanReaderStatusCallback cb) throws RemoteException
            {
            	int result;
            	IBinder iBinder;
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                short key = (short)(0x23cf ^ SeedProvider.getSeed());
                int[] codePoints = new int["".length()];
                CodePointIterator iterator = new CodePointIterator("");
                int index = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharTable table = CharTable.forCodePoint(codePoint);
                    int value = table.indexOf(codePoint);
                    short[] keys = KeyTable.keys;
                    codePoints[index] = table.charAt(value - (keys[index % keys.length] ^ key + index));
                    index++;
                }
                String interfaceToken = new String(codePoints, 0, index);
                try {
                    data.writeInterfaceToken(interfaceToken);
                    data.writeInt(deviceId);
                    if (cb != null) {
                        iBinder = cb.asBinder();
                    }
                    else {
                        iBinder = null;
                    }
                    data.writeStrongBinder(iBinder);
                    
                    result = 0;
                    final boolean transact = this.mRemote.transact(25, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (!transact) {
                        result = Stub.getDefaultImpl().ssdcAddStatusListener(deviceId, cb);
                    }
                    else{
                    	reply.readException();
                        result = reply.readInt();
                    	
                    }
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
                
                return result;
            }
            
            
            @Override
            public void ssdcRemoveStatusListener(int deviceId, ISvcSimulScanReaderStatusCallback cb) throws RemoteException
            {
            	IBinder iBinder;
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                short key = (short)(0xffffb093^IntSeedProvider.getSeedInt());
                String interfaceToken = OffsetStringDecoder.decodeStringShift("", key);
                try {
                    data.writeInterfaceToken(interfaceToken);
                    data.writeInt(deviceId);

                    if (cb != null) {
                        iBinder = cb.asBinder();
                    }
                    else {
                        iBinder = null;
                    }
                    data.writeStrongBinder(iBinder);
                    
                    final boolean transact = this.mRemote.transact(26, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (!transact) {
                        Stub.getDefaultImpl().ssdcRemoveStatusListener(deviceId, cb);
                        return;
                    }
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            
            @Override
            public int ssdcAddDataListener(int deviceId, ISvcSimulScanProcessedDataCallback cb) throws RemoteException
            {
            	int result;
            	IBinder iBinder;
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                short key1 = (short)(0xffffa8ea^ (SeedValueProvider.seedValue()));
                String interfaceToken = DoubleKeyDecoder.decodeWithDoubleKey("", key1);
                try {
                    data.writeInterfaceToken(interfaceToken);
                    data.writeInt(deviceId);
                    
                    if (cb != null) {
                        iBinder = cb.asBinder();
                    }
                    else {
                        iBinder = null;
                    }
                    data.writeStrongBinder(iBinder);
                    
                    result = 0;
                    final boolean transact = this.mRemote.transact(27, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (!transact) {
                        result = Stub.getDefaultImpl().ssdcAddDataListener(deviceId, cb);
                    }
                    else{
                    	reply.readException();
                        result = reply.readInt();
                    	
                    }
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
                
                return result;
            }
            
            
            @Override
            public void ssdcRemoveDataListener(final int deviceId, final ISvcSimulScanProcessedDataCallback cb) throws RemoteException
            {
            	IBinder iBinder;
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                short key1 = (short)(0xffffe6fa^ (SeedValueSource.seedValue()));
                short key2 = (short)(0xffffc498^SeedValueSource.seedValue());
                String interfaceToken = KeyPairDecoder.decode("", key1,key2);
                try {
                    data.writeInterfaceToken(interfaceToken);
                    data.writeInt(deviceId);
                    
                    if (cb != null) {
                        iBinder = cb.asBinder();
                    }
                    else {
                        iBinder = null;
                    }
                    data.writeStrongBinder(iBinder);
                    final boolean transact = this.mRemote.transact(28, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (!transact) {
                        Stub.getDefaultImpl().ssdcRemoveDataListener(deviceId, cb);
                        return;
                    }
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
 
            
            @Override
            public SvcSimulScanMultiTemplate ssdcLoadTemplateUri(final Uri templateUri) throws RemoteException
            {
            	SvcSimulScanMultiTemplate result;
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                short key1 = (short)(0xffffa7b2^ (SeedGenerator.getSeed()));
                short key2 = (short)(0xffffbe83^SeedGenerator.getSeed());
                int[] codePoints = new int["".length()];
                CodePointIterator iterator = new CodePointIterator("");
                int index = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharTable table = CharTable.forCodePoint(codePoint);
                    codePoints[index] = table.charAt(table.indexOf(codePoint) - (key1 + index) - key2);
                    index++;
                }
                String interfaceToken = new String(codePoints, 0, index);
                try {
                    data.writeInterfaceToken(interfaceToken);
                   
                    if (templateUri != null) {
                        data.writeInt(1);
                        templateUri.writeToParcel(data, 0);
                    }
                    else {
                        data.writeInt(0);
                    }
                    
                    result = null;
                    final boolean transact = this.mRemote.transact(29, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (!transact) {
                        result = Stub.getDefaultImpl().ssdcLoadTemplateUri(templateUri);
                    }
                    else{
                    	reply.readException();
                    	
	                    if (0 != reply.readInt()) {
	                        result = SvcSimulScanMultiTemplate.CREATOR.createFromParcel(reply);
	                    }
                    	
                    }
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
                
                return result;
            }
                        
        }
    }
}
