/*
 * Holds a Bluetooth device's identity, beacon settings, battery and connection state in public
 * fields with plain getters and setters. Subclasses must report whether the device is paired and
 * scanning, and they may react to updates. The constructor gives every field that needs one a
 * starting value, including decoded default beacon identifiers and a decoded manufacturer. Because
 * the class is Serializable, any non-null field whose type is not Serializable makes serialization
 * fail with NotSerializableException.
 */
package app.util;

import java.io.Serializable;
import java.util.Locale;

public abstract class BtDevice implements Serializable {
    public String model = "";
    public String serialNumber = "";
    public String friendlyName = "";
    public String macAddress = "";
    public String beaconMajor;
    public String beaconMinor;
    public String beaconUUID;
    public String manufacturer;
    public String firmwareVersion;
    public String serviceDate;
    public BatteryInfo batteryInfo;
    public int vtStatus;
    public ConnectionState3 connectionStatus;
    public String dateOfManufacture;
    public String userId;
    /**
     * Not set by the constructor, so it starts at 0, unlike beaconBatteryThreshold, which starts
     * at 30.
     */
    public int beaconFrequency;
    public int beaconBatteryThreshold;
    public boolean state;
    public long deviceState;

    /**
     * Fields declared without an initializer, such as dateOfManufacture and userId, stay null; all
     * the others get their defaults here.
     */
    public BtDevice() {
        // default beacon identifier, decoded at runtime
        short beaconKey = (short) (KeyProviderE.getKey() ^ 0x2f68);
        int[] beaconCodes = new int["".length()];
        CharCursor beaconCursor = new CharCursor("");
        int i = 0;
        while (beaconCursor.hasNext()) {
            int nextChar = beaconCursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(nextChar);
            // Each code point is shifted back by beaconKey XOR its position.
            beaconCodes[i] = category.decodeValue(category.encodeValue(nextChar) - (beaconKey ^ i));
            i++;
        }
        String beaconDefault = new String(beaconCodes, 0, i);
        this.beaconMajor = beaconDefault;
        this.beaconMinor = beaconDefault;
        // Locale.ROOT keeps lower-casing the same on every device locale; major and minor keep the
        // original case.
        this.beaconUUID = beaconDefault.toLowerCase(Locale.ROOT);
        // default manufacturer, decoded at runtime
        short manufacturerKey = (short) (SeededRandom.nextInt() ^ 0xffffd717);
        short manufacturerStep = (short) (SeededRandom.nextInt() ^ 0xffffbd6d);
        int[] manufacturerCodes = new int["".length()];
        CharCursor manufacturerCursor = new CharCursor("");
        int j = 0;
        while (manufacturerCursor.hasNext()) {
            int nextChar = manufacturerCursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(nextChar);
            // The offset parses as (j * manufacturerStep) XOR manufacturerKey, so it changes with
            // each position.
            manufacturerCodes[j] = category.decodeValue(category.encodeValue(nextChar) - (j * manufacturerStep ^ manufacturerKey));
            j++;
        }
        this.manufacturer = new String(manufacturerCodes, 0, j);
        this.firmwareVersion = "";
        this.serviceDate = "";
        this.batteryInfo = null;
        // vtStatus and deviceState start at -1, not 0.
        this.vtStatus = -1;
        // A new device counts as disconnected, so isConnected is false until setConnectionStatus
        // stores CONNECTED.
        this.connectionStatus = ConnectionState3.DISCONNECTED;
        this.beaconBatteryThreshold = 30;
        this.deviceState = -1L;
        this.state = false;
        // batteryInfo is non-null once the constructor finishes; only setBatteryInfo or a direct
        // write to the public field can make it null again.
        this.batteryInfo = new BatteryInfo();
    }

    public int getBeaconFrequency() {
        return this.beaconFrequency;
    }

    public void setBeaconFrequency(int i) {
        this.beaconFrequency = i;
    }

    public int getBeaconBatteryThreshold() {
        return this.beaconBatteryThreshold;
    }

    public void setBeaconBatteryThreshold(int i) {
        this.beaconBatteryThreshold = i;
    }

    public int getVtStatus() {
        return this.vtStatus;
    }

    public void setVtStatus(int i) {
        this.vtStatus = i;
    }

    public String getModel() {
        return this.model;
    }

    public void setModel(String str) {
        this.model = str;
    }

    public String getSerialNumber() {
        return this.serialNumber;
    }

    public void setSerialNumber(String str) {
        this.serialNumber = str;
    }

    public String getFriendlyName() {
        return this.friendlyName;
    }

    public void setFriendlyName(String str) {
        this.friendlyName = str;
    }

    public String getMacAddress() {
        return this.macAddress;
    }

    public void setMacAddress(String str) {
        this.macAddress = str;
    }

    public String getBeaconMajor() {
        return this.beaconMajor;
    }

    public void setBeaconMajor(String str) {
        this.beaconMajor = str;
    }

    public String getBeaconMinor() {
        return this.beaconMinor;
    }

    public void setBeaconMinor(String str) {
        this.beaconMinor = str;
    }

    public String getBeaconUUID() {
        return this.beaconUUID;
    }

    public void setBeaconUUID(String str) {
        this.beaconUUID = str;
    }

    public String getManufacturer() {
        return this.manufacturer;
    }

    public void setManufacturer(String str) {
        this.manufacturer = str;
    }

    public String getFirmwareVersion() {
        return this.firmwareVersion;
    }

    public void setFirmwareVersion(String str) {
        this.firmwareVersion = str;
    }

    public String getServiceDate() {
        return this.serviceDate;
    }

    public void setServiceDate(String str) {
        this.serviceDate = str;
    }

    public BatteryInfo getBatteryInfo() {
        return this.batteryInfo;
    }

    public void setBatteryInfo(BatteryInfo batteryInfo2) {
        this.batteryInfo = batteryInfo2;
    }

    public ConnectionState3 getConnectionStatus() {
        return this.connectionStatus;
    }

    public void setConnectionStatus(ConnectionState3 connectionStatus) {
        this.connectionStatus = connectionStatus;
    }

    public String getDateOfManufacture() {
        return this.dateOfManufacture;
    }

    public void setDateOfManufacture(String str) {
        this.dateOfManufacture = str;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String str) {
        this.userId = str;
    }

    public long getDeviceState() {
        return this.deviceState;
    }

    public void setDeviceState(long j) {
        this.deviceState = j;
    }

    public boolean getState() {
        return this.state;
    }

    public void setState(boolean z) {
        this.state = z;
    }

    /**
     * Only CONNECTED counts; every other state, and null, gives false.
     */
    public boolean isConnected() {
        return this.connectionStatus == ConnectionState3.CONNECTED;
    }

    public abstract boolean isPaired();

    public abstract boolean isScanning();

    /**
     * Does nothing by default; subclasses can override it to absorb data from another device
     * object.
     */
    public void onDeviceUpdated(BtDevice btDevice) {
    }
}
