/*
 * Holds the state of one tracked device (identity, user, access point, battery, license,
 * check-in/out and timing values) and carries it between Android components through Parcelable.
 * The Parcel constructor reads the fields in the exact order writeToParcel writes them, and
 * CREATOR routes unparcelling to that constructor. Getters for the friendly names, access point
 * name and asset type substitute fallback values when the field is null or empty. getData joins
 * the identifying fields into one delimited string, which it also logs.
 */
package com.zebra.mdna.dg.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.AppUtils;
import app.util.CharCursor;
import app.util.JarVerifier;
import app.util.KeyProviderC;
import app.util.Logger3;
import app.util.MersenneTwister;
import app.util.SeedGenerator;
import app.util.SeedProvider;
import util.StringDecoderC;
import app.util.Utf8Category;
import app.util.XorShiftState;

public class Device implements Parcelable  {
    public String note;
    public String friendlyName;
    public String displayUserId;
    public String displayDeviceFriendlyName;
    public String assetType;
    public String modelNumber;
    public String serialNumber;
    public long batteryLevel;
    public String userId;
    public String apMacAddress;
    public String apFriendlyName;
    /**
     * The -1 initializer applies to every new object, but the Parcel constructor then overwrites
     * it, and dgamLicenseState, with the stored long.
     */
    public long licenseState = -1;
    public long dgamLicenseState = -1;
    public long missingTimestamp;
    public long reportedAt;
    public long idleReportedAt;
    public int deviceState;
    public int connectionState;
    public String beaconUUID;
    public boolean checkOutState;
    public boolean isCharging;
    public boolean isIdle;
    public String buildNumber;
    public long checkedInAt;
    public long checkedOutAt;
    public String siteName;
    public String osVersion;
    /**
     * Set per instance in each constructor from a decoded string, and used as the log tag by the
     * no-argument constructor and getData.
     */
    public String TAG;
    public boolean screenOn;
    public long secondaryBleInfo;
    public String stateChangeReason;
    public boolean lowBattery;
    public Device() {
        // Builds the log tag, then assembles a message and logs it at level 0, so every
        // default-constructed Device emits a log entry.
        TAG = StringDecoderC.decodeWithTwoKeys("", (short) (SeedProvider.seedValue() ^ 37174), (short) (SeedProvider.seedValue() ^ 43706));
        // Decodes the obfuscated log text
        short key = (short) (SeedGenerator.getSeed() ^ 39410);
        // The array is sized by the source length, and count records how many code points were
        // produced, because new String reads only that many.
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Utf8Category category = Utf8Category.of(ch);
            // Each code point is mapped within its own category by subtracting twice the key plus
            // its position, so the same character maps differently at different positions.
            codes[count] = category.charOf(category.codeOf(ch) - (key + key + count));
            count++;
        }
        Logger3.logWithLevel(TAG, new String(codes, 0, count), 0);
    }

    /**
     * Reads the fields in the same order and with the same types that writeToParcel writes them.
     * Reordering either side without the other shifts every later value into the wrong field.
     */
    public Device(Parcel parcel){
        TAG = JarVerifier.decodeWithKey("", (short) (SeedGenerator.getSeed() ^ 53759));
        note = parcel.readString();
        friendlyName = parcel.readString();
        displayUserId = parcel.readString();
        displayDeviceFriendlyName = parcel.readString();
        modelNumber = parcel.readString();
        serialNumber = parcel.readString();
        batteryLevel = parcel.readLong();
        userId = parcel.readString();
        apFriendlyName = parcel.readString();
        apMacAddress = parcel.readString();
        assetType = parcel.readString();
        deviceState = parcel.readInt();
        beaconUUID = parcel.readString();
        // Booleans travel as ints. Only 1 reads as true, and any other value reads as false.
        checkOutState = (parcel.readInt()==1);
        isCharging = (parcel.readInt()==1);
        lowBattery = (parcel.readInt()==1);
        isIdle = (parcel.readInt()==1);
        buildNumber = parcel.readString();
        reportedAt = parcel.readLong();
        idleReportedAt = parcel.readLong();
        missingTimestamp = parcel.readLong();
        osVersion = parcel.readString();
        siteName = parcel.readString();
        screenOn = (parcel.readInt()==1);
        connectionState = parcel.readInt();
        licenseState = parcel.readLong();
        dgamLicenseState = parcel.readLong();
        secondaryBleInfo = parcel.readLong();
        checkedOutAt = parcel.readLong();
        checkedInAt = parcel.readLong();
        stateChangeReason = parcel.readString();
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * hashCode and equals both delegate to Object, so two Devices are equal only when they are the
     * same instance, even if every field matches; sets and maps therefore match by identity.
     */
    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    /**
     * On the first call with a null or empty friendlyName, joins modelNumber, a decoded separator
     * and serialNumber, and stores the result. For model TC52 and serial 123 it yields TC52, the
     * separator, then 123, and later changes to model or serial no longer affect it until
     * setFriendlyName replaces it. A null model or serial is concatenated as the text null.
     */
    public String getFriendlyName() {
        if (friendlyName == null || friendlyName.isEmpty()) {
            friendlyName = modelNumber + AppUtils.decodeString("", (short) ((XorShiftState.seedValue() ^ 33479))) + serialNumber;
        }
        return friendlyName;
    }

    /**
     * Uses the same lazy fill as getFriendlyName, but with its own separator, and keeps the result
     * in displayDeviceFriendlyName.
     */
    public String getDisplayDeviceFriendlyName() {
        if (displayDeviceFriendlyName == null || displayDeviceFriendlyName.isEmpty()) {
            displayDeviceFriendlyName = modelNumber + StringDecoderC.decodeWithKeyPair("", (short) (SeedGenerator.getSeed() ^ 57949), (short) (SeedGenerator.getSeed() ^ 45105))
                        + serialNumber;
        }
        return displayDeviceFriendlyName;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public long getBatteryLevel() {
        return batteryLevel;
    }

    public String getUserId() {
        return userId;
    }

    public String getDisplayUserId() {
        return displayUserId;
    }

    public String getApMacAddress() {
        return apMacAddress;
    }

    public String getApFriendlyName() {
        // Falls back to apMacAddress for a null or empty name without storing it, so the field
        // itself stays empty.
        return (apFriendlyName == null || apFriendlyName.isEmpty()) ? apMacAddress : apFriendlyName;
    }

    public int getDeviceState() {
        return deviceState;
    }

    public String getNote() {
        return note;
    }

    public int getConnectionState() {
        return connectionState;
    }

    public String getBeaconUUID() {
        return beaconUUID;
    }

    public void setBeaconUUID(String beaconUUID) {
        this.beaconUUID = beaconUUID;
    }

    public void setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public void setDisplayDeviceFriendlyName(String displayDeviceFriendlyName) {
        this.displayDeviceFriendlyName = displayDeviceFriendlyName;
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setBatteryLevel(long batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDisplayUserId(String displayUserId) {
        this.displayUserId = displayUserId;
    }

    public void setApMacAddress(String apMacAddress) {
        this.apMacAddress = apMacAddress;
    }

    public void setApFriendlyName(String apFriendlyName) {
        this.apFriendlyName = apFriendlyName;
    }

    public void setDeviceState(int in_deviceState) {
        deviceState = in_deviceState;
    }

    public void setConnectionState(int in_ConnectionState) {
        connectionState = in_ConnectionState;
    }

    public void setSecondaryBleInfo(long secondaryBleInfo) {
        this.secondaryBleInfo = secondaryBleInfo;
    }

    public boolean getCheckOutState() { return checkOutState; }
    public void setCheckOutState(boolean checkOutState) {
        this.checkOutState = checkOutState;
    }
    public boolean getIsCharging() {
        return this.isCharging;
    }

    public void setIsCharging(boolean isCharging) {
        this.isCharging = isCharging;
    }

    public boolean isLowBattery() {
        return lowBattery;
    }

    public void setLowBattery(boolean lowBattery) {
        this.lowBattery = lowBattery;
    }

    public boolean getIsIdle() {
        return this.isIdle;
    }

    public void setIsIdle(boolean isIdle) {
        this.isIdle = isIdle;
    }

    public String getBuildNumber() {
        return this.buildNumber;
    }

    public void setBuildNumber(String bn) {
        this.buildNumber = bn;
    }

    public String getStateChangeReason() {
        return stateChangeReason;
    }

    public void setStateChangeReason(String stateChangeReason) {
        this.stateChangeReason = stateChangeReason;
    }

    public long getReportedAt() {
        return reportedAt;
    }

    public void setReportedAt(long reportedAt) { this.reportedAt = reportedAt; }

    public long getIdleReportedAt() {
        return idleReportedAt;
    }

    public void setIdleReportedAt(long idleReportedAt) { this.idleReportedAt = idleReportedAt; }

    public long getMissingTimestamp() {
        return missingTimestamp;
    }

    public void setMissingTimestamp(long missingTimestamp) {
        this.missingTimestamp = missingTimestamp;
    }

    public String getOsVersion() {
        return this.osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public boolean getScreenOn() {
        return screenOn;
    }

    public void setScreenOn(boolean screenOn) {
        this.screenOn = screenOn;
    }

    public long getSecondaryBleInfo() {
        return secondaryBleInfo;
    }

    /**
     * The write order is the contract with the Parcel constructor. In both, apFriendlyName
     * precedes apMacAddress and checkedOutAt precedes checkedInAt, and any new field must go at
     * the same position on both sides.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(note);
        out.writeString(friendlyName);
        out.writeString(displayUserId);
        out.writeString(displayDeviceFriendlyName);
        out.writeString(modelNumber);
        out.writeString(serialNumber);
        out.writeLong(batteryLevel);
        out.writeString(userId);
        out.writeString(apFriendlyName);
        out.writeString(apMacAddress);
        out.writeString(assetType);
        out.writeInt(deviceState);
        out.writeString(beaconUUID);
        // Each boolean is written as 1 or 0 to match the ==1 test on reading.
        out.writeInt(checkOutState ? 1 : 0);
        out.writeInt(isCharging ? 1 : 0);
        out.writeInt(lowBattery ? 1 : 0);
        out.writeInt(isIdle ? 1 : 0);
        out.writeString(buildNumber);
        out.writeLong(reportedAt);
        out.writeLong(idleReportedAt);
        out.writeLong(missingTimestamp);
        out.writeString(osVersion);
        out.writeString(siteName);
        out.writeInt(screenOn ? 1 : 0);
        out.writeInt(connectionState);
        out.writeLong(licenseState);
        out.writeLong(dgamLicenseState);
        out.writeLong(secondaryBleInfo);
        out.writeLong(checkedOutAt);
        out.writeLong(checkedInAt);
        out.writeString(stateChangeReason);
    }

    /**
     * Android looks up this static field by name to rebuild Device objects from a Parcel;
     * createFromParcel hands the Parcel to the Parcel constructor.
     */
    public static final Creator<Device> CREATOR = new Creator<Device>() {
        @Override
        public Device createFromParcel(Parcel source) {
            return new Device(source);
        }

        @Override
        public Device[] newArray(int size) {
            return new Device[size];
        }
    };

    public long getLicenseState() {
        return licenseState;
    }

    public long getDgamLicenseState(){
        return dgamLicenseState;
    }

    public long getCheckedOutAt() {
        return checkedOutAt;
    }

    public long getCheckedInAt(){ return checkedInAt;}

    /**
     * Builds one string from seven fields, each followed by the decoded delimiter, so the result
     * ends with a delimiter; it logs the string under TAG and returns it. Fields are read directly
     * rather than through getters, so the friendly-name and access point fallbacks do not apply
     * and a null field appears as null.
     */
    public String getData() {
        // A null or empty userId is replaced with a decoded default for this string only. The
        // field itself is left unchanged.
        String userIdData= userId != null && !userId.equals("") ?  userId : AppUtils.decodeStringWithKey("", (short) (SeedGenerator.getSeed() ^ 42371));
        // Decodes the obfuscated field delimiter
        short key = (short) (KeyProviderC.getKeyValue() ^ 46487);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Utf8Category category = Utf8Category.of(ch);
            // Unlike the constructor's loop, this mapping adds three times the key plus the
            // position, within each code point's category.
            codes[count] = category.charOf(key + key + key + count + category.codeOf(ch));
            count++;
        }
        String delimiter = new String(codes, 0, count);
        String deviceData = friendlyName + delimiter + displayDeviceFriendlyName + delimiter +
                modelNumber + delimiter + serialNumber + delimiter + userIdData + delimiter + apFriendlyName + delimiter + apMacAddress + delimiter;
        Logger3.logMessage(TAG , deviceData);
        return deviceData;
    }

    public String getAssetType() {
        // Returns a decoded default for a null or empty assetType without storing it.
        return (assetType == null || assetType.isEmpty()) ? JarVerifier.decodeWithTable("", (short) (MersenneTwister.getSeedInt() ^ 63499)): assetType;
    }

    public void setAssetType(String assetType) {
        this.assetType = assetType;
    }
}
