package com.symbol.emdk.emdkservice;

import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import app.util.XorShiftState;
import app.util.AppUtils;

import com.symbol.emdk.emdkservice.barcode.ISvcScanConnectionCallback;
import com.symbol.emdk.emdkservice.barcode.ISvcScanDataCallback;
import com.symbol.emdk.emdkservice.barcode.ISvcScanStatusCallback;
import com.symbol.emdk.emdkservice.barcode.SvcErrorCode;
import com.symbol.emdk.emdkservice.barcode.SvcScannerConfig;
import com.symbol.emdk.emdkservice.barcode.SvcScannerInfo;
import com.symbol.emdk.emdkservice.cradle.SvcCradleInfo;
import com.symbol.emdk.emdkservice.cradle.SvcCradleLedFlashInfo;
import com.symbol.emdk.emdkservice.cradle.SvcCradleLocation;
import com.symbol.emdk.emdkservice.diagnostic.SvcDiagnosticConfig;
import com.symbol.emdk.emdkservice.diagnostic.SvcDiagnosticData;
import com.symbol.emdk.emdkservice.notification.IAdminConnectionCallback;
import com.symbol.emdk.emdkservice.notification.SvcNotification;
import com.symbol.emdk.emdkservice.notification.SvcNotificationDeviceInfo;
import com.symbol.emdk.emdkservice.sam.SvcAPDUData;
import com.symbol.emdk.emdkservice.sam.SvcAPDUResult;
import com.symbol.emdk.emdkservice.serialcomm.SvcSerialCommConfig;
import com.symbol.emdk.emdkservice.serialcomm.SvcSerialCommResponse;
import com.symbol.emdk.emdkservice.serialcomm.SvcSerialPortInfo;
import com.symbol.emdk.emdkservice.simulscan.ISvcSimulScanProcessedDataCallback;
import com.symbol.emdk.emdkservice.simulscan.ISvcSimulScanReaderStatusCallback;
import com.symbol.emdk.emdkservice.simulscan.SvcSimulScanConfig;
import com.symbol.emdk.emdkservice.simulscan.SvcSimulScanMultiTemplate;

import java.util.List;

public interface IEMDKService extends IInterface {

    // Binder stub: reads each incoming remote call by its transaction code, forwards it to the
    // matching service method and writes the result back into the reply parcel.
    abstract class Stub extends Binder implements IEMDKService {

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {

            String descriptor = AppUtils.decodeString("",
                    (short) (XorShiftState.seed() ^ 0xffffb927));

            if (code != INTERFACE_TRANSACTION) {
                switch (code) {

                    case 1: {
                        data.enforceInterface(descriptor);
                        SvcResult result = initEMDKManager();
                        reply.writeNoException();
                        if (result != null) {
                            reply.writeInt(1);
                            result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }

                    case 2: {
                        data.enforceInterface(descriptor);
                        passDeathListener(data.readStrongBinder());
                        reply.writeNoException();
                        return true;
                    }

                    case 3: {
                        data.enforceInterface(descriptor);
                        SvcResult result = deinitEMDKManager();
                        reply.writeNoException();
                        if (result != null) {
                            reply.writeInt(1);
                            result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }

                    case 4: {
                        data.enforceInterface(descriptor);
                        SvcError error = getLastError();
                        reply.writeNoException();
                        if (error != null) {
                            reply.writeInt(1);
                            error.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }

                    case 5: {
                        data.enforceInterface(descriptor);
                        SvcResult result = registerFeatureReadyStatus(data.readInt(), ISvcFeatureStatusCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (result != null) {
                            reply.writeInt(1);
                            result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }

                    case 6: {
                        data.enforceInterface(descriptor);
                        boolean initialized = initializeProfileService(data.readString());
                        reply.writeNoException();
                        reply.writeInt(initialized ? 1 : 0);
                        return true;
                    }

                    case 7: {
                        data.enforceInterface(descriptor);
                        String setResult = setProfile(data.readString(), data.readString());
                        reply.writeNoException();
                        reply.writeString(setResult);
                        return true;
                    }

                    case 8: {
                        data.enforceInterface(descriptor);
                        SvcProfileResult profileResult = processProfileCompatibility(data.readString(), data.readString());
                        reply.writeNoException();
                        if (profileResult != null) {
                            reply.writeInt(1);
                            profileResult.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }

                    case 9: {
                        data.enforceInterface(descriptor);
                        String profileString = getProfile(data.readString());
                        reply.writeNoException();
                        reply.writeString(profileString);
                        return true;
                    }

                    case 10: {
                        data.enforceInterface(descriptor);
                        unInitializeProfileService();
                        reply.writeNoException();
                        return true;
                    }

                    case 11: {
                        data.enforceInterface(descriptor);
                        String version = getVersion(data.readString());
                        reply.writeNoException();
                        reply.writeString(version);
                        return true;
                    }

                    case 12: {
                        data.enforceInterface(descriptor);
                        int ssdcInit = ssdcIntialize();
                        reply.writeNoException();
                        reply.writeInt(ssdcInit);
                        return true;
                    }

                    case 13: {
                        data.enforceInterface(descriptor);
                        int un = ssdcUnIntialize();
                        reply.writeNoException();
                        reply.writeInt(un);
                        return true;
                    }

                    case 14: {
                        data.enforceInterface(descriptor);
                        List devices = ssdcGetSupportedDevicesInfo();
                        reply.writeNoException();
                        reply.writeTypedList(devices);
                        return true;
                    }

                    case 15: {
                        data.enforceInterface(descriptor);
                        int getResult = ssdcGetDevice(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(getResult);
                        return true;
                    }

                    case 16: {
                        data.enforceInterface(descriptor);
                        int releaseResult = ssdcRelease(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(releaseResult);
                        return true;
                    }

                    case 17: {
                        data.enforceInterface(descriptor);
                        int enableResult = ssdcEnableDevice(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(enableResult);
                        return true;
                    }

                    case 18: {
                        data.enforceInterface(descriptor);
                        boolean isEnabled = ssdcIsEnabled(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(isEnabled ? 1 : 0);
                        return true;
                    }

                    case 19: {
                        data.enforceInterface(descriptor);
                        int disableResult = ssdcDisable(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(disableResult);
                        return true;
                    }

                    case 20: {
                        data.enforceInterface(descriptor);
                        int readResult = ssdcReadDevice(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(readResult);
                        return true;
                    }

                    case 21: {
                        data.enforceInterface(descriptor);
                        int cancelResult = ssdcCancelRead(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(cancelResult);
                        return true;
                    }

                    case 22: {
                        data.enforceInterface(descriptor);
                        boolean pending = ssdcIsReadPending(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(pending ? 1 : 0);
                        return true;
                    }

                    case 23: {
                        data.enforceInterface(descriptor);
                        SvcSimulScanConfig config = ssdcGetConfig(data.readInt());
                        reply.writeNoException();
                        if (config != null) {
                            reply.writeInt(1);
                            config.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }

                    case 24: {
                        data.enforceInterface(descriptor);
                        int id = data.readInt();
                        SvcSimulScanConfig config = (data.readInt() != 0)
                                ? SvcSimulScanConfig.CREATOR.createFromParcel(data) : null;
                        int setResult = ssdcSetConfig(id, config);
                        reply.writeNoException();
                        reply.writeInt(setResult);
                        return true;
                    }

                    case 25: {
                        data.enforceInterface(descriptor);
                        int id = data.readInt();
                        int addResult = ssdcAddStatusListener(id, ISvcSimulScanReaderStatusCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        reply.writeInt(addResult);
                        return true;
                    }

                    case 26: {
                        data.enforceInterface(descriptor);
                        int id = data.readInt();
                        ssdcRemoveStatusListener(id, ISvcSimulScanReaderStatusCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    }

                    case 27: {
                        data.enforceInterface(descriptor);
                        int id = data.readInt();
                        int addResult = ssdcAddDataListener(id, ISvcSimulScanProcessedDataCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        reply.writeInt(addResult);
                        return true;
                    }

                    case 28: {
                        data.enforceInterface(descriptor);
                        int id = data.readInt();
                        ssdcRemoveDataListener(id, ISvcSimulScanProcessedDataCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    }

                    case 29: {
                        data.enforceInterface(descriptor);
                        Uri uri = (data.readInt() != 0)
                                ? Uri.CREATOR.createFromParcel(data) : null;
                        SvcSimulScanMultiTemplate template = ssdcLoadTemplateUri(uri);
                        reply.writeNoException();
                        if (template != null) {
                            reply.writeInt(1);
                            template.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }

                    case 30: {
                        data.enforceInterface(descriptor);
                        SvcSimulScanMultiTemplate template = ssdcLoadTemplateXML(data.readString());
                        reply.writeNoException();
                        if (template != null) {
                            reply.writeInt(1);
                            template.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }

                    case 31: {
                        data.enforceInterface(descriptor);
                        String path = data.readString();
                        String name = data.readString();
                        int forceFetch = data.readInt();
                        int fetchResult = ssdcFetchTemplate(path, name, forceFetch);
                        reply.writeNoException();
                        reply.writeInt(fetchResult);
                        return true;
                    }

                    case 32: {
                        data.enforceInterface(descriptor);
                        int scnInit = scnIntialize();
                        reply.writeNoException();
                        reply.writeInt(scnInit);
                        return true;
                    }

                    case 33: {
                        data.enforceInterface(descriptor);
                        int un = scnUnIntialize();
                        reply.writeNoException();
                        reply.writeInt(un);
                        return true;
                    }

                    case 34: {
                        data.enforceInterface(descriptor);
                        List devices = scnGetSupportedDevicesInfo();
                        reply.writeNoException();
                        reply.writeTypedList(devices);
                        return true;
                    }

                    case 35: {
                        data.enforceInterface(descriptor);
                        SvcScannerInfo info = scnGetScannerInfo(data.readInt());
                        reply.writeNoException();
                        if (info != null) {
                            reply.writeInt(1);
                            info.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }

                    case 36: {
                        data.enforceInterface(descriptor);
                        int getResult = scnGetDevice(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(getResult);
                        return true;
                    }

                    case 37: {
                        data.enforceInterface(descriptor);
                        int releaseResult = scnRelease(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(releaseResult);
                        return true;
                    }

                    case 38: {
                        data.enforceInterface(descriptor);
                        int enableResult = scnEnable(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(enableResult);
                        return true;
                    }

                    case 39: {
                        data.enforceInterface(descriptor);
                        boolean isEnabled = scnIsEnabled(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(isEnabled ? 1 : 0);
                        return true;
                    }

                    case 40: {
                        data.enforceInterface(descriptor);
                        int disableResult = scnDisable(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(disableResult);
                        return true;
                    }

                    case 41: {
                        data.enforceInterface(descriptor);
                        int id = data.readInt();
                        int length = data.readInt();
                        int readResult = scnRead(id, length);
                        reply.writeNoException();
                        reply.writeInt(readResult);
                        return true;
                    }

                    case 42: {
                        data.enforceInterface(descriptor);
                        int cancelResult = scnCancelRead(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(cancelResult);
                        return true;
                    }

                    case 43: {
                        data.enforceInterface(descriptor);
                        int id = data.readInt();
                        scnAddDataListener(id, ISvcScanDataCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    }

                    case 44: {
                        data.enforceInterface(descriptor);
                        int id = data.readInt();
                        scnRemoveDataListener(id, ISvcScanDataCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    }

                    case 45: {
                        data.enforceInterface(descriptor);
                        int id = data.readInt();
                        scnAddStatusListener(id, ISvcScanStatusCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    }

                    case 46: {
                        data.enforceInterface(descriptor);
                        int id = data.readInt();
                        scnRemoveStatusListener(id, ISvcScanStatusCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    }

                    case 47: {
                        data.enforceInterface(descriptor);
                        scnAddConnectionListener(ISvcScanConnectionCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    }

                    case 48: {
                        data.enforceInterface(descriptor);
                        scnRemoveConectionListener(ISvcScanConnectionCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    }

                    case 49: {
                        data.enforceInterface(descriptor);
                        SvcScannerConfig config = scnGetConfig(data.readInt());
                        reply.writeNoException();
                        if (config != null) {
                            reply.writeInt(1);
                            config.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }

                    case 50: {
                        data.enforceInterface(descriptor);
                        int id = data.readInt();
                        SvcScannerConfig config = (data.readInt() != 0)
                                ? SvcScannerConfig.CREATOR.createFromParcel(data) : null;
                        Bundle params = (data.readInt() != 0)
                                ? Bundle.CREATOR.createFromParcel(data) : null;
                        SvcErrorCode setResult = scnSetConfig(id, config, params);
                        reply.writeNoException();
                        if (setResult != null) {
                            reply.writeInt(1);
                            setResult.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }

                    case 51: {
                        data.enforceInterface(descriptor);
                        SvcScannerConfig config = scnGetDefaultConfig(data.readInt());
                        reply.writeNoException();
                        if (config != null) {
                            reply.writeInt(1);
                            config.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }

                    case 52: {
                        data.enforceInterface(descriptor);
                        boolean pending = isReadPending(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(pending ? 1 : 0);
                        return true;
                    }

                    case 53: {
                        data.enforceInterface(descriptor);
                        int id = data.readInt();
                        Bundle params = (data.readInt() != 0)
                                ? Bundle.CREATOR.createFromParcel(data) : null;
                        int setResult = scnSetParams(id, params);
                        reply.writeNoException();
                        reply.writeInt(setResult);
                        return true;
                    }

                    case 54: {
                        data.enforceInterface(descriptor);
                        int id = data.readInt();
                        Bundle params = (data.readInt() != 0)
                                ? Bundle.CREATOR.createFromParcel(data) : null;
                        Bundle result = scnGetParams(id, params);
                        reply.writeNoException();
                        if (result != null) {
                            reply.writeInt(1);
                            result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }

                    case 55: {
                        data.enforceInterface(descriptor);
                        int snpResult = snpPair(data.readString(), data.readString(), data.readString());
                        reply.writeNoException();
                        reply.writeInt(snpResult);
                        return true;
                    }

                    case 56: {
                        data.enforceInterface(descriptor);
                        int snpResult = snpUnPair(data.readString(), data.readString());
                        reply.writeNoException();
                        reply.writeInt(snpResult);
                        return true;
                    }

                    case 57: {
                        data.enforceInterface(descriptor);
                        int snpResult = snpIsBluetoothEnabled();
                        reply.writeNoException();
                        reply.writeInt(snpResult);
                        return true;
                    }

                    case 58: {
                        data.enforceInterface(descriptor);
                        int initResult = PersonalShopperInitialize();
                        reply.writeNoException();
                        reply.writeInt(initResult);
                        return true;
                    }

                    case 59: {
                        data.enforceInterface(descriptor);
                        int unResult = PersonalShopperUnInitialize();
                        reply.writeNoException();
                        reply.writeInt(unResult);
                        return true;
                    }

                    case 60: {
                        data.enforceInterface(descriptor);
                        int enableResult = crdEnable();
                        reply.writeNoException();
                        reply.writeInt(enableResult);
                        return true;
                    }

                    case 61: {
                        data.enforceInterface(descriptor);
                        int disableResult = crdDisable();
                        reply.writeNoException();
                        reply.writeInt(disableResult);
                        return true;
                    }

                    case 62: {
                        data.enforceInterface(descriptor);
                        boolean isEnabled = crdIsEnabled();
                        reply.writeNoException();
                        reply.writeInt(isEnabled ? 1 : 0);
                        return true;
                    }

                    case 63: {
                        data.enforceInterface(descriptor);
                        int id = data.readInt();
                        SvcCradleLedFlashInfo info = (data.readInt() != 0)
                                ? SvcCradleLedFlashInfo.CREATOR.createFromParcel(data) : null;
                        int unlockResult = crdUnlock(id, info);
                        reply.writeNoException();
                        reply.writeInt(unlockResult);
                        return true;
                    }

                    case 64: {
                        data.enforceInterface(descriptor);
                        int id = data.readInt();
                        SvcCradleLedFlashInfo info = (data.readInt() != 0)
                                ? SvcCradleLedFlashInfo.CREATOR.createFromParcel(data) : null;
                        int flashResult = crdFlashLeds(id, info);
                        reply.writeNoException();
                        reply.writeInt(flashResult);
                        return true;
                    }

                    case 65: {
                        data.enforceInterface(descriptor);
                        SvcCradleInfo info = crdGetCradleInfo();
                        reply.writeNoException();
                        if (info != null) {
                            reply.writeInt(1);
                            info.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }

                    case 66: {
                        data.enforceInterface(descriptor);
                        boolean fcState = crdConfigGetFCState();
                        reply.writeNoException();
                        reply.writeInt(fcState ? 1 : 0);
                        return true;
                    }

                    case 67: {
                        data.enforceInterface(descriptor);
                        boolean enable = (data.readInt() != 0);
                        int setResult = crdConfigSetFCState(enable);
                        reply.writeNoException();
                        reply.writeInt(setResult);
                        return true;
                    }

                    case 68: {
                        data.enforceInterface(descriptor);
                        SvcCradleLocation location = (data.readInt() != 0)
                                ? SvcCradleLocation.CREATOR.createFromParcel(data) : null;
                        int setResult = crdConfigSetLocation(location);
                        reply.writeNoException();
                        reply.writeInt(setResult);
                        return true;
                    }

                    case 69: {
                        data.enforceInterface(descriptor);
                        SvcCradleLocation location = crdConfigGetCradleLocation();
                        reply.writeNoException();
                        if (location != null) {
                            reply.writeInt(1);
                            location.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }

                    case 70: {
                        data.enforceInterface(descriptor);
                        int diagType = data.readInt();
                        SvcDiagnosticConfig diagConfig = (data.readInt() != 0)
                                ? SvcDiagnosticConfig.CREATOR.createFromParcel(data) : null;
                        SvcDiagnosticData diagData = diagGetDiagnosticData(diagType, diagConfig);
                        reply.writeNoException();
                        if (diagData != null) {
                            reply.writeInt(1);
                            diagData.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }

                    case 71: {
                        data.enforceInterface(descriptor);
                        boolean enable = (data.readInt() != 0);
                        int sciResult = sciIntialize(enable);
                        reply.writeNoException();
                        reply.writeInt(sciResult);
                        return true;
                    }

                    case 72: {
                        data.enforceInterface(descriptor);
                        boolean enable = (data.readInt() != 0);
                        int sciResult = sciUnIntialize(enable);
                        reply.writeNoException();
                        reply.writeInt(sciResult);
                        return true;
                    }

                    case 73: {
                        data.enforceInterface(descriptor);
                        int sciResult = sciEnable(data.readString());
                        reply.writeNoException();
                        reply.writeInt(sciResult);
                        return true;
                    }

                    case 74: {
                        data.enforceInterface(descriptor);
                        int sciResult = sciDisable(data.readString());
                        reply.writeNoException();
                        reply.writeInt(sciResult);
                        return true;
                    }

                    case 75: {
                        data.enforceInterface(descriptor);
                        int sciResult = sciIsEnabled(data.readString());
                        reply.writeNoException();
                        reply.writeInt(sciResult);
                        return true;
                    }

                    case 76: {
                        data.enforceInterface(descriptor);
                        byte[] bytes = data.createByteArray();
                        int timeout = data.readInt();
                        String port = data.readString();
                        SvcSerialCommResponse response = sciWrite(bytes, timeout, port);
                        reply.writeNoException();
                        if (response != null) {
                            reply.writeInt(1);
                            response.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }

                    case 77: {
                        data.enforceInterface(descriptor);
                        int length = data.readInt();
                        String port = data.readString();
                        SvcSerialCommResponse response = sciRead(length, port);
                        reply.writeNoException();
                        if (response != null) {
                            reply.writeInt(1);
                            response.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }

                    case 78: {
                        data.enforceInterface(descriptor);
                        SvcSerialCommConfig config = (data.readInt() != 0)
                                ? SvcSerialCommConfig.CREATOR.createFromParcel(data) : null;
                        String port = data.readString();
                        SvcResult sciResult = sciSetConfig(config, port);
                        reply.writeNoException();
                        if (sciResult != null) {
                            reply.writeInt(1);
                            sciResult.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }

                    case 79: {
                        data.enforceInterface(descriptor);
                        SvcSerialCommConfig sciResult = sciGetConfig(data.readString());
                        reply.writeNoException();
                        if (sciResult != null) {
                            reply.writeInt(1);
                            sciResult.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }

                    case 80: {
                        data.enforceInterface(descriptor);
                        int signal = data.readInt();
                        String port = data.readString();
                        SvcResult sciResult = sciGetControlSignalState(signal, port);
                        reply.writeNoException();
                        if (sciResult != null) {
                            reply.writeInt(1);
                            sciResult.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }

                    case 81: {
                        data.enforceInterface(descriptor);
                        int signal = data.readInt();
                        boolean state = (data.readInt() != 0);
                        String port = data.readString();
                        SvcResult sciResult = sciSetControlSignalState(signal, state, port);
                        reply.writeNoException();
                        if (sciResult != null) {
                            reply.writeInt(1);
                            sciResult.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }

                    case 82: {
                        data.enforceInterface(descriptor);
                        SvcSerialPortInfo info = scigetPortInfo(data.readString());
                        reply.writeNoException();
                        if (info != null) {
                            reply.writeInt(1);
                            info.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }

                    case 83: {
                        data.enforceInterface(descriptor);
                        List ports = sciGetSupportedPorts();
                        reply.writeNoException();
                        reply.writeTypedList(ports);
                        return true;
                    }

                    case 84: {
                        data.enforceInterface(descriptor);
                        SvcSerialPortInfo info = (data.readInt() != 0)
                                ? SvcSerialPortInfo.CREATOR.createFromParcel(data) : null;
                        int sciResult = sciGetPort(info);
                        reply.writeNoException();
                        reply.writeInt(sciResult);
                        return true;
                    }

                    case 85: {
                        data.enforceInterface(descriptor);
                        int nfnInit = nfnInitialize();
                        reply.writeNoException();
                        reply.writeInt(nfnInit);
                        return true;
                    }

                    case 86: {
                        data.enforceInterface(descriptor);
                        int un = nfnUnInitialize();
                        reply.writeNoException();
                        reply.writeInt(un);
                        return true;
                    }

                    case 87: {
                        data.enforceInterface(descriptor);
                        List devices = nfnGetSupportedDevicesInfo();
                        reply.writeNoException();
                        reply.writeTypedList(devices);
                        return true;
                    }

                    case 88: {
                        data.enforceInterface(descriptor);
                        int getResult = nfnGetDevice(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(getResult);
                        return true;
                    }

                    case 89: {
                        data.enforceInterface(descriptor);
                        SvcNotificationDeviceInfo info = nfnGetDeviceInfo(data.readInt());
                        reply.writeNoException();
                        if (info != null) {
                            reply.writeInt(1);
                            info.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }

                    case 90: {
                        data.enforceInterface(descriptor);
                        int nfnResult = nfnEnable(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(nfnResult);
                        return true;
                    }

                    case 91: {
                        data.enforceInterface(descriptor);
                        int[] types = data.createIntArray();
                        int timeout = data.readInt();
                        int nfnResult = nfnNotifyGeneral(types, timeout);
                        reply.writeNoException();
                        reply.writeInt(nfnResult);
                        return true;
                    }

                    case 92: {
                        data.enforceInterface(descriptor);
                        SvcNotification notification = (data.readInt() != 0)
                                ? SvcNotification.CREATOR.createFromParcel(data) : null;
                        int nfnResult = nfnNotify(notification);
                        reply.writeNoException();
                        reply.writeInt(nfnResult);
                        return true;
                    }

                    case 93: {
                        data.enforceInterface(descriptor);
                        int nfnResult = nfnCancelNotification(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(nfnResult);
                        return true;
                    }

                    case 94: {
                        data.enforceInterface(descriptor);
                        int disableResult = nfnDisable(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(disableResult);
                        return true;
                    }

                    case 95: {
                        data.enforceInterface(descriptor);
                        int releaseResult = nfnRelease(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(releaseResult);
                        return true;
                    }

                    case 96: {
                        data.enforceInterface(descriptor);
                        boolean connected = nfnIsConnected(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(connected ? 1 : 0);
                        return true;
                    }

                    case 97: {
                        data.enforceInterface(descriptor);
                        boolean isEnabled = nfnIsEnabled(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(isEnabled ? 1 : 0);
                        return true;
                    }

                    case 98: {
                        data.enforceInterface(descriptor);
                        Intent intent = (data.readInt() != 0)
                                ? Intent.CREATOR.createFromParcel(data) : null;
                        boolean analyticsResult = sendAnalytics(intent);
                        reply.writeNoException();
                        reply.writeInt(analyticsResult ? 1 : 0);
                        return true;
                    }

                    case 99: {
                        data.enforceInterface(descriptor);
                        int id = data.readInt();
                        Bundle params = (data.readInt() != 0)
                                ? Bundle.CREATOR.createFromParcel(data) : null;
                        Bundle result = nfnGetParams(id, params);
                        reply.writeNoException();
                        if (result != null) {
                            reply.writeInt(1);
                            result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }

                    case 100: {
                        data.enforceInterface(descriptor);
                        nfnAddConnectionListener(IAdminConnectionCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    }

                    case 101: {
                        data.enforceInterface(descriptor);
                        nfnRemoveConectionListener(IAdminConnectionCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    }

                    case 102: {
                        data.enforceInterface(descriptor);
                        int id = data.readInt();
                        Bundle params = (data.readInt() != 0)
                                ? Bundle.CREATOR.createFromParcel(data) : null;
                        int setResult = nfnSetParams(id, params);
                        reply.writeNoException();
                        reply.writeInt(setResult);
                        return true;
                    }

                    case 103: {
                        data.enforceInterface(descriptor);
                        int id = data.readInt();
                        Bundle params = (data.readInt() != 0)
                                ? Bundle.CREATOR.createFromParcel(data) : null;
                        int startResult = nfnStartBeaconing(id, params);
                        reply.writeNoException();
                        reply.writeInt(startResult);
                        return true;
                    }

                    case 104: {
                        data.enforceInterface(descriptor);
                        int id = data.readInt();
                        Bundle params = (data.readInt() != 0)
                                ? Bundle.CREATOR.createFromParcel(data) : null;
                        int stopResult = nfnStopBeaconing(id, params);
                        reply.writeNoException();
                        reply.writeInt(stopResult);
                        return true;
                    }

                    case 105: {
                        data.enforceInterface(descriptor);
                        int samResult = samInitSAMManager();
                        reply.writeNoException();
                        reply.writeInt(samResult);
                        return true;
                    }

                    case 106: {
                        data.enforceInterface(descriptor);
                        samShutdownSAMManager();
                        reply.writeNoException();
                        return true;
                    }

                    case 107: {
                        data.enforceInterface(descriptor);
                        int samResult = samConnect(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(samResult);
                        return true;
                    }

                    case 108: {
                        data.enforceInterface(descriptor);
                        int samResult = samClose(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(samResult);
                        return true;
                    }

                    case 109: {
                        data.enforceInterface(descriptor);
                        int id = data.readInt();
                        SvcAPDUData apduData = (data.readInt() != 0)
                                ? SvcAPDUData.CREATOR.createFromParcel(data) : null;
                        SvcAPDUResult samResult = samTransceive(id, apduData);
                        reply.writeNoException();
                        if (samResult != null) {
                            reply.writeInt(1);
                            samResult.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }

                    case 110: {
                        data.enforceInterface(descriptor);
                        int samResult = samGetActiveSlot();
                        reply.writeNoException();
                        reply.writeInt(samResult);
                        return true;
                    }

                    case 111: {
                        data.enforceInterface(descriptor);
                        List samInfos = samEnumerateSams();
                        reply.writeNoException();
                        reply.writeTypedList(samInfos);
                        return true;
                    }

                    case 112: {
                        data.enforceInterface(descriptor);
                        byte pps1 = data.readByte();
                        byte pps2 = data.readByte();
                        int samResult = setSmartCardPPS(pps1, pps2);
                        reply.writeNoException();
                        reply.writeInt(samResult);
                        return true;
                    }

                    case 113: {
                        data.enforceInterface(descriptor);
                        byte[] atr = getSmartCardATR();
                        reply.writeNoException();
                        reply.writeByteArray(atr);
                        return true;
                    }

                    default:
                        return super.onTransact(code, data, reply, flags);
                }
            }
            reply.writeString(descriptor);
            return true;
        }
    }
}
