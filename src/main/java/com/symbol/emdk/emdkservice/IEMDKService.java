/*
 * Declares a Binder IPC contract for one device service: cradle, notification, SAM and smart card,
 * serial port, scanner, SimulScan, profile, pairing and analytics calls. A client passes an
 * IBinder to Stub.asInterface and gets back either the object already in its own process or a
 * Proxy2 around the remote binder. Each Proxy2 method writes an interface token and its arguments
 * into a Parcel, calls transact with a fixed code, and reads the reply in the same order. On the
 * service side, Stub.onTransact checks the token, reads the arguments, calls the abstract method,
 * and writes a no-exception header followed by the result. A static default implementation, set at
 * most once, takes any call whose transact returns false.
 */
package com.symbol.emdk.emdkservice;

import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import app.util.ApkPathResolver;
import app.util.AppUtils;
import app.util.CharCursor;
import app.util.CryptoUtils;
import app.util.DescriptorDecoder;
import app.util.JarVerifier;
import app.util.KeyProviderC;
import app.util.KeyProviderE;
import app.util.KeySource;
import app.util.LegacyUtils;
import app.util.MersenneTwister;
import app.util.RandomBits;
import app.util.SeedGenerator;
import app.util.SeedProvider;
import app.util.SeededRandom;
import app.util.ShortTable;
import app.util.TokenDecoder;
import app.util.Utf8Category;
import app.util.XorShiftState;
import decoder.CharTable;
import decoder.CodePointIterator;
import decoder.DoubleKeyDecoder;
import decoder.DualKeyStringDecoder;
import decoder.IntSeedProvider;
import decoder.KeySeedSource;
import decoder.KeyTable;
import decoder.OffsetStringDecoder;
import decoder.SeedValueProvider;
import decoder.SeedValueSource;
import decoder.ShiftStringDecoder;
import decoder.XorTextDecoder;
import util.CharCategory;
import util.CharDecoder;
import util.CharShifter;
import util.KeyPairDecoder;
import util.MaskProvider;
import util.MaskSource;
import util.OffsetSource;
import util.PadSource;
import util.SaltProvider;
import util.SaltSource;
import util.SeedSource;
import util.SeedSupplier;
import util.ShiftSource;
import util.ShortKeyDecoder;
import util.StringDecoder;
import util.StringDecoderC;
import util.StringUnmasker;
import util.StringUnscrambler;
import util.TextDecoder;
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

/**
 * Each method can throw RemoteException because a Proxy2 call crosses a process boundary. Methods
 * that return a Parcelable or a Bundle may return null. On the wire a null travels as a single 0
 * int, and a present value as a 1 followed by its contents.
 */
public interface IEMDKService extends IInterface {
    int PersonalShopperInitialize() throws RemoteException;

    int PersonalShopperUnInitialize() throws RemoteException;

    SvcCradleLocation crdConfigGetCradleLocation() throws RemoteException;

    boolean crdConfigGetFCState() throws RemoteException;

    /**
     * The boolean travels as an int, 1 for true and 0 for false. The Stub side turns any nonzero
     * int back into true.
     */
    int crdConfigSetFCState(boolean enabled) throws RemoteException;

    int crdConfigSetLocation(SvcCradleLocation location) throws RemoteException;

    int crdDisable() throws RemoteException;

    int crdEnable() throws RemoteException;

    /**
     * On the wire the int goes first, then a presence marker, then the flash info. A null
     * flashInfo sends only the 0 marker.
     */
    int crdFlashLeds(int flashCount, SvcCradleLedFlashInfo flashInfo) throws RemoteException;

    SvcCradleInfo crdGetCradleInfo() throws RemoteException;

    boolean crdIsEnabled() throws RemoteException;

    /**
     * Uses the same wire layout as crdFlashLeds (the int, a marker, then an optional
     * SvcCradleLedFlashInfo), but a different transaction code.
     */
    int crdUnlock(int unlockPeriod, SvcCradleLedFlashInfo flashInfo) throws RemoteException;

    SvcResult deinitEMDKManager() throws RemoteException;

    SvcDiagnosticData diagGetDiagnosticData(int type, SvcDiagnosticConfig config) throws RemoteException;

    SvcError getLastError() throws RemoteException;

    String getProfile(String profileName) throws RemoteException;

    /**
     * The reply is written with writeByteArray and read with createByteArray, so a null array from
     * the service reaches the caller as null.
     */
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

    /**
     * Both the Bundle sent and the Bundle returned carry their own presence marker, so either one
     * can be null on its own.
     */
    Bundle nfnGetParams(int handle, Bundle params) throws RemoteException;

    List<SvcNotificationDeviceInfo> nfnGetSupportedDevicesInfo() throws RemoteException;

    int nfnInitialize() throws RemoteException;

    boolean nfnIsConnected(int handle) throws RemoteException;

    boolean nfnIsEnabled(int handle) throws RemoteException;

    int nfnNotify(SvcNotification notification) throws RemoteException;

    /**
     * The int array is written with writeIntArray before the single int. The Stub reads them in
     * that order and passes them to this method's two parameters in declaration order.
     */
    int nfnNotifyGeneral(int[] data, int handle) throws RemoteException;

    int nfnRelease(int handle) throws RemoteException;

    void nfnRemoveConectionListener(IAdminConnectionCallback callback) throws RemoteException;

    int nfnSetParams(int handle, Bundle params) throws RemoteException;

    int nfnStartBeaconing(int handle, Bundle params) throws RemoteException;

    int nfnStopBeaconing(int handle, Bundle params) throws RemoteException;

    int nfnUnInitialize() throws RemoteException;

    /**
     * The token is sent with writeStrongBinder, and the service gets the same binder object
     * through readStrongBinder.
     */
    void passDeathListener(IBinder token) throws RemoteException;

    SvcProfileResult processProfileCompatibility(String profileName, String profile) throws RemoteException;

    /**
     * The callback is sent as its asBinder() result. The service side rebuilds it with the
     * callback's own asInterface, so the callback must be a Binder-backed object.
     */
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

    /**
     * The byte array is written whole with writeByteArray, followed by the int and the port name.
     * The array's own length is sent inside writeByteArray and is separate from the int argument.
     */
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

    /**
     * The only method here that takes two optional Parcelables, a config and a Bundle. Each has
     * its own presence marker, written config first.
     */
    SvcErrorCode scnSetConfig(int handle, SvcScannerConfig config, Bundle params) throws RemoteException;

    int scnSetParams(int handle, Bundle params) throws RemoteException;

    int scnUnIntialize() throws RemoteException;

    boolean sendAnalytics(Intent intent) throws RemoteException;

    String setProfile(String profileName, String profile) throws RemoteException;

    /**
     * Both bytes are sent with writeByte in parameter order. The Stub reads them back with
     * readByte in that same order.
     */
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

    /**
     * Base class for the service side. A concrete service extends it and implements every
     * interface method, and Binder routes incoming calls to onTransact. Its nested Proxy2 is the
     * client side, and it owns the static default-implementation slot.
     */
    public static abstract class Stub extends Binder implements IEMDKService {
        /**
         * Set once in the static initializer from a decoded string. Proxy2 uses it as the
         * interface token for the SAM and smart-card calls (transactions 109 to 113). The
         * constructor, asInterface and onTransact each decode their own copy instead of reading
         * this field.
         */
        public static final String DESCRIPTOR;
        /**
         * Transaction codes run from 1 to 113, one for each method. The onTransact switch and
         * every Proxy2 method use the bare numbers rather than these constants. Renumbering a
         * method therefore means changing the constant, the case label and the proxy's transact
         * call together.
         */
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

        /**
         * attachInterface records this object and a descriptor string inside the Binder. That is
         * what lets queryLocalInterface in asInterface return this object directly to callers in
         * the same process, but only when the two descriptor strings are equal.
         */
        public Stub() {
            attachInterface(this,
                    DescriptorDecoder.decode("",
                    (short) (app.util.SaltSource.value() ^ 0xffff831a)));
        }

        /**
         * Turns a raw binder into an IEMDKService. It returns the local object when the binder
         * lives in this process and implements the interface, and a new Proxy2 otherwise.
         */
        public static IEMDKService asInterface(IBinder obj) {
            // A null binder, for example from a service connection that has not been made, gives
            // null rather than a proxy around nothing.
            if (obj == null) {
                return null;
            }
            // The interface descriptor is decoded character by character before the lookup.
            short key = (short) (app.util.MaskSource.value() ^ 0xffffc522);
            // The output array is sized to the encoded text's length. Each step fills one slot, so
            // at the end index holds how many slots are used, and only those form the String.
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                Utf8Category category = Utf8Category.forChar(ch);
                // The key is a short, but the sum is computed in int, so key + key cannot wrap.
                // Each position moves by twice the key plus its own index. With key k, position 3
                // is shifted by 2k + 3.
                codes[index] = category.fromCode(key + key + index + category.toCode(ch));
                index++;
            }
            // queryLocalInterface returns the object attached in this process under an equal
            // descriptor string, or null when the binder belongs to another process.
            IInterface iin = obj.queryLocalInterface(new String(codes, 0, index));
            // The instanceof test keeps an object registered under the same descriptor but of
            // another type from being cast and failing with ClassCastException.
            if (iin != null && (iin instanceof IEMDKService)) {
                return (IEMDKService) iin;
            }
            // Each call for a remote binder makes a fresh Proxy2, with nothing cached. Two calls
            // for the same binder give two distinct proxies that share the same remote.
            return new Proxy2(obj);
        }

        static {
            // The two literals fold to 0xa08ed3dc. The key below is cast to short, so only the low
            // 16 bits of KeySource.value() ^ seed survive, and only 0xd3dc of the literal matters
            // there.
            int seed = app.util.SeedSource.value() ^ (0x5f451e6c ^ 0xffcbcdb0);
            // The second key's literals fold to 0x7a2 (0x404110b0 ^ 0x40411712). Like the first,
            // it is truncated to 16 bits before it reaches the decoder.
            DESCRIPTOR = app.util.StringDecoder.decode("",
                    (short) (KeySource.value() ^ seed), (short) (KeySource.value() ^ (0x404110b0 ^ 0x40411712)));
        }


        /**
         * Entry point for every incoming call. Each case checks the interface token, reads
         * arguments in exactly the order the matching Proxy2 method wrote them, calls the
         * implementation, and then writes the reply. A true return tells Binder the code was
         * handled.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {

            // The descriptor is decoded again on every transaction. It must equal the token each
            // proxy writes, because enforceInterface throws SecurityException when the token at
            // the front of data differs.
            String descriptor = AppUtils.decodeString("",
                    (short) (XorShiftState.seed() ^ 0xffffb927));

            // INTERFACE_TRANSACTION skips the switch and falls through to the end, where only the
            // descriptor string is written back.
            if (code != INTERFACE_TRANSACTION) {
                switch (code) {

                    // Transaction 1 takes no arguments. The SvcResult comes back as a 1 marker
                    // plus its contents, or as a lone 0 when the implementation returns null.
                    case 1: {
                        data.enforceInterface(descriptor);
                        SvcResult result = initEMDKManager();
                        reply.writeNoException();
                        if (result != null) {
                            reply.writeInt(1);
                            // PARCELABLE_WRITE_RETURN_VALUE tells writeToParcel the object is a
                            // return value, so a type that understands the flag may release
                            // resources once it has been written.
                            result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }

                    // Transaction 2 reads one strong binder and replies with only the no-exception
                    // header, because passDeathListener returns nothing.
                    case 2: {
                        data.enforceInterface(descriptor);
                        passDeathListener(data.readStrongBinder());
                        reply.writeNoException();
                        return true;
                    }

                    // Transaction 3 mirrors transaction 1: no arguments in, and an optional
                    // SvcResult out behind a 1 or 0 marker.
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

                    // Transaction 4 returns the optional SvcError with the same marker scheme. A
                    // null error gives a reply of just the header and a 0.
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

                    // Transaction 5 reads the int first and then the callback binder, matching the
                    // order registerFeatureReadyStatus writes them. Changing either side alone
                    // would shift every later read.
                    case 5: {
                        data.enforceInterface(descriptor);
                        SvcResult result = registerFeatureReadyStatus(data.readInt(), ISvcFeatureStatusCallback.StatusCallbackStub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (result != null) {
                            reply.writeInt(1);
                            result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }

                    // Transaction 6 sends the boolean result as 1 or 0 after the header. The proxy
                    // treats any nonzero int as true.
                    case 6: {
                        data.enforceInterface(descriptor);
                        boolean initialized = initializeProfileService(data.readString());
                        reply.writeNoException();
                        reply.writeInt(initialized ? 1 : 0);
                        return true;
                    }

                    // Transaction 7 reads two strings in order and replies with one string.
                    // writeString accepts null, so a null result reaches the caller as null.
                    case 7: {
                        data.enforceInterface(descriptor);
                        String setResult = setProfile(data.readString(), data.readString());
                        reply.writeNoException();
                        reply.writeString(setResult);
                        return true;
                    }

                    // Transaction 8 reads two strings and returns an optional SvcProfileResult
                    // behind a presence marker.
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

                    // Transaction 9 reads one string and writes back one string, which may be
                    // null.
                    case 9: {
                        data.enforceInterface(descriptor);
                        String profileString = getProfile(data.readString());
                        reply.writeNoException();
                        reply.writeString(profileString);
                        return true;
                    }

                    // Transaction 10 takes nothing and returns nothing, so the reply holds only
                    // the no-exception header.
                    case 10: {
                        data.enforceInterface(descriptor);
                        unInitializeProfileService();
                        reply.writeNoException();
                        return true;
                    }

                    // Transaction 11 reads one string and replies with the version string.
                    case 11: {
                        data.enforceInterface(descriptor);
                        String version = getVersion(data.readString());
                        reply.writeNoException();
                        reply.writeString(version);
                        return true;
                    }

                    // Transaction 12 is the first of the SimulScan group (12 to 31). It has no
                    // arguments and returns the int status as is.
                    case 12: {
                        data.enforceInterface(descriptor);
                        int ssdcInit = ssdcIntialize();
                        reply.writeNoException();
                        reply.writeInt(ssdcInit);
                        return true;
                    }

                    // Transaction 13 has no arguments and returns one int.
                    case 13: {
                        data.enforceInterface(descriptor);
                        int un = ssdcUnIntialize();
                        reply.writeNoException();
                        reply.writeInt(un);
                        return true;
                    }

                    // writeTypedList writes the element count and then each element, and the proxy
                    // rebuilds the list with createTypedArrayList. A null list is written as a
                    // count of -1 and comes back as null.
                    case 14: {
                        data.enforceInterface(descriptor);
                        List devices = ssdcGetSupportedDevicesInfo();
                        reply.writeNoException();
                        reply.writeTypedList(devices);
                        return true;
                    }

                    // Transaction 15 reads one int and returns one int. It is the shape shared by
                    // most of the handle-based SimulScan calls that follow.
                    case 15: {
                        data.enforceInterface(descriptor);
                        int getResult = ssdcGetDevice(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(getResult);
                        return true;
                    }

                    // Transaction 16 reads the int handle and replies with the int status from
                    // ssdcRelease.
                    case 16: {
                        data.enforceInterface(descriptor);
                        int releaseResult = ssdcRelease(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(releaseResult);
                        return true;
                    }

                    // Transaction 17 reads the int handle and replies with the int status from
                    // ssdcEnableDevice.
                    case 17: {
                        data.enforceInterface(descriptor);
                        int enableResult = ssdcEnableDevice(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(enableResult);
                        return true;
                    }

                    // Transaction 18 sends the boolean as 1 or 0.
                    case 18: {
                        data.enforceInterface(descriptor);
                        boolean isEnabled = ssdcIsEnabled(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(isEnabled ? 1 : 0);
                        return true;
                    }

                    // Transaction 19 reads one int and replies with ssdcDisable's int.
                    case 19: {
                        data.enforceInterface(descriptor);
                        int disableResult = ssdcDisable(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(disableResult);
                        return true;
                    }

                    // Transaction 20 reads one int and replies with ssdcReadDevice's int.
                    case 20: {
                        data.enforceInterface(descriptor);
                        int readResult = ssdcReadDevice(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(readResult);
                        return true;
                    }

                    // Transaction 21 reads one int and replies with ssdcCancelRead's int.
                    case 21: {
                        data.enforceInterface(descriptor);
                        int cancelResult = ssdcCancelRead(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(cancelResult);
                        return true;
                    }

                    // Transaction 22 returns whether a read is pending, as 1 or 0.
                    case 22: {
                        data.enforceInterface(descriptor);
                        boolean pending = ssdcIsReadPending(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(pending ? 1 : 0);
                        return true;
                    }

                    // Transaction 23 returns the config behind a presence marker, so a handle with
                    // no config gives a reply of just the header and a 0.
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

                    // Transaction 24 reads the int, then the marker, then the config only when the
                    // marker is nonzero. This must match ssdcSetConfig, which writes the marker
                    // before the optional body.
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

                    // Transaction 25 reads the handle, then the listener binder, and replies with
                    // an int status.
                    case 25: {
                        data.enforceInterface(descriptor);
                        int id = data.readInt();
                        int addResult = ssdcAddStatusListener(id, ISvcSimulScanReaderStatusCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        reply.writeInt(addResult);
                        return true;
                    }

                    // Transaction 26 reads the same pair as 25 but returns no value, only the
                    // header.
                    case 26: {
                        data.enforceInterface(descriptor);
                        int id = data.readInt();
                        ssdcRemoveStatusListener(id, ISvcSimulScanReaderStatusCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    }

                    // Transaction 27 uses the same layout as 25, but for the processed-data
                    // callback type.
                    case 27: {
                        data.enforceInterface(descriptor);
                        int id = data.readInt();
                        int addResult = ssdcAddDataListener(id, ISvcSimulScanProcessedDataCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        reply.writeInt(addResult);
                        return true;
                    }

                    // Transaction 28 uses the same layout as 26, for the processed-data callback.
                    // It replies with only the header.
                    case 28: {
                        data.enforceInterface(descriptor);
                        int id = data.readInt();
                        ssdcRemoveDataListener(id, ISvcSimulScanProcessedDataCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    }

                    // Transaction 29 rebuilds an optional Uri with Uri.CREATOR behind a marker and
                    // returns an optional template behind another marker.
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

                    // Transaction 30 takes the template text as a plain string, so no marker is
                    // needed on input. Only the result carries one.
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

                    // Transaction 31 reads two strings and then one int, matching the order
                    // ssdcFetchTemplate writes its three parameters.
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

                    // Transaction 32 starts the scanner group (32 to 54). It has no arguments and
                    // returns an int.
                    case 32: {
                        data.enforceInterface(descriptor);
                        int scnInit = scnIntialize();
                        reply.writeNoException();
                        reply.writeInt(scnInit);
                        return true;
                    }

                    // Transaction 33 has no arguments and returns the int from scnUnIntialize.
                    case 33: {
                        data.enforceInterface(descriptor);
                        int un = scnUnIntialize();
                        reply.writeNoException();
                        reply.writeInt(un);
                        return true;
                    }

                    // Transaction 34 sends the scanner list with writeTypedList. A null list
                    // arrives as null at the proxy.
                    case 34: {
                        data.enforceInterface(descriptor);
                        List devices = scnGetSupportedDevicesInfo();
                        reply.writeNoException();
                        reply.writeTypedList(devices);
                        return true;
                    }

                    // Transaction 35 reads the handle and returns an optional SvcScannerInfo
                    // behind a marker.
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

                    // Transaction 36 reads one int and returns one int.
                    case 36: {
                        data.enforceInterface(descriptor);
                        int getResult = scnGetDevice(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(getResult);
                        return true;
                    }

                    // Transaction 37 reads the handle and returns scnRelease's int.
                    case 37: {
                        data.enforceInterface(descriptor);
                        int releaseResult = scnRelease(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(releaseResult);
                        return true;
                    }

                    // Transaction 38 reads the handle and returns scnEnable's int.
                    case 38: {
                        data.enforceInterface(descriptor);
                        int enableResult = scnEnable(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(enableResult);
                        return true;
                    }

                    // Transaction 39 turns the boolean into 1 or 0. Note that the proxy method for
                    // this code has a different declared return type than the interface.
                    case 39: {
                        data.enforceInterface(descriptor);
                        boolean isEnabled = scnIsEnabled(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(isEnabled ? 1 : 0);
                        return true;
                    }

                    // Transaction 40 reads the handle and returns scnDisable's int.
                    case 40: {
                        data.enforceInterface(descriptor);
                        int disableResult = scnDisable(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(disableResult);
                        return true;
                    }

                    // Transaction 41 reads two ints in the order scnRead writes handle and
                    // timeoutInMs, and passes them on positionally.
                    case 41: {
                        data.enforceInterface(descriptor);
                        int id = data.readInt();
                        int length = data.readInt();
                        int readResult = scnRead(id, length);
                        reply.writeNoException();
                        reply.writeInt(readResult);
                        return true;
                    }

                    // Transaction 42 reads the handle and returns scnCancelRead's int.
                    case 42: {
                        data.enforceInterface(descriptor);
                        int cancelResult = scnCancelRead(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(cancelResult);
                        return true;
                    }

                    // Transactions 43 to 48 register or drop listeners. Each reply is only the
                    // no-exception header, which the proxy consumes with readException.
                    case 43: {
                        data.enforceInterface(descriptor);
                        int id = data.readInt();
                        scnAddDataListener(id, ISvcScanDataCallback.ScanDataCallbackStub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    }

                    // Transaction 44 reads the handle first, then the data-callback binder.
                    case 44: {
                        data.enforceInterface(descriptor);
                        int id = data.readInt();
                        scnRemoveDataListener(id, ISvcScanDataCallback.ScanDataCallbackStub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    }

                    // Transaction 45 reads the handle first, then the status-callback binder.
                    case 45: {
                        data.enforceInterface(descriptor);
                        int id = data.readInt();
                        scnAddStatusListener(id, ISvcScanStatusCallback.ScanStatusCallbackStub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    }

                    // Transaction 46 has the same layout as 45 and removes the status callback
                    // instead of adding it.
                    case 46: {
                        data.enforceInterface(descriptor);
                        int id = data.readInt();
                        scnRemoveStatusListener(id, ISvcScanStatusCallback.ScanStatusCallbackStub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    }

                    // Transaction 47 sends only a connection callback binder, with no handle,
                    // because connection listeners are not tied to one device.
                    case 47: {
                        data.enforceInterface(descriptor);
                        scnAddConnectionListener(ISvcScanConnectionCallback.ScanConnectionCallbackStub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    }

                    // Transaction 48 has the same layout as 47 and removes the connection
                    // callback.
                    case 48: {
                        data.enforceInterface(descriptor);
                        scnRemoveConectionListener(ISvcScanConnectionCallback.ScanConnectionCallbackStub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    }

                    // Transaction 49 reads one int and returns an optional SvcScannerConfig.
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

                    // Transaction 50 reads the int, the config marker with an optional config,
                    // then the Bundle marker with an optional Bundle. The reply carries an
                    // optional SvcErrorCode, not an int.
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

                    // Transaction 51 has the same layout as 49 and returns the default config
                    // rather than the current one.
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

                    // Transaction 52 reads one int and returns a boolean as 1 or 0.
                    case 52: {
                        data.enforceInterface(descriptor);
                        boolean pending = isReadPending(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(pending ? 1 : 0);
                        return true;
                    }

                    // Transaction 53 reads the int and an optional Bundle, and returns an int
                    // status.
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

                    // Transaction 54 is the only scanner call whose reply carries an optional
                    // Bundle. Both the incoming and outgoing Bundles have markers.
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

                    // Transaction 55 reads three strings in order (address, pin, type) and returns
                    // an int.
                    case 55: {
                        data.enforceInterface(descriptor);
                        int snpResult = snpPair(data.readString(), data.readString(), data.readString());
                        reply.writeNoException();
                        reply.writeInt(snpResult);
                        return true;
                    }

                    // Transaction 56 reads two strings (address, type) and returns an int.
                    case 56: {
                        data.enforceInterface(descriptor);
                        int snpResult = snpUnPair(data.readString(), data.readString());
                        reply.writeNoException();
                        reply.writeInt(snpResult);
                        return true;
                    }

                    // Transaction 57 has no arguments and returns an int rather than a boolean.
                    case 57: {
                        data.enforceInterface(descriptor);
                        int snpResult = snpIsBluetoothEnabled();
                        reply.writeNoException();
                        reply.writeInt(snpResult);
                        return true;
                    }

                    // Transaction 58 has no arguments and returns an int.
                    case 58: {
                        data.enforceInterface(descriptor);
                        int initResult = PersonalShopperInitialize();
                        reply.writeNoException();
                        reply.writeInt(initResult);
                        return true;
                    }

                    // Transaction 59 has no arguments and returns an int.
                    case 59: {
                        data.enforceInterface(descriptor);
                        int unResult = PersonalShopperUnInitialize();
                        reply.writeNoException();
                        reply.writeInt(unResult);
                        return true;
                    }

                    // Transactions 60 to 69 form the cradle group. This one has no arguments and
                    // returns an int.
                    case 60: {
                        data.enforceInterface(descriptor);
                        int enableResult = crdEnable();
                        reply.writeNoException();
                        reply.writeInt(enableResult);
                        return true;
                    }

                    // Transaction 61 has no arguments and returns crdDisable's int.
                    case 61: {
                        data.enforceInterface(descriptor);
                        int disableResult = crdDisable();
                        reply.writeNoException();
                        reply.writeInt(disableResult);
                        return true;
                    }

                    // Transaction 62 returns the enabled state as 1 or 0.
                    case 62: {
                        data.enforceInterface(descriptor);
                        boolean isEnabled = crdIsEnabled();
                        reply.writeNoException();
                        reply.writeInt(isEnabled ? 1 : 0);
                        return true;
                    }

                    // Transaction 63 reads the int, then a marker and an optional LED flash info,
                    // and returns an int.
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

                    // Transaction 64 has the same input layout as 63 and is routed to
                    // crdFlashLeds.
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

                    // Transaction 65 returns optional cradle info behind a marker.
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

                    // Transaction 66 returns the boolean state as 1 or 0.
                    case 66: {
                        data.enforceInterface(descriptor);
                        boolean fcState = crdConfigGetFCState();
                        reply.writeNoException();
                        reply.writeInt(fcState ? 1 : 0);
                        return true;
                    }

                    // Transaction 67 reads an int and treats any nonzero value as true before
                    // passing it on.
                    case 67: {
                        data.enforceInterface(descriptor);
                        boolean enable = (data.readInt() != 0);
                        int setResult = crdConfigSetFCState(enable);
                        reply.writeNoException();
                        reply.writeInt(setResult);
                        return true;
                    }

                    // Transaction 68 has no handle: it reads only the marker and an optional
                    // location.
                    case 68: {
                        data.enforceInterface(descriptor);
                        SvcCradleLocation location = (data.readInt() != 0)
                                ? SvcCradleLocation.CREATOR.createFromParcel(data) : null;
                        int setResult = crdConfigSetLocation(location);
                        reply.writeNoException();
                        reply.writeInt(setResult);
                        return true;
                    }

                    // Transaction 69 returns an optional SvcCradleLocation behind a marker.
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

                    // Transaction 70 reads the int type, then a marker and an optional diagnostic
                    // config, and returns optional diagnostic data.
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

                    // Transaction 71 starts the serial group (71 to 84). The flag arrives as an
                    // int and any nonzero value counts as true.
                    case 71: {
                        data.enforceInterface(descriptor);
                        boolean enable = (data.readInt() != 0);
                        int sciResult = sciIntialize(enable);
                        reply.writeNoException();
                        reply.writeInt(sciResult);
                        return true;
                    }

                    // Transaction 72 uses the same flag encoding as 71.
                    case 72: {
                        data.enforceInterface(descriptor);
                        boolean enable = (data.readInt() != 0);
                        int sciResult = sciUnIntialize(enable);
                        reply.writeNoException();
                        reply.writeInt(sciResult);
                        return true;
                    }

                    // Transaction 73 reads the port name string and returns an int.
                    case 73: {
                        data.enforceInterface(descriptor);
                        int sciResult = sciEnable(data.readString());
                        reply.writeNoException();
                        reply.writeInt(sciResult);
                        return true;
                    }

                    // Transaction 74 reads the port name string and returns an int.
                    case 74: {
                        data.enforceInterface(descriptor);
                        int sciResult = sciDisable(data.readString());
                        reply.writeNoException();
                        reply.writeInt(sciResult);
                        return true;
                    }

                    case 75: {
                        // Transaction 75 returns an int rather than a boolean, so the caller gets
                        // the raw value.
                        data.enforceInterface(descriptor);
                        int sciResult = sciIsEnabled(data.readString());
                        reply.writeNoException();
                        reply.writeInt(sciResult);
                        return true;
                    }

                    // Transaction 76 uses createByteArray to read back what writeByteArray sent,
                    // including null. Then come the int and the port name, in the order sciWrite
                    // writes them.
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

                    // Transaction 77 reads the int before the port name, matching sciRead. The
                    // response comes back behind a marker.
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

                    // Transaction 78 reads the marker and optional config before the port string,
                    // because sciSetConfig writes the config first.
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

                    // Transaction 79 reads the port name and returns an optional
                    // SvcSerialCommConfig.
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

                    // Transaction 80 reads the signal int and then the port name, and returns an
                    // optional SvcResult.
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

                    // Transaction 81 reads the signal int, the state as an int (nonzero counts as
                    // true), and the port name, in that order.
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

                    // Transaction 82 reads the port name and returns optional port info.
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

                    // Transaction 83 returns the port list with writeTypedList. A null list
                    // arrives as null.
                    case 83: {
                        data.enforceInterface(descriptor);
                        List ports = sciGetSupportedPorts();
                        reply.writeNoException();
                        reply.writeTypedList(ports);
                        return true;
                    }

                    // Transaction 84 reads a marker and optional port info, and returns an int.
                    case 84: {
                        data.enforceInterface(descriptor);
                        SvcSerialPortInfo info = (data.readInt() != 0)
                                ? SvcSerialPortInfo.CREATOR.createFromParcel(data) : null;
                        int sciResult = sciGetPort(info);
                        reply.writeNoException();
                        reply.writeInt(sciResult);
                        return true;
                    }

                    // Transaction 85 starts the notification group (85 to 104). It has no
                    // arguments and returns an int.
                    case 85: {
                        data.enforceInterface(descriptor);
                        int nfnInit = nfnInitialize();
                        reply.writeNoException();
                        reply.writeInt(nfnInit);
                        return true;
                    }

                    // Transaction 86 has no arguments and returns nfnUnInitialize's int.
                    case 86: {
                        data.enforceInterface(descriptor);
                        int un = nfnUnInitialize();
                        reply.writeNoException();
                        reply.writeInt(un);
                        return true;
                    }

                    // Transaction 87 returns the notification device list as a typed list.
                    case 87: {
                        data.enforceInterface(descriptor);
                        List devices = nfnGetSupportedDevicesInfo();
                        reply.writeNoException();
                        reply.writeTypedList(devices);
                        return true;
                    }

                    // Transaction 88 reads one int and returns one int.
                    case 88: {
                        data.enforceInterface(descriptor);
                        int getResult = nfnGetDevice(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(getResult);
                        return true;
                    }

                    // Transaction 89 reads the handle and returns optional device info behind a
                    // marker.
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

                    // Transaction 90 reads the handle and returns nfnEnable's int.
                    case 90: {
                        data.enforceInterface(descriptor);
                        int nfnResult = nfnEnable(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(nfnResult);
                        return true;
                    }

                    // Transaction 91 reads the int array with createIntArray before the single
                    // int. The two values are handed to nfnNotifyGeneral positionally.
                    case 91: {
                        data.enforceInterface(descriptor);
                        int[] types = data.createIntArray();
                        int timeout = data.readInt();
                        int nfnResult = nfnNotifyGeneral(types, timeout);
                        reply.writeNoException();
                        reply.writeInt(nfnResult);
                        return true;
                    }

                    // Transaction 92 reads a marker and an optional SvcNotification, with no
                    // handle.
                    case 92: {
                        data.enforceInterface(descriptor);
                        SvcNotification notification = (data.readInt() != 0)
                                ? SvcNotification.CREATOR.createFromParcel(data) : null;
                        int nfnResult = nfnNotify(notification);
                        reply.writeNoException();
                        reply.writeInt(nfnResult);
                        return true;
                    }

                    // Transaction 93 reads the handle and returns nfnCancelNotification's int.
                    case 93: {
                        data.enforceInterface(descriptor);
                        int nfnResult = nfnCancelNotification(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(nfnResult);
                        return true;
                    }

                    // Transaction 94 reads the handle and returns nfnDisable's int.
                    case 94: {
                        data.enforceInterface(descriptor);
                        int disableResult = nfnDisable(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(disableResult);
                        return true;
                    }

                    // Transaction 95 reads the handle and returns nfnRelease's int.
                    case 95: {
                        data.enforceInterface(descriptor);
                        int releaseResult = nfnRelease(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(releaseResult);
                        return true;
                    }

                    // Transaction 96 returns the connected state as 1 or 0.
                    case 96: {
                        data.enforceInterface(descriptor);
                        boolean connected = nfnIsConnected(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(connected ? 1 : 0);
                        return true;
                    }

                    // Transaction 97 returns the enabled state as 1 or 0.
                    case 97: {
                        data.enforceInterface(descriptor);
                        boolean isEnabled = nfnIsEnabled(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(isEnabled ? 1 : 0);
                        return true;
                    }

                    // Transaction 98 rebuilds an optional Intent behind a marker and returns a
                    // boolean as 1 or 0.
                    case 98: {
                        data.enforceInterface(descriptor);
                        Intent intent = (data.readInt() != 0)
                                ? Intent.CREATOR.createFromParcel(data) : null;
                        boolean analyticsResult = sendAnalytics(intent);
                        reply.writeNoException();
                        reply.writeInt(analyticsResult ? 1 : 0);
                        return true;
                    }

                    // Transaction 99 reads the handle and an optional Bundle, and returns an
                    // optional Bundle. Each Bundle has its own marker.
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

                    // Transaction 100 reads only the admin connection callback binder and replies
                    // with the header alone.
                    case 100: {
                        data.enforceInterface(descriptor);
                        nfnAddConnectionListener(IAdminConnectionCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    }

                    // Transaction 101 has the same layout as 100 and removes the callback.
                    case 101: {
                        data.enforceInterface(descriptor);
                        nfnRemoveConectionListener(IAdminConnectionCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    }

                    // Transaction 102 reads the handle and an optional Bundle, and returns an int.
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

                    // Transaction 103 has the same layout as 102 and is routed to
                    // nfnStartBeaconing.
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

                    // Transaction 104 has the same layout as 102 and is routed to
                    // nfnStopBeaconing.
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

                    // Transactions 105 to 113 cover the SAM and smart card. This one has no
                    // arguments and returns an int.
                    case 105: {
                        data.enforceInterface(descriptor);
                        int samResult = samInitSAMManager();
                        reply.writeNoException();
                        reply.writeInt(samResult);
                        return true;
                    }

                    // Transaction 106 returns nothing, so the reply is only the header.
                    case 106: {
                        data.enforceInterface(descriptor);
                        samShutdownSAMManager();
                        reply.writeNoException();
                        return true;
                    }

                    // Transaction 107 reads one int and returns samConnect's int.
                    case 107: {
                        data.enforceInterface(descriptor);
                        int samResult = samConnect(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(samResult);
                        return true;
                    }

                    // Transaction 108 reads one int and returns samClose's int.
                    case 108: {
                        data.enforceInterface(descriptor);
                        int samResult = samClose(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(samResult);
                        return true;
                    }

                    // Transaction 109 reads the int, then a marker and optional APDU data, and
                    // returns an optional SvcAPDUResult.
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

                    // Transaction 110 has no arguments and returns the active slot as an int.
                    case 110: {
                        data.enforceInterface(descriptor);
                        int samResult = samGetActiveSlot();
                        reply.writeNoException();
                        reply.writeInt(samResult);
                        return true;
                    }

                    // Transaction 111 returns the SAM list as a typed list.
                    case 111: {
                        data.enforceInterface(descriptor);
                        List samInfos = samEnumerateSams();
                        reply.writeNoException();
                        reply.writeTypedList(samInfos);
                        return true;
                    }

                    // Transaction 112 reads two bytes in the order setSmartCardPPS writes them and
                    // passes them positionally.
                    case 112: {
                        data.enforceInterface(descriptor);
                        byte pps1 = data.readByte();
                        byte pps2 = data.readByte();
                        int samResult = setSmartCardPPS(pps1, pps2);
                        reply.writeNoException();
                        reply.writeInt(samResult);
                        return true;
                    }

                    // Transaction 113 writes the byte array with writeByteArray, so a null array
                    // reaches the proxy as null.
                    case 113: {
                        data.enforceInterface(descriptor);
                        byte[] atr = getSmartCardATR();
                        reply.writeNoException();
                        reply.writeByteArray(atr);
                        return true;
                    }

                    // Unknown codes go to Binder.onTransact, which returns false for codes it does
                    // not know. That false is what makes a proxy fall back to the default
                    // implementation.
                    default:
                        return super.onTransact(code, data, reply, flags);
                }
            }
            // Reached only for INTERFACE_TRANSACTION. The caller receives the descriptor string as
            // the whole reply.
            reply.writeString(descriptor);
            return true;
        }

        /**
         * Returns this object, so a Stub passed where a binder is expected is sent as itself.
         */
        @Override
        public IBinder asBinder()
        {
            return this;
        }

        /**
         * Installs the fallback that every Proxy2 uses when transact returns false. The slot is a
         * single static field, so one implementation serves all proxies in the process.
         */
        public static boolean setDefaultImpl(IEMDKService impl)
        {
            // A default implementation may only be set once.
            if (Stub.Proxy2.sDefaultImpl != null) {
                // The message for the exception below is decoded with this key only when a second
                // install is attempted.
                short key = (short) (SeedSource.value() ^ 0xffffb3ae);
                int[] chars = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    Utf8Category category = Utf8Category.of(codePoint);
                    int value = category.toValue(codePoint);
                    short[] table = ShortTable.VALUES;
                    // Because + binds tighter than ^, the subtracted amount is table[count %
                    // length] ^ (key + count). With a 5-entry table, position 7 uses entry 2.
                    chars[count] = category.fromValue(value - (table[count % table.length] ^ key + count));
                    count++;
                }
                String message = new String(chars, 0, count);
                // A second install throws, so the first implementation set stays in place for the
                // life of the process.
                throw new IllegalStateException(message);
            }
            // A null argument leaves the slot empty and returns false. It cannot be used to clear
            // an earlier implementation.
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

        /**
         * Client side of the contract. It holds the remote binder and turns each interface call
         * into a transact with a numbered code.
         */
        public static class Proxy2 implements IEMDKService
        {
            /**
             * The remote binder that every call goes through. It is set only by the constructor.
             */
            public IBinder mRemote;

            public Proxy2(IBinder remote)
            {
                mRemote = remote;
            }

            /**
             * Returns the remote binder rather than this proxy. Passing a proxy through
             * writeStrongBinder therefore sends the original binder.
             */
            @Override
            public IBinder asBinder()
            {
                return mRemote;
            }

            /**
             * Shared by all Proxy2 instances and written only through Stub.setDefaultImpl. When it
             * is null, a failed transact is still followed by reading the reply.
             */
            public static IEMDKService sDefaultImpl;

            /**
             * Sends transaction 1 with no arguments and returns the optional SvcResult the service
             * wrote.
             */
            @Override
            public com.symbol.emdk.emdkservice.SvcResult initEMDKManager() throws RemoteException
            {
                // Both parcels come from Binder's pool, and the finally block at the end returns
                // them on every path, including exceptions.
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
                    // Each code point moves by key2 - key - count. At count 2 the value changes by
                    // key2 - key - 2.
                    chars[count] = category.fromValue(category.toValue(codePoint) - (key + count) + key2);
                    count++;
                }
                String descriptor = new String(chars, 0, count);
                com.symbol.emdk.emdkservice.SvcResult _result;
                try {
                    // The token must come first in the data parcel, because the Stub's
                    // enforceInterface reads it before any argument.
                    _data.writeInterfaceToken(descriptor);
                    // Flags 0 makes a two-way call that blocks until the service replies. It
                    // returns false only when the service did not handle code 1.
                    boolean _status = mRemote.transact(1, _data, _reply, 0);
                    // On a false return with a default implementation installed, the call is
                    // answered locally. The reply parcel is not read in that case.
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().initEMDKManager();
                    }
                    // Rethrows any exception the service recorded. On success it consumes the
                    // no-exception header that onTransact wrote first.
                    _reply.readException();
                    // The marker decides whether SvcResult data follows. A 0 means the service
                    // returned null.
                    if ((0 != _reply.readInt())) {
                        _result = com.symbol.emdk.emdkservice.SvcResult.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                // The result is read before the finally block recycles the reply, so no data is
                // taken from a recycled parcel.
                return _result;
            }

            /**
             * Sends the token binder as transaction 2 and waits for the reply, even though no
             * value comes back.
             */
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
                    // The + binds tighter than ^, so the added amount is table[count % length] ^
                    // (2 * key + count).
                    chars[count] = category.fromValue((table[count % table.length] ^ key + key + count) + value);
                    count++;
                }
                String descriptor = new String(chars, 0, count);
                try {
                    _data.writeInterfaceToken(descriptor);
                    // writeStrongBinder keeps the binder alive across the call, and the service
                    // receives the same object.
                    _data.writeStrongBinder(token);
                    boolean _status = mRemote.transact(2, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        // A fallback call returns at once, so readException is skipped. The
                        // finally block still recycles both parcels.
                        getDefaultImpl().passDeathListener(token);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Transaction 3. Same layout as initEMDKManager: no arguments and an optional
             * SvcResult.
             */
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
                    // Each position moves down by key + count, so position 4 with key k moves by k
                    // + 4.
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

            /**
             * Transaction 4. The token comes from TextDecoder with two 16-bit keys instead of an
             * inline loop.
             */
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
                    // A 0 marker gives null, so callers must handle getLastError returning no
                    // error object.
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

            /**
             * Transaction 5. Sends the int, then the callback's binder or null.
             */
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
                    // A null callback is sent as a null binder rather than skipped, so the Stub's
                    // read positions stay aligned.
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

            /**
             * Transaction 6. Sends the package name and returns a boolean.
             */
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
                    // Each position moves down by 2 * key + count.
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
                    // Any nonzero int becomes true, matching the 1 or 0 the Stub writes.
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Transaction 7. Writes two strings in parameter order and returns the reply string.
             */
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
                    // readString returns null when the service wrote a null string.
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Transaction 8. Two strings go out and an optional SvcProfileResult comes back.
             */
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
                    // Each position moves up by 3 * key + count.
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

            /**
             * Transaction 9. One string goes out and one string comes back.
             */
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
                    // The subtracted amount is table[count % length] ^ (count * step + key).
                    // Multiplication and addition are done first, then the XOR.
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

            /**
             * Transaction 10. No arguments and no result; only a thrown exception is reported
             * back.
             */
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
                    // The added amount is table[count % length] ^ (2 * key + count), keyed from
                    // PadSource.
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

            /**
             * Transaction 11. Sends one string and returns the version string.
             */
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
                    // The subtracted amount is (count * step) ^ key. The parentheses keep the XOR
                    // from taking in the code point value.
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

            /**
             * Transaction 12. No arguments and an int result.
             */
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
                    // Each position moves down by key + count.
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

            /**
             * Transaction 13. The token comes from StringUnscrambler with one key.
             */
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

            /**
             * Transaction 14. Returns the device list rebuilt with createTypedArrayList.
             */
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
                    // Each position moves down by 3 * key + count.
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
                    // A count of -1 written for a null list gives null here, not an empty list.
                    _result = _reply.createTypedArrayList(com.symbol.emdk.emdkservice.simulscan.SvcSimulScanDeviceInfo.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            
            //Simulscan APIs
            @Override
            public int ssdcGetDevice(final int deviceId) throws RemoteException{
            // Transaction 15. This proxy and the following ones through ssdcLoadTemplateUri test
            // the fallback the other way round, but with the same effect: the reply is read unless
            // transact failed and a default exists.
            final Parcel data = Parcel.obtain();
            final Parcel reply = Parcel.obtain();
            // Starts at 0 so the method has a value on every path through the try block.
            int result=0;
            short key = (short)(0xffffb576^KeyProviderC.getKey());
            String interfaceToken = XorTextDecoder.decodeXorText("", key);
                try {
                    data.writeInterfaceToken(interfaceToken);
                    data.writeInt(deviceId);
                    
                    // The flag is true when transact succeeded or when no default is set. Only a
                    // failed transact with a default installed goes to the fallback.
                    final boolean transact = this.mRemote.transact(15, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (!transact) {
                        // The fallback answers the call, and the reply parcel is left unread.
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
                // Both keys come from the same seed call and differ only by the XOR constant, so
                // only the low 16 bits of each survive the short cast.
                short key = (short)(0x5eb0^KeySeedSource.getSeed());
                short key1 = (short)(0x56ba^KeySeedSource.getSeed());
                // Decode the interface token character by character
                int[] codePoints = new int["".length()];
                CodePointIterator iterator = new CodePointIterator("");
                int index = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharTable table = CharTable.forCodePoint(codePoint);
                    // The subtracted amount is (index * key1) ^ key. At index 0 it is just key.
                    codePoints[index] = table.charAt(table.indexOf(codePoint) - (index * key1 ^ key));
                    index++;
                }
                String interfaceToken = new String(codePoints, 0, index);
                try {
                    data.writeInterfaceToken(interfaceToken);
                    data.writeInt(deviceId);
                    
                    result = 0;
                    // Transaction 16. When no default is set, the reply is parsed even if transact
                    // returned false.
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
                    // Each position moves up by key + key1 + index, which at index 2 is key + key1
                    // + 2.
                    codePoints[index] = table.charAt(key + index + table.indexOf(codePoint) + key1);
                    index++;
                }
                String interfaceToken = new String(codePoints, 0, index);
                try {
                    data.writeInterfaceToken(interfaceToken);
                    data.writeInt(deviceId);
                    
                    result = 0;
                    // Transaction 17. The fallback forwards the same device id.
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
                    // The added amount is (index * key1) ^ key, with keys taken from SeedProvider.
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
                        // Any nonzero reply int becomes true. The initial false is replaced on
                        // every path.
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
                // Transaction 19. The token comes from OffsetStringDecoder with one key.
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
                // Transaction 20. The token comes from ShiftStringDecoder.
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
                    // The added amount is keys[index % length] ^ (2 * key + index). The table is
                    // KeyTable.keys, not ShortTable.
                    codePoints[index] = table.charAt((keys[index % keys.length] ^ key + key + index) + value);
                    index++;
                }
                String interfaceToken = new String(codePoints, 0, index);
                try {
                    data.writeInterfaceToken(interfaceToken);
                    data.writeInt(deviceId);
                    
                    result = 0;
                    // Transaction 21. Only the device id is sent.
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
                // Transaction 22. The token is built from two keys taken from SeedValueSource.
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
                        // Nonzero means a read is pending.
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
                    // The added amount is keys[index % length] ^ (2 * key1 + index * key2).
                    // Multiplication comes first, then addition, then the XOR.
                    codePoints[index] = table.charAt((keys[index % keys.length] ^ key1 + key1 + index * key2) + value);
                    index++;
                }
                String interfaceToken = new String(codePoints, 0, index);
                try {
                    data.writeInterfaceToken(interfaceToken);
                    data.writeInt(deviceId);
                    
                    // Stays null unless the marker says a config follows, so a 0 marker returns
                    // null.
                    result = null;
                    final boolean transact = this.mRemote.transact(23, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (!transact) {
                        result = Stub.getDefaultImpl().ssdcGetConfig(deviceId);
                    }
                    else{
                    	reply.readException();
                    	
	                    // The config is parsed only after a nonzero marker. Reading a config after
	                    // a 0 would consume bytes that are not there.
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
                    // Each position moves up by 2 * key + index.
                    codePoints[index] = table.charAt(key + key + index + table.indexOf(codePoint));
                    index++;
                }
                String interfaceToken = new String(codePoints, 0, index);
                try {
                    data.writeInterfaceToken(interfaceToken);
                    data.writeInt(deviceId);
                    
                    // The marker tells the Stub whether a config body follows. The Stub reads the
                    // marker before deciding to parse.
                    if (config != null) {
                        data.writeInt(1);
                        // Flags 0 writes the config as an argument, not as a return value.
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
                    // The subtracted amount is keys[index % length] ^ (key + index).
                    codePoints[index] = table.charAt(value - (keys[index % keys.length] ^ key + index));
                    index++;
                }
                String interfaceToken = new String(codePoints, 0, index);
                try {
                    data.writeInterfaceToken(interfaceToken);
                    data.writeInt(deviceId);
                    // A null callback is sent as a null binder so the Stub still reads one binder
                    // slot.
                    if (cb != null) {
                        iBinder = cb.asBinder();
                    }
                    else {
                        iBinder = null;
                    }
                    data.writeStrongBinder(iBinder);
                    
                    result = 0;
                    // Transaction 25. Returns the service's int status.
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
                // Transaction 26. The token comes from OffsetStringDecoder.decodeStringShift with
                // one key.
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
                    
                    // Both branches end the method. The fallback returns early, and the other path
                    // consumes only the exception header.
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
                // Transaction 27. The token comes from a decoder taking one key.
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
                    // The service's int result is returned unless the fallback handles the call.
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
                // Transaction 28. The fully qualified decoder.KeyPairDecoder is used because
                // util.KeyPairDecoder is also imported.
                String interfaceToken = decoder.KeyPairDecoder.decode("", key1,key2);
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
                    // When no default exists, the reply is read regardless of the transact result.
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
                    // Each position moves down by key1 + index + key2, using two keys from
                    // SeedGenerator.
                    codePoints[index] = table.charAt(table.indexOf(codePoint) - (key1 + index) - key2);
                    index++;
                }
                String interfaceToken = new String(codePoints, 0, index);
                try {
                    data.writeInterfaceToken(interfaceToken);
                   
                    // A null Uri sends only the 0 marker. The Stub then passes null to
                    // ssdcLoadTemplateUri.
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
                    	
	                    // The template is parsed only when the marker is nonzero. Otherwise result
	                    // keeps its initial null.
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
                        


			/**
			 * Transaction 30. Sends the XML text as one string and returns an optional template.
			 */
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
					// The subtracted amount is table[i % length] ^ (i * seedInt2 + seedInt), using
					// ShortTable.table.
					array[i] = kindOf.decodeValue(encodeValue - (table[i % table.length] ^ i * seedInt2 + seedInt));
					i++;
				}
				String descriptor = new String(array, 0, i);
				try
				{
					obtain.writeInterfaceToken(descriptor);
					obtain.writeString(xmlfile);
					// This and the later proxies use the direct form: fall back only when transact
					// fails and a default exists.
					if(!this.mRemote.transact(30, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
						createFromParcel = Stub.getDefaultImpl().ssdcLoadTemplateXML(xmlfile);
					} else {
						obtain2.readException();
						createFromParcel = null;
						if(obtain2.readInt() != 0) {
							createFromParcel = SvcSimulScanMultiTemplate.CREATOR.createFromParcel(obtain2);
						}
					}
					// Returning inside try still runs the finally block, so both parcels are
					// recycled after the result has been built.
					return createFromParcel;
				} finally {
					obtain2.recycle();
					obtain.recycle();
				}
			}

			/**
			 * Transaction 31. Writes two strings and then the int, in the order the Stub reads
			 * them.
			 */
			@Override
			public int ssdcFetchTemplate(java.lang.String strTemplateName, java.lang.String strMFRName, int timeoutInSec) throws RemoteException {
				Parcel obtain=Parcel.obtain();
				Parcel obtain2=Parcel.obtain();
				// The decimal 10808 is the low 16-bit key constant. No high bits need masking.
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

					// Returned straight from the reply before the finally block recycles it.
					return obtain2.readInt();
				} finally {
					obtain2.recycle();
					obtain.recycle();
				}
			}

			/**
			 * Transaction 32. No arguments and an int result.
			 */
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
					// The added amount is table[i % length] ^ (2 * seed + i).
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

			/**
			 * Transaction 33. The token comes from CryptoUtils with two keys from RandomBits.
			 */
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

			/**
			 * Transaction 34. Returns the scanner list, or null when the service sent a null list.
			 */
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

			/**
			 * Transaction 35. Sends the device id and returns optional scanner info.
			 */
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
					// Each position moves up by 2 * seedValue + i.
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

			/**
			 * Transaction 36. The token comes from app.util.StringDecoderC, written fully
			 * qualified.
			 */
			@Override
			public int scnGetDevice(int deviceId) throws RemoteException {
				Parcel obtain=Parcel.obtain();
				Parcel obtain2=Parcel.obtain();
				String decodeKeyed = app.util.StringDecoderC.decodeKeyed("", (short) (KeyProviderC.getSeedValue() ^ 0xffffbab3), (short) (KeyProviderC.getSeedValue() ^ 0xffffeda3));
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

			/**
			 * Transaction 37. Sends the handle and returns the release status.
			 */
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
					// Each position moves up by seed + i.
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

			/**
			 * Transaction 38. The token comes from LegacyUtils with two keys.
			 */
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

			/**
			 * Transaction 39. It reads a boolean-style marker from the reply. The declared return
			 * type is int while z is a boolean, so this method must be kept consistent with the
			 * interface declaration.
			 */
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
					// Each position moves up by 3 * seedValue + i.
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
						// A nonzero reply int sets z to true. Zero leaves it false.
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

			/**
			 * Transaction 40. The token comes from ApkPathResolver with two keys.
			 */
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

			/**
			 * Transaction 41. Writes the handle and then the timeout.
			 */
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
					// Each position moves up by seedValue + seedValue2 + i.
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

			/**
			 * Transaction 42. Sends only the handle.
			 */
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

			/**
			 * Transaction 43. Sends the handle and the data callback's binder.
			 */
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
					// This local IBinder named mRemote hides the field. this.mRemote is written
					// below so the call still goes to the remote binder.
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
					// The explicit this.mRemote reaches the field instead of the local variable
					// just written to the parcel.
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
				// Transaction 44. The token comes from ApkPathResolver.decodeXorText with one key.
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
					// Again this.mRemote is used because a local of the same name holds the
					// callback binder.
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
				// Negative literals such as -19229 set the high bits, which the short cast then
				// drops.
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
					// The added amount is (i2 * seedInt2) ^ seedInt.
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
					// Transaction 45. The local mRemote above holds the callback binder, and
					// this.mRemote is the remote service.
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
					// Each position moves down by 3 * seedValue + i.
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
					// Transaction 46. The fallback receives the same handle and callback.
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
                    // Each position moves down by 3 * key + index.
                    codePoints[index] = category.toCodePoint(category.toValue(codePoint) - (key + key + key + index));
                    index++;
                }
                String descriptor = new String(codePoints, 0, index);
                try {
                    _data.writeInterfaceToken(descriptor);
                    // Only the callback binder is written, with no handle, matching case 47's
                    // single read.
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
                // Transaction 48. The token comes from CryptoUtils.decode with two keys from
                // SeededRandom.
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
                // Transaction 49. The token comes from AppUtils.decode with one key.
                String descriptor = AppUtils.decode("",
                        (short) (XorShiftState.key() ^ 0xffffebc0));
                try {
                    _data.writeInterfaceToken(descriptor);
                    _data.writeInt(nCommand);
                    if (!this.mRemote.transact(49, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().scnGetConfig(nCommand);
                    }
                    _reply.readException();
                    // A nonzero marker means a config follows. Otherwise the method returns null.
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
                // Transaction 50. The token comes from JarVerifier.decode.
                String descriptor = JarVerifier.decode("",
                        (short) (SeedGenerator.key() ^ 0xffffbbe0));
                try {
                    _data.writeInterfaceToken(descriptor);
                    _data.writeInt(nCommand);
                    // The config marker and body are written before the Bundle marker and body,
                    // matching case 50's read order.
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
                    // The reply holds an optional SvcErrorCode, not an int status.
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
                    // The subtracted amount is (index * factor) ^ key.
                    codePoints[index] = category.toCodePoint(category.toValue(codePoint) - (index * factor ^ key));
                    index++;
                }
                String descriptor = new String(codePoints, 0, index);
                try {
                    _data.writeInterfaceToken(descriptor);
                    _data.writeInt(nCommand);
                    // Transaction 51. The fallback is asked for the default config of the same
                    // command.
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
                // Transaction 52. The token comes from JarVerifier.unmask.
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
                    // Nonzero reply means true.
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
                    // The added amount is (index * factor) ^ key.
                    codePoints[index] = category.toCodePoint((index * factor ^ key) + category.toValue(codePoint));
                    index++;
                }
                String descriptor = new String(codePoints, 0, index);
                try {
                    _data.writeInterfaceToken(descriptor);
                    _data.writeInt(transactionId);
                    // The Bundle marker follows the int, matching case 53.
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
                // Transaction 54. The token comes from LegacyUtils.decode.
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
                    // The returned Bundle is rebuilt with Bundle.CREATOR only when the marker is
                    // nonzero.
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
                // Transaction 55. The token comes from StringDecoderC.decode with two keys.
                String descriptor = StringDecoderC.decode("",
                        (short) (SeedProvider.key() ^ 0xffffeedc), (short) (SeedProvider.key() ^ 0xffffd626));
                try {
                    _data.writeInterfaceToken(descriptor);
                    // Three strings in parameter order: address, pin, device type.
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
                    // Each position moves down by 2 * key + index.
                    codePoints[index] = category.toCodePoint(category.toValue(codePoint) - (key + key + index));
                    index++;
                }
                String descriptor = new String(codePoints, 0, index);
                try {
                    _data.writeInterfaceToken(descriptor);
                    // Two strings: address, then device type.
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
                    // The subtracted amount is (index * factor) ^ key, with keys from
                    // KeyProviderE.
                    codePoints[index] = category.toCodePoint(category.toValue(codePoint) - (index * factor ^ key));
                    index++;
                }
                String descriptor = new String(codePoints, 0, index);
                try {
                    _data.writeInterfaceToken(descriptor);
                    // Transaction 57. No arguments follow the token.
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
                    // Same shape of formula as snpIsBluetoothEnabled, but with different XOR
                    // constants on the KeyProviderE key.
                    codePoints[index] = category.toCodePoint(category.toValue(codePoint) - (index * factor ^ key));
                    index++;
                }
                String descriptor = new String(codePoints, 0, index);
                try {
                    _data.writeInterfaceToken(descriptor);
                    // Transaction 58. No arguments follow the token.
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
                // Transaction 59. The token comes from StringDecoderC.decode with keys from
                // KeyProviderC.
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
                    // Each position moves up by key + offset + index.
                    codePoints[index] = category.toCodePoint(key + index + category.toValue(codePoint) + offset);
                    index++;
                }
                String descriptor = new String(codePoints, 0, index);
                try {
                    _data.writeInterfaceToken(descriptor);
                    // Transaction 60. No arguments follow the token.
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
                    // Each position moves up by 3 * key + index.
                    codePoints[index] = category.toCodePoint(key + key + key + index + category.toValue(codePoint));
                    index++;
                }
                String descriptor = new String(codePoints, 0, index);
                try {
                    _data.writeInterfaceToken(descriptor);
                    // Transaction 61. No arguments follow the token.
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
                // Transaction 62. The token comes from ApkPathResolver.decode with one key.
                String descriptor = ApkPathResolver.decode("", (short) (XorShiftState.key() ^ 0xffff9e91));
                try {
                    _data.writeInterfaceToken(descriptor);
                    boolean _status = this.mRemote.transact(62, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().crdIsEnabled();
                    }
                    _reply.readException();
                    // Nonzero reply means enabled.
                    if (_reply.readInt() != 0) {
                        return true;
                    }
                    return false;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }


            @Override
            public int crdUnlock(int slot, SvcCradleLedFlashInfo info) throws RemoteException {
                int _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token is decoded and written in one step. Any exception from the decoder
                    // still reaches the finally block, which recycles both parcels.
                    _data.writeInterfaceToken(ApkPathResolver.decodeText("", (short) (XorShiftState.seedValue() ^ 0xffff93ad)));
                    _data.writeInt(slot);
                    if (info != null) {
                        _data.writeInt(1);
                        info.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Transaction 63. The reply is read when transact succeeds or when no default
                    // exists.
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
                    // Transaction 64. The token key comes from SeededRandom.nextInt.
                    _data.writeInterfaceToken(AppUtils.decodeString("", (short) (SeededRandom.nextInt() ^ 0xffff9368)));
                    _data.writeInt(slot);
                    if (info != null) {
                        _data.writeInt(1);
                        info.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // The reply is parsed unless transact failed and a default is installed.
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
                    // The added amount is table[index % length] ^ (2 * key + index * step), using
                    // ShortTable.VALUES.
                    codePoints[index] = category.fromValue((table[index % table.length] ^ key + key + index * step) + value);
                    index++;
                }
                String descriptor = new String(codePoints, 0, index);
                try {
                    _data.writeInterfaceToken(descriptor);
                    // Transaction 65. The cradle info is read behind a marker.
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
                    // Transaction 66. The token comes from JarVerifier.decodeWithDoubleKey.
                    _data.writeInterfaceToken(JarVerifier.decodeWithDoubleKey("", (short) (MersenneTwister.getSeedInt() ^ 0xffffd5bb)));
                    boolean z = false;
                    if (mRemote.transact(66, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        // z stays false unless the reply int is nonzero.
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
                    // The subtracted amount is table[index % length] ^ (key + index).
                    codePoints[index] = category.fromValue(value - (table[index % table.length] ^ key + index));
                    index++;
                }
                String descriptor = new String(codePoints, 0, index);
                try {
                    _data.writeInterfaceToken(descriptor);
                    // The boolean is sent as 1 or 0. The Stub treats any nonzero value as true.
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
                    // The added amount is table[index % length] ^ (2 * key + index).
                    codePoints[index] = category.fromValue((table[index % table.length] ^ key + key + index) + value);
                    index++;
                }
                String descriptor = new String(codePoints, 0, index);
                try {
                    _data.writeInterfaceToken(descriptor);
                    // A null location sends only the 0 marker, and the Stub passes null.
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
                    // Transaction 69. The literal 6899 is XORed with the seed before the short
                    // cast.
                    _data.writeInterfaceToken(LegacyUtils.decodeStringShift("", (short) (6899 ^ RandomBits.getSeed())));
                    if (mRemote.transact(69, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        // A nonzero marker means a location follows. Otherwise the result is null.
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
                    // The added amount is (index * step) ^ key, with both keys from
                    // KeyProviderE.nextKey.
                    codePoints[index] = category.fromValue((index * step ^ key) + category.toValue(codePoint));
                    index++;
                }
                String descriptor = new String(codePoints, 0, index);
                try {
                    _data.writeInterfaceToken(descriptor);
                    // The type int is written before the config marker, matching case 70.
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
                    // Each position moves up by 2 * key + index.
                    codePoints[index] = category.fromValue(key + key + index + category.toValue(codePoint));
                    index++;
                }
                String descriptor = new String(codePoints, 0, index);
                try {
                    _data.writeInterfaceToken(descriptor);
                    // The flag is sent as 1 or 0.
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
                    // Transaction 72. The token comes from AppUtils.decodeString with one key.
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
                    // The subtracted amount is table[index % length] ^ (index * step + key).
                    codePoints[index] = category.fromValue(value - (table[index % table.length] ^ index * step + key));
                    index++;
                }
                String descriptor = new String(codePoints, 0, index);
                try {
                    _data.writeInterfaceToken(descriptor);
                    // Only the port name string follows the token.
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
                    // Each position moves down by key + offset + index.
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
                    // The subtracted amount is table[index % length] ^ (key + index).
                    codePoints[index] = category.fromValue(value - (table[index % table.length] ^ key + index));
                    index++;
                }
                String descriptor = new String(codePoints, 0, index);
                try {
                    _data.writeInterfaceToken(descriptor);
                    _data.writeString(profileName);
                    if (mRemote.transact(75, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        // The raw int is returned, not turned into a boolean.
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
                    // Transaction 76. The token comes from CryptoUtils.decodeWithKeyTable with two
                    // keys.
                    _data.writeInterfaceToken(CryptoUtils.decodeWithKeyTable("", (short) (MersenneTwister.getSeedInt() ^ 0xffff8d2d), (short) (MersenneTwister.getSeedInt() ^ 0xffffc026)));
                    // writeByteArray records the length before the bytes, so the Stub's
                    // createByteArray knows how much to read. A null array is sent as a length of
                    // -1.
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
                    // Transaction 77. The token comes from AppUtils.decodeLiteral.
                    _data.writeInterfaceToken(AppUtils.decodeLiteral("", (short) (XorShiftState.seedValue() ^ 0xffffd359)));
                    // The int goes before the port name, as case 77 expects.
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
                    // The subtracted amount is (pos * step) ^ key.
                    codes[pos] = category.decodeValue(category.encodeValue(c) - (pos * step ^ key));
                    pos++;
                } while(true);
                String s1 = new String(codes, 0, pos);
                try
                {
                    SvcResult svcresult;
                    // Transaction 80 sends the signal int before the port name.
                    parcel.writeInterfaceToken(s1);
                    parcel.writeInt(i);
                    parcel.writeString(s);
                    boolean flag = mRemote.transact(80, parcel, parcel1, 0);
                    if(flag || Stub.getDefaultImpl() == null)
                    {
                        parcel1.readException();
                        svcresult = null;
                        // A SvcResult is read only after a nonzero marker. A 0 leaves svcresult
                        // null.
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
                // Transaction 78. The token comes from LegacyUtils.decodeStringOffset.
                String s1 = LegacyUtils.decodeStringOffset("",
                        (short) (KeyProviderE.nextSeed() ^ 0x14da));
                try
                {
                    parcel.writeInterfaceToken(s1);
                    // The config marker and body are written before the port name, matching case
                    // 78.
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
                    // The subtracted amount is key ^ pos, so each position uses a different XOR of
                    // the same key.
                    codes[pos] = category.decodeValue(category.encodeValue(c) - (key ^ pos));
                    pos++;
                } while(true);
                String s1 = new String(codes, 0, pos);
                try
                {
                    parcel.writeInterfaceToken(s1);
                    // Transaction 79. Only the port name follows the token.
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
                    // Each position moves up by key + key2 + pos.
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
                    // The boolean becomes 1 or 0 before being written, and it sits between the
                    // signal int and the port name.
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
                // Transaction 82. The token comes from ApkPathResolver.decodeXorText.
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
                        // Port info is read only after a nonzero marker.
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
                    // Each position moves down by 2 * key + pos.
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
                        // createTypedArrayList gives null when the service wrote a null list.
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
                    // Each position moves by key2 - key - pos.
                    codes[pos] = category.decodeValue(category.encodeValue(c) - (key + pos) + key2);
                    pos++;
                } while(true);
                String s3 = new String(codes, 0, pos);
                try
                {
                    int i;
                    parcel.writeInterfaceToken(s3);
                    // A null info sends only the 0 marker.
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
                // Transaction 85. The token comes from TokenDecoder.decode.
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
                // Transaction 86. The token comes from TokenDecoder.decodeWithOffset.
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
                // Transaction 87. The token comes from ApkPathResolver.decodeShiftedText.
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
                    // Each position moves up by key + pos.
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
                // Transaction 89. The token comes from CryptoUtils.decodeWithKeyTable with two
                // XorShiftState keys.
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
                    // Each position moves up by key + key2 + pos.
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
                    // The subtracted amount is table[pos % length] ^ (pos * step + key), using
                    // ShortTable.table.
                    codes[pos] = category.decodeValue(value - (table[pos % table.length] ^ pos * step + key));
                    pos++;
                } while(true);
                String s2 = new String(codes, 0, pos);
                try
                {
                    int j;
                    parcel.writeInterfaceToken(s2);
                    // writeIntArray sends the length and then the elements, and case 91 reads them
                    // with createIntArray before the int.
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
                    // Each position moves down by key + key2 + pos.
                    codes[pos] = category.decodeValue(category.encodeValue(c) - (key + pos) - key2);
                    pos++;
                } while(true);
                String s2 = new String(codes, 0, pos);
                try
                {
                    int j;
                    parcel.writeInterfaceToken(s2);
                    // A null notification sends only the 0 marker.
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



      /**
       * Transaction 93. From here on, the inline loops use CharCategory and util.KeyTable instead
       * of Utf8Category and ShortTable.
       */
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
          short[] table = util.KeyTable.keys;
          // The added amount is table[n % length] ^ (2 * key + n).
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
          // Each position moves up by 3 * key + n.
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
        // Transaction 95. The token comes from StringDecoder.decode with one key.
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
        // Transaction 96. The token comes from util.KeyPairDecoder, the version imported without a
        // package prefix.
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
          // Nonzero reply means connected.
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
        // Transaction 97. The token comes from TextDecoder.decode with two keys.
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
          // Each position moves down by key + step + n.
          codes[n] = category.fromValue(category.toValue(codePoint) - (key + n) - step);
          n++;
        }
        String descriptor = new String(codes, 0, n);
        boolean _result;
        try {
          _data.writeInterfaceToken(descriptor);
          // A null Intent sends only the 0 marker, and case 98 then passes null to sendAnalytics.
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
          // The added amount is key ^ n.
          codes[n] = category.fromValue((key ^ n) + category.toValue(codePoint));
          n++;
        }
        String descriptor = new String(codes, 0, n);
        Bundle _result;
        try {
          _data.writeInterfaceToken(descriptor);
          _data.writeInt(idip);
          // The Bundle marker follows the handle int.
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
          // The returned Bundle is parsed only after a nonzero marker. Otherwise the result is
          // null.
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
        // Transaction 100. The token comes from CharDecoder.decode.
        String descriptor = CharDecoder.decode("", (short) (SaltProvider.seed() ^ 0xffff932f));
        try {
          _data.writeInterfaceToken(descriptor);
          // Only the callback binder, or null, follows the token.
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
          // The subtracted amount is (n * step) ^ key.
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
        // Transaction 102. The token comes from KeyPairDecoder.decodeText with two keys.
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
        // Transaction 103. The token comes from ShortKeyDecoder.decode.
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
          // Each position moves up by 2 * key + n.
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
        // Transaction 105. The token comes from CharDecoder.decodeText.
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
        // Transaction 106. No arguments and no result; the reply carries only the exception
        // header.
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
          short[] table = util.KeyTable.keys;
          // The added amount is table[n % length] ^ (2 * key + n * step).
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
        // Transaction 108. The token comes from StringDecoder.decodeText.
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

      @Override public SvcAPDUResult samTransceive(int connectionHandle, SvcAPDUData apduData) throws RemoteException
      {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        SvcAPDUResult _result;
        try {
          // This method and the next four write the static DESCRIPTOR as the token instead of
          // decoding one at call time.
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(connectionHandle);
          if (apduData != null) {
            _data.writeInt(1);
            apduData.writeToParcel(_data, 0);
          } else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(109, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().samTransceive(connectionHandle, apduData);
          }
          _reply.readException();
          // The marker picks between parsing an SvcAPDUResult and returning null.
          _result = _reply.readInt() != 0 ? SvcAPDUResult.CREATOR.createFromParcel(_reply) : null;
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public int samGetActiveSlot() throws RemoteException
      {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        int _result;
        try {
          // Transaction 110. No arguments follow the token.
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(110, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().samGetActiveSlot();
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
      @Override public List<SvcSAMInfo> samEnumerateSams() throws RemoteException
      {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        List<SvcSAMInfo> _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(111, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().samEnumerateSams();
          }
          _reply.readException();
          // A null list sent by the service comes back as null.
          _result = _reply.createTypedArrayList(SvcSAMInfo.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public int setSmartCardPPS(byte pps0, byte pps1) throws RemoteException
      {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The two bytes go out in parameter order, as case 112 reads them.
          _data.writeByte(pps0);
          _data.writeByte(pps1);
          boolean _status = mRemote.transact(112, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().setSmartCardPPS(pps0, pps1);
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
      @Override public byte[] getSmartCardATR() throws RemoteException
      {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        byte[] _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(113, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getSmartCardATR();
          }
          _reply.readException();
          // createByteArray returns null when the service wrote a null array.
          _result = _reply.createByteArray();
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
