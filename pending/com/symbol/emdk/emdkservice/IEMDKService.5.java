package com.symbol.emdk.emdkservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.util.CryptoUtils;
import app.util.MersenneTwister;
import app.util.RandomBits;
import app.util.LegacyUtils;
import app.util.JarVerifier;
import app.util.SeedProvider;
import app.util.XorShiftState;
import app.util.ApkPathResolver;
import app.util.CharCursor;
import app.util.KeyProviderE;
import app.util.KeyProviderC;
import app.util.AppUtils;
import app.util.StringDecoderC;
import app.util.ShortTable;
import app.util.SeedGenerator;
import app.util.Utf8Category;
import com.symbol.emdk.emdkservice.barcode.ISvcScanDataCallback;
import com.symbol.emdk.emdkservice.barcode.ISvcScanStatusCallback;
import com.symbol.emdk.emdkservice.barcode.SvcScannerInfo;
import com.symbol.emdk.emdkservice.simulscan.SvcSimulScanMultiTemplate;

import java.util.List;

public interface IEMDKService extends IInterface
{
	/** Abstract stub for IEMDKService implementations. */
	public static abstract class Stub extends Binder implements IEMDKService
	{
		public static class Proxy2 implements IEMDKService
		{
			public IBinder mRemote;

			@Override
			public SvcSimulScanMultiTemplate ssdcLoadTemplateXML(java.lang.String xmlfile) throws RemoteException
			{
				Parcel obtain=Parcel.obtain();
				Parcel obtain2=Parcel.obtain();
				SvcSimulScanMultiTemplate createFromParcel=null;
				short seedInt = (short) (MersenneTwister.getSeedInt() ^ 0xffffd41f);
				short seedInt2 = (short) (MersenneTwister.getSeedInt() ^ 0xffffff3a);
				// Decode the interface token.
				int[] array = new int["".length()];
				CharCursor charCursor = new CharCursor("");
				int i = 0;
				while (charCursor.hasNext()) {
					int nextChar = charCursor.nextChar();
					Utf8Category kindOf = Utf8Category.kindOf(nextChar);
					int encodeValue = kindOf.encodeValue(nextChar);
					short[] table = ShortTable.table;
					array[i] = kindOf.decodeValue(encodeValue - (table[i % table.length] ^ i * seedInt2 + seedInt));
					i++;
				}
				String descriptor = new String(array, 0, i);
				try
				{
					obtain.writeInterfaceToken(descriptor);
					obtain.writeString(xmlfile);
					if(!this.mRemote.transact(30, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
						createFromParcel = Stub.getDefaultImpl().ssdcLoadTemplateXML(xmlfile);
					} else {
						obtain2.readException();
						createFromParcel = null;
						if(obtain2.readInt() != 0) {
							createFromParcel = SvcSimulScanMultiTemplate.CREATOR.createFromParcel(obtain2);
						}
					}
					return createFromParcel;
				} finally {
					obtain2.recycle();
					obtain.recycle();
				}
			}

			@Override
			public int ssdcFetchTemplate(java.lang.String strTemplateName, java.lang.String strMFRName, int timeoutInSec) throws RemoteException {
				Parcel obtain=Parcel.obtain();
				Parcel obtain2=Parcel.obtain();
				String decodeString = AppUtils.decodeString("", (short) (KeyProviderE.getSeedValue() ^ 10808));
				try {
					obtain.writeInterfaceToken(decodeString);
					obtain.writeString(strTemplateName);
					obtain.writeString(strMFRName);
					obtain.writeInt(timeoutInSec);
					if(!this.mRemote.transact(31, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
						return Stub.getDefaultImpl().ssdcFetchTemplate(strTemplateName, strMFRName, timeoutInSec);
					}

					obtain2.readException();

					return obtain2.readInt();
				} finally {
					obtain2.recycle();
					obtain.recycle();
				}
			}

			@Override
			public int scnIntialize() throws RemoteException {
				Parcel obtain=Parcel.obtain();
				Parcel obtain2=Parcel.obtain();
				short seed = (short) (SeedGenerator.getSeed() ^ 0xffff9119);
				// Decode the interface token.
				int[] array = new int["".length()];
				CharCursor charCursor = new CharCursor("");
				int i = 0;
				while (charCursor.hasNext()) {
					int nextChar = charCursor.nextChar();
					Utf8Category kindOf = Utf8Category.kindOf(nextChar);
					int encodeValue = kindOf.encodeValue(nextChar);
					short[] table = ShortTable.table;
					array[i] = kindOf.decodeValue((table[i % table.length] ^ seed + seed + i) + encodeValue);
					i++;
				}
				String descriptor = new String(array, 0, i);
				try {
					obtain.writeInterfaceToken(descriptor);
					if(!this.mRemote.transact(32, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
						return Stub.getDefaultImpl().scnIntialize();
					}

					obtain2.readException();

					return obtain2.readInt();
				} finally {
					obtain2.recycle();
					obtain.recycle();
				}
			}

			@Override
			public int scnUnIntialize() throws RemoteException {
				Parcel obtain=Parcel.obtain();
				Parcel obtain2=Parcel.obtain();
				String decodeString = CryptoUtils.decodeString("", (short) (RandomBits.getSeed() ^ 26259), (short) (RandomBits.getSeed() ^ 17684));
				try {
					obtain.writeInterfaceToken(decodeString);
					if(!this.mRemote.transact(33, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
						return Stub.getDefaultImpl().scnUnIntialize();
					}

					obtain2.readException();

					return obtain2.readInt();
				} finally {
					obtain2.recycle();
					obtain.recycle();
				}
			}

			@Override
			public List<SvcScannerInfo> scnGetSupportedDevicesInfo() throws RemoteException {
				Parcel obtain=Parcel.obtain();
				Parcel obtain2=Parcel.obtain();
				String decodeWithTable = JarVerifier.decodeWithTable("", (short) (KeyProviderC.getSeedValue() ^ 0xffffcbe3));
				try {
					obtain.writeInterfaceToken(decodeWithTable);
					if(!this.mRemote.transact(34, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
						return Stub.getDefaultImpl().scnGetSupportedDevicesInfo();
					}
					obtain2.readException();
					return obtain2.createTypedArrayList(SvcScannerInfo.CREATOR);
				} finally {
					obtain2.recycle();
					obtain.recycle();
				}
			}

			@Override
			public SvcScannerInfo scnGetScannerInfo(int deviceId) throws RemoteException {
				Parcel obtain=Parcel.obtain();
				Parcel obtain2=Parcel.obtain();
				SvcScannerInfo createFromParcel=null;
				short seedValue = (short) (SeedProvider.getSeedValue() ^ 0xfffff13e);
				// Decode the interface token.
				int[] array = new int["".length()];
				CharCursor charCursor = new CharCursor("");
				int i = 0;
				while (charCursor.hasNext()) {
					int nextChar = charCursor.nextChar();
					Utf8Category kindOf = Utf8Category.kindOf(nextChar);
					array[i] = kindOf.decodeValue(seedValue + seedValue + i + kindOf.encodeValue(nextChar));
					i++;
				}
				String descriptor = new String(array, 0, i);
				try {
					obtain.writeInterfaceToken(descriptor);
					obtain.writeInt(deviceId);
					if(!this.mRemote.transact(35, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
						createFromParcel = Stub.getDefaultImpl().scnGetScannerInfo(deviceId);
					} else {
						obtain2.readException();
						createFromParcel = null;
						if(obtain2.readInt() != 0) {
							createFromParcel = SvcScannerInfo.CREATOR.createFromParcel(obtain2);
						}
					}
					return createFromParcel;
				} finally {
					obtain2.recycle();
					obtain.recycle();
				}
			}

			@Override
			public int scnGetDevice(int deviceId) throws RemoteException {
				Parcel obtain=Parcel.obtain();
				Parcel obtain2=Parcel.obtain();
				String decodeKeyed = StringDecoderC.decodeKeyed("", (short) (KeyProviderC.getSeedValue() ^ 0xffffbab3), (short) (KeyProviderC.getSeedValue() ^ 0xffffeda3));
				try {
					obtain.writeInterfaceToken(decodeKeyed);
					obtain.writeInt(deviceId);
					if(!this.mRemote.transact(36, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
						return Stub.getDefaultImpl().scnGetDevice(deviceId);
					}

					obtain2.readException();

					return obtain2.readInt();
				} finally {
					obtain2.recycle();
					obtain.recycle();
				}
			}

			@Override
			public int scnRelease(int handle) throws RemoteException {
				Parcel obtain=Parcel.obtain();
				Parcel obtain2=Parcel.obtain();
				short seed = (short) (RandomBits.getSeed() ^ 17880);
				// Decode the interface token.
				int[] array = new int["".length()];
				CharCursor charCursor = new CharCursor("");
				int i = 0;
				while (charCursor.hasNext()) {
					int nextChar = charCursor.nextChar();
					Utf8Category kindOf = Utf8Category.kindOf(nextChar);
					array[i] = kindOf.decodeValue(seed + i + kindOf.encodeValue(nextChar));
					i++;
				}
				String descriptor = new String(array, 0, i);
				try {
					obtain.writeInterfaceToken(descriptor);
					obtain.writeInt(handle);
					if(!this.mRemote.transact(37, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
						return Stub.getDefaultImpl().scnRelease(handle);
					}

					obtain2.readException();

					return obtain2.readInt();
				} finally {
					obtain2.recycle();
					obtain.recycle();
				}
			}

			@Override
			public int scnEnable(int handle) throws RemoteException {
				Parcel obtain=Parcel.obtain();
				Parcel obtain2=Parcel.obtain();
				String decodeStringKeyed = LegacyUtils.decodeStringKeyed("", (short) (KeyProviderE.getSeedValue() ^ 0x1e4), (short) (KeyProviderE.getSeedValue() ^ 15015));
				try {
					obtain.writeInterfaceToken(decodeStringKeyed);
					obtain.writeInt(handle);
					if(!this.mRemote.transact(38, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
						return Stub.getDefaultImpl().scnEnable(handle);
					}

					obtain2.readException();

					return obtain2.readInt();
				} finally {
					obtain2.recycle();
					obtain.recycle();
				}
			}

			@Override
			public boolean scnIsEnabled(int handle) throws RemoteException {
				Parcel obtain=Parcel.obtain();
				Parcel obtain2=Parcel.obtain();
				short seedValue = (short) (KeyProviderE.getSeedValue() ^ 1722);
				// Decode the interface token.
				int[] array = new int["".length()];
				CharCursor charCursor = new CharCursor("");
				int i = 0;
				while (charCursor.hasNext()) {
					int nextChar = charCursor.nextChar();
					Utf8Category kindOf = Utf8Category.kindOf(nextChar);
					array[i] = kindOf.decodeValue(seedValue + seedValue + seedValue + i + kindOf.encodeValue(nextChar));
					i++;
				}
				String descriptor = new String(array, 0, i);
				try {
					obtain.writeInterfaceToken(descriptor);
					obtain.writeInt(handle);
					boolean z = false;
					if(!this.mRemote.transact(39, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
						z = Stub.getDefaultImpl().scnIsEnabled(handle);
					} else {
						obtain2.readException();
						z = false;
						if(obtain2.readInt() != 0) {
							z = true;
						}
					}
					return z;
				} finally {
					obtain2.recycle();
					obtain.recycle();
				}
			}

			@Override
			public int scnDisable(int handle) throws RemoteException {
				Parcel obtain=Parcel.obtain();
				Parcel obtain2=Parcel.obtain();
				String decodeTextWithKey = ApkPathResolver.decodeTextWithKey("", (short) (KeyProviderE.getSeedValue() ^ 9594), (short) (KeyProviderE.getSeedValue() ^ 0x3a60));
				try {
					obtain.writeInterfaceToken(decodeTextWithKey);
					obtain.writeInt(handle);
					if(!this.mRemote.transact(40, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
						return Stub.getDefaultImpl().scnDisable(handle);
					}

					obtain2.readException();

					return obtain2.readInt();
				} finally {
					obtain2.recycle();
					obtain.recycle();
				}
			}

			@Override
			public int scnRead(int handle, int timeoutInMs) throws RemoteException {
				Parcel obtain=Parcel.obtain();
				Parcel obtain2=Parcel.obtain();
				short seedValue = (short) (XorShiftState.getSeedValue() ^ 0xffffa482);
				short seedValue2 = (short) (XorShiftState.getSeedValue() ^ (-2881));
				// Decode the interface token.
				int[] array = new int["".length()];
				CharCursor charCursor = new CharCursor("");
				int i2 = 0;
				while (charCursor.hasNext()) {
					int nextChar = charCursor.nextChar();
					Utf8Category kindOf = Utf8Category.kindOf(nextChar);
					array[i2] = kindOf.decodeValue(seedValue + i2 + kindOf.encodeValue(nextChar) + seedValue2);
					i2++;
				}
				String descriptor = new String(array, 0, i2);
				try {
					obtain.writeInterfaceToken(descriptor);
					obtain.writeInt(handle);
					obtain.writeInt(timeoutInMs);
					if(!this.mRemote.transact(41, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
						return Stub.getDefaultImpl().scnRead(handle, timeoutInMs);
					}

					obtain2.readException();
					return obtain2.readInt();
				} finally {
					obtain2.recycle();
					obtain.recycle();
				}
			}

			@Override
			public int scnCancelRead(int handle) throws RemoteException
			{
				Parcel obtain=Parcel.obtain();
				Parcel obtain2=Parcel.obtain();
				String decodeString = CryptoUtils.decodeString("", (short) (KeyProviderE.getSeedValue() ^ 15799), (short) (KeyProviderE.getSeedValue() ^ 5851));
				try
				{
					obtain.writeInterfaceToken(decodeString);
					obtain.writeInt(handle);
					if(!this.mRemote.transact(42, obtain, obtain2, 0) && Stub.getDefaultImpl() != null)
					{
						return Stub.getDefaultImpl().scnCancelRead(handle);
					}
					obtain2.readException();
					return obtain2.readInt();
				}
				finally
				{
					obtain2.recycle();
					obtain.recycle();
				}
			}

			@Override
			public void scnAddDataListener(int handle, ISvcScanDataCallback callback) throws RemoteException
			{
				Parcel obtain=Parcel.obtain();
				Parcel obtain2=Parcel.obtain();
				String decodeWithOffset = JarVerifier.decodeWithOffset("", (short) (KeyProviderE.getSeedValue() ^ 19674));
				try
				{
					obtain.writeInterfaceToken(decodeWithOffset);
					obtain.writeInt(handle);
					IBinder mRemote;
					if(callback != null)
					{
						mRemote=callback.asBinder();
					}
					else
					{
						mRemote=null;
					}
					obtain.writeStrongBinder(mRemote);
					if(!this.mRemote.transact(43, obtain, obtain2, 0) && Stub.getDefaultImpl() != null)
					{
						Stub.getDefaultImpl().scnAddDataListener(handle, callback);
					}
					else
					{
						obtain2.readException();
					}
				}
				finally
				{
					obtain2.recycle();
					obtain.recycle();
				}
			}

			@Override
			public void scnRemoveDataListener(int handle, ISvcScanDataCallback callback) throws RemoteException
			{
				Parcel obtain=Parcel.obtain();
				Parcel obtain2=Parcel.obtain();
				String decodeXorText = ApkPathResolver.decodeXorText("", (short) (XorShiftState.getSeedValue() ^ 0xffff8cf6));
				try
				{
					obtain.writeInterfaceToken(decodeXorText);
					obtain.writeInt(handle);
					IBinder mRemote;
					if(callback != null)
					{
						mRemote=callback.asBinder();
					}
					else
					{
						mRemote=null;
					}
					obtain.writeStrongBinder(mRemote);
					if(!this.mRemote.transact(44, obtain, obtain2, 0) && Stub.getDefaultImpl() != null)
					{
						Stub.getDefaultImpl().scnRemoveDataListener(handle, callback);
					}
					else
					{
						obtain2.readException();
					}
				}
				finally
				{
					obtain2.recycle();
					obtain.recycle();
				}
			}

			@Override
			public void scnAddStatusListener(int handle, ISvcScanStatusCallback callback) throws RemoteException
			{
				Parcel obtain=Parcel.obtain();
				Parcel obtain2=Parcel.obtain();
				short seedInt = (short) (MersenneTwister.getSeedInt() ^ (-19229));
				short seedInt2 = (short) (MersenneTwister.getSeedInt() ^ (-4680));
				// Decode the interface token.
				int[] array = new int["".length()];
				CharCursor charCursor = new CharCursor("");
				int i2 = 0;
				while (charCursor.hasNext()) {
					int nextChar = charCursor.nextChar();
					Utf8Category kindOf = Utf8Category.kindOf(nextChar);
					int encodeValue = kindOf.encodeValue(nextChar);
					array[i2] = kindOf.decodeValue((i2 * seedInt2 ^ seedInt) + encodeValue);
					i2++;
				}
				String descriptor = new String(array, 0, i2);
				try
				{
					obtain.writeInterfaceToken(descriptor);
					obtain.writeInt(handle);
					IBinder mRemote;
					if(callback != null) {
						mRemote=callback.asBinder();
					} else {
						mRemote=null;
					}
					obtain.writeStrongBinder(mRemote);
					if(!this.mRemote.transact(45, obtain, obtain2, 0) && Stub.getDefaultImpl() != null)
					{
						Stub.getDefaultImpl().scnAddStatusListener(handle, callback);
					} else {
						obtain2.readException();
					}
				} finally {
					obtain2.recycle();
					obtain.recycle();
				}
			}

			@Override
			public void scnRemoveStatusListener(int handle, ISvcScanStatusCallback callback) throws RemoteException {
				Parcel obtain=Parcel.obtain();
				Parcel obtain2=Parcel.obtain();
				short seedValue = (short) (KeyProviderE.getSeedValue() ^ 20898);
				// Decode the interface token.
				int[] array = new int["".length()];
				CharCursor charCursor = new CharCursor("");
				int i = 0;
				while (charCursor.hasNext()) {
					int nextChar = charCursor.nextChar();
					Utf8Category kindOf = Utf8Category.kindOf(nextChar);
					int encodeValue = kindOf.encodeValue(nextChar);
					array[i] = kindOf.decodeValue(encodeValue - (seedValue + seedValue + seedValue + i));
					i++;
				}
				String descriptor = new String(array, 0, i);
				try {
					obtain.writeInterfaceToken(descriptor);
					obtain.writeInt(handle);
					IBinder mRemote;
					if(callback != null) {
						mRemote=callback.asBinder();
					} else {
						mRemote=null;
					}
					obtain.writeStrongBinder(mRemote);
					if(!this.mRemote.transact(46, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
						Stub.getDefaultImpl().scnRemoveStatusListener(handle, callback);
					} else {
						obtain2.readException();
					}
				} finally {
					obtain2.recycle();
					obtain.recycle();
				}
			}
		}
	}
}
