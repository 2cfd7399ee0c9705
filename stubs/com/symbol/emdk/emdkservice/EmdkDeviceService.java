/*
 * Serves one notification device, a Bluetooth ring imager at index 0 that reports itself
 * connected, through a state machine the caller must step through in order: nfnInitialize opens
 * notifications, nfnGetDevice opens an index in range, and nfnEnable enables an opened index. Only
 * an enabled index accepts notifications, parameters and beaconing; the last notification and the
 * parameter Bundle are kept per index. nfnDisable and nfnRelease also drop beaconing, and
 * nfnRelease drops the enabled state, while nfnUnInitialize clears the opened, enabled and
 * beaconing sets but keeps stored notifications and parameters. Connection listeners are only
 * collected and never called. Every scanner, SimulScan, cradle, serial, SAM and profile call
 * returns FAILURE, false, null, an empty list, or an empty result object.
 */
package com.symbol.emdk.emdkservice;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;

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
import com.symbol.emdk.notification.NotificationManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * STAND-IN for the device's EMDK service (a host service of the device, not rebuilt here).
 * It offers one notification device, a Bluetooth ring imager, and keeps what the app asks of it:
 * which devices are open and enabled, the last notification, the parameters and the beaconing.
 * The other features (scanner, SimulScan, serial port, SAM, cradle, diagnostics, profiles) are
 * absent on this device: their calls fail (result 1), lists are empty and objects null.
 */
public class EmdkDeviceService extends Service {
    public static final int SUCCESS = 0;
    public static final int FAILURE = 1;
    public static final String PARAMS = "params";

    public final List<SvcNotificationDeviceInfo> devices = new ArrayList<>();
    public final Set<Integer> opened = new HashSet<>();
    public final Set<Integer> enabled = new HashSet<>();
    public final Set<Integer> beaconing = new HashSet<>();
    public final Map<Integer, SvcNotification.Notification> notifications = new HashMap<>();
    public final Map<Integer, Bundle> params = new HashMap<>();
    public final List<IAdminConnectionCallback> connectionListeners = new ArrayList<>();
    public boolean managerOpen;
    public boolean notificationsOpen;
    public IBinder deathListener;

    public EmdkDeviceService() {
        SvcNotificationDeviceInfo imager = new SvcNotificationDeviceInfo();
        imager.deviceIndex = 0;
        imager.friendlyName = "RS5100 ring imager";
        imager.deviceIdentifier = NotificationManager.DeviceIdentifier.BLUETOOTH_IMAGER_RS5100.ordinal();
        imager.isConnected = true;
        devices.add(imager);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    private boolean isOpen(int index) {
        return notificationsOpen && opened.contains(index);
    }

    private int answer(boolean done) {
        return done ? SUCCESS : FAILURE;
    }

    private SvcResult result(int code) {
        SvcResult result = new SvcResult();
        result.errorCode = code;
        return result;
    }

    public final IEMDKService.Stub binder = new IEMDKService.Stub() {
        // EMDK manager
        @Override public SvcResult initEMDKManager() { managerOpen = true; return result(SUCCESS); }
        @Override public SvcResult deinitEMDKManager() { managerOpen = false; return result(SUCCESS); }
        @Override public void passDeathListener(IBinder token) { deathListener = token; }
        @Override public SvcError getLastError() { return new SvcError(); }
        @Override public SvcResult registerFeatureReadyStatus(int featureType, ISvcFeatureStatusCallback callback) { return result(FAILURE); }
        @Override public String getVersion(String type) { return null; }
        @Override public boolean sendAnalytics(Intent intent) { return false; }

        // notification devices
        @Override public int nfnInitialize() { notificationsOpen = true; return SUCCESS; }
        @Override public int nfnUnInitialize() {
            notificationsOpen = false;
            opened.clear();
            enabled.clear();
            beaconing.clear();
            return SUCCESS;
        }
        @Override public List<SvcNotificationDeviceInfo> nfnGetSupportedDevicesInfo() {
            return notificationsOpen ? new ArrayList<>(devices) : new ArrayList<>();
        }
        @Override public int nfnGetDevice(int index) {
            if (!notificationsOpen || index < 0 || index >= devices.size()) {
                return FAILURE;
            }
            opened.add(index);
            return SUCCESS;
        }
        @Override public SvcNotificationDeviceInfo nfnGetDeviceInfo(int index) { return isOpen(index) ? devices.get(index) : null; }
        @Override public boolean nfnIsConnected(int index) { return isOpen(index) && devices.get(index).isConnected; }
        @Override public boolean nfnIsEnabled(int index) { return isOpen(index) && enabled.contains(index); }
        @Override public int nfnEnable(int index) {
            if (!isOpen(index)) {
                return FAILURE;
            }
            enabled.add(index);
            return SUCCESS;
        }
        @Override public int nfnDisable(int index) {
            beaconing.remove(index);
            return answer(isOpen(index) && enabled.remove(index));
        }
        @Override public int nfnNotify(SvcNotification notification) {
            int index = notification.getDeviceIndex();
            if (!nfnIsEnabled(index)) {
                return FAILURE;
            }
            notifications.put(index, notification.getNotification());
            return SUCCESS;
        }
        @Override public int nfnNotifyGeneral(int[] data, int index) { return answer(nfnIsEnabled(index)); }
        @Override public int nfnCancelNotification(int index) {
            if (!nfnIsEnabled(index)) {
                return FAILURE;
            }
            notifications.remove(index);
            return SUCCESS;
        }
        @Override public int nfnRelease(int index) {
            enabled.remove(index);
            beaconing.remove(index);
            return answer(opened.remove(index));
        }
        @Override public Bundle nfnGetParams(int index, Bundle keys) {
            Bundle answer = new Bundle();
            if (nfnIsEnabled(index)) {
                answer.putBundle(PARAMS, params.containsKey(index) ? params.get(index) : new Bundle());
            }
            return answer;
        }
        @Override public int nfnSetParams(int index, Bundle values) {
            if (!nfnIsEnabled(index)) {
                return FAILURE;
            }
            params.put(index, values);
            return SUCCESS;
        }
        @Override public int nfnStartBeaconing(int index, Bundle values) {
            if (!nfnIsEnabled(index)) {
                return FAILURE;
            }
            beaconing.add(index);
            return SUCCESS;
        }
        @Override public int nfnStopBeaconing(int index, Bundle values) { return answer(nfnIsEnabled(index) && beaconing.remove(index)); }
        @Override public void nfnAddConnectionListener(IAdminConnectionCallback callback) { connectionListeners.add(callback); }
        @Override public void nfnRemoveConectionListener(IAdminConnectionCallback callback) { connectionListeners.remove(callback); }

        // profiles: no profile manager on this device
        @Override public boolean initializeProfileService(String packageName) { return false; }
        @Override public String setProfile(String profileName, String profile) { return null; }
        @Override public SvcProfileResult processProfileCompatibility(String profileName, String profile) { return null; }
        @Override public String getProfile(String profileName) { return null; }
        @Override public void unInitializeProfileService() { }

        // SimulScan: absent
        @Override public int ssdcIntialize() { return FAILURE; }
        @Override public int ssdcUnIntialize() { return FAILURE; }
        @Override public List<SvcSimulScanDeviceInfo> ssdcGetSupportedDevicesInfo() { return new ArrayList<>(); }
        @Override public int ssdcGetDevice(int deviceIndex) { return FAILURE; }
        @Override public int ssdcRelease(int handle) { return FAILURE; }
        @Override public int ssdcEnableDevice(int handle) { return FAILURE; }
        @Override public boolean ssdcIsEnabled(int handle) { return false; }
        @Override public int ssdcDisable(int handle) { return FAILURE; }
        @Override public int ssdcReadDevice(int handle) { return FAILURE; }
        @Override public int ssdcCancelRead(int handle) { return FAILURE; }
        @Override public boolean ssdcIsReadPending(int handle) { return false; }
        @Override public SvcSimulScanConfig ssdcGetConfig(int handle) { return null; }
        @Override public int ssdcSetConfig(int handle, SvcSimulScanConfig config) { return FAILURE; }
        @Override public int ssdcAddStatusListener(int handle, ISvcSimulScanReaderStatusCallback callback) { return FAILURE; }
        @Override public void ssdcRemoveStatusListener(int handle, ISvcSimulScanReaderStatusCallback callback) { }
        @Override public int ssdcAddDataListener(int handle, ISvcSimulScanProcessedDataCallback callback) { return FAILURE; }
        @Override public void ssdcRemoveDataListener(int handle, ISvcSimulScanProcessedDataCallback callback) { }
        @Override public SvcSimulScanMultiTemplate ssdcLoadTemplateUri(Uri uri) { return null; }
        @Override public SvcSimulScanMultiTemplate ssdcLoadTemplateXML(String xml) { return null; }
        @Override public int ssdcFetchTemplate(String source, String destination, int handle) { return FAILURE; }

        // barcode scanners: absent
        @Override public int scnIntialize() { return FAILURE; }
        @Override public int scnUnIntialize() { return FAILURE; }
        @Override public List<SvcScannerInfo> scnGetSupportedDevicesInfo() { return new ArrayList<>(); }
        @Override public SvcScannerInfo scnGetScannerInfo(int handle) { return null; }
        @Override public int scnGetDevice(int deviceIndex) { return FAILURE; }
        @Override public int scnRelease(int handle) { return FAILURE; }
        @Override public int scnEnable(int handle) { return FAILURE; }
        @Override public boolean scnIsEnabled(int handle) { return false; }
        @Override public int scnDisable(int handle) { return FAILURE; }
        @Override public int scnRead(int handle, int timeout) { return FAILURE; }
        @Override public int scnCancelRead(int handle) { return FAILURE; }
        @Override public void scnAddDataListener(int handle, ISvcScanDataCallback callback) { }
        @Override public void scnRemoveDataListener(int handle, ISvcScanDataCallback callback) { }
        @Override public void scnAddStatusListener(int handle, ISvcScanStatusCallback callback) { }
        @Override public void scnRemoveStatusListener(int handle, ISvcScanStatusCallback callback) { }
        @Override public void scnAddConnectionListener(ISvcScanConnectionCallback callback) { }
        @Override public void scnRemoveConectionListener(ISvcScanConnectionCallback callback) { }
        @Override public SvcScannerConfig scnGetConfig(int handle) { return null; }
        @Override public SvcErrorCode scnSetConfig(int handle, SvcScannerConfig config, Bundle values) { return new SvcErrorCode(); }
        @Override public SvcScannerConfig scnGetDefaultConfig(int handle) { return null; }
        @Override public boolean isReadPending(int handle) { return false; }
        @Override public int scnSetParams(int handle, Bundle values) { return FAILURE; }
        @Override public Bundle scnGetParams(int handle, Bundle keys) { return new Bundle(); }
        @Override public int snpPair(String address, String pin, String type) { return FAILURE; }
        @Override public int snpUnPair(String address, String type) { return FAILURE; }
        @Override public int snpIsBluetoothEnabled() { return FAILURE; }

        // personal shopper, cradle, diagnostics: absent
        @Override public int PersonalShopperInitialize() { return FAILURE; }
        @Override public int PersonalShopperUnInitialize() { return FAILURE; }
        @Override public int crdEnable() { return FAILURE; }
        @Override public int crdDisable() { return FAILURE; }
        @Override public boolean crdIsEnabled() { return false; }
        @Override public int crdUnlock(int unlockPeriod, SvcCradleLedFlashInfo flashInfo) { return FAILURE; }
        @Override public int crdFlashLeds(int flashCount, SvcCradleLedFlashInfo flashInfo) { return FAILURE; }
        @Override public SvcCradleInfo crdGetCradleInfo() { return null; }
        @Override public boolean crdConfigGetFCState() { return false; }
        @Override public int crdConfigSetFCState(boolean state) { return FAILURE; }
        @Override public int crdConfigSetLocation(SvcCradleLocation location) { return FAILURE; }
        @Override public SvcCradleLocation crdConfigGetCradleLocation() { return null; }
        @Override public SvcDiagnosticData diagGetDiagnosticData(int type, SvcDiagnosticConfig config) { return null; }

        // serial ports: absent
        @Override public int sciIntialize(boolean flag) { return FAILURE; }
        @Override public int sciUnIntialize(boolean flag) { return FAILURE; }
        @Override public int sciEnable(String portName) { return FAILURE; }
        @Override public int sciDisable(String portName) { return FAILURE; }
        @Override public int sciIsEnabled(String portName) { return FAILURE; }
        @Override public SvcSerialCommResponse sciWrite(byte[] data, int length, String portName) { return null; }
        @Override public SvcSerialCommResponse sciRead(int timeout, String portName) { return null; }
        @Override public SvcResult sciSetConfig(SvcSerialCommConfig config, String portName) { return result(FAILURE); }
        @Override public SvcSerialCommConfig sciGetConfig(String portName) { return null; }
        @Override public SvcResult sciGetControlSignalState(int signal, String portName) { return result(FAILURE); }
        @Override public SvcResult sciSetControlSignalState(int signal, boolean state, String portName) { return result(FAILURE); }
        @Override public SvcSerialPortInfo scigetPortInfo(String portName) { return null; }
        @Override public List<SvcSerialPortInfo> sciGetSupportedPorts() { return new ArrayList<>(); }
        @Override public int sciGetPort(SvcSerialPortInfo portInfo) { return FAILURE; }

        // secure access modules and smart cards: absent
        @Override public int samInitSAMManager() { return FAILURE; }
        @Override public void samShutdownSAMManager() { }
        @Override public int samConnect(int slot) { return FAILURE; }
        @Override public int samClose(int slot) { return FAILURE; }
        @Override public SvcAPDUResult samTransceive(int slot, SvcAPDUData apduData) { return null; }
        @Override public int samGetActiveSlot() { return FAILURE; }
        @Override public List<SvcSAMInfo> samEnumerateSams() { return new ArrayList<>(); }
        @Override public int setSmartCardPPS(byte pps0, byte pps1) { return FAILURE; }
        @Override public byte[] getSmartCardATR() { return null; }
    };
}
