package com.symbol.emdk.emdkservice;

import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import app.util.CharCursor;
import app.util.DescriptorDecoder;
import app.util.KeySource;
import app.util.MaskSource;
import app.util.SaltSource;
import app.util.SeedSource;
import app.util.StringDecoder;
import app.util.Utf8Category;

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
import com.symbol.emdk.emdkservice.sam.SvcSAMInfo;
import com.symbol.emdk.emdkservice.serialcomm.SvcSerialCommConfig;
import com.symbol.emdk.emdkservice.serialcomm.SvcSerialCommResponse;
import com.symbol.emdk.emdkservice.serialcomm.SvcSerialPortInfo;
import com.symbol.emdk.emdkservice.simulscan.ISvcSimulScanProcessedDataCallback;
import com.symbol.emdk.emdkservice.simulscan.ISvcSimulScanReaderStatusCallback;
import com.symbol.emdk.emdkservice.simulscan.SvcSimulScanConfig;
import com.symbol.emdk.emdkservice.simulscan.SvcSimulScanDeviceInfo;
import com.symbol.emdk.emdkservice.simulscan.SvcSimulScanMultiTemplate;

import java.util.List;

public interface IEMDKService extends IInterface {
    int PersonalShopperInitialize() throws RemoteException;

    int PersonalShopperUnInitialize() throws RemoteException;

    SvcCradleLocation crdConfigGetCradleLocation() throws RemoteException;

    boolean crdConfigGetFCState() throws RemoteException;

    int crdConfigSetFCState(boolean enabled) throws RemoteException;

    int crdConfigSetLocation(SvcCradleLocation location) throws RemoteException;

    int crdDisable() throws RemoteException;

    int crdEnable() throws RemoteException;

    int crdFlashLeds(int flashCount, SvcCradleLedFlashInfo flashInfo) throws RemoteException;

    SvcCradleInfo crdGetCradleInfo() throws RemoteException;

    boolean crdIsEnabled() throws RemoteException;

    int crdUnlock(int unlockPeriod, SvcCradleLedFlashInfo flashInfo) throws RemoteException;

    SvcResult deinitEMDKManager() throws RemoteException;

    SvcDiagnosticData diagGetDiagnosticData(int type, SvcDiagnosticConfig config) throws RemoteException;

    SvcError getLastError() throws RemoteException;

    String getProfile(String profileName) throws RemoteException;

    byte[] getSmartCardATR() throws RemoteException;

    String getVersion(String type) throws RemoteException;

    SvcResult initEMDKManager() throws RemoteException;

    boolean initializeProfileService(String packageName) throws RemoteException;

    boolean isReadPending(int handle) throws RemoteException;

    void nfnAddConnectionListener(IAdminConnectionCallback callback) throws RemoteException;

    int nfnCancelNotification(int handle) throws RemoteException;

    int nfnDisable(int handle) throws RemoteException;

    int nfnEnable(int handle) throws RemoteException;

    int nfnGetDevice(int deviceIndex) throws RemoteException;

    SvcNotificationDeviceInfo nfnGetDeviceInfo(int handle) throws RemoteException;

    Bundle nfnGetParams(int handle, Bundle params) throws RemoteException;

    List<SvcNotificationDeviceInfo> nfnGetSupportedDevicesInfo() throws RemoteException;

    int nfnInitialize() throws RemoteException;

    boolean nfnIsConnected(int handle) throws RemoteException;

    boolean nfnIsEnabled(int handle) throws RemoteException;

    int nfnNotify(SvcNotification notification) throws RemoteException;

    int nfnNotifyGeneral(int[] data, int handle) throws RemoteException;

    int nfnRelease(int handle) throws RemoteException;

    void nfnRemoveConectionListener(IAdminConnectionCallback callback) throws RemoteException;

    int nfnSetParams(int handle, Bundle params) throws RemoteException;

    int nfnStartBeaconing(int handle, Bundle params) throws RemoteException;

    int nfnStopBeaconing(int handle, Bundle params) throws RemoteException;

    int nfnUnInitialize() throws RemoteException;

    void passDeathListener(IBinder token) throws RemoteException;

    SvcProfileResult processProfileCompatibility(String profileName, String profile) throws RemoteException;

    SvcResult registerFeatureReadyStatus(int featureType, ISvcFeatureStatusCallback callback) throws RemoteException;

    int samClose(int slot) throws RemoteException;

    int samConnect(int slot) throws RemoteException;

    List<SvcSAMInfo> samEnumerateSams() throws RemoteException;

    int samGetActiveSlot() throws RemoteException;

    int samInitSAMManager() throws RemoteException;

    void samShutdownSAMManager() throws RemoteException;

    SvcAPDUResult samTransceive(int slot, SvcAPDUData apduData) throws RemoteException;

    int sciDisable(String portName) throws RemoteException;

    int sciEnable(String portName) throws RemoteException;

    SvcSerialCommConfig sciGetConfig(String portName) throws RemoteException;

    SvcResult sciGetControlSignalState(int signal, String portName) throws RemoteException;

    int sciGetPort(SvcSerialPortInfo portInfo) throws RemoteException;

    List<SvcSerialPortInfo> sciGetSupportedPorts() throws RemoteException;

    int sciIntialize(boolean flag) throws RemoteException;

    int sciIsEnabled(String portName) throws RemoteException;

    SvcSerialCommResponse sciRead(int timeout, String portName) throws RemoteException;

    SvcResult sciSetConfig(SvcSerialCommConfig config, String portName) throws RemoteException;

    SvcResult sciSetControlSignalState(int signal, boolean state, String portName) throws RemoteException;

    int sciUnIntialize(boolean flag) throws RemoteException;

    SvcSerialCommResponse sciWrite(byte[] data, int length, String portName) throws RemoteException;

    SvcSerialPortInfo scigetPortInfo(String portName) throws RemoteException;

    void scnAddConnectionListener(ISvcScanConnectionCallback callback) throws RemoteException;

    void scnAddDataListener(int handle, ISvcScanDataCallback callback) throws RemoteException;

    void scnAddStatusListener(int handle, ISvcScanStatusCallback callback) throws RemoteException;

    int scnCancelRead(int handle) throws RemoteException;

    int scnDisable(int handle) throws RemoteException;

    int scnEnable(int handle) throws RemoteException;

    SvcScannerConfig scnGetConfig(int handle) throws RemoteException;

    SvcScannerConfig scnGetDefaultConfig(int handle) throws RemoteException;

    int scnGetDevice(int deviceIndex) throws RemoteException;

    Bundle scnGetParams(int handle, Bundle params) throws RemoteException;

    SvcScannerInfo scnGetScannerInfo(int handle) throws RemoteException;

    List<SvcScannerInfo> scnGetSupportedDevicesInfo() throws RemoteException;

    int scnIntialize() throws RemoteException;

    boolean scnIsEnabled(int handle) throws RemoteException;

    int scnRead(int handle, int timeout) throws RemoteException;

    int scnRelease(int handle) throws RemoteException;

    void scnRemoveConectionListener(ISvcScanConnectionCallback callback) throws RemoteException;

    void scnRemoveDataListener(int handle, ISvcScanDataCallback callback) throws RemoteException;

    void scnRemoveStatusListener(int handle, ISvcScanStatusCallback callback) throws RemoteException;

    SvcErrorCode scnSetConfig(int handle, SvcScannerConfig config, Bundle params) throws RemoteException;

    int scnSetParams(int handle, Bundle params) throws RemoteException;

    int scnUnIntialize() throws RemoteException;

    boolean sendAnalytics(Intent intent) throws RemoteException;

    String setProfile(String profileName, String profile) throws RemoteException;

    int setSmartCardPPS(byte pps0, byte pps1) throws RemoteException;

    int snpIsBluetoothEnabled() throws RemoteException;

    int snpPair(String address, String pin, String type) throws RemoteException;

    int snpUnPair(String address, String type) throws RemoteException;

    int ssdcAddDataListener(int handle, ISvcSimulScanProcessedDataCallback callback) throws RemoteException;

    int ssdcAddStatusListener(int handle, ISvcSimulScanReaderStatusCallback callback) throws RemoteException;

    int ssdcCancelRead(int handle) throws RemoteException;

    int ssdcDisable(int handle) throws RemoteException;

    int ssdcEnableDevice(int handle) throws RemoteException;

    int ssdcFetchTemplate(String source, String destination, int handle) throws RemoteException;

    SvcSimulScanConfig ssdcGetConfig(int handle) throws RemoteException;

    int ssdcGetDevice(int deviceIndex) throws RemoteException;

    List<SvcSimulScanDeviceInfo> ssdcGetSupportedDevicesInfo() throws RemoteException;

    int ssdcIntialize() throws RemoteException;

    boolean ssdcIsEnabled(int handle) throws RemoteException;

    boolean ssdcIsReadPending(int handle) throws RemoteException;

    SvcSimulScanMultiTemplate ssdcLoadTemplateUri(Uri uri) throws RemoteException;

    SvcSimulScanMultiTemplate ssdcLoadTemplateXML(String xml) throws RemoteException;

    int ssdcReadDevice(int handle) throws RemoteException;

    int ssdcRelease(int handle) throws RemoteException;

    void ssdcRemoveDataListener(int handle, ISvcSimulScanProcessedDataCallback callback) throws RemoteException;

    void ssdcRemoveStatusListener(int handle, ISvcSimulScanReaderStatusCallback callback) throws RemoteException;

    int ssdcSetConfig(int handle, SvcSimulScanConfig config) throws RemoteException;

    int ssdcUnIntialize() throws RemoteException;

    void unInitializeProfileService() throws RemoteException;

    public static abstract class Stub extends Binder implements IEMDKService {
        public static final String DESCRIPTOR;
        public static final int TRANSACTION_initEMDKManager = 1;
        public static final int TRANSACTION_passDeathListener = 2;
        public static final int TRANSACTION_deinitEMDKManager = 3;
        public static final int TRANSACTION_getLastError = 4;
        public static final int TRANSACTION_registerFeatureReadyStatus = 5;
        public static final int TRANSACTION_initializeProfileService = 6;
        public static final int TRANSACTION_setProfile = 7;
        public static final int TRANSACTION_processProfileCompatibility = 8;
        public static final int TRANSACTION_getProfile = 9;
        public static final int TRANSACTION_unInitializeProfileService = 10;
        public static final int TRANSACTION_getVersion = 11;
        public static final int TRANSACTION_ssdcIntialize = 12;
        public static final int TRANSACTION_ssdcUnIntialize = 13;
        public static final int TRANSACTION_ssdcGetSupportedDevicesInfo = 14;
        public static final int TRANSACTION_ssdcGetDevice = 15;
        public static final int TRANSACTION_ssdcRelease = 16;
        public static final int TRANSACTION_ssdcEnableDevice = 17;
        public static final int TRANSACTION_ssdcIsEnabled = 18;
        public static final int TRANSACTION_ssdcDisable = 19;
        public static final int TRANSACTION_ssdcReadDevice = 20;
        public static final int TRANSACTION_ssdcCancelRead = 21;
        public static final int TRANSACTION_ssdcIsReadPending = 22;
        public static final int TRANSACTION_ssdcGetConfig = 23;
        public static final int TRANSACTION_ssdcSetConfig = 24;
        public static final int TRANSACTION_ssdcAddStatusListener = 25;
        public static final int TRANSACTION_ssdcRemoveStatusListener = 26;
        public static final int TRANSACTION_ssdcAddDataListener = 27;
        public static final int TRANSACTION_ssdcRemoveDataListener = 28;
        public static final int TRANSACTION_ssdcLoadTemplateUri = 29;
        public static final int TRANSACTION_ssdcLoadTemplateXML = 30;
        public static final int TRANSACTION_ssdcFetchTemplate = 31;
        public static final int TRANSACTION_scnIntialize = 32;
        public static final int TRANSACTION_scnUnIntialize = 33;
        public static final int TRANSACTION_scnGetSupportedDevicesInfo = 34;
        public static final int TRANSACTION_scnGetScannerInfo = 35;
        public static final int TRANSACTION_scnGetDevice = 36;
        public static final int TRANSACTION_scnRelease = 37;
        public static final int TRANSACTION_scnEnable = 38;
        public static final int TRANSACTION_scnIsEnabled = 39;
        public static final int TRANSACTION_scnDisable = 40;
        public static final int TRANSACTION_scnRead = 41;
        public static final int TRANSACTION_scnCancelRead = 42;
        public static final int TRANSACTION_scnAddDataListener = 43;
        public static final int TRANSACTION_scnRemoveDataListener = 44;
        public static final int TRANSACTION_scnAddStatusListener = 45;
        public static final int TRANSACTION_scnRemoveStatusListener = 46;
        public static final int TRANSACTION_scnAddConnectionListener = 47;
        public static final int TRANSACTION_scnRemoveConectionListener = 48;
        public static final int TRANSACTION_scnGetConfig = 49;
        public static final int TRANSACTION_scnSetConfig = 50;
        public static final int TRANSACTION_scnGetDefaultConfig = 51;
        public static final int TRANSACTION_isReadPending = 52;
        public static final int TRANSACTION_scnSetParams = 53;
        public static final int TRANSACTION_scnGetParams = 54;
        public static final int TRANSACTION_snpPair = 55;
        public static final int TRANSACTION_snpUnPair = 56;
        public static final int TRANSACTION_snpIsBluetoothEnabled = 57;
        public static final int TRANSACTION_PersonalShopperInitialize = 58;
        public static final int TRANSACTION_PersonalShopperUnInitialize = 59;
        public static final int TRANSACTION_crdEnable = 60;
        public static final int TRANSACTION_crdDisable = 61;
        public static final int TRANSACTION_crdIsEnabled = 62;
        public static final int TRANSACTION_crdUnlock = 63;
        public static final int TRANSACTION_crdFlashLeds = 64;
        public static final int TRANSACTION_crdGetCradleInfo = 65;
        public static final int TRANSACTION_crdConfigGetFCState = 66;
        public static final int TRANSACTION_crdConfigSetFCState = 67;
        public static final int TRANSACTION_crdConfigSetLocation = 68;
        public static final int TRANSACTION_crdConfigGetCradleLocation = 69;
        public static final int TRANSACTION_diagGetDiagnosticData = 70;
        public static final int TRANSACTION_sciIntialize = 71;
        public static final int TRANSACTION_sciUnIntialize = 72;
        public static final int TRANSACTION_sciEnable = 73;
        public static final int TRANSACTION_sciDisable = 74;
        public static final int TRANSACTION_sciIsEnabled = 75;
        public static final int TRANSACTION_sciWrite = 76;
        public static final int TRANSACTION_sciRead = 77;
        public static final int TRANSACTION_sciSetConfig = 78;
        public static final int TRANSACTION_sciGetConfig = 79;
        public static final int TRANSACTION_sciGetControlSignalState = 80;
        public static final int TRANSACTION_sciSetControlSignalState = 81;
        public static final int TRANSACTION_scigetPortInfo = 82;
        public static final int TRANSACTION_sciGetSupportedPorts = 83;
        public static final int TRANSACTION_sciGetPort = 84;
        public static final int TRANSACTION_nfnInitialize = 85;
        public static final int TRANSACTION_nfnUnInitialize = 86;
        public static final int TRANSACTION_nfnGetSupportedDevicesInfo = 87;
        public static final int TRANSACTION_nfnGetDevice = 88;
        public static final int TRANSACTION_nfnGetDeviceInfo = 89;
        public static final int TRANSACTION_nfnEnable = 90;
        public static final int TRANSACTION_nfnNotifyGeneral = 91;
        public static final int TRANSACTION_nfnNotify = 92;
        public static final int TRANSACTION_nfnCancelNotification = 93;
        public static final int TRANSACTION_nfnDisable = 94;
        public static final int TRANSACTION_nfnRelease = 95;
        public static final int TRANSACTION_nfnIsConnected = 96;
        public static final int TRANSACTION_nfnIsEnabled = 97;
        public static final int TRANSACTION_sendAnalytics = 98;
        public static final int TRANSACTION_nfnGetParams = 99;
        public static final int TRANSACTION_nfnAddConnectionListener = 100;
        public static final int TRANSACTION_nfnRemoveConectionListener = 101;
        public static final int TRANSACTION_nfnSetParams = 102;
        public static final int TRANSACTION_nfnStartBeaconing = 103;
        public static final int TRANSACTION_nfnStopBeaconing = 104;
        public static final int TRANSACTION_samInitSAMManager = 105;
        public static final int TRANSACTION_samShutdownSAMManager = 106;
        public static final int TRANSACTION_samConnect = 107;
        public static final int TRANSACTION_samClose = 108;
        public static final int TRANSACTION_samTransceive = 109;
        public static final int TRANSACTION_samGetActiveSlot = 110;
        public static final int TRANSACTION_samEnumerateSams = 111;
        public static final int TRANSACTION_setSmartCardPPS = 112;
        public static final int TRANSACTION_getSmartCardATR = 113;

        public Stub() {
            attachInterface(this,
                    DescriptorDecoder.decode("",
                    (short) (SaltSource.value() ^ 0xffff831a)));
        }

        public static IEMDKService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // The interface descriptor is decoded character by character before the lookup.
            short key = (short) (MaskSource.value() ^ 0xffffc522);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                Utf8Category category = Utf8Category.forChar(ch);
                codes[index] = category.fromCode(key + key + index + category.toCode(ch));
                index++;
            }
            IInterface iin = obj.queryLocalInterface(new String(codes, 0, index));
            if (iin != null && (iin instanceof IEMDKService)) {
                return (IEMDKService) iin;
            }
            return new Proxy2(obj);
        }

        static {
            int seed = SeedSource.value() ^ (0x5f451e6c ^ 0xffcbcdb0);
            DESCRIPTOR = StringDecoder.decode("",
                    (short) (KeySource.value() ^ seed), (short) (KeySource.value() ^ (0x404110b0 ^ 0x40411712)));
        }
    }
}
